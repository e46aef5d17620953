/*
 * Lists names, each beside the count text at the same index of a second list. Both lists are
 * package-private fields with no initializer, so code in this package must assign them before the
 * list asks for its count.
 */
package com.quavozo.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.quavozo.questionbank.R;

import java.util.List;

public class ExamCollectAdapter extends BaseAdapter {

    List names;
    List counts;

    public int getCount() {
        return names.size();
    }

    public Object getItem(int i) {
        return names.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup vg) {
        ExamCollectViewHolder holder;
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(vg.getContext());
            view = inflater.inflate(R.layout.exam_collect_item, null);
            holder = new ExamCollectViewHolder(this, view);
            // 120 pixels high, set only when the row is first inflated; reused rows keep it.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
            view.setTag(holder);
        } else {
            holder = (ExamCollectViewHolder) view.getTag();
        }
        holder.nameView.setText((CharSequence) names.get(i));
        // Cast, so counts entries must be CharSequence: "12" works, the number 12 does not.
        holder.countView.setText((CharSequence) counts.get(i));
        return view;
    }



}
