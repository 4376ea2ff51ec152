/*
 * Feeds a list of Vehicle objects to a RecyclerView, one row per vehicle, showing getNopol,
 * getModel, getCompany and a formatted getSisaHutang. labelMode adds an extra line: "Nopol" hides
 * it, "Noka" shows getNomorRangka, and any other value shows getNomorMesin, with the mode text as
 * its label. Vehicles added by the user get a marker text. Tapping a row reports its vehicle
 * through OnVehicleClickListener when one is set.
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
import id.draleza.supermatel.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor always overwrites this default with the caller's list object, so
     * clearVehicles empties the caller's list too.
     */
    public List<Vehicle> vehicles = new ArrayList<Vehicle>();
    /**
     * Compared with equals, so the match is exact and case-sensitive, and a null value would make
     * onBindViewHolder throw a NullPointerException.
     */
    public String labelMode = "Nopol";

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNopol) public TextView tvNopol;
        @BindView(R.id.tvModel) public TextView tvModel;
        @BindView(R.id.tvLeasing) public TextView tvLeasing;
        @BindView(R.id.tvSisaHutang) public TextView tvSisaHutang;
        @BindView(R.id.relNokaNosin) public RelativeLayout relNokaNosin;
        @BindView(R.id.tvNokaNosinLabel) public TextView tvNokaNosinLabel;
        @BindView(R.id.tvNokaNosin) public TextView tvNokaNosin;
        @BindView(R.id.tvMyData) public TextView tvMyData;
        @BindView(R.id.rel) public RelativeLayout rel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnVehicleClickListener clickListener;

    public VehicleListAdapter(Context context, List<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    public void clearVehicles() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    /**
     * The mode changes every row's extra line, so all rows are rebound instead of only one.
     */
    public void setLabelMode(String labelMode) {
        this.labelMode = labelMode;
        notifyDataSetChanged();
    }

    @Override
    public VehicleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.vehicle_list_item, parent, false);
        return new VehicleListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleListAdapter.ViewHolder holder, final int position) {
        final Vehicle vehicle = vehicles.get(position);
        holder.tvNopol.setText(vehicle.getNopol());
        holder.tvModel.setText(vehicle.getModel());
        holder.tvLeasing.setText(vehicle.getCompany());

        // Only a positive amount is shown; zero or a negative amount hides the view.
        if (vehicle.getSisaHutang()>0) {
            holder.tvSisaHutang.setVisibility(View.VISIBLE);
            holder.tvSisaHutang.setText(AppConfig.numberFormat.format(vehicle.getSisaHutang()));
        } else {
            holder.tvSisaHutang.setVisibility(View.GONE);
            // Resetting the text keeps a recycled holder from carrying the previous row's amount
            // in its hidden view.
            holder.tvSisaHutang.setText("0");
        }

        // Example: labelMode "Noka" shows the line labelled "Noka:" with getNomorRangka, while
        // "nopol" in lower case falls through to the last branch and shows "nopol:" with
        // getNomorMesin.
        if (labelMode.equals("Nopol")) {
            holder.relNokaNosin.setVisibility(View.GONE);
        } else {
            holder.relNokaNosin.setVisibility(View.VISIBLE);
            holder.tvNokaNosinLabel.setText(labelMode + ":");

            if (labelMode.equals("Noka")) {
                holder.tvNokaNosin.setText(vehicle.getNomorRangka());
            } else {
                holder.tvNokaNosin.setText(vehicle.getNomorMesin());
            }
        }

        //diinput manual ?
        if (vehicle.isAddedByUser()) {
            holder.tvMyData.setVisibility(View.VISIBLE);
            // Only user-added vehicles reach here. Deletion status 3 picks the first text, and any
            // other status picks the second.
            if (vehicle.getDeletionStatus()==3) {
                holder.tvMyData.setText("Dataku hasil import");
            } else {
                holder.tvMyData.setText("Dataku input manual");
            }
        } else {
            // Hiding the marker on every other row clears it from holders recycled from a
            // user-added vehicle.
            holder.tvMyData.setVisibility(View.GONE);
        }

        // A fresh listener is made on each bind so that a recycled row reports the vehicle it now
        // shows, not the one it held before.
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
                // The listener field is read on every tap, so it can be set or replaced after the
                // rows are bound.
                if (clickListener!=null) {
                    clickListener.onVehicleSelected(vehicle);
                }
            }
        };
    }

    public void setClickListener(OnVehicleClickListener mOnVehicleClickListener) {
        this.clickListener = mOnVehicleClickListener;
    }

    public interface OnVehicleClickListener {
        void onVehicleSelected(Vehicle vehicle);
    }
}
