/*
 * Builds a list of Vehicle rows from every stored DeletedVehicle when the screen is created and
 * shows it through VehicleListAdapter. The store is read once on the main thread in onCreate, and
 * the list is not reloaded afterwards.
 */
package id.draleza.supermatel.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.proxy.Realm;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.views.adapters.VehicleListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the vehicles archived by the delete-with-reason action, in the same rows as the search
 * list they were deleted from.
 */
public class DeletedVehiclesActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate; the adapter is given this same list.
     */
    public List<Vehicle> vehicles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_vehicles);

        setSupportActionBar(findViewById(R.id.toolbar));
        // Works only because setSupportActionBar ran first; the up arrow then leads to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every value is read into a new Vehicle before the instance is closed below, so the list
        // does not depend on it staying open.
        Realm realm = Realm.getDefaultInstance();
        for (DeletedVehicle deleted : realm.where(DeletedVehicle.class).findAll()) {
            // This constructor marks every vehicle as added by the user, so the flag is copied
            // afterwards.
            Vehicle vehicle = new Vehicle(deleted.getNopol(), deleted.getModel(), deleted.getCompany(), deleted.getCabang(),
                    deleted.getNomorRangka(), deleted.getNomorMesin(), deleted.getNamaPenghutang(), deleted.getYear(),
                    deleted.getSisaHutang(), null, deleted.getDeletionStatus());
            vehicle.setAddedByUser(deleted.isAddedByUser());
            vehicles.add(vehicle);
        }
        realm.close();

        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With no deleted vehicles the list is empty and the adapter shows no rows.
        recyclerview.setAdapter(new VehicleListAdapter(this, vehicles));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back.
        onBackPressed();
        return true;
    }
}
