/*
 * Lets the user set a password by tapping on-screen keys, then a reminder word, and saves both in
 * the private "CONTRA" SharedPreferences. Every key listener appends one character to the shared
 * buffer lacontrasenapuesta and echoes it in textocontrasena. The confirm button works in two
 * phases: the first tap stores the buffer as "con", clears it and shows the reminder prompt; the
 * second stores it as "conrecordar", shows a toast and opens MainActivity. onCreate reads the
 * stored background and the "ordenar" value before wiring the keys, and the back button uses that
 * value to pick which screen to open.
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

public class Contrasena_poner_guardar extends AppCompatActivity {
    /**
     * Text typed so far in the current phase; it starts empty and is reset by borrar(), so the
     * password and the reminder word are built separately in the same field.
     */
    String lacontrasenapuesta = "";
    // 0: se escribe la contraseña, 1: se escribe la palabra para recordarla
    int palabrarecordar = 0;
    TextView textocontrasena;
    TextView recordar;
    /**
     * Both the reads in onCreate and the writes on confirm go through this one preferences file
     * and its single editor.
     */
    SharedPreferences contrasenapreferences;
    SharedPreferences.Editor editor;
    LinearLayout fondobueno;
    /**
     * Null when no background has been saved yet; otherwise a resource name or an image file path,
     * as decided in ponerfondo().
     */
    String stfondos;
    /**
     * Replaced in onCreate by the stored "ordenar" value; onBackPressed() reads it to choose the
     * screen to open.
     */
    String paordenar = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrasena_poner_guardar);
        // Switches the action bar to show only the custom layout set on the next line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        // The name "CONTRA" must match wherever else the app reads "con", "conrecordar", "fondo"
        // and "ordenar", or those screens will see a different file.
        contrasenapreferences = getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        editor = contrasenapreferences.edit();
        // With no "fondo" key this returns null, and ponerfondo() then leaves the layout's own
        // background untouched.
        stfondos = contrasenapreferences.getString("fondo", null);
        // Defaults to "0", so if no order was ever saved, back goes to MainActivity.
        paordenar = contrasenapreferences.getString("ordenar", "0");


        // fondobueno must be found before ponerfondo() runs, because ponerfondo() calls
        // setBackground on it whenever stfondos is not null.
        fondobueno = findViewById(R.id.fondoprincipal);

        ponerfondo();


        // Both views must be assigned before any listener can fire, since the key, delete and
        // confirm handlers all write to textocontrasena and confirm shows recordar.
        textocontrasena = findViewById(R.id.textViewb);
        recordar = findViewById(R.id.textrecordar);

        Button buttonletrab0 = findViewById(R.id.buttonletrab0);
        Button buttonletrab1 = findViewById(R.id.buttonletrab1);
        Button buttonletrab2 = findViewById(R.id.buttonletrab2);
        Button buttonletrab3 = findViewById(R.id.buttonletrab3);
        Button buttonletrab4 = findViewById(R.id.buttonletrab4);
        Button buttonletrab5 = findViewById(R.id.buttonletrab5);
        Button buttonletrab6 = findViewById(R.id.buttonletrab6);
        Button buttonletrab7 = findViewById(R.id.buttonletrab7);
        Button buttonletrab8 = findViewById(R.id.buttonletrab8);
        Button buttonletrab9 = findViewById(R.id.buttonletrab9);
        Button buttonletrabA = findViewById(R.id.buttonletrabA);
        Button buttonletrabB = findViewById(R.id.buttonletrabB);
        Button buttonletrabC = findViewById(R.id.buttonletrabC);
        Button buttonletrabD = findViewById(R.id.buttonletrabD);
        Button buttonletrabE = findViewById(R.id.buttonletrabE);
        Button buttonletrabF = findViewById(R.id.buttonletrabF);
        Button buttonletrabG = findViewById(R.id.buttonletrabG);
        Button buttonletrabH = findViewById(R.id.buttonletrabH);
        Button buttonletrabI = findViewById(R.id.buttonletrabI);
        Button buttonletrabJ = findViewById(R.id.buttonletrabJ);
        Button buttonletrabK = findViewById(R.id.buttonletrabK);
        Button buttonletrabL = findViewById(R.id.buttonletrabL);
        Button buttonletrabM = findViewById(R.id.buttonletrabM);
        Button buttonletrabN = findViewById(R.id.buttonletrabN);
        Button buttonletrabO = findViewById(R.id.buttonletrabO);
        Button buttonletrabP = findViewById(R.id.buttonletrabP);
        Button buttonletrabQ = findViewById(R.id.buttonletrabQ);
        Button buttonletrabR = findViewById(R.id.buttonletrabR);
        Button buttonletrabS = findViewById(R.id.buttonletrabS);
        Button buttonletrabT = findViewById(R.id.buttonletrabT);
        Button buttonletrabU = findViewById(R.id.buttonletrabU);
        Button buttonletrabW = findViewById(R.id.buttonletrabW);
        Button buttonletrabX = findViewById(R.id.buttonletrabX);
        Button buttonletrabY = findViewById(R.id.buttonletrabY);
        Button buttonletrabZ = findViewById(R.id.buttonletrabZ);
        Button borrarb = findViewById(R.id.buttonborrarb);
        Button confirmarb = findViewById(R.id.buttonconfirmarb);


// Each key listener follows the same pattern: append its own character to the buffer and redisplay
// the whole buffer. For example, tapping 4, then B, then 7 leaves "4B7" in both the field and the
// text view.
buttonletrab0.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        lacontrasenapuesta = lacontrasenapuesta + "0";
        textocontrasena.setText(lacontrasenapuesta);
    }
});
        buttonletrab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "1";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "2";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "3";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "4";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "5";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "6";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "7";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "8";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrab9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "9";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "A";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "B";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "C";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "D";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "E";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "F";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "G";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "H";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "I";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "J";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "K";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "L";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "M";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "N";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "O";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "P";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "Q";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "R";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "S";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "T";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "U";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "W";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "X";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "Y";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        buttonletrabZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lacontrasenapuesta = lacontrasenapuesta + "Z";
                textocontrasena.setText(lacontrasenapuesta);
            }
        });
        // Nothing checks the buffer's length, so confirming with nothing typed stores an empty
        // string under the current key.
        confirmarb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phase 0 means the password is being entered; phase 1 means the reminder word is
                // being entered.
                if(palabrarecordar==0){
                    palabrarecordar=1;
                    // commit() writes synchronously, so "con" is saved before the buffer is
                    // cleared on the following lines.
                    editor.putString("con", lacontrasenapuesta);
                    editor.commit();
                    // Clearing here makes the reminder word start from an empty buffer instead of
                    // continuing after the password.
                    borrar();
                    // From this point the visible reminder label is the only on-screen sign that
                    // the second phase has begun.
                    recordar.setVisibility(View.VISIBLE);
                }else{
                    // Saved under a separate key so the password stored in the first phase is left
                    // as it was.
                    editor.putString("conrecordar", lacontrasenapuesta);
                    editor.commit();
                    Toast.makeText(Contrasena_poner_guardar.this, getString(R.string.CONTRASEGUARDADA), Toast.LENGTH_SHORT).show();
                    // getApplicationContext() is enough to build the Intent, since only the target
                    // class is named.
                    Intent i=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(i);
                    // Finishing removes this screen, so back from MainActivity does not return to
                    // a half-finished entry.
                    finish();
                }
            }
        });
            // Delete clears the whole buffer at once, not just the last character.
            borrarb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    borrar();
            }
        });
    }
    /**
     * Resets the shared buffer and the displayed text together so they never disagree; used by the
     * delete button and after the first confirm.
     */
    public  void borrar(){
        lacontrasenapuesta = "";
        textocontrasena.setText(lacontrasenapuesta);
    }
    /**
     * Compares the stored value against five string resources in turn and uses the matching
     * drawable; for example, a value equal to R.string.Fondo3 selects fondo_3. Any other non-null
     * value is treated as an image file path.
     */
    public   void ponerfondo(){
        if (stfondos!=null){
            if (stfondos.equals(getString(R.string.Fondo1))){
                // getResources().getDrawable(int) is the older lookup without a theme; it returns
                // the drawable resource as is.
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_1));
            }else if (stfondos.equals(getString(R.string.Fondo2))){
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_2));
            }else if (stfondos.equals(getString(R.string.Fondo3))){
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_3));
            }else if (stfondos.equals(getString(R.string.Fondo4))){
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_4));
            }else if (stfondos.equals(getString(R.string.Fondo5))){
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_5));
            }else{
            // fondo propio: stfondos es la ruta de una imagen
            Drawable d =Drawable.createFromPath(stfondos);

            // Drawable.createFromPath returns null when the file cannot be opened or decoded, and
            // setBackground(null) then removes the background entirely.
            fondobueno.setBackground(d);

            }
        }
    }
    /**
     * Calls the default back handling first, then opens the screen chosen by the "ordenar" value
     * read in onCreate and finishes this one.
     */
    public void onBackPressed()
    {
        super.onBackPressed();


        // paordenar holds the stored "ordenar" string or the default "0" from onCreate.
        if (paordenar!=null) {
            // Maps "0" to MainActivity, "1" to Diario, "2" to Calendario, "3" to Pager_diario and
            // "4" to Escribir; for example, a stored "2" opens Calendario.
            if (paordenar.equals("0")){
                Intent s = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(s);
                finish();
            }else  if (paordenar.equals("1")){
                Intent s = new Intent(getApplicationContext(), Diario.class);
                startActivity(s);
                finish();
            }else if  (paordenar.equals("2")){
                Intent s = new Intent(getApplicationContext(), Calendario.class);
                startActivity(s);
                finish();
            }else if (paordenar.equals("3")) {
                Intent s = new Intent(getApplicationContext(), Pager_diario.class);
                startActivity(s);
                finish();
            }else if (paordenar.equals("4")) {
                // A value outside "0" to "4" matches no branch, so only the default back handling
                // runs and no screen is started here.
                Intent s = new Intent(getApplicationContext(), Escribir.class);
                startActivity(s);
                finish();
            }
        }
    }
}
