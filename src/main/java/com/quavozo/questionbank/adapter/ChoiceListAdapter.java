/*
 * Shows a single-choice list in which only the row at selectedPosition has its radio button
 * checked. The selection moves in one of two ways: through setSelectedPosition, which ignores
 * out-of-range values, or through onItemClick when the adapter is set as a list's click listener.
 * Both paths redraw the list through notifyDataSetChanged.
 */
package com.quavozo.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavozo.questionbank.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    /**
     * Starts empty, and the constructor keeps it empty when given null.
     */
    private List items = new ArrayList();
    private LayoutInflater inflater;

    private int defaultPosition = 0;
    /**
     * Starts at 2, so with fewer than three items no row is checked until the selection changes.
     */
    private int selectedPosition = 2;

    public ChoiceListAdapter(Context context, List items) {
        this.setContext(context);
        if (items != null) {
            this.items = items;
        }
    }

    private void setContext(Context context) {
        this.context = context;
        // Needs a non-null context, because the inflater is fetched from it at construction.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // With 4 items, 3 is accepted, while -1 or 4 is dropped without notice.
        if (selectedPosition >= 0 && selectedPosition < this.items.size()) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChoiceViewHolder holder;
        if(view == null) {
            view = this.inflater.inflate(R.layout.choice_list_item, null);
            holder = new ChoiceViewHolder();
            holder.label = (TextView) view.findViewById(R.id.textView);
            holder.radioButton = (RadioButton) view.findViewById(R.id.checkBox);
            view.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) view.getTag();
        }
        holder.radioButton.setChecked(this.selectedPosition == i);
        Object item = getItem(i);
        // Text items are shown as they are; other objects go through toString, which fails on a
        // null item.
        if(item instanceof CharSequence) {
            holder.label.setText((CharSequence) item);
        } else {
            holder.label.setText(item.toString());
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // No bounds check here. A click on the row that is already selected skips the redraw.
        if(i != this.selectedPosition) {
            this.selectedPosition = i;
            this.notifyDataSetChanged();
        }
    }
}
