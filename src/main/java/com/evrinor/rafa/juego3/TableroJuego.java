/*
 * Builds the main menu: it reads the screen size and the device language, picks Spanish or English
 * images for each button, and starts loading an interstitial ad. Each button opens another
 * activity. The three play buttons first reset the shared static game state in Partida, then start
 * Gestion. All three resets assign the same starting values, except for the vertical speed and the
 * difficulty label. Because that state lives in static fields, the reset has to finish before
 * Gestion is started. The reset takes its screen sizes from MainActivity, not from the size this
 * fragment reads.
 */
package com.evrinor.rafa.juego3;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class TableroJuego extends Fragment {
    /**
     * Returns null until onCreateView has run at least once, because idioma is a static String
     * that is only assigned there.
     */
    public static String getIdioma() {
        return idioma;
    }
    public static String idioma;
    Locale locale;
    /**
     * These static fields are shared by every instance, so the most recently created view
     * overwrites values set by earlier ones.
     */
    static int tam_pantX, tam_pantY;
    ImageView imagen_elegida;
    /**
     * Holds the localized label of the chosen difficulty, for example "Lento" in Spanish or "Slow"
     * otherwise, set by the play buttons.
     */
    static String level;
    static boolean elegido_juego_nivel = true;
    static ImageButton bnt_jugar_1_slow,bnt_jugar_2_medium, bnt_jugar_3_fast, bnt_logo,bnt_ajustes, bnt_instrucciones,  bnt_consejos, bnt_salir;


    static InterstitialAd mInterstitialAd;

    static ImageView flechaLogo;
    static int velX, velY, posX, posY, ultimaArribaX,ultimaAbajoX, ultimaDerechaY,ultimaIzquierdaY,posBarribaX, posBbajoX, posBizqY, posBizqX, posBderechaX, posBderechaY, posBarribaY, posBbajoY;

    private AdView mAdView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View RootView = inflater.inflate(R.layout.fragment_tablero_juego, container, false);


        // getSize reports the default display's size in pixels, already adjusted for the current
        // orientation.
        final Display display = ((WindowManager) RootView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        //Tamaño de la pantalla
        android.graphics.Point size = new Point();
        display.getSize(size);

        tam_pantX = size.x;
        tam_pantY = size.y;


        //Recoger fuente idioma
        locale = Locale.getDefault();
        // getLanguage gives only the language code, so es_ES and es_MX both yield "es". Any other
        // language gets the English images.
        idioma = locale.getLanguage();

        bnt_jugar_1_slow = (ImageButton)RootView.findViewById(R.id.btn_jugar_slow2);

        bnt_jugar_2_medium = (ImageButton)RootView.findViewById(R.id.btn_jugar_medium);

        bnt_jugar_3_fast = (ImageButton)RootView.findViewById(R.id.btn_jugar_fast);

        bnt_salir = (ImageButton)RootView.findViewById(R.id.btn_salir);

        bnt_instrucciones = (ImageButton)RootView.findViewById(R.id.btn_instrucciones);

        bnt_consejos = (ImageButton)RootView.findViewById(R.id.btn_consejos);

        bnt_ajustes = (ImageButton)RootView.findViewById(R.id.btn_ajustes);

        // Each branch sets all seven button images, so no button keeps its layout image whichever
        // language is active.
        if(getIdioma().equals("es")) {

                bnt_jugar_1_slow.setImageResource(R.drawable.estrella_molde_lento_verde);
                bnt_jugar_2_medium.setImageResource(R.drawable.estrella_molde_medio_naranja);
                bnt_jugar_3_fast.setImageResource(R.drawable.estrella_molde_rapido_rojo);
                bnt_salir.setImageResource(R.drawable.pergamino_r_salir);
                bnt_instrucciones.setImageResource(R.drawable.mediaval_molde_reglas_es);
                bnt_consejos.setImageResource(R.drawable.mediaval_molde_consejos_es);
                bnt_ajustes.setImageResource(R.drawable.mediaval_molde_ajustes);

        }   else {

                bnt_jugar_1_slow.setImageResource(R.drawable.estrella_slow_g_green);
                bnt_jugar_2_medium.setImageResource(R.drawable.estrella_med_g_orange);
                bnt_jugar_3_fast.setImageResource(R.drawable.estrella_fast_g_red);
                bnt_salir.setImageResource(R.drawable.pergamino_r_exit);
                bnt_instrucciones.setImageResource(R.drawable.mediaval_molde_reglas_ingl);
                bnt_consejos.setImageResource(R.drawable.mediaval_molde_consejos_ing);
                bnt_ajustes.setImageResource(R.drawable.mediaval_molde_ajustes_ing);


        }
        bnt_logo = (ImageButton)RootView.findViewById(R.id.btn_logo);

        imagen_elegida = (ImageView)RootView.findViewById(R.id.imageView);

        imagen_elegida.setVisibility(View.INVISIBLE);


        // The ad object is recreated on each view creation and stored statically. loadAd starts an
        // asynchronous request, and this class only ever loads the ad.
        mInterstitialAd = new InterstitialAd(RootView.getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Toast.makeText(RootView.getContext(),"tam X: " + Partida.tam_pantY, Toast.LENGTH_SHORT);

        // The logo, instructions, tips and settings buttons each just start their own activity
        // from the hosting activity.
        bnt_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent ayuda = new Intent(getActivity(), Ayuda.class);
                getActivity().startActivity(ayuda);
            }
        });

        bnt_instrucciones.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent instrucciones = new Intent(getActivity(), Instrucciones.class);
                getActivity().startActivity(instrucciones);
            }
        });
        bnt_consejos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent consejos = new Intent(getActivity(), Consejos.class);
                getActivity().startActivity(consejos);
            }
        });
        bnt_ajustes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent ajustes = new Intent(getActivity(), Ajustes.class);
                getActivity().startActivity(ajustes);
            }
        });

        // Resets every Partida field a new game depends on, then starts Gestion. The positions
        // come from MainActivity's screen size with integer division: with 1920x1080, ultimaAbajoX
        // and ultimaArribaX become 960, ultimaDerechaY becomes 270 and ultimaIzquierdaY becomes
        // 360.
        bnt_jugar_1_slow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainActivity.hilosComenzados = true;

                Partida.ultimaAbajoX = MainActivity.tam_pantX /2;
                Partida.ultimaArribaX = MainActivity.tam_pantX /2;
                Partida.ultimaDerechaY = MainActivity.tam_pantY /4;
                Partida.ultimaIzquierdaY = MainActivity.tam_pantY /3;
                Partida.premio_en_pantalla = false;
                Partida.salvavidas_en_pantalla = false;
                Partida.canina_en_pantalla = false;
                Partida.bomba_en_pantalla = false;
                Partida.cambioSentido_en_pantalla = false;
                Partida.golpesParaVida = 0;
                // The slow level differs from medium and fast only here (12 against 15 and 25) and
                // in the label chosen below.
                Partida.velY = 12;
                if(getIdioma().equals("es")) {
                    level = "Lento";
                } else {
                    level = "Slow";
                }
               Partida.puntuacion =0;
                Partida.posY =0;
                Partida.desviaX =0;
                Partida.desviaY =0;
                // The counters below are set to the same values by all three play buttons. Any
                // field added to the reset must be added to all three, or one difficulty would
                // start with leftover state.
                Partida.cuentaAtras = 4;
                Partida.muestraCuentaAtras = true;
                Partida.segundos = 0;
                Partida.minutos =0;
                Partida.ladoRanaRoja = 0;
                Partida.muestraVidasPuntos = 2;
                Partida.vidas = 5;
                Partida.findePartida = false;
                Partida.sentidoBarras_AlReves = false;
                Partida.dosBarrasRojas = false;
                Partida.todasBarrasVerdes = false;
                Partida.ladoGuardado = 0;

                // Requests a fresh ad each time a game starts, before Gestion is launched.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Every Partida field is written before this call, so the values are in place when
                // Gestion is created.
                Intent juego = new Intent(getActivity(), Gestion.class);
                getActivity().startActivity(juego);


            }

        });

        // Same reset as the slow button, except that velY is 15 and the label is "Medio" or
        // "Medium".
        bnt_jugar_2_medium.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainActivity.hilosComenzados = true;
                Partida.ultimaAbajoX = MainActivity.tam_pantX /2;
                Partida.ultimaArribaX = MainActivity.tam_pantX /2;
                Partida.ultimaDerechaY = MainActivity.tam_pantY /4;
                Partida.ultimaIzquierdaY = MainActivity.tam_pantY /3;
                Partida.premio_en_pantalla = false;
                Partida.salvavidas_en_pantalla = false;
                Partida.canina_en_pantalla = false;
                Partida.bomba_en_pantalla = false;
                Partida.cambioSentido_en_pantalla = false;
                Partida.golpesParaVida = 0;
                Partida.velY = 15;
                if(getIdioma().equals("es")) {
                    level = "Medio";
                } else {
                    level = "Medium";
                }
                Partida.puntuacion =0;
                Partida.posY =0;
                Partida.desviaX =0;
                Partida.desviaY =0;
                Partida.cuentaAtras = 4;
                Partida.muestraCuentaAtras = true;
                Partida.segundos = 0;
                Partida.minutos =0;
                Partida.ladoRanaRoja = 0;
                Partida.muestraVidasPuntos = 2;
                Partida.vidas = 5;
                Partida.findePartida = false;
                Partida.sentidoBarras_AlReves = false;
                Partida.dosBarrasRojas = false;
                Partida.todasBarrasVerdes = false;
                Partida.ladoGuardado = 0;

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent juego = new Intent(getActivity(), Gestion.class);
                getActivity().startActivity(juego);
            }

        });

        // Assigns the same fields as the other two play buttons, in a different order, with velY
        // 25 and the label "Rapido" or "Fast". The order does not matter, since nothing reads
        // these fields until Gestion starts.
        bnt_jugar_3_fast.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainActivity.hilosComenzados = true;
                Partida.ultimaAbajoX = MainActivity.tam_pantX /2;
                Partida.ultimaArribaX = MainActivity.tam_pantX /2;
                Partida.ultimaDerechaY = MainActivity.tam_pantY /4;
                Partida.ultimaIzquierdaY = MainActivity.tam_pantY /3;
                Partida.premio_en_pantalla = false;
                Partida.salvavidas_en_pantalla = false;
                Partida.canina_en_pantalla = false;
                Partida.bomba_en_pantalla = false;
                Partida.cambioSentido_en_pantalla = false;
                Partida.golpesParaVida = 0;
                Partida.puntuacion =0;
                Partida.posY =0;
                Partida.desviaX =0;
                Partida.desviaY =0;
                Partida.velY = 25;
                if(getIdioma().equals("es")) {
                    level = "Rapido";
                } else {
                    level = "Fast";
                }
                Partida.cuentaAtras = 4;
                Partida.muestraCuentaAtras = true;
                Partida.segundos = 0;
                Partida.minutos =0;
                Partida.ladoRanaRoja = 0;
                Partida.muestraVidasPuntos = 2;
                Partida.vidas = 5;
                Partida.findePartida = false;
                Partida.sentidoBarras_AlReves = false;
                Partida.dosBarrasRojas = false;
                Partida.todasBarrasVerdes = false;
                Partida.ladoGuardado = 0;

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent juego = new Intent(getActivity(), Gestion.class);
                getActivity().startActivity(juego);


            }

        });

        // Ends the process directly. Nothing is finished first, and all static state in this
        // fragment and in Partida is lost.
        bnt_salir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.exit(0);

            }

        });

        return RootView;
    }
}
