/*
 * Negative-button handler for an ExamActivity dialog; it takes no action, so the dialog just
 * closes.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;

class ExamCancelListener implements DialogInterface.OnClickListener {
    final ExamActivity activity;

    ExamCancelListener(ExamActivity base) {
        activity = base;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
