package testing;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppConfig;
import app.core.SessionManager;
import app.support.AppUtils;
import backend.BackendServer;
import id.draleza.supermatel.api.models.BaseApiResponseModel;

/**
 * Test helper: the backend stand-in for the test JVM, and a logged-in account that test code (and
 * only test code) has made active, as a paid subscription would.
 */
public final class TestBackend {

    public static BackendServer server;

    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        AppConfig.baseUrl = server.url();
        return server;
    }

    /** Activates "andi" for 30 days (premium with paket "P") and logs in as LoginActivity does. */
    public static void loginActive(boolean premium) throws Exception {
        BackendServer.Account account = start().accounts.get("andi");
        account.active = true;
        account.paket = premium ? "P" : "R";
        account.expiredDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        Context context = RuntimeEnvironment.getApplication();
        BaseApiResponseModel[] body = new BaseApiResponseModel[1];
        Thread call = new Thread(() -> {
            try {
                body[0] = AppUtils.createApiService().login("andi", "andi123", AppUtils.getDeviceId2(context), AppConfig.appKey).execute().body();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        call.start();
        call.join();
        SessionManager.saveUser(body[0].getUser());
    }

    /** Runs the main looper until done (callbacks from the network arrive there), at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
