/*
 * Settings screen where the player picks one of four music tracks and sets three volumes
 * (Partida.volumen, volumen_sonidos, volumen_fondo) with seek bars. Values are mirrored into
 * Partida's static fields and saved through MainActivity's shared preferences and editor. onCreate
 * loads the stored values, builds the Spanish or English layout, places views as fractions of the
 * screen size, and restores bar positions before any listener is attached. Dragging a bar changes
 * its Partida volume at once, and releasing it saves the volume and position. The track choice is
 * stored only on back, which also re-saves every volume and closes the screen.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Ajustes extends Activity {

    SeekBar seekBar_Musica, seekBar_Sonidos, seekBar_Fondo_charca;
    RadioButton rdoMusica1, rdoMusica2, rdoMusica3, rdoMusica4;
    RadioGroup radioGroup;
    /**
     * Track chosen on this screen. onCreate loads it from "Musica_elegida", the radio listener
     * sets it to 1–4, and onBackPressed copies it into Partida.musica_Elegida and saves it.
     */
    static int musicaElegida_en_Ajustes;
    /**
     * Top of the scale in the logarithmic volume formula. Progress is subtracted from it, so the
     * gain reaches 1.0 at progress 99.
     */
    static int MAX_VOLUME = 100;
    /**
     * Last progress each bar reported. Only onProgressChanged updates them, and the release
     * handlers read them back.
     */
    int valor_Musica, valor_Sonidos, valor_Fondo;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_ajustes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // On first run the defaults are track 0, volume 0.25 and bar position 50 for each of the
        // three channels.
        musicaElegida_en_Ajustes = MainActivity.misPreferenc.getInt("Musica_elegida", 0);
        Partida.volumen = MainActivity.misPreferenc.getFloat("Volumen_musica", 0.25f);
        Partida.volumen_sonidos = MainActivity.misPreferenc.getFloat("Volumen_sonidos", 0.25f);
        Partida.volumen_fondo = MainActivity.misPreferenc.getFloat("Volumen_fondo", 0.25f);
        Partida.posicionGuardadaMusica = MainActivity.misPreferenc.getInt("Pos_seek_musica", 50);
        Partida.posicionGuardadaSonidos = MainActivity.misPreferenc.getInt("Pos_seek_sonidos", 50);
        Partida.posicionGuardadaFondo = MainActivity.misPreferenc.getInt("Pos_seek_fondo", 50);

        // The two layouts use different widget ids, so every lookup is repeated in each branch.
        // Any language other than "es" gets the English layout.
        if(TableroJuego.getIdioma().equals("es")) {
            setContentView(R.layout.activity_ajustes);
            seekBar_Musica = (SeekBar) findViewById(R.id.seekBar);
            seekBar_Sonidos = (SeekBar)findViewById(R.id.seekBar2);
            seekBar_Fondo_charca = (SeekBar)findViewById(R.id.seekBar_fonfo_es);

            seekBar_Musica.setBackgroundResource(R.drawable.triangulo_musica);
            seekBar_Sonidos.setBackgroundResource(R.drawable.triangulo_efectos);
            seekBar_Fondo_charca.setBackgroundResource(R.drawable.triangulo_fondo_charca);

            radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            rdoMusica1 = (RadioButton) findViewById(R.id.rdb_Mus1);
            rdoMusica2 = (RadioButton) findViewById(R.id.rdb_Mus2);
            rdoMusica3 = (RadioButton) findViewById(R.id.rdb_Mus3);
            rdoMusica4 = (RadioButton) findViewById(R.id.rdb_Mus4);

            mAdView = (AdView) findViewById(R.id.adView2);
        }else{

            setContentView(R.layout.activity_ajustes_ing);
            seekBar_Musica = (SeekBar) findViewById(R.id.seekBar3);
            seekBar_Sonidos = (SeekBar)findViewById(R.id.seekBar4);
            seekBar_Fondo_charca = (SeekBar)findViewById(R.id.seekBar_fonfo_ing);

            seekBar_Musica.setBackgroundResource(R.drawable.triangulo_musica_ingles);
            seekBar_Sonidos.setBackgroundResource(R.drawable.triangulo_efectos_ingles);
            seekBar_Fondo_charca.setBackgroundResource(R.drawable.triangulo_fondo_charca_ing);

            radioGroup = (RadioGroup) findViewById(R.id.radioGroup_ing);

            rdoMusica1 = (RadioButton) findViewById(R.id.rdb_Mus1_ing);
            rdoMusica2 = (RadioButton) findViewById(R.id.rdb_Mus2_ing);
            rdoMusica3 = (RadioButton) findViewById(R.id.rdb_Mus3_ing);
            rdoMusica4 = (RadioButton) findViewById(R.id.rdb_Mus4_ing);

            mAdView = (AdView) findViewById(R.id.adView3);
        }

        // Each coordinate is the screen size minus a percentage of it. Here Y lands 60% down: with
        // 1080 px of height, 1080 - 432 = 648. X lands at 15% of the width.
        seekBar_Musica.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 40) / 100)));
        seekBar_Musica.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 85) / 100)));

        seekBar_Sonidos.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 50) / 100)));
        seekBar_Sonidos.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 50) / 100)));

        seekBar_Fondo_charca.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 70) / 100)));
        seekBar_Fondo_charca.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 50) / 100)));

        // Positions are restored before the listeners below are registered, so these calls don't
        // run onProgressChanged and don't recompute the volumes just loaded.
        seekBar_Musica.setProgress(Partida.posicionGuardadaMusica);
        seekBar_Sonidos.setProgress(Partida.posicionGuardadaSonidos);
        seekBar_Fondo_charca.setProgress(Partida.posicionGuardadaFondo);


        radioGroup.setY(((MainActivity.tam_pantY) - ((MainActivity.tam_pantY * 80) / 100)));
        radioGroup.setX(((MainActivity.tam_pantX) - ((MainActivity.tam_pantX * 75) / 100)));


        // The initial check follows Partida.musica_Elegida, not the value just loaded into
        // musicaElegida_en_Ajustes. Both 0 and 1 check the first track, and a value outside 0–4
        // leaves every button unchecked.
        if(Partida.musica_Elegida == 1||Partida.musica_Elegida == 0) {
            rdoMusica1.setChecked(true);
        }else if(Partida.musica_Elegida == 2){

            rdoMusica2.setChecked(true);

        }else if(Partida.musica_Elegida == 3){

            rdoMusica3.setChecked(true);

        }else if(Partida.musica_Elegida == 4){

            rdoMusica4.setChecked(true);
        }



        // Maps the checked button to track 1–4. It only updates the static field; nothing is
        // written until onBackPressed.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if(rdoMusica1.isChecked() == true){

                    musicaElegida_en_Ajustes = 1;
                }else if(rdoMusica2.isChecked()== true){
                    musicaElegida_en_Ajustes = 2;
                }else if(rdoMusica3.isChecked()== true){
                    musicaElegida_en_Ajustes = 3;
                }else if(rdoMusica4.isChecked()== true){
                    musicaElegida_en_Ajustes = 4;
                }

            }
        });




        seekBar_Musica.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar_Musica, int progress, boolean fromUser) {
                valor_Musica = progress;
                // Maps progress p to a gain of 1 - ln(100 - p)/ln(100): p = 0 gives 0, p = 50
                // about 0.15, p = 90 gives 0.5 and p = 99 gives 1. Most of the loudness change
                // therefore sits at the top of the bar.
                Partida.volumen = (float)(1-(Math.log(MAX_VOLUME - valor_Musica) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar_Musica) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar_Musica) {
                // On release the formula is reapplied to the last progress. Volume and position
                // are then committed synchronously, so the setting persists even if the screen is
                // left without pressing back.
                Partida.posicionGuardadaMusica = valor_Musica;   //guardamos posicion
                Partida.volumen = (float)(1-(Math.log(MAX_VOLUME - valor_Musica) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))
                MainActivity.editor.putFloat("Volumen_musica",Partida.volumen);   //guardamos volumen
                  MainActivity.editor.putInt("Pos_seek_musica", Partida.posicionGuardadaMusica); //Guarda posicion seek musica
                MainActivity.editor.commit();
            }
        });

        seekBar_Sonidos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar_Sonidos, int progress, boolean fromUser) {
                valor_Sonidos = progress;
                // Same mapping as the music bar, applied to Partida.volumen_sonidos and saved
                // under "Volumen_sonidos" and "Pos_seek_sonidos" on release.
                Partida.volumen_sonidos = (float)(1-(Math.log(MAX_VOLUME - valor_Sonidos) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar_Sonidos) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar_Sonidos) {
                Partida.posicionGuardadaSonidos = valor_Sonidos;   //guardamos posicion
                Partida.volumen_sonidos = (float)(1.0-(Math.log(MAX_VOLUME - valor_Sonidos) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))
                MainActivity.editor.putFloat("Volumen_sonidos",Partida.volumen_sonidos);   //guardamos volumen
                MainActivity.editor.putInt("Pos_seek_sonidos", Partida.posicionGuardadaSonidos); //Guarda posicion seek sonidos
                MainActivity.editor.commit();
            }
        });

        seekBar_Fondo_charca.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar_Fondo_charca, int progress, boolean fromUser) {
                valor_Fondo = progress;
                // Same mapping and save pattern for Partida.volumen_fondo, using the keys
                // "Volumen_fondo" and "Pos_seek_fondo".
                Partida.volumen_fondo = (float)(1-(Math.log(MAX_VOLUME - valor_Fondo) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar_Fondo_charca) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar_Fondo_charca) {
                Partida.posicionGuardadaFondo = valor_Fondo;   //guardamos posicion
                Partida.volumen_fondo = (float)(1-(Math.log(MAX_VOLUME - valor_Fondo) / Math.log(MAX_VOLUME)));//1 - (log(100-valor)/Math.log(100))
                MainActivity.editor.putFloat("Volumen_fondo",Partida.volumen_fondo);   //guardamos volumen
                MainActivity.editor.putInt("Pos_seek_fondo", Partida.posicionGuardadaFondo); //Guarda posicion seek fondo charca
                MainActivity.editor.commit();
            }
        });

        // The ad sits at 22% of the width and 80% of the height and loads with a request that has
        // no extra options.
        mAdView.setX(MainActivity.tam_pantX - ((MainActivity.tam_pantX * 78)/100));
        mAdView.setY(((MainActivity.tam_pantY * 80)/100));
        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);

        mAdView.setVisibility(View.VISIBLE);



    }// fin onCreate

    @Override
    public void onBackPressed() {

        // Back is the only place the chosen track reaches Partida and the preferences. All three
        // volumes and positions are written again so the stored state matches Partida before the
        // activity finishes.
        Partida.musica_Elegida = musicaElegida_en_Ajustes;
        MainActivity.editor.putInt("Musica_elegida", musicaElegida_en_Ajustes);
        MainActivity.editor.putFloat("Volumen_musica", Partida.volumen);//volumen musica
        MainActivity.editor.putInt("Pos_seek_musica", Partida.posicionGuardadaMusica); //Guarda posicion seek musica
        MainActivity.editor.putFloat("Volumen_sonidos", Partida.volumen_sonidos);//volumen sonidos
        MainActivity.editor.putInt("Pos_seek_sonidos", Partida.posicionGuardadaSonidos); //Guarda posicion seek sonidos
        MainActivity.editor.putFloat("Volumen_fondo", Partida.volumen_fondo);//volumen fondo charca
        MainActivity.editor.putInt("Pos_seek_fondo", Partida.posicionGuardadaFondo); //Guarda fondo charca
        MainActivity.editor.commit();
        Toast.makeText(getApplicationContext(), "vol sonidos: "+Partida.volumen_sonidos, Toast.LENGTH_SHORT);
        finish();
    }

}
