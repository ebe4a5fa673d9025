/*
 * Shows one diary photo at full size: it takes the photo name from the "fotoquepasa" extra, looks
 * for that name plus ".jpg" in a folder chosen by Android version, and decodes the file into the
 * enlarged image view.
 */
package diary.cycling;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class Ampliar_imagen2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ampliar_imagen2);

        // La misma foto que muestra PagerContentFragment
        String foto = getIntent().getStringExtra("fotoquepasa");
        File imagen;
        // On Q and above the file is looked up under Pictures/Diario, and below Q under Diario at
        // the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagen = new File("/sdcard/Pictures/Diario/" + foto + ".jpg");
        } else {
            imagen = new File("/sdcard/Diario/" + foto + ".jpg");
        }
        // If the file is not there, the view keeps whatever the layout gives it.
        if (imagen.exists()) {
            ImageView ampliada = findViewById(R.id.imagenampliada);
            ampliada.setImageBitmap(BitmapFactory.decodeFile(imagen.getAbsolutePath()));
        }
    }
}
