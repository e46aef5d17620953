/*
 * Lists the user's collected questions. onCreate reads every entry of the "collectData"
 * preferences written by ExamActivity and splits the entries by value type and numeric key range
 * into four groups. initExpandable then shows the group sizes as counts under two headings with
 * two children each. String entries (id to question JSON) go to item lists, and Boolean entries
 * ("-"+id to true) go to parallel marker lists. A side drawer offers five main menu entries.
 */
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

	private Map cLangChapterItem;
	private Map cLangPastItem;
	private Map accessPastItem;
	private Map accessChapterItem;

	private Map cLangChapterMarker;
	private Map cLangPastMarker;
	private Map accessPastMarker;
	private Map accessChapterMarker;

	private ChapterCountListAdapter expandableAdapter;
	List cLangChapterCollects,cLangPastCollects,accessPastCollects,accessChapterCollects;
	List cLangChapterMarkers,cLangPastMarkers,accessPastMarkers,accessChapterMarkers;
	private View.OnClickListener menuClickListener = new ExamCollectClickListener(this);
	private SharedPreferences collectPrefs;

	private void initDrawer(){
		drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		leftDrawer = (LinearLayout)findViewById(R.id.left_drawer);
		drawerListView = (ListView)findViewById(R.id.lv_drawer1);
		menuButton = (Button)findViewById(R.id.btn_menu);
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText("我的收藏");
		// Unlocked so the drawer can also be opened and closed by swiping.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//Set it to allow interaction.

		menuIcons = new int[] {
				R.drawable.home_menu_paper,R.drawable.home_menu_collect,R.drawable.home_menu_error,
				R.drawable.home_menu_setting,R.drawable.home_write_normal };
		// Sized from menuIcons so each of the five titles pairs with the icon at the same index.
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
		// Sizes are read once here, so onCreate must fill the lists before calling this. The
		// layout is [group][child], with chapter tests first and past papers second; for example,
		// 3 collected ids in 1–440 give childCounts[0][1] == 3.
		childCounts = new int[][] {
				{ cLangChapterCollects.size(),cLangPastCollects.size()},
				{ accessChapterCollects.size(),accessPastCollects.size()}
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
		cLangChapterCollects = new ArrayList();
		accessChapterCollects = new ArrayList();
		cLangChapterMarkers = new ArrayList();
		accessChapterMarkers = new ArrayList();

		cLangPastCollects =	new ArrayList();
		accessPastCollects = new ArrayList();
		cLangPastMarkers =	new ArrayList();
		accessPastMarkers = new ArrayList();
		// Looked up before initExpandable, which sets its adapter.
		expandableListView = (ExpandableListView)findViewById(R.id.list);
		// 初始化键值对容器
		collectPrefs = getSharedPreferences("collectData", Activity.MODE_PRIVATE);
		// getAll returns every key in the file, both the String and the Boolean entry of each
		// collected question.
		Map<String, ?> keyMap = collectPrefs.getAll();
		for (Map.Entry<String, ?> entry : keyMap.entrySet()) {
			Object obj = entry.getValue();
			if (obj instanceof String) {
				// parseInt throws NumberFormatException for any key that is not a plain integer,
				// so every key in collectData must be numeric. Ids outside the four ranges, such
				// as 0 or 3000, are skipped. Key "500" falls in 441–678 and goes to
				// accessPastCollects.
				int id = Integer.parseInt(entry.getKey());
				if (id >= 679 && id <= 1644) {
					// A new single-entry map, id to JSON, is made for each question, so list items
					// never share a map.
					cLangChapterItem = new HashMap<String,	String>();
					cLangChapterItem.put(entry.getKey(),	(String) entry.getValue());
					cLangChapterCollects.add(cLangChapterItem);
					cLangChapterItem = null;
				}else if (id >= 1 && id <= 440) {
					cLangPastItem = new HashMap<String,	String>();
					cLangPastItem.put(entry.getKey(),	(String)	entry.getValue());
					cLangPastCollects.add(cLangPastItem);
					cLangPastItem = null;
				}else if (id >= 441 && id <= 678) {
					accessPastItem = new HashMap<String,	String>();
					accessPastItem.put(entry.getKey(),	(String)	entry.getValue());
					accessPastCollects.add(accessPastItem);
					accessPastItem = null;
				}else if (id >= 1645 && id <= 2305) {
					accessChapterItem = new HashMap<String,	String>();
					accessChapterItem.put(entry.getKey(),	(String)	entry.getValue());
					accessChapterCollects.add(accessChapterItem);
					accessChapterItem = null;
				}

			} else if (obj instanceof Boolean) {
				// The flag key is "-" plus the id, so it parses as the negated id and these ranges
				// mirror the ones above; "-500" goes to accessPastMarkers.
				int id = Integer.parseInt(entry.getKey());
				if (id >= -1644 && id <= -679) {
					cLangChapterMarker = new HashMap<String,	Boolean>();
					cLangChapterMarker.put(entry.getKey(),	(Boolean)entry.getValue());
					cLangChapterMarkers.add(cLangChapterMarker);
					cLangChapterMarker = null;
				}else if (id >= -440 && id <= -1) {
					cLangPastMarker = new HashMap<String,	Boolean>();
					cLangPastMarker.put(entry.getKey(),	(Boolean)entry.getValue());
					cLangPastMarkers.add(cLangPastMarker);
					cLangPastMarker = null;
				}else if (id >= -678 && id <= -441) {
					accessPastMarker = new HashMap<String,	Boolean>();
					accessPastMarker.put(entry.getKey(),	(Boolean)entry.getValue());
					accessPastMarkers.add(accessPastMarker);
					accessPastMarker = null;
				}else if (id >= -2305 && id <= -1645) {
					accessChapterMarker = new HashMap<String,	Boolean>();
					accessChapterMarker.put(entry.getKey(),	(Boolean)entry.getValue());
					accessChapterMarkers.add(accessChapterMarker);
					accessChapterMarker = null;
				}
			}
		}
		// Runs after the loop so the counts include every entry.
		initExpandable();
		menuButton.setOnClickListener(menuClickListener);

	}

}
