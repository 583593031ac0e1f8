/*
 * Runs one game session on a Partida view by chaining Runnables on fourteen Handlers. Each
 * runnable reschedules itself with postDelayed, so it works as a timer. The ball loop redraws
 * until movimientoBola reports the end, the clock and countdown tick each second, and the bonus
 * runnables alternate between placing an item at a random point for a few seconds and hiding it
 * for longer. All of them read and write Partida's static fields and run one after another on the
 * main thread, where onCreate creates the handlers. onCreate creates every handler and posts the
 * first runs, and fin removes them all, so fin needs onCreate to have run first.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.Random;

public class Gestion extends Activity {

    public static MediaPlayer mediaPlayer;
    public static MediaPlayer mediaPlayer2;
    public static MediaPlayer mediaPlayer3;
    /**
     * Milliseconds between two steps of elhiloLado, 40 s.
     */
    static int tiempoLado=40000;

    /**
     * Remaining ticks of the three effect countdowns. Each countdown ends its effect only when its
     * counter reaches exactly zero.
     */
    static int cuentaCambioSentido;
    static int cuentaTodasVerdes;
    static int cuentaDosRojas;
    static int premio_aleatorio;

    static Partida partida;
    private int dificultad;
    private int FPS=100;


    static Handler temporizador;
    static Handler temporizador2;
    static Handler temporizador3;
    static Handler temporizador4;
    static Handler temporizador5;
    static Handler temporizador6;
    static Handler temporizador7;
    static Handler temporizador8;
    static Handler temporizador9;
    static Handler temporizador10;
    static Handler temporizador11;
    static Handler temporizador12;
    static Handler temporizador13;
    static Handler temporizador14;

    /**
     * Ball loop: moves the ball and redraws. When movimientoBola returns true the game is over, so
     * it draws that last frame and calls fin instead of reposting. With the 1 ms delay, steps
     * follow each other as fast as the main thread allows.
     */
    static Runnable elhilo = new Runnable() {
        @Override
        public void run() {

            if(partida.movimientoBola()){
                partida.invalidate();
                fin();
            }else{
                partida.invalidate();
                temporizador.postDelayed(elhilo,1);
            }
        }
    };
    /**
     * Flips parpadeoLado every 500 ms, one on/off cycle per second, starting 4 s after onCreate.
     */
    static Runnable elhiloParpadeoLado = new Runnable() {
        @Override
        public void run() {
            if(Partida.parpadeoLado==false){
                Partida.parpadeoLado=true;
            }else{
                Partida.parpadeoLado=false;
            }
            temporizador7.postDelayed(elhiloParpadeoLado, 500);
        }
    };
    /**
     * Alternates the prize between shown for 8 s and hidden for 20 s. Each show picks a new spot
     * and clears mosquitoGolpeado, and each hide zeroes the coordinates. premio_aleatorio is set
     * to 99 on every run.
     */
    static Runnable elhilopremio = new Runnable() {
        @Override
        public void run() {
            premio_aleatorio=99;
            if(Partida.premio_en_pantalla==false){
                Partida.premio_en_pantalla=true;
                // The bound is the screen size minus 30% (integer division), shifted by 20. For a
                // width of 1000, nextInt(700) + 20 gives x from 20 to 719. tam_pantX and tam_pantY
                // must already be positive, since Random.nextInt throws for a bound of zero.
                Partida.premioX=new Random().nextInt(MainActivity.tam_pantX-(MainActivity.tam_pantX*30/100))+20;
                Partida.premioY=new Random().nextInt(MainActivity.tam_pantY-(MainActivity.tam_pantY*30/100))+20;
                Partida.mosquitoGolpeado=false;
                temporizador2.postDelayed(elhilopremio, 8000);

            }else{
                Partida.premio_en_pantalla=false;
                Partida.premioX=0;
                Partida.premioY=0;
                temporizador2.postDelayed(elhilopremio, 20000);
            }

        }
    };
    /**
     * Same show/hide cycle for the canina item: 6 s shown, 45 s hidden, with caninaGolpeada
     * cleared on each show.
     */
    static Runnable elhiloCanina = new Runnable() {
        @Override
        public void run() {
            if(Partida.canina_en_pantalla==false){
                Partida.canina_en_pantalla=true;
                Partida.caninaX=new Random().nextInt(MainActivity.tam_pantX-(MainActivity.tam_pantX*30/100))+20;
                Partida.caninaY=new Random().nextInt(MainActivity.tam_pantY-(MainActivity.tam_pantY*30/100))+20;
                Partida.caninaGolpeada=false;
                temporizador11.postDelayed(elhiloCanina, 6000);

            }else{
                Partida.canina_en_pantalla=false;
                Partida.caninaX=0;
                Partida.caninaY=0;
                temporizador11.postDelayed(elhiloCanina, 45000);
            }

        }
    };
    static Runnable elhiloBomba = new Runnable() {
        @Override
        public void run() {
            // A bomb appears only when none is shown, ladoRanaRoja is not 8, and none of the
            // reversed, two-red or all-green effects is active. Otherwise the else branch runs,
            // which also hides a bomb still on screen and waits 40 s. A shown bomb therefore stays
            // 8 s.
            if((Partida.bomba_en_pantalla==false)&&(Partida.ladoRanaRoja!=8)&&(Partida.sentidoBarras_AlReves==false)&&(Partida.dosBarrasRojas==false)&&(Partida.todasBarrasVerdes==false)){
                Partida.bomba_en_pantalla=true;
                Partida.bombaX=new Random().nextInt(MainActivity.tam_pantX-(MainActivity.tam_pantX*30/100))+20;
                Partida.bombaY=new Random().nextInt(MainActivity.tam_pantY-(MainActivity.tam_pantY*30/100))+20;
                Partida.bombaGolpeada=false;
                temporizador12.postDelayed(elhiloBomba, 8000);

            }else{
                Partida.bomba_en_pantalla=false;
                Partida.bombaX=0;
                Partida.bombaY=0;
                temporizador12.postDelayed(elhiloBomba, 40000);
            }

        }
    };
    static Runnable elhiloCambioSentido = new Runnable() {
        @Override
        public void run() {
            // Same gate for the direction-change box: 7 s shown, 25 s hidden. It is also blocked
            // while ladoRanaRoja is 0.
            if((Partida.cambioSentido_en_pantalla==false)&&(Partida.sentidoBarras_AlReves==false)&&(Partida.ladoRanaRoja!=0)&&(Partida.dosBarrasRojas==false)&&(Partida.todasBarrasVerdes==false)){
                Partida.cambioSentido_en_pantalla=true;
                Partida.cambioSentido_X=new Random().nextInt(MainActivity.tam_pantX-(MainActivity.tam_pantX*30/100))+20;
                Partida.cambioSentido_Y=new Random().nextInt(MainActivity.tam_pantY-(MainActivity.tam_pantY*30/100))+20;
                Partida.cajaGolpeada=false;
                temporizador8.postDelayed(elhiloCambioSentido, 7000);

            }else{
                Partida.cambioSentido_en_pantalla=false;
                Partida.cambioSentido_X=0;
                Partida.cambioSentido_Y=0;
                temporizador8.postDelayed(elhiloCambioSentido, 25000);
            }

        }
    };
    static Runnable elhiloSalvavidas = new Runnable() {
        @Override
        public void run() {
            // The lifebuoy also stays away while salvavidasGolpeada is still set, until elhiloLado
            // or the all-green countdown clears it. Otherwise the cycle is 8 s shown, 40 s hidden.
            if((Partida.salvavidas_en_pantalla==false)&&(Partida.salvavidasGolpeada==false)&&(Partida.ladoRanaRoja!=0)&&(Partida.todasBarrasVerdes==false)&&(Partida.dosBarrasRojas==false)&&(Partida.sentidoBarras_AlReves==false)){
                Partida.salvavidas_en_pantalla=true;
                Partida.salvavidasGolpeada=false;
                Partida.salvavidas_X=new Random().nextInt(MainActivity.tam_pantX-(MainActivity.tam_pantX*30/100))+20;
                Partida.salvavidas_Y=new Random().nextInt(MainActivity.tam_pantY-(MainActivity.tam_pantY*30/100))+20;
                temporizador10.postDelayed(elhiloSalvavidas, 8000);
            }else{
                Partida.salvavidas_en_pantalla=false;
                Partida.salvavidas_X=0;
                Partida.salvavidas_Y=0;
                temporizador10.postDelayed(elhiloSalvavidas, 40000);
            }

        }
    };

    /**
     * Moves the red frog side every tiempoLado ms. The step is skipped only when both
     * salvavidasGolpeada and bombaGolpeada are set, and both are cleared afterwards, so a skip
     * lasts one step. After the increment, 5 or more wraps to 1, so 4 goes to 5 and then to 1.
     */
    static  Runnable elhiloLado = new Runnable() {
        @Override
        public void run() {

            if(Partida.salvavidasGolpeada==false||Partida.bombaGolpeada==false){
                Partida.ladoRanaRoja++;
            }
            if(Partida.ladoRanaRoja>=5){
                Partida.ladoRanaRoja=1;

            }

            temporizador6.postDelayed(elhiloLado, tiempoLado);
            if(Partida.salvavidasGolpeada==true){
                Partida.salvavidasGolpeada=false;
            }
            if(Partida.bombaGolpeada==true){
                Partida.bombaGolpeada=false;
            }

        }
    };

    /**
     * Ticks once per second. segundos runs 0..59 and wraps at 60. A point is awarded at 30 and at
     * 59, so each wrap gives two points.
     */
    static Runnable elhiloCronometro = new Runnable() {
        @Override
        public void run() {
            Partida.segundos++;
            if(Partida.segundos==30||Partida.segundos==59){
                Partida.puntuacion++;
            }
            if(Partida.segundos==60){
                Partida.segundos=0;
                Partida.minutos++;
            }
            temporizador4.postDelayed(elhiloCronometro, 1000);

        }
    };
    /**
     * Reversal countdown: one tick per run. At zero it clears sentidoBarras_AlReves and returns
     * without reposting, so with a start value of 3 the third run ends it. A start value of zero
     * or below never hits zero and keeps reposting each second.
     */
    static Runnable elhiloCuentaAtrasCambioSentido = new Runnable() {
        @Override
        public void run() {
            cuentaCambioSentido--;

            if(cuentaCambioSentido==0){
                Partida.sentidoBarras_AlReves=false;
                temporizador9.removeCallbacks(elhiloCuentaAtrasCambioSentido);
                return;
            }


            temporizador9.postDelayed(elhiloCuentaAtrasCambioSentido, 1000);

        }
    };


    /**
     * Counts Partida.cuentaAtras down once per second, starting 1 ms after onCreate, and redraws
     * each time. The countdown is shown while the value is 0 or more and hidden once it is
     * negative. It reposts in both branches, so fin is what stops it.
     */
    static Runnable elhiloCuentaAtras = new Runnable() {
        @Override
        public void run() {
            Partida.cuentaAtras--;
            if(Partida.cuentaAtras<0) {
                Partida.muestraCuentaAtras=false;
                temporizador5.removeCallbacks(elhiloCuentaAtras);

            }else{
                Partida.muestraCuentaAtras=true;
            }
            partida.invalidate();

            temporizador5.postDelayed(elhiloCuentaAtras, 1000);

        }
    };
    /**
     * One-shot, 1 s after onCreate: stops the start-screen player and starts the pond background
     * and the game sound, without reposting.
     */
    static Runnable elhilomusica = new Runnable() {
        @Override
        public void run() {
            Pantalla_Inicial.mediaPlayer_Pantalla_Inicio.stop();
            partida.ReproducirFondoCharca();
            partida.ReproducirSonidoPartida();
        }
    };

    /**
     * All-green countdown. At zero it clears the effect and salvavidasGolpeada, restores the side
     * saved in ladoGuardado, and restarts elhiloLado after 1 ms. Since that flag was just cleared,
     * the restart advances the side at once: a saved 4 becomes 5 and wraps to 1.
     */
    static Runnable elhiloCuentaAtrasTodasVerdes = new Runnable() {
        @Override
        public void run() {

            cuentaTodasVerdes--;
            if(cuentaTodasVerdes==0){
                Partida.todasBarrasVerdes=false;
                Partida.salvavidasGolpeada=false;
                Partida.ladoRanaRoja=Partida.ladoGuardado;
                temporizador13.removeCallbacks(elhiloCuentaAtrasTodasVerdes);
                temporizador6.postDelayed(elhiloLado, 1);
                return;
            }

            temporizador13.postDelayed(elhiloCuentaAtrasTodasVerdes, 1000);


        }
    };
    /**
     * Two-red countdown, built the same way but clearing bombaGolpeada. Its 1 ms elhiloLado run
     * likewise moves the restored side one step on.
     */
    static Runnable elhiloCuentaAtrasDosRojas = new Runnable() {
        @Override
        public void run() {

            cuentaDosRojas--;
            if(cuentaDosRojas==0){
                Partida.dosBarrasRojas=false;
                Partida.bombaGolpeada=false;
                Partida.ladoRanaRoja=Partida.ladoGuardado;
                temporizador14.removeCallbacks(elhiloCuentaAtrasDosRojas);
                temporizador6.postDelayed(elhiloLado, 1);
                return;
            }

            temporizador14.postDelayed(elhiloCuentaAtrasDosRojas, 1000);

        }
    };

    /**
     * Start delays: countdown 1 ms; music and clock 1 s; ball and side blink 4 s; side 8 s; prize
     * 11 s; direction box 15 s; canina 20 s; lifebuoy 23 s; bomb 35 s. Assigning partida and the
     * static handlers replaces those of any earlier session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        partida=new Partida(getApplicationContext(), 1);
        setContentView(partida);
        temporizador= new Handler();
        temporizador.postDelayed(elhilo, 4000);
        temporizador2= new Handler();
        temporizador2.postDelayed(elhilopremio, 11000);
        temporizador3= new Handler();
        temporizador3.postDelayed(elhilomusica,1000);
        temporizador4= new Handler();
        temporizador4.postDelayed(elhiloCronometro, 1000);
        temporizador5= new Handler();
        temporizador5.postDelayed(elhiloCuentaAtras, 1);
        temporizador6= new Handler();
        temporizador6.postDelayed(elhiloLado, 8000);
        temporizador7= new Handler();
        temporizador7.postDelayed(elhiloParpadeoLado, 4000);
        temporizador8= new Handler();
        temporizador8.postDelayed(elhiloCambioSentido, 15000);
        temporizador9= new Handler();
        // Handlers 9, 13 and 14 get no first post here, but they must exist because fin calls
        // removeCallbacks on all fourteen.
        temporizador13= new Handler();
        temporizador14= new Handler();
        temporizador10= new Handler();
        temporizador10.postDelayed(elhiloSalvavidas, 23000);
        temporizador11= new Handler();
        temporizador11.postDelayed(elhiloCanina, 20000);
        temporizador12= new Handler();
        temporizador12.postDelayed(elhiloBomba, 35000);

    }

    /**
     * Passes every touch event, whatever its action, to partida.toque with the coordinates
     * truncated to int.
     */
    @Override
    public boolean onTouchEvent(MotionEvent evento){
        Toast.makeText(getApplicationContext(),"toque pantalla", Toast.LENGTH_SHORT);
        int x=(int)evento.getX();
        int y=(int)evento.getY();
        partida.toque(x, y);
        return false;
    }

    /**
     * Ends a session by stopping the game music and removing every runnable from its handler, so
     * no timer fires again. Partida's flags keep their values. It is called from elhilo at game
     * over, from back and from onDestroy. It needs onCreate's handlers, since a null handler here
     * throws NullPointerException.
     */
    static void fin(){
        // The game music only exists from elhilomusica on, 1 s into the first game.
        if(Partida.mediaPlayer4!=null)
            Partida.mediaPlayer4.stop();
        temporizador.removeCallbacks(elhilo);
        temporizador2.removeCallbacks(elhilopremio);
        temporizador3.removeCallbacks(elhilomusica);
        temporizador4.removeCallbacks(elhiloCronometro);
        temporizador5.removeCallbacks(elhiloCuentaAtras);
        temporizador6.removeCallbacks(elhiloLado);
        temporizador7.removeCallbacks(elhiloParpadeoLado);
        temporizador8.removeCallbacks(elhiloCambioSentido);
        temporizador9.removeCallbacks(elhiloCuentaAtrasCambioSentido);
        temporizador10.removeCallbacks(elhiloSalvavidas);
        temporizador11.removeCallbacks(elhiloCanina);
        temporizador12.removeCallbacks(elhiloBomba);
        temporizador13.removeCallbacks(elhiloCuentaAtrasTodasVerdes);
        temporizador14.removeCallbacks(elhiloCuentaAtrasDosRojas);


        System.gc();


    }
    /**
     * Ends the session with fin. It then shows an interstitial only if one has already loaded, and
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        fin();
        if (TableroJuego.mInterstitialAd.isLoaded()) {
            TableroJuego.mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        finish();

    }

    /**
     * A screen that is destroyed without back, for example recreated on rotation, ends its session
     * too, so its runnables don't go on beside the ones the next onCreate posts. Back has already
     * ended it, and a game started since then must keep its runnables.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!isFinishing())
            fin();
    }

}
