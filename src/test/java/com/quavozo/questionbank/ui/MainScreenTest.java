/*
 * These tests work the main screen through its public fields: the two tabs, the pager, the
 * animated cursor, the subject popup and the chapter and past-paper fragments. Each test starts
 * from a new main screen built by setUp. Taps on chapter rows and paper buttons are checked
 * through the ExamActivity intent they start, read from its examtime, ques and limit extras. Some
 * tests then build the exam screen from that intent to check what it shows.
 */
package com.quavozo.questionbank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavozo.questionbank.DrawableIds;
import com.quavozo.questionbank.R;
import com.quavozo.questionbank.bean.Question;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 2-5 and 21: the main screen's tabs, subject switch, chapter practice and past papers. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Built afresh before each test, so a subject switched in one test does not carry over.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = Flows.main();
    }

    private ExpandableListView chapterList() {
        return (ExpandableListView) main.chapterFragment.getView().findViewById(R.id.list);
    }

    private ExpandableListView paperList() {
        return (ExpandableListView) main.pastExamFragment.getView().findViewById(R.id.list);
    }

    /**
     * Gives the cursor animation's final x translation. It sets up the animation with zero sizes,
     * starts it at time 0 and samples at 1000 ms, which assumes the slide ends by then. MTRANS_X
     * of the sampled matrix is the horizontal offset.
     */
    private float cursorTarget() {
        Animation slide = main.cursorView.getAnimation();
        slide.initialize(0, 0, 0, 0);
        slide.setStartTime(0);
        Transformation t = new Transformation();
        slide.getTransformation(1000, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void tabsChangePageCursorAndColours() {
        main.tabTwo.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals(Color.parseColor("#2894FF"), main.tabTwo.getCurrentTextColor());
        assertEquals(Color.BLACK, main.tabOne.getCurrentTextColor());
        // One tab width is a margin on each side plus the text width. For example, cursorOffset 20
        // and textMeasure 100 give a target of 140.
        int offset = main.cursorOffset * 2 + main.textMeasure;
        assertEquals(offset, cursorTarget(), 0.01);

        main.pager.setCurrentItem(0);   // what a swipe back does
        ShadowLooper.idleMainLooper();
        assertEquals(Color.parseColor("#2894FF"), main.tabOne.getCurrentTextColor());
        assertEquals(Color.BLACK, main.tabTwo.getCurrentTextColor());
        // Going back to page 0 slides the cursor back to an offset of 0.
        assertEquals(0, cursorTarget(), 0.01);
    }

    private void switchSubject(String offered) {
        main.changeTypeView.performClick();
        // The popup offers only the subject that is not current. Tapping its row switches subjects
        // and dismisses the popup.
        PopupWindow popup = main.typePopup;
        assertTrue(popup.isShowing());
        View row = popup.getContentView().findViewById(R.id.ll_type);
        assertEquals(offered, ((TextView) row.findViewById(R.id.tv_popu)).getText().toString());
        row.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void subjectSwitchSwapsBothListsAndBack() {
        switchSubject("二级Access");
        assertEquals("二级Access", main.changeTypeView.getText().toString());
        // Access has 8 chapters and 6 papers; switching back restores C's 16 chapters and 7
        // papers.
        assertEquals(8, chapterList().getExpandableListAdapter().getGroupCount());
        assertEquals(6, paperList().getExpandableListAdapter().getGroupCount());
        assertEquals("2012年9月二级Access真题", paperList().getExpandableListAdapter().getGroup(0));

        switchSubject("二级C语言");
        assertEquals("二级C语言", main.changeTypeView.getText().toString());
        assertEquals(16, chapterList().getExpandableListAdapter().getGroupCount());
        assertEquals(7, paperList().getExpandableListAdapter().getGroupCount());
    }

    private Intent nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static List<Question> questions(Intent intent) {
        return (List<Question>) intent.getSerializableExtra("ques");
    }

    @Test
    public void sectionTapOpensItsQuestionsForBothSubjects() {
        // Group 1, child 2 is section 2.3. The section title goes out as examtime, and every
        // question starts with that title in brackets.
        Flows.clickChild(chapterList(), 1, 2);
        Intent intent = nextStarted();
        assertEquals("2.3 整型数据", intent.getStringExtra("examtime"));
        assertEquals("【2.3 整型数据】下列选项中，属于本节内容的是", questions(intent).get(0).getQuestion());
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        assertEquals("2.3 整型数据", ((TextView) exam.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("单项选择题", ((TextView) exam.findViewById(R.id.tv_type)).getText().toString());

        switchSubject("二级Access");
        Flows.clickChild(chapterList(), 2, 1);
        intent = nextStarted();
        assertEquals("3.2查询应用(二)", intent.getStringExtra("examtime"));
        // In Access, group 2, child 1 is section 3.2, and its first question has id 1668.
        assertEquals("1668", questions(intent).get(0).getId());
    }

    @Test
    public void paperButtonsOpenUntimedAndTimedAndOnePaperStaysOpen() {
        // Each string is the id range that a subject's questions fall in. The second pass switches
        // to Access before it starts.
        for (String subject : new String[] {"0-440", "441-678"}) {
            if (subject.startsWith("441")) {
                switchSubject("二级Access");
            }
            ExpandableListView list = paperList();
            list.expandGroup(1);
            // Expanding group 0 collapses group 1, so only one paper is open at a time.
            list.expandGroup(0);
            assertTrue(list.isGroupExpanded(0));
            assertFalse(list.isGroupExpanded(1));

            View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
            row.findViewById(R.id.btn1).performClick();
            Intent untimed = nextStarted();
            assertEquals(0, untimed.getIntExtra("limit", 0));
            assertEquals(list.getExpandableListAdapter().getGroup(0), untimed.getStringExtra("examtime"));
            int id = Integer.parseInt(questions(untimed).get(0).getId());
            String[] range = subject.split("-");
            // Only the first question's id is checked against the range; the paper holds 7
            // questions.
            assertTrue(id >= Integer.parseInt(range[0]) && id <= Integer.parseInt(range[1]));
            assertEquals(7, questions(untimed).size());

            row.findViewById(R.id.btn2).performClick();
            Intent timed = nextStarted();
            // The timed button sends limit 1, where the untimed one sends 0, and the exam screen
            // then shows the alarm.
            assertEquals(1, timed.getIntExtra("limit", 0));
            ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, timed).setup().get();
            assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_alarm).getVisibility());
        }
    }

    @Test
    public void singleChoiceQuestionShowsItsImage() {
        // Chapter 0, section 0 opens with a question whose text holds one image span, built from
        // drawable c_1_1_29.
        Flows.clickChild(chapterList(), 0, 0);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, nextStarted()).setup().get();
        Spanned text = (Spanned) ((TextView) exam.findViewById(R.id.tv_question)).getText();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(DrawableIds.c_1_1_29, shadowOf(images[0].getDrawable()).getCreatedFromResId());
    }
}
