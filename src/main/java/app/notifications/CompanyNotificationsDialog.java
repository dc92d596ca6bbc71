/*
 * Bottom sheet for choosing how the user is notified about one company's publisher, following or
 * unfollowing it, and opening push settings. show packs the company and publisher ids into
 * arguments, and onViewCreated reads them, resolves the starting selection from user preferences,
 * asks the activity-scoped view model to load the company and registers observers. CompanyObserver
 * then fills the view and wires the buttons whenever the company arrives, while the radio listener
 * keeps selected current. FollowResultObserver reloads the company when a Right result arrives.
 * selected and viewModel are mutable state read by several listener classes, and both are set in
 * onViewCreated before any observer is registered.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.dispatch.ObserverDispatcher;

import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;

import app.tasks.UserDetailsObserver;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import util.MathUtils;

public final class CompanyNotificationsDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG;
    /**
     * Current notification choice: it starts as the resolved preference and is overwritten by the
     * radio listener. CompanyObserver and the save listeners read it and throw if it is still
     * null.
     */
    public CompanyNotificationsSetting selected;
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity get
     * this same instance and it outlives this dialog's view.
     */
    public NotificationPreferenceViewModel viewModel;
    /**
     * Glide RequestManager for this fragment, produced by the provider set up in the constructor
     * and read by CompanyObserver through getValue.
     */
    public final Lazy glide;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ViewModel model = new ViewModelProvider(requireActivity()).get(NotificationPreferenceViewModel.class);
        this.viewModel = (NotificationPreferenceViewModel) model;
        Bundle arguments = getArguments();
        // Missing arguments leave both ids at 0, the same value show stores for a null id.
        long publisherId = 0L;
        long companyId;
        if (arguments == null) {
            companyId = 0L;
        } else {
            companyId = arguments.getLong("company_id");
        }
        Bundle publisherArguments = getArguments();
        if (publisherArguments != null) {
            publisherId = publisherArguments.getLong("publisher_id");
        }
        NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
        if (notificationPreferenceViewModel == null) {
            Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
            throw null;
        }
        UserDetailsObserver repository = notificationPreferenceViewModel.repository;
        // Remote-config default, kept when there are no user details, no preferences, or no entry
        // for this publisher.
        CompanyNotificationsSetting setting = repository.remoteConfig.getCompanyNotificationsSetting();
        UserDetails details = (UserDetails) repository.userDetailsRepository.getValue();
        if (details != null) {
            UserRemotePreferences preferences = details.preferences;
            if (preferences != null) {
                // Per-publisher preferences are keyed by the publisher id as a decimal string,
                // e.g. publisher 42 is looked up under "42".
                Integer settingValue = preferences.getPublisherBasedNotificationPreference().get(String.valueOf(publisherId));
                CompanyNotificationsSetting storedSetting;
                if (settingValue != null) {
                    int apiType = settingValue;
                    storedSetting = null;
                    // Linear search for the enum constant whose API type equals the stored
                    // integer; the first match wins.
                    for (CompanyNotificationsSetting candidate : CompanyNotificationsSetting.values()) {
                        if (candidate.getApiType() == apiType) {
                            storedSetting = candidate;
                            break;
                        }
                    }
                    // An unknown stored value falls back to all news
                    if (storedSetting == null) {
                        storedSetting = CompanyNotificationsSetting.ALL_NEWS;
                    }
                } else {
                    // No stored entry for this publisher keeps the remote-config default.
                    storedSetting = setting;
                }
                if (storedSetting != null) {
                    setting = storedSetting;
                }
            }
        }
        // Must be set before the company observer is registered below, since CompanyObserver reads
        // selected and throws if it is unset.
        this.selected = setting;
        CompanyViewModel companyViewModel = this.viewModel;
        if (companyViewModel == null) {
            Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
            throw null;
        }
        companyViewModel.loadCompany(companyId);
        NotificationPreferenceViewModel observedViewModel = this.viewModel;
        if (observedViewModel == null) {
            Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
            throw null;
        }
        // CompanyObserver rewrites the view and re-attaches every button listener on each company
        // emission; it carries publisherId for saving and following.
        observedViewModel.company.observe(getViewLifecycleOwner(), new CompanyObserver(this, publisherId, observedViewModel));
        TrackedLiveData<Boolean> companyResult = observedViewModel.companyResult;
        LifecycleOwner owner = getViewLifecycleOwner();
        companyResult.observe(owner, new ObserverDispatcher(this));
        ObservableState results = observedViewModel.results;
        LifecycleOwner resultsOwner = getViewLifecycleOwner();
        // An error result shows a toast; a success reloads this company by companyId so the follow
        // buttons reflect the new state.
        results.observe(resultsOwner, new FollowResultObserver(this, companyId));
    }

    public CompanyNotificationsDialog() {
        final class GlideProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = CompanyNotificationsDialog.this;
                return com.bumptech.glide.Glide.with(fragment);
            }

            public GlideProvider() {
                super(0);
            }
        }
        // Glide.with is wrapped in the provider instead of being called here, because Glide needs
        // an attached fragment and the constructor runs before attachment.
        this.glide = MathUtils.lazy(new GlideProvider());
    }

    public static final void show(Long companyId, Long publisherId, FragmentManager fragmentManager) {
        CompanyNotificationsDialog companyNotificationsDialog = new CompanyNotificationsDialog();
        Bundle bundle = new Bundle();
        // Null ids are stored as 0.
        bundle.putLong("company_id", companyId == null ? 0L : companyId.longValue());
        bundle.putLong("publisher_id", publisherId != null ? publisherId.longValue() : 0L);
        companyNotificationsDialog.setArguments(bundle);
        // The tag lets the fragment manager find this dialog again by name.
        companyNotificationsDialog.show(fragmentManager, "company_notifications_dialog_fragment");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.layout_company_notifications_dialog, viewGroup, false);
    }
}
