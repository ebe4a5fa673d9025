/*
 * Checks rules shared across screens: the "ordenar" start-screen choice after back, after
 * unlocking and after the splash; the "fondo" background on five screens; the text format of a
 * diary entry; and the zoom-out page animation.
 */
package diary.cycling;

import static diary.cycling.Pantallas.INICIOS;
import static diary.cycling.Pantallas.abrir;
import static diary.cycling.Pantallas.contra;
import static diary.cycling.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReglasTest {

    @Test
    public void ordenarPicksTheStartScreenEverywhere() throws InterruptedException {
        Pantallas.comprobarRutas(Info.class);
        Pantallas.comprobarRutas(Contrasena_poner_guardar.class);
        Pantallas.comprobarRutas(Pager_diario.class);

        // With the one-key password "7" stored, each correct unlock must open the start screen
        // that "ordenar" names.
        contra().edit().putString("con", "7").commit();
        for (int i = 0; i < INICIOS.length; i++) {
            contra().edit().putString("ordenar", String.valueOf(i)).commit();
            Activity candado = abrir(Contrasena_poner_inicio.class);
            candado.findViewById(R.id.buttonletra7).performClick();
            candado.findViewById(R.id.buttonconfirmar).performClick();
            assertEquals(INICIOS[i].getName(), siguiente(candado));
        }
        // Without "con", the splash opens the start screen directly instead of the lock screen.
        contra().edit().remove("con").commit();
        Splass[] splass = new Splass[INICIOS.length];
        for (int i = 0; i < INICIOS.length; i++) {
            contra().edit().putString("ordenar", String.valueOf(i)).commit();
            splass[i] = (Splass) abrir(Splass.class);
        }
        // the splash screens open theirs at the same time, so each is read from the intent it started
        for (int i = 0; i < INICIOS.length; i++) {
            Pantallas.esperar(splass[i]);
            assertEquals(INICIOS[i].getName(), splass[i].intent.getComponent().getClassName());
        }
    }

    @Test
    public void ponerfondoSetsTheChosenBackground() throws Exception {
        // Splass, both password screens, Info and Pager_diario all read the same "fondo" value.
        Class<?>[] pantallas = {Splass.class, Contrasena_poner_inicio.class, Contrasena_poner_guardar.class, Info.class,
                Pager_diario.class};
        for (Class<?> pantalla : pantallas) {
            Pantallas.comprobarFondos(pantalla);
        }
    }

    @Test
    public void entryFormatKeepsEachFieldInItsPlace() {
        // Fifteen fields with an empty "amigo", so two separators meet in the expected text.
        String[] campos = {"texto", "12/05/2020", "titulo", "foto", "salida", "llegada", "40", "3", "2h", "media", "",
                "50", "10", "170", "90"};
        String contenido = new Diario_Data(4, campos).toString();
        assertEquals("4;textoççç12/05/2020çççtituloçççfotoçççsalidaçççllegadaççç40ççç3ççç2hçççmediaçççççç50ççç10ççç170ççç90",
                contenido);
        // PagerContentFragment must split the same text back, with the second field landing in its
        // "dia" argument.
        assertEquals("12/05/2020", PagerContentFragment.newInstance(contenido).getArguments().getString("dia"));
    }

    @Test
    public void zoomOutShrinksAndFadesPagesLeavingTheCentre() {
        View pagina = new View(RuntimeEnvironment.getApplication());
        // Laying the view out at 200×100 gives the width and height that the margins are computed
        // from.
        pagina.layout(0, 0, 200, 100);
        Pager_ZoomOutPageTransformer transformador = new Pager_ZoomOutPageTransformer();
        float[] posiciones = {-1.5f, -0.5f, -0.1f, 0f, 0.5f, 1.5f};
        float[] escalas = {1f, 0.85f, 0.9f, 1f, 0.85f, 1f};
        float[] alfas = {0f, 0.5f, 2f / 3, 1f, 0.5f, 0f};
        // From -0.1: the scale is max(0.85, 0.9) = 0.9, the horizontal margin is 10 and the
        // vertical 5, the shift is 10 − 2.5 = 7.5, and alpha is 0.5 + 0.05/0.15 × 0.5 = 2/3.
        float[] desplazamientos = {0f, 11.25f, 7.5f, 0f, -11.25f, 0f};
        for (int i = 0; i < posiciones.length; i++) {
            // Reset before each case: positions beyond ±1 only set alpha, so their expected scale
            // of 1 and shift of 0 come from this reset, not from the transformer.
            pagina.setScaleX(1f);
            pagina.setScaleY(1f);
            pagina.setTranslationX(0f);
            transformador.transformPage(pagina, posiciones[i]);
            assertEquals("scale at " + posiciones[i], escalas[i], pagina.getScaleX(), 0.001f);
            assertEquals("scale at " + posiciones[i], pagina.getScaleX(), pagina.getScaleY(), 0.001f);
            assertEquals("alpha at " + posiciones[i], alfas[i], pagina.getAlpha(), 0.001f);
            assertEquals("translation at " + posiciones[i], desplazamientos[i], pagina.getTranslationX(), 0.001f);
        }
    }
}
