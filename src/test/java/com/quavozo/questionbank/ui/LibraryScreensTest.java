/*
 * These tests cover the favourites, mistakes, settings, about and drawer screens. They first build
 * state through the exam screen, by starring questions or submitting wrong answers, which lands in
 * the collectData and mistakeData preferences. Then they open the centre screens, read the
 * per-category counts and tap a category to reach its detail screen. The category's questions
 * travel in the "list" extra of the started intent. The font test stores a size through
 * SudaApplication and checks that the exam screen applies it. The drawer test builds every screen
 * once for each drawer row.
 */
package com.quavozo.questionbank.ui;

import static com.quavozo.questionbank.ui.Flows.answerDialog;
import static com.quavozo.questionbank.ui.Flows.assertAnswers;
import static com.quavozo.questionbank.ui.Flows.click;
import static com.quavozo.questionbank.ui.Flows.count;
import static com.quavozo.questionbank.ui.Flows.open;
import static com.quavozo.questionbank.ui.Flows.tapOption;
import static com.quavozo.questionbank.ui.Flows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.ChoiceListAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.view.FontSizeDialog;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14-20: favourites, mistakes, settings, about and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    /** Collects the given questions of a C paper with the exam screen's star. */
    private static void collect(int paper, int... questions) {
        ExamActivity exam = Flows.paper(paper, false);
        // at carries over between questions, so indexes must be given in ascending order. For
        // example, collect(0, 2, 5) presses next twice, stars, then presses next three more times
        // and stars again. A repeated index stars the same question again, which uncollects it.
        int at = 0;
        for (int question : questions) {
            for (; at < question; at++) {
                click(exam, R.id.ll_next);
            }
            click(exam, R.id.btn_collect);
        }
    }

    /** Taps a category row and returns what it started. */
    private static Intent tapCategory(Activity screen, int group, int child) {
        // getNextStartedActivity removes the intent it returns, so the condition alone drains the
        // queue and the loop body is empty. This makes the intent returned below the one started
        // by this tap.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops what the screens before it started
        }
        Flows.clickChild((ExpandableListView) screen.findViewById(R.id.list), group, child);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static CollectDetailActivity openFavourites() {
        // Group 0, child 1 is the C past-paper category, as the title checked in the favourites
        // test shows.
        ExamCollectActivity favourites = Robolectric.buildActivity(ExamCollectActivity.class).setup().get();
        return open(CollectDetailActivity.class, tapCategory(favourites, 0, 1));
    }

    /** Collects the multiple-choice question of paper 1 (id 3), the true/false of paper 2 (id 9) and the single of paper 3 (id 10). */
    private static void collectThree() {
        collect(0, 2);
        collect(1, 1);
        collect(2, 0);
    }

    @Test
    public void favouritesCountCollectedQuestionsAndOpenThem() {
        // Three stars from three papers all land in the C past-paper category. The other
        // categories stay at 0.
        collectThree();
        ExamCollectActivity favourites = Robolectric.buildActivity(ExamCollectActivity.class).setup().get();
        assertEquals("0题", count(favourites, 0, 0));
        assertEquals("3题", count(favourites, 0, 1));
        assertEquals("0题", count(favourites, 1, 1));
        // An empty category starts nothing and only toasts.
        assertEquals(null, tapCategory(favourites, 0, 0));
        assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());
        Intent intent = tapCategory(favourites, 0, 1);
        assertEquals(3, ((List<?>) intent.getSerializableExtra("list")).size());
        CollectDetailActivity detail = open(CollectDetailActivity.class, intent);
        assertEquals("我的收藏-C语言-历年真题", text(detail, R.id.tv_title));
    }

    @Test
    public void collectedQuestionScreenAnswersMovesUncollectsAndJumps() {
        collectThree();
        CollectDetailActivity detail = openFavourites();
        assertTrue(text(detail, R.id.tv_question).contains("第3套"));
        assertTrue(detail.isCollected);
        tapOption(detail, 1);
        assertAnswers(detail, "D", "B");
        click(detail, R.id.ll_previous);
        assertEquals("当前为第一题", ShadowToast.getTextOfLatestToast());
        // Pressing previous at the first question hides the answer panel even though the index
        // stays the same.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_result).getVisibility());

        click(detail, R.id.ll_next);
        assertEquals("多项选择题", text(detail, R.id.tv_type));
        tapOption(detail, 0);
        tapOption(detail, 2);
        assertAnswers(detail, "AC", "AC");
        click(detail, R.id.ll_next);
        assertEquals("判断题", text(detail, R.id.tv_type));
        tapOption(detail, 1);
        assertAnswers(detail, "A", "B");
        click(detail, R.id.ll_next);
        assertEquals("当前为最后一题", ShadowToast.getTextOfLatestToast());

        // On the last question, id 9, the star uncollects and removes both of its keys.
        click(detail, R.id.btn_collect);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = detail.getSharedPreferences("collectData", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("9") || prefs.contains("-9"));

        // The sheet jumps back to index 0, which is still collected, since only id 9 was removed.
        Flows.jumpBySheet(detail, 0, 0);
        assertEquals(0, detail.currentIndex);
        assertTrue(text(detail, R.id.tv_question).contains("第3套"));
        assertTrue(detail.isCollected);
    }

    /** Wrong answers: ids 1 and 4 of paper 1, the true/false of paper 2 (id 9), the single of paper 3 (id 10). */
    private static ExamMistakeActivity mistakes() {
        // Paper 0's submit adds ids 1 and 4. Papers 1 and 2 hold a single and a true/false. On
        // paper 1, option B is picked on the true/false (id 9); on paper 2, option B is picked on
        // the single (id 10), whose answer is D. Both confirm the submit dialog without opening
        // the sheet, so there are four mistakes in all.
        ExamTest.submit(Flows.paper(0, false));
        for (int paper = 1; paper <= 2; paper++) {
            ExamActivity exam = Flows.paper(paper, false);
            if (paper == 1) {
                click(exam, R.id.ll_next);
            }
            tapOption(exam, 1);
            click(exam, R.id.ll_finish);
            answerDialog(DialogInterface.BUTTON_POSITIVE);
        }
        return Robolectric.buildActivity(ExamMistakeActivity.class).setup().get();
    }

    @Test
    public void mistakeCentreCountsMistakesAndOpensThem() {
        ExamMistakeActivity centre = mistakes();
        assertEquals("0题", count(centre, 0, 0));
        assertEquals("4题", count(centre, 0, 1));
        assertEquals("0题", count(centre, 1, 0));
        // Group 1, child 0 has no mistakes, so tapping it starts nothing and toasts instead.
        assertEquals(null, tapCategory(centre, 1, 0));
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        MistakeDetailActivity detail = open(MistakeDetailActivity.class, tapCategory(centre, 0, 1));
        assertEquals("我的错题-C语言-历年真题", text(detail, R.id.tv_title));
        assertEquals("单项选择题", text(detail, R.id.tv_type));
    }

    @Test
    public void mistakeQuestionScreenAnswersCollectsAndJumps() {
        MistakeDetailActivity detail = open(MistakeDetailActivity.class, tapCategory(mistakes(), 0, 1));
        click(detail, R.id.ll_previous);
        assertEquals("当前为第一题", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.ll_next);
        // Index 1 is the paper-3 single, whose answer is D, so option 3 is right there.
        assertTrue(text(detail, R.id.tv_question).contains("第3套"));
        tapOption(detail, 3);
        assertAnswers(detail, "D", "D");
        // This tap comes while the answer is shown. The label still reads D afterwards.
        tapOption(detail, 1);
        click(detail, R.id.ll_result);
        assertEquals("您的回答  ：D", text(detail, R.id.tv_myresult));

        click(detail, R.id.btn_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = detail.getSharedPreferences("collectData", Context.MODE_PRIVATE);
        // A question starred from the mistakes screen is stored under its own id, 10, just as it
        // is from the exam screen.
        assertTrue(prefs.getBoolean("-10", false) && prefs.getString("10", "").contains("第3套"));
        click(detail, R.id.btn_collect);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("10"));

        click(detail, R.id.ll_next);
        assertEquals("判断题", text(detail, R.id.tv_type));
        tapOption(detail, 1);
        assertAnswers(detail, "A", "B");
        // Stars the true/false at index 2, so it is still collected when the sheet later jumps
        // back to it.
        click(detail, R.id.btn_collect);
        click(detail, R.id.ll_next);
        // From index 2, one step reaches the last question, index 3, and the second only toasts.
        click(detail, R.id.ll_next);
        assertEquals("当前为最后一题", ShadowToast.getTextOfLatestToast());

        Flows.jumpBySheet(detail, 1, 0);
        // Section 1, item 0 is the true/false question at index 2, since the sheet groups the four
        // mistakes by type.
        assertEquals(2, detail.currentIndex);
        assertEquals("判断题", text(detail, R.id.tv_type));
        assertTrue(detail.isCollected);
    }

    private static FontSizeDialog openFontDialog(SettingActivity settings) {
        // Tapping rl_font opens a FontSizeDialog, which becomes the latest dialog.
        click(settings, R.id.rl_font);
        FontSizeDialog dialog = (FontSizeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsStoreTheFontSizeThatQuestionsUse() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("中号", text(settings, R.id.tv_font));
        FontSizeDialog dialog = openFontDialog(settings);
        ListView sizes = (ListView) dialog.findViewById(R.id.listView);
        // With nothing stored, the label reads 中号 and row 2 is preselected. Picking row 0 and
        // pressing OK stores textsize 54 with the label 特大号.
        assertEquals(2, ((ChoiceListAdapter) sizes.getAdapter()).getSelectedPosition());
        sizes.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(54, SudaApplication.getInstance().readInt("textsize"));
        assertEquals("特大号", SudaApplication.getInstance().readString("text"));
        assertEquals("特大号", text(settings, R.id.tv_font));

        dialog = openFontDialog(settings);
        ((ListView) dialog.findViewById(R.id.listView)).performItemClick(null, 3, 3);
        // Cancel drops the pick of row 3, and the stored size stays at 54.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(54, SudaApplication.getInstance().readInt("textsize"));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("特大号", text(again, R.id.tv_font));
        // A new settings screen reads the stored choice, shows its label and preselects row 0.
        ListView preselected = (ListView) openFontDialog(again).findViewById(R.id.listView);
        assertEquals(0, ((ChoiceListAdapter) preselected.getAdapter()).getSelectedPosition());
        ExamActivity exam = Flows.paper(0, false);
        // An exam opened afterwards draws its question text at the stored size of 54.
        assertEquals(54f, ((TextView) exam.findViewById(R.id.tv_question)).getTextSize(), 0.01);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version1.0", text(about, R.id.tv_version));
    }

    /** Lets the drawer slide for a second, frame by frame, as drawing the screen would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms give about a second. computeScroll after each frame lets the
        // drawer take another step of its slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Each drawer screen, the drawer row that is its own, and what rows 0, 1, 2, 4 and 5 open. */
    @Test
    public void drawerTogglesHighlightsAndOpensTheOtherScreens() {
        // The array is indexed by drawer row. Row 3 is null and is never used, since both loops
        // skip it.
        Class<?>[] screens = {MainActivity.class, ExamCollectActivity.class, ExamMistakeActivity.class,
                null, SettingActivity.class, AboutUsActivity.class};
        int answered = SudaApplication.getInstance().getResources().getColor(R.color.answered_color);
        // Every pair of screen and row gets a freshly built screen, 25 in all, because tapping
        // another row finishes the screen.
        for (int own : new int[] {0, 1, 2, 4, 5}) {
            for (int row : new int[] {0, 1, 2, 4, 5}) {
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) screens[own]).setup().get();
                DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
                View left = screen.findViewById(R.id.left_drawer);
                ListView rows = (ListView) screen.findViewById(R.id.lv_drawer1);
                // Only on the screen's own row does the menu button open the drawer and then close
                // it. That row's label is drawn in the answered colour.
                if (row == own) {
                    click(screen, R.id.btn_menu);
                    settle(drawer);
                    assertTrue(drawer.isDrawerOpen(left));
                    click(screen, R.id.btn_menu);
                    settle(drawer);
                    assertFalse(drawer.isDrawerOpen(left));
                    TextView label = (TextView) rows.getAdapter().getView(own, null, rows).findViewById(R.id.tv_item);
                    assertEquals(answered, label.getCurrentTextColor());
                }
                rows.performItemClick(null, row, rows.getAdapter().getItemId(row));
                Intent started = shadowOf(screen).getNextStartedActivity();
                // Tapping the screen's own row starts nothing. Any other row starts that row's
                // screen and finishes the current one.
                if (row == own) {
                    assertEquals(null, started);
                } else {
                    assertEquals(screens[row].getName(), started.getComponent().getClassName());
                    assertTrue(screen.isFinishing());
                }
            }
        }
    }
}
