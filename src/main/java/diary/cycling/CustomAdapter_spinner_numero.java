/*
 * Spinner adapter that draws each entry of a String array as a row with a number icon, the text
 * and a rounded background. The dropdown uses the same rows as the closed spinner. Each newly
 * inflated row stores a holder in its tag, so a recycled row skips the findViewById lookups.
 */
package diary.cycling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomAdapter_spinner_numero extends ArrayAdapter<String> {

    Context mContext;
    String numeros[];

    public CustomAdapter_spinner_numero(@NonNull Context context, String[] numeros) {
        // No item list is passed to the base adapter. Rows come from numeros through getCount and
        // getView, so the array must be non-null.
        super(context, R.layout.spinner);
        this.numeros = numeros;
        this.mContext = context;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position,convertView,parent);
    }

    @Override
    public int getCount() {

        return numeros.length;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder mViewHolder = new ViewHolder();
        // Inflates and caches the holder only for new rows; a recycled convertView already carries
        // its holder in the tag.
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.spinner, parent, false);

            mViewHolder.fondo =  convertView.findViewById(R.id.fondo_spiner);
            mViewHolder.ico = convertView.findViewById(R.id.imageView3);
            mViewHolder.numero = convertView.findViewById(R.id.ivFlag);

            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.numero.setText(numeros[position]);
        mViewHolder.ico.setImageResource(R.drawable.icon_numero);
        mViewHolder.fondo.setBackgroundResource(R.drawable.fondo_redondo_mio);



        return convertView;
    }

    /**
     * Caches a row's three child views so a recycled row skips findViewById.
     */
    private static class ViewHolder {

        LinearLayout fondo;
        ImageView ico;
        TextView numero;
    }
}
