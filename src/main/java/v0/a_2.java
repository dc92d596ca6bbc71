package v0;

/**
 * Outlined arithmetic of the app's label drawing (R8 outline).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Start of a piece of {@code size} centred in {@code space}, shifted by {@code offset}:
     * {@code (space - size) / divisor + offset}. With divisor 2, a 40 px text in 100 px of room
     * after a 8 px padding starts at 38.
     */
    public static float a(float space, float size, float divisor, float offset) {
        return (space - size) / divisor + offset;
    }
}
