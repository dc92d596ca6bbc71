package tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics instance, set once by the Application at start, and the events logged through it.
 */
object DateUtils2 {

    lateinit var analytics: FirebaseAnalytics

    /** Logs [event] with [params] (null: no parameters). */
    fun logEvent(event: String, params: Bundle?) {
        analytics.logEvent(event, params)
    }
}
