/*
 * Feeds an expandable list from parallel arrays passed in through setData: one name per group, and
 * for each group a row of child names with a matching row of counts. Group rows show a marker dot
 * chosen by style, the name in black, and an arrow for the expanded state. Child rows show the
 * name and its count. Each kind of row is inflated once and then reused through a
 * ChapterViewHolder kept in the view's tag. setData must run before the list queries the adapter,
 * because every array field starts null.
 */
package com.quavozo.questionbank.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavozo.questionbank.R;

public class ChapterCountListAdapter extends BaseExpandableListAdapter {

    private String[] groupNames;
    private String[][] childNames;
    /**
     * Indexed [group][child], in step with childNames. Each row needs at least as many entries as
     * the matching childNames row, or getChildView throws ArrayIndexOutOfBoundsException.
     */
    private int[][] childCounts;
    /**
     * 1 selects the dot2 marker and 2 selects dot4; any other value sets no marker.
     */
    private int style;

    /**
     * Keeps the caller's arrays by reference and does not call notifyDataSetChanged. A list
     * already showing this adapter needs that call after new data is set.
     */
    public void setData(String[] groupNames, String[][] childNames, int[][] childCounts, int style) {
        this.groupNames = groupNames;
        this.childNames = childNames;
        this.childCounts = childCounts;
        this.style = style;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childNames[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within a group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View view, ViewGroup viewGroup) {
        ChapterViewHolder holder;
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.child, null);
            holder = new ChapterViewHolder();
            holder.childNameView = (TextView) view.findViewById(R.id.tv_name);
            holder.childCountView = (TextView) view.findViewById(R.id.tv_num);
            holder.childLayout = (RelativeLayout) view.findViewById(R.id.rl_child);
            // Fixed 130-pixel row height, applied only when the row is first inflated; reused rows
            // keep it.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 130);
            holder.childLayout.setLayoutParams(lp);
            view.setTag(holder);
        } else {
            holder = (ChapterViewHolder) view.getTag();
        }
        holder.childNameView.setText(getChild(groupPosition, childPosition).toString());
        // Appends 题 to the count, so 12 becomes "12题".
        holder.childCountView.setText(childCounts[groupPosition][childPosition] + "题");
        return view;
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
        ChapterViewHolder holder;
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.chapter_group, null);
            holder = new ChapterViewHolder();
            holder.groupIcon = (ImageView) view.findViewById(R.id.group_iv);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.group_arrow);
            holder.groupTextView = (TextView) view.findViewById(R.id.group_tv);
            view.setTag(holder);
        } else {
            holder = (ChapterViewHolder) view.getTag();
        }
        // Neither branch runs for other style values, which leaves the icon as the layout inflated
        // it.
        if(style == 1) {
            holder.groupIcon.setBackgroundResource(R.drawable.dot2);
        }
        if(style == 2) {
            holder.groupIcon.setBackgroundResource(R.drawable.dot4);
        }
        holder.groupTextView.setTextColor(Color.BLACK);
        holder.groupTextView.setText(getGroup(groupPosition).toString());
        if (isExpanded) {
            holder.arrowIcon.setBackgroundResource(R.drawable.down);
        } else {
            holder.arrowIcon.setBackgroundResource(R.drawable.right);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
