/*
 * Runs UsageDao against a real SQLite database inside Robolectric, opening a fresh dao before each
 * test and closing it afterwards, so every test starts again from row id 1. record() inserts a row
 * with fixed times for a package. column() drains a cursor into a space-separated string of one
 * column, so each test can compare query results, including their order, as a single string.
 */
package app.usage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageDaoTest {
	Context context;
	UsageDao dao;

	@Before
	public void open() {
		context = RuntimeEnvironment.getApplication();
		dao = new UsageDao(context).open();
	}

	@After
	public void close() {
		dao.close();
	}

	long record(String pkg, String status, String date) {
		return dao.insertUsage(pkg, status, date, "10:00", "", "0", "t", pkg + " app");
	}

	// Each row's value of a column, in the cursor's order; the cursor is closed.
	static String column(Cursor cursor, String name) {
		StringBuilder values = new StringBuilder();
		while (cursor.moveToNext()) {
			values.append(cursor.getString(cursor.getColumnIndexOrThrow(name))).append(' ');
		}
		cursor.close();
		return values.toString().trim();
	}

	@Test
	public void insertGivesRowIdsAndRefusesNull() {
		assertEquals(1, record("a", "0", "d1"));
		assertEquals(2, record("b", "0", "d1"));
		// A null date is refused with -1 and adds no row, since the later query finds only one a.
		assertEquals(-1, record("a", "0", null));
		assertEquals("a", column(dao.queryByPackage("a"), "pkg"));
	}

	@Test
	public void updateEndTimeClosesOnlyOpenRowsOfThePackage() {
		record("a", "0", "d1");
		dao.insertUsage("a", "1", "d1", "09:00", "09:30", "30", "t", "a app");
		record("a", "0", "d1");
		record("b", "0", "d1");
		// Only the two status-0 rows of a are counted: row 2 already has status 1, and row 4
		// belongs to b.
		assertEquals(2, dao.updateEndTime("11:00", "a"));
		// Read newest first, the rows come as 3, 2 and 1, and row 2 keeps its own 09:30.
		assertEquals("11:00 09:30 11:00", column(dao.queryByPackage("a"), "end_time"));
		assertEquals("1 1 1", column(dao.queryByPackage("a"), "status"));
		assertEquals("0", column(dao.queryByPackage("b"), "status"));
		assertEquals("", column(dao.queryByPackage("b"), "end_time"));
	}

	@Test
	public void queryByPackageIsNewestFirst() {
		record("a", "0", "d1");
		record("b", "0", "d1");
		record("a", "0", "d2");
		assertEquals("3 1", column(dao.queryByPackage("a"), "_id"));
	}

	@Test
	public void queryByDateAndPackageMatchesBoth() {
		record("a", "0", "d1");
		record("a", "0", "d2");
		record("b", "0", "d1");
		assertEquals("1", column(dao.queryByDateAndPackage("d1", "a"), "_id"));
	}

	@Test
	public void queryGroupedByPackageGivesOneRowAnApp() {
		record("a", "0", "d1");
		record("b", "0", "d1");
		record("a", "0", "d2");
		String apps = column(dao.queryGroupedByPackage(), "pkg");
		// The grouping order is not asserted, so either order passes.
		assertTrue(apps, apps.equals("a b") || apps.equals("b a"));
	}

	@Test
	public void reopenKeepsRowsAndAnOlderVersionIsMadeAnew() {
		record("a", "0", "d1");
		dao.close();
		dao.open();
		assertEquals("1", column(dao.queryByPackage("a"), "_id"));

		dao.close();
		// The dao is closed first so the file can be rewritten directly; a one-column table
		// stamped with version 1 stands for an older schema.
		SQLiteDatabase old = context.openOrCreateDatabase(UsageDao.DataBaseName, 0, null);
		old.execSQL("drop table " + UsageDao.TableName);
		old.execSQL("create table " + UsageDao.TableName + "(pkg text)");
		old.execSQL("insert into " + UsageDao.TableName + " values ('a')");
		old.setVersion(1);
		old.close();
		dao.open();
		// No rows and a fresh id of 1 show that open() discarded the old table and built a new
		// one; the dao is left open for the @After close.
		assertEquals("", column(dao.queryByPackage("a"), "_id"));
		assertEquals(1, record("a", "0", "d1"));
	}
}
