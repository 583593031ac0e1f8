/*
 * Runs a four-paddle ball game: a ball bounces around a framed play area while four frogs slide
 * along its edges, and red-marked frogs must catch it. The constructor sizes every bitmap and
 * boundary from the display. toque turns vertical drags into frog movement, movimientoBola
 * advances the ball one step and calls a verificaBarra method when the ball reaches an edge, and
 * onDraw paints the result. Nearly all state is static, so these methods share lives, score, item
 * flags and modes with each other and with the Gestion fields they set. Seven Reproducir methods
 * change the score as well as playing a sound.
 */
package com.evrinor.rafa.juego3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Game state is held in static fields, so every Partida shares it. The constructor recomputes
 * sizes, frog bitmaps, posX, ultimaDerechaY and ultimaArribaX. It leaves vidas, puntuacion, posY,
 * ultimaIzquierdaY, ultimaAbajoX and every boolean flag as they were.
 */
public class Partida extends ImageView {

    private Bitmap pelota;
    private Bitmap fondo;
    private Bitmap fondo_dedos;
    /**
     * Screen size in pixels and the edges of the play area. The bola_en_linea* values limit the
     * ball's top-left corner (posX, posY), not its centre. The bottom limit is pulled in by 6 *
     * largoBarra (36 px at width 1080) and the right one by anchoBarra.
     */
    static int tam_pantX, tam_pantY, lineaArriba_Y, lineaAbajo_Y, lineaIzquierda_X, lineaDerecha_X, bola_en_lineaArriba, bola_en_lineaAbajo;
    /**
     * posX and posY are the ball's top-left corner. vidas is capped at 9 right after each path
     * that adds lives. A value at or below 0 ends the game in movimientoBola, which resets it to
     * 0.
     */
    static int bola_en_lineaIzquierda, bola_en_lineaDerecha, posX, posY, velX, velY, vidas = 3, golpesParaVida; //cuatro golpes para vida extra
    static int ladoRanaRoja; //medir de izq hacia der. 0 violeta , 1 roja abajo ,2 roja arriba, 3 roja izquierda , 4 roja derecha
    //  5 izquierda y abajo, 6 derecha y arriba, 7 izquierda y derecha, 8 arriba y abajo, 9 todas rojas.

    int dato, datoarriba, datoIzq, datoDer, golpe_en_barra;
    /**
     * anchoBarra is a frog's thickness and also the base unit for text sizes and item hit boxes.
     * largoBarra is a divisor, not a length: a frog is tam_pantX / largoBarra long.
     */
    int anchoBarra, largoBarra;
    private int tamPelota, tamPremio;
    int fondoElegido = R.drawable.nenufar_menos_plantas;
    /**
     * desviaX is the ball's horizontal step per movimientoBola call, and its sign is the
     * direction; the verificaBarra methods rewrite it. desviaY is added to posY in both
     * directions, so a positive value speeds the fall and slows the climb.
     */
    static int salvavidas_Y, salvavidas_X, desviaX, desviaY;
    /**
     * Top-left corners of the item bitmaps. Hit tests measure from these corners with offsets in
     * units of anchoBarra, not tamPremio.
     */
    static int premioY, premioX, premio_selecionado;
    static int caninaY, caninaX;
    /**
     * Copied into Gestion.cuentaDosRojas when the bomb is hit; onDraw prints that counter next to
     * the bomb icon.
     */
    static int bombaX, bombaY, tiempoBomba_en_pantalla = 15;
    static int cambioSentido_X, cambioSentido_Y;
    static int posicionGuardadaSonidos,posicionGuardadaMusica,posicionGuardadaFondo;
    BitmapDrawable dibujo_v1, dibujo_vd, dibujo_harriba, dibujo_habajo, premio, canina, bomba, cambioSent, cambioSent2;
    BitmapDrawable objetoSeñaldoble, objetoSeñaldoble2, corazonVid;
    BitmapDrawable objetosalvavidas;
    private Bitmap barraVizq;
    private Bitmap barraVderecha;
    private Bitmap barraArriba;
    private Bitmap barraAbajo;
    private Bitmap objetoPremio, obj_salvavidas, obj_canina, obj_bomba, obj_doblesentido,obj_doblesentido2, objeto_cambioSentido, obj_corazonVidas;
    private Bitmap gameover;
    /**
     * Base step for the frogs. Changing it changes every frog step together: at 1, the three d -
     * vel steps become 0 and only the bottom frog moves.
     */
    int velocidad_mov = 30;
    /**
     * cuentaAtras is drawn only while muestraCuentaAtras is set. muestraVidasPuntos picks the HUD:
     * 0 draws lives text, 1 draws score text, 2 draws score plus a heart image, and any other
     * value draws neither. tamañoCorazon sizes the mode icons.
     */
    static int cuentaAtras = 4, muestraVidasPuntos, tamañoCorazon;
    static boolean muestraCuentaAtras;
    /**
     * Last touch y. toque compares each new y against it to pick the drag direction.
     */
    int toque_Y_anterior, toque_Y_actual;
    /**
     * Vertical direction of the ball: false moves it down toward bola_en_lineaAbajo, true moves it
     * up toward bola_en_lineaArriba. Item hits and reaching either limit flip it.
     */
    boolean pelota_sube;
    /**
     * Each *_en_pantalla flag makes an item drawn and hit-testable, and the matching *Golpeada
     * flag stops a second hit. movimientoBola sets both on a hit, and nothing in this class clears
     * the Golpeada flags.
     */
    static boolean mosquitoGolpeado, premio_en_pantalla, canina_en_pantalla, caninaGolpeada, cajaGolpeada, cambioSentido_en_pantalla;
    /**
     * parpadeoLado selects one of two images or colours throughout onDraw; this class only reads
     * it.
     */
    static boolean parpadeoLado, bomba_en_pantalla, salvavidasGolpeada, salvavidas_en_pantalla;
    /**
     * Timed modes: todasBarrasVerdes comes from the lifebuoy, dosBarrasRojas from the bomb, and
     * sentidoBarras_AlReves from the cambioSentido item, which swaps drag directions in toque.
     */
    static boolean todasBarrasVerdes, dosBarrasRojas, sentidoBarras_AlReves;
    /**
     * Holds ladoRanaRoja from before a bomb or lifebuoy hit overwrote it.
     */
    static int ladoGuardado;
    /**
     * ultima* are the frogs' positions along their edges: top-left y for the left and right frogs,
     * top-left x for the top and bottom frogs. ult_* hold the ball coordinate from the previous
     * check on each edge, for the repeated-spot tests.
     */
    static int ultimaIzquierdaY, ult_Y_izq, ult_Y_der, ultimaDerechaY, ultimaArribaX, ult_X_arriba, ultimaAbajoX, posBbajoX, posBizqX, posBderechaX;
    static int ult_X_der, ult_X_izq, ult_Y_abajo, ult_Y_arriba;
    /**
     * Copied into Gestion.cuentaTodasVerdes when the lifebuoy is hit.
     */
    static int segundos, minutos, tiempoSalvavidas_en_pantalla = 20;
    static int posBarribaX, posBbajoY, ult_X_abajo, posBderechaY, posBizqY, posBarribaY;
    /**
     * Passed to setVolume for both channels: volumen for the music, volumen_fondo for the ambient
     * loop, volumen_sonidos for every effect.
     */
    static float volumen, volumen_fondo, volumen_sonidos;
    static int puntuacion;
    /**
     * findePartida is set once lives reach 0. partidaContinua_sin_Acabar keeps the ball moving and
     * suppresses the game-over screen in that state.
     */
    static boolean findePartida, bombaGolpeada, partidaContinua_sin_Acabar;
    /**
     * Selects one of four music tracks, 1 to 4, in ReproducirSonidoPartida.
     */
    static int musica_Elegida = 1;
    AdView miAnuncio;


    /**
     * One field per sound role. ReproducirMosquitoCapturado and ReproducirVidaConseguida share
     * mediaPlayer5.
     */
    public static MediaPlayer mediaPlayer, mediaPlayer2, mediaPlayerFondoCharca, mediaPlayer3, mediaPlayer4, mediaPlayer5, mediaPlayer6,
            mediaPlayer7, mediaPlayer8, mediaPlayer9, mediaPlayer10;

    /**
     * Derives every size from the usable display size; a 1080x1920 screen gives the numbers used
     * in these comments. It must run before toque, movimientoBola or onDraw, which all read these
     * static sizes.
     */
    public Partida(Context context, int valor) {
        super(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        tam_pantX = size.x;
        tam_pantY = size.y;
        Toast.makeText(context, "pantalla Y: " + tam_pantY, Toast.LENGTH_SHORT);
        // anchoBarra is 1080/25 = 43. largoBarra is 1080 / (17280/100 = 172) = 6 after integer
        // division. A frog is therefore tam_pantX / largoBarra = 180 px long.
        anchoBarra = tam_pantX / 25;
        largoBarra = tam_pantX / ((tam_pantX * 16) / 100);

        // The play area leaves the right 15% for a panel and the bottom 7% free. The bottom line
        // is at 1920 - 134 = 1786 and the right line at 1080 - 162 = 918.
        lineaArriba_Y = 0;
        lineaAbajo_Y = tam_pantY - ((tam_pantY * 7) / 100);
        lineaIzquierda_X = 0;
        lineaDerecha_X = tam_pantX - ((tam_pantX * 15) / 100);

        bola_en_lineaArriba = lineaArriba_Y;
        // 6 * largoBarra is 36, so the ball's top edge turns at 1786 - 36 = 1750 on a 1920 px
        // screen.
        bola_en_lineaAbajo = lineaAbajo_Y - (largoBarra * 6);
        bola_en_lineaIzquierda = lineaIzquierda_X;
        // Keeps the ball off the right frog's column: 918 - 43 = 875 with anchoBarra 43.
        // posBderechaX uses the same X for the frog image.
        bola_en_lineaDerecha = lineaDerecha_X - anchoBarra;


        // The ball is 1920/15 = 128 px square and items are 1920/5 = 384 px square.
        tamPelota = tam_pantY / 15;
        tamPremio = tam_pantY / 5;


        // The background comes from fondoElegido. Only the panel image below depends on
        // TableroJuego.getIdioma() returning "es"; both branches assign the same fondo.
        BitmapDrawable dibujo = (BitmapDrawable) ContextCompat.getDrawable(context, fondoElegido);

        //idioma
        if(TableroJuego.getIdioma().equals("es")){
            BitmapDrawable dibujo_fondo_dedos = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.pergamino_flechas_es_329_lienzo);
            fondo = dibujo.getBitmap();
            fondo_dedos = dibujo_fondo_dedos.getBitmap();
        }else{
            BitmapDrawable dibujo_fondo_dedos = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.pergamino_flechas_ingles_329_lienzo);
            fondo = dibujo.getBitmap();
            fondo_dedos = dibujo_fondo_dedos.getBitmap();
        }

        tamañoCorazon = tam_pantY/5;

        // Scaled to the 918 x 1920 play area and the 162 x 1920 panel on 1080x1920, with filtering
        // off.
        fondo = Bitmap.createScaledBitmap(fondo, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY, false);

        fondo_dedos = Bitmap.createScaledBitmap(fondo_dedos, (tam_pantX * 15) / 100, tam_pantY, false);


        // Item bitmaps are prepared at 384 px here, but onDraw fetches and rescales each one again
        // whenever it draws it.
        canina = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.canina);
        bomba = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.bomba_r);
        objetosalvavidas = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.salva2_r_87);
        BitmapDrawable dibujo_pelota = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.bola_azul);
        BitmapDrawable gameoverR = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.game_over_r);
        objetoSeñaldoble = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.doblesentido_50);
        objetoSeñaldoble2 = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.doblesentido_50_rojo);

        obj_salvavidas = objetosalvavidas.getBitmap();
        obj_salvavidas = Bitmap.createScaledBitmap(obj_salvavidas, tamPremio, tamPremio, false);

        obj_canina = canina.getBitmap();
        obj_canina = Bitmap.createScaledBitmap(obj_canina, tamPremio, tamPremio, false);

        obj_bomba = bomba.getBitmap();
        obj_bomba = Bitmap.createScaledBitmap(obj_bomba, tamPremio, tamPremio, false);

        pelota = dibujo_pelota.getBitmap();
        gameover = gameoverR.getBitmap();
        obj_doblesentido = objetoSeñaldoble.getBitmap();
        obj_doblesentido = Bitmap.createScaledBitmap(obj_doblesentido, tamañoCorazon, tamañoCorazon, false);

        obj_doblesentido2 = objetoSeñaldoble2.getBitmap();
        obj_doblesentido2 = Bitmap.createScaledBitmap(obj_doblesentido2, tamañoCorazon, tamañoCorazon, false);

        pelota = Bitmap.createScaledBitmap(pelota, tamPelota, tamPelota, false);
        // The game-over image is a third of the width by half the height, 360 x 960.
        gameover = Bitmap.createScaledBitmap(gameover, tam_pantX / 3, tam_pantY / 2, false);

        // The starting frogs use the violet images. onDraw replaces them on every frame according
        // to ladoRanaRoja.
        dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
        dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
        dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
        dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);

        corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.cor3_r50);

        obj_corazonVidas = corazonVid.getBitmap();
        obj_corazonVidas = Bitmap.createScaledBitmap(obj_corazonVidas, tamañoCorazon, tamañoCorazon, false);

        barraVizq = dibujo_v1.getBitmap();
        barraVderecha = dibujo_vd.getBitmap();

        barraAbajo = dibujo_habajo.getBitmap();
        barraArriba = dibujo_harriba.getBitmap();

        // Side frogs are 43 wide by 180 tall; the top and bottom frogs are 180 by 43.
        barraVizq = Bitmap.createScaledBitmap(barraVizq, anchoBarra, tam_pantX / largoBarra, false);
        posBizqX = 0;
        barraVderecha = Bitmap.createScaledBitmap(barraVderecha, anchoBarra, tam_pantX / largoBarra, false);
        // The right frog's x is 918 - 43 = 875, the same value as bola_en_lineaDerecha.
        posBderechaX = lineaDerecha_X - anchoBarra;
        barraArriba = Bitmap.createScaledBitmap(barraArriba, tam_pantX / largoBarra, anchoBarra, false);
        posBarribaY = 0;
        barraAbajo = Bitmap.createScaledBitmap(barraAbajo, tam_pantX / largoBarra, anchoBarra, false);
        // The bottom frog's y is 1786 - 43 = 1743, so it sits just above the bottom line.
        posBbajoY = lineaAbajo_Y - anchoBarra;
        // The right frog starts at 1920 - 640 - 24 = 1256, its lowest allowed y in toque, and the
        // top frog starts at 735, its rightmost allowed x. The left and bottom frogs keep their
        // previous static values, 0 on first use.
        ultimaDerechaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
        ultimaArribaX = tam_pantX - ((tam_pantX * 32) / 100);
        // The ball starts at x 300. posY is not reset and keeps its last value.
        posX = 300;

        // Maps 0 to 1 so that ReproducirSonidoPartida selects a track by default.
        if (musica_Elegida == 0)
            musica_Elegida = 1;

    }


    /**
     * Creates the music player for the track chosen by musica_Elegida and starts it at volumen. A
     * value outside 1 to 4 creates nothing, and the calls below act on whatever mediaPlayer4
     * already holds.
     */
    public void ReproducirSonidoPartida() {
        if (musica_Elegida == 1)
            mediaPlayer4 = MediaPlayer.create(getContext(), R.raw.primavera);
        else if (musica_Elegida == 2)
            mediaPlayer4 = MediaPlayer.create(getContext(), R.raw.verano);
        else if (musica_Elegida == 3)
            mediaPlayer4 = MediaPlayer.create(getContext(), R.raw.otono);
        else if (musica_Elegida == 4)
            mediaPlayer4 = MediaPlayer.create(getContext(), R.raw.invierno_mas_vol);
        mediaPlayer4.setVolume(volumen, volumen);
        mediaPlayer4.start();

        // Restarts on completion instead of releasing, so the track repeats until the player is
        // stopped or released. The listener restarts the player currently stored in mediaPlayer4,
        // not the mp it receives.
        mediaPlayer4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer4.start();
            }
        });
    }

    /**
     * Uses the same looping pattern as the music, at volumen_fondo. It has its own field, so the
     * ambient loop and the music play together.
     */
    public void ReproducirFondoCharca() {
        mediaPlayerFondoCharca = MediaPlayer.create(getContext(), R.raw.fondo_charca_fuerte);
        mediaPlayerFondoCharca.setVolume(volumen_fondo, volumen_fondo);
        mediaPlayerFondoCharca.start();

        mediaPlayerFondoCharca.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayerFondoCharca.start();
            }
        });
    }

    /**
     * Adds 50 points, then plays a one-shot effect. The listener releases the finished player
     * through mp, so an earlier player is still released even if mediaPlayer5 has been reassigned
     * before it ends.
     */
    public void ReproducirMosquitoCapturado() {
        puntuacion = puntuacion + 50;
        mediaPlayer5 = MediaPlayer.create(getContext(), R.raw.yuju_alto);
        mediaPlayer5.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer5.start();

        mediaPlayer5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds 50 points and plays one of two recordings, picked by whether TableroJuego.getIdioma()
     * returns "es". It shares mediaPlayer5 with ReproducirMosquitoCapturado.
     */
    public void ReproducirVidaConseguida() {
        puntuacion = puntuacion + 50;
        if(TableroJuego.getIdioma().equals("es")){
            mediaPlayer5 = MediaPlayer.create(getContext(), R.raw.vida_extraaa);

        }else
        mediaPlayer5 = MediaPlayer.create(getContext(), R.raw.extra_lifeeee);

        mediaPlayer5.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer5.start();

        mediaPlayer5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds 150 points. Together with ReproducirMosquitoCapturado, this makes a double-life catch
     * worth 200 on top of the edge points.
     */
    public void ReproducirDobleVida() {
        puntuacion = puntuacion + 150;
        mediaPlayer6 = MediaPlayer.create(getContext(), R.raw.aparece_premio_8);
        mediaPlayer6.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer6.start();

        mediaPlayer6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds 100 points; movimientoBola calls it when the lifebuoy is hit.
     */
    public void ReproducirBien() {
        puntuacion = puntuacion + 100;
        mediaPlayer9 = MediaPlayer.create(getContext(), R.raw.bien);
        mediaPlayer9.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer9.start();

        mediaPlayer9.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Plays the hit effect with no score change; the verificaBarra methods add the edge points
     * themselves.
     */
    public void ReproducirGolpeenRana() {
        mediaPlayer2 = MediaPlayer.create(getContext(), R.raw.carmen_croak2);
        mediaPlayer2.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer2.start();

        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Plays the miss effect with no score change; the caller takes the life.
     */
    public void ReproducirFallo() {
        mediaPlayer3 = MediaPlayer.create(getContext(), R.raw.fallo_10_bajo3);
        mediaPlayer3.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer3.start();

        mediaPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Subtracts 50 points, which can leave puntuacion negative until onDraw floors it at 0.
     */
    public void ReproducirOhNo() {
        puntuacion = puntuacion - 50;
        mediaPlayer10 = MediaPlayer.create(getContext(), R.raw.nooo3);
        mediaPlayer10.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer10.start();

        mediaPlayer10.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds 100 points; movimientoBola calls it when the bomb is hit.
     */
    public void ReproducirBomba() {
        puntuacion = puntuacion + 100;
        mediaPlayer7 = MediaPlayer.create(getContext(), R.raw.bomba);
        mediaPlayer7.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer7.start();

        mediaPlayer7.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * onDraw calls this on every draw while the game-over state holds, and each call creates and
     * starts another player.
     */
    public void ReproducirFinPartida() {
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.game_over_sonido_amp2);
        mediaPlayer.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds 100 points; movimientoBola calls it when the item that sets sentidoBarras_AlReves is
     * hit.
     */
    public void ReproducirMuelle() {
        puntuacion = puntuacion + 100;
        mediaPlayer8 = MediaPlayer.create(getContext(), R.raw.muelle2);
        mediaPlayer8.setVolume(volumen_sonidos, volumen_sonidos);
        mediaPlayer8.start();

        mediaPlayer8.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Maps one vertical drag to all four frogs at once. Only the sign of the change in y
     * matters: each call moves a frog by a fixed 31 or 29 px, and a call with the same y as the
     * last moves nothing. Horizontal frogs are clamped to 0..68% of the width (735 on 1080 px).
     * Vertical frogs are clamped to 0..tam_pantY - 2*(tam_pantY/largoBarra) - 4*largoBarra (1256
     * on 1920x1080).
     */
    public boolean toque(int x, int y) {
        // x is never read, so horizontal drags move nothing. This reversed branch runs while
        // sentidoBarras_AlReves is true, which movimientoBola sets when the ball hits the
        // cambioSentido item.
        if (sentidoBarras_AlReves == true) {
            toque_Y_actual = y;

            int d, vel = velocidad_mov;
            // With velocidad_mov 30, dato is 31 and the three later steps are 1 - 30 = -29.
            d = 1;
            dato = vel+ d;
            // Reversed: a downward drag pushes the bottom frog right by 31, clamped at 735 on a
            // 1080 px screen, and an upward drag pulls it left, clamped at 0.
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaAbajoX = ultimaAbajoX + dato;
                if (ultimaAbajoX > tam_pantX - ((tam_pantX * 32) / 100))
                    ultimaAbajoX = tam_pantX - ((tam_pantX * 32) / 100);
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaAbajoX = ultimaAbajoX - dato;
                if (ultimaAbajoX < 0)
                    ultimaAbajoX = 0;
            }

            // datoarriba is -29, so adding it on a downward drag moves the top frog left and
            // subtracting it on an upward drag moves it right. Each move is clamped only on the
            // side it heads toward.
            datoarriba = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaArribaX = ultimaArribaX + datoarriba;

                if (ultimaArribaX < 0)
                    ultimaArribaX = 0;
            }

            if (toque_Y_actual < toque_Y_anterior) {
                ultimaArribaX = ultimaArribaX - datoarriba;
                if (ultimaArribaX > tam_pantX - ((tam_pantX * 32) / 100))
                    ultimaArribaX = tam_pantX - ((tam_pantX * 32) / 100);
            }

            // Reversed: a downward drag subtracts -29, lowering the left frog by 29 toward the
            // 1256 limit, and an upward drag raises it toward 0.
            datoIzq = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaIzquierdaY = ultimaIzquierdaY - datoIzq;
                if (ultimaIzquierdaY > tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4))
                    ultimaIzquierdaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaIzquierdaY = ultimaIzquierdaY + datoIzq;
                if (ultimaIzquierdaY < 0)
                   ultimaIzquierdaY = 0;
            }


            // Reversed: a downward drag raises the right frog by 29 and an upward drag lowers it,
            // the opposite of the left frog.
            datoDer = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaDerechaY = ultimaDerechaY + datoDer;
                if (ultimaDerechaY < 0)
                    ultimaDerechaY = 0;
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaDerechaY = ultimaDerechaY - datoDer;
                if (ultimaDerechaY > tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4))
                    ultimaDerechaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
            }


        } else  {

            // Normal branch: for the same drag, each frog moves in the opposite direction to the
            // reversed branch.
            toque_Y_actual = y;

            int d, vel = velocidad_mov;
            d = 1;
            dato = vel+ d;
            // A downward drag moves the bottom frog left by 31 and an upward drag moves it right.
            // For example, from 100 two downward moves give 69, then 38.
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaAbajoX = ultimaAbajoX - dato;
                if (ultimaAbajoX < 0)
                    ultimaAbajoX = 0;
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaAbajoX = ultimaAbajoX + dato;
                if (ultimaAbajoX > tam_pantX - ((tam_pantX * 32) / 100))
                    ultimaAbajoX = tam_pantX - ((tam_pantX * 32) / 100);
            }

            // This is the same negative step as in the reversed branch. With the finger moving
            // down, the top frog goes right by 29 while the bottom frog goes left by 31, so the
            // two horizontal frogs always move in opposite directions.
            datoarriba = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaArribaX = ultimaArribaX - datoarriba;

                if (ultimaArribaX > tam_pantX - ((tam_pantX * 32) / 100))
                    ultimaArribaX = tam_pantX - ((tam_pantX * 32) / 100);
            }

            if (toque_Y_actual < toque_Y_anterior) {
                ultimaArribaX = ultimaArribaX + datoarriba;
                if (ultimaArribaX < 0)
                    ultimaArribaX = 0;
            }

            datoIzq = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                // In this mode a finger moving down raises the left frog by 29 and lowers the
                // right frog by 29. The reversed branch above swaps every one of these directions.
                ultimaIzquierdaY = ultimaIzquierdaY + datoIzq;
                if (ultimaIzquierdaY < 0)
                    ultimaIzquierdaY = 0;
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaIzquierdaY = ultimaIzquierdaY - datoIzq;
                if (ultimaIzquierdaY > tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4))
                    ultimaIzquierdaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
            }


            // A downward drag lowers the right frog by 29, clamped at 1256 on 1920 px. From the
            // starting value 1256 it stays at 1256, and one upward drag takes it to 1227.
            datoDer = d - vel;
            if (toque_Y_actual > toque_Y_anterior) {
                ultimaDerechaY = ultimaDerechaY - datoDer;
                if (ultimaDerechaY > tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4))
                    ultimaDerechaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
            }
            if (toque_Y_actual < toque_Y_anterior) {
                ultimaDerechaY = ultimaDerechaY + datoDer;
                if (ultimaDerechaY < 0)
                    ultimaDerechaY = 0;
                if (ultimaDerechaY > tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4))
                    ultimaDerechaY = tam_pantY - (tam_pantY/largoBarra * 2) - (largoBarra * 4);
            }

        }

        // Stored after both branches, so the next call measures direction against this touch.
        // toque_Y_anterior starts at 0, so the first touch compares against 0.
        toque_Y_anterior = toque_Y_actual;

        return true;
    }

    /**
     * Runs when the ball reaches the top edge. A hit is posX from ultimaArribaX - 3% to
     * ultimaArribaX + 16% of the width (268 to 472 with the frog at 300 on 1080 px) and earns 10
     * points. A hit counts toward lives only for code 2, 6, 8 or 0, and a miss costs one only for
     * 2, 6 or 8. Code 9 is in neither list.
     */
    public void verificaBarraArriba() {
        if (posX >= (ultimaArribaX - (tam_pantX * 3) / 100) && posX <= (ultimaArribaX + (tam_pantX * 16) / 100)) {
            puntuacion = puntuacion + 10;
            golpe_en_barra =  posX-ultimaArribaX;
            if (ladoRanaRoja == 2 || ladoRanaRoja == 6 || ladoRanaRoja == 8 || ladoRanaRoja == 0) {
                ReproducirGolpeenRana();
                // With dosBarrasRojas, each counted hit gives 2 lives and, through the two sound
                // calls, 200 points, and golpesParaVida is left unchanged.
                if (dosBarrasRojas == true) {
                    vidas = vidas + 2;
                    ReproducirMosquitoCapturado();
                    ReproducirDobleVida();
                } else {
                    // Otherwise every fourth counted hit gives one life: from 3, this hit makes 4,
                    // adds a life and resets the counter to 0. The 50-point sound plays only if
                    // the new total is at most 9, so at 9 lives the counter still resets and the
                    // cap below takes the extra life back.
                    golpesParaVida++;
                    if (golpesParaVida == 4) {
                        vidas++;
                        golpesParaVida = 0;
                        if (vidas <= 9)
                            ReproducirVidaConseguida();
                    }
                }
            }

            // Caps lives at 9 after either branch, including the +2 one: 8 becomes 10, then 9.
            if (vidas >= 9) {
                vidas = 9;
            }

            // If posX matches the previous top check, the new step is a random 1 to 40 in a random
            // direction, so a ball landing on the same spot twice leaves at a new angle.
            if (posX == ult_X_arriba) { //si la bola no se ha movido en esta barra...
                Random contador_azar = new Random();
                int numero_al_azart = new Random().nextInt(2) + 1;

                if (numero_al_azart == 1) {
                    desviaX = contador_azar.nextInt(40) + 1;
                } else if (numero_al_azart == 2) {
                    desviaX = (contador_azar.nextInt(40) + 1) * (-1);
                }

            } else {
                // Five zones across the frog set the new step. With the frog at 300 on 1080 px:
                // 268-305 gives -12, 306-348 gives -6, 349-390 gives 0, 391-440 gives 6 and
                // 441-472 gives 12. The last zone's 19.5% bound lies past the 16% hit window, so
                // the window ends it.
                if (posX >= (ultimaArribaX - (tam_pantX * 3) / 100) && posX <= ultimaArribaX + ((tam_pantX * 1) / 100 * 58) / 100)
                    desviaX = -12;

                else if ((posX > ((tam_pantX * 1) / 100 * 58) / 100 + ultimaArribaX) && (posX <= (ultimaArribaX + (tam_pantX * 4.45)/100)))
                    desviaX = -6;

                else if ((posX > (ultimaArribaX + (tam_pantX * 4.45)/100) && posX <= (ultimaArribaX + (tam_pantX * 8.35)/100)))
                    desviaX = 0;

                else if ((posX > (ultimaArribaX + (tam_pantX * 8.35)/100) && posX <= ultimaArribaX + (tam_pantX * 13) / 100))
                    desviaX = 6;

                else if (posX > (tam_pantX * 13) / 100 + ultimaArribaX && posX <= (ultimaArribaX + (tam_pantX * 19.5)/100))
                    desviaX = 12;
            }


        } else {
            // A miss costs a life and plays the fail sound only for codes 2, 6 and 8. With code 0,
            // misses cost nothing.
            if (ladoRanaRoja == 2 || ladoRanaRoja == 6 || ladoRanaRoja == 8) {
                ReproducirFallo();
                vidas--;
            }
        }
        // Recorded on hits and misses alike, for the repeated-spot test on the next top check.
        ult_X_arriba = posX;
    }

    /**
     * Bottom-edge twin of verificaBarraArriba, worth 5 points per hit and counting for codes 1, 5,
     * 8 and 0. Here the croak plays only in the single-life branch, so a double-life hit plays
     * just the two reward sounds.
     */
    public void verificaBarraAbajo() {
        if (posX >= (ultimaAbajoX - (tam_pantX * 3) / 100) && posX <= (ultimaAbajoX + (tam_pantX * 16) / 100)) {
            puntuacion = puntuacion + 5;
            golpe_en_barra =  posX -ultimaAbajoX;
            if (ladoRanaRoja == 1 || ladoRanaRoja == 5 || ladoRanaRoja == 8 || ladoRanaRoja == 0) {
                if (dosBarrasRojas == true) {
                    vidas = vidas + 2;
                    ReproducirMosquitoCapturado();
                    ReproducirDobleVida();
                } else {
                    golpesParaVida++;
                    ReproducirGolpeenRana();
                    if (golpesParaVida == 4) {
                        vidas++;
                        golpesParaVida = 0;
                        if (vidas <= 9)
                            ReproducirVidaConseguida();
                    }
                }
            }

            if (vidas >= 9) {
                vidas = 9;
            }
            // Same repeated-spot randomisation as the top edge, keyed on ult_X_abajo.
            if (posX == ult_X_abajo) { //si la bola no se ha movido en esta barra...
                Random contador_azar = new Random();
                int numero_al_azart = new Random().nextInt(2) + 1;

                if (numero_al_azart == 1) {
                    desviaX = contador_azar.nextInt(40) + 1;
                } else if (numero_al_azart == 2) {
                    desviaX = (contador_azar.nextInt(40) + 1) * (-1);
                }

            } else {
                // The bounds use 4.4% and 8.3%, and the last zone ends at 16%. With the frog at
                // 300 on 1080 px: 268-305 gives -12, 306-347 gives -6, 348-389 gives 0, 390-440
                // gives 6 and 441-472 gives 12.
                if (posX >= (ultimaAbajoX - (tam_pantX * 3) / 100) && posX <= ultimaAbajoX + ((tam_pantX * 1) / 100 * 58) / 100)
                    desviaX = -12;
                else if ((posX > ((tam_pantX * 1) / 100 * 58) / 100 + ultimaAbajoX) && (posX <= (ultimaAbajoX + (tam_pantX * 4.4)/100)))
                    desviaX = -6;
                else if ((posX > (ultimaAbajoX + (tam_pantX * 4.4)/100) && posX <= (ultimaAbajoX + (tam_pantX * 8.3)/100)))
                    desviaX = 0;
                else if ((posX > (ultimaAbajoX + (tam_pantX * 8.3)/100) && posX <= ultimaAbajoX + (tam_pantX * 13) / 100))
                    desviaX = 6;
                else if (posX > (tam_pantX * 13) / 100 + ultimaAbajoX && posX <= (ultimaAbajoX + (tam_pantX * 16)/100))
                    desviaX = 12;
            }


        } else {
            // A miss costs a life only for codes 1, 5 and 8.
            if (ladoRanaRoja == 1 || ladoRanaRoja == 5 || ladoRanaRoja == 8) {
                ReproducirFallo();
                vidas--;
            }
        }
        ult_X_abajo = posX;
    }

    /**
     * Runs when the ball is clamped to the right limit. The hit window is posY from ultimaDerechaY
     * - 1.56% to ultimaDerechaY + 14.8% of the width, a y range sized from tam_pantX like the
     * frog's length; with the frog at 1000 on 1080 px that is 984 to 1159. A hit earns 15 points
     * and counts for codes 4, 6, 7 and 0.
     */
    public void verificaBarraDerecha() {
        if (posY >= (ultimaDerechaY - (tam_pantX * 1.56)/100) && posY <= (ultimaDerechaY + (tam_pantX * 14.8)/100) ) {
            puntuacion = puntuacion + 15;
            golpe_en_barra =  posY-ultimaDerechaY;
            if (ladoRanaRoja == 4 || ladoRanaRoja == 7 || ladoRanaRoja == 6 || ladoRanaRoja == 0) {
                if (dosBarrasRojas == true) {
                    vidas = vidas + 2;
                    ReproducirMosquitoCapturado();
                    ReproducirDobleVida();
                } else {
                    golpesParaVida++;
                    ReproducirGolpeenRana();
                    if (golpesParaVida == 4) {
                        vidas++;
                        golpesParaVida = 0;
                        if (vidas <= 9 )
                            ReproducirVidaConseguida();
                    }

                }
            }
            if (vidas >= 9) {

                vidas = 9;
            }
            // A repeated posY gives a fixed -25. Otherwise, with the frog at 1000 on 1080 px:
            // 984-1007 gives -13 and up, 1008-1048 gives -9 and up, 1049-1090 gives -3 with
            // direction kept, 1091-1140 gives -9 and down, and 1141-1159 gives -13 and down. The
            // first zone's fixed 7.5 bound overlaps the next zone's start, and the earlier test
            // wins.
            if (posY == ult_Y_der)
                desviaX = -25;


            else if ((posY >= (ultimaDerechaY - (tam_pantX * 1.95)/100) && posY <= (ultimaDerechaY + 7.5))){
                desviaX = -13;
                pelota_sube = true;
            }
            else if ((posY > ((tam_pantX * 1) / 100 * 58) / 100 + ultimaDerechaY && posY <= (ultimaDerechaY + (tam_pantX * 4.45)/100)) ){
                desviaX = -9;
                pelota_sube = true;
            }
            else if ((posY > (ultimaDerechaY + (tam_pantX * 4.45)/100) && posY <= (ultimaDerechaY + (tam_pantX * 8.35)/100)))
                desviaX = -3;

            else if ((posY > (ultimaDerechaY + (tam_pantX * 8.35)/100) && posY <= (ultimaDerechaY + (tam_pantX * 13) / 100))) {
                desviaX = -9;
                pelota_sube = false;
            }else if (posY > (ultimaDerechaY + (tam_pantX * 13) / 100) && posY <= (ultimaDerechaY + (tam_pantX * 16) / 100)) {
                desviaX = -13;
                pelota_sube = false;
            }


        } else {
            // A miss costs a life only for codes 4, 6 and 7. The mirror below then flips 9, 13 and
            // 3 to their negatives and turns any other step, such as 6 or 12 from the top and
            // bottom edges, into -25, so a miss always sends the ball left.
            if (ladoRanaRoja == 4 || ladoRanaRoja == 7 || ladoRanaRoja == 6) {
                vidas--;
                ReproducirFallo();
            }

            // la bola rebota hacia la izquierda
            if (desviaX == 9)
                desviaX = -9;
            else if (desviaX == 13)
                desviaX = -13;
            else if (desviaX == 3)
                desviaX = -3;
            else
                desviaX = -25;
        }
        ult_Y_der = posY;
    }

    /**
     * Left-edge twin of verificaBarraDerecha with positive steps and a wider window, -1.95% to
     * +16% of the width (979 to 1172 with the frog at 1000 on 1080 px). Codes 3, 5, 7 and 0 count
     * hits. On a miss, -13, -9 and -3 flip to 13, 9 and 3 and any other step becomes 25 before the
     * life check, so a miss always sends the ball right.
     */
    public void verificaBarraIzquierda() {
        if (posY >= (ultimaIzquierdaY-(tam_pantX*1.95)/100) && posY <= (ultimaIzquierdaY + (tam_pantX*16)/100) ) {
            puntuacion = puntuacion + 15;
            // On a hit, nudges the ball one pixel off the left limit; desviaX is then set positive
            // below.
            posX = posX + 1;
            if (ladoRanaRoja == 3 || ladoRanaRoja == 5 || ladoRanaRoja == 7 || ladoRanaRoja == 0) {
                if (dosBarrasRojas == true) {
                    vidas = vidas + 2;
                    ReproducirMosquitoCapturado();
                    ReproducirDobleVida();
                } else {
                    golpesParaVida++;
                    ReproducirGolpeenRana();
                    if (golpesParaVida == 4) {
                        vidas++;
                        golpesParaVida = 0;
                        if (vidas <= 9 )
                            ReproducirVidaConseguida();
                    }

                }
            }
            if (vidas >= 9) {
                vidas = 9;
            }

            golpe_en_barra =  posY -ultimaIzquierdaY;
            // A repeated posY gives a random rightward step of 1 to 40, never a leftward one.
            if (posY == ult_Y_izq) { //si la bola no se ha movido en esta barra...

                desviaX = new Random().nextInt(40) + 1;

            } else {
                // With the frog at 1000 on 1080 px: 979-1005 gives 13 and up, 1006-1048 gives 9
                // and up, 1049-1090 gives 3 with direction kept, 1091-1140 gives 9 and down, and
                // 1141-1172 gives 13 and down.
                if (posY >= (ultimaIzquierdaY-(tam_pantX*1.95)/100) && posY <= ultimaIzquierdaY + ((tam_pantX * 1) / 100 * 58) / 100) {
                    desviaX = 13;
                    pelota_sube = true;
                }else if ((posY > ((tam_pantX * 1) / 100 * 58) / 100 + ultimaIzquierdaY && posY <= (ultimaIzquierdaY + (tam_pantX * 4.45)/100)) ) {
                    desviaX = 9;
                    pelota_sube = true;
                }else if ((posY > (ultimaIzquierdaY + (tam_pantX * 4.45)/100) && posY <= (ultimaIzquierdaY + (tam_pantX * 8.35)/100)))
                    desviaX = 3;
                else if ((posY > (ultimaIzquierdaY + (tam_pantX * 8.35)/100) && posY <= ultimaIzquierdaY + (tam_pantX * 13) / 100)) {
                    desviaX = 9;
                    pelota_sube = false;
                }else if (posY > (tam_pantX * 13) / 100 + ultimaIzquierdaY && posY <= ultimaIzquierdaY + (tam_pantX * 16) / 100) {
                    desviaX = 13;
                    pelota_sube = false;
                }


            }
        } else {
            // la bola rebota hacia la derecha
            if (desviaX == -13)
                desviaX = 13;
                else if (desviaX == -9)
                    desviaX = 9;
                    else if (desviaX == -3)
                        desviaX = 3;
                        else
                            desviaX = 25;


            // A miss costs a life only for codes 3, 5 and 7.
            if (ladoRanaRoja == 3 || ladoRanaRoja == 5 || ladoRanaRoja == 7) {
                ReproducirFallo();
                vidas--;
            }

        }

        // Stored on hits and misses alike, for the repeated-spot test on the next left check.
        ult_Y_izq = posY;
    }

    /**
     * Advances the ball one step. The downward and upward blocks are separate ifs, so when the
     * downward block sets pelota_sube, either at the bottom or on an item hit, the upward block
     * runs in the same call. From posY 1740 with velY 20 and desviaY 0, the ball goes to 1760, the
     * bottom frog is checked, and it steps back to 1740, with posX moved by desviaX twice.
     */
    public boolean movimientoBola() {
        // This is the only true result, returned once lives reach 0 unless
        // partidaContinua_sin_Acabar is set. With that flag set, the ball keeps moving at 0 lives.
        // findePartida is set in both cases.
        if (vidas <= 0) {
            vidas = 0;
            findePartida = true;
            if (partidaContinua_sin_Acabar == false)
                return true;
        }
        if (pelota_sube == false) {
            // The step runs only above the bottom limit. A step that passes 1750 is not pulled
            // back, and the bottom frog is checked on the step that reaches or crosses it.
            if (posY < bola_en_lineaAbajo) {
                posY = posY + velY;
                posX = posX + desviaX;
                posY = posY + desviaY;

                if (posY >= bola_en_lineaAbajo) {
                    verificaBarraAbajo();

                }
            }
            // posX is clamped to the limit before each side check, so verificaBarraDerecha and
            // verificaBarraIzquierda always see posX at 875 or 0 on 1080 px and judge the hit by
            // posY alone.
            if (posX >= bola_en_lineaDerecha) {
                posX = bola_en_lineaDerecha;
                verificaBarraDerecha();
            }
            if (posX <= bola_en_lineaIzquierda) {
                posX = bola_en_lineaIzquierda;
                verificaBarraIzquierda();

            }

            // Every item uses the same test: the point (posX + 9.8% of anchoBarra, posY + 107.8%
            // of anchoBarra) must fall 19.6% to 215.6% across and 166.6% to 254.9% down from the
            // item's corner. With anchoBarra 43 and the item at (400, 600), posX 405 to 488 with
            // posY 626 to 663 hits.
            if (premio_en_pantalla == true && mosquitoGolpeado == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= premioX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= premioX + ((anchoBarra * 215.6) / 100))
                    if (
                            posY + ((anchoBarra * 107.8) / 100) >= premioY + ((anchoBarra * 166.6) / 100)
                                    && posY + ((anchoBarra * 107.8) / 100) <= premioY + ((anchoBarra * 254.9) / 100))
                    {
                        // Catching the premio item adds a life capped at 9, adds 50 points through
                        // the sound call, hides the item and sends the ball back up.
                        vidas++;
                        mosquitoGolpeado = true;

                        if (mosquitoGolpeado == true)
                            pelota_sube = true;

                        ReproducirMosquitoCapturado();
                        premio_en_pantalla = false;

                        if (vidas >= 9) {
                            vidas = 9;
                        }

                    }
            }


            if (canina_en_pantalla == true && caninaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= caninaX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= caninaX + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= caninaY + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= caninaY + ((anchoBarra * 254.9) / 100)) {
                        // The canina item takes a life and 50 points and sends the ball back up.
                        // Lives are not floored here; the check at the top of the next call
                        // handles a drop to 0 or below.
                        vidas--;
                        caninaGolpeada = true;

                        if (caninaGolpeada == true)
                            pelota_sube = true;

                        ReproducirOhNo();
                        canina_en_pantalla = false;

                    }
            }

            // A bomb hit clears the bomb, lifebuoy and cambioSentido flags. Each of those three
            // hits clears the other two flags in the same way, so at most one of them takes effect
            // per call.
            if (bomba_en_pantalla == true && bombaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= bombaX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= bombaX + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= bombaY + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= bombaY + ((anchoBarra * 254.9) / 100)) {
                        bombaGolpeada = true;

                        if (bombaGolpeada == true) {
                            ReproducirBomba();
                            // Gestion.cuentaDosRojas starts at 15, and onDraw prints it beside the
                            // bomb icon.
                            Gestion.cuentaDosRojas = tiempoBomba_en_pantalla;
                            bomba_en_pantalla = false;
                            salvavidas_en_pantalla = false;
                            cambioSentido_en_pantalla = false;
                            dosBarrasRojas = true;
                            ladoGuardado = ladoRanaRoja;
                            // nextInt(4) + 5 gives 5, 6, 7 or 8, a two-frog code, never 9.
                            ladoRanaRoja = new Random().nextInt(4) + 5;
                            pelota_sube = true;
                            // Gestion.temporizador6 and Gestion.temporizador14 must be non-null by
                            // the time the ball can hit the bomb, because both are dereferenced
                            // here.
                            Gestion.temporizador6.removeCallbacks(Gestion.elhiloLado);
                            Gestion.temporizador14.postDelayed(Gestion.elhiloCuentaAtrasDosRojas, 1);
                        }


                    }
            }

            // The cambioSentido item sets sentidoBarras_AlReves, which swaps every frog direction
            // in toque, and puts a literal 20 into Gestion.cuentaCambioSentido. It does not touch
            // ladoRanaRoja or ladoGuardado.
            if (cambioSentido_en_pantalla == true && cajaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= cambioSentido_X + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= cambioSentido_X + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= cambioSentido_Y + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= cambioSentido_Y + ((anchoBarra * 254.9) / 100)) {
                        cajaGolpeada = true;

                        if (cajaGolpeada == true) {
                            ReproducirMuelle();
                            cambioSentido_en_pantalla = false;
                            bomba_en_pantalla = false;
                            salvavidas_en_pantalla = false;
                            pelota_sube = true;
                            Gestion.cuentaCambioSentido = 20;
                            sentidoBarras_AlReves = true;
                            Gestion.temporizador9.postDelayed(Gestion.elhiloCuentaAtrasCambioSentido, 1);
                        }
                    }
            }

            if (salvavidas_en_pantalla == true && salvavidasGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= salvavidas_X + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= salvavidas_X + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= salvavidas_Y + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= salvavidas_Y + ((anchoBarra * 254.9) / 100)) {
                        salvavidasGolpeada = true;

                        if (salvavidasGolpeada == true) {
                            // The lifebuoy saves the old code in ladoGuardado and sets
                            // ladoRanaRoja to 0, so every edge counts hits and no miss costs a
                            // life. Gestion.cuentaTodasVerdes starts at 20.
                            Gestion.cuentaTodasVerdes = tiempoSalvavidas_en_pantalla;
                            ReproducirBien();
                            salvavidas_en_pantalla = false;
                            bomba_en_pantalla = false;
                            cambioSentido_en_pantalla = false;
                            todasBarrasVerdes = true;
                            ladoGuardado = ladoRanaRoja;
                            ladoRanaRoja = 0;
                            pelota_sube = true;
                            Gestion.temporizador6.removeCallbacks(Gestion.elhiloLado);
                            Gestion.temporizador13.postDelayed(Gestion.elhiloCuentaAtrasTodasVerdes, 1);
                        }


                    }
            }


            // al llegar abajo la bola empieza a subir
            if (posY >= bola_en_lineaAbajo) {
                // Reaching the bottom limit flips the direction even without a frog hit, and the
                // upward block below then runs in this same call.
                pelota_sube = true;
            }

        }

        // Upward block. Here item hits send the ball down, the mirror of the block above.
        if (pelota_sube == true) {
            if (posY > 0) {
                posY = posY - velY;
                posX = posX + desviaX;
                posY = posY + desviaY;

                pelota_sube = true;

                // Uses exact equality, so the top frog is checked only when a step lands exactly
                // on 0, as from posY 40 with velY 20 and desviaY 0 after two steps. A step that
                // ends below 0 skips this check and is clamped at the end of this block.
                if (posY == bola_en_lineaArriba) {
                    verificaBarraArriba();

                }
            }
            // Side edges are checked again in this block, so a rising ball still bounces off the
            // left and right frogs.
            if (posX >= bola_en_lineaDerecha) {
                posX = bola_en_lineaDerecha;
                verificaBarraDerecha();
            }
            if (posX <= bola_en_lineaIzquierda) {

                posX = bola_en_lineaIzquierda;
                verificaBarraIzquierda();
            }

            // The same five item tests as above run in another order (premio, canina,
            // cambioSentido, lifebuoy, bomb). Each sets pelota_sube to false, so a hit while
            // rising turns the ball down.
            if (premio_en_pantalla == true && mosquitoGolpeado == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= premioX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= premioX + ((anchoBarra * 215.6) / 100))
                    if (
                            posY + ((anchoBarra * 107.8) / 100) >= premioY + ((anchoBarra * 166.6) / 100) &&
                                    posY + ((anchoBarra * 107.8) / 100) <= premioY + ((anchoBarra * 254.9) / 100))
                    {

                        vidas++;
                        mosquitoGolpeado = true;

                        if (mosquitoGolpeado == true)
                            pelota_sube = false;

                        ReproducirMosquitoCapturado();
                        premio_en_pantalla = false;

                        if (vidas >= 9) {
                            vidas = 9;
                        }

                    }
            }

            if (canina_en_pantalla == true && caninaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= caninaX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= caninaX + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= caninaY + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= caninaY + ((anchoBarra * 254.9) / 100)) {
                        vidas--;
                        caninaGolpeada = true;
                        canina_en_pantalla = false;
                        if (caninaGolpeada == true)
                            pelota_sube = false;

                        ReproducirOhNo();


                    }
            }

            if (cambioSentido_en_pantalla == true && cajaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= cambioSentido_X + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= cambioSentido_X + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= cambioSentido_Y + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= cambioSentido_Y + ((anchoBarra * 254.9) / 100)) {
                        cajaGolpeada = true;

                        if (cajaGolpeada == true) {
                            ReproducirMuelle();
                            cambioSentido_en_pantalla = false;
                            bomba_en_pantalla = false;
                            salvavidas_en_pantalla = false;
                            pelota_sube = false;
                            Gestion.cuentaCambioSentido = 20;
                            sentidoBarras_AlReves = true;
                            Gestion.temporizador9.postDelayed(Gestion.elhiloCuentaAtrasCambioSentido, 1);
                        }
                    }
            }

            if (salvavidas_en_pantalla == true && salvavidasGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= salvavidas_X + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= salvavidas_X + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= salvavidas_Y + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= salvavidas_Y + ((anchoBarra * 254.9) / 100)) {
                        salvavidasGolpeada = true;

                        if (salvavidasGolpeada == true) {
                            ReproducirBien();
                            Gestion.cuentaTodasVerdes = tiempoSalvavidas_en_pantalla;
                            Gestion.temporizador6.removeCallbacks(Gestion.elhiloLado);
                            Gestion.temporizador13.postDelayed(Gestion.elhiloCuentaAtrasTodasVerdes, 1);
                            todasBarrasVerdes = true;
                            salvavidas_en_pantalla = false;
                            bomba_en_pantalla = false;
                            cambioSentido_en_pantalla = false;
                            ladoGuardado = ladoRanaRoja;
                            ladoRanaRoja = 0;
                            pelota_sube = false;
                        }
                    }
            }


            if (bomba_en_pantalla == true && bombaGolpeada == false) {
                if (
                        posX + ((anchoBarra * 9.8) / 100) >= bombaX + ((anchoBarra * 19.6) / 100) &&
                                posX + ((anchoBarra * 9.8) / 100) <= bombaX + ((anchoBarra * 215.6) / 100))
                    if (posY + ((anchoBarra * 107.8) / 100) >= bombaY + ((anchoBarra * 166.6) / 100) &&
                            posY + ((anchoBarra * 107.8) / 100) <= bombaY + ((anchoBarra * 254.9) / 100)) {
                        bombaGolpeada = true;

                        if (bombaGolpeada == true) {
                            Gestion.cuentaDosRojas = tiempoBomba_en_pantalla;
                            ReproducirBomba();
                            dosBarrasRojas = true;
                            bomba_en_pantalla = false;
                            cambioSentido_en_pantalla = false;
                            salvavidas_en_pantalla = false;
                            ladoGuardado = ladoRanaRoja;
                            ladoRanaRoja = new Random().nextInt(4) + 5;
                            pelota_sube = false;
                            Gestion.temporizador6.removeCallbacks(Gestion.elhiloLado);
                            Gestion.temporizador14.postDelayed(Gestion.elhiloCuentaAtrasDosRojas, 1);
                        }


                    }
            }

            // Clamps the ball to the top limit and turns it down. This runs after the item tests,
            // so a hit above may already have set pelota_sube to false.
            if (posY <= bola_en_lineaArriba) {
                posY = bola_en_lineaArriba;
                pelota_sube = false;
            }


        }

        // false means play goes on, whether the ball moved down, up or both in this call.
        return false;
    }

    /**
     * Paints one frame in layers, with later layers covering earlier ones: background and panel,
     * ball, items, border and red-edge markers, frogs, HUD, mode icons, countdown, then the
     * game-over screen. Items, frogs and icons are fetched again on each draw, and most are
     * rescaled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(fondo, 0, 0, null);
        // The panel image fills the right 15%, starting at x 918 on 1080 px, beside the 918 px
        // background.
        canvas.drawBitmap(fondo_dedos, tam_pantX - ((tam_pantX * 15) / 100), 0, null);
        canvas.drawBitmap(pelota, posX, posY, null);
        // Five asset fonts are loaded on each draw. Two of the calls keep no result, and the other
        // three set text styles below.
        AssetManager assetManager = getContext().getAssets();
        Typeface.createFromAsset(assetManager, "8Pin Matrix.ttf");
        Typeface myCustomFont1 = Typeface.createFromAsset(assetManager, "Agent Red.ttf");
        Typeface.createFromAsset(assetManager, "Alien Encounters Italic.ttf");
        Typeface myCustomFont3 = Typeface.createFromAsset(assetManager, "Padaloma.ttf");
        Typeface myCustomFont4 = Typeface.createFromAsset(assetManager, "BadDogSCapsSSK Bold.ttf");

        // The lifebuoy is drawn only until it is hit, and parpadeoLado picks one of its two
        // images.
        if (salvavidas_en_pantalla == true && salvavidasGolpeada == false) {
            if (parpadeoLado == true) {
                objetosalvavidas = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.salva2_r_87);
            } else
                objetosalvavidas = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.salva2_r_87_color);

            obj_salvavidas = objetosalvavidas.getBitmap();
            obj_salvavidas = Bitmap.createScaledBitmap(obj_salvavidas, tamPremio, tamPremio, false);


            canvas.drawBitmap(obj_salvavidas, salvavidas_X, salvavidas_Y, null);
        }

        // premio, cambioSentido and canina are drawn whenever their flag is set, each alternating
        // between two images with parpadeoLado.
        if (premio_en_pantalla == true) {
            if (parpadeoLado == true) {
                premio = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.mosquito_cruzroja_r);
            } else
                premio = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.mosquito_cruzroja_r_alas);

            objetoPremio = premio.getBitmap();
            objetoPremio = Bitmap.createScaledBitmap(objetoPremio, tamPremio, tamPremio, false);
            canvas.drawBitmap(objetoPremio, premioX, premioY, null);

        }

        if (cambioSentido_en_pantalla == true) {
            if (parpadeoLado == true) {
                cambioSent = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.plantanegra_r);
            } else
                cambioSent = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.plantanegra_r_roja);

            objeto_cambioSentido = cambioSent.getBitmap();
            objeto_cambioSentido = Bitmap.createScaledBitmap(objeto_cambioSentido, tamPremio, tamPremio, false);
            canvas.drawBitmap(objeto_cambioSentido, cambioSentido_X, cambioSentido_Y, null);

        }


        if (canina_en_pantalla == true) {
            if (parpadeoLado == true)
                canina = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.canina);
            else
                canina = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.canina_amarilla);

            obj_canina = canina.getBitmap();
            obj_canina = Bitmap.createScaledBitmap(obj_canina, tamPremio, tamPremio, false);

            canvas.drawBitmap(obj_canina, caninaX, caninaY, null);
        }

        // The bomb is not drawn while ladoRanaRoja is 0, even with bomba_en_pantalla set.
        // movimientoBola's bomb test reads only the two bomb flags, so it still hit-tests the bomb
        // in that state.
        if (bomba_en_pantalla == true && ladoRanaRoja!=0) {
            if (parpadeoLado == true)
                bomba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bomba_r);
            else
                bomba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bomba_r_chispa2);

            obj_bomba = bomba.getBitmap();
            obj_bomba = Bitmap.createScaledBitmap(obj_bomba, tamPremio, tamPremio, false);

            canvas.drawBitmap(obj_bomba, bombaX, bombaY, null);
        }

        // The score is floored at 0 here, once per frame, so a -50 from ReproducirOhNo never shows
        // as a negative number.
        if (puntuacion <= 0)
            puntuacion = 0;

        Paint copia_Color = new Paint();

        copia_Color.setColor(Color.rgb(71, 146, 31));
        // Stroke width is 60% of anchoBarra, 25 px on 1080 px. The four lines frame the play area:
        // top at y 0, bottom at y 1786, left at x 0 and right at x 918 on 1080x1920.
        copia_Color.setStrokeWidth(((anchoBarra * 60) / 100));

        canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
        canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
        canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
        canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

        // Each ladoRanaRoja code picks the red image for the frogs it names and violet for the
        // rest. For a code outside 0 to 9 no branch runs, and the drawables from the previous
        // frame, or from the constructor on the first frame, are reused.
        if (ladoRanaRoja == 0) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);

            // Code 0 redraws all four edges, alternating between the base green and Color.GREEN.
            if (parpadeoLado == true) {
                copia_Color.setColor(Color.rgb(71, 146, 31));
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.GREEN);
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

            }
        } else if (ladoRanaRoja == 1) {
            // Codes 1 to 9 overdraw only the named edges, red or white by parpadeoLado, on top of
            // the green frame drawn above.
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_roja_lunares2);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //Abajo
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        } else if (ladoRanaRoja == 2) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_roja_lunares2);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);


            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //Arriba
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);

            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
            }
        } else if (ladoRanaRoja == 3) {

            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_roja_lunares2);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //izq
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        } else if (ladoRanaRoja == 4) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_roja_lunares2);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);


            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //der
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        } else if (ladoRanaRoja == 5) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_roja_lunares2);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_roja_lunares2);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //izq y abajo
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        } else if (ladoRanaRoja == 6) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_roja_lunares2);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_roja_lunares2);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //der y arriba
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        } else if (ladoRanaRoja == 8) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_violeta);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_violeta);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_roja_lunares2);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_roja_lunares2);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //arriba y abajo
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
            }
        } else if (ladoRanaRoja == 7) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_roja_lunares2);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_roja_lunares2);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_violeta);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_violeta);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //der y izq
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);

            }
        } else if (ladoRanaRoja == 9) {
            dibujo_v1 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_izq_roja_lunares2);
            dibujo_vd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_derecha_roja_lunares2);
            dibujo_harriba = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_arriba_roja_lunares2);
            dibujo_habajo = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rana_abajo_roja_lunares2);

            if (parpadeoLado == true) {
                copia_Color.setColor(Color.RED); //todas
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);


            } else if (parpadeoLado == false) {
                copia_Color.setColor(Color.WHITE);
                canvas.drawLine(0, tam_pantY - ((tam_pantY * 7) / 100), tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(0, 0, tam_pantX - ((tam_pantX * 15) / 100), 0, copia_Color);
                canvas.drawLine(0, 0, 0, tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
                canvas.drawLine(tam_pantX - ((tam_pantX * 15) / 100), 0, tam_pantX - ((tam_pantX * 15) / 100), tam_pantY - ((tam_pantY * 7) / 100), copia_Color);
            }
        }


        // Rescaled every frame to 43 x 180 for the side frogs and 180 x 43 for the top and bottom
        // frogs on 1080 px, the same sizes as in the constructor.
        barraVizq = dibujo_v1.getBitmap();
        barraVderecha = dibujo_vd.getBitmap();
        barraAbajo = dibujo_habajo.getBitmap();
        barraArriba = dibujo_harriba.getBitmap();

        barraVizq = Bitmap.createScaledBitmap(barraVizq, anchoBarra, tam_pantX / largoBarra, false);
        barraVderecha = Bitmap.createScaledBitmap(barraVderecha, anchoBarra, tam_pantX / largoBarra, false);
        barraArriba = Bitmap.createScaledBitmap(barraArriba, tam_pantX / largoBarra, anchoBarra, false);
        barraAbajo = Bitmap.createScaledBitmap(barraAbajo, tam_pantX / largoBarra, anchoBarra, false);

        // Side frogs sit at fixed x (0 and 875) and move in y; the top and bottom frogs sit at
        // fixed y (0 and 1743) and move in x. The ultima* values set by toque are therefore each
        // frog's only moving coordinate.
        canvas.drawBitmap(barraVizq, posBizqX, ultimaIzquierdaY, null);
        canvas.drawBitmap(barraVderecha, posBderechaX, ultimaDerechaY, null);
        canvas.drawBitmap(barraArriba, ultimaArribaX, posBarribaY, null);
        canvas.drawBitmap(barraAbajo, ultimaAbajoX, posBbajoY, null);

        // Text paint; its size starts at anchoBarra, 43 px on 1080 px.
        Paint paint = new Paint();
        paint.setColor(Color.rgb(110, 41, 4));

        paint.setStrokeWidth(15.0f);
        float font_size = anchoBarra;
        paint.setTextSize(font_size);
        paint.setFakeBoldText(true);

        paint.setTypeface(myCustomFont1);
        // Mode 1 draws the score at (951, 153) on 1080x1920. Mode 0 draws the lives text at half
        // size, 21 px, from x 929.
        if (muestraVidasPuntos == 1)
            canvas.drawText("" + puntuacion, tam_pantX - ((tam_pantX * 12) / 100), (tam_pantY * 8) / 100, paint);
        else if (muestraVidasPuntos == 0) {
            paint.setTextSize(anchoBarra / 2);
            String s = "lives: " + vidas;
            canvas.drawText(s, tam_pantX - ((tam_pantX * 14) / 100), (tam_pantY * 8) / 100, paint);
        } else if (muestraVidasPuntos == 2) {
            // Mode 2 draws the score in red at 25 px and a heart image chosen by vidas from 0 to
            // 9, with 1 life blinking between two images. Outside 0 to 9 the previous heart is
            // reused. The image is drawn at its own size at (994, 192), not at tamañoCorazon.
            paint.setColor(Color.RED);
            paint.setTextSize(((anchoBarra * 60) / 100));
            canvas.drawText("" + puntuacion, tam_pantX - ((tam_pantX * 14) / 100), (tam_pantY * 8) / 100, paint);
            if (vidas == 0) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_0);
            } else if (vidas == 1) {
                if (parpadeoLado == true)
                    corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_1_rojo);
                else if (parpadeoLado == false)
                    corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_1_azul);
            } else if (vidas == 2) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_2);
            } else if (vidas == 3) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_3);
            } else if (vidas == 4) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_4);
            } else if (vidas == 5) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_5);
            } else if (vidas == 6) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_6);
            } else if (vidas == 7) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_7);
            } else if (vidas == 8) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_8);
            } else if (vidas == 9) {
                corazonVid = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.corazon_9);
            }


            obj_corazonVidas = corazonVid.getBitmap();

            canvas.drawBitmap(obj_corazonVidas, tam_pantX - ((tam_pantX * 8) / 100), (tam_pantY * 10) / 100, null);
        }

        // The three mode indicators share one spot, (897, 768) on 1080x1920, so when several modes
        // are active the last one drawn covers the others. Their counters sit at different
        // heights: 806, 979 and 1056.
        if (sentidoBarras_AlReves == true) {
            // The objetoSeñaldoble fields are reused for whichever mode icon is being drawn, so
            // after a frame they hold the images of the last active mode.
            objetoSeñaldoble = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.doblesentido_50);
            objetoSeñaldoble2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.doblesentido_50_rojo);

            obj_doblesentido = objetoSeñaldoble.getBitmap();
            obj_doblesentido = Bitmap.createScaledBitmap(obj_doblesentido, tamañoCorazon, tamañoCorazon, false);

            obj_doblesentido2 = objetoSeñaldoble2.getBitmap();
            obj_doblesentido2 = Bitmap.createScaledBitmap(obj_doblesentido2, tamañoCorazon, tamañoCorazon, false);

            if (parpadeoLado == true)
                canvas.drawBitmap(obj_doblesentido, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);
            else if (parpadeoLado == false)
                canvas.drawBitmap(obj_doblesentido2, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);

            paint.setColor(Color.RED);
            paint.setTypeface(myCustomFont3);
            paint.setTextSize(((anchoBarra * 70) / 100));
            canvas.drawText("" + Gestion.cuentaCambioSentido, tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 42) / 100, paint);
        }

        if (todasBarrasVerdes == true) {
            objetoSeñaldoble = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.salva2_r_87);
            objetoSeñaldoble2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.salva2_r_87_color);

            obj_doblesentido = objetoSeñaldoble.getBitmap();
            obj_doblesentido = Bitmap.createScaledBitmap(obj_doblesentido, tamañoCorazon, tamañoCorazon, false);

            obj_doblesentido2 = objetoSeñaldoble2.getBitmap();
            obj_doblesentido2 = Bitmap.createScaledBitmap(obj_doblesentido2, tamañoCorazon, tamañoCorazon, false);

            if (parpadeoLado == true)
                canvas.drawBitmap(obj_doblesentido, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);
            else if (parpadeoLado == false)
                canvas.drawBitmap(obj_doblesentido2, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);

            paint.setColor(Color.BLUE);
            paint.setTypeface(myCustomFont3);
            paint.setTextSize(((anchoBarra * 60) / 100));
            // Two-digit counts start at x 929 instead of 940 on 1080 px, shifting them 11 px left.
            if (Gestion.cuentaTodasVerdes >= 10)
                canvas.drawText("" + Gestion.cuentaTodasVerdes, tam_pantX - ((tam_pantX * 14) / 100), (tam_pantY * 51) / 100, paint);
            else
                canvas.drawText("" + Gestion.cuentaTodasVerdes, tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 51) / 100, paint);
        }




        if (dosBarrasRojas == true) {

            objetoSeñaldoble = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bomba_r);
            objetoSeñaldoble2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bomba_r_chispa2);

            obj_doblesentido = objetoSeñaldoble.getBitmap();
            obj_doblesentido = Bitmap.createScaledBitmap(obj_doblesentido, tamañoCorazon, tamañoCorazon, false);

            obj_doblesentido2 = objetoSeñaldoble2.getBitmap();
            obj_doblesentido2 = Bitmap.createScaledBitmap(obj_doblesentido2, tamañoCorazon, tamañoCorazon, false);

            if (parpadeoLado == true)
                canvas.drawBitmap(obj_doblesentido, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);
            else if (parpadeoLado == false)
                canvas.drawBitmap(obj_doblesentido2, tam_pantX - ((tam_pantX * 17) / 100), (tam_pantY * 40) / 100, null);

            paint.setColor(Color.WHITE);
            paint.setTypeface(myCustomFont3);
            paint.setTextSize(((anchoBarra * 70) / 100));
            canvas.drawText("" + Gestion.cuentaDosRojas, tam_pantX - ((tam_pantX * 14) / 100), (tam_pantY * 55) / 100, paint);
        }



        // Text colour for the hit counter: it blinks between red and blue at 1 life and is blue
        // otherwise.
        if (vidas == 1) {
            if (parpadeoLado == true)
                paint.setColor(Color.RED);
            else if (parpadeoLado == false)
                paint.setColor(Color.BLUE);
        } else
            paint.setColor(Color.BLUE);


        paint.setTypeface(myCustomFont3);
        paint.setTextSize(((anchoBarra * 70) / 100));

        // Shows golpesParaVida as one star per counted hit toward the next life, at (940, 307).
        // The counter resets to 0 on its fourth hit, so at most three stars appear, and any value
        // outside 0 to 3 draws nothing.
        if (golpesParaVida == 0)
            canvas.drawText("---", tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 16) / 100, paint);
        else
        if (golpesParaVida == 1)
            canvas.drawText("*--", tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 16) / 100, paint);
        else
            if (golpesParaVida == 2)
                canvas.drawText("**-", tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 16) / 100, paint);
            else
                if (golpesParaVida == 3)
                    canvas.drawText("***", tam_pantX - ((tam_pantX * 13) / 100), (tam_pantY * 16) / 100, paint);


        paint.setFakeBoldText(true);
        paint.setColor(Color.RED);
        paint.setTypeface(myCustomFont4);
        paint.setTextSize(((anchoBarra * 70) / 100));
        // The second setTextSize wins: countdown and game-over text are 300% of anchoBarra, 129 px
        // on 1080 px.
        paint.setTextSize(((anchoBarra * 300) / 100));


        // Shows cuentaAtras while it is above 0, then a go message chosen by
        // TableroJuego.getIdioma(), for as long as muestraCuentaAtras stays set. This class never
        // changes either value.
        if (muestraCuentaAtras == true) {
            if (cuentaAtras > 0) {
                String s = "" + cuentaAtras;
                canvas.drawText(s, tam_pantX - ((tam_pantX * 60) / 100), (tam_pantY * 60) / 100, paint);
            }else
            if (cuentaAtras <= 0) {
                if(TableroJuego.getIdioma().equals("es"))
                canvas.drawText("Vamos !", tam_pantX - ((tam_pantX * 75) / 100), (tam_pantY * 60) / 100, paint);
                else
                canvas.drawText("Go !", tam_pantX - ((tam_pantX * 70) / 100), (tam_pantY * 60) / 100, paint);
            }

        }


        // Shown only when lives ran out and continuing is off, the same case in which
        // movimientoBola returns true.
        if (findePartida == true && partidaContinua_sin_Acabar == false) {
            ReproducirFinPartida();

            paint.setTypeface(myCustomFont4);
            paint.setColor(Color.YELLOW);

            paint.setTextSize(((anchoBarra * 300) / 100));
            // Draws the final score in yellow at 129 px from (216, 960), the level label in 43 px
            // text at (432, 192) and the game-over bitmap at (324, 864) on 1080x1920. The two
            // language branches differ only in the level label.
            String s = puntuacion + "  pts";
            canvas.drawText(s, tam_pantX - ((tam_pantX * 80) / 100), (tam_pantY * 50) / 100, paint);
            paint.setTextSize(anchoBarra);
            if(TableroJuego.getIdioma().equals("es")) {
                String gameOver = "Nivel: " + TableroJuego.level;
                canvas.drawText(gameOver, tam_pantX - ((tam_pantX * 60) / 100), (tam_pantY * 10) / 100, paint);
                canvas.drawBitmap(gameover, tam_pantX - ((tam_pantX * 70) / 100), (tam_pantY * 45) / 100, null);
            }else {
                String gameOver = "Level: " + TableroJuego.level;
                canvas.drawText(gameOver, tam_pantX - ((tam_pantX * 60) / 100), (tam_pantY * 10) / 100, paint);

                canvas.drawBitmap(gameover, tam_pantX - ((tam_pantX * 70) / 100), (tam_pantY * 45) / 100, null);
            }
            paint.setTextSize(((anchoBarra * 150) / 100));
        }




        paint.setColor(Color.RED);
        paint.setTextSize(anchoBarra);

    }
}
