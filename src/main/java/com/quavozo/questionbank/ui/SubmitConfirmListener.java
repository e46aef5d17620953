/*
 * Confirms submission by building an intent for ExamQuesListActivity in examfinish mode with each
 * type's question count and the three result maps. It then saves wrong answers through the
 * activity and starts the list with request code 200. The activity is reached through the
 * ExamClickListener that opened the dialog.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;
import android.content.Intent;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
    final ExamClickListener parent;

    SubmitConfirmListener(ExamClickListener base) {
        parent = base;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(parent.activity, ExamQuesListActivity.class);
        it.putExtra("examlist", "examfinish");
        it.putExtra("list1", parent.activity.singleQuestions.size());
        it.putExtra("list2", parent.activity.multiQuestions.size());
        it.putExtra("list3", parent.activity.judgeQuestions.size());
        it.putExtra("list4", parent.activity.fillQuestions.size());
        it.putExtra("list5", parent.activity.analysisQuestions.size());
        it.putExtra("list6", parent.activity.designQuestions.size());
        it.putExtra("map1", parent.activity.singleResults);
        it.putExtra("map2", parent.activity.multiResults);
        it.putExtra("map3", parent.activity.judgeResults);
        // The remaining time is added only when limitMode is 1, and the extra long is set to 1
        // along with it.
        if (parent.activity.limitMode == 1) {
            it.putExtra("mmin", parent.activity.minutes);
            it.putExtra("msec", parent.activity.seconds);
            it.putExtra("long", 1);
        }
        // saveWrongAnswers runs on the same maps already placed in the intent, before the list is
        // launched.
        parent.activity.saveWrongAnswers(parent.activity.singleResults,
                parent.activity.multiResults, parent.activity.judgeResults);
        parent.activity.startActivityForResult(it, 200);
    }
}
