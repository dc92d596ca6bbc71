/*
 * Dispatches the clicks of the account details screen to one of seven actions, chosen by the kind
 * fixed at construction, all acting on one AccountDetailsFragment. Kinds 0 and 1 close edit mode
 * from either side: 0 discards the pending profile and banner images and reloads the saved ones,
 * while 1 sends the pending images for upload. Kinds 3 and 4 start the image picker that supplies
 * those pending images. Kind 2 opens the register dialog, kind 5 sorts companies and any other
 * kind switches the pager to the friends tab. The shared state lives on the fragment: its pending
 * images, its edit mode and its view models.
 */
package account;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ViewExtensionsKt;

import app.main.MainViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerActivity;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.images.UserImageUploadData;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 5 each have their own case, and every other value
     * falls to the default friends-tab action.
     */
    public final int kind;
    /**
     * The screen whose views, view models and pending images each action reads or changes.
     */
    public final AccountDetailsFragment fragment;

    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0:
                {
                    // Reverts the header to what the account view model holds: the saved logo, or
                    // the default profile drawable when there are no user details or no logo path,
                    // and the same for the banner.
                    AccountDetailsFragment fragment2 = fragment;
                    tf.b_2.h(fragment2, "this$0");
                    Resources resources = fragment2.getResources();
                    tf.b_2.g(resources, "resources");
                    View view2 = fragment2.getView();
                    ImageView imageView = (ImageView) (view2 == null ? null : view2.findViewById(R.id.iv_user_logo));
                    UserDetails userDetails = fragment2.getAccountViewModel().userDetails.getValue();
                    ViewExtensionsKt.loadImageWithDefaults(resources, imageView, userDetails == null ? null : userDetails.logoPath, R.drawable.user_profile_img_default, false, 8);
                    Resources resources3 = fragment2.getResources();
                    tf.b_2.g(resources3, "resources");
                    View view3 = fragment2.getView();
                    ImageView imageView2 = (ImageView) (view3 == null ? null : view3.findViewById(R.id.iv_header_background));
                    UserDetails userDetails4 = fragment2.getAccountViewModel().userDetails.getValue();
                    ViewExtensionsKt.loadImageOrDrawable(resources3, imageView2, userDetails4 == null ? null : userDetails4.bannerPath, R.drawable.drawer_header_default_bg, false);
                    // Edit mode ends and both pending images are dropped together, so a later save
                    // (kind 1) finds nothing to upload.
                    fragment2.setEditMode(false);
                    fragment2.pendingProfileImage = null;
                    fragment2.pendingBannerImage = null;
                    return;
                }
            case 1:
                {
                    AccountDetailsFragment fragment3 = fragment;
                    tf.b_2.h(fragment3, "this$0");
                    UserDetails userDetails5 = fragment3.getAccountViewModel().userDetails.getValue();
                    Number number;
                    // Without user details or an id nothing is uploaded, and both pending images
                    // stay in place for a later save to send.
                    if (userDetails5 == null) {
                        number = null;
                    } else {
                        number = userDetails5.id;
                    }
                    if (number != null) {
                        long id2 = number.longValue();
                        UserImageUploadData profileImage = fragment3.pendingProfileImage;
                        if (profileImage != null) {
                            View view3 = fragment3.getView();
                            View view4;
                            if (view3 == null) {
                                view4 = null;
                            } else {
                                view4 = view3.findViewById(R.id.pb_upload_profile_image);
                            }
                            tf.b_2.g(view4, "pb_upload_profile_image");
                            // 0 is View.VISIBLE, so the progress bar and camera overlay show while
                            // the upload runs; the upload is keyed by the user id as text and by
                            // the "profile-img" slot.
                            view4.setVisibility(0);
                            View view6 = fragment3.getView();
                            View view7;
                            if (view6 == null) {
                                view7 = null;
                            } else {
                                view7 = view6.findViewById(R.id.camera_profile_background);
                            }
                            tf.b_2.g(view7, "camera_profile_background");
                            view7.setVisibility(0);
                            fragment3.getFriendsViewModel().uploadImage(profileImage, String.valueOf(id2), "profile-img");
                            // Clearing right after starting the upload keeps a second save from
                            // sending the same image again.
                            fragment3.pendingProfileImage = null;
                        }
                        // The banner goes the same way as the profile image but independently, so
                        // one click may upload either, both or neither; it uses "banner-img" and
                        // its own progress views.
                        UserImageUploadData banner = fragment3.pendingBannerImage;
                        if (banner != null) {
                            View view3 = fragment3.getView();
                            View view4;
                            if (view3 == null) {
                                view4 = null;
                            } else {
                                view4 = view3.findViewById(R.id.pb_upload_profile_banner);
                            }
                            tf.b_2.g(view4, "pb_upload_profile_banner");
                            view4.setVisibility(0);
                            View view6 = fragment3.getView();
                            View view7;
                            if (view6 == null) {
                                view7 = null;
                            } else {
                                view7 = view6.findViewById(R.id.camera_banner_background);
                            }
                            tf.b_2.g(view7, "camera_banner_background");
                            view7.setVisibility(0);
                            fragment3.getFriendsViewModel().uploadImage(banner, String.valueOf(id2), "banner-img");
                            fragment3.pendingBannerImage = null;
                        }
                    }
                    return;
                }
            case 2:
                {
                    AccountDetailsFragment fragment4 = fragment;
                    tf.b_2.h(fragment4, "this$0");
                    fragment4.showRegisterDialog();
                    return;
                }
            case 3:
                {
                    Fragment fragment5 = fragment;
                    tf.b_2.h(fragment5, "this$0");
                    // Request codes 1 for the profile picture and 2 for the banner keep the two
                    // picks apart when the picker returns, and the images_type extra tells the
                    // picker which kind it serves.
                    ImagesType type = ImagesType.PROFILE;
                    Intent intent = new Intent(fragment5.getContext(), ImagePickerActivity.class);
                    intent.putExtra("images_type", type);
                    fragment5.startActivityForResult(intent, 1);
                    return;
                }
            case 4:
                {
                    Fragment fragment6 = fragment;
                    tf.b_2.h(fragment6, "this$0");
                    ImagesType imagesType = ImagesType.BANNER;
                    Intent intent2 = new Intent(fragment6.getContext(), ImagePickerActivity.class);
                    intent2.putExtra("images_type", imagesType);
                    fragment6.startActivityForResult(intent2, 2);
                    return;
                }
            case 5:
                {
                    // Asks the main view model to order the companies by those the user follows.
                    AccountDetailsFragment fragment8 = fragment;
                    tf.b_2.h(fragment8, "this$0");
                    ((MainViewModel) fragment8.profileViewModel.getValue()).sortCompanies(CompanySort.FOLLOWING);
                    return;
                }
            default:
                {
                    Fragment fragment9 = fragment;
                    tf.b_2.h(fragment9, "this$0");
                    // The friends page is chosen by using the ordinal of AccountTab.FRIENDS as the
                    // page index of the vp_content pager.
                    View view11 = fragment9.getView();
                    ((ViewPager2) (view11 != null ? view11.findViewById(R.id.vp_content) : null))
                            .setCurrentItem(AccountTab.FRIENDS.ordinal());
                    return;
                }
        }
    }

    /**
     * Kind and fragment are fixed here, so one instance serves exactly one action.
     */
    public ProfileClickListener(AccountDetailsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
