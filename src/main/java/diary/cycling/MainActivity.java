package diary.cycling;

import androidx.appcompat.app.AppCompatActivity;

// Its own screen belongs to the larger program; here it is only a start screen that the others open.
public class MainActivity extends AppCompatActivity {
}
