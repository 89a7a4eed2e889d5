package a.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for appcompat's AppCompatActivity under its minified name; hands on to androidx.appcompat.
 */
public class i extends AppCompatActivity {
    /** setSupportActionBar. */
    public void t(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar. */
    public a p() {
        return new a(getSupportActionBar());
    }
}
