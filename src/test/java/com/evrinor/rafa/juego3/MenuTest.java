/*
 * Starts the menu through the splash and checks what it reads from the preferences file into
 * Partida's static fields. It checks the button images in Spanish and in the default locale and
 * the button positions as fractions of the screen size. It then checks that each button opens the
 * expected screen, reading back the intent that the click started.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: the menu reads the stored settings, shows its buttons and opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    @Config(qualifiers = "es")
    public void leeLosAjustesGuardadosYMuestraLosBotonesEnEspanol() {
        // All seven keys get values that differ from the defaults, so each assert shows a read and
        // not a default.
        App.guardado().edit().putInt("Musica_elegida", 3).putFloat("Volumen_musica", 0.5f).putFloat("Volumen_sonidos", 0.4f)
                .putFloat("Volumen_fondo", 0.3f).putInt("Pos_seek_musica", 90).putInt("Pos_seek_sonidos", 80)
                .putInt("Pos_seek_fondo", 70).commit();
        App.menu();

        assertEquals(3, Partida.musica_Elegida);
        assertEquals(0.5f, Partida.volumen, 0f);
        assertEquals(0.4f, Partida.volumen_sonidos, 0f);
        assertEquals(0.3f, Partida.volumen_fondo, 0f);
        assertEquals(90, Partida.posicionGuardadaMusica);
        assertEquals(80, Partida.posicionGuardadaSonidos);
        assertEquals(70, Partida.posicionGuardadaFondo);
        assertEquals(R.drawable.estrella_molde_lento_verde, App.imagen(TableroJuego.bnt_jugar_1_slow));
        assertEquals(R.drawable.estrella_molde_rapido_rojo, App.imagen(TableroJuego.bnt_jugar_3_fast));
        assertEquals(R.drawable.pergamino_r_salir, App.imagen(TableroJuego.bnt_salir));
        assertEquals(R.drawable.mediaval_molde_consejos_es, App.imagen(TableroJuego.bnt_consejos));
    }

    @Test
    public void sinAjustesGuardadosTomaLosDeSiempreYCadaBotonAbreSuPantalla() {
        MainActivity menu = App.menu();

        // With an empty file the menu falls back to choice 0, music volume 0.25 and background
        // position 50.
        assertEquals(0, Partida.musica_Elegida);
        assertEquals(0.25f, Partida.volumen, 0f);
        assertEquals(50, Partida.posicionGuardadaFondo);
        assertEquals(R.drawable.estrella_med_g_orange, App.imagen(TableroJuego.bnt_jugar_2_medium));
        assertEquals(R.drawable.pergamino_r_exit, App.imagen(TableroJuego.bnt_salir));
        assertEquals(R.drawable.mediaval_molde_ajustes_ing, App.imagen(TableroJuego.bnt_ajustes));

        int x = MainActivity.tam_pantX, y = MainActivity.tam_pantY;
        // Positions are percentages of the screen taken with integer division; for a width of 1000
        // the logo's x is 1000 - 950 = 50 and the settings button's x is 1000 - 600 = 400.
        assertEquals(x - x * 95 / 100, (int) TableroJuego.bnt_logo.getX());
        assertEquals(y - y * 95 / 100, (int) TableroJuego.bnt_logo.getY());
        assertEquals(x - x * 60 / 100, (int) TableroJuego.bnt_ajustes.getX());
        assertEquals(y - y * 40 / 100, (int) TableroJuego.bnt_ajustes.getY());

        // One menu serves all four clicks because each pulsa takes the intent it started off the
        // queue.
        assertTrue(App.pulsa(menu, TableroJuego.bnt_logo) instanceof Ayuda);
        assertTrue(App.pulsa(menu, TableroJuego.bnt_instrucciones) instanceof Instrucciones);
        assertTrue(App.pulsa(menu, TableroJuego.bnt_consejos) instanceof Consejos);
        assertTrue(App.pulsa(menu, TableroJuego.bnt_ajustes) instanceof Ajustes);
    }
}
