/*
 * Static helpers that look up a drawable id by field name through reflection, map option positions
 * to letters A to D, copy an asset file out once, and size a ListView to show all its rows without
 * scrolling.
 */
package com.quavozo.questionbank.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quavozo.questionbank.DrawableIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

public class CommonUtils {
	
	// 根据图片名称获取图片ID
	public static int getResourceId(String resourceName){
		int resourceId = 0;
		// Scans every declared field of DrawableIds and returns the int value of the one named
		// resourceName, or 0 when none matches or reading it fails.
		Field[] fields = DrawableIds.class.getDeclaredFields();
		for (Field field : fields) {
			if(resourceName.equals(field.getName())){
				try {
					// For a static field the receiver argument is ignored, so passing the Class
					// object works.
					resourceId = field.getInt(DrawableIds.class);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}	
		return resourceId;
	}
	
	public static String optionLetter(int index){
		String optionLetter = "";
		// Indexes 0 to 3 give A to D; any other value returns the empty string.
		switch (index) {
		case 0:
			optionLetter = "A";
			break;
		case 1:
			optionLetter = "B";
			break;
		case 2:
			optionLetter = "C";
			break;
		case 3:
			optionLetter = "D";
			break;			
		}
		return optionLetter;
	}
	

	// 将选项转换成字母表示
	public static String correctOptionLetters(HashMap answer){
		StringBuffer correctOption = new StringBuffer();
		if(answer == null){
			return "";
		}
		// Only options whose value equals 100 count; for example {0=100, 2=100, 3=50} gives "AC".
		if(answer.get(0)!=null && (Integer)answer.get(0)==100){
			correctOption.append("A");
		}
		if(answer.get(1)!=null && (Integer)answer.get(1)==100){
			correctOption.append("B");
		}
		if(answer.get(2)!=null && (Integer)answer.get(2)==100){
			correctOption.append("C");
		}
		if(answer.get(3)!=null && (Integer)answer.get(3)==100){
			correctOption.append("D");
		}
		return correctOption.toString();
	}
	
	public static void copyAssetFile(Context context, String strOutFileName, String strInFileName){
		try {
			// Paths are joined with no separator, so strOutFileName must end with one; an existing
			// target file ends the call without copying.
			File f = new File(strOutFileName+strInFileName);
			if(f.exists()){
				// 目标文件已存在，不再复制
				return;
			}else{
				File direct = new File(strOutFileName);
				if(!direct.exists()){
					// mkdir creates only the last directory level; if it cannot, opening the
					// output stream below fails and is caught.
					direct.mkdir();
				}
			}
		} catch (Exception e) {
			return;
		}
		
		// Both streams are closed however the copy ends.
		try (InputStream myInput = context.getAssets().open(strInFileName);
				OutputStream myOutput = new FileOutputStream(strOutFileName + strInFileName)) {
			byte[] buffer = new byte[1024];
			int length = myInput.read(buffer);
			// read returns -1 at end of stream, which ends the loop; up to 1 KB is copied per
			// pass.
			while (length > 0) {
				myOutput.write(buffer, 0, length);
				length = myInput.read(buffer);
			}
			myOutput.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written copy is removed, so the callers' existence check reports the failure
			// and the next start copies again.
			new File(strOutFileName + strInFileName).delete();
		}
		
	}
	/**
	 * @param listView
	 * @description 重新布局listView
	 */
	public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter  
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null) {  
            return;  
        }  

        int totalHeight = 0;  
        // Each row is inflated and measured with an unspecified size, so it reports its natural
        // height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目  
            View listItem = listAdapter.getView(i, null, listView);  
            listItem.measure(0, 0); // 计算子项View 的宽高  
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
        }  

        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // Example: four rows of 50 px with a 2 px divider give 200 + 10 + 3 × 2 = 216 px.
        params.height = totalHeight + 10
                        + (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
                // listView.getDividerHeight()获取子项间分隔符占用的高度  
                // params.height最后得到整个ListView完整显示需要的高度  
        listView.setLayoutParams(params);  

	}

}
