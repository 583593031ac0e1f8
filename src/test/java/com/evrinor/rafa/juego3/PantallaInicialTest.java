package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start command: the launcher fades its logo in and opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class PantallaInicialTest {

    @Test
    public void elLogoApareceYLuegoAbreElMenu() {
        App.preparar();
        Activity splash = App.lanza();
        assertTrue(splash instanceof Pantalla_Inicial);
        assertTrue(Pantalla_Inicial.logo_Rth.getAnimation() instanceof AlphaAnimation);

        // The pond sound plays, and starts again each time it ends.
        App.avanza(9900);
        assertTrue(Pantalla_Inicial.mediaPlayer_Pantalla_Inicio.isPlaying());
        assertNull("the menu opened before the fade ended", shadowOf(splash).peekNextStartedActivity());

        App.avanza(150);
        MainActivity menu = (MainActivity) App.siguiente(splash);
        System.out.println("Abierta: " + menu.getClass().getName());
        assertEquals(MainActivity.tam_pantX * 80 / 100, (int) TableroJuego.bnt_jugar_1_slow.getX());
        assertEquals(MainActivity.tam_pantY * 30 / 100, (int) TableroJuego.bnt_jugar_2_medium.getY());
    }
}
