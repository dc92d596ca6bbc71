package u1;

/** Stand-in name for androidx.room.util.DBUtil: hands on to it (a = dropFtsSyncTriggers, b = query). */
public final class c_2 {
    private c_2() {}
    public static void a(androidx.sqlite.db.SupportSQLiteDatabase db) { androidx.room.util.DBUtil.dropFtsSyncTriggers(db); }
    public static android.database.Cursor b(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy, android.os.CancellationSignal signal) { return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal); }
}
