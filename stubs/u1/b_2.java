package u1;

/** Stand-in name for androidx.room.util.CursorUtil: hands on to it (a = getColumnIndex, b = getColumnIndexOrThrow). */
public final class b_2 {
    private b_2() {}
    public static int a(android.database.Cursor c, String name) { return androidx.room.util.CursorUtil.getColumnIndex(c, name); }
    public static int b(android.database.Cursor c, String name) { return androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name); }
}
