package id.draleza.supermatel.views.adapters;

import android.content.Context;

import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.models.VehicleImported;

import java.util.List;

/**
 * Imported vehicles are plain vehicles with a source file, so the rows are VehicleListAdapter's.
 */
public class ImportedVehicleListAdapter extends VehicleListAdapter {

    public ImportedVehicleListAdapter(Context context, List<VehicleImported> vehicles) {
        // Kept by reference, so clearItems also empties the caller's list.
        super(context, (List<Vehicle>) (List<?>) vehicles);
    }

    public void clearItems() {
        clearVehicles();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        setClickListener(vehicle -> mOnItemClickListener.onItemClick((VehicleImported) vehicle));
    }

    public interface OnItemClickListener {
        void onItemClick(VehicleImported vehicle);
    }
}
