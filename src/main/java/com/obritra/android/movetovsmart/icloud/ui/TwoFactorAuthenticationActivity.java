/*
 * Collects a six-digit verification code from an on-screen keypad and checks it. The otpInput
 * string is the only input state: digit presses append to it, delete trims it, and updateOtpViews
 * copies it into six single-character boxes. The sixth digit triggers verify, which passes the
 * code, appleId and sessionToken to AuthHelper. On an accepted result it marks the request
 * authenticated and opens RestoreActivity; otherwise it shows a failure message. Resend clears the
 * input and requests a new code on a background task, showing the first service error, if any, in
 * a dialog.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.android.movetovsmart.AppLog;
import com.obritra.android.movetovsmart.R;
import com.obritra.android.movetovsmart.util.AppUtils;
import com.obritra.android.movetovsmart.transfer.webservice.BackupSession;
import com.obritra.android.movetovsmart.transfer.webservice.AuthRequest;
import com.obritra.android.movetovsmart.transfer.webservice.AuthHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoFactorAuthenticationActivity extends BaseActivity implements View.OnClickListener{

    private Button digit0;
    private Button digit1;
    private Button digit2;
    private Button digit3;
    private Button digit4;
    private Button digit5;
    private Button digit6;
    private Button digit7;
    private Button digit8;
    private Button digit9;
    private Button skipButton;

    private ImageButton deleteButton;
    private Button resendButton;

    private TextView otp1;
    private TextView otp2;
    private TextView otp3;
    private TextView otp4;
    private TextView otp5;
    private TextView otp6;
    private TextView failedText;

    /**
     * Digits typed so far, zero to six characters; appendDigit caps the length at six and
     * deleteDigit trims from the end.
     */
    private String otpInput = "";
    /**
     * The last dialog made by setProgress(true); setProgress(false) and onDestroy dismiss it.
     */
    private Dialog progressDialog;

    private Context context;

    private String appleId = "";

    /**
     * Passed to verifyCode and requestCode; when empty, resend resets the auth session instead of
     * requesting a code.
     */
    private String sessionToken = "";

    private AuthHelper authHelper = new AuthHelper();

    private void clearOtp() {
        otp1.setText("");
        otp2.setText("");
        otp3.setText("");
        otp4.setText("");
        otp5.setText("");
        otp6.setText("");
    }

    /**
     * Does nothing on empty input; otherwise drops the last digit and redraws the boxes.
     */
    private void deleteDigit() {
        if(otpInput.length() > 0) {
            otpInput = otpInput.substring(0, otpInput.length() - 1);
            updateOtpViews();

        }
    }

    /**
     * Needs setContentView and the context field set first, because it looks up views and passes
     * context to isSkipAllowed.
     */
    private void initViews() {
        digit0 = findViewById(R.id.btn0);
        digit1 = findViewById(R.id.btn1);
        digit2 = findViewById(R.id.btn2);
        digit3 = findViewById(R.id.btn3);
        digit4 = findViewById(R.id.btn4);
        digit5 = findViewById(R.id.btn5);
        digit6 = findViewById(R.id.btn6);
        digit7 = findViewById(R.id.btn7);
        digit8 = findViewById(R.id.btn8);
        digit9 = findViewById(R.id.btn9);
        deleteButton = findViewById(R.id.btnDel);
        resendButton = findViewById(R.id.btnResend);

        otp1 = findViewById(R.id.txtOtp1);
        otp2 = findViewById(R.id.txtOtp2);
        otp3 = findViewById(R.id.txtOtp3);
        otp4 = findViewById(R.id.txtOtp4);
        otp5 = findViewById(R.id.txtOtp5);
        otp6 = findViewById(R.id.txtOtp6);

        failedText = findViewById(R.id.txtFailed);

        digit0.setOnClickListener(this);
        digit1.setOnClickListener(this);
        digit2.setOnClickListener(this);
        digit3.setOnClickListener(this);
        digit4.setOnClickListener(this);
        digit5.setOnClickListener(this);
        digit6.setOnClickListener(this);
        digit7.setOnClickListener(this);
        digit8.setOnClickListener(this);
        digit9.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        skipButton = findViewById(R.id.btnSkip);

        // The boxes start blank to match the empty otpInput.
        clearOtp();

        if(AppUtils.isSkipAllowed(context)) {
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(v -> {
                setResult(Activity.RESULT_OK);
                finish();
            });
        }
    }

    /**
     * Runs only when the sixth digit arrives. The progress dialog is shown before the call and
     * hidden only on failure. On success the activity finishes, which dismisses the dialog through
     * onDestroy.
     */
    private void verify() {
        setProgress(true);

        AuthRequest authRequest = new AuthRequest();
        authHelper.verifyCode(otpInput, appleId, sessionToken, context, result -> {
            // USE_WEBSERVICE counts as a pass just like OPEN_SUCCESS.
            if(result == BackupSession.OpenResult.OPEN_SUCCESS ||
                    result == BackupSession.OpenResult.USE_WEBSERVICE) {
                authRequest.setAuthenticated(context, true);
                Intent intent = new Intent(context, RestoreActivity.class);
                intent.putExtra("2FA", true);
                startActivity(intent);
                finish();
            } else {
                // After a failure otpInput keeps six digits, so further digit presses are ignored
                // until the user deletes or resends.
                setProgress(false);
                runOnUiThread(() -> failedText.setVisibility(View.VISIBLE));
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void resendCode() {
        AppLog.debug("TwoFactorAuthenticationActivity", "resendCode +++ method is "+appleId);
        otpInput = "";
        clearOtp();

        try {
            AsyncTask<Void, Void, JSONObject> task = new AsyncTask<Void, Void, JSONObject>() {

                @Override
                protected JSONObject doInBackground(Void... voids) {
                    // With no session token the session is reset and null is returned, so
                    // onPostExecute shows nothing.
                    if(sessionToken.equalsIgnoreCase("")) {
                        BackupSession.current.authClient.resetSession();
                        return null;
                    }
                    // Requests a fresh code in "2fa" mode for this token and appleId.
                    return BackupSession.current.authClient.requestCode(sessionToken, "2fa", appleId);
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    // Only a non-null "serviceErrors" array is acted on. Just its first entry is
                    // shown, and only if it has a title; the message is optional. A reply without
                    // errors shows nothing.
                    if (jsonObject != null && !jsonObject.isNull("serviceErrors")) {
                        try {
                            JSONArray errors = jsonObject.getJSONArray("serviceErrors");
                            if (errors.length() > 0) {
                                JSONObject errObj = errors.getJSONObject(0);
                                if (!errObj.isNull("title")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle(errObj.getString("title"));
                                    if (!errObj.isNull("message")) {
                                        builder.setMessage(errObj.getString("message"));
                                    }
                                    builder.setPositiveButton(android.R.string.ok, null);
                                    builder.show();
                                }
                            }

                        } catch (JSONException e) {
                            // A malformed error object is only printed; the user sees no dialog.
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the first n boxes with one character each, where n is the input length. For "427",
     * otp1–otp3 get 4, 2, 7 and the rest are cleared. The six-digit case skips clearOtp because it
     * overwrites all six boxes.
     */
    private void updateOtpViews() {
        switch(otpInput.length()) {
            case 0:
                clearOtp();
                break;
            case 1:
                clearOtp();
                otp1.setText(otpInput.substring(0,1));
                break;
            case 2:
                clearOtp();
                otp1.setText(otpInput.substring(0,1));
                otp2.setText(otpInput.substring(1,2));
                break;
            case 3:
                clearOtp();
                otp1.setText(otpInput.substring(0,1));
                otp2.setText(otpInput.substring(1,2));
                otp3.setText(otpInput.substring(2,3));
                break;
            case 4:
                clearOtp();
                otp1.setText(otpInput.substring(0,1));
                otp2.setText(otpInput.substring(1,2));
                otp3.setText(otpInput.substring(2,3));
                otp4.setText(otpInput.substring(3,4));
                break;
            case 5:
                clearOtp();
                otp1.setText(otpInput.substring(0,1));
                otp2.setText(otpInput.substring(1,2));
                otp3.setText(otpInput.substring(2,3));
                otp4.setText(otpInput.substring(3,4));
                otp5.setText(otpInput.substring(4,5));
                break;
            case 6:
                otp1.setText(otpInput.substring(0,1));
                otp2.setText(otpInput.substring(1,2));
                otp3.setText(otpInput.substring(2,3));
                otp4.setText(otpInput.substring(3,4));
                otp5.setText(otpInput.substring(4,5));
                otp6.setText(otpInput.substring(5,6));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Any keypad press hides the previous failure message before the press is handled.
        failedText.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.btn0:
                appendDigit("0");
                break;
            case R.id.btn1:
                appendDigit("1");
                break;
            case R.id.btn2:
                appendDigit("2");
                break;
            case R.id.btn3:
                appendDigit("3");
                break;
            case R.id.btn4:
                appendDigit("4");
                break;
            case R.id.btn5:
                appendDigit("5");
                break;
            case R.id.btn6:
                appendDigit("6");
                break;
            case R.id.btn7:
                appendDigit("7");
                break;
            case R.id.btn8:
                appendDigit("8");
                break;
            case R.id.btn9:
                appendDigit("9");
                break;
            case R.id.btnDel:
                deleteDigit();
                break;
            case R.id.btnResend:
                resendCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLanguage(this);
        setContentView(R.layout.activity_two_factor);
        context = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the progress dialog if one was ever shown, so it does not outlive the
        // activity.
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Builds a fresh non-cancelable dialog from the progress layout on each show. Hiding uses the
     * stored dialog, so a hide must follow a show.
     */
    private void setProgress(boolean isShow) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(R.layout.progress);
        builder.setCancelable(false);
        if (isShow) {
            progressDialog = builder.create();
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void appendDigit(String digit) {
        // Digits beyond the sixth are ignored.
        if(otpInput.length() < 6) {
            otpInput += digit;
            updateOtpViews();

            // There is no confirm button: reaching six digits starts verification at once.
            if(otpInput.length() == 6) {
                AppLog.error("TwoFactorAuthenticationActivity","RUNNNNNNNNN");
                verify();
            }
        }

    }
}
