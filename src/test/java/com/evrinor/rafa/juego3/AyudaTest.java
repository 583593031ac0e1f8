/*
 * Opens help from the menu's logo button and checks the logo image under the Spanish and the
 * default locale. In Spanish it also clicks each link button and reads back the intent that the
 * click started. It checks that intent's action and address, and then checks the banner's
 * visibility and height.
 */
package com.evrinor.rafa.juego3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: help shows its logo in the device language and each button opens its page outside. */
@RunWith(RobolectricTestRunner.class)
public class AyudaTest {

    @Test
    @Config(qualifiers = "es")
    public void cadaBotonAbreSuDireccionFuera() {
        Ayuda ayuda = (Ayuda) App.pulsa(App.menu(), TableroJuego.bnt_logo);
        assertEquals(R.drawable.pergamino_r_logo_ayuda_es, App.imagen(ayuda.imagenLogoAyuda));

        // Each button id is kept as text beside its address so that one String[][] holds both, and
        // the loop parses the id back.
        String[][] botones = {
                {"" + R.id.btn_luz, "https://apps.example/details?id=com.example.luzrojabici"},
                {"" + R.id.btn_bingo, "https://apps.example/details?id=com.example.bingocaletero&hl=es_419"},
                {"" + R.id.btn_notas, "https://apps.example/details?id=com.example.supertopnotas&hl=es_419"},
                {"" + R.id.btn_face, "https://social.example/example-page/"},
                {"" + R.id.btn_youtube, "https://videos.example/channel/example-channel/featured"}};
        for (String[] boton : botones) {
            ayuda.findViewById(Integer.parseInt(boton[0])).performClick();
            // getNextStartedActivity takes the intent off the queue, so each turn sees only the
            // intent its own click started.
            Intent web = shadowOf(ayuda).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(boton[1], web.getDataString());
        }

        View banner = ayuda.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner must sit at 70% of the screen height, cut down by integer division; for a
        // height of 1000 that is 700.
        assertEquals(MainActivity.tam_pantY * 70 / 100, (int) banner.getY());
    }

    @Test
    public void elLogoEnIngles() {
        Ayuda ayuda = (Ayuda) App.pulsa(App.menu(), TableroJuego.bnt_logo);
        assertEquals(R.drawable.pergamino_r_logo_ayuda_ing, App.imagen(ayuda.imagenLogoAyuda));
    }
}
