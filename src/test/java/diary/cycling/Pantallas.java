/*
 * Helpers for the screen tests. They reach the app's "CONTRA" preferences, open a screen through
 * Robolectric's full start-up, and report which screen it started. Two checks build on these: one
 * sets "ordenar" and presses back, the other sets "fondo" and reads the background of
 * fondoprincipal.
 */
package diary.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

// Checks shared by the tests of the screens: the "ordenar" routing and the background of ponerfondo
final class Pantallas {

    /**
     * Indexed by the "ordenar" value: "0" is MainActivity and "4" is Escribir.
     */
    static final Class<?>[] INICIOS = {MainActivity.class, Diario.class, Calendario.class, Pager_diario.class,
            Escribir.class};

    static SharedPreferences contra() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
    }

    static Activity abrir(Class<?> pantalla) {
        return Robolectric.buildActivity(pantalla.asSubclass(Activity.class)).setup().get();
    }

    /**
     * Takes the next started intent off Robolectric's queue, so each start is reported only once;
     * null means nothing was started.
     */
    static String siguiente(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // Splass opens the next screen from its own thread after two seconds
    static void esperar(Activity splass) throws InterruptedException {
        // Polls every 50 ms for at most 100 rounds, about five seconds, and stops as soon as the
        // screen is finishing.
        for (int i = 0; i < 100 && !splass.isFinishing(); i++) {
            Thread.sleep(50);
        }
    }

    // Back opens the start screen that "ordenar" names (only closes when it is this one); any other value only closes
    static void comprobarRutas(Class<?> pantalla) {
        // i runs one past the table, so "5" checks a value that names no start screen.
        for (int i = 0; i <= INICIOS.length; i++) {
            contra().edit().putString("ordenar", String.valueOf(i)).commit();
            Activity activity = abrir(pantalla);
            activity.onBackPressed();
            // For Pager_diario, "3" names the screen itself, so back must start nothing, while "1"
            // must start Diario.
            boolean abre = i < INICIOS.length && INICIOS[i] != pantalla;
            assertEquals(pantalla + " ordenar " + i, abre ? INICIOS[i].getName() : null, siguiente(activity));
            // In every case the screen must be finishing.
            assertTrue(activity.isFinishing());
        }
    }

    // "fondo" names one of the five backgrounds, or is an image's path; unset leaves the screen's own
    static void comprobarFondos(Class<?> pantalla) throws IOException, InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        File imagen = File.createTempFile("fondo", ".jpg");
        imagen.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", imagen);
        // The null entry is stored with putString(null), which removes the key.
        String[] valores = {app.getString(R.string.Fondo1), app.getString(R.string.Fondo2), app.getString(R.string.Fondo3),
                app.getString(R.string.Fondo4), app.getString(R.string.Fondo5), imagen.getPath(), null};
        int[] fondos = {R.drawable.fondo_1, R.drawable.fondo_2, R.drawable.fondo_3, R.drawable.fondo_4, R.drawable.fondo_5};
        List<Activity> abiertas = new ArrayList<>();
        for (int i = 0; i < valores.length; i++) {
            contra().edit().putString("fondo", valores[i]).commit();
            Activity activity = abrir(pantalla);
            abiertas.add(activity);
            Drawable fondo = activity.findViewById(R.id.fondoprincipal).getBackground();
            // The first five values map by index to fondo_1 through fondo_5; the path must give a
            // bitmap background, and a missing value must leave no background.
            if (i < fondos.length) {
                assertEquals(pantalla + " " + valores[i], fondos[i], shadowOf(fondo).getCreatedFromResId());
            } else if (valores[i] != null) {
                assertTrue(pantalla + " image", fondo instanceof BitmapDrawable);
            } else {
                assertNull(pantalla + " none", fondo);
            }
        }
        // Splass screens are kept open and waited for, so their delayed thread finishes before the
        // next check.
        for (Activity activity : abiertas) {
            if (activity instanceof Splass) {
                esperar(activity);
            }
        }
    }
}
