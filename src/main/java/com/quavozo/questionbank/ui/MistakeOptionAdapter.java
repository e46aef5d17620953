/*
 * Builds the radio-button rows of a single-choice or true/false question on the mistake-detail
 * screen. Rows come from the list passed to setItems, which must be set before the list is drawn.
 * A row is checked when selectedOptions has an entry for its index, and its text is sized in
 * pixels from the stored "textsize".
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

class MistakeOptionAdapter extends BaseAdapter {
	final MistakeDetailActivity activity;
	List items;

	MistakeOptionAdapter(MistakeDetailActivity activity) {
		this.activity = activity;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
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
		OptionViewHolder holder = null;
		// A row is inflated once and its holder kept in the tag; later binds reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.radio_item, null);
			holder = new OptionViewHolder(this.activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		// The check state is set on every bind, so a recycled row never keeps the mark of the row
		// it showed before.
		holder.radioButton.setChecked(activity.selectedOptions.get(position) != null);
		holder.textView.setText((CharSequence) items.get(position));
		holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication
				.getInstance().readInt("textsize"));
		return convertView;
	}
}
