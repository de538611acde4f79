/*
 * Stores per-app usage sessions as rows in a single SQLite table and reads them back as cursors.
 * UsageDbHelper creates the table on first use and recreates it on a version change. The field
 * database is set only by open(), so open() must be called before any insert, update or query, or
 * those calls throw a NullPointerException. A session row is written with status "0", and
 * updateEndTime later closes it by filling in the end time and setting status to "1".
 */
package app.usage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsageDao {
	static final String DataBaseName = "AppSecurity_DB";
	static final int DataBaseVersion = 2;
	static final String TableName = "mobile_Detail";
	static final String _id = "_id";
	static final String pkg = "pkg";
	static final String status = "status";
	static final String date = "date";
	static final String start_time = "start_time";
	static final String end_time = "end_time";
	static final String duration = "duration";
	static final String time = "time";
	static final String appName = "app_name";

	final Context context;
	SQLiteDatabase database;
	UsageDbHelper helper;

	public UsageDao(Context c) {
		this.context = c;

		helper = new UsageDbHelper(context);

	}

	private static class UsageDbHelper extends SQLiteOpenHelper {

		UsageDbHelper(Context context) {
			super(context, DataBaseName, null, DataBaseVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase database) {

			String query = "";

			try {

				// Every column except _id is text not null, so a row with any null value is
				// rejected.
				query = "create table " + TableName
						+ "(_id integer primary key autoincrement, "
						+ pkg + " text not null," + status + " text not null,"
						+ date + " text not null," + start_time
						+ " text not null," + end_time + " text not null,"
						+ duration + " text not null, " + time
						+ " text not null, " + appName
						+ " text not null);";

				database.execSQL(query);
			} catch (SQLException sql_Exception) {
				sql_Exception.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// A version change drops the table, so every stored row is lost rather than migrated.
			db.execSQL("DROP TABLE IF EXISTS " + TableName);
			onCreate(db);
		}
	}

	public long insertUsage(String _pkg, String _status, String _date, String _stratTime, String _endTime, String _duration, String _time, String appname) {

		ContentValues content = new ContentValues();
		content.put(pkg, _pkg);
		content.put(status, _status);
		content.put(date, _date);
		content.put(start_time, _stratTime);
		content.put(end_time, _endTime);
		content.put(duration, _duration);
		content.put(time, _time);
		content.put(appName, appname);
		// Returns the new row id, or -1 if the insert fails, for example when any argument is
		// null.
		return database.insert(TableName, null, content);
	}
	
	
	public Cursor queryByPackage(String packageName)
	{
		// Newest rows come first, since _id is autoincrement.
		String selectTable = "SELECT * FROM " + TableName+" where "+pkg+" = ?  order by "+_id+" desc";
		return database.rawQuery(selectTable, new String[] { String.valueOf(packageName) });
	}
	
	public Cursor queryByDateAndPackage(String usageDate,String packageName)
	{
		// Dates match as exact strings, so callers must pass the same format that insertUsage
		// stored.
		String selectTable = "SELECT * FROM " + TableName +" where "+date+" = ? and "+pkg+" = ?";
		return database.rawQuery(selectTable, new String[] { String.valueOf(usageDate), String.valueOf(packageName) });
	}

	 // open the database
	 public UsageDao open() {
	 database = helper.getWritableDatabase();
	 return this;
	 }

	 public long updateEndTime(String _endTime,String _pkg) {
	 ContentValues cv = new ContentValues();
	 cv.put(end_time, _endTime);
	 cv.put(status, "1");
	 // Returns the number of rows changed; every open row for the package is closed, not only the
	 // latest.
	 return database.update(TableName, cv, pkg + "=? and status ='0'", new String[] { String.valueOf(_pkg) });
	 }

	 // close the database
	 public void close() {
	 helper.close();
	 }

	 
	 // Returns one row per application that was recorded at least once
	 public Cursor queryGroupedByPackage()
	 {
		 // In SQLite, columns other than pkg come from an arbitrary row of each group, not
		 // necessarily the newest.
		 String selectTable = "SELECT * FROM " + TableName +" GROUP BY "+pkg+" order by "+_id+" desc"; 
	 		return database.rawQuery(selectTable, null);
	 }
	 
}
