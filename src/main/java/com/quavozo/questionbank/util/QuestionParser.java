/*
 * Parses a JSON object whose "data" array holds question objects, appending one Question per
 * element to the caller's list and returning that same list.
 */
package com.quavozo.questionbank.util;

import android.text.TextUtils;

import com.quavozo.questionbank.bean.Question;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionParser {
	public static ArrayList parseQuestions(String json, ArrayList quesList){
		// Null or empty input returns null and leaves quesList untouched.
		if(TextUtils.isEmpty(json)){
			return null;
		}
		try {
			JSONObject jsObj = new JSONObject(json);
			JSONArray array = jsObj.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				Question question = new Question();
				question.setId(object.getString("id"));
				question.setQuestion(object.getString("question"));
				question.setOptionA(object.getString("optiona"));		
				question.setOptionB(object.getString("optionb"));
				question.setOptionC(object.getString("optionc"));
				question.setOptionD(object.getString("optiond"));				
				question.setAnswer(object.getString("answer"));
				question.setTypeId(object.getString("typeId"));
				quesList.add(question);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any missing key or malformed element returns null, but questions parsed before the
			// failure stay in quesList.
			return null;
		}
		return quesList;
	}

}
