/*
 * Checks the settings screen against the preferences file. Values are committed first, the menu is
 * started so that it reads them, and Ajustes is opened from the menu's settings button. Each
 * slider and the music radio buttons must start from the stored values or their defaults. Each
 * released slider must store both its position and a volume. A new music choice reaches
 * Partida.musica_Elegida and the file only when the screen is left with back, and the next game's
 * player then uses it.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 6: the sliders and the music choice start as stored and store what the player sets. */
@RunWith(RobolectricTestRunner.class)
public class AjustesTest {

    /** Drags a slider to a position and lets it go. */
    private static void suelta(SeekBar barra, int posicion) {
        // setProgress alone does not count as a finger letting go, so the listener that
        // Robolectric recorded on the bar is called by hand; the test expects the values to be
        // stored at that release.
        barra.setProgress(posicion);
        shadowOf(barra).getOnSeekBarChangeListener().onStopTrackingTouch(barra);
    }

    @Test
    @Config(qualifiers = "es")
    public void musicaGuardadaYLaNuevaEleccionSoloAlVolver() {
        App.guardado().edit().putInt("Musica_elegida", 2).putInt("Pos_seek_musica", 30)
                .putInt("Pos_seek_sonidos", 60).putInt("Pos_seek_fondo", 90).commit();
        MainActivity menu = App.menu();
        Ajustes ajustes = (Ajustes) App.pulsa(menu, TableroJuego.bnt_ajustes);
        SeekBar musica = ajustes.findViewById(R.id.seekBar);
        assertEquals(30, musica.getProgress());
        assertEquals(60, ((SeekBar) ajustes.findViewById(R.id.seekBar2)).getProgress());
        assertEquals(90, ((SeekBar) ajustes.findViewById(R.id.seekBar_fonfo_es)).getProgress());
        assertTrue(((RadioButton) ajustes.findViewById(R.id.rdb_Mus2)).isChecked());

        suelta(musica, 50);
        // Position 50 must store a music volume of 0.15, within 0.005.
        assertEquals(0.15f, App.guardado().getFloat("Volumen_musica", 0), 0.005f);
        assertEquals(50, App.guardado().getInt("Pos_seek_musica", 0));

        ((RadioButton) ajustes.findViewById(R.id.rdb_Mus3)).setChecked(true);
        // Checking the third button changes nothing yet: the static choice and the stored value
        // both still hold the 2 committed above.
        assertEquals(2, Partida.musica_Elegida);
        assertEquals(2, App.guardado().getInt("Musica_elegida", 0));
        ajustes.onBackPressed();
        assertTrue(ajustes.isFinishing());
        assertEquals(3, Partida.musica_Elegida);
        assertEquals(3, App.guardado().getInt("Musica_elegida", 0));

        // The next game plays the chosen track.
        App.pulsa(menu, TableroJuego.bnt_jugar_1_slow);
        // 1050 ms is just past the roughly 1020 ms after which JuegoTest finds the game music
        // playing.
        App.avanza(1050);
        assertEquals(R.raw.otono, shadowOf(Partida.mediaPlayer4).getSourceResId());
    }

    @Test
    public void enInglesLosEfectosYLaCharcaGuardanSuVolumen() {
        Ajustes ajustes = (Ajustes) App.pulsa(App.menu(), TableroJuego.bnt_ajustes);
        SeekBar sonidos = ajustes.findViewById(R.id.seekBar4);
        SeekBar fondo = ajustes.findViewById(R.id.seekBar_fonfo_ing);
        assertEquals(50, sonidos.getProgress());
        assertTrue(((RadioButton) ajustes.findViewById(R.id.rdb_Mus1_ing)).isChecked());
        assertEquals(R.drawable.triangulo_efectos_ingles, shadowOf(sonidos.getBackground()).getCreatedFromResId());

        suelta(sonidos, 90);
        suelta(fondo, 0);
        assertEquals(0.5f, App.guardado().getFloat("Volumen_sonidos", 0), 0.001f);
        assertEquals(90, App.guardado().getInt("Pos_seek_sonidos", 0));
        // The fallbacks passed here (1 and 50) differ from the expected values, so a value that
        // was never written fails the check instead of matching the default.
        assertEquals(0f, App.guardado().getFloat("Volumen_fondo", 1), 0.001f);
        assertEquals(0, App.guardado().getInt("Pos_seek_fondo", 50));
    }
}
