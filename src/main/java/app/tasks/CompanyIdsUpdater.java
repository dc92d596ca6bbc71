/*
 * Applies one company notification setting to every followed company for the given user: it reads
 * the followed companies, turns each publisher id into a string and passes that list with the
 * setting to the preference repository. A null company list becomes empty, so the update still
 * runs with no ids.
 */
package app.tasks;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class CompanyIdsUpdater extends Lambda
	implements Function1{
	
	public final UserDetailsObserver owner;
	public final CompanyNotificationsSetting setting;
	
	@Override
    public Object invoke(Object o){
		UserDetails details = (UserDetails)o;
		Intrinsics.checkNotNullParameter(details, "userDetails");

		Iterable iterable = (List<Company>)this.owner.followedCompaniesRepository.getValue();
		if(iterable == null)
			iterable = EmptyList.INSTANCE;
		
		Iterable companies = (Iterable)iterable;
        // Sized to the collection's size when known, or 10 otherwise; publisher ids 7 and 12 would
        // give the list ["7", "12"].
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        
		Iterator iterator = companies.iterator();
		while(iterator.hasNext())
            destination.add(String.valueOf(((Company)iterator.next()).getPublisherId()));
		
		List followedCompaniesId = (List)destination;
		
		this.owner.preferenceRepository.updateCompanyNotifications(details, followedCompaniesId, this.setting);
		return Unit.INSTANCE;
    }
	
	public CompanyIdsUpdater(UserDetailsObserver observer, CompanyNotificationsSetting setting){
		super(1);
		this.owner = observer;
		this.setting = setting;
	}
}
