/*
 * Fills the synced SQLite store, the import store and Realm, then checks what searching,
 * archiving, per-file import handling and the syncing flag do to them. Setup resets both store
 * singletons and clears the syncing flag before each test, because a set flag makes every search
 * and count answer empty.
 */
package app.db;

import android.content.Context;
import android.os.Looper;

import app.core.SessionManager;
import app.db.proxy.Realm;
import app.support.AppUtils;

import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.models.VehicleImported;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two SQLite stores and the Realm store behind them, searched as MainActivity searches them:
 * the typed text goes through AppUtils.decodeValue first.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStoresTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        SessionManager.getInstance().setSyncing(false);
    }

    /**
     * A synced row: not added by the user, with deletion status 0.
     */
    private static Vehicle vehicle(String nopol, String noka, String nosin) {
        Vehicle v = new Vehicle(nopol, "AVANZA", "ADIRA FINANCE", "JAKARTA", noka, nosin, "SLAMET", 2018, 45000000, null, 0);
        v.setAddedByUser(false);
        return v;
    }

    private static ImmutableVehicle imported(String nopol, String noka) {
        // Imported rows carry deletion status 3, and the search hands that status back unchanged.
        return new ImmutableVehicle(nopol, "jazz", "bca", null, noka, "L15", "RINA", 2017, 100, null, 3);
    }

    @Test
    public void syncedAndImportedVehiclesAreFoundByNopolNokaAndNosin() {
        VehicleDatabase synced = VehicleDatabase.getInstance(context);
        synced.saveVehicle(vehicle("Q1234CD", "MHK001234", "3SZ1234"));
        VehicleDatabase2 store = VehicleDatabase2.getInstance(context);
        store.insertImported(Arrays.asList(imported("Q1299XY", "MHR00999"), imported("Q1300AA", "MHR01300")), "a.xls");

        // The last argument false leaves the import store out. Q1234CD is the only synced nopol
        // that starts with Q12.
        List<Vehicle> found = synced.searchVehicles("Nopol", AppUtils.decodeValue("Q12"), false);
        assertEquals(1, found.size());
        assertEquals("Q1234CD", found.get(0).getNopol());
        assertEquals("MHK001234", found.get(0).getNomorRangka());
        assertEquals("ADIRA FINANCE", found.get(0).getCompany());
        // Noka and Nosin match inside the value: 001234 sits in the middle of MHK001234, and SZ12
        // sits inside 3SZ1234.
        assertEquals(1, synced.searchVehicles("Noka", AppUtils.decodeValue("001234"), false).size());
        assertEquals(1, synced.searchVehicles("Nosin", AppUtils.decodeValue("SZ12"), false).size());

        // kendaraan_import is searched by prefix ("Q12" up to "Q12{") and only when asked for
        found = store.searchVehicles("Nopol", AppUtils.decodeValue("Q12"), true);
        assertEquals(1, found.size());
        // Of the imported Q1299XY and Q1300AA, only the first lies in the Q12 prefix range.
        assertEquals("Q1299XY", found.get(0).getNopol());
        assertEquals(3, found.get(0).getDeletionStatus());
        // Both imported noka values start with MHR0, so both match.
        assertEquals(2, store.searchVehicles("Noka", AppUtils.decodeValue("MHR0"), true).size());
        // The same query with false returns nothing, although matching imported rows exist.
        assertTrue(store.searchVehicles("Nopol", AppUtils.decodeValue("Q12"), false).isEmpty());
    }

    @Test
    public void archivingRemovesTheVehicleFromEveryStoreAndKeepsOneArchivedCopy() {
        VehicleDatabase synced = VehicleDatabase.getInstance(context);
        Vehicle own = vehicle("R4321XY", "MHR004321", "L15Z4321");
        // The user's own copy goes into Realm with its add and update times, and an identical
        // synced copy goes into SQLite.
        own.setAddedByUser(true);
        own.setAddedOn("2024-01-02 08:00:00");
        own.setUpdatedOn("2024-03-04 09:00:00");
        Realm.getDefaultInstance().executeTransaction(realm -> id.draleza.supermatel.db.models.Vehicle.toRealm(own));
        synced.insertVehicle(vehicle("R4321XY", "MHR004321", "L15Z4321"));

        List<Vehicle> found = synced.searchVehicles("Nopol", AppUtils.decodeValue("R4321"), false);
        // Both stored copies of R4321XY match, one from Realm and one from SQLite.
        assertEquals(2, found.size());
        // Archiving just one of the two results removes the nopol from both stores.
        synced.archiveVehicle(found.get(0), "LUNAS");
        assertTrue(synced.searchVehicles("Nopol", AppUtils.decodeValue("R4321"), false).isEmpty());
        // The archived copy keeps the update time of the user's own record.
        assertEquals("2024-03-04 09:00:00", Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", "R4321XY").findFirst().getUpdatedOn());

        synced.insertVehicle(vehicle("R4321XY", "MHR004321", "L15Z4321"));
        // A second archive of the same nopol, with another reason, still leaves a single archived
        // row.
        synced.archiveVehicle(found.get(1), "LELANG");
        assertEquals(1, Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", "R4321XY").findAll().size());
        // Even with imported rows included, the nopol no longer turns up.
        assertTrue(synced.searchVehicles("Nopol", AppUtils.decodeValue("R4321"), true).isEmpty());
    }

    @Test
    public void importedRowsAreGroupedSearchedAndDeletedByFile() {
        VehicleDatabase2 store = VehicleDatabase2.getInstance(context);
        assertTrue(store.insertImported(Arrays.asList(imported("S1", "A"), imported("S2", "B")), "jan.xls"));
        // S2 is in both files. After this second insert it belongs only to feb.xls.
        assertTrue(store.insertImported(Arrays.asList(imported("S3", "C"), imported("S2", "B")), "feb.xls"));

        HashMap<String, Object> counts = new HashMap<>();
        for (HashMap<String, Object> group : store.getFileGroups()) {
            counts.put((String) group.get("filename"), group.get("count"));
        }
        // Worked counts: jan.xls with {S1, S2}, then feb.xls with {S3, S2}, leaves jan.xls with S1
        // alone and feb.xls with S3 and S2.
        assertEquals(1, counts.get("jan.xls"));
        assertEquals(2, counts.get("feb.xls"));

        // searchImported takes the raw text without decodeValue. Lowercase s2 still finds the row
        // listed as S2 and reports the file it now belongs to.
        List<VehicleImported> found = store.searchImported("Nopol", "s2", true);
        assertEquals(1, found.size());
        assertEquals("feb.xls", found.get(0).getFile());
        assertTrue(store.searchImported("Nopol", "s2", false).isEmpty());

        // Deleting by file removes the two feb.xls rows, leaving only S1.
        store.deleteImportedByFile("feb.xls");
        assertEquals(1, store.countImported());
        // A null search text with imported rows included returns every remaining row, here just
        // S1, which deleteImported then removes.
        store.deleteImported(store.searchImported("Nopol", null, true).get(0));
        assertEquals(0, store.countImported());
    }

    @Test
    public void whileASyncRunsSearchesAndCountsAnswerEmptyWithAWaitToast() {
        VehicleDatabase synced = VehicleDatabase.getInstance(context);
        synced.insertVehicle(vehicle("T1234CD", "MHK9", "3SZ9"));
        VehicleDatabase2.getInstance(context).insertImported(Arrays.asList(imported("T1", "A")), "a.xls");

        // With the flag set, searches and counts answer empty even though the rows are still
        // stored.
        SessionManager.getInstance().setSyncing(true);
        assertTrue(synced.searchVehicles("Nopol", AppUtils.decodeValue("T1"), true).isEmpty());
        assertEquals(0, synced.countVehicles());
        assertEquals(0, VehicleDatabase2.getInstance(context).countImported());
        // Running the main looper's pending work lets the wait toast appear before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harap tunggu! Sedang Mempersiapkan Data Baru...", ShadowToast.getTextOfLatestToast());

        SessionManager.getInstance().setSyncing(false);
        // Clearing the flag brings the same counts back, so nothing was deleted while it was set.
        assertEquals(1, synced.countVehicles());
        assertEquals(1, VehicleDatabase2.getInstance(context).countImported());
    }
}
