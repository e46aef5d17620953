/*
 * Builds the settings screen: a navigation drawer with five menu entries, and a font size row that
 * opens a dialog. menuTitles and menuIcons are parallel arrays, so entry i pairs title i with icon
 * i. The menu button and the font row share one SettingClickListener, drawer item taps go to
 * SettingItemClickListener, and the dialog's confirm goes to FontSizeDialogListener. onCreate must
 * run initFontDialog before the font row can be tapped, since the dialog is created there.
 */
package com.quavozo.questionbank.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.DrawerOrderAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.view.FontSizeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置
 * 
 */
public class SettingActivity extends Activity {
	/**
	 * Package-private so the listener classes in this package can open and close the drawer.
	 */
	DrawerLayout drawerLayout;
	LinearLayout leftDrawer;
	private RelativeLayout fontLayout;
	private ListView drawerList;
	private DrawerOrderAdapter drawerAdapter;
	private String[] menuTitles;
	private int[] menuIcons;
	private TextView titleView;
	private Button menuButton;
	/**
	 * Package-private so the dialog listener can show the newly chosen size.
	 */
	TextView fontTextView;
	private String fontSize;
	private List fontSizes;
	FontSizeDialog fontSizeDialog;

	private View.OnClickListener clickListener = new SettingClickListener(this);

	private void initDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
		drawerList = (ListView) findViewById(R.id.lv_drawer1);
		menuButton = (Button) findViewById(R.id.btn_menu);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("设置");

		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		menuIcons = new int[] { R.drawable.home_menu_paper,
				R.drawable.home_menu_collect, R.drawable.home_menu_error,
				R.drawable.home_menu_setting, R.drawable.home_write_normal };
		// Sized from menuIcons, so both arrays hold five entries and must stay the same length.
		menuTitles = new String[menuIcons.length];
		menuTitles[0] = "真题库";
		menuTitles[1] = "我的收藏";
		menuTitles[2] = "错题中心";
		menuTitles[3] = "设置";
		menuTitles[4] = "关于我们";
		menuButton.setOnClickListener(clickListener);
		drawerAdapter = new DrawerOrderAdapter(menuTitles, menuIcons, 4);
		drawerList.setAdapter(drawerAdapter);
		drawerList.setOnItemClickListener(new SettingItemClickListener(this));
	}

	public void initFontDialog() {
		// Four sizes ordered from largest to smallest; the dialog receives them in this order.
		fontSizes = new ArrayList();
		fontSizes.add("特大号字");
		fontSizes.add("大号字");
		fontSizes.add("中号字");
		fontSizes.add("小号字");
		fontSizeDialog = new FontSizeDialog(this, fontSizes);
		fontSizeDialog.setTitleText("正文字体");
		fontSizeDialog
				.setOnConfirmListener(new FontSizeDialogListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_setting);
		initDrawer();
		initFontDialog();
		fontLayout = (RelativeLayout) findViewById(R.id.rl_font);
		fontTextView = (TextView) findViewById(R.id.tv_font);
		fontLayout.setOnClickListener(clickListener);
		fontSize = SudaApplication.getInstance().readString("text");
		// An empty saved "text" value shows the default medium label; otherwise the stored label
		// is shown as is.
		if (fontSize.equals("")) {
			fontTextView.setText("中号");
		} else {
			fontTextView.setText(fontSize);
		}
	}

}
