package com.calvilio.physicsformulas;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The formula database. It is made on the first start from the SQL script in the assets, one
 * statement a line, and read by the formula list and Equation Info.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "physicsformulas.db";
	private static final String DATA_SCRIPT = "formulas.sql";
	private static final int DB_VERSION = 1;

	private final Context context;
	private SQLiteDatabase database;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * Makes the database on the first call, through onCreate; later calls leave it as it is.
	 */
	public void createDatabase() throws IOException {
		try {
			getWritableDatabase();
		} catch (SQLException e) {
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw e;
		}
	}

	public void openDatabase() {
		database = getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(DATA_SCRIPT), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (!line.trim().isEmpty()) {
						db.execSQL(line);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new SQLException("unable to read " + DATA_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The formulas of one topic, in their sort order.
	 */
	public Cursor getSelected(int sub_sub_id) {
		return database.rawQuery("SELECT _id, pid, lst_subject, SKU, sort FROM formula WHERE pid = ? ORDER BY sort",
				new String[] { String.valueOf(sub_sub_id) });
	}

	/**
	 * The Equation Info of one formula.
	 */
	public Cursor getRow(int formula_id) {
		return database.rawQuery("SELECT ei_img, ei_vars, ei_conts FROM formula WHERE _id = ?",
				new String[] { String.valueOf(formula_id) });
	}
}
