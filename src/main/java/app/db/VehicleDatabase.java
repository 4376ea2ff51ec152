/*
 * Keeps a local SQLite store of vehicle records, opened through a shared helper instance, and
 * works together with RealmVehicleStore so that a vehicle lives in one store or the other. Writes
 * decode the nopol, nomor_rangka and nomor_mesin values and shift the leasing value with the nopol
 * as key. Reads reverse both steps, so the two sides must stay in step. Counting and searching
 * return nothing while SessionManager reports a sync. Emptying the vehicle table always resets
 * LoginRedirector's sync state.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.core.SessionManager;
import app.support.AppLogger;
import app.support.AppUtils;
import app.support.LoginRedirector;

import app.db.proxy.RealmResults;

import id.draleza.supermatel.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleDatabase extends SQLiteOpenHelper {

    public static VehicleDatabase instance;
    /**
     * Raising this value makes the next open run onUpgrade, and makes getInstance replace a cached
     * helper whose open database reports a different version.
     */
    private static int DATABASE_VERSION = 11;
    public Context context;

    /**
     * Used both as the database file name and as the table name in every query below, so it must
     * match the table created by createVehicleTable.
     */
    private static final String DATABASE_NAME = "kendaraan";

    /**
     * The date column is never written by insertVehicle; searchVehicles reads it only when the
     * column exists.
     */
    public String createVehicleTable = "CREATE TABLE IF NOT EXISTS `kendaraan` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`model`\tTEXT NOT NULL,\n" +
            "\t`warna`\tTEXT,\n" +
            "\t`nomor_rangka`\tTEXT,\n" +
            "\t`nomor_mesin`\tTEXT,\n" +
            "\t`tahun`\tINTEGER,\n" +
            "\t`leasing`\tTEXT,\n" +
            "\t`cabang`\tTEXT,\n" +
            "\t`nama_penghutang`\tTEXT,\n" +
            "\t`sisa_hutang`\tREAL,\n" +
            "\t`date`\tTEXT\n" +
            ");";

    /**
     * Same columns as the vehicle table, except that alasan takes the place of date.
     */
    public String createDeletedTable = "CREATE TABLE IF NOT EXISTS `deleted` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`model`\tTEXT NOT NULL,\n" +
            "\t`warna`\tTEXT,\n" +
            "\t`nomor_rangka`\tTEXT,\n" +
            "\t`nomor_mesin`\tTEXT,\n" +
            "\t`tahun`\tINTEGER,\n" +
            "\t`leasing`\tTEXT,\n" +
            "\t`cabang`\tTEXT,\n" +
            "\t`nama_penghutang`\tTEXT,\n" +
            "\t`sisa_hutang`\tREAL,\n" +
            "\t`alasan`\tTEXT\n" +
            ");";

    public String createNoteTable = "CREATE TABLE IF NOT EXISTS `note` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`note`\tTEXT\n" +
            ");";

    public VehicleDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        Log.e("DB INIT", "DATABASE VERSION = " + DATABASE_VERSION);
    }

    /**
     * Calling getReadableDatabase here opens the file, which runs onCreate or onUpgrade before the
     * version check. The new helper keeps the application context, so the static field holds no
     * shorter-lived context.
     */
    public synchronized static VehicleDatabase getInstance(Context context) {
        if (instance == null || instance.getReadableDatabase().getVersion() != DATABASE_VERSION) {
            Log.e("DB INIT", "instansiasi dbHelper");
            instance = new VehicleDatabase(context.getApplicationContext());
        } else {
            Log.e("DB INIT", "dbHelper tidak diinisaisi");
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("DB ON_CREATE", "version = " + db.getVersion());
        // Write-ahead logging is turned off here and again in onOpen, so both a newly created
        // database and a reopened one run without it on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
        db.execSQL(createVehicleTable);
        // Runs right after the table exists and uses the db passed in, because calling
        // getReadableDatabase from inside onCreate would reopen the database recursively.
        clearVehicleTableIfNeeded(db);
        db.execSQL(createDeletedTable);
        db.execSQL(createNoteTable);

        // A new database holds no vehicles yet, so the data is marked as not synced.
        LoginRedirector.setDataSynced(context, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DB ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("DB ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);

        // Migrations are cumulative: an upgrade from 5 to 11 runs both blocks, while one from 8 to
        // 11 runs neither and only clears the synced flag. The IF NOT EXISTS clause in each
        // statement means that re-creating a table that already exists does nothing.
        if (oldVersion < 6) {
            db.execSQL(createDeletedTable);
            db.execSQL(createNoteTable);

            Log.e("DB MIGRATION", "< 6");
        }

        if (oldVersion < 7) {
            // From versions before 7, every vehicle row is dropped and the sync state is reset, so
            // the data is fetched again.
            db.delete("kendaraan", null, null);
            LoginRedirector.resetSyncState(context);

            Log.e("DB MIGRATION", "< 7");
        }

        LoginRedirector.setDataSynced(context, false);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base class rejects a downgrade by throwing an exception.
        super.onDowngrade(db, oldVersion, newVersion);

        Log.e("ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
        super.onOpen(db);
    }

    public final void clearVehicleTableIfNeeded(SQLiteDatabase db) {
        // The wipe happens only when LoginRedirector asks for it. The sync state is reset together
        // with the table, so the empty table is filled again.
        if (LoginRedirector.shouldClearVehicles(context)) {
            Log.e("DB ON_CREATE", "clearTableKendaraanIfNedded()");
            db.delete("kendaraan", null, null);
            LoginRedirector.resetSyncState(context);
        }
    }

    public void clearVehicles() {
        // getReadableDatabase normally returns the same writable connection as
        // getWritableDatabase, which is why deletes and inserts in this class go through it.
        SQLiteDatabase db = this.getReadableDatabase();

        db.delete("kendaraan", null, null);

        LoginRedirector.resetSyncState(context);
    }

    public void saveVehicle(Vehicle vehicle) {
        // Removes the Realm copy by its stored nopol before the row goes into SQLite, so the
        // vehicle is then held only by the SQLite table.
        RealmVehicleStore.removeVehicle(vehicle.getNopol());

        insertVehicle(vehicle);
    }

    public void deleteVehicle(Vehicle vehicle) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuilder query = new StringBuilder();
        query.append("DELETE")
                .append(" FROM ")
                .append(DATABASE_NAME)
                .append(" WHERE ")
                .append("nopol")
                .append(" = ?");

        // SQLite rows hold the decoded nopol, so the vehicle's value is decoded before matching.
        db.execSQL(query.toString(), new Object[]{String.valueOf(AppUtils.decodeValue(vehicle.getNopol()))});
    }

    public void insertVehicle(Vehicle vehicle) {
        // INSERT OR REPLACE keys on the nopol primary key. A second save of the same nopol
        // replaces the whole row, and because date is not in the column list, the new row's date
        // is NULL.
        String query = "INSERT OR REPLACE INTO " +
                DATABASE_NAME + " (nopol, model, warna, nomor_rangka, nomor_mesin, tahun, leasing, cabang, nama_penghutang, sisa_hutang)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Text values are bound in their string form, so a missing value is still stored as "null" text
        Object[] args = new Object[]{
                String.valueOf(AppUtils.decodeValue(vehicle.getNopol())),
                String.valueOf(vehicle.getModel()),
                String.valueOf(vehicle.getWarna()),
                String.valueOf(AppUtils.decodeValue(vehicle.getNomorRangka())),
                String.valueOf(AppUtils.decodeValue(vehicle.getNomorMesin())),
                vehicle.getYear(),
                String.valueOf(AppUtils.shiftKeywordForward(vehicle.getNopol(), vehicle.getCompany())),
                String.valueOf(vehicle.getCabang()),
                String.valueOf(vehicle.getNamaPenghutang()),
                vehicle.getSisaHutang()
        };

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, args);
    }

    public void deleteByNopol(String nopol) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "DELETE FROM " + DATABASE_NAME + " WHERE nopol = ?";

        // The nopol is matched as given, without decoding, so callers must pass the form stored in
        // the table. A null nopol becomes the text "null".
        db.execSQL(query, new Object[]{String.valueOf(nopol)});
    }

    public int countVehicles() {

        // New data is still being prepared: ask the user to wait
        if (SessionManager.getInstance().isSyncing()) {
            // The toast is posted to the main looper so this method can be called from a
            // background thread.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();

                }
            });
            return 0;
        }

        int count = 0;

        // count(nopol) always yields exactly one row, so moveToFirst cannot miss. Only SQLite rows
        // are counted, not vehicles held in Realm.
        String query = "select count(nopol) from " + DATABASE_NAME;

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    public List<Vehicle> searchVehicles(String by, String value, boolean includeDeleted) {
        // New data is still being prepared: ask the user to wait
        if (SessionManager.getInstance().isSyncing()) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
                }
            });

            return new ArrayList<>();
        }

        List<Vehicle> vehicles = new ArrayList<>();

        // Realm is searched only by nopol, using the encoded value. Rows with a deletion status of
        // 3 are skipped unless includeDeleted is set.
        if (by.equals("Nopol")) {
            RealmResults<id.draleza.supermatel.db.models.Vehicle> proxyVehicles = RealmVehicleStore.searchByNopol(AppUtils.encodeValue(value));

            if (proxyVehicles != null && proxyVehicles.size() > 0) {
                for (id.draleza.supermatel.db.models.Vehicle vehicle : proxyVehicles) {
                    if (!includeDeleted && vehicle.getDeletionStatus() == 3) {
                        continue;
                    }

                    vehicles.add(Vehicle.fromRealm(vehicle));
                }
            }
        }

        String query = "";

        // Any value of by other than "Nopol" or "Noka" searches nomor_mesin. The LIMIT of 50 caps
        // only the SQLite rows, not the Realm results added above.
        if (by.equals("Nopol")) {
            query = "SELECT * FROM " + DATABASE_NAME + " WHERE nopol GLOB ? LIMIT 50";
        } else if (by.equals("Noka")) {
            query = "SELECT * FROM " + DATABASE_NAME + " WHERE nomor_rangka GLOB ? LIMIT 50";
        } else {
            query = "SELECT * FROM " + DATABASE_NAME + " WHERE nomor_mesin GLOB ? LIMIT 50";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // GLOB is case-sensitive and the value is wrapped as a substring pattern. For example,
        // "AB12" becomes "*AB12*", which matches "XAB123". Any *, ? or [ inside the value also
        // acts as a wildcard. Unlike the Realm search, the value is passed here without encoding.
        Cursor cursor = db.rawQuery(query, new String[]{"*" + value + "*"});

        try {
            if (cursor.moveToFirst()) {
                do {
                    String nopol = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nopol")));
                    String nomor_rangka = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nomor_rangka")));
                    String nomor_mesin = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nomor_mesin")));
                    // The shift is undone with the encoded nopol, the same form insertVehicle used
                    // as the key.
                    String leasing = AppUtils.shiftKeywordBackward(nopol, cursor.getString(cursor.getColumnIndex("leasing")));

                    Vehicle vehicle = new Vehicle();
                    vehicle.setNopol(nopol);
                    vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                    vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                    vehicle.setNomorRangka(nomor_rangka);
                    vehicle.setNomorMesin(nomor_mesin);
                    vehicle.setYear(cursor.getInt(cursor.getColumnIndex("tahun")));
                    vehicle.setCompany(leasing);
                    vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                    vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                    vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));

                    int idx = cursor.getColumnIndex("date");
                    // getColumnIndex returns -1 when the column is missing, so addedOn is set only
                    // when it is present.
                    if (idx >= 0)
                        vehicle.setAddedOn(cursor.getString(idx));

                    vehicles.add(vehicle);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.log("Error while trying to get kendaraan from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return vehicles;
    }

    public List<Vehicle> loadVehicles(String nopol) {
        // Reads come only from the Realm store, never from the SQLite table.
        return RealmVehicleStore.getVehicles(nopol);
    }

    public void archiveVehicle(Vehicle vehicle, String alasan) {
        StringBuilder delQuery = new StringBuilder();
        delQuery.append("DELETE")
                .append(" FROM ")
                .append(DATABASE_NAME)
                .append(" WHERE ")
                .append("nopol")
                .append(" = ?");

        SQLiteDatabase db = this.getReadableDatabase();
        // The SQLite row is removed before the Realm store records the archived vehicle and its
        // reason, so the vehicle is kept only in Realm afterwards.
        db.execSQL(delQuery.toString(), new Object[]{String.valueOf(AppUtils.decodeValue(vehicle.getNopol()))});

        RealmVehicleStore.archiveVehicle(vehicle, alasan);
    }
}
