/*
 * Handles a tap on a single-choice option in ExamActivity; position is the question index fixed at
 * construction and pos is the tapped row. When singleAnswerEnabled is set, the tapped row becomes
 * the only entry in selectedAnswers and the list is redrawn from that map. Correctness, the saved
 * choice and the answered index are then recorded under position.
 */
package com.quavozo.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavozo.questionbank.util.CommonUtils;

class ExamSingleChoiceListener implements AdapterView.OnItemClickListener {

    final ExamActivity activity;
    private final int position;

    ExamSingleChoiceListener(ExamActivity base, int index) {
        activity = base;
        position = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        OptionHolder optionHolder = new OptionHolder(activity, view);
        if (activity.singleAnswerEnabled) {
            optionHolder.radioButton.setChecked(true);
            activity.selectedAnswers.clear();
            activity.selectedAnswers.put(pos, 100);
            activity.singleAdapter.notifyDataSetChanged();
            // 判断是否正确
            String selectedLetter = CommonUtils.optionLetter(pos);
            // The tapped row's letter from CommonUtils.optionLetter is compared with the answer of
            // questions at position, in the full question list rather than a per-type list.
            if (selectedLetter.equals(activity.questions.get(position).getAnswer())) {
                activity.singleResults.put(position, true);
            } else {
                activity.singleResults.put(position, false);
            }
            // Each tap also appends position to answeredSingleList, so a question answered twice is
            // listed twice.
            activity.savedAnswers.put(position, pos);
            // 存储回答过的题号
            activity.answeredSingleList.add(position);
        } else {
            // With singleAnswerEnabled off, the tap is undone.
            optionHolder.radioButton.setChecked(false);
            activity.singleAdapter.notifyDataSetChanged();
        }
    }
}
