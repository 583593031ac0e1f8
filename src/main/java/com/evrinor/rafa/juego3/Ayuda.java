/*
 * Help screen with a language-specific logo, five image buttons that each open a fixed web address
 * through an ACTION_VIEW intent, and a banner ad. onCreate runs everything in one sequence: it
 * finds the views, sets their images, and places each one as a fraction of MainActivity's screen
 * size. It then attaches the click listeners and finally positions and loads the ad. The screen is
 * locked to landscape and holds no state beyond its view references.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Ayuda extends Activity {

    ImageView imagenLogoAyuda;
    ImageButton bnt_luz, bnt_bingo, bnt_notas, bnt_facebook, bnt_youtube;

    private AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_ayuda);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        imagenLogoAyuda = (ImageView)findViewById(R.id.logoayuda);
        bnt_luz = (ImageButton) findViewById(R.id.btn_luz);
        bnt_bingo = (ImageButton) findViewById(R.id.btn_bingo);
        bnt_notas = (ImageButton) findViewById(R.id.btn_notas);
        bnt_facebook = (ImageButton) findViewById(R.id.btn_face);
        bnt_youtube = (ImageButton) findViewById(R.id.btn_youtube);

        // Only "es" gets the Spanish logo; any other language value falls back to the English one.
        if(TableroJuego.getIdioma().equals("es"))
            imagenLogoAyuda.setImageResource(R.drawable.pergamino_r_logo_ayuda_es);
        else{
            imagenLogoAyuda.setImageResource(R.drawable.pergamino_r_logo_ayuda_ing);
        }

        bnt_luz.setImageResource(R.drawable.pergamino_luz_100);
        bnt_bingo.setImageResource(R.drawable.pergamino_bingo_100);
        bnt_notas.setImageResource(R.drawable.pergamino_notas_100);
        bnt_facebook.setImageResource(R.drawable.perganimo_face_100);
        bnt_youtube.setImageResource(R.drawable.pergamino_youtube_100);

        // Each coordinate is the screen size minus a percentage of it, so 95% puts the logo 5% in
        // from the top and left. A 1920 px width gives 1920 - 1824 = 96.
        imagenLogoAyuda.setY((MainActivity.tam_pantY - ((MainActivity.tam_pantY * 95) / 100)));
        imagenLogoAyuda.setX((MainActivity.tam_pantX - ((MainActivity.tam_pantX * 95) / 100)));

        // These two buttons form a row 35% down the screen, at 10% and 30% of the width.
        bnt_facebook.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 65) / 100)));
        bnt_facebook.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 90) / 100)));

        bnt_youtube.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 65) / 100)));
        bnt_youtube.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 70) / 100)));

        // Subtracting 100% puts this button at Y = 0. The three buttons below share an X at 70% of
        // the width and step down in rows at 0%, 30% and 60% of the height.
        bnt_luz.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 100) / 100)));
        bnt_luz.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 30) / 100)));

        bnt_bingo.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 70) / 100)));
        bnt_bingo.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 30) / 100)));

        bnt_notas.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 40) / 100)));
        bnt_notas.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 30) / 100)));

        bnt_luz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW on a web address lets the system choose the app that opens it. The
                // other four buttons follow the same pattern with their own addresses.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/details?id=com.example.luzrojabici"));
                startActivity(intent);
            }
        });

        bnt_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://videos.example/channel/example-channel/featured"));
                startActivity(intent);
            }
        });

        bnt_bingo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/details?id=com.example.bingocaletero&hl=es_419"));
                startActivity(intent);
            }
        });


        bnt_notas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/details?id=com.example.supertopnotas&hl=es_419"));
                startActivity(intent);
            }
        });

        bnt_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://social.example/example-page/"));
                startActivity(intent);
            }
        });


        // The ad is placed 5% from the left and 70% down, then loaded with a plain request and
        // made visible.
        mAdView = (AdView) findViewById(R.id.adView);

        mAdView.setX(MainActivity.tam_pantX - ((MainActivity.tam_pantX * 95)/100));
        mAdView.setY(((MainActivity.tam_pantY * 70)/100));

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);

        mAdView.setVisibility(View.VISIBLE);
    }
}
