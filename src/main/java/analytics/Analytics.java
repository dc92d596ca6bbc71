package analytics;

/**
 * The app's analytics events by their short path: {@link #tracker} is the Firebase Analytics logger that the
 * Application sets up at start ({@link dates.DateUtils2}).
 */
public final class Analytics {
    public static final dates.DateUtils2 tracker = dates.DateUtils2.INSTANCE;

    private Analytics() {
    }
}
