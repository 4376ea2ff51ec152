/*
 * Runs the login screen: it collects credentials and posts them with a device id and app key to
 * the API. When the response carries a success status, it stores the user, moves to MainActivity
 * and in the background registers the Firebase messaging token with the server. onCreate binds the
 * views and wires the login, help, email, chat and other-app actions. It also shows any message
 * passed in the intent under the key "msg" and asks for the phone-state permission, reading the
 * device id once that permission is granted. Token registration retries on background threads,
 * doubling retryDelayMs after each failure; retryCount and retryDelayMs are fields shared by all
 * attempts.
 */
package id.draleza.supermatel.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import app.core.SessionManager;
import app.support.AppLogger;
import app.support.AppUtils;
import app.core.ui.base.BaseActivity;

import id.draleza.supermatel.R;
import id.draleza.supermatel.api.models.BaseApiResponseModel;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends BaseActivity {

    // UI references.
    public EditText emailEditText;
    /**
     * The email and password fields are not bound by ButterKnife but looked up in onCreate, so
     * they are null until onCreate has run.
     */
    public EditText passwordEditText;
    @BindView(R.id.relMessage)
    public RelativeLayout relMessage;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvMoreInfo)
    public TextView tvMoreInfo;
    @BindView(R.id.relEmail)
    public RelativeLayout relEmail;
    @BindView(R.id.relWhatsapp)
    public RelativeLayout relWhatsapp;
    @BindView(R.id.relR2)
    public RelativeLayout relR2;
    /**
     * The form and spinner views that showProgress swaps; both are assigned in onCreate.
     */
    public View loginFormView;
    public View loginProgressView;

    // Retry state for sending the FCM token
    public int maxRetries = 15;
    /**
     * Counts failed token registrations and is never reset, so the limit covers every sendFcmToken
     * call made by this activity instance.
     */
    public int retryCount = 0;
    /**
     * Starts at one second and doubles after each failed attempt; after three failures it holds
     * 8000 ms.
     */
    public long retryDelayMs = 1000;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Forces the status bar visible and leaves fullscreen mode, so the login screen does not
        // keep fullscreen flags on its window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);

        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; the click handlers below use those bound fields.
        ButterKnife.bind(this);

        // Set up the login form.
        emailEditText = findViewById(R.id.email);

        passwordEditText = findViewById(R.id.password);

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Either the action id R.id.login or IME_NULL, which a hardware Enter key reports,
                // submits the form; any other action returns false and gets default handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }

        });


        Button signInButton = findViewById(R.id.email_sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        loginFormView = findViewById(R.id.login_form);
        loginProgressView = findViewById(R.id.login_progress);

        Bundle extras = getIntent().getExtras();
        // The message banner is shown only when the launching intent carries a non-null "msg"
        // string; otherwise relMessage keeps its layout visibility and gets no click listener.
        if (extras != null && extras.containsKey("msg") && extras.getString("msg") != null) {
            relMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(extras.getString("msg"));
            relMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInfo();
                }
            });
        }

        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfo();
            }
        });

        relEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject is
                // fixed and the body is empty.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@app.example", null));
                email.putExtra(Intent.EXTRA_SUBJECT, "From App");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, "Send email..."));

            }
        });

        relWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsapp();
            }
        });

        relR2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when the package is not installed, and in
                // that case a view intent for its store page is used instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("id.draleza.supermatel.r2");
                if (launchIntent == null) {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=id.draleza.supermatel.r2&pcampaignid=web_share"));
                }
                // NEW_TASK starts the other app in its own task rather than in this one.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            }
        });

        // Runs on every creation, so the permission prompt or the device id read happens before
        // any login attempt.
        requestPhoneStatePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 999 must match the request code used in requestPhoneStatePermission. A refusal asks
        // again only while the system still shows the dialog; after "don't ask again" it would be
        // refused at once, without end.
        if (requestCode == 999 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.getDeviceId2(this);
        } else if (requestCode == 999) {
            // Any denial, including an empty result array from a cancelled dialog, shows a toast
            // and may ask again.
            Log.e("ID", "loginActivity ditolak");
            Toast.makeText(this, "Klik \"Izinkan / Allow\" untuk melanjutkan", Toast.LENGTH_LONG).show();
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE))
                requestPhoneStatePermission();
        }
    }

    /**
     * Sends the credentials from the login form to the server.
     */
    public final void attemptLogin() {

        // Show a progress spinner, and kick off a background task to
        // perform the user login attempt.
        showProgress(true);

        // Hides an earlier message banner so it does not stay on screen next to the result of this
        // attempt.
        relMessage.setVisibility(View.GONE);

        // The device id is read afresh on each attempt. Retrofit runs the request asynchronously
        // and delivers its callbacks on the main thread, so they can update views.
        AppUtils.createApiService().login(emailEditText.getText().toString(), passwordEditText.getText().toString(), AppUtils.getDeviceId2(this), app.core.AppConfig.appKey).enqueue(new Callback<BaseApiResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
                // The status code in the response body decides success, not only the HTTP result.
                // An HTTP error has no body and fails with the HTTP message.
                BaseApiResponseModel.Message status = response.body() != null ? response.body().getStatus() : null;
                if (status != null && status.getCode() == 200) {
                    //setup logged in user data to session manager
                    handleLoginSuccess(response.body());
                } else {
                    // Example: an HTTP 500 with no body shows the HTTP reason phrase, while a body
                    // whose status code is 401 shows the server's message.
                    Toast.makeText(LoginActivity.this, "Gagal Login. " + (status != null ? status.getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
                // Progress is hidden after every response, including a success, by which point
                // navigation to MainActivity has already been started.
                showProgress(false);
            }

            @Override
            public void onFailure(retrofit2.Call<BaseApiResponseModel> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Gagal Login. Cek koneski internet anda dan Silahkan coba lagi.", Toast.LENGTH_SHORT).show();
                showProgress(false);
            }
        });
    }

    public final void navigateToMain() {
        //Login Success
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login activity and everything under it, so Back
        // cannot return to the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // An empty Bundle is attached, so MainActivity gets no extras from this screen.
        Bundle data = new Bundle();
        intent.putExtras(data);
        startActivity(intent);
    }

    public final void openInfo() {
        Intent i = new Intent(this, InfoActivity.class);
        startActivity(i);
    }

    public final void openWhatsapp() {
        // The same value serves as the chat target and as the clipboard fallback; separators are
        // stripped before the jid is built from it.
        String numberWhatsapp = "6280000000000";
        // Checks for the package first, so that a missing app leads to copying the number rather
        // than a failing startActivity.
        if (isPackageInstalled("com.whatsapp")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, "*Dikirim dari Aplikasi*. Halo bang, mohon informasi aktivasi / perpanjangan masa aktif aplikasi R4 supermatel?");
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(numberWhatsapp) + "@s.whatsapp.net");
                intent.setType("text/plain");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Gagal membuka whatsapp. Pastikan Whatsapp sudah terinstall.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Without the app, the number is put on the clipboard so the user can paste it
            // somewhere else.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Nomor Telepon", numberWhatsapp);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "Nomor telepon telah disalin ke clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runtime permissions exist only from Android 6.0 (M); on older versions the permission is
     * granted at install and the device id is read directly.
     */
    public final void requestPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives asynchronously in onRequestPermissionsResult under request
                // code 999.
                this.requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 999);
            } else {
                AppUtils.getDeviceId2(this);
            }
        } else {
            AppUtils.getDeviceId2(this);
        }
    }

    /**
     * A NameNotFoundException from getPackageInfo is the only sign of an absent package; the
     * activity info that GET_ACTIVITIES requests is not read.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = this.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Uses the system's short animation duration, so the fade matches other platform
            // transitions.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            loginFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            // The spinner fades to alpha 1 when shown and to 0 when hidden, mirroring the form,
            // with the same duration so the two cross-fade.
            loginProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            loginProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            loginProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Called only for a status code of 200. The user is stored first, because the token callback
     * later reads the user id back from SessionManager.
     */
    public final void handleLoginSuccess(BaseApiResponseModel response) {

        // save session
        SessionManager.saveUser(response.getUser());

        //handle fcm token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token fetch is dropped with no registration and no retry.
            if (!task.isSuccessful()) {
                return;
            }
            // FCM registration token
            String token = task.getResult();
            // The callback may run after navigateToMain, so the user id comes from the session
            // saved above rather than from the response.
            int userId = SessionManager.getInstance().getUser().getId();
            sendFcmToken(userId, token);
        });

        //navigate to main
        navigateToMain();
    }

    /**
     * This method registers Firebase Cloud Messaging token (FCM) on the server.
     *
     * @param userId    Owner of the FCM token
     * @param fcmToken  Firebase Cloud Messaging token
     */
    public final void sendFcmToken(int userId, String fcmToken) {


        // Request has been tried a certain (maxRetries) number of times.
        // Stop here.
        if (retryCount >= maxRetries) return;

        // Each attempt sends the stored session token and the device id along with the FCM token;
        // the retry paths below call this method again from a background thread.
        AppUtils.createApiService().registerFcmToken(userId, fcmToken, SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this))
                .enqueue(new Callback<BaseApiResponseModel>() {

                    @Override
                    public void onResponse(retrofit2.Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
                        if (response.body() != null && response.body().getStatus().getCode() == 200) {

                            // Successfully done!
                            AppLogger.log("SUKSES register FCM token ke server percobaan ke " + retryCount);

                        } else {
                            // A non-200 status, or an HTTP error without a body, counts as a failed
                            // attempt, the same as a network error.
                            retryCount++;
                            // Waiting happens on a separate thread, so sleep does not block the
                            // callback thread; the guard at the top of sendFcmToken ends the chain
                            // once retryCount reaches maxRetries.
                            Thread t = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        AppLogger.log("GAGAL register FCM token ke server percobaan ke " + retryCount + ". Message = " + (response.body() != null ? response.body().getStatus().getMessage() : response.message()));
                                        sleep(retryDelayMs);
                                        sendFcmToken(userId, fcmToken);

                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            t.start();
                            // Doubled after each failed attempt: 1000 ms becomes 2000, then 4000,
                            // then 8000.
                            retryDelayMs *= 2;
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseApiResponseModel> call, Throwable t) {
                        retryCount++;

                        // With maxRetries at 15, the failure that raises retryCount to 15 skips
                        // this branch and logs the final message instead of scheduling another
                        // attempt.
                        if (retryCount < maxRetries) {
                            Thread tr = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        AppLogger.log("GAGAL register FCM token ke server percobaan ke " + retryCount);
                                        sleep(retryDelayMs);
                                        sendFcmToken(userId, fcmToken);

                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            tr.start();
                            retryDelayMs *= 2;

                        } else {
                            AppLogger.log("GAGAL register FCM token ke server setelah berkalikali coba");
                        }
                    }
                });
    }
}
