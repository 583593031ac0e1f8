/*
 * Starts games from the menu and drives them by advancing the main looper's clock. It checks four
 * things: the reset of the game's static state for each speed, the countdown and music timing, and
 * the clock's scoring. It also checks what is left after a rotation, after running out of lives
 * and after pressing back. Game state is read from and written to Partida's static fields, and
 * juegoSinBola removes the ball loop so that only the timers act. dibujo draws the field on a test
 * canvas to check the texts the game shows.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 7, 11 and 12: a game starts at each speed, runs its clock, ends at 0 lives or on back. */
@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    @Test
    public void cadaVelocidadEmpiezaDeCeroYArrancaElJuego() {
        // Choice 2 is what makes the game player use R.raw.verano below, and the two volumes are
        // checked on the players.
        App.guardado().edit().putInt("Musica_elegida", 2).putFloat("Volumen_musica", 0.5f)
                .putFloat("Volumen_fondo", 0.3f).commit();
        MainActivity menu = App.menu();
        Object[][] velocidades = {{TableroJuego.bnt_jugar_1_slow, 12, "Slow"},
                {TableroJuego.bnt_jugar_2_medium, 15, "Medium"}, {TableroJuego.bnt_jugar_3_fast, 25, "Fast"}};
        for (Object[] velocidad : velocidades) {
            // What the last game left behind.
            Partida.vidas = 0;
            Partida.puntuacion = 70;
            Partida.ultimaAbajoX = 1;
            Partida.ultimaIzquierdaY = 1;
            Gestion juego = (Gestion) App.pulsa(menu, (ImageButton) velocidad[0]);
            // The speeds give velY 12, 15 and 25 and level names Slow, Medium and Fast.
            assertEquals(velocidad[1], Partida.velY);
            assertEquals(velocidad[2], TableroJuego.level);
            assertEquals(5, Partida.vidas);
            assertEquals(0, Partida.puntuacion);
            assertEquals(MainActivity.tam_pantX / 2, Partida.ultimaAbajoX);
            assertEquals(MainActivity.tam_pantY / 3, Partida.ultimaIzquierdaY);

            // At 510 ms the countdown shows 3. At 1020 ms the splash sound has stopped and the
            // pond and game music play. At 3420 ms the count is 0 and "Go !" is drawn with the
            // ball still at posY 0. At 4020 ms the count is hidden and the ball has moved.
            App.avanza(510);
            assertEquals(3, Partida.cuentaAtras);
            assertTrue(App.dibujo().contains("text: 3\n"));
            App.avanza(510);
            assertFalse(Pantalla_Inicial.mediaPlayer_Pantalla_Inicio.isPlaying());
            assertTrue(Partida.mediaPlayerFondoCharca.isPlaying());
            assertEquals(0.3f, shadowOf(Partida.mediaPlayerFondoCharca).getLeftVolume(), 0f);
            assertTrue(Partida.mediaPlayer4.isPlaying());
            assertEquals(R.raw.verano, shadowOf(Partida.mediaPlayer4).getSourceResId());
            assertEquals(0.5f, shadowOf(Partida.mediaPlayer4).getLeftVolume(), 0f);

            App.avanza(2400);
            assertEquals(0, Partida.cuentaAtras);
            assertTrue(App.dibujo().contains("text: Go !\n"));
            assertEquals(0, Partida.posY);
            App.avanza(600);
            assertFalse(Partida.muestraCuentaAtras);
            assertTrue("the ball has not moved", Partida.posY != 0 || Partida.posX != 300);
            // Leaving with back returns control to the menu, so the next turn's click starts a
            // fresh game.
            juego.onBackPressed();
        }
    }

    @Test
    public void elCronometroSumaUnPuntoA30yA59Segundos() {
        // The ball held, so that only the clock scores.
        App.juegoSinBola();
        // The clock adds a point at 30 s and at 59 s of play. At 29.9 s the score is 0 and at 30.1
        // s it is 1. At 59.1 s it is 2 with 59 seconds shown, and at 60.1 s the seconds roll to 0
        // and minutes to 1.
        App.avanza(29900);
        assertEquals(0, Partida.puntuacion);
        App.avanza(200);
        assertEquals(1, Partida.puntuacion);
        App.avanza(29000);
        assertEquals(2, Partida.puntuacion);
        assertEquals(59, Partida.segundos);
        assertEquals(0, Partida.minutos);
        App.avanza(1000);
        assertEquals(0, Partida.segundos);
        assertEquals(1, Partida.minutos);
    }

    @Test
    public void alGirarLaPantallaSoloSigueElJuegoNuevo() {
        MainActivity menu = App.menu();
        TableroJuego.bnt_jugar_1_slow.performClick();
        // The activity is built by hand instead of through App.pulsa so that its controller is
        // kept for configurationChange.
        ActivityController<Gestion> juego =
                Robolectric.buildActivity(Gestion.class, shadowOf(menu).getNextStartedActivity()).setup();
        App.avanza(2500);
        int segundos = Partida.segundos;
        RuntimeEnvironment.setQualifiers("+land");
        juego.configurationChange();
        App.avanza(3000);
        // Exactly 3 seconds are added over 3 s, so only one clock counts after the rotation; a
        // clock left running from the old activity would add more.
        assertEquals(segundos + 3, Partida.segundos);
    }

    @Test
    public void sinVidasElJuegoTerminaYMuestraElFinal() {
        App.pulsa(App.menu(), TableroJuego.bnt_jugar_2_medium);
        // 4100 ms is past the countdown, so the game loop is running when the lives are set to 0.
        App.avanza(4100);
        Partida.puntuacion = 120;
        Partida.vidas = 0;
        // One 30 ms step is enough for the loop to see 0 lives and end the game.
        App.avanza(30);
        assertTrue(Partida.findePartida);
        assertTrue(App.temporizadoresParados());
        assertFalse(Partida.mediaPlayer4.isPlaying());
        // The host has no display, so the test draws the frame that the screen would.
        String pantalla = App.dibujo();
        assertTrue(Partida.mediaPlayer.isPlaying());
        assertEquals(R.raw.game_over_sonido_amp2, shadowOf(Partida.mediaPlayer).getSourceResId());
        assertTrue(pantalla, pantalla.contains("drawable/game_over_r"));
        // The score text has two spaces before "pts".
        assertTrue(pantalla, pantalla.contains("text: 120  pts\n"));
        assertTrue(pantalla, pantalla.contains("text: Level: Medium\n"));
    }

    @Test
    public void atrasParaLaMusicaYLosTemporizadoresYVuelveAlMenu() {
        // The first game of the app, left before its music starts.
        Partida.mediaPlayer4 = null;
        Gestion primero = (Gestion) App.pulsa(App.menu(), TableroJuego.bnt_jugar_1_slow);
        App.avanza(500);
        primero.onBackPressed();
        assertTrue(App.temporizadoresParados());
        assertTrue(primero.isFinishing());

        Gestion juego = (Gestion) App.pulsa(App.menu(), TableroJuego.bnt_jugar_3_fast);
        App.avanza(5000);
        juego.onBackPressed();
        assertFalse(Partida.mediaPlayer4.isPlaying());
        assertTrue(App.temporizadoresParados());
        assertTrue(juego.isFinishing());
    }
}
