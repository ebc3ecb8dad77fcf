/*
 * Entry screen that does anything only when launched with the SETUP_WIZARD action. In that case it
 * sets setup-wizard mode, shows the Skip and Next buttons, and on Next starts CloudLoginActivity
 * for request 9999. The child's outcome is passed back as this activity's result. Whenever setup
 * is already complete, the screen finishes with RESULT_OK on resume.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.obritra.android.movetovsmart.R;
import com.obritra.android.movetovsmart.receiver.SetupReceiver;
import com.obritra.android.movetovsmart.util.AppUtils;

public class MainActivity extends AppCompatActivity {

    private SetupReceiver receiver;
    private Button skipButton;
    private Button nextButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 9999 && AppUtils.isSetupWizardMode(this)) {
            int type  = AppUtils.getResultCode(this);
            AppUtils.setSetupWizardMode(this, false);
            setResult(type);
        }
        if(resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In wizard mode, Back reports 1002 to the caller instead of the default result.
        if(AppUtils.isSetupWizardMode(this)) {
            setResult(1002);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        skipButton = findViewById(R.id.btnSkip);
        nextButton = findViewById(R.id.btnNext);

        // Not from setup wizard, nothing to do here!
        if (getIntent() == null ||
                !"com.obritra.android.movetovsmart.SETUP_WIZARD".equalsIgnoreCase(getIntent().getAction())) {
            return;
        }

        AppUtils.setSetupWizardMode(this, true);

        skipButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);

        skipButton.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finish();
        });

        nextButton.setOnClickListener(view -> {
            // Set again here because onActivityResult clears the flag, so pressing Next a second
            // time must turn it back on.
            AppUtils.setSetupWizardMode(this, true);
            Intent cloudLoginIntent = new Intent(MainActivity.this, CloudLoginActivity.class);
            cloudLoginIntent.setAction("com.obritra.android.movetovsmart.SETUP_WIZARD");
            startActivityForResult(cloudLoginIntent, 9999);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including when returning from the login flow.
        if(AppUtils.isSetupCompleted(this) == true) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
