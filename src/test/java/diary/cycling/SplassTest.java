/*
 * Starts the splash with the package's launch intent and checks where it leads: to the start
 * screen named by "ordenar" when no password is stored, and to the lock screen once "con" holds
 * one.
 */
package diary.cycling;

import static diary.cycling.Pantallas.contra;
import static diary.cycling.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplassTest {

    // Starts the launcher as Android does and follows it to the screen it opens after the splash
    private static String arrancar() throws InterruptedException {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("diary.cycling");
        Splass splass = Robolectric.buildActivity(Splass.class, lanzador).setup().get();
        Pantallas.esperar(splass);
        return siguiente(splass);
    }

    @Test
    public void opensTheStartScreenOrTheLock() throws InterruptedException {
        // "2" selects Calendario.
        contra().edit().putString("ordenar", "2").commit();
        assertEquals(Calendario.class.getName(), arrancar());

        // "ordenar" stays set, yet a stored password sends the splash to the lock screen first.
        contra().edit().putString("con", "A1").commit();
        assertEquals(Contrasena_poner_inicio.class.getName(), arrancar());
    }
}
