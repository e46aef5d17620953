/*
 * Home screen. At creation it copies exambank.db from the app assets to /sdcard/ and shows a toast
 * if the file is absent afterwards. It then builds the navigation drawer, two tabs with an
 * underline cursor, and a two-page ViewPager of chapter tests and past exams. The init calls must
 * keep their order: initTabs sets tabOne, which initCursor measures. initDrawer sets drawerList,
 * titleBar and changeTypeView, which the item listener at the end of onCreate and showTypePopup
 * use. One click listener instance is shared by the menu button, the type switcher and the popup's
 * layout.
 */
package com.quavozo.questionbank.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.DrawerOrderAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
  ImageView cursorView;
  private Button menuButton;
  private ListView drawerList;
  DrawerLayout drawerLayout;
  LinearLayout leftDrawer;
  private String[] menuTitles;
  private int[] menuIcons;

  private RelativeLayout titleBar;
  private TextView titleView;
  TextView changeTypeView;
  private TextView popupTextView;
  /**
   * Set by initCursor to the same value as the cursor's starting left margin, give or take integer
   * rounding.
   */
  int cursorOffset = 0;
  private Paint paint;
  private float textWidth;


  // 弹出题型选择框
  PopupWindow typePopup;
  private LinearLayout popupTypeLayout;
  ViewPager pager;
  List fragments;
  ChapterFragment chapterFragment;
  ExamBankFragment pastExamFragment;
  private String[] tabTitles;
  private DrawerOrderAdapter drawerAdapter;
  TextView tabOne;
  TextView tabTwo;
  /**
   * Starts at 1 and changes only through setPage.
   */
  private int currentPage = 1;// 记录切换页卡前的页卡索引
  int examType = 1;// 当前题型：1为二级C语言，2为二级Access
  int lastTab = 1;
  int textMeasure;

  private View.OnClickListener clickListener = new MainActivityClickListener(this);

  private void initDrawer() {
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
    titleBar = (RelativeLayout) findViewById(R.id.rl_title);
    drawerList = (ListView) findViewById(R.id.lv_drawer1);
    menuButton = (Button) findViewById(R.id.btn_menu);
    titleView = (TextView) findViewById(R.id.tv_title);
    changeTypeView = (TextView) findViewById(R.id.tv_changetype);

    if (changeTypeView.getVisibility() == View.GONE) {
      changeTypeView.setVisibility(View.VISIBLE);
    }
    if (titleView.getVisibility() != View.GONE) {
      titleView.setVisibility(View.GONE);
    }

    menuButton.setOnClickListener(clickListener);
    changeTypeView.setOnClickListener(clickListener);
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    menuIcons =
        new int[] {R.drawable.home_menu_paper,
            R.drawable.home_menu_collect, R.drawable.home_menu_error,
            R.drawable.home_menu_setting, R.drawable.home_write_normal};
    menuTitles = new String[menuIcons.length];
    menuTitles[0] = "真题库";
    menuTitles[1] = "我的收藏";
    menuTitles[2] = "错题中心";
    menuTitles[3] = "设置";
    menuTitles[4] = "关于我们";
    // Passes 0 where the mistake screen passes 2, the index of its own title in the same menu
    // order.
    drawerAdapter = new DrawerOrderAdapter(menuTitles, menuIcons, 0);
    drawerList.setAdapter(drawerAdapter);
  }

  /**
   * Needs initTabs to have run, because it measures tabOne's current text. The left margin is
   * screenWidth/4 - textWidth/2. With a 1080 px screen and a 120 px label, the margin is 270 - 60
   * = 210 px, and cursorOffset is (540 - 120) / 2 = 210.
   */
  private void initCursor(){
    paint = tabOne.getPaint();
    textWidth = paint.measureText(tabOne.getText().toString());
    textMeasure = (int) textWidth;
    cursorView = (ImageView)findViewById(R.id.cursor);
    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;
    linearParams.setMargins(screenWidth / 4 - textMeasure / 2, 0, 0, 0);
    cursorView.setLayoutParams(linearParams);
    cursorOffset = (screenWidth / 2 - textMeasure) / 2;
  }

  private void initTabs(){
    tabOne = (TextView)findViewById(R.id.tv1) ;
    tabTwo= (TextView)findViewById(R.id.tv2);
    tabOne.setOnClickListener(new PageTabClickListener(this,0));
    tabTwo.setOnClickListener(new PageTabClickListener(this,1));
  }

  private void initPager(){
    // chapter and exam bank
    pager = (ViewPager) findViewById(R.id.vPager);
    tabTitles = new String[] {"章节测试", "历年真题"};
    // Fragment order sets page order: index 0 is the chapter tests and index 1 the past exams,
    // matching tabTitles and the indices given to the tab listeners.
    fragments = new ArrayList();
    chapterFragment = new ChapterFragment();
    pastExamFragment = new ExamBankFragment();
    FragmentManager manager;
    manager = MainActivity.this.getSupportFragmentManager();
    fragments.add(chapterFragment);
    fragments.add(pastExamFragment);
    pager.setAdapter(new MainPagerAdapter(MainActivity.this,manager));
    pager.setCurrentItem(0);
    pager.setOnPageChangeListener(new TabPageChangeListener(this));
  }

  public void setPage(int currentPage) {
    this.currentPage = currentPage;
  }

  /**
   * Each call builds a new PopupWindow and replaces typePopup. The popup is as wide as
   * changeTypeView and as tall as titleBar, so it shows a zero height if the title bar has not
   * been measured yet. The true argument makes it focusable.
   */
  public void showTypePopup(String msg) {
    View view = View.inflate(MainActivity.this, R.layout.changtype_item, null);

    popupTypeLayout=(LinearLayout) view.findViewById(R.id.ll_type);
    popupTextView = (TextView) view.findViewById(R.id.tv_popu);
    popupTextView.setText(msg);
    int height = titleBar.getMeasuredHeight();
    int width = changeTypeView.getWidth();
    typePopup =
        new PopupWindow(view, width, height, true);

    typePopup.setAnimationStyle(R.style.popwin_anim_style);// 设置动画

    Drawable drawable = this.getResources().getDrawable(R.drawable.popu_background);

    typePopup.setBackgroundDrawable(drawable);
    // The y offset is measured up from the bottom edge, because of Gravity.BOTTOM. With a screen
    // height of 1920 and a bar height of 120, argY is 1920 - 60 - 240 = 1620 px.
    int argY = SudaApplication.getInstance().screenHeight - (height / 2) - (height * 2);
    typePopup.showAtLocation(titleBar, Gravity.BOTTOM,
        0, argY);

    // 添加单击事件
    popupTypeLayout.setOnClickListener(clickListener);
  }

  /**
   * Checks only that the file exists, not what it contains.
   */
  public boolean isDatabaseReady() {
    File dbFile = new File("/sdcard/exambank.db");
    return dbFile.exists();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before setContentView, since window features cannot be requested once content is
    // added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.main);
    CommonUtils.copyAssetFile(MainActivity.this, "/sdcard/", "exambank.db");

    // Runs after the copy, so the toast appears only when no file exists at the target path at
    // that point.
    if (!isDatabaseReady()) {
      Toast.makeText(MainActivity.this, "数据库导入失败", Toast.LENGTH_SHORT)
          .show();
    }

    initDrawer();
    initTabs();
    initCursor();
    initPager();

    // Attached last, after initDrawer has assigned drawerList.
    drawerList.setOnItemClickListener(new MainItemClickListener(this));
  }
}
