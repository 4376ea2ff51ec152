/*
 * Sets up process-wide services once at app start: Fabric crash reporting, the upload service
 * namespace, and the default local Realm database configuration.
 */
package id.draleza.supermatel;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import app.db.proxy.Realm;
import io.realm.RealmConfiguration;
import app.db.migration.AppMigration;

import net.gotev.uploadservice.UploadService;

public class SupermatelApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        UploadService.NAMESPACE = "androidx.multidex";
        // Realm is initialised before the configuration is built. The default set below is what
        // later Realm.getDefaultInstance() calls open, such as the one in DeletedVehicle.toRealm.
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A stored database at a lower schema version is passed through AppMigration to reach
        // version 5.
        builder.schemaVersion(5);
        builder.migration(new AppMigration());
        Realm.setDefaultConfiguration(builder.build());
    }

}
