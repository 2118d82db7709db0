package gaza.mincipality.misc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.ArrayList;

/**
 * Expandable list of text rows: one heading per entry of parentItems, and under it the strings of
 * the ArrayList<String> at the same index of childItems.
 */
public class MyExpandableAdapter extends BaseExpandableListAdapter {

    private ArrayList<String> parentItems;
    private ArrayList<Object> childItems;
    private LayoutInflater inflater;
    private Typeface font;

    public MyExpandableAdapter(ArrayList<String> parents, ArrayList<Object> children, Context context) {
        this.parentItems = parents;
        this.childItems = children;
    }

    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        font = Typeface.createFromAsset(activity.getAssets(), "fonts/2.ttf");
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> getChildren(int groupPosition) {
        return (ArrayList<String>) childItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildren(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildren(groupPosition).get(childPosition);
    }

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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_group_row, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_expandable_group);
        tv.setText(parentItems.get(groupPosition));
        tv.setTypeface(font);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_child_row, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_expandable_child);
        tv.setText(getChildren(groupPosition).get(childPosition));
        tv.setTypeface(font);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
