package id.draleza.supermatel.views.activities;

import android.os.Bundle;

import d.b.k.e_2;

import id.draleza.supermatel.R;

/**
 * Screen that only shows the inbox layout; it has no bound views or handlers.
 */
public class InboxActivity extends e_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
    }
    
}
