/*
 * Collects a snapshot of device, app, user and rate-us data for a feedback message at the moment
 * it is called. Each value is read fresh per call from the app config, cached user details and
 * rate-us preferences, and the result is passed to the FeedbackInfo constructor in a fixed
 * argument order.
 */
package feedback;

import android.content.Context;
import android.os.Build;

import app.account.CachedUserDetails;
import com.sydara.sydara.v2.chat.feedback.info.FeedbackInfo;
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserLocationInfo;
import app.update.AndroidConfig;
import app.rateus.RateUsPrefs;
import text.StringBuilders;

import java.util.Locale;

public final class FeedbackInfoFactory {

    public final AndroidConfig appInfo;
    public final CachedUserDetails userDetailsRepository;
    public final RateUsPrefs rateUsPrefs;

    public FeedbackInfoFactory(AndroidConfig appInfo, RateUsPrefs rateUsPrefs, CachedUserDetails userDetailsRepository) {
        tf.b_2.h(appInfo, "appInfo");
        tf.b_2.h(rateUsPrefs, "rateUsPrefs");
        tf.b_2.h(userDetailsRepository, "userDetailsRepository");
        this.appInfo = appInfo;
        this.rateUsPrefs = rateUsPrefs;
        this.userDetailsRepository = userDetailsRepository;
    }

    /**
     * Lookups that fail produce defaults rather than exceptions: install time 0, an empty location
     * and a null rate-us state.
     */
    public final FeedbackInfo createFeedbackInfo() {
        String os_version         = Build.VERSION.RELEASE;
        // Locale.ROOT keeps the output independent of the user's language settings; it is the
        // manufacturer and model joined by one space.
        String device             = String.format(Locale.ROOT, "%s %s", Build.MANUFACTURER, Build.MODEL);
        String app_version        = VersionInfo2(appInfo);
        long install_timestamp    = InstallInfo(appInfo);
        // Milliseconds since the epoch, the same unit as firstInstallTime, so the two can be
        // compared directly.
        long feedback_timestamp   = System.currentTimeMillis();
        String location           = LocationInfo(userDetailsRepository);
        int total_starts          = rateUsPrefs.getLifetimeAppOpenCount2();
        String rate_us_state      = RateUsInfo(rateUsPrefs);
        int schema_version        = appInfo.schemaVersion;
        return new FeedbackInfo(os_version, device, app_version, install_timestamp, feedback_timestamp, location, total_starts, rate_us_state, schema_version);
    }

    // "<version> (<versionCode>)"
    private static String VersionInfo2(AndroidConfig androidConfig) {
        StringBuilder append = new StringBuilder().append(androidConfig.version).append(" (");
        return StringBuilders.appendAndBuild(append, androidConfig.versionCode, ')');
    }

    // Falls back to 0 when the package info can't be read.
    private static long InstallInfo(AndroidConfig androidConfig) {
        Context context = androidConfig.context;
        // getPackageInfo for the app's own package can throw NameNotFoundException; the broad
        // catch handles that case and any other failure.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception unused) {
            return 0;
        }
    }

    private static String LocationInfo(CachedUserDetails cachedUserDetails) {
        UserDetails details;
        UserLocationInfo userLocationInfo;
        String str;
        // Falls back to an empty string when there are no cached user details, no last location or
        // no location name; it never returns null.
        return ((details = (UserDetails) cachedUserDetails.get()) == null || (userLocationInfo = details.lastLocation) == null || (str = userLocationInfo.locationName) == null) ? "" : str;
    }

    private static String RateUsInfo(RateUsPrefs rateUsPrefs) {
        RateUsState rateUsState = rateUsPrefs.getCurrentState();
        if (rateUsState != null) {
            return rateUsState.name();
        }
        // Unlike location, a missing rate-us state is passed on as null, not as an empty string.
        return null;
    }
}
