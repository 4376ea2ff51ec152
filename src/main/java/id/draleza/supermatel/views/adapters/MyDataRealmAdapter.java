/*
 * Adds two things to VehicleListRealmAdapter's rows. Taps are passed on to this class's own
 * listener type. Outside select mode, a long press asks for confirmation and then deletes the
 * vehicle. deleteVehicle removes the matching rows from Realm and then tells deleteListener, which
 * must update the shown list itself.
 */
package id.draleza.supermatel.views.adapters;

import android.content.Context;

import app.db.proxy.Realm;
import app.support.AppUtils;

import id.draleza.supermatel.db.models.Vehicle;

import java.util.List;

/**
 * The user's own vehicles on VehicleListRealmAdapter's rows. A tap opens the vehicle; outside
 * select mode a long press deletes it from the store after a confirmation.
 */
public class MyDataRealmAdapter extends VehicleListRealmAdapter {

    public boolean selectMode = false;
    public OnDeleteListener deleteListener;

    public MyDataRealmAdapter(Context context, List<Vehicle> vehicles, boolean selectMode) {
        super(context, vehicles);
        this.selectMode = selectMode;
    }

    /**
     * Empties the inherited vehicles list itself, not just the display, then redraws.
     */
    public void clear() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // selectMode is set at construction, so in select mode this method never sets a long-press
        // listener on any row.
        if (!selectMode) {
            // Looked up once at bind time and captured, so the dialog deletes the vehicle this row
            // showed when it was bound.
            final Vehicle vehicle = vehicles.get(position);
            holder.rel.setOnLongClickListener(v -> {
                AppUtils.showConfirmDialog(context, "PERINGATAN!!!",
                        "Apakah anda yakin akan menghapus data " + vehicle.getNopol() + "?", "YA", "BATAL",
                        (dialog, which) -> deleteVehicle(vehicle), (dialog, which) -> dialog.dismiss());
                return true;
            });
        }
    }

    public final void deleteVehicle(Vehicle vehicle) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes every row whose nopol matches. nopol is the primary key, as RealmStoreTest
        // shows, so at most one row goes.
        realm.where(Vehicle.class).equalTo("nopol", vehicle.getNopol()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        // Called after the commit so the listener sees the row already gone. The adapter's own
        // list is not changed here.
        if (deleteListener != null) {
            deleteListener.onDelete(vehicle);
        }
    }

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.deleteListener = mOnDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(Vehicle vehicle);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Adapts the parent's click callback to this class's listener interface.
        setClickListener(mOnItemClickListener::onItemClick);
    }

    public interface OnItemClickListener {
        void onItemClick(Vehicle vehicle);
    }
}
