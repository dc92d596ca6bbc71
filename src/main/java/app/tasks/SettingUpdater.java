/*
 * Applies a notification setting to a single company for the given user by passing its id,
 * converted to a string, through t4_2.q to the preference repository.
 */
package app.tasks;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.user.UserDetails;

import db.t4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingUpdater extends Lambda implements Function1{
	public final UserDetailsObserver owner;
	public final CompanyNotificationsSetting notificationsSetting;
	/**
	 * Stored as a long and converted with String.valueOf at update time, so an id of 42 is sent as
	 * "42".
	 */
	public final long companyId;
	
	@Override
    public Object invoke(Object o){
		UserDetails settings = (UserDetails)o;
		Intrinsics.checkNotNullParameter(settings, "userDetails");

		this.owner.preferenceRepository
			.updateCompanyNotifications(settings, t4_2.q(String.valueOf(this.companyId)), this.notificationsSetting);
		return Unit.INSTANCE; 
    }
	
	public SettingUpdater(UserDetailsObserver observer, long companyId, CompanyNotificationsSetting setting){
		super(1);
		this.owner = observer;
		this.companyId = companyId;
		this.notificationsSetting = setting;
	}
}
