/*
 * Opens the rules and tips screens from the menu and reads the first text of each layout to check
 * the language. The rules test polls the finger image every 15 ms of the main looper's clock. It
 * keeps only the frames that differ from the one before, and records when each change was seen. It
 * then checks the frame order and the total time of eight steps.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4 and 5: rules and tips in the device language; the rules' finger steps every 250 ms. */
@RunWith(RobolectricTestRunner.class)
public class InstruccionesTest {

    @Test
    @Config(qualifiers = "es")
    public void elDedoVaDeD1aD5YVuelveCada250ms() {
        Activity reglas = App.pulsa(App.menu(), TableroJuego.bnt_instrucciones);
        assertEquals("Reglas", App.titulo(reglas));

        // cuadros holds the starting frame and then one entry per change, and tiempos holds the
        // loop time of each change, so tiempos has one entry fewer than cuadros.
        List<Integer> cuadros = new ArrayList<>();
        List<Long> tiempos = new ArrayList<>();
        cuadros.add(App.imagen(Instrucciones.imagenAyudaDedos));
        // Stops at ten frames or after 3 s, so a finger that never moves ends the loop and then
        // fails the list check.
        for (long t = 0; t < 3000 && cuadros.size() < 10; t += 15) {
            App.avanza(15);
            int cuadro = App.imagen(Instrucciones.imagenAyudaDedos);
            if (cuadro != cuadros.get(cuadros.size() - 1)) {
                cuadros.add(cuadro);
                tiempos.add(t);
            }
        }
        int d1 = R.drawable.d1r_r100, d2 = R.drawable.d2r_r100, d3 = R.drawable.d3r_r100,
                d4 = R.drawable.d4r_r100, d5 = R.drawable.d5r_r100;
        // The finger runs d1 to d5 and back the same way, then starts again at d2.
        assertEquals(Arrays.asList(d1, d2, d3, d4, d5, d4, d3, d2, d1, d2), cuadros);
        // Each step takes its 250 ms and the frame that restarts the animation.
        long ocho = tiempos.get(8) - tiempos.get(0);
        // Entries 0 and 8 of tiempos are eight steps apart, so the gap must be at least 2000 and
        // below 2400: each step may run up to 50 ms past its 250 ms.
        assertTrue(ocho + " ms", ocho >= 8 * 250 && ocho < 8 * 300);
    }

    @Test
    public void reglasYConsejosEnIngles() {
        MainActivity menu = App.menu();
        // The same menu opens both screens, because each pulsa takes the newly started intent off
        // the queue.
        assertEquals("Rules", App.titulo(App.pulsa(menu, TableroJuego.bnt_instrucciones)));
        assertEquals("Tips", App.titulo(App.pulsa(menu, TableroJuego.bnt_consejos)));
    }

    @Test
    @Config(qualifiers = "es")
    public void consejosEnEspanol() {
        assertEquals("Consejos", App.titulo(App.pulsa(App.menu(), TableroJuego.bnt_consejos)));
    }
}
