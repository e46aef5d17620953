package com.quavozo.questionbank.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the screens opened the way the app opens them, and taps on their rows. */
public final class Flows {

    private Flows() {
    }

    static MainActivity main() {
        new File("/sdcard/exambank.db").delete();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void clickChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        long packed = ExpandableListView.getPackedPositionForChild(group, child);
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
    }

    /**
     * A C paper. The first has 2 single, 1 multiple, 1 true/false, 1 fill-in, 1 analysis and 1
     * design question (ids 1-7); the others a single and a true/false question.
     */
    static ExamActivity paper(int group, boolean timed) {
        MainActivity main = main();
        ExpandableListView papers = (ExpandableListView) main.pastExamFragment.getView().findViewById(R.id.list);
        View row = papers.getExpandableListAdapter().getChildView(group, 0, true, null, papers);
        row.findViewById(timed ? R.id.btn2 : R.id.btn1).performClick();
        return Robolectric.buildActivity(ExamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tapOption(Activity screen, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = (ListView) screen.findViewById(R.id.lv_ques_opions);
        options.performItemClick(options.getChildAt(option), option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog on screen and returns the dialog's message. */
    static String answerDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** Taps 答案 and checks the correct answer and the user's own that it shows. */
    static void assertAnswers(Activity screen, String correct, String mine) {
        click(screen, R.id.ll_result);
        assertEquals("正确答案  ：" + correct, text(screen, R.id.tv_result));
        assertEquals("您的回答  ：" + mine, text(screen, R.id.tv_myresult));
    }

    /** Opens the answer sheet from exam_list, taps a number and hands its result back. */
    static void jumpBySheet(Activity screen, int section, int item) {
        click(screen, R.id.exam_list);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        ShadowActivity sheet = ExamTest.tapNumber(open(ExamQuesListActivity.class, request.intent), section, item);
        assertEquals(20, sheet.getResultCode());
        shadowOf(screen).receiveResult(request.intent, 20, sheet.getResultIntent());
    }

    /** The question count that a favourites or mistakes screen shows for a category. */
    public static String count(Activity screen, int group, int child) {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.list);
        return ((TextView) list.getExpandableListAdapter().getChildView(group, child, false, null, list)
                .findViewById(R.id.tv_num)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }
}
