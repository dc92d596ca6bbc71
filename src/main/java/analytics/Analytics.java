package analytics;

/**
 * The app's analytics events by their short path: {@link #tracker} is the Firebase Analytics logger that the
 * Application sets up at start ({@link tracking.DateUtils2}).
 */
public final class Analytics {
    public static final tracking.DateUtils2 tracker = tracking.DateUtils2.INSTANCE;

    private Analytics() {
    }
}
