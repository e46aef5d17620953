/*
 * Shows an answer sheet: grids of question numbers in up to six typed sections, built from intent
 * extras. The "examlist" extra picks the mode. In "examlist" mode the result panel is hidden and
 * the first three grids get answered positions from ilist1..ilist3. In "examfinish" mode the panel
 * is shown, right and wrong answers are tallied from the result maps map1..map3, and those maps
 * are passed to the first three grids. Section sizes come from list1..list6, and each section gets
 * its own adapter and click listener. The back key either closes with an animation or goes back to
 * MainActivity, depending on the mode.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.view.ExpandedGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ExamQuesListActivity extends Activity {
  /**
   * Percentage of right answers out of all choice, multi and judge questions, set only in
   * "examfinish" mode.
   */
  private double rightRate;
  int choiceCount;
  int multiCount;
  int judgeCount;
  int fillCount;
  int analysisCount;
  private int designCount;
  /**
   * Tallies start at zero and are filled only by the result loops in onCreate, so in "examlist"
   * mode they stay 0.
   */
  private int answeredCount=0;
  private int rightCount=0;
  private int wrongCount=0;
  private int totalCount=0;

  /**
   * Each list holds the display labels "1".."n" for one section, so numbering restarts at 1 in
   * every section.
   */
  private List choiceNums;
  private List multiNums;
  private List judgeNums;
  private List fillNums;
  private List analysisNums;
  private List designNums;
  private ArrayList choiceIndices;
  private ArrayList multiIndices;
  private ArrayList judgeIndices;

  /**
   * Keys are Integer and values Boolean, as the casts in onCreate require; one entry per question
   * that has a recorded result.
   */
  private HashMap choiceResults;
  private HashMap multiResults;
  private HashMap judgeResults;

  private TextView scoreView;
  private TextView doneCountView;
  private TextView notDoneCountView;
  private TextView rightCountView;
  private TextView rightRateView;

  private ExamQuesListAdapter gridAdapter;
  private ExpandedGridView gridView;
  private LinearLayout listContainer;
  private LinearLayout sectionTitleLayout;
  private TextView closeView;
  private LinearLayout resultLayout;
  private ScrollView scrollView;
  private TextView timeView;
  /**
   * Holds the "examlist" extra; only "examlist" and "examfinish" change behaviour, and any other
   * value, including null, leaves the result panel's visibility as the layout sets it.
   */
  String listMode;

  private View.OnClickListener closeListener = new QuesListCloseClickListener(
      this);


  /**
   * Called only in "examfinish" mode; besides binding the result views, it loads the three result
   * maps the tally loops need, so it must run before them.
   */
  private void bindResultViews() {

    scoreView = (TextView) findViewById(R.id.tv_score);
    doneCountView = (TextView) findViewById(R.id.tv_doneNums);
    notDoneCountView = (TextView) findViewById(R.id.tv_notDoneNums);
    rightCountView = (TextView) findViewById(R.id.tv_right);
    rightRateView = (TextView) findViewById(R.id.tv_rightRate);
    timeView = (TextView) findViewById(R.id.tv_long);

    choiceResults =
        (HashMap) getIntent().getSerializableExtra("map1");
    multiResults =
        (HashMap) getIntent().getSerializableExtra("map2");
    judgeResults =
        (HashMap) getIntent().getSerializableExtra("map3");

    // The time row is shown only when the "long" extra is 1; otherwise it keeps its layout
    // visibility and text.
    if (getIntent().getIntExtra("long", 0) == 1) {
        if (timeView.getVisibility() == View.GONE) {
          timeView.setVisibility(View.VISIBLE);
        }
      int mmin = getIntent().getIntExtra("mmin", 0);
      int msec = getIntent().getIntExtra("msec", 0);
      // The time used of the 90 minutes. Example: mmin=80 and msec=15 show 9分45秒.
      int used = 90 * 60 - (mmin * 60 + msec);
      timeView.setText("完成时长: " + used / 60 + "分" + used % 60 + "秒");
    }

  }

  /**
   * Pixel sizes: auto-fit columns of 80 px, stretched to fill the row. The transparent selector
   * hides the default press highlight on cells.
   */
  private void styleGrid(GridView gv) {
    gv.setNumColumns(GridView.AUTO_FIT);
    gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    gv.setColumnWidth(80);
    gv.setVerticalSpacing(15);
    gv.setHorizontalSpacing(30);
    gv.setGravity(Gravity.CENTER);
    gv.setBackgroundColor(Color.WHITE);
    gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
    LinearLayout.LayoutParams flp =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    flp.setMargins(20, 30, 20, 30);
    gv.setLayoutParams(flp);
  }

  /**
   * Turns an empty LinearLayout into an 80 px high header bar with the title 20 px from the left;
   * setTextSize(14) is in scaled pixels.
   */
  private void addSectionHeader(LinearLayout titleLayout, String title) {
    titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, 80));
    titleLayout.setBackgroundResource(R.color.exam_type_bg);
    titleLayout.setGravity(Gravity.CENTER_VERTICAL);
    TextView titleTextView = new TextView(this);
    LinearLayout.LayoutParams lp2 =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    lp2.setMargins(20, 0, 0, 0);
    titleTextView.setLayoutParams(lp2);
    titleTextView.setText(title);
    titleTextView.setTextSize(14);
    titleLayout.addView(titleTextView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.exam_questionlist_layout);

    resultLayout = (LinearLayout) findViewById(R.id.result_layout);

    listContainer = (LinearLayout) findViewById(R.id.linearLayout);
    closeView = (TextView) findViewById(R.id.tv_close);
    scrollView=(ScrollView)findViewById(R.id.scrollview);
    // Requested before any section views are added to the container.
    scrollView.smoothScrollTo(0, 20);

    choiceNums= new ArrayList<CharSequence>();
    multiNums= new ArrayList<CharSequence>();
    judgeNums= new ArrayList<CharSequence>();
    fillNums = new ArrayList<CharSequence>();
    analysisNums = new ArrayList<CharSequence>();
    designNums = new ArrayList<CharSequence>();


    // 关闭监听器
    closeView.setOnClickListener(closeListener);

    listMode=getIntent().getStringExtra("examlist");// 考试模式

    choiceCount = getIntent().getIntExtra("list1", 0);
    multiCount = getIntent().getIntExtra("list2", 0);
    judgeCount = getIntent().getIntExtra("list3", 0);

    fillCount =getIntent().getIntExtra("list4", 0);
    analysisCount=getIntent().getIntExtra("list5", 0);
    designCount=getIntent().getIntExtra("list6", 0);

    choiceIndices = getIntent().getIntegerArrayListExtra("ilist1");
    multiIndices = getIntent().getIntegerArrayListExtra("ilist2");
    judgeIndices = getIntent().getIntegerArrayListExtra("ilist3");

    // The two mode checks are separate ifs, but listMode holds one value, so at most one branch
    // runs.
    if ("examlist".equals(listMode)) {
      if (resultLayout.getVisibility() != View.GONE) {
        resultLayout.setVisibility(View.GONE);
      }
    }

    if ("examfinish".equals(listMode)) {// 如果从结果界面跳过来

      if (resultLayout.getVisibility() == View.GONE) {
        resultLayout.setVisibility(View.VISIBLE);
      }

      bindResultViews();

      // Each key counts once, as either right or wrong, so answeredCount below equals the total
      // number of entries in the three maps.
      for (Iterator it = choiceResults.keySet().iterator(); it
          .hasNext();) {
        int i = (Integer) it.next();
        if ((Boolean) choiceResults.get(i) == true) {
          rightCount++;
        } else {
          wrongCount++;
        }
      }

      for (Iterator it = multiResults.keySet().iterator(); it
          .hasNext();) {
        int j = (Integer) it.next();
        if ((Boolean) multiResults.get(j) == true) {
          rightCount++;
        } else {
          wrongCount++;
        }
      }

      for (Iterator it = judgeResults.keySet().iterator(); it
          .hasNext();) {
        int k = (Integer) it.next();
        if ((Boolean) judgeResults.get(k) == true) {
          rightCount++;
        } else {
          wrongCount++;
        }
      }

      rightCountView.setText(rightCount + "题");
      answeredCount = rightCount + wrongCount;
      doneCountView.setText(answeredCount + "题");
      // Only choice, multi and judge questions enter the total, so fill, analysis and design
      // questions never count as not done.
      totalCount = choiceCount + multiCount + judgeCount ;
      notDoneCountView.setText((totalCount - answeredCount) + "题");
      // The score is one point per right answer, so it equals rightCount.
      scoreView.setText(rightCount  + "");

      DecimalFormat df = new DecimalFormat("0.0");
      // For example, 30 right out of 40 + 10 + 10 = 60 questions gives 50.0, shown as "50.0%" with
      // the one-decimal "0.0" format.
      rightRate =  ((double) rightCount * 1) / ( choiceCount + multiCount + judgeCount) * 100;
      rightRateView.setText(df.format(rightRate) + "%");
    }

    for (int i = 0; i < choiceCount; i++) {// 初始化题数
      choiceNums.add((i + 1)+"");
    }

    for (int i = 0; i < multiCount; i++) {// 初始化题数
      multiNums.add((i + 1)+"");
    }

    for (int i = 0; i < judgeCount; i++) {// 初始化题数
      judgeNums.add((i + 1)+"");
    }

    for (int i = 0; i < fillCount; i++) {
      fillNums.add((i + 1)+"");
    }
    for (int i = 0; i < analysisCount; i++) {
      analysisNums.add((i + 1)+"");
    }
    for (int i = 0; i < designCount; i++) {
      designNums.add((i + 1)+"");
    }

    // Each section block creates a new header, grid and adapter and overwrites the shared fields,
    // so afterwards they refer only to the last section built. Sections with a count of 0 are
    // skipped entirely.
    if (choiceCount > 0) {

      sectionTitleLayout = new LinearLayout(ExamQuesListActivity.this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "1、单项选择题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      // The second argument is the sum of the counts of all earlier sections: 0 here, then
      // choiceCount for multi, then choiceCount + multiCount for judge, and so on. With 40 choice
      // and 10 multi questions, the judge section receives 50.
      gridAdapter.setQuestions(choiceNums, 0);

      if ("examlist".equals(listMode)) {
        gridAdapter.setAnsweredPositions(choiceIndices);
      }

      if ("examfinish".equals(listMode)) {
        gridAdapter.setResults(choiceResults);
      }

      gridView.setAdapter(gridAdapter);

      gridView.setOnItemClickListener(new QuesListSingleClickListener(
          this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);
    }

    if (multiCount > 0) {
      sectionTitleLayout = new LinearLayout(this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "2、 多项选择题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      gridAdapter.setQuestions(multiNums, choiceCount);
      if ("examlist".equals(listMode)) {
        gridAdapter.setAnsweredPositions(multiIndices);
      }
      if ("examfinish".equals(listMode)) {
        gridAdapter.setResults(multiResults);
      }
      gridView.setAdapter(gridAdapter);
      gridView
          .setOnItemClickListener(new QuesListMultiClickListener(this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);
    }

    if (judgeCount > 0) {
      sectionTitleLayout = new LinearLayout(ExamQuesListActivity.this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "3、判断题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      gridAdapter.setQuestions(judgeNums, multiCount
          + choiceCount);
      if ("examlist".equals(listMode)) {
        gridAdapter.setAnsweredPositions(judgeIndices);
      }
      if ("examfinish".equals(listMode)) {
        gridAdapter.setResults(judgeResults);
      }
      gridView.setAdapter(gridAdapter);
      gridView
          .setOnItemClickListener(new QuesListJudgeClickListener(this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);
    }

    // The fill, analysis and design sections get neither answered positions nor results in either
    // mode; only their labels, offset and click listener differ.
    if (fillCount > 0) {
      sectionTitleLayout = new LinearLayout(ExamQuesListActivity.this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "4、填空题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      gridAdapter.setQuestions(fillNums, judgeCount
          + multiCount + choiceCount);
      gridView.setAdapter(gridAdapter);
      gridView
          .setOnItemClickListener(new QuesListFillClickListener(this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);

    }

    if (analysisCount > 0) {
      sectionTitleLayout = new LinearLayout(ExamQuesListActivity.this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "5、程序分析题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      gridAdapter.setQuestions(analysisNums, fillCount
          + judgeCount + multiCount
          + choiceCount);
      gridView.setAdapter(gridAdapter);
      gridView
          .setOnItemClickListener(new QuesListAnalysisClickListener(this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);

    }

    if (designCount > 0) {
      sectionTitleLayout = new LinearLayout(ExamQuesListActivity.this);

      gridView = new ExpandedGridView(ExamQuesListActivity.this);

      addSectionHeader(sectionTitleLayout, "6、程序设计题");

      styleGrid(gridView);

      gridAdapter = new ExamQuesListAdapter(this);
      gridAdapter.setQuestions(designNums, analysisCount
          + fillCount + judgeCount
          + multiCount + choiceCount);
      gridView.setAdapter(gridAdapter);
      gridView
          .setOnItemClickListener(new QuesListDesignClickListener(this));
      listContainer.addView(sectionTitleLayout);
      listContainer.addView(gridView);

    }
  }

  /**
   * In "examfinish" mode, back opens MainActivity before finishing. In "examlist" mode it finishes
   * with a slide-down exit animation. In any other mode back does nothing here.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      if ("examlist".equals(listMode)) {
        finish();
        overridePendingTransition(R.anim.keep_slient, R.anim.out_from_down);
      } else if ("examfinish".equals(listMode)) {
        startActivity(new Intent(ExamQuesListActivity.this, MainActivity.class));
        finish();
      }

    }
    return false;
  }

}
