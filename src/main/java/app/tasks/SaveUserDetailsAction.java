/*
 * Writes newly accepted remote preferences into the cached user details. It makes sure the cache
 * is loaded, builds a UserDetails with the new preferences through
 * UserDetailsCopies.withPreferences, and saves it. When the cache holds no user details, nothing
 * is written and Unit is still returned.
 */
package app.tasks;

import app.account.UserDetailsCopies;

import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;

import java.util.Objects;

import app.account.CachedUserDetails;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveUserDetailsAction extends Lambda implements Function0 {
    public final PreferenceRepository preferenceRepository;

    public final UserRemotePreferences preferences;

    @Override
    public Object invoke() {
        CachedUserDetails cachedUserDetails = preferenceRepository.userDetailsRepository;
        UserRemotePreferences preferences = this.preferences;
        Objects.requireNonNull(cachedUserDetails);
        Intrinsics.checkNotNullParameter(preferences, "preferences");

        // ensureLoaded is called before getCached; a null result after it skips the save.
        cachedUserDetails.ensureLoaded();
        UserDetails userDetails = (UserDetails) cachedUserDetails.getCached();
        if (userDetails != null) {
            Intrinsics.checkNotNullParameter(userDetails, "it");
            final UserDetails copy = UserDetailsCopies.withPreferences(userDetails, preferences);
            cachedUserDetails.save(copy);
        }
        return Unit.INSTANCE;
    }

    public SaveUserDetailsAction(PreferenceRepository preferenceRepository, UserRemotePreferences preferences) {
        super(0);
        this.preferenceRepository = preferenceRepository;
        this.preferences = preferences;
    }
}
