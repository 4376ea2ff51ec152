/*
 * Binds a list of deletion records to rows of the platform's two-line list item, one row per
 * record in list order.
 */
package id.draleza.supermatel.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.draleza.supermatel.api.models.InfoPenghapusan;

import java.util.List;

/**
 * Deletion records of one unit by other users: the date over the reason given.
 */
public class InfoHapusListAdapter extends RecyclerView.Adapter<InfoHapusListAdapter.ViewHolder> {

    public Context context;
    public List<InfoPenghapusan> infos;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvAlasan;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the ids inside android.R.layout.simple_list_item_2, which is the
            // layout that onCreateViewHolder inflates.
            tvDate = itemView.findViewById(android.R.id.text1);
            tvAlasan = itemView.findViewById(android.R.id.text2);
        }
    }

    public InfoHapusListAdapter(Context context, List<InfoPenghapusan> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public InfoHapusListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the record at the adapter position. The list is used as given, so changes to it
        // show only after its owner notifies the adapter.
        InfoPenghapusan info = infos.get(position);
        holder.tvDate.setText(info.date);
        holder.tvAlasan.setText(info.alasan);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }
}
