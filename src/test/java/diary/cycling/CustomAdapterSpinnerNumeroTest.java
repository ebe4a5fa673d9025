/*
 * Checks the spinner adapter that turns an array of number strings into rows, each showing its
 * number beside a fixed icon on a rounded background, both in the closed spinner and in its
 * drop-down.
 */
package diary.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterSpinnerNumeroTest {

    private static void comprobarFila(View fila, String numero) {
        assertEquals(numero, ((TextView) fila.findViewById(R.id.ivFlag)).getText().toString());
        ImageView icono = fila.findViewById(R.id.imageView3);
        assertEquals(R.drawable.icon_numero, shadowOf(icono.getDrawable()).getCreatedFromResId());
        View fondo = fila.findViewById(R.id.fondo_spiner);
        assertEquals(R.drawable.fondo_redondo_mio, shadowOf(fondo.getBackground()).getCreatedFromResId());
    }

    @Test
    public void oneRowPerNumberInTheListAndTheDropDown() {
        Context app = RuntimeEnvironment.getApplication();
        CustomAdapter_spinner_numero adapter = new CustomAdapter_spinner_numero(app, new String[]{"1", "2", "3"});
        FrameLayout padre = new FrameLayout(app);
        assertEquals(3, adapter.getCount());
        View fila = adapter.getView(1, null, padre);
        comprobarFila(fila, "2");
        // Passing an existing row back as convertView reuses that same view and only rewrites its
        // number, here from "2" to "1".
        assertSame(fila, adapter.getView(0, fila, padre));
        comprobarFila(fila, "1");
        // The drop-down row for position 2 is built the same way as a list row.
        comprobarFila(adapter.getDropDownView(2, null, padre), "3");
    }
}
