/*
 * Splash screen that hides the action bar, paints the saved background, then waits two seconds on
 * a background thread before ordenar opens the next screen. A value saved under "con" sends the
 * user to Contrasena_poner_inicio. Otherwise the "ordenar" code from the shared "CONTRA"
 * preferences picks the start screen. All three preference values are read in onCreate before the
 * thread starts, so ordenar sees them.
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

import androidx.appcompat.app.AppCompatActivity;

public class Splass extends AppCompatActivity {

    SharedPreferences contrasenapreferences;

    /**
     * Only null versus non-null matters here; any stored value routes to the password screen
     * first.
     */
    String contrarecivida;

    String stfondos;

    LinearLayout fondobueno;

    /**
     * Set by ordenar from the saved values.
     */
    Intent intent;

    String paordenar = "0";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass);

        getSupportActionBar().hide();

        contrasenapreferences = getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        contrarecivida = contrasenapreferences.getString("con", null);
        paordenar = contrasenapreferences.getString("ordenar", "0");
        stfondos = contrasenapreferences.getString("fondo", null);

        fondobueno = findViewById(R.id.fondoprincipal);
        ponerfondo();

        Button click = findViewById(R.id.button2);

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Wait two seconds, then open the start screen
        Thread background = new Thread() {
            public void run() {
                try {
                    // The wait runs off the UI thread, so the splash layout stays drawn. The
                    // finally block runs ordenar even if the sleep is interrupted.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    ordenar();

                }
            }
        };

        background.start();
    }

    public void ordenar() {
        // the user left the splash (back) or it was rebuilt (rotation) during the wait
        if (isFinishing() || isDestroyed()) return;
        // ordenar is called from the background thread. A saved password takes priority over the
        // start-screen code; for example, "con" absent and "ordenar" "2" opens Calendario.
        if (contrarecivida == null) {

            if (paordenar != null) {
                if (paordenar.equals("0")) {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                } else if (paordenar.equals("1")) {
                    intent = new Intent(getApplicationContext(), Diario.class);
                } else if (paordenar.equals("2")) {
                    intent = new Intent(getApplicationContext(), Calendario.class);
                } else if (paordenar.equals("3")) {
                    intent = new Intent(getApplicationContext(), Pager_diario.class);
                } else if (paordenar.equals("4")) {
                    intent = new Intent(getApplicationContext(), Escribir.class);
                }
            }

        } else {
            intent = new Intent(getApplicationContext(), Contrasena_poner_inicio.class);
        }
        startActivity(intent);
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish();
    }

    /**
     * Applies the saved background. Five preset names map to bundled drawables, other values are
     * decoded as image paths, and null leaves the layout unchanged.
     */
    public void ponerfondo() {
        if (stfondos != null) {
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
                Drawable mDrawable = Drawable.createFromPath(stfondos);
                fondobueno.setBackground(mDrawable);
            }
        }
    }

}
