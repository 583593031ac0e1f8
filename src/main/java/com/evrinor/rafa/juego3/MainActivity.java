/*
 * Sets up the main menu. It measures the screen into tam_pantX and tam_pantY, which Gestion and
 * Instrucciones use to place items. It loads the saved music choice, volumes and slider positions
 * from SharedPreferences into Partida's static fields. It also places TableroJuego's menu buttons
 * at percentages of the screen. Back removes a started game's runnables and ends the whole
 * process.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Locale;

public class MainActivity  extends Activity{


    /**
     * Static, so other classes can reach them once onCreate has opened them; both are null before
     * that.
     */
    static SharedPreferences misPreferenc;
    static SharedPreferences.Editor editor;

    Canvas lienzo;
    static int tam_pantX;
    static int tam_pantY;
    RelativeLayout miLayout;
    public static String idioma;
    Locale locale;

    static boolean  parpadeoFlechas=true;
    static boolean hilosComenzados;
    static Handler temporizadorFlechas;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        // Display.getSize gives the area available to the app, which can exclude system bars.
        Display pantalla= ((WindowManager) getApplicationContext().getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
        Point punto=new Point();
        pantalla.getSize(punto);

        tam_pantX=punto.x;
        tam_pantY=punto.y;
        Toast.makeText(getApplicationContext(), "tam X: " + tam_pantX, Toast.LENGTH_SHORT);

        Toast.makeText(getApplicationContext(), "parpadeo " + parpadeoFlechas, Toast.LENGTH_SHORT);


        misPreferenc= getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        editor= misPreferenc.edit();

        // Defaults for a first launch: music 0, each volume 0.25, each saved slider position 50.
        Partida.musica_Elegida=misPreferenc.getInt("Musica_elegida", 0);
        Partida.volumen=misPreferenc.getFloat("Volumen_musica", 0.25f);
        Partida.volumen_sonidos=misPreferenc.getFloat("Volumen_sonidos", 0.25f);
        Partida.volumen_fondo=misPreferenc.getFloat("Volumen_fondo", 0.25f);
        Partida.posicionGuardadaMusica=misPreferenc.getInt("Pos_seek_musica", 50);
        Partida.posicionGuardadaSonidos=misPreferenc.getInt("Pos_seek_sonidos", 50);
        Partida.posicionGuardadaFondo=misPreferenc.getInt("Pos_seek_fondo", 50);



        Toast.makeText(getApplicationContext(), "vol sonidos: " + Partida.volumen_sonidos, Toast.LENGTH_SHORT);
        Toast.makeText(getApplicationContext(), "parpadeo " + parpadeoFlechas, Toast.LENGTH_SHORT);



        // Each position is the screen size minus a percentage, multiplied before the integer
        // division. On a 1920 × 1080 screen the three play buttons get x = 1920 - 384 = 1536, and
        // the medium one y = 1080 - 756 = 324. bnt_instrucciones gets only an x. These static
        // views of TableroJuego must already exist when this runs.
        TableroJuego.bnt_jugar_1_slow.setY(0);
        TableroJuego.bnt_jugar_1_slow.setX(tam_pantX-(tam_pantX*20/100));
        TableroJuego.bnt_jugar_2_medium.setY(tam_pantY-(tam_pantY*70/100));
        TableroJuego.bnt_jugar_2_medium.setX(tam_pantX-(tam_pantX*20/100));
        TableroJuego.bnt_jugar_3_fast.setY(tam_pantY- (tam_pantY*40/100));
        TableroJuego.bnt_jugar_3_fast.setX(tam_pantX-(tam_pantX*20/100));
        TableroJuego.bnt_salir.setY(tam_pantY- (tam_pantY*35/100));
        TableroJuego.bnt_salir.setX(tam_pantX-(tam_pantX*95/100));
        TableroJuego.bnt_logo.setY(tam_pantY- (tam_pantY*95/100));
        TableroJuego.bnt_logo.setX(tam_pantX-(tam_pantX*95/100));
        TableroJuego.bnt_instrucciones.setX(tam_pantX-(tam_pantX*60/100));
        TableroJuego.bnt_consejos.setY(tam_pantY- (tam_pantY*70/100));
        TableroJuego.bnt_consejos.setX(tam_pantX-(tam_pantX*60/100));
        TableroJuego.bnt_ajustes.setY(tam_pantY- (tam_pantY*40/100));
        TableroJuego.bnt_ajustes.setX(tam_pantX-(tam_pantX*60/100));

    }

    /**
     * Returns null until setIdioma has stored a language code.
     */
    public static String getIdioma() {
        return idioma;
    }

    public static void setIdioma(String idioma) {

        MainActivity.idioma = idioma;

    }

    @Override
    public void onBackPressed() {
        // detiene los hilos del juego si se iniciaron y cierra la aplicacion

        if(hilosComenzados==true) {
                    // Guarded by hilosComenzados because Gestion's handlers stay null until
                    // Gestion.onCreate has run, and removeCallbacks on them would throw.
                    Gestion.temporizador.removeCallbacks(Gestion.elhilo);
                    Gestion.temporizador2.removeCallbacks(Gestion.elhilopremio);
                    Gestion.temporizador3.removeCallbacks(Gestion.elhilomusica);
                    Gestion.temporizador4.removeCallbacks(Gestion.elhiloCronometro);
                    Gestion.temporizador5.removeCallbacks(Gestion.elhiloCuentaAtras);
                    Gestion.temporizador6.removeCallbacks(Gestion.elhiloLado);
                    Gestion.temporizador7.removeCallbacks(Gestion.elhiloParpadeoLado);
                    Gestion.temporizador8.removeCallbacks(Gestion.elhiloCambioSentido);
                    Gestion.temporizador9.removeCallbacks(Gestion.elhiloCuentaAtrasCambioSentido);
                    Gestion.temporizador10.removeCallbacks(Gestion.elhiloSalvavidas);
                    Gestion.temporizador11.removeCallbacks(Gestion.elhiloCanina);
                    Gestion.temporizador12.removeCallbacks(Gestion.elhiloBomba);
                }
        finish();
        // Ends the process after finish, so every static field, handler and player starts fresh on
        // the next launch.
        System.exit(0);
    }
}
