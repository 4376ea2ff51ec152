package app.core.ui.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen with shortcuts that show or hide several views at once.
 */
public class BaseActivity extends AppCompatActivity {

    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE, not INVISIBLE, so the hidden views also give up their space in the layout.
     */
    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
