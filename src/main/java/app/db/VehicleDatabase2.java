/*
 * Keeps vehicle records in a local SQLite database and answers lookups on them. A main vehicle
 * table sits beside a table of imported rows, each tagged with the file it came from, plus tables
 * for deleted rows and notes. Callers get the shared helper from getInstance, then search by
 * plate, frame or engine number, or import, count, list and delete imported rows. While the
 * session reports a sync in progress, the search and count methods skip the database, return empty
 * results and post a toast to the main thread. Schema creation and migrations run from the
 * SQLiteOpenHelper callbacks when the database is first opened.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.core.SessionManager;
import app.support.AppLogger;
import app.support.AppUtils;
import app.support.LoginRedirector;

import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.models.VehicleImported;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class VehicleDatabase2 extends SQLiteOpenHelper {

    /**
     * Shared helper held by getInstance. It is public, so code outside getInstance can also
     * replace it.
     */
    public static VehicleDatabase2 instance;

    /**
     * Context used for toasts, the main looper and LoginRedirector calls. When built through
     * getInstance it is the application context, so the helper does not hold on to an activity.
     */
    public Context appContext;

    /**
     * Main vehicle table keyed by plate. IF NOT EXISTS lets both onCreate and onUpgrade run this
     * statement without failing when the table is already there.
     */
    public String createVehicleTableSql = "CREATE TABLE IF NOT EXISTS `kendaraan` (\n" +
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
     * Same columns as the main table plus a required file column. That column lets getFileGroups
     * and deleteImportedByFile work per source file.
     */
    public String createImportTableSql = "CREATE TABLE IF NOT EXISTS `kendaraan_import` (\n" +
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
            "\t`file`\tTEXT NOT NULL,\n" +
            "\t`date`\tTEXT\n" +
            ");";

    /**
     * Same vehicle columns as the main table, but with an alasan column where the others have a
     * date.
     */
    public String createDeletedTableSql = "CREATE TABLE IF NOT EXISTS `deleted` (\n" +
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

    /**
     * One note per plate, since nopol is the primary key.
     */
    public String createNoteTableSql = "CREATE TABLE IF NOT EXISTS `note` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`note`\tTEXT\n" +
            ");";

    public VehicleDatabase2(Context context) {

        // Database file name, default cursor factory and schema version 12. Raising this number
        // makes SQLiteOpenHelper call onUpgrade with the old version on the next open.
        super(context, "kendaraan_i", null, 12);
        appContext = context;
        Log.e("DB INIT", "DATABASE VERSION = 12");
    }

    /**
     * Synchronized, so concurrent callers cannot each build a helper at the same moment.
     */
    public static synchronized VehicleDatabase2 getInstance(Context context){

        if(instance != null) {
            // Opening the database here runs any pending onCreate or onUpgrade. The existing
            // helper is reused only when the stored version reads back as 12; any other version
            // gets a fresh helper.
            if(instance.getReadableDatabase().getVersion() == 12)
                Log.e("DB INIT","dbHelper tidak diinisaisi");
            else {
                Log.e("DB INIT", "instansiasi dbHelper");
                instance = new VehicleDatabase2(context.getApplicationContext());
            }
        } else {
            Log.e("DB INIT", "instansiasi dbHelper");
            instance = new VehicleDatabase2(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Prefix search over plate, frame number or engine number, chosen by filter. "Nopol" and
     * "Noka" pick the first two; any other non-null value searches engine number, and a null
     * filter throws. When importedOptIn is set, up to 50 imported rows come first, then up to 50
     * main rows, so the list can reach 100.
     */
    public List<Vehicle> searchVehicles(String filter, String keyword, boolean importedOptIn) {

        // Returns an empty list during a sync. The toast is posted through a Handler on the main
        // looper because this method may run off the UI thread.
        if(SessionManager.getInstance().isSyncing()){

            new Handler(appContext.getMainLooper()).post(new Runnable(){
                @Override
                public void run() {
                    Toast.makeText(appContext, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
                }
            });
            return new ArrayList<Vehicle>();
        }

        String queryVehicle;
        String queryImport;
        List<Vehicle> vehicles = new ArrayList<>();

        if(filter.equals("Nopol")){
            queryVehicle =  "SELECT * FROM kendaraan WHERE nopol >= ? AND nopol <= ? LIMIT 50";

            queryImport = "SELECT * FROM kendaraan_import WHERE nopol >= ? AND nopol <= ? LIMIT 50";
        } else if(filter.equals("Noka")) {
            queryVehicle =  "SELECT * FROM kendaraan WHERE nomor_rangka >= ? AND nomor_rangka <= ? LIMIT 50";
            queryImport = "SELECT * FROM kendaraan_import WHERE nomor_rangka >= ? AND nomor_rangka <= ? LIMIT 50";
        } else {
            queryVehicle =  "SELECT * FROM kendaraan WHERE nomor_mesin >= ? AND nomor_mesin <= ? LIMIT 50";
            queryImport = "SELECT * FROM kendaraan_import WHERE nomor_mesin >= ? AND nomor_mesin <= ? LIMIT 50";
        }

        // Batas bawah dan atas pencarian awalan ("{" sesudah huruf kapital)
        String[] vehicleArgs = {String.valueOf(keyword), keyword + "{"};
        // The imported table stores values already passed through AppUtils.encodeValue, so its
        // bounds are encoded the same way. For keyword "B12" on the main table the range is "B12"
        // to "B12{", which matches "B1234" and "B12XY".
        String[] importArgs = {String.valueOf(AppUtils.encodeValue(keyword)), AppUtils.encodeValue(keyword) + "{"};

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor;

        String nopol, nokaRaw, nokaEnc, nomesinRaw, nomesinEnc, leasing, leasingRaw;

        // The imported table is queried before the main table, so imported rows always come first
        // in the result.
        if(importedOptIn) {

            cursor = db.rawQuery(queryImport, importArgs);

            try {
                if (cursor.moveToFirst()) {
                    do {

                        nopol = cursor.getString(cursor.getColumnIndex("nopol"));
                        nokaEnc = cursor.getString(cursor.getColumnIndex("nomor_rangka"));
                        nomesinEnc = cursor.getString(cursor.getColumnIndex("nomor_mesin"));
                        leasing = cursor.getString(cursor.getColumnIndex("leasing"));

                        Vehicle vehicle = new Vehicle();
                        vehicle.setNopol(nopol);
                        vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                        vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                        vehicle.setNomorRangka(nokaEnc);
                        vehicle.setNomorMesin(nomesinEnc);
                        vehicle.setYear(cursor.getInt(cursor.getColumnIndex("tahun")));
                        vehicle.setCompany(leasing);
                        vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                        vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                        vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));
                        // Imported rows are flagged as added by the user and given deletion status
                        // 3. Main-table rows below keep the Vehicle defaults.
                        vehicle.setAddedByUser(true);
                        vehicle.setDeletionStatus(3);

                        // getColumnIndex returns -1 for a missing column. The check skips the date
                        // rather than passing -1 to getString.
                        int idx = cursor.getColumnIndex("date");
                        if (idx >= 0) {
                            vehicle.setAddedOn(cursor.getString(idx));
                        }

                        vehicles.add(vehicle);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any failure while reading rows is logged and swallowed. Rows added before the
                // failure stay in the list, and the main-table query still runs.
                AppLogger.log("Error while trying to get kendaraan import from database");
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }


        // Reuses the cursor variable; the import cursor was already closed in its finally block.
        cursor = db.rawQuery(queryVehicle, vehicleArgs);

        try {
            if(cursor.moveToFirst()){
                do {
                    // Main-table values are stored plain and encoded here on the way out. This
                    // gives callers the same encoded form that imported rows already hold.
                    nopol = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nopol")));
                    nokaRaw = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nomor_rangka")));
                    nomesinRaw = AppUtils.encodeValue(cursor.getString(cursor.getColumnIndex("nomor_mesin")));
                    leasingRaw = cursor.getString(cursor.getColumnIndex("leasing"));
                    // Derives the company shown to callers from the encoded plate and the stored
                    // leasing value, rather than using the column as it stands.
                    leasing = AppUtils.shiftKeywordBackward(nopol, leasingRaw);

                    Vehicle vehicle = new Vehicle();
                    vehicle.setNopol(nopol);
                    vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                    vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                    vehicle.setNomorRangka(nokaRaw);
                    vehicle.setNomorMesin(nomesinRaw);
                    vehicle.setYear(cursor.getInt(cursor.getColumnIndex("tahun")));
                    vehicle.setCompany(leasing);
                    vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                    vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                    vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));

                    int idx = cursor.getColumnIndex("date");
                    if(idx >= 0){
                        vehicle.setAddedOn(cursor.getString(idx));
                    }
                    vehicles.add(vehicle);

                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.log("Error while trying to get kendaraan from database");
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return vehicles;
    }

    /**
     * Writes all rows for one file in a single transaction, stamped with today's date as a
     * yyyy-MM-dd string in the default time zone. Returns false if any insert throws. In that case
     * the transaction is not marked successful, so endTransaction rolls back every row of the
     * batch.
     */
    public boolean insertImported(List<ImmutableVehicle> vehicles, String filename){

        // On SQLiteOpenHelper, getReadableDatabase normally returns the same writable database as
        // getWritableDatabase, which is what the inserts here rely on.
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        boolean success = true;

        Calendar calendar = Calendar.getInstance(); // gets a calendar using the default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(calendar.getTime());
        
        try{

            // One ContentValues object is reused across the loop. Each put overwrites the previous
            // row's value for that key.
            ContentValues values = new ContentValues();

            for(ImmutableVehicle v : vehicles) {
                values.put("nopol", v.getNopol());
                values.put("model", v.getModel());
                values.put("nomor_rangka", v.getNomorRangka());
                values.put("nomor_mesin", v.getNomorMesin());
                values.put("tahun", v.getYear());
                values.put("leasing", v.getCompany());
                values.put("cabang", v.getCabang());
                values.put("nama_penghutang", v.getNamaPenghutang());
                values.put("sisa_hutang", v.getSisaHutang());
                values.put("file", filename);
                values.put("date", date);
                // Because nopol is the primary key, CONFLICT_REPLACE overwrites an existing plate.
                // Re-importing a plate from another file moves that row to the new file name and
                // date.
                db.insertWithOnConflict("kendaraan_import", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Must follow the last insert; without it endTransaction discards the whole batch.
            db.setTransactionSuccessful();

        } catch (Exception e){
            e.printStackTrace();
            success = false;
        } finally {
            db.endTransaction();
        }

        return success;
    }

    /**
     * Deletes the imported row with this plate. String.valueOf turns a null plate into the text
     * "null", which then matches only a row whose plate is literally that text.
     */
    public void deleteImported(VehicleImported vehicleImported){

        SQLiteDatabase dbReadable = this.getReadableDatabase();
        String query = "DELETE FROM kendaraan_import WHERE nopol = ?";
        dbReadable.execSQL(query, new Object[]{String.valueOf(vehicleImported.getNopol())});
    }

    /**
     * Removes every imported row tagged with this file value, which is the same value passed to
     * insertImported as filename.
     */
    public void deleteImportedByFile(String filepath) {
        SQLiteDatabase dbReadable = this.getReadableDatabase();
        String query = "DELETE FROM kendaraan_import WHERE file = ?";
        dbReadable.execSQL(query, new Object[]{String.valueOf(filepath)});
    }

    /**
     * Removes every imported row, of every file.
     */
    public void deleteAllImported() {
        getWritableDatabase().delete("kendaraan_import", null, null);
    }

    /**
     * Substring search over imported rows that wraps each match with its source file. Returns an
     * empty list when importedMode is false or a sync is running. A null keyword becomes empty, so
     * the pattern "**" matches every row, capped at 50.
     */
    public List<VehicleImported> searchImported(String field, String keyword, boolean importedMode) {

        if(!importedMode) {
            return new ArrayList<>();
        }

        if(keyword == null) {
            keyword = "";
        }
        // SQLite GLOB is case-sensitive, so the keyword is upper-cased before encoding and
        // wrapping in * wildcards.
        keyword = keyword.toUpperCase();

        if(SessionManager.getInstance().isSyncing()){

            new Handler(appContext.getMainLooper()).post(new Runnable(){
                @Override
                public void run() {
                    Toast.makeText(appContext, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
                }
            });
            return new ArrayList<>();
        }

        String query;
        List<VehicleImported> vehicles = new ArrayList<>();

        // Field choice mirrors searchVehicles: "Nopol", "Noka", otherwise engine number.
        if(field.equals("Nopol")){
            query =  "SELECT * FROM kendaraan_import WHERE nopol GLOB ? LIMIT 50";
        } else if(field.equals("Noka")) {
            query =  "SELECT * FROM kendaraan_import WHERE nomor_rangka GLOB ? LIMIT 50";
        } else {
            query =  "SELECT * FROM kendaraan_import WHERE nomor_mesin GLOB ? LIMIT 50";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{"*" + AppUtils.encodeValue(keyword) + "*"});

        try {
            if(cursor.moveToFirst()){
                do {
                    String nopol = cursor.getString(cursor.getColumnIndex("nopol"));
                    String nokaEnc = cursor.getString(cursor.getColumnIndex("nomor_rangka"));
                    String nomesinEnc = cursor.getString(cursor.getColumnIndex("nomor_mesin"));
                    String leasing = cursor.getString(cursor.getColumnIndex("leasing"));

                    Vehicle vehicle = new Vehicle();
                    vehicle.setNopol(nopol);
                    vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                    vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                    vehicle.setNomorRangka(nokaEnc);
                    vehicle.setNomorMesin(nomesinEnc);
                    vehicle.setYear(cursor.getInt(cursor.getColumnIndex("tahun")));
                    vehicle.setCompany(leasing);
                    vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                    vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                    vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));

                    int idx = cursor.getColumnIndex("date");
                    if(idx >= 0){
                        vehicle.setAddedOn(cursor.getString(idx));
                    }

                    // Unlike the import branch of searchVehicles, these rows do not get the
                    // added-by-user flag or deletion status set on the Vehicle.
                    String file = cursor.getString(cursor.getColumnIndex("file"));
                    vehicles.add(new VehicleImported(vehicle, file));

                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.log("Error while trying to get kendaraan from database");
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return vehicles;
    }

    /**
     * One map per distinct file, holding the file name under "filename" and its imported row count
     * under "count". An empty table yields an empty list.
     */
    public List<HashMap<String, Object>> getFileGroups(){

        List<HashMap<String, Object>> result = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT file, COUNT(nopol) as count FROM kendaraan_import GROUP BY file";
        Cursor cursor = db.rawQuery(query, null);

        try {
            if(cursor.moveToFirst()){
                do {

                    HashMap<String, Object> map = new HashMap<>();
                    String file = cursor.getString(cursor.getColumnIndex("file"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));

                    map.put("filename", file);
                    map.put("count", count);

                    result.add(map);

                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.log("Error while trying to get file grouping list from database");
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Runs only when the database file does not exist yet. It creates all four tables and marks
     * data as not synced, so the app knows the vehicle data has to be fetched again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.e("DB ON_CREATE", "version = " + db.getVersion());

        // Turns off write-ahead logging on Android 9 and later. onOpen repeats this because
        // onCreate runs only once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }

        db.execSQL(createVehicleTableSql);
        // Must come after the main table is created, because it may delete from that table.
        clearTableIfNeeded(db);
        db.execSQL(createDeletedTableSql);
        db.execSQL(createNoteTableSql);
        db.execSQL(createImportTableSql);

        LoginRedirector.setDataSynced(appContext, false);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The base class throws on downgrade, so the log lines below are reached only if that call
        // returns.
        super.onDowngrade(db, oldVersion, newVersion);

        Log.e("ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }

        // Called after WAL is disabled, so the base onOpen sees the journal mode already set.
        super.onOpen(db);
    }

    /**
     * The steps are cumulative. For example, upgrading from version 6 skips the first block,
     * clears the main table (6 < 7) and creates the imported table (6 < 12); upgrading from 5 runs
     * all three.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.e("DB ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("DB ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);

        // Version 6 introduced the deleted and note tables.
        if(oldVersion < 6) {

            db.execSQL(createDeletedTableSql);
            db.execSQL(createNoteTableSql);
            Log.e("DB MIGRATION", "< 6");
        }

        // The main table is emptied and the sync state reset, so the vehicle data is loaded again
        // from scratch.
        if(oldVersion < 7) {

            db.delete("kendaraan", null, null);
            LoginRedirector.resetSyncState(appContext);
            Log.e("DB MIGRATION", "< 7");
        }

        if(oldVersion < 12) {
            db.execSQL(createImportTableSql);
            Log.e("DB MIGRATION", "< 12");
        }

        // Every upgrade, whatever the old version, marks data as not synced.
        LoginRedirector.setDataSynced(appContext, false);
    }

    /**
     * Empties the main table and resets sync state only when LoginRedirector reports that the
     * vehicles should be cleared. This is called from onCreate.
     */
    public final void clearTableIfNeeded(SQLiteDatabase db) {

        if(LoginRedirector.shouldClearVehicles(appContext)){

            Log.e("DB ON_CREATE", "clearTableKendaraanIfNedded()");

            db.delete("kendaraan", null, null);
            LoginRedirector.resetSyncState(appContext);
        }
    }

    /**
     * Returns 0 during a sync without touching the database. Otherwise it returns the number of
     * imported rows.
     */
    public int countImported() {

        if(SessionManager.getInstance().isSyncing()){

            new Handler(appContext.getMainLooper()).post(new Runnable(){
                @Override
                public void run() {
                    Toast.makeText(appContext, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
                }
            });
            return 0;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // An aggregate with no GROUP BY always returns exactly one row, so moveToFirst and
        // getInt(0) need no empty check.
        Cursor cursor = db.rawQuery("select count(nopol) from kendaraan_import", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        return count;
    }

    /**
     * Dumps every imported row as a map keyed by column name. tahun is boxed as an Integer and
     * sisa_hutang as a Double. On a read error the rows gathered so far are returned.
     */
    public List<HashMap<String, Object>> getAllImported() {

        List<HashMap<String, Object>> result = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM kendaraan_import";
        Cursor cursor = db.rawQuery(query, null);

        try {
            if(cursor.moveToFirst()){
                do {

                    HashMap<String, Object> map = new HashMap<>();

                    String nopol = cursor.getString(cursor.getColumnIndex("nopol"));
                    String model = cursor.getString(cursor.getColumnIndex("model"));
                    String noka = cursor.getString(cursor.getColumnIndex("nomor_rangka"));
                    String nomesin = cursor.getString(cursor.getColumnIndex("nomor_mesin"));
                    int tahun = cursor.getInt(cursor.getColumnIndex("tahun"));
                    String leasing = cursor.getString(cursor.getColumnIndex("leasing"));
                    String cabang = cursor.getString(cursor.getColumnIndex("cabang"));
                    String penghutang = cursor.getString(cursor.getColumnIndex("nama_penghutang"));
                    double sisa = cursor.getDouble(cursor.getColumnIndex("sisa_hutang"));
                    String file = cursor.getString(cursor.getColumnIndex("file"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));

                    map.put("nopol", nopol);
                    map.put("model", model);
                    map.put("nomor_rangka", noka);
                    map.put("nomor_mesin", nomesin);
                    map.put("tahun", tahun);
                    map.put("leasing", leasing);
                    map.put("cabang", cabang);
                    map.put("nama_penghutang", penghutang);
                    map.put("sisa_hutang", sisa);
                    map.put("file", file);
                    map.put("date", date);

                    result.add(map);

                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.log("Error while trying to get import data from database");
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return result;
    }
}
