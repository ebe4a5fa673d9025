/*
 * Locks the diary behind a stored code. onCreate reads the saved code, a reminder text, a
 * background choice and a start-screen index from the "CONTRA" private preferences, then applies
 * the background. Each key button appends one character to a shared entry string and shows it.
 * Confirm compares the entry with the saved code: on a match it opens one of five screens chosen
 * by the saved index and finishes; on a mismatch it clears the entry and shows an error toast. A
 * separate button reveals the saved reminder text.
 */
package diary.cycling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Contrasena_poner_inicio extends AppCompatActivity {
    /**
     * Shows the entry typed so far and is rewritten after every key, clear or failed confirm.
     */
    TextView textocontrasena;
    /**
     * Entry being built. It starts empty, every character key appends to it, and the clear button
     * or a wrong confirm resets it to "". Only the confirm handler reads it for comparison.
     */
    String lacontrasenapuesta="";
    SharedPreferences contrasenapreferences;
    /**
     * Preference values loaded once in onCreate: saved code, reminder text, background choice and
     * start-screen index. The "0" initializer on paordenar is replaced in onCreate by the stored
     * value, or by "0" when none is stored.
     */
    String contrarecivida,palabrarecivida,stfondos,paordenar="0";
    /**
     * Root layout whose background ponerfondo replaces.
     */
    LinearLayout fondobueno;

    /**
     * Hidden target for the reminder text; the reminder button makes it visible.
     */
    TextView textpalabrarecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrasena_poner);

        // Replaces the default title bar with the app's custom action bar layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        // The values are read only here, so a change saved elsewhere while this activity is alive
        // is not seen until it is created again.
        contrasenapreferences=getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        // A null result means no code is stored, and in that case the confirm button does nothing.
        contrarecivida=contrasenapreferences.getString("con",null);
        palabrarecivida=contrasenapreferences.getString("conrecordar",null);
        stfondos=contrasenapreferences.getString("fondo",null);
        // Defaults to "0" when no start screen was chosen, which opens MainActivity after a
        // correct code.
        paordenar=contrasenapreferences.getString("ordenar","0");


        // Must be assigned before ponerfondo runs, together with stfondos above, because
        // ponerfondo uses both.
        fondobueno=findViewById(R.id.fondoprincipal);
        ponerfondo();


        textocontrasena=findViewById(R.id.textView);
        textpalabrarecord=findViewById(R.id.textrecorguardada);
        // Digit keys 0 to 9. Each one appends its digit and refreshes the display; for example,
        // pressing 1, then A, then 3 leaves "1A3" in the entry.
        Button boton0=findViewById(R.id.buttonletra0);
        boton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lacontrasenapuesta=lacontrasenapuesta+"0";

                textocontrasena.setText(lacontrasenapuesta);

            }
        });

        Button buttonletra1=findViewById(R.id.buttonletra1);
        buttonletra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"1";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra2=findViewById(R.id.buttonletra2);
        buttonletra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"2";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra3=findViewById(R.id.buttonletra3);
        buttonletra3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"3";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra4=findViewById(R.id.buttonletra4);
        buttonletra4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"4";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra5=findViewById(R.id.buttonletra5);
        buttonletra5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"5";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra6=findViewById(R.id.buttonletra6);
        buttonletra6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"6";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra7=findViewById(R.id.buttonletra7);
        buttonletra7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"7";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra8=findViewById(R.id.buttonletra8);
        buttonletra8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"8";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletra9=findViewById(R.id.buttonletra9);
        buttonletra9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"9";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });


        // Letter keys add uppercase letters only. Because equals is case-sensitive, a stored code
        // can only match when its letters are uppercase too.
        Button buttonletraA=findViewById(R.id.buttonletraA);
        buttonletraA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"A";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraB=findViewById(R.id.buttonletraB);
        buttonletraB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"B";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraC=findViewById(R.id.buttonletraC);
        buttonletraC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"C";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraD=findViewById(R.id.buttonletraD);
        buttonletraD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"D";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraE=findViewById(R.id.buttonletraE);
        buttonletraE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"E";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraF=findViewById(R.id.buttonletraF);
        buttonletraF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"F";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraG=findViewById(R.id.buttonletraG);
        buttonletraG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"G";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraH=findViewById(R.id.buttonletraH);
        buttonletraH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"H";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraI=findViewById(R.id.buttonletraI);
        buttonletraI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"I";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraJ=findViewById(R.id.buttonletraJ);
        buttonletraJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"J";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraK=findViewById(R.id.buttonletraK);
        buttonletraK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"K";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraL=findViewById(R.id.buttonletraL);
        buttonletraL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"L";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraM=findViewById(R.id.buttonletraM);
        buttonletraM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"M";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraN=findViewById(R.id.buttonletraN);
        buttonletraN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"N";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraO=findViewById(R.id.buttonletraO);
        buttonletraO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"O";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraP=findViewById(R.id.buttonletraP);
        buttonletraP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"P";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraQ=findViewById(R.id.buttonletraQ);
        buttonletraQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"Q";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraR=findViewById(R.id.buttonletraR);
        buttonletraR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"R";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraS=findViewById(R.id.buttonletraS);
        buttonletraS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"S";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraT=findViewById(R.id.buttonletraT);
        buttonletraT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"T";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraU=findViewById(R.id.buttonletraU);
        buttonletraU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"U";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraW=findViewById(R.id.buttonletraW);
        buttonletraW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"W";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });

        Button buttonletraX=findViewById(R.id.buttonletraX);
        buttonletraX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"X";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraY=findViewById(R.id.buttonletraY);
        buttonletraY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"Y";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        Button buttonletraZ=findViewById(R.id.buttonletraZ);
        buttonletraZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta=lacontrasenapuesta+"Z";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });

        // Clears the whole entry. There is no single-character delete, so a typo means starting
        // over.
        Button buttonletrasborrar=findViewById(R.id.buttonletrasborrar);
        buttonletrasborrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lacontrasenapuesta="";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });

        // Checks the entry against the stored code and either routes the user onward or rejects
        // the attempt.
        Button buttonconfirmar=findViewById(R.id.buttonconfirmar);
        buttonconfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(contrarecivida!=null) {
                    // Exact, case-sensitive string match; an empty entry matches only an empty
                    // stored code.
                    if (lacontrasenapuesta.equals(contrarecivida)) {


                        if(paordenar!=null) {
                            // Maps the saved index to the first screen: "0" opens MainActivity,
                            // "1" Diario, "2" Calendario, "3" Pager_diario and "4" Escribir. Any
                            // other value leaves the user on this screen with the entry unchanged.
                            if (paordenar.equals("0")) {

                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(i);
                                // Finishing removes the lock screen from the back stack, so
                                // pressing back from the opened screen does not return here.
                                finish();


                            } else if (paordenar.equals("1")) {

                                Intent i = new Intent(getApplicationContext(), Diario.class);
                                startActivity(i);
                                finish();

                            } else if (paordenar.equals("2")) {
                                Intent i = new Intent(getApplicationContext(), Calendario.class);
                                startActivity(i);
                                finish();

                            } else if (paordenar.equals("3")) {
                                Intent i = new Intent(getApplicationContext(), Pager_diario.class);
                                startActivity(i);
                                finish();

                            } else if (paordenar.equals("4")) {
                                Intent i = new Intent(getApplicationContext(), Escribir.class);
                                startActivity(i);
                                finish();
                            }
                                                    }
                    } else {
                        // A wrong attempt clears the entry so the next try starts from nothing;
                        // the toast is the only feedback about the failure.
                        lacontrasenapuesta = "";
                        textocontrasena.setText(lacontrasenapuesta);
                        Toast.makeText(Contrasena_poner_inicio.this, getString(R.string.CONTRASEERRONEA), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });


        // Reveals the reminder text saved with the code, as it was read in onCreate.
        Button buttonrecordarguardado=findViewById(R.id.buttonrecordarguardado);
        buttonrecordarguardado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textpalabrarecord.setVisibility(View.VISIBLE);
                textpalabrarecord.setText(palabrarecivida);
            }
        });

    }
    /**
     * Picks the background from stfondos. If it equals one of the five Fondo strings in the
     * current locale, the matching bundled drawable is used; for example, a value equal to
     * getString(R.string.Fondo3) selects fondo_3. Any other non-null value is treated as an image
     * file path. A null value leaves the layout's own background.
     */
    public void ponerfondo(){

        if(stfondos!=null) {
            if (stfondos.equals(getString(R.string.Fondo1))) {
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_1));
            } else if (stfondos.equals(getString(R.string.Fondo2))) {
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_2));
            } else if (stfondos.equals(getString(R.string.Fondo3))) {
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_3));
            } else if (stfondos.equals(getString(R.string.Fondo4))) {
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_4));
            } else if (stfondos.equals(getString(R.string.Fondo5))) {
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_5));
            } else {
                // Drawable.createFromPath returns null when the file cannot be opened or decoded,
                // and setBackground(null) then removes the background.
                Drawable drawFromPath = Drawable.createFromPath(stfondos);
                fondobueno.setBackground(drawFromPath);
            }
        }
    }
}
