/*
 * Bottom sheet for choosing how often push notifications arrive. onCreateView inflates the
 * settings layout. onViewCreated gets the activity-scoped NotificationPreferenceViewModel and
 * checks the radio button for the user's saved setting, or for the remote config default when user
 * details or the preference are missing. It then wires the radio group, the done button and the
 * settings button to listeners that receive this dialog, and observes pushResult. showDialog shows
 * a new instance under a fixed tag.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.ObserverDispatcher;
import app.tasks.UserDetailsObserver;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationsDialog extends BottomSheetDialogFragment {
  public static final int DEFAULT_INDEX = 0;
  public PushNotificationsSetting selectedSetting;
  public NotificationPreferenceViewModel viewModel;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Scoped to requireActivity(), so the view model is shared with the activity and a recreated
    // dialog gets the same instance.
    ViewModel provider = new ViewModelProvider(requireActivity()).get(NotificationPreferenceViewModel.class);
    Intrinsics.checkNotNullExpressionValue(provider, "provider[NotificationPre…nceViewModel::class.java]");

    this.viewModel = ((NotificationPreferenceViewModel) provider);

    UserDetailsObserver repository = viewModel.repository;
    // The value may be null before user details are loaded; the null checks below then fall
    // through to the default.
    UserDetails userDetails = (UserDetails) repository.userDetailsRepository.getValue();
    UserRemotePreferences preferences = null;
    if (userDetails != null) {
      preferences = userDetails.preferences;
    }
    PushNotificationsSetting setting = null;
    if (preferences != null) {
      setting = preferences.getPushNotificationPreference();
    }
    // User details that hold SOMETIMES give SOMETIMES; with no user details or no stored
    // preference, the remote config default is used.
    if (setting == null) {
      setting = repository.remoteConfig.getDefaultPushNotificationsSetting();
    }
    selectedSetting = setting;
    // getView() is the view returned by onCreateView, which is already set when onViewCreated
    // runs.
    RadioGroup group = (RadioGroup) (getView() == null ? null
        : getView().findViewById(com.sydara.sydara.R.id.radio_group_push_notifications));
    PushNotificationsSetting current = selectedSetting;
    // This is null only when the remote default is null, which throws under the name "selected".
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selected");
      throw null;
    }
    int checkedId;
    // Each of the four settings maps to one radio button, and any other value throws
    // NoWhenBranchMatchedException. check runs before the change listener is attached, so the
    // preselection is not reported to it.
    switch (current) {
      case SOMETIMES:
        checkedId = com.sydara.sydara.R.id.btn_sometimes;
        break;
      case DAILY:
        checkedId = com.sydara.sydara.R.id.btn_daily;
        break;
      case ALWAYS:
        checkedId = com.sydara.sydara.R.id.btn_always;
        break;
      case NEVER:
        checkedId = com.sydara.sydara.R.id.btn_never;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    group.check(checkedId);
    ((RadioGroup) (getView() == null ? null : getView().findViewById(com.sydara.sydara.R.id.radio_group_push_notifications)))
        .setOnCheckedChangeListener(new CheckedChangeListener(this));
    ((MaterialButton) (getView() == null ? null : getView().findViewById(com.sydara.sydara.R.id.btn_done)))
        .setOnClickListener(new PushDialogClickListener(this, 0));
    ((MaterialButton) (getView() == null ? null : getView().findViewById(com.sydara.sydara.R.id.tv_push_notifications_settings)))
        .setOnClickListener(new PushDialogClickListener(this, 1));
    // Observed with the view's lifecycle owner, so the observer stops when the view is destroyed,
    // even if the fragment remains.
    viewModel.pushResult.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
  }

  /**
   * The fixed tag "push_notifications_dialog_fragment" lets the fragment manager find the shown
   * dialog.
   */
  public static final void showDialog(FragmentManager manager) {
    new PushNotificationsDialog().show(manager, "push_notifications_dialog_fragment");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(com.sydara.sydara.R.layout.layout_push_notifications_settings, container, false);
  }

}
