package app.db.proxy;

import android.content.Context;

import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.internal.OsObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Entry point to the stored models. Each thread has its own instance over the one shared store:
 * getDefaultInstance and close count its users, and the last close ends it.
 */
public class Realm extends BaseRealm {

    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();
    private static RealmConfiguration defaultConfiguration;
    private int referenceCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * The first call sets a default configuration, which setDefaultConfiguration replaces.
     */
    public static void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        Realm realm = threadInstance.get();
        if (realm == null) {
            realm = new Realm(defaultConfiguration);
            threadInstance.set(realm);
        }
        realm.referenceCount++;
        return realm;
    }

    public void close() {
        if (--referenceCount == 0) {
            closed = true;
            threadInstance.remove();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Creates a row keyed by primaryKeyValue; a key that is already stored throws.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return getSchema().newInstance(clazz, this, OsObject.createWithPrimaryKey(getTable(clazz), primaryKeyValue));
    }

    /**
     * Stores object as a new row and returns the managed copy; a primary key that is already
     * stored throws.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return getSchema().copyOrUpdate(this, object, false, new HashMap<>(), new HashSet<>(Arrays.asList(flags)));
    }

    /**
     * Like copyToRealm, but the row holding the same primary key is overwritten instead.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return getSchema().copyOrUpdate(this, object, true, new HashMap<>(), new HashSet<>(Arrays.asList(flags)));
    }

    /**
     * Stores object without making a managed copy.
     */
    public void insert(RealmModel object) {
        getSchema().insert(this, object, new HashMap<>());
    }

    /**
     * Runs transaction in a write transaction and commits it. The store cannot roll writes back,
     * so what ran before an exception stays.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
