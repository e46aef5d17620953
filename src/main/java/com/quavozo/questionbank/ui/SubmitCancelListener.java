/*
 * Cancel button of the submit dialog; it takes no action, leaving the exam open for more answers.
 */
package com.quavozo.questionbank.ui;

import android.content.DialogInterface;

class SubmitCancelListener implements DialogInterface.OnClickListener {
    final ExamClickListener parent;

    SubmitCancelListener(ExamClickListener base) {
        parent = base;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
