/*
 * Pages through every diary entry in a ViewPager with a zoom-out transition, under a toolbar with
 * a navigation drawer, a banner ad and the background saved in settings. onCreate loads all rows
 * from DBManager, wraps each row's toString in a PagerContentFragment and hands the list to the
 * nested CustomPagerAdapter, opening at the page given by the "posicion" extra. Preferences from
 * the shared "CONTRA" file decide the background and the screen opened on back. Drawer items other
 * than share start another screen and finish this one.
 */
package diary.cycling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class Pager_diario extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null when the database returns no rows, which leaves the pager without an adapter.
     */
    CustomPagerAdapter mAdapter;
    ViewPager mPager;
    ViewGroup mFrameLayout;

    SharedPreferences contrasenapreferences;

    String stfondos;

    /**
     * Page to open. It is 0 unless the launching intent carries "posicion", and it stays 0 when
     * the activity is recreated from saved state.
     */
    Integer datorecibido = 0;

    LinearLayout fondobueno;

    private AdView adView;

    String paordenar = "0";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pager_diario);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar's title is copied into the custom title view, and the built-in title is
        // hidden next so it is not shown twice.
        TextView titulo = toolbar.findViewById(R.id.toolbar_title);
        titulo.setText(toolbar.getTitle());

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Created Banner Ad
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

        contrasenapreferences = getSharedPreferences("CONTRA", Context.MODE_PRIVATE);
        stfondos = contrasenapreferences.getString("fondo", null);
        paordenar = contrasenapreferences.getString("ordenar", "0");
        fondobueno = findViewById(R.id.fondoprincipal);
        ponerfondo();

        mPager = findViewById(R.id.pager);
        mFrameLayout = findViewById(R.id.pagesContainer);

        // Passing true makes ViewPager draw pages from last to first while this transformer runs.
        mPager.setPageTransformer(true, new Pager_ZoomOutPageTransformer());

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                datorecibido = 0;
            } else {
                // getInt yields 0 when the extras lack "posicion".
                datorecibido = extras.getInt("posicion");
            }
        }

        // Each row's toString must match the format PagerContentFragment parses. All fragments are
        // built up front, one per row, and the list order becomes the page order.
        final ArrayList<Diario_Data> seleccionar = DBManager.getInstance(this).select();

        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < seleccionar.size(); i++) {
            fragments.add(PagerContentFragment.newInstance(seleccionar.get(i).toString()));
        }
        // The adapter is made only for a non-empty list, which also keeps getItem's modulo away
        // from zero. ViewPager clamps setCurrentItem to the page range; for example, posicion 7
        // with 5 entries opens page 4.
        if (seleccionar.size() > 0) {
            mAdapter = new CustomPagerAdapter(getSupportFragmentManager(), fragments);
            mPager.setAdapter(mAdapter);
            mPager.setCurrentItem(datorecibido);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The toggle links the toolbar's navigation icon to the drawer, and syncState sets the
        // icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // An open drawer consumes back and is only closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Otherwise the default back runs, then the stored code picks the next screen. "3"
            // names this screen itself, so it only finishes, and unknown codes add nothing.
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
                    finish();
                } else if (paordenar.equals("4")) {
                    startActivity(new Intent(getApplicationContext(), Escribir.class));
                    finish();
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_contacto) {

            return true;
        } else if (id == R.id.action_compartir) {

            // Shares the app's plain-text share string through a system chooser, so the user picks
            // the target app.
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSubText = getString(R.string.textocompartir);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareSubText);
            startActivity(Intent.createChooser(myIntent, "Share with"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each drawer item except share starts its screen and finishes this one. "paginas"
        // restarts this screen without extras, so it opens at page 0.
        if (id == R.id.inicio) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else if (id == R.id.lista) {
            startActivity(new Intent(getApplicationContext(), Diario.class));
            finish();
        } else if (id == R.id.calendario) {
            startActivity(new Intent(getApplicationContext(), Calendario.class));
            finish();
        } else if (id == R.id.paginas) {
            startActivity(new Intent(getApplicationContext(), Pager_diario.class));
            finish();
        } else if (id == R.id.escribir) {
            startActivity(new Intent(getApplicationContext(), Escribir.class));
            finish();
        } else if (id == R.id.informacion) {
            startActivity(new Intent(getApplicationContext(), Info.class));
            finish();
        } else if (id == R.id.ajustes) {
            startActivity(new Intent(getApplicationContext(), Ajustes.class));
            finish();
        } else if (id == R.id.nav_share) {

            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSubText = getString(R.string.textocompartir);

            myIntent.putExtra(Intent.EXTRA_TEXT, shareSubText);
            startActivity(Intent.createChooser(myIntent, "Share with"));
        }

        // The drawer closes for every item, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Follows the same background rule as the other screens. Five preset names map to bundled
     * drawables, anything else is decoded as a file path, and null keeps the layout's background.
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
                Drawable mDrawable = Drawable.createFromPath(stfondos);
                fondobueno.setBackground(mDrawable);
            }
        }
    }

    @Override
    public void onPause() {
        // The banner follows the activity lifecycle: it is paused before super.onPause, resumed
        // after super.onResume and destroyed before super.onDestroy.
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

    /**
     * Serves the prebuilt fragments. As a FragmentStatePagerAdapter it may destroy off-screen
     * fragments and save their state, and getItem then hands back the same list instance.
     */
    static class CustomPagerAdapter extends FragmentStatePagerAdapter implements Pager_LoopingPagerAdapter {

        List<Fragment> mFrags = new ArrayList<Fragment>();

        public CustomPagerAdapter(FragmentManager fm, List<Fragment> frags) {
            super(fm);
            mFrags = frags;
        }

        @Override
        public Fragment getItem(int position) {
            // Because getCount equals the list size, position is below the size and the modulo
            // leaves it unchanged. A larger count would wrap; for example, position 4 over 3
            // fragments gives index 1.
            int index = position % mFrags.size();
            return mFrags.get(index);
        }

        @Override
        public int getCount() {
            return mFrags.size();
        }

        @Override
        public int getRealCount() {
            // Number of distinct entries, equal to getCount here.
            return mFrags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the "dia" argument saved by newInstance, so no fragment view is
            // needed.
            return getItem(position).getArguments().getString("dia");
        }

    }

}
