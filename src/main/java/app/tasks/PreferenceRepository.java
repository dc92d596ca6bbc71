/*
 * Updates the user's per-company notification settings on the server. updateCompanyNotifications
 * builds new preferences from the user's current ones and skips the network call when nothing
 * changed. Otherwise it sends them with IoCalls.execute and passes the response to
 * CoreUtils.runIfSuccessful, together with a SaveUserDetailsAction that writes them into
 * CachedUserDetails. SetPreferenceAction reuses userApi and userDetailsRepository from this object
 * for its own preference change.
 */
package app.tasks;

import app.api.IoCalls;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;

import java.util.List;
import java.util.Map;

import app.account.CachedUserDetails;
import app.api.UserApi;
import app.imaging.CoreUtils;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class PreferenceRepository {
    public final UserApi userApi;
    public final CachedUserDetails userDetailsRepository;

    public final void updateCompanyNotifications(UserDetails userDetails, List<String> selectedCompanies, CompanyNotificationsSetting notificationSetting) {
        Intrinsics.checkNotNullParameter(notificationSetting, "setting");
        UserRemotePreferences previous = userDetails.preferences;
        Intrinsics.checkNotNullParameter(previous, "previous");

        // Mutable copy of the current per-company notification settings
        Map updatedNotifications = MapsKt.toMutableMap(previous.getPublisherBasedNotificationPreference());

        // Apply the given setting to every listed company
        for (String companySourceId : selectedCompanies) {
            // Existing entries for a listed company are overwritten, duplicates simply write the
            // same value again, and an empty list leaves the map unchanged.
            updatedNotifications.put(companySourceId, notificationSetting.getApiType());
        }

        // Only the per-company map is replaced; language, mail, push and wantsToBecomeCourier are
        // carried over from the previous preferences.
        final UserRemotePreferences preferences = previous.copy(previous.getLanguage(), previous.getMailNotificationPreference(), previous.getPushNotificationPreference(), updatedNotifications, previous.getWantsToBecomeCourier());
        // Equal preferences mean nothing changed, so neither the request nor the cache write
        // happens.
        if (!Intrinsics.areEqual(preferences, previous)) {
            final Response<Unit> response = IoCalls.execute(userApi.updatePreferences(preferences));
            Intrinsics.checkNotNullExpressionValue(response, "response");
            // The Response is returned directly by IoCalls.execute; runIfSuccessful receives it
            // together with the cache update to run.
            CoreUtils.runIfSuccessful(response, new SaveUserDetailsAction(this, preferences));
        }
    }

    public PreferenceRepository(UserApi userApi, CachedUserDetails cachedUserDetails) {
        Intrinsics.checkNotNullParameter(userApi, "backendApi");
        Intrinsics.checkNotNullParameter(cachedUserDetails, "userDetailsRepository");
        this.userApi = userApi;
        this.userDetailsRepository = cachedUserDetails;
    }
}
