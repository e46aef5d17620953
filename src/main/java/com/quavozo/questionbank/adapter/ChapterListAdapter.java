/*
 * Feeds an expandable list from an array of group names and, for each group, an array of child
 * names, both set through setData before the list queries the adapter. Neither kind of row reuses
 * the recycled view; every call builds a fresh row. Groups get an inflated chapter_group layout,
 * and children get a LinearLayout built in code holding one TextView. Ids are plain positions and
 * are reported as stable.
 */
package com.quavozo.questionbank.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavozo.questionbank.R;

public class ChapterListAdapter extends BaseExpandableListAdapter {

    private String[] groupNames;
    private String[][] childNames;

    /**
     * Stores both arrays by reference without notifying the list. childNames needs a row for every
     * group name, or getChildrenCount throws ArrayIndexOutOfBoundsException.
     */
    public void setData(String[] groupNames, String[][] childNames) {
        this.groupNames = groupNames;
        this.childNames = childNames;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childNames[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the position within the group, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View view, ViewGroup viewGroup) {
        // convertView is ignored, so every child shown gets a new layout and TextView.
        LinearLayout layout = new LinearLayout(viewGroup.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // 130 pixels high across the full width. setPadding works in pixels, while setTextSize(18)
        // works in scaled pixels.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 130);
        TextView textView = new TextView(viewGroup.getContext());
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(60, 0, 0, 0);
        textView.setTextSize(18);
        textView.setText(getChild(groupPosition, childPosition).toString());
        layout.addView(textView);
        return layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childNames[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
            ViewGroup viewGroup) {
        // Inflated afresh on each call instead of reusing the passed view; the group_iv icon in
        // the layout is left untouched.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.chapter_group, null);
        TextView textView = (TextView) v.findViewById(R.id.group_tv);
        ImageView imageView = (ImageView) v.findViewById(R.id.group_arrow);
        textView.setTextColor(Color.BLACK);
        textView.setText(getGroup(groupPosition).toString());
        // A down arrow while expanded, a right arrow while collapsed.
        if (isExpanded) {
            imageView.setBackgroundResource(R.drawable.down);
        } else {
            imageView.setBackgroundResource(R.drawable.right);
        }
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
