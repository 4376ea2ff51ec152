package id.draleza.supermatel.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

import app.core.SessionManager;
import app.core.events.SyncResultEvent;
import app.core.events.SyncStartEvent;
import app.db.VehicleDatabase;
import app.support.AppLogger;
import app.support.AppUtils;
import app.support.LoginRedirector;

import id.draleza.supermatel.api.models.SyncApiResponseModel;
import id.draleza.supermatel.models.Vehicle;

import java.util.List;

import retrofit2.Response;

/**
 * Downloads the vehicles changed since the last sync (all of them with "forceUpdate") into the
 * SQLite store, showing an ongoing notification in the status bar while it runs.
 */
public class DataSyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final boolean forceUpdate = intent != null && intent.getBooleanExtra("forceUpdate", false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("sync", "Pembaruan data", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, "sync")
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("Pembaruan data")
                .setContentText("Sedang memperbarui data...")
                .setProgress(0, 0, true)
                .build());

        new Thread() {
            @Override
            public void run() {
                sync(forceUpdate);
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    /**
     * One sync run, called on the worker thread. While it runs the session flag makes searches and
     * counts ask the user to wait. Ends with a sticky SyncResultEvent; code 202 from the server
     * means the local data must be downloaded again in full. Events are posted on the main thread,
     * where their subscribers touch views.
     */
    public void sync(boolean forceUpdate) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        SessionManager.getInstance().setSyncing(true);
        mainHandler.post(() -> EventBus.getDefault().post(new SyncStartEvent()));

        SyncResultEvent result;
        try {
            Response<SyncApiResponseModel> response = AppUtils.createApiService().sync(SessionManager.getInstance().getToken2(),
                    AppUtils.getDeviceId2(this), forceUpdate ? "" : LoginRedirector.getLastSyncTime(this)).execute();
            SyncApiResponseModel body = response.body();
            if (body == null) {
                result = new SyncResultEvent(false, response.code(), null);
            } else if (body.getStatus().getCode() != 200) {
                result = new SyncResultEvent(false, body.getStatus().getCode(), body.getStatus().getMessage());
            } else {
                saveVehicles(body.getData() == null ? null : body.getData().getKendaraans(), forceUpdate);
                result = new SyncResultEvent(true, 200, body.getStatus().getMessage());
            }
        } catch (Exception e) {
            AppLogger.log("sync failed: " + e.getMessage());
            result = new SyncResultEvent(false, 0, null);
        }

        SessionManager.getInstance().setSyncing(false);
        if (result.success) {
            LoginRedirector.setCachedCount(this, VehicleDatabase.getInstance(this).countVehicles());
        }
        final SyncResultEvent event = result;
        mainHandler.post(() -> EventBus.getDefault().postSticky(event));
    }

    /**
     * The next sync asks for changes after the newest update time received, which is the server's
     * clock, not this device's.
     */
    public final void saveVehicles(List<Vehicle> vehicles, boolean forceUpdate) {
        VehicleDatabase db = VehicleDatabase.getInstance(this);
        if (forceUpdate) {
            db.clearVehicles();
        }

        String lastSyncTime = null;
        if (vehicles != null) {
            for (Vehicle vehicle : vehicles) {
                db.saveVehicle(vehicle);
                if (vehicle.getUpdatedOn() != null && (lastSyncTime == null || vehicle.getUpdatedOn().compareTo(lastSyncTime) > 0)) {
                    lastSyncTime = vehicle.getUpdatedOn();
                }
            }
        }

        if (lastSyncTime != null) {
            LoginRedirector.setLastSyncTime(this, lastSyncTime);
        }
        LoginRedirector.setDataSynced(this, true);
    }
}
