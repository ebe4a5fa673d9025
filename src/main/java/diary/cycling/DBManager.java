/*
 * Opens one shared SQLite helper over diario.db, creating the diario table on first use, and reads
 * every row back as Diario_Data objects. Callers get the instance only through getInstance, since
 * the constructor is private. select hands each row's id separately and the other columns as
 * strings, in table order.
 */
package diary.cycling;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBManager extends SQLiteOpenHelper {

    private static DBManager instance;

    private DBManager(Context context) {
        super(context, "diario.db", null, 1);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the long-lived instance
            // holds no shorter-lived context.
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Las columnas de cada entrada, en el orden en que PagerContentFragment las lee
        db.execSQL("CREATE TABLE diario (id INTEGER PRIMARY KEY AUTOINCREMENT, texto TEXT, dia TEXT, titulo TEXT,"
                + " foto TEXT, salida TEXT, llegada TEXT, km TEXT, pendiente TEXT, tiempo TEXT, dureza TEXT,"
                + " amigo TEXT, velmax TEXT, velmin TEXT, pulmax TEXT, pulmin TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Diario_Data> select() {
        ArrayList<Diario_Data> entradas = new ArrayList<Diario_Data>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM diario ORDER BY id", null);
        while (cursor.moveToNext()) {
            // Index 0 is the id, so it is skipped: sixteen columns give fifteen fields, where
            // field i comes from column i + 1.
            String[] campos = new String[cursor.getColumnCount() - 1];
            for (int i = 0; i < campos.length; i++) {
                campos[i] = cursor.getString(i + 1);
            }
            entradas.add(new Diario_Data(cursor.getInt(0), campos));
        }
        cursor.close();
        return entradas;
    }
}
