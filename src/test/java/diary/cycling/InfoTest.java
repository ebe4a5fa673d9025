/*
 * Tests the help index and its five help screens. Each index button must start the matching help
 * screen, and each help screen must apply the chosen background and the "ordenar" back routing.
 * Every screen with an ad banner must also get through a full lifecycle.
 */
package diary.cycling;

import static diary.cycling.Pantallas.abrir;
import static diary.cycling.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * The order matters: it matches both rows of buttons below, first the five plain buttons and
     * then their "b" twins.
     */
    private static final Class<?>[] AYUDAS = {Info_Diario.class, Info_Calendario.class, Info_Pager.class,
            Info_Escribir.class, Info_Ajustes.class};

    @Test
    public void everyRowAndButtonOpensItsHelpScreen() {
        Activity info = abrir(Info.class);
        int[] botones = {R.id.buttondiaroi, R.id.buttoncalendarioi, R.id.buttondiaro_pageri, R.id.buttonescribiri,
                R.id.buttonajustesi, R.id.buttondiarobi, R.id.buttoncalendariobi, R.id.buttondiaro_pagerbi,
                R.id.buttonescribirbi, R.id.buttonajustesbi};
        for (int i = 0; i < botones.length; i++) {
            info.findViewById(botones[i]).performClick();
            // i % 5 sends both rows to the same list, so button 7 (buttondiaro_pagerbi) expects
            // AYUDAS[2], Info_Pager.
            assertEquals(AYUDAS[i % AYUDAS.length].getName(), siguiente(info));
        }
    }

    @Test
    public void helpScreensShowTheBackgroundAndGoBackToTheStartScreen() throws Exception {
        for (Class<?> ayuda : AYUDAS) {
            Pantallas.comprobarFondos(ayuda);
            Pantallas.comprobarRutas(ayuda);
        }
    }

    @Test
    public void adBannerFollowsTheScreen() {
        Class<?>[] pantallas = {Info.class, Info_Diario.class, Info_Calendario.class, Info_Pager.class,
                Info_Escribir.class, Info_Ajustes.class, Pager_diario.class};
        for (Class<?> pantalla : pantallas) {
            ActivityController<? extends Activity> controlador =
                    Robolectric.buildActivity(pantalla.asSubclass(Activity.class)).setup();
            assertTrue(controlador.get().findViewById(R.id.ad_view) instanceof AdView);
            // Drives the screen through pause, resume, stop and destroy, so whatever it does with
            // the banner at those steps runs.
            controlador.pause().resume().pause().stop().destroy();
            assertTrue(controlador.get().isDestroyed());
        }
    }
}
