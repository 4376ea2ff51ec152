/*
 * Shows the inbox layout; the activity has no fields or logic beyond setting its content view.
 */
package id.draleza.supermatel.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.draleza.supermatel.R;

public class InboxActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
    }
    
}
