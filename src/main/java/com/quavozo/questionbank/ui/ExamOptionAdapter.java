/*
 * Lists the answer options of an exam question as rows of a radio button and a text. It reuses
 * inflated rows through an OptionHolder stored in each row's tag. A row's checked state is read
 * from the owning ExamActivity's selected answers.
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

class ExamOptionAdapter extends BaseAdapter {
    /**
     * Must be set through setItems before the list asks for a count, and each element must be a
     * CharSequence.
     */
    List items;
    final ExamActivity activity;

    ExamOptionAdapter(ExamActivity activity) {
        this.activity = activity;
    }

    public void setItems(List items) {
        this.items = items;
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        OptionHolder oh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.radio_item, null);
            oh = new OptionHolder(activity, convertView);
            convertView.setTag(oh);
        } else {
            oh = (OptionHolder) convertView.getTag();
        }

        // A row shows checked when selectedAnswers holds a non-null entry at the same position.
        oh.radioButton.setChecked(activity.selectedAnswers.get(position) != null);
        oh.textView.setText((CharSequence) items.get(position));
        // The stored "textsize" setting is applied as raw pixels, so option text follows the
        // font-size choice.
        oh.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SudaApplication.getInstance().readInt("textsize"));
        return convertView;
    }

}
