/*
 * Shows the about screen: the app version read from the package manager, a title, and a left
 * drawer menu with five entries. Drawer item clicks and the menu button are handled by listener
 * classes that receive this activity. The version label must be set after the layout is inflated,
 * and the menu button's listener can only be attached once initViews has looked the button up.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.DrawerOrderAdapter;

public class AboutUsActivity extends Activity {
	DrawerLayout drawerLayout;
	LinearLayout leftDrawer;
	private TextView titleView;
	private TextView versionView;
	private Button menuButton;
	private DrawerOrderAdapter menuAdapter;
	private String[] menuTitles;
	private int[] menuIcons;
	private ListView drawerList;
	private View.OnClickListener menuClickListener = new AboutUsClickListener(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
		drawerList = (ListView) findViewById(R.id.lv_drawer1);
		menuButton = (Button) findViewById(R.id.btn_menu);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("关于我们");
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		menuIcons = new int[] { R.drawable.home_menu_paper, R.drawable.home_menu_collect, R.drawable.home_menu_error,
				R.drawable.home_menu_setting, R.drawable.home_write_normal };
		// Titles are sized from the icon array so the two stay parallel; index 4, this screen's
		// own entry, is the last one.
		menuTitles = new String[menuIcons.length];
		menuTitles[0] = "真题库";
		menuTitles[1] = "我的收藏";
		menuTitles[2] = "错题中心";
		menuTitles[3] = "设置";
		menuTitles[4] = "关于我们";
		menuAdapter = new DrawerOrderAdapter(menuTitles, menuIcons, 5);
		drawerList.setAdapter(menuAdapter);
		drawerList.setOnItemClickListener(new AboutUsItemClickListener(this));
	}

	private String getVersionName() {
		// 获取packagemanager的实例
		String version = "Version";
		try {
			PackageManager packageManager = getPackageManager();
			// getPackageName()是当前应用的包名
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			// Appends with no separator, so the result reads "Version" directly followed by the
			// version name.
			version += packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the bare "Version" label is returned.
			e.printStackTrace();
		}
		return version;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		versionView = (TextView) findViewById(R.id.tv_version);
		versionView.setText(getVersionName());
		
		initViews();
		menuButton.setOnClickListener(menuClickListener);
	}
}
