/*
 * Application subclass that exposes itself through a static accessor, wraps a private preferences
 * file for string and int settings, and records the screen size once at startup.
 */
package com.quavozo.questionbank.api;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class SudaApplication extends Application {
	
	/**
	 * Set in onCreate; getInstance returns null before the application object is created.
	 */
	private static SudaApplication instance;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private SharedPreferences preferences;
	
	public static SudaApplication getInstance(){
		return instance;
	}
	
	public String readString(String key){
		return preferences.getString(key, "");
	}
	
	public void writeInt(String key, int value){
		preferences.edit().putInt(key, value).commit();
	}
	
	public void writeString(String key, String value){
		preferences.edit().putString(key, value).commit();
	}
	
	public int readInt(String key){
		// -1 signals an unset key, and onCreate relies on it to seed the default text size.
		return preferences.getInt(key, -1);
	}
	@Override
	public void onCreate() {
		super.onCreate();	
		instance=this;
		preferences = getSharedPreferences("APP_SETTING", MODE_PRIVATE);
		// 未设置字体时默认中号字（36）
		if (readInt("textsize") == -1) {
			writeInt("textsize", 36);
		}

	   DisplayMetrics dm = getResources().getDisplayMetrics();

	   screenWidth = dm.widthPixels;//宽度

	   screenHeight  = dm.heightPixels;//高度
	}
}
