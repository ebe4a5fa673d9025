/*
 * Displays one diary entry passed in as a single string. The second ";"-separated piece is split
 * on "ççç" into fields that fill text views and name the entry's photo. newInstance stores the
 * string and its day field as arguments, onCreate splits it once into separated2, and onCreateView
 * and the image click listener read from that array. The code reads fields 0 to 14, so an entry
 * needs at least fifteen of them.
 */
package diary.cycling;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

public class PagerContentFragment extends Fragment {

    /**
     * Argument key for the whole entry string.
     */
    private static final String ARG_CONTENIDO = "contenido";

    private String mContenido;

    String latboton;
    String longboton;

    private String[] separated;
    /**
     * Fields of the second ";" piece: 0 text, 1 day, 2 title, 3 photo file name, and 4 to 14 for
     * the remaining detail views in the order they are set below.
     */
    private String[] separated2;

    public static PagerContentFragment newInstance(String contenido) {

        PagerContentFragment fragment = new PagerContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENIDO, contenido);
        // The day field is copied out so the pager can use it as a page title without inflating
        // views; for example, "x;tçççd" gives "d". A string with no ";" or no "ççç" after it
        // throws ArrayIndexOutOfBoundsException here.
        args.putString("dia", contenido.split(";")[1].split("ççç")[1]);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The arguments come from newInstance and are restored by the framework when the fragment
        // is recreated.
        if (getArguments() != null) {
            mContenido = getArguments().getString(ARG_CONTENIDO);
        }

        // The string is split once here so the views and the click listener share the same array.
        // The text before the first ";" is not used.
        separated = mContenido.split(";");
        separated2 = separated[1].split("ççç");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View root = inflater.inflate(R.layout.fragment_content, container, false);

        TextView texto = root.findViewById(R.id.fratexto);
        if (separated2[0] != null) {
            texto.setText(separated2[0]);
        }

        TextView dia = root.findViewById(R.id.fradia);
        if (separated2[1] != null) {
            dia.setText(separated2[1]);
        }

        TextView titulo = root.findViewById(R.id.fratitulo);
        if (separated2[2] != null) {
            titulo.setText(separated2[2]);
        }

        // Fields 4 to 14 are set without checks, so an entry with fewer fields throws here.
        TextView salidax = root.findViewById(R.id.salidax);
        salidax.setText(separated2[4]);

        TextView llegadax = root.findViewById(R.id.llegadax);
        llegadax.setText(separated2[5]);

        TextView kmx = root.findViewById(R.id.kmx);
        kmx.setText(separated2[6]);

        TextView pendientex = root.findViewById(R.id.pendientex);
        pendientex.setText(separated2[7]);

        TextView tiempox = root.findViewById(R.id.tiempox);
        tiempox.setText(separated2[8]);

        TextView durezax = root.findViewById(R.id.durezax);
        durezax.setText(separated2[9]);

        TextView amigox = root.findViewById(R.id.amigox);
        amigox.setText(separated2[10]);

        TextView velmax = root.findViewById(R.id.velmax);
        velmax.setText(separated2[11]);

        TextView velmin = root.findViewById(R.id.velmin);
        velmin.setText(separated2[12]);

        TextView pulmax = root.findViewById(R.id.pulmax);
        pulmax.setText(separated2[13]);

        TextView pulmin = root.findViewById(R.id.pulmin);
        pulmin.setText(separated2[14]);

        // On API 29 and up the photo is read from the Pictures/Diario folder at full size. Older
        // versions read /sdcard/Diario and scale the image to 400x400 without filtering. A missing
        // file leaves the layout's image in place, and the button stays clickable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageButton ibutton = root.findViewById(R.id.imageButtonpager);
            File imagen = new File("/sdcard/Pictures/Diario/" + separated2[3] + ".jpg");
            if (imagen.exists()) {
                ibutton.setImageBitmap(BitmapFactory.decodeFile(imagen.getAbsolutePath()));
            }
            ibutton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intento1 = new Intent(getContext(), Ampliar_imagen2.class);
                    // Only the bare name is passed under "fotoquepasa", without the folder or the
                    // .jpg extension.
                    intento1.putExtra("fotoquepasa", separated2[3]);
                    startActivity(intento1);
                }
            });
        } else {
            ImageButton ibutton = root.findViewById(R.id.imageButtonpager);
            File imagen = new File("/sdcard/Diario/" + separated2[3] + ".jpg");
            if (imagen.exists()) {
                ibutton.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagen.getAbsolutePath()), 400, 400, false));
            }
            ibutton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intento1 = new Intent(getContext(), Ampliar_imagen2.class);
                    intento1.putExtra("fotoquepasa", separated2[3]);
                    startActivity(intento1);
                }
            });
        }

        return root;
    }

}
