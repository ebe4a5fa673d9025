package diary.cycling;

import android.text.TextUtils;

// Una entrada del diario: su id y sus campos (texto, dia, titulo, foto, salida, llegada, km, pendiente,
// tiempo, dureza, amigo, velmax, velmin, pulmax, pulmin)
public class Diario_Data {

    int id;
    String[] campos;

    public Diario_Data(int id, String[] campos) {
        this.id = id;
        this.campos = campos;
    }

    // El formato que PagerContentFragment separa: id;campo1çççcampo2ççç...
    @Override
    public String toString() {
        return id + ";" + TextUtils.join("ççç", campos);
    }
}
