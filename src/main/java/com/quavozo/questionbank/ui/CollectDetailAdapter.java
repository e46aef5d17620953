/*
 * Feeds a ListView with one radio_item row per entry in items for a question shown by
 * CollectDetailActivity. Rows are recycled through a RadioItemHolder stored as the view tag. Each
 * row's checked state is read back from activity.selectedAnswers, so a listener that changes that
 * map and calls notifyDataSetChanged redraws the marks.
 */
package com.quavozo.questionbank.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.api.SudaApplication;

import java.util.List;

class CollectDetailAdapter extends BaseAdapter {

    // List列表数据源
    List items;
    final CollectDetailActivity activity;

    CollectDetailAdapter(CollectDetailActivity base) {
        activity = base;
    }

    // 单选题数据设置
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be set through setItems before the adapter is attached, because this
        // dereferences it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RadioItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.radio_item, null);
            itemHolder = new RadioItemHolder(activity, convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (RadioItemHolder) convertView.getTag();
        }
        // A row is marked when selectedAnswers holds any value under its position; the value
        // itself is not checked here.
        itemHolder.radioButton.setChecked(activity.selectedAnswers.get(position) != null);
        // Entries must be CharSequence, such as String, because of this cast.
        itemHolder.textView.setText((CharSequence) items.get(position));
        itemHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication
                .getInstance().readInt("textsize"));
        return convertView;
    }
}
