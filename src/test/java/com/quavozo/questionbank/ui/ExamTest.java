/*
 * These tests drive the exam screen under Robolectric through the Flows helpers. Each test opens
 * the first C paper, taps options and buttons, then checks views, toasts, dialogs, the collectData
 * and mistakeData preferences, and the intents the screen starts. The answer sheet is built from
 * the intent the exam screen starts for a result. Its result is then handed back with
 * receiveResult, so the round trip between the two screens runs as it does in the app. tapNumber
 * and submit are package-visible because LibraryScreensTest and Flows reuse them.
 */
package com.quavozo.questionbank.ui;

import static com.quavozo.questionbank.ui.Flows.answerDialog;
import static com.quavozo.questionbank.ui.Flows.assertAnswers;
import static com.quavozo.questionbank.ui.Flows.click;
import static com.quavozo.questionbank.ui.Flows.open;
import static com.quavozo.questionbank.ui.Flows.tapOption;
import static com.quavozo.questionbank.ui.Flows.text;
import static com.quavozo.questionbank.ui.Flows.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 6-13: the exam screen on the first C paper, whose questions are single (answer A), single
 * (B), multiple (AC), true/false (A), fill-in, analysis and design.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Finds the row at list position option and reads its check state. A row carries either an rb
     * or a cb, and rb is preferred when present. getChildAt counts laid-out children, so this only
     * works while that row is on screen.
     */
    private static boolean checked(ExamActivity exam, int option) {
        View row = ((ListView) exam.findViewById(R.id.lv_ques_opions)).getChildAt(option);
        View box = row.findViewById(R.id.rb) != null ? row.findViewById(R.id.rb) : row.findViewById(R.id.cb);
        return ((CompoundButton) box).isChecked();
    }

    @Test
    public void answersEachTypeAndMovesBetweenQuestions() {
        // Index 0 is a single-choice question whose answer is A; the last argument false opens it
        // without a time limit.
        ExamActivity exam = Flows.paper(0, false);
        tapOption(exam, 1);
        // A second tap on a single-choice question replaces the first, so only option 3 is left
        // checked.
        tapOption(exam, 3);
        assertTrue(checked(exam, 3));
        assertFalse(checked(exam, 1));
        // At index 0, previous does not move; it only shows the first-question toast.
        click(exam, R.id.ll_previous);
        assertEquals("当前为第一题", ShadowToast.getTextOfLatestToast());

        click(exam, R.id.ll_next);
        // Two steps from index 0 reach index 2, the multiple-choice question.
        click(exam, R.id.ll_next);
        assertEquals("多项选择题", text(exam, R.id.tv_type));
        tapOption(exam, 0);
        tapOption(exam, 2);
        // A multiple-choice question keeps every tapped option, so 0 and 2 stay checked together
        // while 1 stays clear.
        assertTrue(checked(exam, 0) && checked(exam, 2) && !checked(exam, 1));
        click(exam, R.id.ll_next);
        assertEquals("判断题", text(exam, R.id.tv_type));
        // The true/false question shows exactly two options.
        assertEquals(2, ((ListView) exam.findViewById(R.id.lv_ques_opions)).getAdapter().getCount());
        tapOption(exam, 0);
        assertTrue(checked(exam, 0));

        // The fill-in, analysis and design questions that follow have no option list, so the list
        // is GONE on each of them.
        String[] others = {"填空题", "程序分析题", "程序设计题"};
        for (String type : others) {
            click(exam, R.id.ll_next);
            assertEquals(type, text(exam, R.id.tv_type));
            assertEquals(View.GONE, visibility(exam, R.id.lv_ques_opions));
        }
        assertTrue(text(exam, R.id.tv_question).contains("编写函数 max"));
        click(exam, R.id.ll_next);
        assertEquals("当前为最后一题", ShadowToast.getTextOfLatestToast());

        // Four steps back from index 6 land on index 2, which shows that the multiple-choice
        // answers survive leaving and re-entering the question.
        for (int i = 0; i < 4; i++) {
            click(exam, R.id.ll_previous);
        }
        assertTrue(checked(exam, 0) && checked(exam, 2) && !checked(exam, 1));
        click(exam, R.id.ll_previous);
        // Two more steps reach index 0, where the single choice of option 3 is still checked.
        click(exam, R.id.ll_previous);
        assertTrue(checked(exam, 3));
    }

    @Test
    public void showAnswerShowsBothAndLocksAnswering() {
        ExamActivity exam = Flows.paper(0, false);
        tapOption(exam, 1);
        click(exam, R.id.ll_result);
        assertEquals(View.VISIBLE, visibility(exam, R.id.tv_result));
        assertEquals("正确答案  ：A", text(exam, R.id.tv_result));
        assertEquals("您的回答  ：B", text(exam, R.id.tv_myresult));
        tapOption(exam, 2);
        assertTrue(checked(exam, 1));
        assertFalse(checked(exam, 2));
        click(exam, R.id.ll_result);
        assertEquals(View.GONE, visibility(exam, R.id.tv_result));
        assertEquals(View.GONE, visibility(exam, R.id.tv_myresult));
        tapOption(exam, 2);
        assertTrue(checked(exam, 2));

        click(exam, R.id.ll_next);
        click(exam, R.id.ll_next);
        tapOption(exam, 0);
        tapOption(exam, 2);
        // Shows the answer at index 2 after answering A and C.
        click(exam, R.id.ll_result);
        assertEquals("您的回答  ：AC", text(exam, R.id.tv_myresult));
        tapOption(exam, 1);
        assertFalse(checked(exam, 1));
        // The tap on option 1 came while the answer was shown, so the stored answer for index 2
        // still yields AC.
        assertEquals("AC", CommonUtils.correctOptionLetters(exam.multiAnswers.get(2)));
    }

    @Test
    public void starCollectsAndUncollects() {
        ExamActivity exam = Flows.paper(0, false);
        SharedPreferences prefs = exam.getSharedPreferences("collectData", Context.MODE_PRIVATE);
        click(exam, R.id.btn_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getString("1", "").contains("菱形框"));
        assertTrue(prefs.getBoolean("-1", false));
        assertEquals(R.drawable.bar_collect_pressed,
                shadowOf(exam.findViewById(R.id.btn_collect).getBackground()).getCreatedFromResId());
        click(exam, R.id.btn_collect);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("1") || prefs.contains("-1"));
        assertEquals(R.drawable.bar_collect,
                shadowOf(exam.findViewById(R.id.btn_collect).getBackground()).getCreatedFromResId());
    }

    /** Taps number {@code item} of section {@code section} on an answer sheet and returns its result. */
    static ShadowActivity tapNumber(ExamQuesListActivity sheet, int section, int item) {
        LinearLayout sections = (LinearLayout) sheet.findViewById(R.id.linearLayout);
        GridView grid = (GridView) sections.getChildAt(section * 2 + 1);
        grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
        return shadowOf(sheet);
    }

    @Test
    public void answerSheetMarksAnsweredAndJumps() {
        ExamActivity exam = Flows.paper(0, false);
        tapOption(exam, 0);
        click(exam, R.id.btn_collect);
        click(exam, R.id.exam_list);
        ShadowActivity.IntentForResult request = shadowOf(exam).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        ExamQuesListActivity sheet = open(ExamQuesListActivity.class, request.intent);
        assertEquals(View.GONE, visibility(sheet, R.id.result_layout));
        LinearLayout sections = (LinearLayout) sheet.findViewById(R.id.linearLayout);
        // Six sections (single, multiple, true/false, fill-in, analysis, design) times two
        // children each gives 12. Child 6 is the header of section 3, which is numbered from 1 as
        // "4、".
        assertEquals(12, sections.getChildCount());
        assertEquals("4、填空题", ((TextView) ((LinearLayout) sections.getChildAt(6)).getChildAt(0)).getText().toString());
        GridView singles = (GridView) sections.getChildAt(1);
        int answered = sheet.getResources().getColor(R.color.answered_color);
        TextView first = (TextView) singles.getAdapter().getView(0, null, singles).findViewById(R.id.item);
        TextView second = (TextView) singles.getAdapter().getView(1, null, singles).findViewById(R.id.item);
        assertEquals(answered, first.getCurrentTextColor());
        assertTrue(answered != second.getCurrentTextColor());
        // The first item's view is recycled for position 1, and it must take the unanswered
        // colour. This shows the adapter resets the colour on reuse instead of keeping the old
        // one.
        View reused = singles.getAdapter().getView(1, (View) first.getParent(), singles);
        assertEquals(second.getCurrentTextColor(), ((TextView) reused.findViewById(R.id.item)).getCurrentTextColor());

        // Fill-in is section 3, and its first item is question index 4, after 2 singles, 1
        // multiple and 1 true/false. The sheet answers with code 20 and position 4.
        ShadowActivity result = tapNumber(sheet, 3, 0);
        assertEquals(20, result.getResultCode());
        assertEquals(4, result.getResultIntent().getIntExtra("position", -1));
        shadowOf(exam).receiveResult(request.intent, 20, result.getResultIntent());
        assertEquals(4, exam.currentIndex);
        assertEquals("填空题", text(exam, R.id.tv_type));
        // Only question 1 was starred, so the question now at index 4 shows as not collected.
        assertFalse(exam.isCollected);
    }

    /** Answers single 1 wrong, single 2 right, the multiple right and the true/false wrong, then submits. */
    static ShadowActivity.IntentForResult submit(ExamActivity exam) {
        // Option B on the first single is wrong, since its answer is A.
        tapOption(exam, 1);
        click(exam, R.id.ll_next);
        tapOption(exam, 1);
        click(exam, R.id.ll_next);
        tapOption(exam, 0);
        tapOption(exam, 2);
        click(exam, R.id.ll_next);
        // Option B on the true/false question is wrong, since its answer is A.
        tapOption(exam, 1);
        click(exam, R.id.ll_finish);
        // Confirming the dialog starts the answer sheet with request code 200, which marks it as
        // showing the score.
        assertEquals("交卷后对试卷评分，确定交卷?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult request = shadowOf(exam).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        return request;
    }

    @Test
    public void submitScoresAndStoresMistakes() {
        ExamActivity exam = Flows.paper(0, false);
        // With nothing answered, finishing only toasts and no confirmation dialog is created.
        click(exam, R.id.ll_finish);
        assertEquals("本试卷您还尚未开始答题，请答题后提交", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());

        ExamQuesListActivity sheet = open(ExamQuesListActivity.class, submit(exam).intent);
        assertEquals(View.VISIBLE, visibility(sheet, R.id.result_layout));
        assertEquals("2", text(sheet, R.id.tv_score));
        // Done plus not done comes to 4, so the three subjective questions are counted in neither.
        // That makes the rate 2 right of 4, or 50.0%.
        assertEquals("4题", text(sheet, R.id.tv_doneNums));
        assertEquals("0题", text(sheet, R.id.tv_notDoneNums));
        assertEquals("2题", text(sheet, R.id.tv_right));
        assertEquals("50.0%", text(sheet, R.id.tv_rightRate));
        // The time taken is only shown for timed papers.
        assertEquals(View.GONE, visibility(sheet, R.id.tv_long));
        SharedPreferences mistakes = exam.getSharedPreferences("mistakeData", Context.MODE_PRIVATE);
        assertEquals(2, mistakes.getAll().size());
        // Exactly the ids of the two wrong answers, 1 and 4, become keys in mistakeData.
        assertTrue(mistakes.contains("1") && mistakes.contains("4"));
    }

    @Test
    public void timedExamCountsDownAndSubmitsAtZero() throws InterruptedException {
        // A timed paper shows the alarm and hides the show-answer button. The first tick brings
        // the clock to 89:59.
        ExamActivity exam = Flows.paper(0, true);
        assertEquals(View.VISIBLE, visibility(exam, R.id.ll_alarm));
        assertEquals(View.GONE, visibility(exam, R.id.ll_result));
        waitForTime(exam, "89:59");
        // Setting the countdown fields directly skips to one second before the end. The next tick
        // then shows 00:00 and opens the time-up dialog.
        exam.minutes = 0;
        exam.seconds = 1;
        waitForTime(exam, "00:00");
        assertEquals("考试时间到,请交卷", answerDialog(DialogInterface.BUTTON_POSITIVE));
        ExamQuesListActivity sheet = open(ExamQuesListActivity.class,
                shadowOf(exam).getNextStartedActivityForResult().intent);
        assertEquals(View.VISIBLE, visibility(sheet, R.id.tv_long));
        // Even though the countdown fields were cut short, the sheet reports the full 90 minutes.
        assertEquals("完成时长: 90分0秒", text(sheet, R.id.tv_long));
    }

    /**
     * Polls up to 80 times with a real 100 ms sleep before each idle of the main looper, giving
     * about 8 seconds. Time has to pass on the clock as well as in the looper before the label
     * reaches the wanted value.
     */
    private static void waitForTime(ExamActivity exam, String time) throws InterruptedException {
        for (int i = 0; i < 80 && !time.equals(text(exam, R.id.time)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(time, text(exam, R.id.time));
    }

    @Test
    public void reviewShowsBothAnswersAndMoves() {
        ExamActivity exam = Flows.paper(0, false);
        ShadowActivity.IntentForResult request = submit(exam);
        ExamQuesListActivity sheet = open(ExamQuesListActivity.class, request.intent);
        ShadowActivity result = tapNumber(sheet, 0, 0);
        assertEquals(30, result.getResultCode());
        shadowOf(exam).receiveResult(request.intent, 30, result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(exam, R.id.ll_pre_next));
        assertEquals("正确答案  ：A", text(exam, R.id.tv_result));
        assertEquals("您的回答  ：B", text(exam, R.id.tv_myresult));
        // In review, option taps are ignored, so the submitted B stays checked.
        tapOption(exam, 0);
        assertTrue(checked(exam, 1) && !checked(exam, 0));

        click(exam, R.id.ll_pre);
        assertEquals("当前为第一题", ShadowToast.getTextOfLatestToast());
        click(exam, R.id.ll_nex);
        // Two steps reach index 2, the multiple-choice question answered correctly; one more
        // reaches the true/false question answered wrongly.
        click(exam, R.id.ll_nex);
        assertEquals("正确答案  ：AC", text(exam, R.id.tv_result));
        assertEquals("您的回答  ：AC", text(exam, R.id.tv_myresult));
        click(exam, R.id.ll_nex);
        assertEquals("正确答案  ：A", text(exam, R.id.tv_result));
        assertEquals("您的回答  ：B", text(exam, R.id.tv_myresult));
    }

    @Test
    public void leavingAsksWhileAnsweringAndNotInReview() {
        ExamActivity exam = Flows.paper(0, false);
        click(exam, R.id.btn_back);
        assertEquals("您正在答题，确定放弃?", answerDialog(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exam.isFinishing());
        exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您正在答题，确定放弃?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertTrue(exam.isFinishing());

        ExamActivity review = Flows.paper(0, false);
        ShadowActivity.IntentForResult request = submit(review);
        ExamQuesListActivity sheet = open(ExamQuesListActivity.class, request.intent);
        // Handing back a code-30 result turns the screen into review mode, where back finishes at
        // once without a dialog.
        shadowOf(review).receiveResult(request.intent, 30, tapNumber(sheet, 0, 0).getResultIntent());
        click(review, R.id.btn_back);
        assertTrue(review.isFinishing());
    }
}
