/*
 * Fills a drawer list with one more row than there are icons. Position 3 is a thin separator,
 * positions 0 to 2 show entries 0 to 2, and each position above 3 shows the entry one below it.
 * The row at selectedIndex is drawn highlighted. getItem and getItemId apply the same position
 * shift, returning the entry index and the icon id.
 */
package com.quavozo.questionbank.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.quavozo.questionbank.R;

public class DrawerOrderAdapter extends BaseAdapter {
    /**
     * Parallel to icons. It needs at least icons.length entries, because getView reads labels[i -
     * 1] up to the last row.
     */
    private String[] labels;
    private int[] icons;
    /**
     * A list position, not an entry index: highlighting icons[3] takes selectedIndex 4. A value of
     * 3 never highlights, because the separator branch ignores it.
     */
    private int selectedIndex;

    public DrawerOrderAdapter(String[] labels, int[] icons, int selectedIndex) {
        this.labels = labels;
        this.icons = icons;
        this.selectedIndex = selectedIndex;
    }

    public int getCount() {
        // For example, 5 icons give 6 rows, at positions 0 to 5.
        return this.icons.length + 1;
    }

    /**
     * Returns the entry index for the row and -1 for the separator. With 5 icons, position 4 gives
     * 3 and position 5 gives 4.
     */
    public Object getItem(int i) {
        if (i < 3)
            return i;
        else if (i == 3)
            return -1;
        else if (i > 3 && i<=this.icons.length)
            return (i-1);
        else
            return -1;
    }

    /**
     * Returns the icon's drawable id for entry rows and the bare position for the separator, so
     * position 3 gives 3.
     */
    public long getItemId(int i) {
        // Position 3 is a separator row; the rows after it are shifted by one
        if (i<3)
            return icons[i];
        else if (i == 3)
            return i;
        else if (i<=this.icons.length)
            return icons[i-1];
        else
            return i;
    }

    public View getView(int i, View view, ViewGroup vg) {
        DrawerOrderViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(vg.getContext());
            view = inflater.inflate(R.layout.drawer_order_item, null);
            holder = new DrawerOrderViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (DrawerOrderViewHolder) view.getTag();
        }
        // Every row first gets 120 pixels of height; the separator branch then shrinks it to 80.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        // Colour and background are reset too, so a recycled highlighted row does not keep them.
        holder.labelView.setTextColor(Color.BLACK);
        view.setBackgroundResource(0);
        if (i == 3) {
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
            view.setBackgroundResource(R.color.drawer_item_color);
        } else if (i < 3) {
            if (this.selectedIndex == i) {
                holder.labelView.setTextColor(vg.getResources().getColor(R.color.answered_color));
                view.setBackgroundResource(R.color.drawer_item_color);
            }
            holder.labelView.setText(this.labels[i]);
            holder.iconView.setImageResource(this.icons[i]);
        } else if (i <= this.icons.length) {
            if (this.selectedIndex == i) {
                holder.labelView.setTextColor(vg.getResources().getColor(R.color.answered_color));
                view.setBackgroundResource(R.color.drawer_item_color);
            }
            holder.labelView.setText(this.labels[i - 1]);
            holder.iconView.setImageResource(this.icons[i - 1]);
        }
        return view;
    }

}
