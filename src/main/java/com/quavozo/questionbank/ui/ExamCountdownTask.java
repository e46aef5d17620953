/*
 * Timer task that advances ExamActivity's clock with tickSecond, formats minutes and seconds as
 * mm:ss and posts the text to activity.handler. The label is then set on the handler's thread
 * rather than on the timer thread.
 */
package com.quavozo.questionbank.ui;

import android.os.Message;

import java.util.TimerTask;

class ExamCountdownTask extends TimerTask {
    final ExamActivity activity;

    ExamCountdownTask(ExamActivity base) {
        activity = base;
    }

    @Override
    public void run() {
        activity.tickSecond();
        String string;
        // Each field under 10 gets a leading zero: 5 min 7 s gives 05:07, and 12 min 3 s gives
        // 12:03.
        if (activity.seconds < 10 && activity.minutes < 10) {
            string = "0" + activity.minutes + ":0" + activity.seconds;
        } else if (activity.seconds >= 10 && activity.minutes < 10) {
            string = "0" + activity.minutes + ":" + activity.seconds;
        } else if (activity.seconds < 10 && activity.minutes >= 10) {
            string = activity.minutes + ":0" + activity.seconds;
        } else {
            string = activity.minutes + ":" + activity.seconds;
        }
        Message msg = activity.handler.obtainMessage();
        msg.obj = string;
        activity.handler.sendMessage(msg);
    }
}
