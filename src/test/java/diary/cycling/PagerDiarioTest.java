/*
 * Tests Pager_diario, which shows the rows of the "diario" table as swipeable pages. Rows are
 * written straight into the database through DBManager, the screen is opened at a "posicion"
 * extra, and each page's fragment view is read back. It also checks the drawer menu, the share
 * chooser, back with an open drawer, and the photo button that opens Ampliar_imagen2.
 */
package diary.cycling;

import static diary.cycling.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PagerDiarioTest {

    /**
     * The fifteen columns of a diary entry, in the order Diario_Data lists them.
     */
    private static final String[] COLUMNAS = {"texto", "dia", "titulo", "foto", "salida", "llegada", "km",
            "pendiente", "tiempo", "dureza", "amigo", "velmax", "velmin", "pulmax", "pulmin"};

    // Writes one entry into the app's own database, its fields named after the column with a suffix
    private static void escribirEntrada(String sufijo, String foto) {
        ContentValues valores = new ContentValues();
        for (String columna : COLUMNAS) {
            valores.put(columna, columna + sufijo);
        }
        // The photo column gets its own value, so a test can point it at a real file or at a
        // missing one.
        valores.put("foto", foto);
        DBManager.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("diario", null, valores);
    }

    private static Pager_diario abrir(int posicion) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pager_diario.class).putExtra("posicion", posicion);
        return Robolectric.buildActivity(Pager_diario.class, intent).setup().get();
    }

    private static String texto(View pagina, int id) {
        return ((TextView) pagina.findViewById(id)).getText().toString();
    }

    @After
    public void vaciar() {
        // Deletes every row after each test, so the next test starts with an empty table.
        DBManager.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("diario", null, null);
    }

    @Test
    public void everyEntryIsAPageStartingAtPosicion() {
        // With an empty table the pager gets no adapter at all.
        assertNull(((ViewPager) abrir(0).findViewById(R.id.pager)).getAdapter());

        escribirEntrada("1", "f1");
        escribirEntrada("2", "f2");
        // Opened at position 1, the second inserted entry is shown first; page titles come from
        // the "dia" field.
        Pager_diario pager = abrir(1);
        ViewPager vista = pager.findViewById(R.id.pager);
        assertEquals(2, vista.getAdapter().getCount());
        assertEquals(1, vista.getCurrentItem());
        assertEquals("dia2", vista.getAdapter().getPageTitle(1));
        assertEquals("dia1", vista.getAdapter().getPageTitle(0));
        View pagina = pager.mAdapter.getItem(1).getView();
        // Every field except the photo has its own text view; ids and column names are paired by
        // index, so fratexto must read "texto2".
        int[] ids = {R.id.fratexto, R.id.fradia, R.id.fratitulo, R.id.salidax, R.id.llegadax, R.id.kmx,
                R.id.pendientex, R.id.tiempox, R.id.durezax, R.id.amigox, R.id.velmax, R.id.velmin, R.id.pulmax,
                R.id.pulmin};
        String[] campos = {"texto", "dia", "titulo", "salida", "llegada", "km", "pendiente", "tiempo",
                "dureza", "amigo", "velmax", "velmin", "pulmax", "pulmin"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(campos[i] + "2", texto(pagina, ids[i]));
        }
    }

    @Test
    public void drawerMenuShareAndBackClosingTheDrawer() {
        Pager_diario pager = abrir(0);
        NavigationView menu = pager.findViewById(R.id.nav_view);
        // Items and target screens are paired by index, and each item must report that it handled
        // the click.
        int[] items = {R.id.inicio, R.id.lista, R.id.calendario, R.id.paginas, R.id.escribir, R.id.informacion, R.id.ajustes};
        Class<?>[] pantallas = {MainActivity.class, Diario.class, Calendario.class, Pager_diario.class, Escribir.class,
                Info.class, Ajustes.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(menu.getMenu().performIdentifierAction(items[i], 0));
            assertEquals(pantallas[i].getName(), siguiente(pager));
        }
        // The drawer's share item and the toolbar's share action both start a chooser around a
        // plain-text send.
        menu.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertCompartido(shadowOf(pager).getNextStartedActivity(), pager);
        shadowOf(pager).clickMenuItem(R.id.action_compartir);
        assertCompartido(shadowOf(pager).getNextStartedActivity(), pager);

        pager = abrir(0);
        DrawerLayout cajon = pager.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so the back press that follows finds it already
        // open; back must then only close it, neither finishing the screen nor starting another.
        cajon.openDrawer(GravityCompat.START, false);
        pager.onBackPressed();
        assertFalse(pager.isFinishing());
        assertNull(siguiente(pager));
    }

    private static void assertCompartido(Intent selector, Context context) {
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", envio.getType());
        assertEquals(context.getString(R.string.textocompartir), envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoShowsOnItsPageAndEnlarged() throws Exception {
        // This is the folder Ampliar_imagen2 reads from on Q and above; the test photo is an 8×8
        // black JPEG written with ImageIO.
        File carpeta = new File("/sdcard/Pictures/Diario");
        carpeta.mkdirs();
        File foto = new File(carpeta, "pager_test_foto.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", foto);
        try {
            escribirEntrada("1", "pager_test_foto");
            // The second entry names a photo that has no file, so its page must show no image.
            escribirEntrada("2", "no_existe");
            Pager_diario pager = abrir(0);
            ImageButton sinFoto = pager.mAdapter.getItem(1).getView().findViewById(R.id.imageButtonpager);
            assertNull(sinFoto.getDrawable());
            ImageButton boton = pager.mAdapter.getItem(0).getView().findViewById(R.id.imageButtonpager);
            assertNotNull(boton.getDrawable());
            boton.performClick();
            Intent ampliar = shadowOf(pager).getNextStartedActivity();
            assertEquals(Ampliar_imagen2.class.getName(), ampliar.getComponent().getClassName());
            // The extra carries the photo name without its folder or ".jpg", which Ampliar_imagen2
            // adds back.
            assertEquals("pager_test_foto", ampliar.getStringExtra("fotoquepasa"));
            Ampliar_imagen2 grande = Robolectric.buildActivity(Ampliar_imagen2.class, ampliar).setup().get();
            assertNotNull(((ImageView) grande.findViewById(R.id.imagenampliada)).getDrawable());
        } finally {
            // the photo, then each folder that this left empty
            for (File f = foto; f != null && f.delete(); f = f.getParentFile()) {
            }
        }
    }
}
