/*
 * Runs the Realm operations the app relies on through the app.db.proxy classes. These cover
 * storing users, adding and editing vehicles, importing from another thread, archiving, team
 * members, and how primary keys and managed objects behave. Setup installs a default configuration
 * at schema version 5 with AppMigration. It then opens one instance for the test thread and
 * empties the four model tables.
 */
package app.db.proxy;

import app.db.migration.AppMigration;

import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.db.models.User;
import id.draleza.supermatel.db.models.Vehicle;
import id.draleza.supermatel.models.ImmutableVehicle;

import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * The app's Realm jobs through the proxies, over the in-memory store.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    private Realm realm;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(5).migration(new AppMigration()).build());
        realm = Realm.getDefaultInstance();
        // The store lives as long as the process, so each test starts from empty tables.
        realm.executeTransaction(r -> {
            r.where(Vehicle.class).findAll().deleteAllFromRealm();
            r.where(User.class).findAll().deleteAllFromRealm();
            r.where(DeletedVehicle.class).findAll().deleteAllFromRealm();
            r.where(TeamMember.class).findAll().deleteAllFromRealm();
        });
    }

    /** As AddDataActivity.saveNewVehicle: createObject by nopol, set fields, copyToRealm. */
    private Vehicle addVehicle(String nopol) {
        realm.beginTransaction();
        // createObject makes the managed row keyed by nopol. A second call with the same key
        // throws, as the primary-key test shows.
        Vehicle vehicle = realm.createObject(Vehicle.class, nopol);
        vehicle.setModel("BEAT");
        vehicle.setAddedByUser(true);
        // The helper returns what copyToRealm gives back, and the tests use that as the stored
        // row.
        Vehicle stored = realm.copyToRealm(vehicle);
        realm.commitTransaction();
        return stored;
    }

    private static ImmutableVehicle imported(String nopol) {
        // Imported rows get deletion status 3, the marker that the thread test deletes by.
        return new ImmutableVehicle(nopol, "vario", "adira", "jakarta", "MH1", "JF2", "ANI", 2015, 1500000, "", 3);
    }

    @Test
    public void userIsStoredAndSavingTheSameIdAgainReplacesIt() {
        User user = new User();
        user.setId(7);
        user.setUsername("budi");
        user.setToken("t1");
        // Both saves use copyToRealmOrUpdate with id 7, so the second replaces the first and the
        // token becomes t2.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));
        user.setToken("t2");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));

        RealmResults<User> users = realm.where(User.class).findAll();
        assertEquals(1, users.size());
        // fromRealm turns the stored row into the plain User model before its fields are read.
        id.draleza.supermatel.models.User read = id.draleza.supermatel.models.User.fromRealm(users.get(0));
        assertEquals(7, read.getId());
        assertEquals("budi", read.getUsername());
        assertEquals("t2", read.getToken());
    }

    @Test
    public void vehiclesAreAddedEditedAndFilteredIgnoringCase() {
        addVehicle("B1234XY");
        addVehicle("AB55CD");
        realm.beginTransaction();
        // Fields of a managed object may only be set inside a write, so the edit sits between
        // begin and commit.
        Vehicle edit = realm.where(Vehicle.class).equalTo("nopol", "B1234XY").findFirst();
        edit.setWarna("MERAH");
        realm.copyToRealmOrUpdate(edit);
        realm.commitTransaction();

        // contains with Case.INSENSITIVE matches b12 to B1234XY but not to AB55CD. The status 3
        // filter drops nothing here.
        RealmResults<Vehicle> found = realm.where(Vehicle.class).contains("nopol", "b12", Case.INSENSITIVE).notEqualTo("deletionStatus", 3).findAll();
        assertEquals(1, found.size());
        assertEquals("MERAH", found.get(0).getWarna());
        // The model set by addVehicle survives the colour edit.
        assertEquals("BEAT", found.get(0).getModel());
    }

    @Test
    public void importOnAWorkerThreadIsSeenHereAndDeletedByStatus() throws InterruptedException {
        addVehicle("B1");
        // The worker opens its own instance, because Realm instances belong to the thread that
        // opened them.
        Thread worker = new Thread(() -> Realm.getDefaultInstance().executeTransaction(r -> {
            r.insert(Vehicle.toUnmanagedRealmImmutable(imported("b 2")));
            r.insert(Vehicle.toUnmanagedRealmImmutable(imported("b 3")));
        }));
        worker.start();
        // join makes sure the worker's transaction has committed before this thread queries.
        worker.join();
        assertEquals(2, realm.where(Vehicle.class).equalTo("deletionStatus", 3).findAll().size());

        realm.beginTransaction();
        realm.where(Vehicle.class).notEqualTo("deletionStatus", 3).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // Deleting everything without status 3 removes B1 and leaves the imports. The first of
        // them reads back as B 2, though it was given as b 2.
        assertEquals("B 2", realm.where(Vehicle.class).findFirst().getNopol());
        addVehicle("B4");
        realm.beginTransaction();
        realm.where(Vehicle.class).equalTo("deletionStatus", 3).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // The reverse case: deleting status 3 rows leaves only B4.
        assertEquals("B4", realm.where(Vehicle.class).findFirst().getNopol());
        realm.beginTransaction();
        realm.where(Vehicle.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        assertEquals(0, realm.where(Vehicle.class).findAll().size());
    }

    @Test
    public void vehicleIsArchivedOncePerNopol() {
        id.draleza.supermatel.models.Vehicle vehicle = new id.draleza.supermatel.models.Vehicle("B9", "VARIO", "FIF", "BOGOR", "MH1", "JF2", "ANI", 2018, 5000000, null, 0);
        realm.beginTransaction();
        DeletedVehicle.toRealm(vehicle);
        // Archiving the same nopol twice throws RealmException, and the first archived copy is
        // still committed afterwards.
        assertThrows(RealmException.class, () -> DeletedVehicle.toRealm(vehicle));
        realm.commitTransaction();

        DeletedVehicle archived = realm.where(DeletedVehicle.class).equalTo("nopol", "B9").findFirst();
        assertEquals("VARIO", archived.getModel());
        assertEquals(2018, archived.getYear());
        // A delta of 0 makes the double comparison exact.
        assertEquals(5000000, archived.getSisaHutang(), 0);
    }

    @Test
    public void teamMembersAreListed() {
        TeamMember member = new TeamMember();
        member.setNama("ANDI");
        member.setTelepon("0812");
        realm.executeTransaction(r -> {
            // The same unmanaged member goes in twice, once by copyToRealm and once by insert, and
            // this yields two rows.
            r.copyToRealm(member);
            r.insert(member);
        });

        RealmResults<TeamMember> members = realm.where(TeamMember.class).findAll();
        assertEquals(2, members.size());
        // The second row carries the same phone, 0812, as the first.
        assertEquals("0812", members.get(1).getTelepon());
    }

    @Test
    public void primaryKeyDecidesBetweenUpdateAndCreate() {
        addVehicle("B1");
        Vehicle again = new Vehicle();
        again.setNopol("B1");
        again.setModel("SCOOPY");
        realm.beginTransaction();
        // An unmanaged object whose nopol is already stored updates that row.
        Vehicle updated = realm.copyToRealmOrUpdate(again);
        // Plain copyToRealm, or createObject with an existing key, throws instead of updating.
        assertThrows(RealmException.class, () -> realm.copyToRealm(again));
        assertThrows(RealmException.class, () -> realm.createObject(Vehicle.class, "B1"));
        // A Vehicle with no nopol set still stores as a second row, which gives the count of 2
        // below.
        realm.copyToRealm(new Vehicle());
        realm.commitTransaction();

        assertEquals(2, realm.where(Vehicle.class).findAll().size());
        assertEquals("SCOOPY", updated.getModel());
        // The year was set on neither object, so it reads the int default 0.
        assertEquals(0, updated.getYear());
    }

    @Test
    public void managedObjectsCopyToThemselvesAndCompareByRow() {
        Vehicle first = addVehicle("B1");
        Vehicle second = addVehicle("B2");
        realm.beginTransaction();
        // copyToRealmOrUpdate on an object that is already managed returns that same instance.
        assertSame(first, realm.copyToRealmOrUpdate(first));
        realm.commitTransaction();

        Vehicle read = realm.where(Vehicle.class).equalTo("nopol", "B1").findFirst();
        // A separately queried object for the same row is equal and has the same hash, while rows
        // B1 and B2 are unequal.
        assertEquals(first, read);
        assertEquals(first.hashCode(), read.hashCode());
        assertNotEquals(first, second);
        assertEquals(2, realm.where(Vehicle.class).findAll().size());
    }
}
