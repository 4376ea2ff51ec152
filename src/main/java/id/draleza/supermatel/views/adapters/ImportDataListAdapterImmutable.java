package id.draleza.supermatel.views.adapters;

import android.content.Context;

import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.Vehicle;

import java.util.AbstractList;
import java.util.List;

/**
 * Shows the rows read from an import file with VehicleListAdapter's rows. The list is a live view
 * over the caller's list; the screen notifies the adapter once the reader has added the rows.
 */
public class ImportDataListAdapterImmutable extends VehicleListAdapter {

    /**
     * selectMode keeps the constructor shape of the other list adapters; preview rows have no
     * action in either mode.
     */
    public ImportDataListAdapterImmutable(Context context, final List<ImmutableVehicle> vehicles, boolean selectMode) {
        super(context, new AbstractList<Vehicle>() {
            @Override
            public Vehicle get(int index) {
                ImmutableVehicle v = vehicles.get(index);
                return new Vehicle(v.nopol, v.model, v.company, v.cabang, v.nomorRangka, v.nomorMesin,
                        v.namaPenghutang, v.year, v.sisaHutang, v.keterangan, v.deletionStatus);
            }

            @Override
            public int size() {
                return vehicles.size();
            }
        });
    }
}
