package android.support.v7.a;

import android.os.Bundle;
import android.support.v4.app.ai;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Bridge: the app's name for the support library's AppCompatActivity. Each member hands on to
 * the real one.
 */
public class u extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** getSupportActionBar, or null when the activity has none. */
    public a_2 g() {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportFragmentManager. */
    public ai f() {
        return new ai(getSupportFragmentManager());
    }
}
