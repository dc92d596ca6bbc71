/*
 * Renders a loaded company into CompanyNotificationsDialog and wires its controls. Each time the
 * observed company changes, onChanged fills the name, logo, rating and post count and shows either
 * the follow or the unfollow button. It also checks the radio button for the dialog's selected
 * setting and then installs fresh click and check listeners. Those listeners carry the fragment,
 * the view model and the publisher id, so later taps act on the same publisher. It looks up views
 * through getView at each step and reads fragment.selected, so it needs a live view and a set
 * selection.
 */
package app.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.company.Company;
import com.google.android.material.button.MaterialButton;

import app.common.ImageLoader;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyObserver implements Observer {
    public final CompanyNotificationsDialog fragment;
    public final long publisherId;
    public final NotificationPreferenceViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        CompanyNotificationsDialog fragment = this.fragment;
        long publisherId = this.publisherId;
        NotificationPreferenceViewModel viewModel = this.viewModel;
        // A null company still updates the view: the name shows empty text, the logo load gets a
        // null URL, both follow buttons hide, the rating shows 3 and the post count reads 0.
        Company company = (Company) value;
        View nameRoot = fragment.getView();
        ((TextView) (nameRoot == null ? null : nameRoot.findViewById(R.id.tv_company_name)))
                .setText(company == null ? null : company.getName());
        RequestManager glide = (RequestManager) fragment.glide.getValue();
        // The logo arrives asynchronously through CompanyLogoLoader, which looks the ImageView up
        // again when the bitmap is ready.
        ImageLoader.load(glide, null, company == null ? null : company.getCompanyLogoUrl(), false, false, false, false, false,
                new CompanyLogoLoader(fragment), 124);
        View followRoot = fragment.getView();
        View followButton = followRoot == null ? null : followRoot.findViewById(R.id.btn_follow);
        // At most one of follow and unfollow is visible; with isFollowed true, follow gets GONE
        // (8) and unfollow VISIBLE (0), and with no company both are GONE.
        followButton.setVisibility(company != null && !company.isFollowed() ? 0 : 8);
        View unfollowRoot = fragment.getView();
        View unfollowButton = unfollowRoot == null ? null : unfollowRoot.findViewById(R.id.btn_unfollow);
        unfollowButton.setVisibility(company != null && company.isFollowed() ? 0 : 8);
        View ratingRoot = fragment.getView();
        ((RatingBar) (ratingRoot == null ? null : ratingRoot.findViewById(R.id.ratingBar)))
                .setRating(company == null ? 3.0F : (float) company.getRating());
        int postCount = company == null ? 0 : company.getPostCount();
        View postsRoot = fragment.getView();
        TextView postsView = (TextView) (postsRoot == null ? null : postsRoot.findViewById(R.id.tv_num_of_posts));
        Context context = fragment.getContext();
        Resources resources;
        String postsText;
        // Without a context, as on a detached fragment, the post text is set to null and so
        // appears empty.
        if (context != null && (resources = context.getResources()) != null) {
            postsText = resources.getString(R.string.num_of_posts, Integer.valueOf(postCount));
        } else {
            postsText = null;
        }
        postsView.setText(postsText);
        View groupRoot = fragment.getView();
        RadioGroup radioGroup = (RadioGroup) (groupRoot == null ? null
                : groupRoot.findViewById(R.id.radio_group_push_notifications));
        // Throws if selected was never set; onViewCreated prevents this by setting it before
        // registering this observer.
        CompanyNotificationsSetting companyNotificationsSetting = fragment.selected;
        if (companyNotificationsSetting == null) {
            Intrinsics.throwUninitializedProperty("selected");
            throw null;
        }
        int checkedId;
        switch (companyNotificationsSetting) {
            case ALL_NEWS:
                checkedId = R.id.btn_all_news;
                break;
            case ALL_BROCHURES_AND_OFFERS:
                checkedId = R.id.btn_brochures_and_offers;
                break;
            case ONLY_OFFERS:
                checkedId = R.id.btn_only_offers;
                break;
            case NONE:
                checkedId = R.id.btn_none;
                break;
            // All four constants have a branch; the default only fires if the enum gains a
            // constant not mapped here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The check happens before the listener below is attached, so on the first emission this
        // initial check does not write back into selected.
        radioGroup.check(checkedId);
        // Every emission replaces all listeners with new instances built from the same fragment,
        // view model and publisher id.
        View listenerRoot = fragment.getView();
        ((RadioGroup) (listenerRoot == null ? null : listenerRoot.findViewById(R.id.radio_group_push_notifications)))
                .setOnCheckedChangeListener(new CheckedChangeListener(fragment));
        // Done saves the selected setting for this publisher through SaveCompanySettingAction.
        View doneRoot = fragment.getView();
        ((MaterialButton) (doneRoot == null ? null : doneRoot.findViewById(R.id.btn_done)))
                .setOnClickListener(new FollowClickListener(fragment, publisherId));
        // Mode 0 opens the push notifications dialog; the apply-all button below uses mode 1 for
        // the confirmation alert.
        View settingsRoot = fragment.getView();
        ((MaterialButton) (settingsRoot == null ? null : settingsRoot.findViewById(R.id.btn_push_settings)))
                .setOnClickListener(new PushSettingsClickListener(fragment, 0));
        // Follow passes true and unfollow passes false to the view model for this publisher.
        View followListenerRoot = fragment.getView();
        ((MaterialButton) (followListenerRoot == null ? null : followListenerRoot.findViewById(R.id.btn_follow)))
                .setOnClickListener(new FollowClickListener(viewModel, publisherId, 0));
        View unfollowListenerRoot = fragment.getView();
        ((MaterialButton) (unfollowListenerRoot == null ? null : unfollowListenerRoot.findViewById(R.id.btn_unfollow)))
                .setOnClickListener(new FollowClickListener(viewModel, publisherId, 1));
        View applyAllRoot = fragment.getView();
        ((MaterialButton) (applyAllRoot == null ? null : applyAllRoot.findViewById(R.id.btn_push_notification_apply_all)))
                .setOnClickListener(new PushSettingsClickListener(fragment, 1));
    }

    public CompanyObserver(CompanyNotificationsDialog fragment, long publisherId, NotificationPreferenceViewModel viewModel) {
        this.fragment = fragment;
        this.publisherId = publisherId;
        this.viewModel = viewModel;
    }
}
