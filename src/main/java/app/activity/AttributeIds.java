package app.activity;

/** Attribute id arrays, each named after its first attribute id. */
public final class AttributeIds {

    /**
     * The name is the first id in hex: 2130969048 is 0x7F0401D8. Rename the array if its first id
     * changes.
     */
    public static final int[] ATTRS_7F0401D8 = {2130969048};

    public static final int[] ATTRS_7F0400AF = {2130968751};

    public static final int[] ATTRS_7F0401DE = {2130969054};

    public static final int[] ATTRS_7F04018D = {2130968973, 2130969050, 2130969291};

    /**
     * Eighteen consecutive ids, from 2130969396 to 2130969413.
     */
    public static final int[] ATTRS_7F040334 = {2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969412, 2130969413};

    public static final int[] ATTRS_7F04012F = {2130968879, 2130968952, 2130969237, 2130969249};

    /** The circle colour of CircularTextView (index 0). */
    public static final int[] circularTextView = ATTRS_7F0400AF;

    /** The required flag of CustomTextInputLayout (index 0). */
    public static final int[] customTextInputLayout = ATTRS_7F0401D8;

    /** FocusView's focus size, circular flag and focus colour (indices 0, 1, 2): the fourth array. */
    public static final int[] attrIdsFourth = ATTRS_7F04018D;
}
