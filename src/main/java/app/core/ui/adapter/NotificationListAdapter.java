/*
 * Feeds an ExpandableListView: the groups are the notifications list in order, each drawn in the
 * platform two-line item with its data "title" above its created_at text. A group's children are
 * looked up in notificationsById under that group's id and show each entry's data "description".
 * Both collections are held by reference, and every group's id must have an entry in the map,
 * since the child count and child lookups read it without a check.
 */
package app.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import id.draleza.supermatel.api.models.NotificationModel;

import java.util.List;
import java.util.Map;

/**
 * One group per notification showing its title and time; a group opens to the descriptions of
 * every notification sharing its id.
 */
public class NotificationListAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Kept as given, not copied; after changing either collection the caller must call
     * notifyDataSetChanged for the list to redraw.
     */
    public List<NotificationModel.Notification> notifications;
    public Map<String, List<NotificationModel.Notification>> notificationsById;

    public NotificationListAdapter(Context context, List<NotificationModel.Notification> notifications,
                                   Map<String, List<NotificationModel.Notification>> notificationsById) {
        this.context = context;
        this.notifications = notifications;
        this.notificationsById = notificationsById;
    }

    @Override
    public int getGroupCount() {
        return notifications.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come from the map entry of the group's id, so two groups sharing an id open to
        // the same children.
        return notificationsById.get(notifications.get(groupPosition).getId()).size();
    }

    @Override
    public NotificationModel.Notification getGroup(int groupPosition) {
        return notifications.get(groupPosition);
    }

    @Override
    public NotificationModel.Notification getChild(int groupPosition, int childPosition) {
        return notificationsById.get(getGroup(groupPosition).getId()).get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false: an id stops naming the
     * same notification once the list changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row of the same layout; only otherwise is a new one
        // inflated, and both texts are overwritten below either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        }
        NotificationModel.Notification notification = getGroup(groupPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(notification.getData().get("title"));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(notification.getCreated_at());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition).getData().get("description"));
        return convertView;
    }

    /**
     * Children are display-only: returning false means a tap on a description selects nothing.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
