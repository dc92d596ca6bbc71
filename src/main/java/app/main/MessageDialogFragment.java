/*
 * Shows a remote message as a non-cancelable bottom sheet. show() stores the message JSON in the
 * fragment arguments, and onViewCreated parses it with Moshi into a RemoteMessage. From that
 * message it fills a web view, an HTML headline and body, and up to three buttons; bindButton
 * wires each button to a DispatchClickListener that carries the message's event string. The view
 * also observes four sources of an activity-scoped AccountSettingsViewModel. When the sheet is
 * dismissed outside onboarding and suppressDismiss is not set, a start URL kept in preferences is
 * consumed and opened in a custom tab.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.brochure.overview.MessageShowListener;
import app.brochure2.DispatchClickListener;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.di.ServiceLocator;
import app.prefs.AppPreferences;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import app.ui.account.AccountSettingsViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.v2.ui.main.RemoteMessageActionType;
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public final class MessageDialogFragment extends BottomSheetDialogFragment {
    public static final int ZERO = 0;
    /**
     * Activity-scoped view model, assigned in onViewCreated and null before then.
     */
    public AccountSettingsViewModel accountViewModel;
    /**
     * Taken from the service locator when the fragment is constructed; the Moshi instance parses
     * the message, and the preferences hold the start URL that onDismiss consumes.
     */
    public final Moshi jsonFactory = ServiceLocator.INSTANCE.getMoshi();
    public final AppPreferences prefs = ServiceLocator.INSTANCE.getPrefs();

    /**
     * When true, onDismiss skips the stored start URL; within this class it is only read.
     */
    public boolean suppressDismiss;
    public Boolean pendingResult;

    // Shows the dialog as a non-cancelable sheet with the serialized message as its argument
    public static final void show(String messageData, FragmentManager fragmentManager) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        // Turning off cancelable on the fragment carries over to the dialog it creates later;
        // getDialog() is also checked in case a dialog already exists.
        messageDialogFragment.setCancelable(false);
        Dialog dialog = messageDialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Bundle bundle = new Bundle();
        // A null message becomes an empty string, which fails to parse in onViewCreated, so the
        // sheet then dismisses itself.
        if (messageData == null) {
            messageData = "";
        }
        bundle.putString("message_data", messageData);
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.show(fragmentManager, "message_dialog_fragment");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_remote_message_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String messageData;
        // The provider is keyed on the activity, so this instance is shared with the host activity
        // and its other fragments.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AccountSettingsViewModel.class);
        accountViewModel = (AccountSettingsViewModel) viewModel;
        Bundle arguments = this.getArguments();
        if (arguments == null || (messageData = arguments.getString("message_data")) == null) {
            messageData = "";
        }
        JsonAdapter adapter = this.jsonFactory.adapter(RemoteMessage.class);
        RemoteMessage remoteMessage = null;
        // A parse exception, or the JSON literal null, leaves remoteMessage null.
        try {
            remoteMessage = (RemoteMessage) adapter.fromJson(messageData);
        } catch (Exception unused) {
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The show listener is installed even when the message is null, before the dismissal
            // check below.
            dialog.setOnShowListener(new MessageShowListener(remoteMessage));
        }
        // After dismiss() the method keeps going, and every view below is bound with null-safe
        // defaults.
        if (remoteMessage == null) {
            dismiss();
        }
        WebView webView = (WebView) this.getView().findViewById(R.id.web_remote_message);
        String webUrl = remoteMessage == null ? null : remoteMessage.getWebUrl();
        boolean showWebView = false;
        // The web view is VISIBLE (0) only for a non-empty URL and GONE (8) otherwise; for
        // example, webUrl "" hides it.
        if (!(webUrl == null || webUrl.length() <= 0)) {
            showWebView = true;
        }
        webView.setVisibility(showWebView ? 0 : 8);
        // Any non-null URL is loaded, whether or not the view is visible.
        if (!(remoteMessage == null || (webUrl = remoteMessage.getWebUrl()) == null)) {
            webView.loadUrl(webUrl);
        }
        View headlineView = this.getView().findViewById(R.id.tv_message_headline);
        String headline = remoteMessage == null ? null : remoteMessage.getHeadline();
        if (headline == null) {
            headline = "";
        }
        // Headline and content are rendered as HTML, and missing values become empty text.
        ViewExtensionsKt.setHtmlText((TextView) headlineView, headline);
        View contentView = this.getView().findViewById(R.id.tv_message_content);
        String content = remoteMessage == null ? null : remoteMessage.getContent();
        if (content == null) {
            content = "";
        }
        ViewExtensionsKt.setHtmlText((TextView) contentView, content);
        View leftButton = this.getView().findViewById(R.id.btn_message_left);
        // The left and middle buttons pass their event unchanged, possibly null, and use
        // textColorPrimary when their color string cannot be parsed.
        bindButton((MaterialButton) leftButton, remoteMessage == null ? null : remoteMessage.getLeftButtonText(), remoteMessage == null ? null : remoteMessage.getLeftButtonColor(), remoteMessage == null ? null : remoteMessage.getLeftButtonEvent(), R.color.textColorPrimary);
        View middleButton = this.getView().findViewById(R.id.btn_message_middle);
        bindButton((MaterialButton) middleButton, remoteMessage == null ? null : remoteMessage.getMiddleButtonText(), remoteMessage == null ? null : remoteMessage.getMiddleButtonColor(), remoteMessage == null ? null : remoteMessage.getMiddleButtonEvent(), R.color.textColorPrimary);
        View rightButton = this.getView().findViewById(R.id.btn_message_right);
        String rightButtonEvent = remoteMessage == null ? null : remoteMessage.getRightButtonEvent();
        // The right button closes the dialog when the message defines no event for it
        bindButton((MaterialButton) rightButton, remoteMessage == null ? null : remoteMessage.getRightButtonText(), remoteMessage == null ? null : remoteMessage.getRightButtonColor(), rightButtonEvent == null ? RemoteMessageActionType.CLOSE.name() : rightButtonEvent, R.color.dialogAltButtonContent);
        AccountSettingsViewModel model = this.accountViewModel;
        ObservableState accountState = model.accountState;
        LifecycleOwner owner = getViewLifecycleOwner();
        // All four observers are tied to the view's lifecycle owner, not the fragment's, and each
        // gets its own index from 0 to 3.
        accountState.observe(owner, new FragmentObserver(this, 0));
        TrackedLiveData resultData = model.loginResult;
        owner = getViewLifecycleOwner();
        resultData.observe(owner, new FragmentObserver(this, 1));
        resultData = model.registerResult;
        owner = getViewLifecycleOwner();
        resultData.observe(owner, new FragmentObserver(this, 2));
        model.errorEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Nothing is opened when the host is OnboardingActivity or suppressDismiss is set; a null
        // or empty stored URL also does nothing.
        if (!(getActivity() instanceof OnboardingActivity) && !this.suppressDismiss) {
            String startUrlBackEnd2 = this.prefs.getStartUrlBackEnd2();
            // A pending start URL is cleared and then opened once
            if (startUrlBackEnd2 != null && startUrlBackEnd2.length() != 0) {
                this.prefs.startUrlBackEnd2$delegate.setValue(this.prefs, AppPreferences.PROPERTIES[11], "");
                Context context = getContext();
                // Without an attached context, the URL is still cleared but is not opened.
                if (context != null) {
                    ContextUtilsKt.openCustomTab$default(context, startUrlBackEnd2, 0, false, 2);
                }
            }
        }
    }

    /**
     * Binds one button. Null or empty text hides the button (GONE). A null or empty color keeps
     * the layout's text color. A color that Color.parseColor rejects falls back to the
     * defaultColor resource: "#FF0000" gives red, while "notacolor" gives defaultColor. A click
     * listener carrying this fragment and the event is always set, even on a hidden button.
     */
    public final void bindButton(MaterialButton materialButton, String text, String color, String event, int defaultColor) {
        boolean visible = true;
        materialButton.setText(text);
        boolean hasColor = false;
        if (!(text != null && text.length() > 0)) {
            visible = false;
        }
        materialButton.setVisibility(visible ? 0 : 8);
        if (color != null && color.length() != 0) {
            hasColor = true;
        }
        if (hasColor) {
            Integer textColor;
            try {
                textColor = Integer.valueOf(Color.parseColor(color));
            } catch (IllegalArgumentException unused) {
                textColor = Integer.valueOf(ContextCompat.getColor(materialButton.getContext(), defaultColor));
            }
            materialButton.setTextColor(textColor.intValue());
        }
        materialButton.setOnClickListener(new DispatchClickListener(this, event));
    }

    /**
     * Closes this sheet (DialogFragment.dismiss), under the name DispatchClickListener's buttons call. The message is
     * answered: its store goes back to its empty message, which MainActivityObserver case 14 skips, so no later main
     * screen shows it again.
     */
    public final void dismissDialog() {
        category.RemoteMessageStore store = (category.RemoteMessageStore) ServiceLocator.queue.getValue();
        store.save(store.initialValue);
        dismiss();
    }
}
