package u1;

/** Stand-in name for androidx.room.util.StringUtil: hands on to it (a = appendPlaceholders). */
public final class d_2 {
    private d_2() {}
    public static void a(StringBuilder builder, int count) { androidx.room.util.StringUtil.appendPlaceholders(builder, count); }
}
