/*
 * Scores a tap on a true/false option in CollectDetailActivity; position is the question index
 * fixed at construction and pos is the tapped row. When judgeAnswerEnabled is set, the tapped row
 * becomes the only entry in selectedAnswers, the list is redrawn, and correctness, the saved
 * choice and the answered index are recorded. Otherwise the radio mark is undone.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

class CollectJudgeItemClickListener implements AdapterView.OnItemClickListener {

    final CollectDetailActivity activity;
    private final int position;

    CollectJudgeItemClickListener(CollectDetailActivity base, int pos) {
        activity = base;
        position = pos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        RadioItemHolder itemHolder = new RadioItemHolder(activity, view);
        if (activity.judgeAnswerEnabled) {
            itemHolder.radioButton.setChecked(true);
            activity.selectedAnswers.clear();
            activity.selectedAnswers.put(pos, 100);
            activity.choiceAdapter.notifyDataSetChanged();
            String selectedLetter = CommonUtils.optionLetter(pos);
            // Correct when the letter CommonUtils.optionLetter gives for pos equals the stored
            // answer of allQuestions at position; the result is keyed by typeIndex, not by
            // position.
            if (selectedLetter.equals(activity.allQuestions.get(position).getAnswer())) {
                activity.judgeResults.put(activity.typeIndex, true);
            } else {
                activity.judgeResults.put(activity.typeIndex, false);
            }
            activity.savedAnswers.put(position, pos);
            activity.answeredJudgeList.add(activity.typeIndex);

        } else {
            itemHolder.radioButton.setChecked(false);
            activity.choiceAdapter.notifyDataSetChanged();
        }
    }
}
