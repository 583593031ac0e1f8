/*
 * Shows a splash screen in landscape: the logo fades in over ten seconds while a sound plays on a
 * loop, and when the fade ends MainActivity is started. Both animations and their listeners are
 * built before the fade-in starts, so the end callback is already attached when the animation
 * finishes. The sound player is held in a public static field, so it outlives this method and
 * keeps restarting itself until something stops it or the process ends. Pressing back ends the
 * whole process, not just this screen.
 */
package com.evrinor.rafa.juego3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class Pantalla_Inicial extends Activity {
    static ImageView logo_Rth;
    Intent intent;
    int contador = 0;
    static Handler temporizador_Inicio_Musica;
    /**
     * Public and static, so code outside this activity can reach the same player that loops here.
     */
    public static MediaPlayer mediaPlayer_Pantalla_Inicio;
    int tam_pantX, tam_pantY;
    boolean lanzaJuego = false;
    static Partida partida;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla__inicial);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        final Display display = ((WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        //Tamaño de la pantalla
        android.graphics.Point size = new Point();
        display.getSize(size);
        //Defino tanto el ancho como el alto de la pantalla
        tam_pantX = size.x;
        tam_pantY = size.y;

        logo_Rth = (ImageView)findViewById(R.id.imageView_Logo_Rth);
        logo_Rth.setImageResource(R.drawable.logo22);

        logo_Rth.setY(0);
        logo_Rth.setX(0);

        //Animaciones
        final AlphaAnimation animAparece = new AlphaAnimation(0.0f, 1.0f);
        // A duration of 10000 ms sets how long the splash lasts. setFillAfter keeps the logo fully
        // opaque after the fade ends instead of letting it snap back to its unanimated state.
        animAparece.setDuration(10000);
        animAparece.setFillAfter(true);

        final AlphaAnimation animDesaparece = new AlphaAnimation(1.0f, 0.0f);
        animDesaparece.setDuration(4000);
        animDesaparece.setFillAfter(true);

        intent = new Intent(this, MainActivity.class);

        // The end callback is what moves on to MainActivity. This activity is not finished there,
        // so it stays on the back stack beneath MainActivity.
        animAparece.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity(intent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // This listener also starts MainActivity when its fade-out ends, but only animAparece is
        // started in this method.
        animDesaparece.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity(intent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        logo_Rth.startAnimation(animAparece);

        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // right away.
        mediaPlayer_Pantalla_Inicio = MediaPlayer.create(getApplicationContext(), R.raw.sonido_charca);
        mediaPlayer_Pantalla_Inicio.start();
        //Repite el sonido al terminar
        mediaPlayer_Pantalla_Inicio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer_Pantalla_Inicio.start();

            }
        });

    }

    @Override
    public void onBackPressed() {

        // System.exit after finish ends the process, which also drops the static player and any
        // static state held by other classes.
        finish();
        System.exit(0);
    }
}
