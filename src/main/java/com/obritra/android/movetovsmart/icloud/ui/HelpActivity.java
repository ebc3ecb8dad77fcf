/*
 * Shows help text in one of two layouts, chosen by the "label" extra: "android" in any letter case
 * selects the Android layout, and any other value, including none, selects the iOS layout. Both
 * layouts get a toolbar with Up navigation.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obritra.android.movetovsmart.R;

public class HelpActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(this);
        String strLabel = getIntent().getStringExtra("label");
        // Calling equalsIgnoreCase on the literal means a missing (null) label does not throw and
        // simply falls through to the iOS layout.
        if("android".equalsIgnoreCase(strLabel))
            setContentView(R.layout.activity_help_android);
        else {
            setContentView(R.layout.activity_help_ios);
            TextView mTextView = findViewById(R.id.txt_ios_site_link);
            // Without LinkMovementMethod, the links in this text would be drawn but would not
            // respond to taps.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Looked up after setContentView, so both layouts must contain R.id.toolbar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.help));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // finish() runs, but the event still goes to super, and super's return value is used.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
