package database;

/** Stand-in name for androidx.room.util.CursorUtil: hands on to it. */
public final class CursorColumnHelper {
    private CursorColumnHelper() {}
    public static int getColumnIndex(android.database.Cursor c, String name) { return androidx.room.util.CursorUtil.getColumnIndex(c, name); }
}
