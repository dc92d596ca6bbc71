/*
 * Changes only the push notification setting in a user's remote preferences and sends the result
 * to the user API. It copies the current preferences with the new push value, skips the request
 * when nothing changed, and hands the response with a SaveUserDetailsAction for the new
 * preferences to CoreUtils.runIfSuccessful.
 */
package app.tasks;

import app.api.IoCalls;

import app.imaging.CoreUtils;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class PushSettingUpdater
	extends Lambda implements Function1{
	
	public final UserDetailsObserver owner;
	public final PushNotificationsSetting setting;
	
	@Override
    public Object invoke(Object next){
		UserDetails settings = (UserDetails)next;
		Intrinsics.checkNotNullParameter(settings, "userDetails");
		PreferenceRepository repo = this.owner.preferenceRepository;
		PushNotificationsSetting ses = this.setting;
		Objects.requireNonNull(repo);
		Intrinsics.checkNotNullParameter(settings, "userDetails");
		Intrinsics.checkNotNullParameter(ses, "setting");

		UserRemotePreferences remprefs = settings.preferences;
		Intrinsics.checkNotNullParameter(remprefs, "previous");
		// Every other preference field is carried over from the current value, so the copy differs
		// at most in the push setting.
		UserRemotePreferences userUpdatedNP =
			remprefs.copy(remprefs.getLanguage(), remprefs.getMailNotificationPreference(), ses, remprefs.getPublisherBasedNotificationPreference(), remprefs.getWantsToBecomeCourier());
		// If the user already has this push setting, the copy equals the original and no network
		// call is made.
		if(!Intrinsics.areEqual(userUpdatedNP, remprefs)){
			Response<Unit> resp = IoCalls.execute(repo.userApi.updatePreferences(userUpdatedNP));
            Intrinsics.checkNotNullExpressionValue(resp, "response");

			CoreUtils.runIfSuccessful(resp, new SaveUserDetailsAction(repo, userUpdatedNP));
		}
		return Unit.INSTANCE;
    }
	
	public PushSettingUpdater(UserDetailsObserver observer, PushNotificationsSetting setting){
		super(1);
		this.owner = observer;
		this.setting = setting;
	}
}
