/*
 * Runs the account details screen: a header with profile picture and banner above a tab pager
 * whose pages come from AccountPagerAdapter. Double taps, long presses and confirmed single taps
 * in the gesture listener all go to onTapToEdit. That method turns on edit mode when the loaded
 * user is signed in, and opens the register dialog otherwise. onActivityResult takes a picked
 * image file for request code 1 (profile) or 2 (banner), shows it at once and keeps it as pending
 * upload data. Three ViewModels come from the activity's store and one from this fragment's own
 * store; observeLifecycle feeds their LiveData into ProfileDataObserver instances.
 */
package account;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.account.AccountSettingsViewModel;
import app.ui.account.ImageUploadViewModel;
import app.ui.account.RegisterDialogFragment;
import app.shoppinglist2.BaseSpeechFragment;
import app.callbacks.ActionDispatcher;
import app.dispatch.DispatchRunnable;
import androidx.core.view.GestureDetectorCompat;
import app.main.MainViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.images.UserImageUploadData;
import com.sydara.sydara.v2.util.ui.NestedCoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;

public final class AccountDetailsFragment extends BaseSpeechFragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * Last profile picture chosen in onActivityResult under request code 1, as file plus name. A
     * later pick replaces it.
     */
    public UserImageUploadData pendingProfileImage;
    /**
     * Last banner chosen in onActivityResult under request code 2, as file plus name. A later pick
     * replaces it.
     */
    public UserImageUploadData pendingBannerImage;
    /**
     * Built anew on each setupViews call and attached to the vp_content pager there.
     */
    public AccountPagerAdapter pagerAdapter;

    /**
     * AccountSettingsViewModel taken from the activity-level store and factory, so fragments of
     * the same activity share one instance. It is created on the first getValue, which
     * getAccountViewModel does.
     */
    public final Lazy accountDetailsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ActivityStoreProvider2(this), new ActivityFactoryProvider2(this));

    /**
     * MainViewModel resolved through the same activity-level store and factory pair.
     */
    public final Lazy profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));

    /**
     * ImageUploadViewModel scoped to this fragment's own store, set up in the constructor. The
     * null factory producer makes the fragment's default factory build it.
     */
    public final Lazy friendsViewModel;

    /**
     * EventViewModel from the activity-level providers; observeLifecycle reads its signOutEvent.
     */
    public final Lazy userViewModel;

    /**
     * The "open_tab" argument, read only on first access, with AccountTab.INFO when the argument
     * is absent.
     */
    public final Lazy openTab;

    /**
     * Detects long-press, confirmed single-tap and double-tap gestures; each of them either unlocks the edit-mode or
     * shows the register-dialog.
     */
    public final GestureDetectorCompat gestureDetector;

    public AccountDetailsFragment() {
        super(R.layout.fragment_account_details);
        this.friendsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageUploadViewModel.class), new OwnerStoreProvider(new OwnerProvider(this)), null);
        this.userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventViewModel.class), new ActivityStoreProvider3(this), new ActivityFactoryProvider3(this));
        this.openTab = getArgs().lazyArg("open_tab", AccountTab.INFO);
        // All three gestures lead to the same action. The two boolean callbacks return true to
        // mark the event as consumed. onSingleTapConfirmed fires only once GestureDetector has
        // ruled out a second tap.
        GestureDetector.SimpleOnGestureListener gesture = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onTapToEdit(AccountDetailsFragment.this);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onTapToEdit(AccountDetailsFragment.this);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTapToEdit(AccountDetailsFragment.this);
                return true;
            }
        };
        gestureDetector = new GestureDetectorCompat(getContext(), gesture);
    }

    /**
     * Switches to edit-mode if the user is already signed in, otherwise shows the register-dialog.
     */
    public static final void onTapToEdit(AccountDetailsFragment accountDetailsFragment) {
        // A null value, meaning no details have been loaded yet, is handled like a signed-out user
        // and opens the register dialog.
        UserDetails userDetails = accountDetailsFragment.getAccountViewModel().userDetails.getValue();
        if ((userDetails != null && userDetails.signedIn)) {
            accountDetailsFragment.setEditMode(true);
        } else {
            accountDetailsFragment.showRegisterDialog();
        }
    }

    @Override
    public void setupViews() {
        // set up view-pager & tab-layout
        pagerAdapter = new AccountPagerAdapter(this);
        // The offscreen limit equals the number of AccountTab values, so every page stays alive
        // once created. Swiping is turned off, so pages change only through the tab layout.
        View view = getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.vp_content))).setOffscreenPageLimit(AccountTab.values().length);
        View view2 = getView();
        ((ViewPager2) (view2 == null ? null : view2.findViewById(R.id.vp_content))).setUserInputEnabled(false);
        View view3 = getView();
        ((ViewPager2) (view3 == null ? null : view3.findViewById(R.id.vp_content))).setAdapter(pagerAdapter);
        View view4 = getView();
        View view5 = getView();
        // TabLayoutMediator keeps tab selection and pager position in step. ActionDispatcher is
        // the strategy it calls for each tab and position.
        new TabLayoutMediator((TabLayout) (view4 == null ? null : view4.findViewById(R.id.account_details_tabs)), (ViewPager2) (view5 == null ? null : view5.findViewById(R.id.vp_content)), new ActionDispatcher(this)).attach();

        // View.post queues DispatchRunnable on the UI thread, so it runs after the current setup
        // and layout work rather than at once.
        View view6 = getView();
        ((ViewPager2) (view6 == null ? null : view6.findViewById(R.id.vp_content))).post(new DispatchRunnable(this));
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        // One observer class serves all three streams, and its second argument picks the
        // behaviour: 0 for user details, 1 for sign-out events, 2 for image uploads. Each
        // observation ends with the given owner's lifecycle.
        getAccountViewModel().userDetails.observe(owner, new ProfileDataObserver(this, 0));
        ((EventViewModel) userViewModel.getValue()).signOutEvent.observe(owner, new ProfileDataObserver(this, 1));
        getFriendsViewModel().imageUploaded.observe(owner, new ProfileDataObserver(this, 2));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed picks change nothing.
        if (i2 == -1) {
            File file = null;
            // The "file" extra counts only when it is a File. Any other type leaves file null,
            // which later ends the method before any view changes.
            Serializable serializableExtra = intent == null ? null : intent.getSerializableExtra("file");
            if (serializableExtra instanceof File) {
                file = (File) serializableExtra;
            }
            String str = intent == null ? null : intent.getStringExtra("file_name");
            // Request code 1 updates the round profile image and code 2 the banner; any other code
            // is ignored.
            if (i == 1) {
                if (file == null || str == null) {
                    return;
                }
                View view = getView();
                View materialCardView = (view == null ? null : view.findViewById(R.id.camera_profile_background));
                // 8 is View.GONE. It hides the camera overlay and icon once a real picture
                // replaces them.
                materialCardView.setVisibility(8);
                View view2 = getView();
                View imageView = (view2 == null ? null : view2.findViewById(R.id.iv_camera_profile));
                imageView.setVisibility(8);
                View view3 = getView();
                ImageView imageView2 = (ImageView) (view3 == null ? null : view3.findViewById(R.id.iv_user_logo));
                ImageView imageView3 = imageView2;
                // The tint and padding suit the placeholder icon. Clearing them lets the photo
                // show in its own colours and fill the whole view.
                imageView3.setImageTintList(null);
                imageView3.setPadding(0, 0, 0, 0);
                // Glide loads the file from disk and circle-crops it to match the round profile
                // card.
                RequestBuilder requestBuilder = Glide.with(imageView3.getContext()).asDrawable();
                requestBuilder = requestBuilder.load(file);
                ((RequestBuilder) requestBuilder.circleCrop()).into(imageView3);
                // The picked file is kept together with its name from the "file_name" extra.
                pendingProfileImage = new UserImageUploadData(file, str);
            } else if (i == 2) {
                if (file == null || str == null) {
                    return;
                }
                View view5 = getView();
                View materialCardView2 = (view5 == null ? null : view5.findViewById(R.id.camera_banner_background));
                materialCardView2.setVisibility(8);
                View view6 = getView();
                View imageView4 = (view6 == null ? null : view6.findViewById(R.id.iv_camera_banner));
                imageView4.setVisibility(8);
                // Mirrors the profile branch, except the banner uses optionalCenterCrop, so it
                // fills the header without being made round.
                View view7 = getView();
                ImageView imageView5 = (ImageView) (view7 == null ? null : view7.findViewById(R.id.iv_header_background));
                ImageView imageView6 = imageView5;
                imageView6.setImageTintList(null);
                imageView6.setPadding(0, 0, 0, 0);
                RequestBuilder requestBuilder = Glide.with(imageView6.getContext()).asDrawable();
                requestBuilder = requestBuilder.load(file);
                ((RequestBuilder) requestBuilder.optionalCenterCrop()).into(imageView6);
                pendingBannerImage = new UserImageUploadData(file, str);
            }
        }
    }

    @Override
    public void setupListeners() {
        // The number given to each ProfileClickListener picks its action: 0 cancel, 1 confirm, 2
        // create account, 3 profile camera, 4 banner camera, 5 following, 6 followers. Each value
        // view and its title view share a number, so both respond alike.
        View view = getView();
        ((MaterialButton) (view == null ? null : view.findViewById(R.id.btn_cancel_changes))).setOnClickListener(new ProfileClickListener(this, 0));
        View view2 = getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_confirm_changes))).setOnClickListener(new ProfileClickListener(this, 1));
        View view3 = getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(R.id.btn_create_account))).setOnClickListener(new ProfileClickListener(this, 2));
        View view4 = getView();
        View textView = (view4 == null ? null : view4.findViewById(R.id.tv_value_followers));
        textView.setOnClickListener(new ProfileClickListener(this, 6));
        View view5 = getView();
        View textView2 = (view5 == null ? null : view5.findViewById(R.id.tv_title_followers));
        textView2.setOnClickListener(new ProfileClickListener(this, 6));
        View view6 = getView();
        (view6 == null ? null : view6.findViewById(R.id.camera_profile_background)).setOnClickListener(new ProfileClickListener(this, 3));
        View view7 = getView();
        (view7 == null ? null : view7.findViewById(R.id.camera_banner_background)).setOnClickListener(new ProfileClickListener(this, 4));
        // Touch listeners 0 and 1 handle raw touches on the profile card and on the header
        // background.
        View view8 = getView();
        ((CardView) (view8 == null ? null : view8.findViewById(R.id.cv_profile_image))).setOnTouchListener(new ProfileTouchListener(this, 0));
        View view9 = getView();
        ((ImageView) (view9 == null ? null : view9.findViewById(R.id.iv_header_background))).setOnTouchListener(new ProfileTouchListener(this, 1));
        View view10 = getView();
        ((NestedCoordinatorLayout) (view10 == null ? null : view10.findViewById(R.id.ncl_content))).setOnClickListener(EmptyClickListener.INSTANCE);
        // Both following views get listener number 5 through a single loop over a two-element
        // list.
        Iterator it = ArraysKt.asList(new TextView[]{(TextView) (getView() == null ? null : getView().findViewById(R.id.tv_value_following)), (TextView) (getView() == null ? null : getView().findViewById(R.id.tv_title_following))}).iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setOnClickListener(new ProfileClickListener(this, 5));
        }
    }

    /**
     * The dialog goes into the child fragment manager, which ties it to this fragment. Its
     * arguments ask for a non-fullscreen dialog that is not opened from login and has no prefilled
     * register data.
     */
    public final void showRegisterDialog() {
        FragmentManager manager = getChildFragmentManager();
        RegisterDialogFragment registerDialogFragment = new RegisterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_fullscreen", false);
        bundle.putBoolean("from_login", false);
        bundle.putSerializable("register_data", null);
        registerDialogFragment.setArguments(bundle);
        registerDialogFragment.show(manager, "register_dialog_fragment");
    }

    /**
     * true sets each edit control to VISIBLE (0) and false to GONE (8). Both upload progress bars
     * are set to GONE either way. onTapToEdit calls this only with true.
     */
    public final void setEditMode(boolean z) {
        View view = getView();
        (view == null ? null : view.findViewById(R.id.camera_profile_background)).setVisibility(z ? 0 : 8);
        View view2 = getView();
        (view2 == null ? null : view2.findViewById(R.id.iv_camera_profile)).setVisibility(z ? 0 : 8);
        View view3 = getView();
        (view3 == null ? null : view3.findViewById(R.id.btn_cancel_changes)).setVisibility(z ? 0 : 8);
        View view4 = getView();
        (view4 == null ? null : view4.findViewById(R.id.btn_confirm_changes)).setVisibility(z ? 0 : 8);
        View view5 = getView();
        (view5 == null ? null : view5.findViewById(R.id.iv_camera_banner)).setVisibility(z ? 0 : 8);
        View view6 = getView();
        (view6 == null ? null : view6.findViewById(R.id.camera_banner_background)).setVisibility(z ? 0 : 8);
        View view7 = getView();
        (view7 == null ? null : view7.findViewById(R.id.pb_upload_profile_banner)).setVisibility(8);
        View view8 = getView();
        (view8 == null ? null : view8.findViewById(R.id.pb_upload_profile_image)).setVisibility(8);
    }

    /**
     * The first call creates the ViewModel through the lazy; later calls return the same instance.
     */
    public final AccountSettingsViewModel getAccountViewModel() {
        return (AccountSettingsViewModel) accountDetailsViewModel.getValue();
    }

    public final ImageUploadViewModel getFriendsViewModel() {
        return (ImageUploadViewModel) friendsViewModel.getValue();
    }
}
