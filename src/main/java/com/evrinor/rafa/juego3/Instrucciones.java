/*
 * Shows the instructions screen in landscape. It uses the Spanish layout when
 * TableroJuego.getIdioma() is "es" and the English one otherwise. A hand image steps through five
 * finger drawables and back again. Each step is one run of a 250 ms AlphaAnimation whose listener
 * swaps the image and starts the animation again.
 */
package com.evrinor.rafa.juego3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class Instrucciones extends Activity{
    static ImageView imagenAyudaDedos;
    int contador=1;
    boolean sentido=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(TableroJuego.getIdioma().equals("es")){
            setContentView(R.layout.activity_instrucciones);
        }else{
            setContentView(R.layout.activity_instrucciones_ingles);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        imagenAyudaDedos=(ImageView)findViewById(R.id.imageView_ayuda_dedos);
        imagenAyudaDedos.setImageResource(R.drawable.d1r_r100);
        // Placed from MainActivity's screen size: y is the height minus 85%, so 15% down, and x is
        // 90% across. A height of 1080 gives 1080 - 918 = 162.
        imagenAyudaDedos.setY(MainActivity.tam_pantY-(MainActivity.tam_pantY*85/100));
        imagenAyudaDedos.setX(MainActivity.tam_pantX-(MainActivity.tam_pantX*10/100));

        // Alpha goes from 1.0 to 1.0, so the image never fades. The animation only serves as a 250
        // ms timer.
        final AlphaAnimation movimiento = new AlphaAnimation(1.0f,1.0f);
        movimiento.setDuration(250);
        movimiento.setFillAfter(true);
        imagenAyudaDedos.startAnimation(movimiento);

        // onAnimationStart moves contador before onAnimationEnd picks the frame, and sentido flips
        // at 5 and at 1. Starting from 1, the frames run 2, 3, 4, 5, 4, 3, 2, 1, 2 and so on, one
        // every 250 ms.
        movimiento.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(sentido==true){
                    contador++;
                }else{
                    contador--;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if(contador==1){
                    imagenAyudaDedos.setImageResource(R.drawable.d1r_r100);
                    sentido=true;
                }
                else if(contador==2){
                    imagenAyudaDedos.setImageResource(R.drawable.d2r_r100);

                }else if(contador==3){
                    imagenAyudaDedos.setImageResource(R.drawable.d3r_r100);

                }else if(contador==4){
                    imagenAyudaDedos.setImageResource(R.drawable.d4r_r100);

                }else if(contador==5){
                    imagenAyudaDedos.setImageResource(R.drawable.d5r_r100);
                    sentido=false;
                }
                imagenAyudaDedos.startAnimation(movimiento);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
