/*
 * Plain data holder for one question with up to four options, a type code and the answer; being
 * Serializable it can travel in Intent extras, and Gson turns it to and from the JSON kept in the
 * collection preferences.
 */
package com.quavozo.questionbank.bean;

import java.io.Serializable;

public class Question implements Serializable{

	private String id;			//题目id
	private String question;	//题目内容
	private String optionA;		//第一个选项
	private String optionB;		//第二个选项
	private String optionC;		//第三个选项
	private String optionD;		//第四个选项
	/**
	 * CollectDetailActivity groups questions by the codes "1" to "6" held here and sorts them by
	 * this string.
	 */
	private String typeId;		//题目类型
	private String answer;		//正确答案
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getOptionA() {
		return optionA;
	}
	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}
	public String getOptionB() {
		return optionB;
	}
	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}
	public String getOptionC() {
		return optionC;
	}
	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}
	public String getOptionD() {
		return optionD;
	}
	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
}
