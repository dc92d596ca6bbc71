/*
 * A one-argument Kotlin function, built from a UserDetailsObserver and the pushEnabled flag. Given
 * UserDetails, it puts pushEnabled into the last argument of copy, the slot PreferenceRepository
 * fills from getWantsToBecomeCourier, and keeps the other four fields. It then follows the same
 * compare, send and cache steps as PreferenceRepository.updateCompanyNotifications, reaching
 * userApi through the observer's preferenceRepository.
 */
package app.tasks;

import app.api.IoCalls;

import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;

import java.util.Objects;

import app.imaging.CoreUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class SetPreferenceAction extends Lambda implements Function1 {
    public final UserDetailsObserver userDetailsRepository;

    public final boolean pushEnabled;

    @Override
    public Object invoke(Object arg) {
        UserDetails userDetails = (UserDetails) arg;
        Intrinsics.checkNotNullParameter(userDetails, "userDetails");

        PreferenceRepository preferenceRepository = userDetailsRepository.preferenceRepository;
        boolean pushEnabled = this.pushEnabled;
        Objects.requireNonNull(preferenceRepository);
        Intrinsics.checkNotNullParameter(userDetails, "userDetails");
        UserRemotePreferences previous = userDetails.preferences;
        Intrinsics.checkNotNullParameter(previous, "previous");

        // Only the fifth field changes; language, mail, push and the per-company map come from
        // previous.
        final UserRemotePreferences preferences = previous.copy(previous.getLanguage(), previous.getMailNotificationPreference(), previous.getPushNotificationPreference(), previous.getPublisherBasedNotificationPreference(), pushEnabled);
        // If the stored value already equals pushEnabled, for example true and true, the copy
        // equals previous and no request is sent.
        if (!Intrinsics.areEqual(preferences, previous)) {
            final Response<Unit> response = IoCalls.execute(preferenceRepository.userApi.updatePreferences(preferences));
            Intrinsics.checkNotNullExpressionValue(response, "response");
            // The cache write is passed with the response, so SaveUserDetailsAction is built from
            // the same preferences that were sent.
            CoreUtils.runIfSuccessful(response, new SaveUserDetailsAction(preferenceRepository, preferences));
        }
        return Unit.INSTANCE;
    }

    public SetPreferenceAction(UserDetailsObserver userDetailsRepository, boolean pushEnabled) {
        super(1);
        this.userDetailsRepository = userDetailsRepository;
        this.pushEnabled = pushEnabled;
    }
}
