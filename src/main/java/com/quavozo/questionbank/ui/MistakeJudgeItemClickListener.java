/*
 * Records a tap on a true/false option on the mistake-detail screen. When judgeAnswerEnabled is
 * set, it checks the row, makes it the only entry in selectedOptions, grades it against the stored
 * answer and saves it; otherwise it unchecks the row.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

class MistakeJudgeItemClickListener implements AdapterView.OnItemClickListener {
	private final MistakeDetailActivity activity;
	/**
	 * The question's index in allQuestions. The onItemClick parameter of the same name is the
	 * tapped row, so this.position and position differ.
	 */
	private final int position;

	MistakeJudgeItemClickListener(MistakeDetailActivity activity,
			int alIndex) {
		this.activity=activity;
		position = alIndex;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		OptionViewHolder holder = null;
		holder = new OptionViewHolder(this.activity, view);
			if (this.activity.judgeAnswerEnabled) {
				holder.radioButton.setChecked(true);
				this.activity.selectedOptions.clear();
				this.activity.selectedOptions.put(position, 100);
				this.activity.singleAdapter.notifyDataSetChanged();
				if(CommonUtils.optionLetter(position).equals(this.activity.allQuestions.get(this.position).getAnswer())) {
					// The result and the answered list are keyed by typeIndex, while the saved
					// answer is keyed by the allQuestions position.
					this.activity.judgeResults.put(this.activity.typeIndex, true);
				}else {
					this.activity.judgeResults.put(this.activity.typeIndex, false);}
				this.activity.savedSingleAnswers.put(this.position, position);
				this.activity.answeredJudgeList.add(this.activity.typeIndex);

			} else {
				holder.radioButton.setChecked(false);
				this.activity.singleAdapter.notifyDataSetChanged();
			}
	}

}
