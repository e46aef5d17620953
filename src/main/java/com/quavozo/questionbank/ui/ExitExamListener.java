/*
 * Dialog button handler that closes ExamActivity by calling finish; no results are saved here.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;

class ExitExamListener implements DialogInterface.OnClickListener {
    final ExamActivity activity;

    ExitExamListener(ExamActivity base) {
        activity = base;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
