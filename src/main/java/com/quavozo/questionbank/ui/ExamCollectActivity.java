package com.quavozo.questionbank.ui;

import android.app.Activity;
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

/**
 * @功能说明:考试收藏
 */

public class ExamCollectActivity extends Activity{
	/**
	 * Lists collected questions from collectData, grouped by id range.
	 */
	DrawerLayout drawerLayout;
	private Button menuButton;
	private TextView titleView;
	private ListView drawerListView;
	private DrawerOrderAdapter drawerAdapter;
	private ExpandableListView expandableListView;

	LinearLayout leftDrawer;

	private String[] menuTitles;
	private String[] groupTitles;
	private String[][] childTitles;
	private int[][] childCounts;

	private int[] menuIcons;

	private Map programmingItem;
	private Map chapterItem;
	private Map yearItem;
	private Map examItem;

	private Map programmingMistakeItem;
	private Map chapterMistakeItem;
	private Map yearMistakeItem;
	private Map examMistakeItem;

	private ChapterCountListAdapter expandableAdapter;
	List programmingCollects,chapterCollects,yearCollects,examCollects;
	List programmingMistakes,chapterMistakes,yearMistakes,examMistakes;
	private List pendingList;
	private View.OnClickListener backListener = new ExamCollectClickListener(this);
	private SharedPreferences collectPrefs;

	/**
	 * The drawer menu has five fixed entries, and menuTitles takes its length from menuIcons.
	 */
	private void initDrawer(){
		drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		leftDrawer = (LinearLayout)findViewById(R.id.left_drawer);
		drawerListView = (ListView)findViewById(R.id.lv_drawer1);
		menuButton = (Button)findViewById(R.id.btn_menu);
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText("我的收藏");
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//Set it to allow interaction.

		menuIcons = new int[] {
				R.drawable.home_menu_paper,R.drawable.home_menu_collect,R.drawable.home_menu_error,
				R.drawable.home_menu_setting,R.drawable.home_write_normal };
		// Titles must stay in the same order as menuIcons, since both arrays are indexed together.
		menuTitles = new String[menuIcons.length];
		menuTitles[0] = "真题库";
		menuTitles[1] = "我的收藏";
		menuTitles[2] = "错题中心";
		menuTitles[3] = "设置";
		menuTitles[4] = "关于我们";
		drawerAdapter = new DrawerOrderAdapter(menuTitles, menuIcons,1);
		drawerListView.setAdapter(drawerAdapter);
		drawerListView.setOnItemClickListener(new ExamCollectItemClickListener(this));
	}
	// 初始化可展开ListView
	public void initExpandable() {

		groupTitles = new String[] {"C语言","Access"};
		childTitles = new String[][] {
				{"章节测试","历年真题"},
				{"章节测试","历年真题"}
		};
		// Each count sits at the same row and column as its title in childTitles.
		childCounts = new int[][] {
				{ programmingCollects.size(),chapterCollects.size()},
				{ examCollects.size(),yearCollects.size()}
		};

		expandableAdapter = new ChapterCountListAdapter();
		expandableAdapter.setData(groupTitles, childTitles, childCounts,1);
		expandableListView.setAdapter(expandableAdapter);
		expandableListView.setOnChildClickListener(new ExamCollectChildClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_collect);
		initDrawer();
		programmingCollects = new ArrayList();
		examCollects = new ArrayList();
		programmingMistakes = new ArrayList();
		examMistakes = new ArrayList();

		chapterCollects =	new ArrayList();
		yearCollects = new ArrayList();
		chapterMistakes =	new ArrayList();
		yearMistakes = new ArrayList();
		pendingList = new ArrayList();
		expandableListView = (ExpandableListView)findViewById(R.id.list);
		// 初始化键值对容器
		collectPrefs = getSharedPreferences("collectData", Activity.MODE_PRIVATE);
		// JSON String entries are keyed by a positive id. Boolean markers are keyed by "-" + id,
		// so they parse as negative numbers.
		Map<String, ?> keyMap = collectPrefs.getAll();
		for (Map.Entry<String, ?> entry : keyMap.entrySet()) {
			Object obj = entry.getValue();
			if (obj instanceof String) {
				// A key that is not an integer throws NumberFormatException here.
				int id = Integer.parseInt(entry.getKey());
				// Each entry is wrapped in its own one-entry map. Ids outside every listed range
				// are skipped.
				if (id >= 679 && id <= 1644) {
					programmingItem = new HashMap<String,	String>();
					programmingItem.put(entry.getKey(),	(String) entry.getValue());
					programmingCollects.add(programmingItem);
					programmingItem = null;
				}else if (id >= 1 && id <= 440) {
					chapterItem = new HashMap<String,	String>();
					chapterItem.put(entry.getKey(),	(String)	entry.getValue());
					chapterCollects.add(chapterItem);
					chapterItem = null;
				}else if (id >= 441 && id <= 678) {
					yearItem = new HashMap<String,	String>();
					yearItem.put(entry.getKey(),	(String)	entry.getValue());
					yearCollects.add(yearItem);
					yearItem = null;
				}else if (id >= 1645 && id <= 2305) {
					examItem = new HashMap<String,	String>();
					examItem.put(entry.getKey(),	(String)	entry.getValue());
					examCollects.add(examItem);
					examItem = null;
				}

			} else if (obj instanceof Boolean) {
				int id = Integer.parseInt(entry.getKey());
				// The negative ranges mirror the positive ones. For example, the marker for id 700
				// has key -700 and falls in -1644 to -679.
				if (id >= -1644 && id <= -679) {
					programmingMistakeItem = new HashMap<String,	Boolean>();
					programmingMistakeItem.put(entry.getKey(),	(Boolean)entry.getValue());
					programmingMistakes.add(programmingMistakeItem);
					programmingMistakeItem = null;
				}else if (id >= -440 && id <= -1) {
					chapterMistakeItem = new HashMap<String,	Boolean>();
					chapterMistakeItem.put(entry.getKey(),	(Boolean)entry.getValue());
					chapterMistakes.add(chapterMistakeItem);
					chapterMistakeItem = null;
				}else if (id >= -678 && id <= -441) {
					yearMistakeItem = new HashMap<String,	Boolean>();
					yearMistakeItem.put(entry.getKey(),	(Boolean)entry.getValue());
					yearMistakes.add(yearMistakeItem);
					yearMistakeItem = null;
				}else if (id >= -2305 && id <= -1645) {
					examMistakeItem = new HashMap<String,	Boolean>();
					examMistakeItem.put(entry.getKey(),	(Boolean)entry.getValue());
					examMistakes.add(examMistakeItem);
					examMistakeItem = null;
				}
			}
		}
		initExpandable();
		menuButton.setOnClickListener(backListener);

	}

}
