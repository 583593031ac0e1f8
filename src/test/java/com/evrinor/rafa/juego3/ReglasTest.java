/*
 * Checks the game's rules on a game whose ball loop has been removed, so the test places the ball,
 * calls the game's own checks and reads Partida's static fields. Touches go through
 * dispatchTouchEvent, and ranas reads the four frog positions in the order bottom, top, left and
 * right. llega puts the ball on or past a side's frog and runs that side's check. delanteDeLaBola
 * and movimientoBola hit an item with one ball step. Timed parts advance the main looper's clock
 * and read the flags that the game's timers set and clear.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Jobs 8 to 10: the frogs follow the finger, the sides score and cost lives, the items work. */
@RunWith(RobolectricTestRunner.class)
public class ReglasTest {

    private static void toca(Gestion juego, int y) {
        // Only y varies: every touch is a finger going down at x 10, with zero down and event
        // times.
        juego.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
    }

    private static int[] ranas() {
        return new int[]{Partida.ultimaAbajoX, Partida.ultimaArribaX, Partida.ultimaIzquierdaY, Partida.ultimaDerechaY};
    }

    @Test
    public void cadaToqueMueveLasCuatroRanasUnPasoYDentroDelCampo() {
        Gestion juego = App.juegoSinBola();
        int x = Partida.tam_pantX, alto = Partida.tam_pantY, largo = Gestion.partida.largoBarra;
        // maxX is 68% of the width and maxY follows the game's own formula, which uses integer
        // division (alto / largo).
        int maxX = x - x * 32 / 100, maxY = alto - alto / largo * 2 - largo * 4;
        // The top and right frogs start at the end of their run.
        int[] antes = ranas();
        assertEquals(maxX, antes[1]);
        assertEquals(maxY, antes[3]);

        // The first touch moves the bottom frog back by 31 and the left one by 29, while the top
        // and right frogs, already at their limit, stay put.
        toca(juego, 100);
        int[] despues = ranas();
        assertEquals(antes[0] - 31, despues[0]);
        assertEquals(maxX, despues[1]);
        assertEquals(antes[2] - 29, despues[2]);
        assertEquals(maxY, despues[3]);
        // A lower y than the last touch moves all four the other way: bottom +31, top -29, left
        // +29 and right -29.
        toca(juego, 50);
        assertEquals(antes[0], Partida.ultimaAbajoX);
        assertEquals(maxX - 29, Partida.ultimaArribaX);
        assertEquals(antes[2], Partida.ultimaIzquierdaY);
        assertEquals(maxY - 29, Partida.ultimaDerechaY);

        // 29 touches with a falling y push every frog against one end of its run, where it stays;
        // the rising run then sends each to the other end.
        for (int y = 49; y > 20; y--) {
            toca(juego, y);
        }
        assertEquals(maxX, Partida.ultimaAbajoX);
        assertEquals(0, Partida.ultimaArribaX);
        assertEquals(maxY, Partida.ultimaIzquierdaY);
        assertEquals(0, Partida.ultimaDerechaY);
        for (int y = 21; y < 50; y++) {
            toca(juego, y);
        }
        assertEquals(0, Partida.ultimaAbajoX);
        assertEquals(maxX, Partida.ultimaArribaX);
        assertEquals(0, Partida.ultimaIzquierdaY);
        assertEquals(maxY, Partida.ultimaDerechaY);

        // The reversal plant swaps every direction.
        Partida.sentidoBarras_AlReves = true;
        // y rises from 49, which without the reversal sends bottom and left toward 0; here each
        // moves one step the other way.
        toca(juego, 200);
        assertEquals(31, Partida.ultimaAbajoX);
        assertEquals(maxX - 29, Partida.ultimaArribaX);
        assertEquals(29, Partida.ultimaIzquierdaY);
        assertEquals(maxY - 29, Partida.ultimaDerechaY);
    }

    /** Puts the ball on the frog of a side, or past it, and checks that side. */
    private static void llega(int lado, boolean enLaRana) {
        // An offset of 10 puts the ball on the frog, and half the screen width puts it past the
        // frog as a miss.
        int fuera = enLaRana ? 10 : Partida.tam_pantX / 2;
        Partida p = Gestion.partida;
        switch (lado) {
            case 1: Partida.posX = Partida.ultimaAbajoX + fuera; p.verificaBarraAbajo(); break;
            case 2: Partida.posX = Partida.ultimaArribaX + fuera; p.verificaBarraArriba(); break;
            // The left and right sides use posY, because their frogs move up and down.
            case 3: Partida.posY = Partida.ultimaIzquierdaY + fuera; p.verificaBarraIzquierda(); break;
            default: Partida.posY = Partida.ultimaDerechaY + fuera; p.verificaBarraDerecha(); break;
        }
    }

    @Test
    public void cadaLadoPuntuaYElRojoCuestaUnaVidaAlFallar() {
        App.juegoSinBola();
        // Points by side: bottom 5, top 10, left 15 and right 15, with index 0 unused.
        int[] puntos = {0, 5, 10, 15, 15};
        for (int lado = 1; lado <= 4; lado++) {
            Partida.ladoRanaRoja = lado;
            Partida.vidas = 5;
            Partida.golpesParaVida = 0;
            int antes = Partida.puntuacion;
            llega(lado, true);
            assertEquals(antes + puntos[lado], Partida.puntuacion);
            assertEquals(1, Partida.golpesParaVida);
            llega(lado, false);
            assertEquals(4, Partida.vidas);
            // A side that is not red scores but counts no hit, and its miss costs nothing.
            Partida.ladoRanaRoja = lado % 4 + 1;
            llega(lado, true);
            llega(lado, false);
            assertEquals(antes + 2 * puntos[lado], Partida.puntuacion);
            assertEquals(1, Partida.golpesParaVida);
            assertEquals(4, Partida.vidas);
        }
    }

    @Test
    public void cadaCuartoGolpeDaUnaVidaHastaNueve() {
        App.juegoSinBola();
        // With ladoRanaRoja 0, every hit counts toward golpesParaVida, as the loop asserts; the
        // sides cycle 2, 3, 4, 1.
        Partida.ladoRanaRoja = 0;
        Partida.vidas = 7;
        for (int golpe = 1; golpe <= 12; golpe++) {
            llega(golpe % 4 + 1, true);
            assertEquals(golpe % 4, Partida.golpesParaVida);
            // Each fourth hit clears the count and adds a life, capped at 9: 8 after hit 4, 9
            // after hit 8, and still 9 after hit 12.
            assertEquals(Math.min(9, 7 + golpe / 4), Partida.vidas);
        }
        // With two red sides each hit on one of them gives two lives.
        Partida.dosBarrasRojas = true;
        // With two red sides, 8 is a value under which side 2 counts as red: its hit adds two
        // lives, 3 to 5, and 10 + 50 + 150 points.
        Partida.ladoRanaRoja = 8;
        Partida.vidas = 3;
        int antes = Partida.puntuacion;
        llega(2, true);
        assertEquals(5, Partida.vidas);
        assertEquals(antes + 10 + 50 + 150, Partida.puntuacion);
    }

    @Test
    public void elLadoRojoCambiaCada40Segundos() {
        App.juegoSinBola();
        // Red starts at 0 and becomes side 1 at about 8 s, then moves to the next side every 40 s,
        // with side 4 wrapping to 1.
        App.avanza(7900);
        assertEquals(0, Partida.ladoRanaRoja);
        App.avanza(200);
        assertEquals(1, Partida.ladoRanaRoja);
        App.avanza(39800);
        assertEquals(1, Partida.ladoRanaRoja);
        App.avanza(200);
        assertEquals(2, Partida.ladoRanaRoja);
        Partida.ladoRanaRoja = 4;
        App.avanza(40000);
        assertEquals(1, Partida.ladoRanaRoja);
    }

    private static String enPantalla() {
        // The names are joined in a fixed order, so each expected text in the timeline must list
        // its items in that order.
        return (Partida.premio_en_pantalla ? "mosquito " : "") + (Partida.cambioSentido_en_pantalla ? "planta " : "")
                + (Partida.canina_en_pantalla ? "canina " : "") + (Partida.salvavidas_en_pantalla ? "salvavidas " : "")
                + (Partida.bomba_en_pantalla ? "bomba " : "");
    }

    @Test
    public void cadaObjetoApareceYSeVaConSuTemporizador() {
        App.juegoSinBola();
        String[][] momentos = {{"10900", ""}, {"11100", "mosquito "}, {"15100", "mosquito planta "},
                {"19100", "planta "}, {"20100", "planta canina "}, {"22100", "canina "},
                {"23100", "canina salvavidas "}, {"26100", "salvavidas "}, {"31100", ""}, {"35100", "bomba "},
                {"39100", "mosquito bomba "}, {"43100", "mosquito "}};
        long ahora = 0;
        for (String[] momento : momentos) {
            // avanza only moves the clock forward, so each step advances by the gap since the last
            // checkpoint.
            App.avanza(Long.parseLong(momento[0]) - ahora);
            ahora = Long.parseLong(momento[0]);
            assertEquals("at " + ahora + " ms", momento[1], enPantalla());
        }
    }

    /** Sets the ball falling from (100, 100), no item shown, and gives where its next step meets one. */
    private static int[] delanteDeLaBola() {
        // Every item is cleared so that the step only hits the one the caller places.
        Partida.premio_en_pantalla = Partida.canina_en_pantalla = Partida.bomba_en_pantalla = false;
        Partida.cambioSentido_en_pantalla = Partida.salvavidas_en_pantalla = false;
        Gestion.partida.pelota_sube = false;
        Partida.posX = 100;
        Partida.posY = 100;
        Partida.desviaX = 0;
        int a = Gestion.partida.anchoBarra;
        // The item is placed one fall step below the ball, shifted by anchoBarra; with velY 12 and
        // anchoBarra 20 that gives (80, 92).
        return new int[]{100 - a, 100 + Partida.velY - a};
    }

    /** An effect is still on shortly before its time runs out, and off just after. */
    private static void dura(BooleanSupplier activo, int segundos) {
        // The check points are 1.5 s before the stated length and 0.1 s after it, counted from the
        // hit; for 20 s that is 18.5 s and 20.1 s.
        App.avanza(segundos * 1000 - 1500);
        assertTrue(activo.getAsBoolean());
        App.avanza(1600);
        assertFalse(activo.getAsBoolean());
    }

    @Test
    public void elMosquitoDaUnaVidaYLaCaninaLaQuita() {
        App.juegoSinBola();
        int[] sitio = delanteDeLaBola();
        Partida.premio_en_pantalla = true;
        Partida.mosquitoGolpeado = false;
        Partida.premioX = sitio[0];
        Partida.premioY = sitio[1];
        // One ball step hits the mosquito: one life (5 to 6), 50 points, and the mosquito is
        // removed.
        Gestion.partida.movimientoBola();
        assertEquals(6, Partida.vidas);
        assertEquals(50, Partida.puntuacion);
        assertFalse(Partida.premio_en_pantalla);

        sitio = delanteDeLaBola();
        Partida.canina_en_pantalla = true;
        Partida.caninaGolpeada = false;
        Partida.caninaX = sitio[0];
        Partida.caninaY = sitio[1];
        // The canina takes back the life and the 50 points and is removed.
        Gestion.partida.movimientoBola();
        assertEquals(5, Partida.vidas);
        assertEquals(0, Partida.puntuacion);
        assertFalse(Partida.canina_en_pantalla);
    }

    @Test
    public void laPlantaCambiaElSentido20SegundosCadaVez() {
        App.juegoSinBola();
        // The effect is taken twice to show that its countdown starts again and that
        // cuentaCambioSentido is back at 0 each time.
        for (int vez = 1; vez <= 2; vez++) {
            int[] sitio = delanteDeLaBola();
            Partida.cambioSentido_en_pantalla = true;
            Partida.cajaGolpeada = false;
            Partida.cambioSentido_X = sitio[0];
            Partida.cambioSentido_Y = sitio[1];
            Gestion.partida.movimientoBola();
            assertTrue(Partida.sentidoBarras_AlReves);
            dura(() -> Partida.sentidoBarras_AlReves, 20);
            assertEquals(0, Gestion.cuentaCambioSentido);
        }
    }

    @Test
    public void elSalvavidasHaceQueTodoCuente20SegundosCadaVez() {
        App.juegoSinBola();
        for (int vez = 1; vez <= 2; vez++) {
            int[] sitio = delanteDeLaBola();
            Partida.salvavidas_en_pantalla = true;
            Partida.salvavidasGolpeada = false;
            Partida.salvavidas_X = sitio[0];
            Partida.salvavidas_Y = sitio[1];
            int lado = Partida.ladoRanaRoja;
            Gestion.partida.movimientoBola();
            assertTrue(Partida.todasBarrasVerdes);
            Partida.vidas = 5;
            for (int otro = 1; otro <= 4; otro++) {
                llega(otro, false);
            }
            assertEquals(5, Partida.vidas);
            dura(() -> Partida.todasBarrasVerdes, 20);
            // The saved side comes back and the rotation goes on from it.
            assertEquals(lado % 4 + 1, Partida.ladoRanaRoja);
            assertEquals(0, Gestion.cuentaTodasVerdes);
        }
    }

    @Test
    public void laBombaPoneDosLadosRojos15SegundosCadaVez() {
        App.juegoSinBola();
        for (int vez = 1; vez <= 2; vez++) {
            int[] sitio = delanteDeLaBola();
            Partida.bomba_en_pantalla = true;
            Partida.bombaGolpeada = false;
            Partida.bombaX = sitio[0];
            Partida.bombaY = sitio[1];
            int lado = Partida.ladoRanaRoja;
            Gestion.partida.movimientoBola();
            assertTrue(Partida.dosBarrasRojas);
            // While the bomb acts, ladoRanaRoja holds one of the values 5 to 8.
            assertTrue(Partida.ladoRanaRoja >= 5 && Partida.ladoRanaRoja <= 8);
            dura(() -> Partida.dosBarrasRojas, 15);
            assertEquals(lado % 4 + 1, Partida.ladoRanaRoja);
            assertEquals(0, Gestion.cuentaDosRojas);
        }
    }
}
