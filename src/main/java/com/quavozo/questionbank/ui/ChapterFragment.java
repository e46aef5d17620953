/*
 * Shows a two-level list of chapters and sections for one of two subjects and turns a section tap
 * into a parsed question list read from a SQLite file. Either populateChapters or
 * populateDbChapters fills the title arrays, builds a ChapterListAdapter and installs the matching
 * listener. That listener then calls loadQuestions with the subject number and 1-based positions.
 * loadQuestions runs queryExamText and hands the stored text to QuestionParser. The listeners read
 * questionList and chapterAdapter directly, so both stay package-visible; chapterListView must be
 * set in onCreateView before either populate method runs.
 */
package com.quavozo.questionbank.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.quavozo.questionbank.R;
import com.quavozo.questionbank.api.DatabaseOpener;

import java.util.ArrayList;

public class ChapterFragment extends Fragment {

	private ExpandableListView chapterListView;
	private String[] chapterTitles;
	private String[][] sectionTitles;

	private SQLiteDatabase examDatabase;
	com.quavozo.questionbank.adapter.ChapterListAdapter chapterAdapter;

	/**
	 * Overwritten on every section tap and sent to ExamActivity as a Serializable extra, so its
	 * elements must be serializable when the Intent is delivered.
	 */
	ArrayList questionList = new ArrayList();
	
	
	/**
	 * subject is sent as _id; chapter and section are the 1-based chapter and section numbers.
	 */
	ArrayList loadQuestions(int subject, int chapter, int section)  {
		String examString = queryExamText(subject, chapter, section);
		// The parser gets a fresh empty list each time, so one tap's questions never carry over
		// into the next tap's result.
		return com.quavozo.questionbank.util.QuestionParser.parseQuestions(examString, new ArrayList());
	}

	// 生成章节数据
	public void populateChapters() {
		// 生成章列表
		chapterTitles = new String[]{
				"第1章 程序设计基本概念",
				"第2章 C程序设计的初步知识",
				"第3章 顺序结构",
				"第4章 选择结构",
				"第5章 循环结构",
				"第6章 字符型数据",
				"第7章 函数",
				"第8章 地址和指针",
				"第9章 数组",
				"第10章 字符串",
				"第11章 对函数的进一步讨论",
				"第12章 用户标识符的作用域和存储类",
				"第13章 编译预处理和动态存储分配",
				"第14章 结构体、共用体",
				"第15章 位运算",
				"第16章 文件"
				};
		// 生成节列表
		sectionTitles = new String[][] {
				{"1.1 程序和程序设计","1.2 算法" ,"1.3 结构化程序设计和模块化结构"},
				{"2.1 简单C语言程序的构成和格式","2.2 标识符、常量和变量","2.3 整型数据","2.4 实型数据","2.5 算术表达式","2.6 赋值表达式","2.7 自加自减运算符"},
				{"3.1 赋值语句","3.2 数据输出","3.3 数据输入","3.4 复合语句和空语句","3.5 程序举例"},
				{"4.1 关系运算和逻辑运算","4.2 if语句构成的选择结构","4.3 条件表达式构成的选择结构","4.4 switch语句和break语句构成的选择结构"},
				{"5.1 while语句构成的循环结构","5.2 do-while语句构成的循环结构","5.3 for语句构成的循环结构","5.4 循环结构的嵌套","5.5 break和continue语句在循环体的作用"},
				{"6.1 字符型常量","6.2 字符变量","6.3 字符的输入和输出"},
				{"7.1 库函数","7.2  函数的定义和返回值",
						"7.3 函数的调用","7.4 函数的说明","7.5 调用函数和被调用函数之间的数据传递"},
				{"8.1 变量的地址和指针","8.2 指针变量的定义和指针变量的基类型","8.3 给指针变量赋值",
						"8.4 对指针变量的操作","8.5 函数之间地址值的传递"},
				{"9.1 一维数组的定义和元素的引用","9.2 一维数组和指针",
						"9.3 函数之间对一维数组和元素的引用","9.4 二维数组的定义和元素的引用",
						"9.5 二维数组和指针"},
				{"10.1 一维数组重复字符串","10.2 指针指向字符串","10.3 字符的输入和输出",
						"10.4 字符串数组","10.5 字符串处理函数"},
				{"11.1 传给main函数的参数","11.2 通过实参传递函数名或指向函数的指针变量","11.3 函数的递归调用"},
				{"12.1 局部变量、全局变量和存储分类","12.2 变量作用域和函数的存储分类"},
				{"13.1 编译预处理","13.2 动态存储分配"},
				{"14.1 typedef、结构体类型","14.2 共用体"},
				{"15.1 位运算","15.2 位运算的运算功能"},
				{"16.1 C语言文件的概念","16.2 文件相关操作"},
		};

		// A new adapter is built on every call, so switching subjects replaces all chapter and
		// section data instead of merging it.
		chapterAdapter = new com.quavozo.questionbank.adapter.ChapterListAdapter();
		chapterAdapter.setData(chapterTitles, sectionTitles);

		// The listener set below sends subject 0, which the query uses as the _id of the C
		// language rows.
		chapterListView.setAdapter(chapterAdapter);

		// 节点击事件
		chapterListView
				.setOnChildClickListener(new CLanguageChapterClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout_ attributes on the root of chapter_fragment are not
		// resolved against the container.
		View v = inflater.inflate(R.layout.chapter_fragment, null);
		chapterListView = (ExpandableListView) v.findViewById(R.id.list);
		// The C language subject is shown by default; populateDbChapters can be called later to
		// swap in the Access chapters.
		populateChapters();
		return v;
	}

	
	  /**
	   * Looks up examstr for the row matching _id, parent_id and child_id, with type fixed to "0".
	   * It returns an empty string when the database is not open or no row matches. The database
	   * is opened and closed on every call, so afterwards examDatabase only holds a closed handle.
	   */
	  public String queryExamText(int id,int parent,int child){
	        String examStr="";
	        examDatabase = DatabaseOpener.openDatabase("/sdcard/exambank.db");
	        if(examDatabase.isOpen()){
	           
	            Cursor cursor = examDatabase.rawQuery("select examstr from exam_bank where _id=? and type=? and parent_id=? and child_id=?",
	                    new String[]{id+"","0",parent+"",child+""});
	            // Because of the break, the body runs at most once: it reads the first row if one
	            // exists and otherwise leaves examStr empty.
	            while (cursor.moveToFirst()){
	                examStr=cursor.getString(0);
	                break;
	            }
	            if(cursor !=null){
	                cursor.close();
	            }
	        }
	        if(examDatabase!=null){
	            examDatabase.close();
	        }
	        return examStr;
	    }
	
	// 生成Access数据库章节数据
	public void populateDbChapters() {
		// 生成章列表
		chapterTitles = new String[]{
				"第1章 数据库基础知识",
				"第2章 数据库和表",
				"第3章 查询",
				"第4章 窗体",
				"第5章 报表",
				"第6章 数据访问页",
				"第7章 宏",
				"第8章 模块与VBA编程"
				};
		// 生成节列表
		sectionTitles = new String[][] {
				{"1.1 数据库基础知识","1.2 关系数据库" ,"1.3 数据库设计基础","1.4 Access简介"},
				{"2.1 创建数据库","2.2 建立表" ,"2.3 维护表","2.4 使用表"},
				{"3.1 查询应用(一)","3.2查询应用(二)"},
				{"4.1 窗体应用(一)","4.2 窗体应用(二)"},
				{"5.1 报表应用(一)","5.2 报表应用(二)"},
				{"6.1 数据访问页应用(一)","6.2 数据访问页应用(二)"},
				{"7.1 宏应用(一)","7.2 宏应用(二)"},
				{"8.1 模块的基本概念","8.2 VBA程序设计基础一","8.3 VBA程序设计基础二"}
		};

		// Built the same way as in populateChapters; the Access listener sends subject 1 as the
		// _id instead of 0.
		chapterAdapter = new com.quavozo.questionbank.adapter.ChapterListAdapter();
		chapterAdapter.setData(chapterTitles, sectionTitles);

		chapterListView.setAdapter(chapterAdapter);
		
		// 节点击事件
		chapterListView
				.setOnChildClickListener(new AccessChapterClickListener(this));
	}
}
