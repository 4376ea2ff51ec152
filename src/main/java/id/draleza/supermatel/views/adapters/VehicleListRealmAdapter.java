/*
 * Feeds a list of db.models Vehicle objects to a RecyclerView using the same row layout as
 * VehicleListAdapter, but it fills only getNopol, getModel, getCompany and getSisaHutang. The
 * layout's other views, such as the extra label line and the marker, are neither bound nor
 * changed, so they keep their layout defaults. Tapping a row reports its vehicle through
 * OnRealmVehicleClickListener when one is set.
 */
package id.draleza.supermatel.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppConfig;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleListRealmAdapter extends RecyclerView.Adapter<VehicleListRealmAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor always replaces this default with the caller's list object, so both share
     * one list.
     */
    public List<Vehicle> vehicles = new ArrayList<Vehicle>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNopol) public TextView tvNopol;
        @BindView(R.id.tvModel) public TextView tvModel;
        @BindView(R.id.tvLeasing) public TextView tvLeasing;
        @BindView(R.id.tvSisaHutang) public TextView tvSisaHutang;
        @BindView(R.id.rel) public RelativeLayout rel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnRealmVehicleClickListener clickListener;

    public VehicleListRealmAdapter(Context context, List<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    public VehicleListRealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as VehicleListAdapter, but this holder binds only five of its views.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.vehicle_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is below getItemCount, which is vehicles.size(), as long as the list is not
        // changed without notifying the adapter.
        final Vehicle vehicle = vehicles.get(position);
        holder.tvNopol.setText(vehicle.getNopol());
        holder.tvModel.setText(vehicle.getModel());
        holder.tvLeasing.setText(vehicle.getCompany());

        // Only a positive amount is shown. Otherwise the view is hidden and its text is reset to
        // "0", so a recycled row does not keep an earlier amount.
        if (vehicle.getSisaHutang()>0) {
            holder.tvSisaHutang.setVisibility(View.VISIBLE);
            holder.tvSisaHutang.setText(AppConfig.numberFormat.format(vehicle.getSisaHutang()));
        } else {
            holder.tvSisaHutang.setVisibility(View.GONE);
            holder.tvSisaHutang.setText("0");
        }

        // A new listener per bind ties the tap to the vehicle now shown in this recycled holder.
        holder.rel.setOnClickListener(createClickListener(vehicle));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public final View.OnClickListener createClickListener(Vehicle vehicle) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so taps before setClickListener are ignored and a later
                // listener works without rebinding.
                if (clickListener!=null) {
                    clickListener.onVehicleSelected(vehicle);
                }
            }
        };
    }

    public void setClickListener(OnRealmVehicleClickListener mOnRealmVehicleClickListener) {
        this.clickListener = mOnRealmVehicleClickListener;
    }

    public interface OnRealmVehicleClickListener {
        void onVehicleSelected(Vehicle vehicle);
    }
}
