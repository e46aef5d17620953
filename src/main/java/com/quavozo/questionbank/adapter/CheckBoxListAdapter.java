/*
 * Shows a list of labels, each beside a checkbox whose state is read from a static map keyed by
 * row position. The constructor replaces that map, and setItems marks every current position
 * false, so setItems must run before the list is shown. getView then only copies the label and the
 * state into a reused row.
 */
package com.quavozo.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavozo.questionbank.R;

import java.util.HashMap;
import java.util.List;

public class CheckBoxListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * Static, so every instance and every caller of getCheckedStates share one map. Constructing
	 * another adapter discards the earlier states.
	 */
	private static HashMap<Integer, Boolean> checkedStates;

	public CheckBoxListAdapter(Context context) {
		super();
		this.context = context;
		this.checkedStates = new HashMap<Integer, Boolean>();
	}

	public static HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	/**
	 * Only keys 0 to size-1 are reset; entries left over from a longer list stay in the map.
	 */
	private void resetChecked() {
		int size = items.size();
		for (int i = 0; i < size; ++i)
			getCheckedStates().put(i, false);
	}
	
	public void setItems(List items) {
		this.items = items;
		resetChecked();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CheckBoxViewHolder holder;

		if (convertView == null) {
			holder = new CheckBoxViewHolder();

			// 获得布局
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.checkbox_item, null);

			// 关联对象
			holder.label = (TextView) convertView.findViewById(R.id.tv);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);

			convertView.setTag(holder);

		} else {
			holder = (CheckBoxViewHolder) convertView.getTag();
		}

		// Items must be CharSequence, or this cast throws.
		holder.label.setText((CharSequence) items.get(position));
		// Unboxing throws NullPointerException when the map has no entry for this position.
		holder.checkBox.setChecked((Boolean) getCheckedStates().get(position));

		return convertView;
	}

}
