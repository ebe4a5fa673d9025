package diary.cycling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplassTest {

    // Starts the launcher as Android does and waits for its two-second splash to end
    private Intent abrirSplass() throws InterruptedException {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("diary.cycling");
        Splass splass = Robolectric.buildActivity(Splass.class, lanzador).setup().get();
        for (int i = 0; i < 100 && !splass.isFinishing(); i++) {
            Thread.sleep(50);
        }
        return shadowOf(splass).getNextStartedActivity();
    }

    @Test
    public void opensTheStartScreenOrTheLock() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("CONTRA", Context.MODE_PRIVATE).edit().putString("ordenar", "2").commit();
        assertEquals(Calendario.class.getName(), abrirSplass().getComponent().getClassName());

        context.getSharedPreferences("CONTRA", Context.MODE_PRIVATE).edit().putString("con", "A1").commit();
        assertEquals(Contrasena_poner_inicio.class.getName(), abrirSplass().getComponent().getClassName());
    }
}
