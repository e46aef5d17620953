/*
 * Renders the numbered cells of an exam's question list and colours each by state. The activity
 * supplies the questions with an offset, the positions already answered, and a map from position
 * to a Boolean result. getView starts each cell as not answered, tints answered numbers, then lets
 * a result override with a right or wrong background and white text.
 */
package com.quavozo.questionbank.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavozo.questionbank.R;

import java.util.HashMap;
import java.util.List;

public class ExamQuesListAdapter extends BaseAdapter {
	List answeredPositions;
	HashMap results;
	List questions;
	/**
	 * Shifts only the displayed number. With offset 20, position 0 shows "21", while answered
	 * positions and results are still matched against the unshifted position.
	 */
	int offset;
	final ExamQuesListActivity activity;
	
	public ExamQuesListAdapter(ExamQuesListActivity activity) {
		this.activity=activity;
	}
	
	public void setResults(HashMap results) {
		this.results = results;
	}

	public void setAnsweredPositions(List answeredPositions) {
		this.answeredPositions = answeredPositions;
	}

	public void setQuestions(List questions,int offset) {
		this.questions = questions;
		this.offset=offset;
	}

	@Override
	public int getCount() {
		// setQuestions must be called before the list is shown, since the count comes from that
		// list.
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamQuesItemViewHolder holder;

		// Only a new cell inflates a layout and builds a holder. A recycled cell reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.exam_questionlist_item, null);
			holder = new ExamQuesItemViewHolder(activity,convertView);
			convertView.setTag(holder);
		} else {
			holder = (ExamQuesItemViewHolder) convertView.getTag();
		}
		// The background and text colour are reset first, because convertView may be a recycled
		// row still showing another question's state.
		holder.container.setBackgroundResource(R.drawable.answer_btn_not_answered);
		holder.indexText.setTextColor(Color.BLACK);
		holder.indexText.setText((position + 1 + offset) + "");
		if (answeredPositions != null) {
			for (int m = 0; m < answeredPositions.size(); m++) {
				// A linear scan that unboxes each entry as Integer. The list must therefore hold
				// Integers, and duplicates only repeat the same tint.
				if (position == (Integer) answeredPositions.get(m)) {
					holder.indexText.setTextColor(activity.getResources()
							.getColor(R.color.answered_color));
				}
			}
		}
		
		// Looked up by the autoboxed Integer position, so the map keys must be Integers. This runs
		// after the answered tint, so a result's colours win.
		if (results != null && results.get(position) != null) {
			if ((Boolean) results.get(position)) {
				holder.container.setBackgroundResource(R.drawable.answer_btn_right);
				holder.indexText.setTextColor(Color.WHITE);
			} else {
				holder.container.setBackgroundResource(R.drawable.answer_btn_wrong);
				holder.indexText.setTextColor(Color.WHITE);
			}
		}
		return convertView;
	}

}
