/*
 * Robolectric tests that pin down behaviour the screens rely on: question JSON parsing, option
 * letters and image ids, chapter and paper lookups in the bundled database, answer-sheet index
 * mapping and scoring, the drawer and choice adapters, grouping of saved favourites and mistakes,
 * and the stored font size. Each test builds its own input, drives the real class or activity, and
 * checks the returned value or the visible text. The database test copies the asset to /sdcard
 * itself before querying.
 */
package com.quavozo.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.quavozo.questionbank.ui.Flows.count;
import static com.quavozo.questionbank.ui.Flows.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavozo.questionbank.adapter.ChoiceListAdapter;
import com.quavozo.questionbank.adapter.DrawerOrderAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.bean.Question;
import com.quavozo.questionbank.ui.ChapterFragment;
import com.quavozo.questionbank.ui.ExamBankFragment;
import com.quavozo.questionbank.ui.ExamCollectActivity;
import com.quavozo.questionbank.ui.ExamMistakeActivity;
import com.quavozo.questionbank.ui.ExamQuesListActivity;
import com.quavozo.questionbank.util.CommonUtils;
import com.quavozo.questionbank.util.QuestionParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * One complete question whose answer is B; the tests use it as the well-formed entry.
     */
    private static final String ONE = "{\"id\":\"5\",\"question\":\"q\",\"optiona\":\"a\",\"optionb\":\"b\","
            + "\"optionc\":\"c\",\"optiond\":\"d\",\"answer\":\"B\",\"typeId\":\"1\"}";

    @Test
    public void parserAppendsAndRejectsEmptyBadOrIncompleteJson() {
        ArrayList<Question> list = new ArrayList<>();
        // The parser appends into the list it is given and returns that same list on success.
        assertSame(list, QuestionParser.parseQuestions("{\"data\":[" + ONE + "]}", list));
        assertEquals("B", list.get(0).getAnswer());
        // Empty text and truncated JSON both give null instead of a list.
        assertNull(QuestionParser.parseQuestions("", new ArrayList()));
        assertNull(QuestionParser.parseQuestions("{\"data\":", new ArrayList()));
        ArrayList<Question> partial = new ArrayList<>();
        // A second entry that lacks the other fields makes the call return null, but the first
        // question has already been appended, so the list keeps one item.
        assertNull(QuestionParser.parseQuestions("{\"data\":[" + ONE + ",{\"id\":\"6\"}]}", partial));
        assertEquals(1, partial.size());
    }

    @Test
    public void lettersAndImageIds() {
        // An image name maps to the drawable id of the same name; an unknown name gives 0.
        assertEquals(DrawableIds.c_1_1_29, CommonUtils.getResourceId("c_1_1_29"));
        assertEquals(0, CommonUtils.getResourceId("no_such_image"));
        assertEquals("D", CommonUtils.optionLetter(3));
        // Letters exist only for indexes 0 to 3; index 4 gives an empty string.
        assertEquals("", CommonUtils.optionLetter(4));
        HashMap<Integer, Integer> chosen = new HashMap<>();
        chosen.put(3, 100);
        chosen.put(0, 100);
        chosen.put(1, 50);
        // Only entries with value 100 count, and the letters come out in option order: keys 3 and
        // 0 give AD, and key 1 with value 50 is left out.
        assertEquals("AD", CommonUtils.correctOptionLetters(chosen));
        // A null map yields an empty string.
        assertEquals("", CommonUtils.correctOptionLetters(null));
    }

    @Test
    public void queriesSelectTheRowOfSubjectKindAndNumber() {
        // The old file is removed first, so the queries below run against a copy taken from the
        // asset in this run.
        new File("/sdcard/exambank.db").delete();
        CommonUtils.copyAssetFile(RuntimeEnvironment.getApplication(), "/sdcard/", "exambank.db");
        ChapterFragment chapters = new ChapterFragment();
        // Kinds 0 and 1 are the values the C language and Access chapter listeners pass; the text
        // for chapter 16 section 2 holds that section's title.
        assertTrue(chapters.queryExamText(0, 16, 2).contains("16.2 文件相关操作"));
        assertTrue(chapters.queryExamText(1, 8, 3).contains("8.3 VBA程序设计基础二"));
        // A chapter and section with no row give an empty string, not null.
        assertEquals("", chapters.queryExamText(0, 17, 1));
        ExamBankFragment papers = new ExamBankFragment();
        assertTrue(papers.queryExamString(1, 6).contains("二级Access真题第6套"));
        assertTrue(papers.queryExamString(0, 1).contains("\"id\":\"1\""));
        // Paper 7 of kind 1 has no row, so the result is empty.
        assertEquals("", papers.queryExamString(1, 7));
    }

    /**
     * Builds the answer sheet with the mode under the examlist extra and each section count under
     * list1, list2 and so on, in section order.
     */
    private static ExamQuesListActivity sheet(String mode, int... counts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamQuesListActivity.class);
        intent.putExtra("examlist", mode);
        for (int i = 0; i < counts.length; i++) {
            intent.putExtra("list" + (i + 1), counts[i]);
        }
        return Robolectric.buildActivity(ExamQuesListActivity.class, intent).setup().get();
    }

    @Test
    public void answerSheetNumbersMapToOverallIndexes() {
        // Start index of each section: the running sum of the counts 3, 2, 4, 1, 5 and 6 passed
        // below.
        int[] firsts = {0, 3, 5, 9, 10, 15};
        for (int section = 0; section < 6; section++) {
            ExamQuesListActivity sheet = sheet("examlist", 3, 2, 4, 1, 5, 6);
            // The grids are the odd children of the layout, one per section, so section s is child
            // 2s+1.
            GridView grid = (GridView) ((LinearLayout) sheet.findViewById(R.id.linearLayout)).getChildAt(section * 2 + 1);
            int last = grid.getAdapter().getCount() - 1;
            grid.performItemClick(null, last, last);
            assertEquals(20, shadowOf(sheet).getResultCode());
            // Clicking the last item returns its overall index, for example 15 + 5 = 20 in the
            // sixth section.
            assertEquals(firsts[section] + last, shadowOf(sheet).getResultIntent().getIntExtra("position", -1));
            TextView number = (TextView) grid.getAdapter().getView(last, null, grid).findViewById(R.id.item);
            // The cell shows that index plus one, so the same item reads 21.
            assertEquals(String.valueOf(firsts[section] + last + 1), number.getText().toString());
        }
    }

    @Test
    public void resultSheetScoresOnlyChoiceQuestionsAndTimesTheExam() {
        // Sections 1 to 3 hold 5 questions in all; the fourth section's 3 questions take no part
        // in the score or the counts below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamQuesListActivity.class);
        intent.putExtra("examlist", "examfinish");
        intent.putExtra("list1", 2);
        intent.putExtra("list2", 1);
        intent.putExtra("list3", 2);
        intent.putExtra("list4", 3);
        HashMap<Integer, Boolean> singles = new HashMap<>();
        singles.put(0, true);
        singles.put(1, false);
        HashMap<Integer, Boolean> judges = new HashMap<>();
        judges.put(1, true);
        intent.putExtra("map1", singles);
        intent.putExtra("map2", new HashMap<Integer, Boolean>());
        intent.putExtra("map3", judges);
        intent.putExtra("long", 1);
        intent.putExtra("mmin", 89);
        intent.putExtra("msec", 0);
        ExamQuesListActivity sheet = Robolectric.buildActivity(ExamQuesListActivity.class, intent).setup().get();
        // Score 2 counts the true entries of map1 and map3; done 3 counts all entries in the three
        // maps, and not done is 5 - 3 = 2.
        assertEquals("2", text(sheet, R.id.tv_score));
        assertEquals("3题", text(sheet, R.id.tv_doneNums));
        assertEquals("2题", text(sheet, R.id.tv_notDoneNums));
        // The rate divides correct answers by the 5 choice questions: 2 / 5 gives 40.0%.
        assertEquals("40.0%", text(sheet, R.id.tv_rightRate));
        // Setting long to 1 makes the time line show; with mmin 89 and msec 0 it reads 1 minute 0
        // seconds.
        assertEquals("完成时长: 1分0秒", text(sheet, R.id.tv_long));

        // The same maps are changed and the activity is built again: with no true entries the rate
        // is 0.0%, and long 0 hides the time line.
        singles.put(0, false);
        judges.put(1, false);
        intent.putExtra("long", 0);
        sheet = Robolectric.buildActivity(ExamQuesListActivity.class, intent).setup().get();
        assertEquals("0.0%", text(sheet, R.id.tv_rightRate));
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_long).getVisibility());
    }

    @Test
    public void drawerRowsSkipTheSeparator() {
        int[] icons = {10, 11, 12, 13, 14};
        // Five named rows with one extra row inserted at index 3; the counts and lookups below
        // show the shift.
        DrawerOrderAdapter adapter = new DrawerOrderAdapter(new String[] {"a", "b", "c", "d", "e"}, icons, 4);
        // Five rows plus the inserted row make 6.
        assertEquals(6, adapter.getCount());
        assertEquals(2, adapter.getItem(2));
        // The inserted row maps to -1 and rows after it map back one place, so row 5 gives 4.
        assertEquals(-1, adapter.getItem(3));
        assertEquals(4, adapter.getItem(5));
        // The id of row 4 is the icon of the fourth name, icons[3] = 13.
        assertEquals(13, adapter.getItemId(4));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View separator = adapter.getView(3, null, parent);
        // The inserted row is a view 80 high rather than a text row.
        assertEquals(80, separator.getLayoutParams().height);
        // Row 4 shows the fourth name, d, drawn in the answered colour.
        TextView fourth = (TextView) adapter.getView(4, null, parent).findViewById(R.id.tv_item);
        assertEquals("d", fourth.getText().toString());
        assertEquals(parent.getResources().getColor(R.color.answered_color), fourth.getCurrentTextColor());
    }

    @Test
    public void choiceListKeepsOneSelectionInRange() {
        ChoiceListAdapter adapter = new ChoiceListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList("x", "y", "z", "w"));
        // A fresh adapter with four options starts with position 2 selected.
        assertEquals(2, adapter.getSelectedPosition());
        // Positions 4 and -1 lie outside 0 to 3 and are ignored, so the selection stays at 2.
        adapter.setSelectedPosition(4);
        adapter.setSelectedPosition(-1);
        assertEquals(2, adapter.getSelectedPosition());
        // A click moves the selection, and only the selected row's radio button is checked when
        // views are built.
        adapter.onItemClick(null, null, 1, 1);
        assertEquals(1, adapter.getSelectedPosition());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(((RadioButton) adapter.getView(1, null, parent).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((RadioButton) adapter.getView(2, null, parent).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void favouritesAndMistakesGroupByIdRange() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor collected = app.getSharedPreferences("collectData", Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor mistakes = app.getSharedPreferences("mistakeData", Context.MODE_PRIVATE).edit();
        // Ids are written in adjacent pairs into both stores; favourites also get a true flag
        // under the id with a leading minus.
        for (int id : new int[] {0, 1, 440, 441, 678, 679, 1644, 1645, 2305, 2306}) {
            collected.putString("" + id, "{}").putBoolean("-" + id, true);
            mistakes.putString("" + id, "{}");
        }
        collected.commit();
        mistakes.commit();
        for (Activity screen : new Activity[] {
                Robolectric.buildActivity(ExamCollectActivity.class).setup().get(),
                Robolectric.buildActivity(ExamMistakeActivity.class).setup().get()}) {
            // Both screens count two questions in each of the first two children of the first two
            // groups.
            assertEquals("2题", count(screen, 0, 0));
            assertEquals("2题", count(screen, 0, 1));
            assertEquals("2题", count(screen, 1, 0));
            assertEquals("2题", count(screen, 1, 1));
        }
    }

    @Test
    public void defaultFontSizeOnlyWhenNoneIsStored() {
        SudaApplication app = SudaApplication.getInstance();
        // Without a stored value the text size reads 36.
        assertEquals(36, app.readInt("textsize"));
        app.writeInt("textsize", 27);
        // Running onCreate again keeps 27 instead of resetting it to the default.
        app.onCreate();
        assertEquals(27, app.readInt("textsize"));
    }
}
