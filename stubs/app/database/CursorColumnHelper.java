package app.database;

/** Stand-in name for androidx.room.util.CursorUtil: hands on to it (b = getColumnIndexOrThrow). */
public final class CursorColumnHelper {
    private CursorColumnHelper() {}
    public static int b(android.database.Cursor c, String name) { return androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name); }
}
