/*
 * Activity-scoped view model shared by the notification dialogs. It adds a user-details repository
 * and two result streams to the company loading inherited from CompanyViewModel: pushResult for
 * push-setting saves and companyResult for company-setting saves.
 */
package app.notifications;

import android.app.Application;

import app.di.ServiceLocator;

import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.TrackedLiveData;

import app.tasks.UserDetailsObserver;

import kotlin.Lazy;

public final class NotificationPreferenceViewModel extends CompanyViewModel {
    public final UserDetailsObserver repository;
    public final TrackedLiveData<Boolean> pushResult;
    public final TrackedLiveData<Boolean> companyResult;

    public NotificationPreferenceViewModel(Application application) {
        super(application);
        // Resolved from ServiceLocator.geoProvider when the view model is built, so every dialog
        // sharing this view model uses one repository.
        this.repository = ServiceLocator.geoProvider.getValue();
        this.pushResult = new TrackedLiveData<>();
        this.companyResult = new TrackedLiveData<>();
    }
}
