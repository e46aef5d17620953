/*
 * Shows a font-size picker as a single-choice list with OK and Cancel buttons. The constructor
 * inflates the layout and then fills the list with the stored size preselected. OK dismisses the
 * dialog and then calls the confirm listener, which can read the chosen row through
 * getFontSizeIndex. Cancel only dismisses.
 */
package com.quavozo.questionbank.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.adapter.ChoiceListAdapter;
import com.quavozo.questionbank.api.SudaApplication;
import com.quavozo.questionbank.util.CommonUtils;

import java.util.List;

public class FontSizeDialog extends Dialog implements View.OnClickListener {

	//标题文本view
	protected TextView titleView;
	//列表
	protected ListView listView;
	//确定按钮
	protected Button okButton; 
	//取消按钮
	protected Button cancelButton;
    //列表适配器
	private ChoiceListAdapter adapter;
	//确定事件监听器
	protected DialogInterface.OnClickListener listener;
	//列表数据
	protected List items;
	//上下文对象
	protected Context context;
	
	/**
	 * 构造函数
	 * @param context 上下文对象
	 * @param items 对话框选项数据
	 */
	public FontSizeDialog(Context context, List items) {
		super(context);
		this.context = context;
		this.items = items;
		// initViews has to run first, because setupList uses the listView it finds.
		initViews(context);
		setupList();
	}

	protected void setupList() {
		adapter = new ChoiceListAdapter(context, items);
		int nowSize = SudaApplication.getInstance().readInt("textsize");
		// Stored sizes map to rows in reverse: 54 gives row 0 and 27 gives row 3, so for example
		// 36 preselects row 2. Any other value leaves the adapter's default selection.
		if (nowSize == 27)
		{
			adapter.setSelectedPosition(3);
		}
		else if (nowSize == 36)
		{
			adapter.setSelectedPosition(2);
		}
		else if (nowSize == 45)
		{
			adapter.setSelectedPosition(1);
		}
		else if (nowSize == 54)
		{
			adapter.setSelectedPosition(0);
		}
		listView.setAdapter(adapter);
		//为列表设置点击事件监听器
		listView.setOnItemClickListener(adapter);
		//调整列表控件大小适应内容
		CommonUtils.setListViewHeight(listView);
	}
	protected void initViews(Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.font_dialog);
		titleView = (TextView)findViewById(R.id.tvTitle);
		//获得并设置确定按钮
		okButton = (Button)findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
		//获得并设置取消按钮
		cancelButton = (Button)findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.listView);
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		// Makes the whole dialog window 80% opaque.
		lp.alpha = 0.8f;
		win.setAttributes(lp);
		// The colour's alpha byte is zero, so the window background is fully transparent and only
		// the layout's own drawing shows.
		win.setBackgroundDrawable(new ColorDrawable(0x0000ff00));
	}
	
	public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}
	
	public void setTitleText(String text) {
		this.titleView.setText(text);
	}

	/**
	 * 获取当前选中的位置
	 * @return 当前选定的位置
	 */
	public int getFontSizeIndex() {
		// The adapter is the list's item-click listener, so this index follows the user's clicks.
		// Callers map it back to a pixel size.
		return adapter.getSelectedPosition();
	}

	protected void onConfirm() {
		// The dialog is dismissed before the listener runs, and the listener receives 0 as its
		// which argument.
		dismiss();
		if (listener != null) {
			//点击确定按钮时调用监听器的onClick方法
			listener.onClick(this, 0);
		}
	}
	
	protected void onCancel() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Clicks from any view other than the two buttons are ignored.
		switch(v.getId()) {
			case R.id.btnOK:
				onConfirm();
				break;
			case R.id.btnCancel:
				onCancel();
				break;
		}
		
	}

}
