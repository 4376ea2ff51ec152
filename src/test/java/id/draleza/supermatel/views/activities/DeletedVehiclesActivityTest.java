/*
 * Deletes a vehicle from MainActivity's search results with the tvKetarik reason, then opens
 * DeletedVehiclesActivity from the drawer and checks that exactly this vehicle is listed. It
 * reuses AddDataActivityTest's static helpers, clearing Realm and dropping both database
 * singletons first so the listing starts empty.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import id.draleza.supermatel.R;
import id.draleza.supermatel.models.Vehicle;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class DeletedVehiclesActivityTest {

    @Test
    public void listsTheVehiclesDeletedWithAReasonOnTheMainScreen() throws Exception {
        AddDataActivityTest.clearStore();
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        AddDataActivityTest.launch(false);
        MainActivity main = AddDataActivityTest.main;
        Vehicle synced = new Vehicle("KL7MN", "JAZZ", "BCA", "JAKARTA", null, null, null, 2018, 0, null, 0);
        // Inserted through VehicleDatabase, where MainActivity's search finds it.
        VehicleDatabase.getInstance(main).insertVehicle(synced);

        main.tvNopol.setText("KL7");
        main.searchVehicles();
        TestBackend.idleUntil(() -> !main.vehicles.isEmpty());
        // Opening the first result gives access to relDeleteVehicle, whose dialog offers the
        // tvKetarik reason that completes the deletion.
        main.recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        main.relDeleteVehicle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKetarik).performClick();

        DeletedVehiclesActivity a = Robolectric.buildActivity(DeletedVehiclesActivity.class,
                AddDataActivityTest.fromDrawer(R.id.nav_deleted_data)).setup().get();
        // Idling lets the list load before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Exactly one row, and it shows the deleted plate.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("KL7MN", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNopol)).getText().toString());
    }
}
