/*
 * Submits the exam when the time-up dialog is confirmed, reaching ExamActivity through the
 * ExamTimerHandler that showed it. The intent matches the manual submit: examfinish mode, the six
 * per-type counts and the single, multi and judge result maps. It is sent with request code 200
 * after saveWrongAnswers has run.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;
import android.content.Intent;

class TimeUpConfirmListener implements DialogInterface.OnClickListener {
    final ExamTimerHandler handler;

    TimeUpConfirmListener(ExamTimerHandler base) {
        handler = base;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(handler.activity, ExamQuesListActivity.class);
        it.putExtra("examlist", "examfinish");
        it.putExtra("list1", handler.activity.singleQuestions.size());
        it.putExtra("list2", handler.activity.multiQuestions.size());
        it.putExtra("list3", handler.activity.judgeQuestions.size());
        it.putExtra("list4", handler.activity.fillQuestions.size());
        it.putExtra("list5", handler.activity.analysisQuestions.size());
        it.putExtra("list6", handler.activity.designQuestions.size());
        it.putExtra("map1", handler.activity.singleResults);
        it.putExtra("map2", handler.activity.multiResults);
        it.putExtra("map3", handler.activity.judgeResults);
        // Unlike the manual submit, the time extras are always added here, after the handler has
        // seen minutes and seconds at zero.
        it.putExtra("mmin", handler.activity.minutes);
        it.putExtra("msec", handler.activity.seconds);
        it.putExtra("long", 1);
        // saveWrongAnswers runs before the list is launched, on the maps already placed in the
        // intent.
        handler.activity.saveWrongAnswers(handler.activity.singleResults,
                handler.activity.multiResults, handler.activity.judgeResults);
        handler.activity.startActivityForResult(it, 200);
    }
}
