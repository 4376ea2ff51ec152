/*
 * Feeds a list of TeamMember objects to a RecyclerView, showing each member's name and phone, in
 * one of two modes chosen at construction. In select mode the edit icon is hidden, and tapping the
 * whole row reports the member through OnItemClickListener. Otherwise the edit icon is shown, and
 * tapping it reports the member through OnEditClickListener. The edit listener must be set before
 * rows are bound because it is checked at bind time, while the select listener may be set at any
 * time because it is checked on each tap.
 */
package id.draleza.supermatel.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamListRealmAdapter extends RecyclerView.Adapter<TeamListRealmAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor always replaces this default with the caller's own list object, so the
     * adapter and the caller share one list.
     */
    public List<TeamMember> members = new ArrayList<TeamMember>();
    /**
     * Read on every bind to decide which tap behaviour a row gets.
     */
    public boolean selectMode = false;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMemberName) public TextView tvMemberName;
        @BindView(R.id.tvMemberPhone) public TextView tvMemberPhone;
        @BindView(R.id.imEditMember) public ImageView imEditMember;
        @BindView(R.id.relx) public RelativeLayout rel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView once per holder, so recycled holders
            // reuse the looked-up views.
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener clickListener;
    public OnEditClickListener editListener;

    public TeamListRealmAdapter(Context context, List<TeamMember> members, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        this.members = members;
    }

    /**
     * Empties the shared list the caller passed in, then redraws so that getItemCount returns 0
     * and all rows disappear.
     */
    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TeamListRealmAdapter.ViewHolder holder, final int position) {
        // RecyclerView passes positions below getItemCount, that is below members.size(), so get
        // does not go out of range while the list is unchanged between notifications.
        final TeamMember member = members.get(position);
        holder.tvMemberName.setText(member.getNama());
        holder.tvMemberPhone.setText(member.getTelepon());

        if (selectMode) { //pilih anggota tim
            // With the icon gone, the row container is the only tap target, and it reports a
            // selection rather than an edit.
            holder.imEditMember.setVisibility(View.GONE);
            holder.rel.setOnClickListener(createSelectClickListener(member));
        } else {
            holder.imEditMember.setVisibility(View.VISIBLE);
            // If no edit listener is set at bind time, this call attaches no handler to the icon,
            // and a listener set later reaches only rows that are bound again, for example after
            // notifyDataSetChanged.
            if (editListener!=null) {
                holder.imEditMember.setOnClickListener(createEditClickListener(member));
            }
        }
    }

    @Override
    public TeamListRealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.team_member_list_item, parent, false);
        return new TeamListRealmAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    //edit member
    public final View.OnClickListener createEditClickListener(TeamMember member) {
        // The returned listener captures member, so a tap reports the member bound when the
        // listener was made. editListener is read at click time, and onBindViewHolder attaches
        // this listener only after finding it non-null.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.onEdit(member);
            }
        };
    }

    //select member
    public final View.OnClickListener createSelectClickListener(TeamMember member) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking at click time lets rows be tapped before setClickListener is called,
                // and a listener set later takes effect without rebinding.
                if (clickListener!=null) {
                    clickListener.onSelect(member);
                }
            }
        };
    }

    public void setClickListener(TeamListRealmAdapter.OnItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(TeamMember member);
    }

    /**
     * Unlike the select listener, this one is consulted in onBindViewHolder, so rows already on
     * screen pick it up only when rebound.
     */
    public void setEditListener(TeamListRealmAdapter.OnEditClickListener mOnEditClickListener) {
        this.editListener = mOnEditClickListener;
    }

    public interface OnEditClickListener {
        void onEdit(TeamMember member);
    }
}
