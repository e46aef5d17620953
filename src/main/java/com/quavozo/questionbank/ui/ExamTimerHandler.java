/*
 * Receives the countdown text posted by ExamCountdownTask, shows it in timeView and calls
 * startCountdown on each message. Once minutes and seconds both reach zero, it calls stopCountdown
 * and shows a time-up dialog. That dialog's only button submits through TimeUpConfirmListener.
 */
package com.quavozo.questionbank.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ExamTimerHandler extends Handler {
    final ExamActivity activity;

    ExamTimerHandler(ExamActivity base) {
        activity = base;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.timeView.setText(msg.obj + "");
        activity.startCountdown();
        if (activity.minutes == 0 && activity.seconds == 0) {
            activity.stopCountdown();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("考试时间到,请交卷");
            builder.setPositiveButton("确定", new TimeUpConfirmListener(this));
            builder.create().show();
        }
    }
}
