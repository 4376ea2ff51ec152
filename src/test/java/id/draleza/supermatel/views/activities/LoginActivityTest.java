/*
 * Robolectric tests for login. Without a session, MainActivity redirects to LoginActivity, and the
 * form logs in against TestBackend's BackendServer. The server's session fields are read by
 * reflection. Failures use deadUrl, a port with no listener, and errorUrl, a server that returns
 * HTTP 500. The tests also cover FCM token retries, the contact shortcuts and the phone-state
 * permission request. setUp resets both database singletons, starts the server, clears the stored
 * user and grants the phone permission, so each test starts logged out.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;

import app.core.AppConfig;
import app.core.SessionManager;
import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import backend.BackendServer;
import com.google.firebase.messaging.FirebaseMessaging;
import id.draleza.supermatel.R;
import id.draleza.supermatel.SupermatelApplication;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Shown when a login intent carries it as the "msg" extra, and expected after an inactive
     * account is sent back.
     */
    static final String INACTIVE = "Akun anda saat ini sedang tidak aktif. Hubungi admin untuk keterangan lebih lanjut.";
    static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    Context app = RuntimeEnvironment.getApplication();
    BackendServer server;

    @Before
    public void setUp() {
        // Resets both cached database singletons between tests.
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        server = TestBackend.start();
        SessionManager.getInstance().clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
    }

    /** Launcher without a session: MainActivity sends the user to LoginActivity. */
    LoginActivity startApp() {
        return follow(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Takes the next intent the activity started, checks its target and builds that activity with
     * the intent, so extras and flags carry over.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static void login(LoginActivity login, String user, String pass) throws Exception {
        login.emailEditText.setText(user);
        login.passwordEditText.setText(pass);
        // Resetting toasts makes the wait below react only to a toast from this attempt.
        ShadowToast.reset();
        login.findViewById(R.id.email_sign_in_button).performClick();
        // While the request runs the progress view replaces the form, and both are restored when
        // it ends.
        assertEquals(View.VISIBLE, login.loginProgressView.getVisibility());
        assertEquals(View.GONE, login.loginFormView.getVisibility());
        // Success starts an activity and failure shows a toast; the wait ends on either.
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, login.loginProgressView.getVisibility());
        assertEquals(View.VISIBLE, login.loginFormView.getVisibility());
    }

    /** A field of the server's session for the stored user's token. */
    Object session(String field) {
        // Sessions are keyed by the stored token2. If none matches, `s` is null and getClass
        // throws; reflection errors fail the test as AssertionError.
        synchronized (server) {
            try {
                Field sessions = BackendServer.class.getDeclaredField("sessions");
                sessions.setAccessible(true);
                Object s = ((Map<?, ?>) sessions.get(server)).get(SessionManager.getInstance().getToken2());
                Field f = s.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return f.get(s);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String deadUrl() throws Exception {
        // Port 0 picks a free port, and the socket closes when the try block ends, so the returned
        // URL has no listener at that moment.
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://localhost:" + s.getLocalPort() + "/";
        }
    }

    /** A server that answers every request with HTTP 500 and no body. */
    static String errorUrl() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path is answered with 500; a length of -1 sends no body.
        s.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        s.start();
        return "http://localhost:" + s.getAddress().getPort() + "/";
    }

    @Test
    public void startOpensLoginAndMessageOpensInfo() {
        assertTrue(app instanceof SupermatelApplication);
        // Without a "msg" extra the message panel stays hidden.
        assertEquals(View.GONE, startApp().relMessage.getVisibility());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("msg", INACTIVE)).setup().get();
        assertEquals(View.VISIBLE, login.relMessage.getVisibility());
        assertEquals(INACTIVE, login.tvMessage.getText().toString());
        // Clicking the message panel opens InfoActivity.
        login.relMessage.performClick();
        InfoActivity info = follow(login, InfoActivity.class);
        assertEquals("Supermatel", ((TextView) info.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Versi 1.0", ((TextView) info.findViewById(R.id.tvAppVersion)).getText().toString());
    }

    @Test
    public void loginSavesUserOpensMainAndRegistersFcmToken() throws Exception {
        // The fake device id must reach the server session along with the app key.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("351234567890123");
        TestBackend.loginActive(false); // test code activates "andi"
        // The stored user is cleared so the app starts at login even though the account is active
        // on the server.
        SessionManager.getInstance().clearUser();
        LoginActivity login = startApp();

        login(login, "andi", "andi123");
        assertEquals("andi", SessionManager.getInstance().getUser().getUsername());
        assertEquals("351234567890123", session("deviceId"));
        assertEquals(AppConfig.appKey, session("appKey"));
        // The FCM token is sent after login and asynchronously, so the test waits for it.
        TestBackend.idleUntil(() -> session("fcmToken") != null);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), session("fcmToken"));
        Intent main = shadowOf(login).peekNextStartedActivity();
        // NEW_TASK with CLEAR_TASK leaves no login screen behind MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        MainActivity mainActivity = follow(login, MainActivity.class);
        assertFalse(mainActivity.redirectedToLogin);
        TestBackend.idleUntil(() -> mainActivity.relProgressCheckAuth.getVisibility() == View.GONE);
    }

    @Test
    public void failedLoginShowsWhy() throws Exception {
        LoginActivity login = startApp();
        login(login, "andi", "salah");
        assertEquals("Gagal Login. Username atau password salah.", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 gives a different failure message from a wrong password.
        AppConfig.baseUrl = errorUrl();
        login(login, "andi", "andi123");
        assertEquals("Gagal Login. Internal Server Error", ShadowToast.getTextOfLatestToast());

        // An unreachable server gives a third message; no activity starts and no user is stored.
        AppConfig.baseUrl = deadUrl();
        login(login, "andi", "andi123");
        assertEquals("Gagal Login. Cek koneski internet anda dan Silahkan coba lagi.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SessionManager.getInstance().getUser());
    }

    @Test
    public void inactiveAccountComesBackToLogin() throws Exception {
        // The account is inactive on the server but the password is right, so login succeeds and
        // MainActivity sends the user back.
        server.accounts.get("budi").active = false;
        LoginActivity login = startApp();
        login(login, "budi", "budi123");
        // MainActivity.onCreate sends the inactive user back with the message, then wipes the session.
        LoginActivity again = follow(follow(login, MainActivity.class), LoginActivity.class);
        assertNull(SessionManager.getInstance().getUser());
        assertEquals(View.VISIBLE, again.relMessage.getVisibility());
        assertEquals(INACTIVE, again.tvMessage.getText().toString());

        // Logged in, then made inactive on the server: checkAuth's answer sends the user back with the message.
        TestBackend.loginActive(false);
        server.accounts.get("andi").active = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        LoginActivity back = follow(main, LoginActivity.class);
        assertEquals(View.VISIBLE, back.relMessage.getVisibility());
        assertEquals(INACTIVE, back.tvMessage.getText().toString());
    }

    @Test
    public void fcmTokenRetriesWithDoublingDelayUpToLimit() throws Exception {
        TestBackend.loginActive(false);
        // The logged-in user's id; sending with a different id is refused by the server.
        int userId = SessionManager.getInstance().getUser().getId();

        // A refused token (another user's id) counts as a failed attempt.
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starting at 14, one failed attempt should raise the count to 15, the limit at which
        // retries stop.
        refused.retryCount = 14;
        refused.sendFcmToken(userId + 1, "t");
        TestBackend.idleUntil(() -> refused.retryCount == 15);
        assertEquals(15, refused.retryCount);

        // So does an HTTP error, which has no body.
        AppConfig.baseUrl = errorUrl();
        refused.retryCount = 14;
        refused.sendFcmToken(userId, "t");
        TestBackend.idleUntil(() -> refused.retryCount == 15);
        assertEquals(15, refused.retryCount);

        // Server unreachable: the 14th failure waits 1 s off the main thread, the 15th gives up.
        AppConfig.baseUrl = deadUrl();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // From 13 the first failure reaches 14 in under a second. It then waits retryDelayMs, 1000
        // ms, off the main thread, and the delay doubles to 2000. The next failure reaches 15 and
        // stops, so the delay stays 2000.
        login.retryCount = 13;
        long start = System.currentTimeMillis();
        login.sendFcmToken(userId, "t");
        TestBackend.idleUntil(() -> login.retryCount == 14);
        assertTrue(System.currentTimeMillis() - start < 1000);
        assertEquals(2000, login.retryDelayMs);
        TestBackend.idleUntil(() -> login.retryCount == 15);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(2000, login.retryDelayMs);
    }

    @Test
    public void contactShortcuts() {
        LoginActivity login = startApp();
        ShadowActivity shadow = shadowOf(login);
        login.relEmail.performClick();
        // The email shortcut starts a chooser; the email intent travels inside it as EXTRA_INTENT.
        Intent email = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@app.example", email.getData().getSchemeSpecificPart());

        // Without the messaging package installed, no activity starts; the phone number is copied
        // to the clipboard and a toast says so.
        login.relWhatsapp.performClick();
        assertNull(shadow.getNextStartedActivity());
        assertEquals("6280000000000", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Nomor telepon telah disalin ke clipboard", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the package is installed, the shortcut sends to it, with the number in the "jid"
        // extra.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        login.relWhatsapp.performClick();
        Intent send = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("6280000000000@s.whatsapp.net", send.getStringExtra("jid"));

        // With the other app absent, the shortcut opens its store page.
        login.relR2.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=id.draleza.supermatel.r2&pcampaignid=web_share", shadow.getNextStartedActivity().getData().toString());
        ComponentName r2 = new ComponentName("id.draleza.supermatel.r2", "id.draleza.supermatel.r2.Main");
        // After the other app's activity is registered with a launcher filter, the shortcut starts
        // that component directly.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(r2);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(r2, launcher);
        login.relR2.performClick();
        assertEquals(r2, shadow.getNextStartedActivity().getComponent());

        login.tvMoreInfo.performClick();
        assertEquals(InfoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the pending permission request the way the system does. */
    static void answer(Activity login, int result) {
        // Robolectric records the permission request as a started intent; the answer comes back as
        // its result, carrying the permission names and grant codes.
        Intent request = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PHONE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void phoneStateAskedUntilGranted() {
        // With phone state denied, the login screen requests it with code 999.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE);
        LoginActivity login = startApp();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(999, asked.requestCode);
        assertArrayEquals(PHONE, asked.requestedPermissions);

        // With the rationale flag set, a denial shows the prompt toast and makes a new request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE[0], true);
        answer(login, PackageManager.PERMISSION_DENIED);
        assertEquals("Klik \"Izinkan / Allow\" untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());

        ShadowToast.reset();
        // Once granted, nothing further starts and no toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        answer(login, PackageManager.PERMISSION_GRANTED);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        // Refused with "don't ask again": a request would be refused at once, so none is made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE[0], false);
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        asked = shadowOf(refused).getLastRequestedPermission();
        answer(refused, PackageManager.PERMISSION_DENIED);
        // The request captured before the denial is still the last one, so no new request was
        // made.
        assertSame(asked, shadowOf(refused).getLastRequestedPermission());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
