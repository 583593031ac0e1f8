/*
 * Shows a static tips screen, locked to landscape, using the Spanish layout only when
 * TableroJuego.getIdioma() returns "es" and the English layout otherwise.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class Consejos extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(TableroJuego.getIdioma().equals("es"))
            setContentView(R.layout.activity_consejos);
        else{
            setContentView(R.layout.activity_consejos_ingles);
        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);



    }
}
