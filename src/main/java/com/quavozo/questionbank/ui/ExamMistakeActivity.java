/*
 * Sorts the entries saved in the "mistakeData" preferences into four lists by numeric key range
 * and shows how many each holds in a two-level list: two subjects, each with two categories. It
 * also sets up the same five-entry navigation drawer as the home screen. onCreate inflates the
 * layout and wires the drawer through initViews. It then reads every preference and files each
 * String value into one of the lists. loadExpandList runs last because it reads the sizes of those
 * lists.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.ChapterCountListAdapter;
import com.quavozo.questionbank.adapter.DrawerOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMistakeActivity extends Activity {
  private Button menuButton;
  private ListView drawerList;
  /**
   * Package-visible, unlike the neighbouring private view fields, so code outside this class in
   * the package can reach the drawer and its panel.
   */
  DrawerLayout drawerLayout;
  LinearLayout leftDrawer;
  private String[] menuTitles;
  private TextView titleView;
  private int[] menuIcons;
  private DrawerOrderAdapter drawerAdapter;

  private ExpandableListView expandableList;
  private ChapterCountListAdapter expandAdapter;
  private String[] subjectNames;
  private String[][] chapterNames;
  private int[][] questionCounts;

  private SharedPreferences mistakePrefs;
  private View.OnClickListener menuClickListener =
      new MistakeMenuClickListener(this);

  /**
   * Each element is a one-entry map from the preference key to its String value, so a list's size
   * is the number of saved entries in that key range.
   */
  List cLangChapterTests;
  List cLangPastExams;
  List accessChapterTests;
  List accessPastExams;

  /**
   * Scratch holders used only while sorting in onCreate; each is set to a new map, added to its
   * list, then reset to null, so none outlives one loop pass.
   */
  private Map cLangChapterItem;
  private Map cLangPastItem;
  private Map accessChapterItem;
  private Map accessPastItem;



  /**
   * Must run after setContentView, since every findViewById here looks up the inflated
   * exam_mistake layout.
   */
  private void initViews() {
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
    drawerList = (ListView) findViewById(R.id.lv_drawer1);
    menuButton = (Button) findViewById(R.id.btn_menu);
    titleView = (TextView) findViewById(R.id.tv_title);

    titleView.setText("错题中心");
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    menuIcons =
        new int[] {R.drawable.home_menu_paper,
            R.drawable.home_menu_collect, R.drawable.home_menu_error,
            R.drawable.home_menu_setting, R.drawable.home_write_normal};
    // Sized from menuIcons so titles and icons stay index-aligned; all five slots are filled
    // below.
    menuTitles = new String[menuIcons.length];
    menuTitles[0] = "真题库";
    menuTitles[1] = "我的收藏";
    menuTitles[2] = "错题中心";
    menuTitles[3] = "设置";
    menuTitles[4] = "关于我们";
    // The 2 passed here is the index of the title that matches the one set on titleView above.
    drawerAdapter = new DrawerOrderAdapter(menuTitles, menuIcons, 2);
    drawerList.setAdapter(drawerAdapter);
    menuButton.setOnClickListener(menuClickListener);
    drawerList.setOnItemClickListener(new MistakeNavigationItemClickListener(this));

  }

  /**
   * The four lists must already exist, or the size() calls fail; onCreate creates and fills them
   * before calling this. Each call builds a fresh adapter from the current sizes.
   */
  public void loadExpandList() {

    // 初始化组数据
    subjectNames = new String[] {"C语言", "Access"};

    // 初始化子条目数据
    chapterNames = new String[][] {
        {"章节测试", "历年真题"},
        {"章节测试", "历年真题"}};

    // 初始化题量数据
    questionCounts = new int[][] {
        {cLangChapterTests.size(), cLangPastExams.size()},
        {accessChapterTests.size() , accessPastExams.size()} };

    // 创建一个ChapterCountListAdapter
    expandAdapter = new ChapterCountListAdapter();

    // 为ExpandableListView设置Adapter
    expandAdapter.setData(subjectNames, chapterNames, questionCounts,2);
    expandableList.setAdapter(expandAdapter);

    // 注册ExpandableListView的子列表项单击监听器
    expandableList.setOnChildClickListener(new MistakeChildClickListener(this));



  }



  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.exam_mistake);

    initViews();

    expandableList = (ExpandableListView) findViewById(R.id.list);
    cLangChapterTests = new ArrayList<Map<String, String>>();
    cLangPastExams= new ArrayList<Map<String, String>>();
    accessChapterTests = new ArrayList<Map<String, String>>();
    accessPastExams = new ArrayList<Map<String, String>>();

    mistakePrefs = getSharedPreferences("mistakeData", Context.MODE_PRIVATE);
    // getAll returns every stored pair, whatever its type; the loop below considers only String
    // values.
    Map<String, ?> mistakeMap = mistakePrefs.getAll();

    for (Map.Entry<String, ?> m : mistakeMap.entrySet()) {
      Object obj = m.getValue();

      // Every String-valued key must be a decimal integer, because Integer.parseInt throws
      // NumberFormatException otherwise.
      if (obj instanceof String) {
        int i = Integer.parseInt(m.getKey());
        // The four ranges together cover 1..2305 without overlap, so the order of the tests does
        // not change the result. Key "700" goes to cLangChapterTests, "500" to accessPastExams,
        // "2000" to accessChapterTests. Keys of 0, below 0 or above 2305 are dropped.
        if (i >= 679 && i <= 1644) {
          cLangChapterItem = new HashMap<String, String>();
          cLangChapterItem.put(m.getKey(),(String) m.getValue());
          cLangChapterTests.add(cLangChapterItem);
          cLangChapterItem = null;
        } else if (i >= 1 && i <= 440) {
          cLangPastItem = new HashMap<String, String>();
          cLangPastItem.put(m.getKey(),(String) m.getValue());
          cLangPastExams.add(cLangPastItem);
          cLangPastItem = null;
        } else if (i >= 441 && i <= 678) {
          accessPastItem = new HashMap<String, String>();
          accessPastItem.put(m.getKey(),(String) m.getValue());
          accessPastExams.add(accessPastItem);
          accessPastItem = null;
        } else if (i >= 1645 && i <= 2305) {
          accessChapterItem = new HashMap<String, String>();
          accessChapterItem.put(m.getKey(),(String) m.getValue());
          accessChapterTests.add(accessChapterItem);
          accessChapterItem = null;
        }
      }
    }

    // Runs after the loop so the counts shown include every entry sorted above.
    loadExpandList();
  }

}
