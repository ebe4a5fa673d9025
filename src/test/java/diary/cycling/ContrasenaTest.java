/*
 * Drives the two password screens through their on-screen keypad under Robolectric. The unlock
 * screen checks the typed keys against "con" in the CONTRA preferences and then routes to a start
 * screen, while the set-up screen stores first the password and then the reminder word.
 */
package diary.cycling;

import static diary.cycling.Pantallas.contra;
import static diary.cycling.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContrasenaTest {

    // Every key of the keypad (there is no V)
    private static final String TECLADO = "0123456789ABCDEFGHIJKLMNOPQRSTUWXYZ";

    // Presses the keys buttonletra<c> (or buttonletrab<c>) for each character, then the other buttons given
    private static void pulsar(Activity activity, String teclado, String teclas, int... botones) {
        for (char tecla : teclas.toCharArray()) {
            // Each key's view id is looked up by name, so "buttonletra" plus 'B' resolves to
            // R.id.buttonletraB; a key with no such id gives a null view and fails the test.
            activity.findViewById(activity.getResources().getIdentifier(teclado + tecla, "id", "diary.cycling")).performClick();
        }
        for (int boton : botones) {
            activity.findViewById(boton).performClick();
        }
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unlockOpensTheStartScreenOnlyWithTheStoredPassword() {
        // "ordenar" 4 selects Escribir, the fifth entry of Pantallas.INICIOS, as the screen opened
        // after a correct password.
        contra().edit().putString("con", "B7").putString("conrecordar", "bici").putString("ordenar", "4").commit();
        Contrasena_poner_inicio candado = Robolectric.buildActivity(Contrasena_poner_inicio.class).setup().get();

        pulsar(candado, "buttonletra", TECLADO);
        assertEquals(TECLADO, texto(candado, R.id.textView));
        // One press of the delete button clears the whole typed text, not just its last key.
        pulsar(candado, "buttonletra", "", R.id.buttonletrasborrar);
        assertEquals("", texto(candado, R.id.textView));

        // A longer text that starts with the password is still refused: the text is cleared, an
        // error toast shows and nothing is started.
        pulsar(candado, "buttonletra", "B77", R.id.buttonconfirmar);
        assertEquals("", texto(candado, R.id.textView));
        assertEquals(candado.getString(R.string.CONTRASEERRONEA), ShadowToast.getTextOfLatestToast());
        assertNull(siguiente(candado));

        // The reminder button reveals the stored "conrecordar" word.
        pulsar(candado, "buttonletra", "", R.id.buttonrecordarguardado);
        assertEquals(View.VISIBLE, candado.findViewById(R.id.textrecorguardada).getVisibility());
        assertEquals("bici", texto(candado, R.id.textrecorguardada));

        pulsar(candado, "buttonletra", "B7", R.id.buttonconfirmar);
        assertEquals(Escribir.class.getName(), siguiente(candado));
        assertTrue(candado.isFinishing());
    }

    @Test
    public void setPasswordThenReminderWord() {
        Contrasena_poner_guardar guardar = Robolectric.buildActivity(Contrasena_poner_guardar.class).setup().get();
        // The reminder field stays hidden until a password has been confirmed.
        assertEquals(View.INVISIBLE, guardar.findViewById(R.id.textrecordar).getVisibility());

        pulsar(guardar, "buttonletrab", TECLADO);
        assertEquals(TECLADO, texto(guardar, R.id.textViewb));
        pulsar(guardar, "buttonletrab", "", R.id.buttonborrarb);
        assertEquals("", texto(guardar, R.id.textViewb));

        // The first confirm stores the password and clears the display, ready for the reminder
        // word.
        pulsar(guardar, "buttonletrab", "1Z", R.id.buttonconfirmarb);
        assertEquals("1Z", contra().getString("con", null));
        assertEquals("", texto(guardar, R.id.textViewb));
        assertEquals(View.VISIBLE, guardar.findViewById(R.id.textrecordar).getVisibility());

        // The second confirm stores the reminder without touching the password and opens
        // MainActivity; nothing in this test sets "ordenar".
        pulsar(guardar, "buttonletrab", "M0", R.id.buttonconfirmarb);
        assertEquals("M0", contra().getString("conrecordar", null));
        assertEquals("1Z", contra().getString("con", null));
        assertEquals(guardar.getString(R.string.CONTRASEGUARDADA), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), siguiente(guardar));
    }
}
