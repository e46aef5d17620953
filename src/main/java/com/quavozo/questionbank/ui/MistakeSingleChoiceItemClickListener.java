/*
 * Records a tap on a single-choice option on the mistake-detail screen. When singleAnswerEnabled
 * is set, it checks the row, makes it the only entry in selectedOptions, grades it and saves it;
 * otherwise it unchecks the row. The result, the saved answer and the answered list are all keyed
 * by the question's allQuestions position.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

class MistakeSingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
	private final MistakeDetailActivity activity;
	private final int position;

	MistakeSingleChoiceItemClickListener(MistakeDetailActivity activity,
			int alIndex) {
		this.activity=activity;
		position = alIndex;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		OptionViewHolder holder = null;
		holder = new OptionViewHolder(this.activity, view);
			if (this.activity.singleAnswerEnabled) {

				holder.radioButton.setChecked(true);
				this.activity.selectedOptions.clear();
				this.activity.selectedOptions.put(position, 100);
				this.activity.singleAdapter.notifyDataSetChanged();
				// For example, tapping row 1 turns 1 into its option letter and compares it with
				// the stored answer of question this.position; a match stores true.
				if(CommonUtils.optionLetter(position).equals(this.activity.allQuestions.get(this.position).getAnswer())) {
					this.activity.singleResults.put(this.position, true);
				}else {
					this.activity.singleResults.put(this.position, false);
				}
				this.activity.savedSingleAnswers.put(this.position, position);
				this.activity.answeredSingleList.add(this.position);
				
				
			} else {
				holder.radioButton.setChecked(false);
				this.activity.singleAdapter.notifyDataSetChanged();
			}
	}

}
