// Stand-in for the B4A runtime's SQL library: a SQLite database file opened through Android's SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String file, boolean createIfNeeded) {
		if (db != null) db.close();
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }
	public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }
	public void ExecNonQuery(String statement) { db.execSQL(statement); }
	public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }
	public void BeginTransaction() { db.beginTransaction(); }
	public void TransactionSuccessful() { db.setTransactionSuccessful(); }
	public void EndTransaction() { db.endTransaction(); }

	public void Close() {
		db.close();
		db = null;
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int row) { getObject().moveToPosition(row); }
		public String GetString2(int column) { return getObject().getString(column); }
		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
		public int getColumnCount() { return getObject().getColumnCount(); }
		public String GetColumnName(int column) { return getObject().getColumnName(column); }
		public void Close() { getObject().close(); }
	}
}
