/*
 * Opens the SQLite database file at the given path in read-only mode, with no cursor factory.
 */
package com.quavozo.questionbank.api;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseOpener {

	public static SQLiteDatabase openDatabase(String path){
		return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
	}
	
}
