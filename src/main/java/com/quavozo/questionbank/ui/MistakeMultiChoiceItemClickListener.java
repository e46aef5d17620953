/*
 * Records a tap on a multiple-choice option on the mistake-detail screen. The check box is toggled
 * first. When multiAnswerEnabled is set, the shared checked-state map is updated and rebuilt into
 * a fresh selection map, which is graded, saved and then released. Otherwise the box is unchecked
 * and the list redrawn.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.adapter.CheckBoxListAdapter;
import com.quavozo.questionbank.adapter.CheckBoxViewHolder;
import com.quavozo.questionbank.util.CommonUtils;

import java.util.HashMap;

class MistakeMultiChoiceItemClickListener implements AdapterView.OnItemClickListener {
	private final MistakeDetailActivity activity;
	private final int position;

	MistakeMultiChoiceItemClickListener(MistakeDetailActivity activity,
			int alIndex) {
		this.activity=activity;
		position = alIndex;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		CheckBoxViewHolder holder = (CheckBoxViewHolder) view.getTag();
		holder.checkBox.toggle();
			if (this.activity.multiAnswerEnabled) {
				CheckBoxListAdapter.getCheckedStates().put(position,
						holder.checkBox.isChecked());
				this.activity.multiSelection = new HashMap<Integer, Integer>();
				for (int i = 0; i < this.activity.optionTexts.size(); i++) {
					// Reads every option index from 0 to optionTexts.size()-1 out of the shared
					// map, so the map needs an entry for each. A checked option is stored as index
					// to 100, the marker other code reads as selected.
					if ((Boolean) CheckBoxListAdapter.getCheckedStates().get(i)) {
						this.activity.multiSelection.put(i, 100);
					}
				}
				// For example, options 0 and 2 checked give {0:100, 2:100}.
				// CommonUtils.correctOptionLetters turns that into letters, which are compared
				// with the answer of the multi-list question at typeIndex.
				if(CommonUtils.correctOptionLetters(this.activity.multiSelection).equals(this.activity.multiList.get(
						this.activity.typeIndex).getAnswer())){
					this.activity.multiResults.put(this.activity.typeIndex, true);
				}else {
					this.activity.multiResults.put(this.activity.typeIndex, false);
				}
				this.activity.savedMultiAnswers.put(this.position, this.activity.multiSelection);
				this.activity.answeredMultiList.add(this.activity.typeIndex);
				// Cleared after saving, so the next tap builds a new map and the saved one is not
				// reused.
				this.activity.multiSelection = null;

			} else {
				holder.checkBox.setChecked(false);
				this.activity.multiAdapter.notifyDataSetChanged();
			}
	}

}
