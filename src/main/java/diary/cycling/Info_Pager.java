/*
 * Shows an information screen with a custom action bar view and a banner ad, paints the background
 * chosen in settings, and on back opens the screen whose code is stored in preferences. onCreate
 * reads the shared "CONTRA" preferences into fields that ponerfondo and onBackPressed use later.
 * The layout and fondobueno must exist before ponerfondo runs, because it writes to that view. The
 * banner view is paused, resumed and destroyed along with the activity lifecycle.
 */
package diary.cycling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Info_Pager extends AppCompatActivity {

    SharedPreferences contrasenapreferences;

    /**
     * Saved background, either one of five preset names compared against string resources or a
     * file path. It is null when nothing is saved, and then the layout's own background is kept.
     */
    String stfondos;

    LinearLayout fondobueno;

    private AdView adView;

    /**
     * Back-navigation code, "0" to "4". The default "0" also applies when the "ordenar" key is
     * missing.
     */
    String paordenar = "0";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info__pager);

        // Showing only the custom view hides the default title and home icon. The custom layout is
        // attached on the next line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(R.layout.action_bar);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Created Banner Ad
        adView = findViewById(R.id.ad_view);
        // One request is built here and loaded into the banner from the layout. The SDK
        // initialization callback above is not awaited.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);


        contrasenapreferences = getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        stfondos = contrasenapreferences.getString("fondo", null);
        paordenar = contrasenapreferences.getString("ordenar", "0");

        fondobueno = findViewById(R.id.fondoprincipal);
        ponerfondo();
    }

    /**
     * Picks the background by comparing the saved value with the five preset names. For example, a
     * value equal to getString(R.string.Fondo3) gives fondo_3, and any other value is read as an
     * image path.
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
                // createFromPath returns null when the file cannot be decoded, and
                // setBackground(null) then leaves the view with no background.
                Drawable mDrawable = Drawable.createFromPath(stfondos);
                fondobueno.setBackground(mDrawable);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then the stored code picks the next screen. For
        // example, "2" opens Calendario, and any value outside "0" to "4" adds nothing.
        super.onBackPressed();

        if (paordenar != null) {
            if (paordenar.equals("0")) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else if (paordenar.equals("1")) {
                startActivity(new Intent(getApplicationContext(), Diario.class));
                finish();
            } else if (paordenar.equals("2")) {
                startActivity(new Intent(getApplicationContext(), Calendario.class));
                finish();
            } else if (paordenar.equals("3")) {
                startActivity(new Intent(getApplicationContext(), Pager_diario.class));
                finish();
            } else if (paordenar.equals("4")) {
                startActivity(new Intent(getApplicationContext(), Escribir.class));
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        // The null checks cover a banner that was never found. pause comes before super.onPause
        // and resume after super.onResume, so the ad is inactive while the activity is not in the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
