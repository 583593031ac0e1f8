package com.evrinor.rafa.juego3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Runs the app as a person would under Robolectric: from the manifest's launcher activity, each
 * next screen opened from the intent the app started, the clock advanced in frame-sized steps.
 */
final class App {

    /** Gives every sound a length (the host decodes none) and lets frames follow the clock. */
    static void preparar() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowChoreographer.setPaused(true);
    }

    static void avanza(long ms) {
        for (long t = 0; t < ms; t += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    /** The settings that MainActivity reads at start and Ajustes writes. */
    static SharedPreferences guardado() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
    }

    static Activity lanza() {
        Context app = RuntimeEnvironment.getApplication();
        return abre(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds the activity that an intent names and takes it to the resumed state. */
    static Activity abre(Intent intent) {
        try {
            Class<? extends Activity> clase =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(clase, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that an activity started last, opened. */
    static Activity siguiente(Activity desde) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(desde.getClass().getSimpleName() + " opened no screen");
        }
        return abre(intent);
    }

    /** Clicks a button of a screen and opens the screen it starts. */
    static Activity pulsa(Activity pantalla, View boton) {
        boton.performClick();
        return siguiente(pantalla);
    }

    static int imagen(ImageView vista) {
        return shadowOf(vista.getDrawable()).getCreatedFromResId();
    }

    /** The title that a screen's layout shows first. */
    static CharSequence titulo(Activity pantalla) {
        ViewGroup raiz = (ViewGroup) ((ViewGroup) pantalla.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) raiz.getChildAt(0)).getText();
    }

    /** A slow game whose ball the test moves itself: the loop that moves it is held. */
    static Gestion juegoSinBola() {
        Gestion juego = (Gestion) pulsa(menu(), TableroJuego.bnt_jugar_1_slow);
        Gestion.temporizador.removeCallbacks(Gestion.elhilo);
        return juego;
    }

    /** Whether every one of the game's timers has stopped. */
    static boolean temporizadoresParados() {
        return !Gestion.temporizador.hasCallbacks(Gestion.elhilo)
                && !Gestion.temporizador2.hasCallbacks(Gestion.elhilopremio)
                && !Gestion.temporizador3.hasCallbacks(Gestion.elhilomusica)
                && !Gestion.temporizador4.hasCallbacks(Gestion.elhiloCronometro)
                && !Gestion.temporizador5.hasCallbacks(Gestion.elhiloCuentaAtras)
                && !Gestion.temporizador6.hasCallbacks(Gestion.elhiloLado)
                && !Gestion.temporizador7.hasCallbacks(Gestion.elhiloParpadeoLado)
                && !Gestion.temporizador8.hasCallbacks(Gestion.elhiloCambioSentido)
                && !Gestion.temporizador9.hasCallbacks(Gestion.elhiloCuentaAtrasCambioSentido)
                && !Gestion.temporizador10.hasCallbacks(Gestion.elhiloSalvavidas)
                && !Gestion.temporizador11.hasCallbacks(Gestion.elhiloCanina)
                && !Gestion.temporizador12.hasCallbacks(Gestion.elhiloBomba)
                && !Gestion.temporizador13.hasCallbacks(Gestion.elhiloCuentaAtrasTodasVerdes)
                && !Gestion.temporizador14.hasCallbacks(Gestion.elhiloCuentaAtrasDosRojas);
    }

    /** What the game field draws now: its images, as the host's canvas describes them, and texts. */
    static String dibujo() {
        Canvas lienzo = new Canvas(Bitmap.createBitmap(Partida.tam_pantX, Partida.tam_pantY, Bitmap.Config.ARGB_8888));
        Gestion.partida.draw(lienzo);
        ShadowLegacyCanvas sombra = Shadow.extract(lienzo);
        StringBuilder dibujo = new StringBuilder(sombra.getDescription()).append('\n');
        for (int i = 0; i < sombra.getTextHistoryCount(); i++) {
            dibujo.append("text: ").append(sombra.getDrawnTextEvent(i).text).append('\n');
        }
        return dibujo.toString();
    }

    /** The splash, its fade run out, and the menu it opens. */
    static MainActivity menu() {
        preparar();
        Activity splash = lanza();
        avanza(10050);
        return (MainActivity) siguiente(splash);
    }
}
