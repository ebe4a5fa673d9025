/*
 * Info is a menu screen that links to five other info screens. It also paints its root layout with
 * a background the user chose, shows a banner ad, and sends the Back key to a screen picked by a
 * stored setting. onCreate reads the "CONTRA" preferences into stfondos and paordenar; ponerfondo
 * depends on stfondos and onBackPressed depends on paordenar, so both must be loaded first. Each
 * of the ten click listeners starts one of Info_Diario, Info_Calendario, Info_Pager, Info_Escribir
 * or Info_Ajustes and then closes Info. The AdView is loaded in onCreate, then paused, resumed and
 * destroyed in step with the activity lifecycle.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Info extends AppCompatActivity {
    /**
     * Background choice read from the "fondo" key. It is null when the key was never saved, and
     * ponerfondo then leaves the layout's own background in place.
     */
    String stfondos;
    /**
     * Root layout (R.id.fondoprincipal) whose background ponerfondo replaces.
     */
    LinearLayout fondobueno;
    /**
     * Private "CONTRA" preferences file that holds both the background and the back-navigation
     * setting read in onCreate.
     */
    SharedPreferences contrasenapreferences;
    private AdView adView;
    /**
     * Back-navigation code from the "ordenar" key. "0" is both the starting value and the default
     * when the key is missing, and it sends Back to MainActivity.
     */
    String paordenar = "0";
    /**
     * Every findViewById call here depends on setContentView having run first. ponerfondo has to
     * come after stfondos and fondobueno are assigned, because it reads the first and calls
     * setBackground on the second.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);


        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the default title
        // and icon give way to the R.layout.action_bar view set on the next line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for the SDK to finish
            // initializing before the ad request below is sent.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.ad_view);
        // The request registers a test-device ID through the builder before it is loaded into the
        // AdView from the layout.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);


        // MODE_PRIVATE keeps the file readable only by this app. The other Info screens open the
        // same "CONTRA" file with the same keys.
        contrasenapreferences = getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        stfondos = contrasenapreferences.getString("fondo",null);
        paordenar = contrasenapreferences.getString("ordenar","0");
        fondobueno = findViewById(R.id.fondoprincipal);
        // Runs only after fondobueno is found, since a null layout here would fail inside
        // ponerfondo.
        ponerfondo();

        // These five LinearLayout rows and the five Buttons further down open the same five
        // screens, so tapping a row or its matching button has the same result.
        LinearLayout button = findViewById(R.id.buttondiaroi);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Diario.class);
                startActivity(main);
                // finish() closes Info right after the target starts, so Info does not stay
                // underneath it in the task.
                finish();
            }
        });

////////////////calendario info

        LinearLayout buttoncaledario = findViewById(R.id.buttoncalendarioi);
        buttoncaledario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Calendario.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////diario info_pager

        LinearLayout buttonpagerdiario = findViewById(R.id.buttondiaro_pageri);
        buttonpagerdiario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Pager.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////escribir info


        LinearLayout buttonescribir = findViewById(R.id.buttonescribiri);
        buttonescribir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Escribir.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////ajustes info

        LinearLayout buttonajustes = findViewById(R.id.buttonajustesi);
        buttonajustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Ajustes.class);
                startActivity(main);
                finish();
            }
        });

        //buttons

        ////////////////diario info

        Button button1 = findViewById(R.id.buttondiarobi);
        // Second entry point to Info_Diario: buttondiarobi does exactly what the buttondiaroi row
        // does.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Diario.class);
                startActivity(main);
                finish();
            }
        });

////////////////calendario info

        Button buttoncalendario = findViewById(R.id.buttoncalendariobi);
        buttoncalendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Calendario.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////diario info_pager

        Button buttonpagerdiario1 = findViewById(R.id.buttondiaro_pagerbi);
        buttonpagerdiario1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Pager.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////escribir info

        Button buttonescribir1 = findViewById(R.id.buttonescribirbi);
        buttonescribir1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Escribir.class);
                startActivity(main);
                finish();
            }
        });

        ////////////////ajustes info

        Button buttonajustes1 = findViewById(R.id.buttonajustesbi);
        buttonajustes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), Info_Ajustes.class);
                startActivity(main);
                finish();
            }
        });

    }

    /**
     * Compares stfondos with the five Fondo string resources in order and applies the first
     * matching built-in drawable. For example, a stored value equal to getString(R.string.Fondo3)
     * selects R.drawable.fondo_3. Any other non-null value is treated as an image file path.
     */
    public void ponerfondo(){
        if (stfondos!=null) {
            if (stfondos.equals(getString(R.string.Fondo1)))
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_1));
            else if (stfondos.equals(getString(R.string.Fondo2)))
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_2));
            else if (stfondos.equals(getString(R.string.Fondo3)))
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_3));
            else if (stfondos.equals(getString(R.string.Fondo4)))
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_4));
            else if (stfondos.equals(getString(R.string.Fondo5)))
                fondobueno.setBackground(getResources().getDrawable(R.drawable.fondo_5));
            else{
                // Drawable.createFromPath returns null when the file cannot be read or decoded,
                // and setBackground(null) then removes the background entirely.
                Drawable d = Drawable.createFromPath(stfondos);
                fondobueno.setBackground(d);
            }
        }
    }

    /**
     * super.onBackPressed runs first, which by default closes this activity. The code then starts
     * the screen chosen by paordenar: "0" MainActivity, "1" Diario, "2" Calendario, "3"
     * Pager_diario, "4" Escribir. Any other value, such as "7", matches no branch, so Back only
     * closes Info.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        if (paordenar!=null){
            if (paordenar.equals("0")){
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(main);
                finish();}
            else if (paordenar.equals("1")){
                Intent main = new Intent(getApplicationContext(), Diario.class);
                startActivity(main);
                finish();
            }
            else if (paordenar.equals("2")){
                Intent main = new Intent(getApplicationContext(), Calendario.class);
                startActivity(main);
                finish();
            }
            else if (paordenar.equals("3")){
                Intent main = new Intent(getApplicationContext(), Pager_diario.class);
                startActivity(main);
                finish();
            }
            else if (paordenar.equals("4")){
                Intent main = new Intent(getApplicationContext(), Escribir.class);
                startActivity(main);
                finish();
            }
        }

    }


    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause so it stops its work as the screen leaves the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The ad resumes only after super.onResume has completed, the reverse of the pause order.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Destroying the AdView before super.onDestroy releases its resources while the
            // activity is still alive.
            adView.destroy();
        }
        super.onDestroy();
    }

}
