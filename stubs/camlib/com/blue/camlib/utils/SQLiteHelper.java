/*
 * Stand-in for the com.blue.camlib library (not served by any registry): the
 * SQLiteOpenHelper base of Utils.DBHelper, with table-creation text and generic
 * insert / query / update / delete calls. Rows come back as lists of column texts in
 * column order (SQL NULL as ""); values are passed as SQL arguments.
 */
package com.blue.camlib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteHelper extends SQLiteOpenHelper {

	public SQLiteHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// the tables are created by the subclass
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// the tables are upgraded by the subclass
	}

	/**
	 * "CREATE TABLE IF NOT EXISTS table (idCol INTEGER PRIMARY KEY AUTOINCREMENT, col1 TEXT, ...)":
	 * the id column comes first, so it is index 0 of every "select *" row.
	 */
	public String CreateTableStringByID(String table, String idColumn, String[] columns) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
		sql.append(table).append(" (").append(idColumn).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (String column : columns) {
			sql.append(", ").append(column).append(" TEXT");
		}
		return sql.append(")").toString();
	}

	// ---------------------------------------------------------------- writes

	/** Inserts one row; returns its row id, or 0 when the insert failed. */
	public long insertintoTable(String table, String[] columns, String[] values) {
		return insertintoTable(getWritableDatabase(), table, columns, values);
	}

	/** Inserts one row through the given (caller-managed) database; row id, or 0 on failure. */
	public long insertintoTable(SQLiteDatabase db, String table, String[] columns, String[] values) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			cv.put(columns[i], values[i]);
		}
		long rowId = db.insert(table, null, cv);
		return rowId == -1 ? 0 : rowId;
	}

	/** Sets columns = values on the rows matching the SQL condition where. Returns the rows changed. */
	public int updateByQuery(String table, String[] columns, String[] values, String where) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			cv.put(columns[i], values[i]);
		}
		return getWritableDatabase().update(table, cv, where, null);
	}

	/** Deletes the rows where every column equals its value; true when a row was deleted. */
	public boolean deleteRowData(Context context, String table, String[] columns, String[] values) {
		return getWritableDatabase().delete(table, andCondition(columns), values) > 0;
	}

	public void deleteAll(String table) {
		deleteAll(getWritableDatabase(), table);
	}

	public void deleteAll(SQLiteDatabase db, String table) {
		db.delete(table, null, null);
	}

	// ---------------------------------------------------------------- queries

	public List<List<String>> getDataByQuery(String sql) {
		return rows(getReadableDatabase().rawQuery(sql, null));
	}

	/** Every column (the id column first) of every row. */
	public List<List<String>> getTableData(String table) {
		return getDataByQuery("SELECT * FROM " + table);
	}

	/** The comma-separated columns, in that order, of every row. */
	public List<List<String>> getTableColData(String table, String columns) {
		return getDataByQuery("SELECT " + columns + " FROM " + table);
	}

	/** Every column of the rows where every condColumn equals its value. */
	public List<List<String>> getTableDataByANDCond(String table, String[] condColumns,
			String[] condValues) {
		return rows(getReadableDatabase().rawQuery(
				"SELECT * FROM " + table + " WHERE " + andCondition(condColumns), condValues));
	}

	/** The comma-separated columns of the rows where every condColumn equals its value. */
	public List<List<String>> getTableColDataByANDCond(String table, String columns,
			String[] condColumns, String[] condValues) {
		return rows(getReadableDatabase().rawQuery(
				"SELECT " + columns + " FROM " + table + " WHERE " + andCondition(condColumns),
				condValues));
	}

	/**
	 * True when a row has every column equal to its value and every except column different
	 * from its except value (e.g. the same name on another id).
	 */
	public boolean checkExceptExistRecordByValue(String table, String[] exceptColumns,
			String[] exceptValues, String[] columns, String[] values) {
		StringBuilder where = new StringBuilder();
		String[] args = new String[exceptColumns.length + columns.length];
		for (int i = 0; i < exceptColumns.length; i++) {
			where.append(exceptColumns[i]).append("<>? AND ");
			args[i] = exceptValues[i];
		}
		for (int i = 0; i < columns.length; i++) {
			where.append(columns[i]).append("=? AND ");
			args[exceptColumns.length + i] = values[i];
		}
		where.setLength(where.length() - 5);
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT * FROM " + table + " WHERE " + where, args);
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		return exists;
	}

	// ---------------------------------------------------------------- internals

	/** "c1=? AND c2=? ..." */
	private static String andCondition(String[] columns) {
		StringBuilder where = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			if (i > 0) {
				where.append(" AND ");
			}
			where.append(columns[i]).append("=?");
		}
		return where.toString();
	}

	/** Reads and closes the cursor: one list of column texts per row. */
	private static List<List<String>> rows(Cursor cursor) {
		List<List<String>> rows = new ArrayList<List<String>>();
		try {
			while (cursor.moveToNext()) {
				List<String> row = new ArrayList<String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					String value = cursor.getString(i);
					row.add(value == null ? "" : value);
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return rows;
	}
}
