/*
 * Reacts to the two recovery results of ForgotPasswordFragment by rearranging its views. Kind 0
 * handles the find-account result: on success it stores the UserDetails on the fragment, hides the
 * search inputs, and shows the logo, full name and username. On any other result it flags the
 * username field and shows the email error text. Every other kind handles the send-email result:
 * success hides all managed views but the confirmation text, which names the stored email, and a
 * Left opens an error dialog whose message depends on the failure type.
 */
package app.ui.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;

import app.api.UrlBuilder;
import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import app.account.UserProfile;

/**
 * kind picks the stream this observer serves, 0 for find-account and any other value for
 * send-email; the fragment is held so its views and its stored userDetails can be reached on each
 * change.
 */
public final class ForgotPasswordObserver implements Observer {
    public final int kind;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object either) {
        int kind = this.kind;
        ForgotPasswordFragment fragment = this.fragment;
        Either result = (Either) either;
        // Only 0 has its own case, so every nonzero kind takes the default branch.
        switch (kind) {
            case 0: {
                // A Right carries the found UserDetails; a Left, or any other Either, skips this
                // block and reaches the error display further down.
                if (result instanceof Either.Right) {
                    UserDetails userDetails = (UserDetails) ((Either.Right) result).value;
                    // Stored so that the send-email success branch can later put details.email
                    // into its confirmation text.
                    fragment.userDetails = userDetails;
                    View view = fragment.getView();
                    View view2 = view == null ? null : view.findViewById(R.id.btn_find_account);
                    // 8 is View.GONE and 0 is View.VISIBLE: the find button, intro text, username
                    // prompt, input container and email error are removed, while the send button
                    // and the logo view appear.
                    view2.setVisibility(8);
                    View view3 = fragment.getView();
                    View sendEmailButton = view3 == null ? null : view3.findViewById(R.id.btn_send_email);
                    sendEmailButton.setVisibility(0);
                    View view4 = fragment.getView();
                    View ifYouForgotView = view4 == null ? null : view4.findViewById(R.id.tv_if_you_forgot);
                    ifYouForgotView.setVisibility(8);
                    View view5 = fragment.getView();
                    View yourUsernameView = view5 == null ? null : view5.findViewById(R.id.tv_your_username);
                    yourUsernameView.setVisibility(8);
                    View view6 = fragment.getView();
                    View usernameLayout = view6 == null ? null : view6.findViewById(R.id.username_container);
                    usernameLayout.setVisibility(8);
                    View view7 = fragment.getView();
                    View errorMessageEmail = view7 == null ? null : view7.findViewById(R.id.tv_error_message_email);
                    errorMessageEmail.setVisibility(8);
                    View view8 = fragment.getView();
                    View userLogoView = view8 == null ? null : view8.findViewById(R.id.iv_user_logo);
                    userLogoView.setVisibility(0);
                    View view9 = fragment.getView();
                    MaterialButton findAccountButton = (MaterialButton) (view9 == null ? null : view9.findViewById(R.id.btn_find_account));
                    // The find button gets the send-email label even though it was set to GONE a
                    // few lines earlier.
                    String sendEmailText = fragment.getString(R.string.account_send_email);
                    findAccountButton.setText(sendEmailText);
                    String logoPath = userDetails.logoPath;
                    // Without a logo path, no image request is made and the logo view, already
                    // made visible, keeps whatever drawable it had.
                    if (logoPath != null) {
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragment);
                        String baseUrl;
                        // avoid a doubled slash between the base URL and the logo path
                        if (kotlin.text.StringsKt.endsWith(UrlBuilder.staticUrl, "/", false) && kotlin.text.StringsKt.startsWith(logoPath, "/", false)) {
                            baseUrl = UrlBuilder.staticUrl;
                            logoPath = logoPath.substring(1);
                        } else {
                            baseUrl = UrlBuilder.staticUrl;
                        }
                        // Glide loads the image asynchronously with a circle crop and puts it into
                        // the logo view once it arrives, using this fragment's lifecycle.
                        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(tf.b_2.n(baseUrl, logoPath)).circleCrop();
                        View view10 = fragment.getView();
                        requestBuilder.into((ImageView) (view10 == null ? null : view10.findViewById(R.id.iv_user_logo)));
                    }
                    // A null formatted name hides the name view; a non-null one makes it visible
                    // and sets the text. Visibility is only written when it differs from the
                    // current value.
                    View fullNameTextView = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_first_last_name);
                    String format = UserProfile.Companion.formatFullName$default(userDetails, fragment.requireContext(), null, 2, null);
                    if (format == null) {
                        if (fullNameTextView.getVisibility() != 8) {
                            fullNameTextView.setVisibility(8);
                        }
                    } else {
                        if (fullNameTextView.getVisibility() != 0) {
                            fullNameTextView.setVisibility(0);
                        }
                        ((TextView) fullNameTextView).setText(format);
                    }
                    View view11 = fragment.getView();
                    View userNameTextView = view11 == null ? null : view11.findViewById(R.id.tv_user_username);
                    // The username follows the same show-or-hide rule and is placed into the
                    // drawer_user_name_format string. If the TextView has no context, its text is
                    // set to null.
                    String username = UserProfile.Companion.formatUsername(userDetails, fragment.requireContext());
                    if (username == null) {
                        if (userNameTextView.getVisibility() != 8) {
                            userNameTextView.setVisibility(8);
                        }
                    } else {
                        if (userNameTextView.getVisibility() != 0) {
                            userNameTextView.setVisibility(0);
                        }
                        TextView usernameText = (TextView) userNameTextView;
                        Context context = usernameText.getContext();
                        usernameText.setText(context == null ? null : context.getString(R.string.drawer_user_name_format, username));
                    }
                    // Returning here keeps a successful lookup from falling into the error display
                    // below.
                    return;
                }
                View view12 = fragment.getView();
                CustomTextInputLayout usernameContainer = (CustomTextInputLayout) (view12 == null ? null : view12.findViewById(R.id.username_container));
                // An empty error string is set on the username field while the separate email
                // error text below is made visible.
                usernameContainer.setError("");
                View view13 = fragment.getView();
                View errorView = view13 == null ? null : view13.findViewById(R.id.tv_error_message_email);
                errorView.setVisibility(0);
                return;
            }
            default: {
                // Send-email success: the confirmation text tv_if_you_forgot becomes visible, and
                // all other views this observer manages, including both buttons, the name fields
                // and the logo, are set to GONE.
                if (result instanceof Either.Right) {
                    View view = fragment.getView();
                    View ifYouForgotView = view == null ? null : view.findViewById(R.id.tv_if_you_forgot);
                    ifYouForgotView.setVisibility(0);
                    View view1 = fragment.getView();
                    View sendEmailButton = view1 == null ? null : view1.findViewById(R.id.btn_send_email);
                    sendEmailButton.setVisibility(8);
                    View view2 = fragment.getView();
                    View userNameTextView = view2 == null ? null : view2.findViewById(R.id.tv_user_username);
                    userNameTextView.setVisibility(8);
                    View view3 = fragment.getView();
                    View yourUsernameView = view3 == null ? null : view3.findViewById(R.id.tv_your_username);
                    yourUsernameView.setVisibility(8);
                    View view4 = fragment.getView();
                    View fullName = view4 == null ? null : view4.findViewById(R.id.tv_first_last_name);
                    fullName.setVisibility(8);
                    View view5 = fragment.getView();
                    View usernameLayout = view5 == null ? null : view5.findViewById(R.id.username_container);
                    usernameLayout.setVisibility(8);
                    View view6 = fragment.getView();
                    View errorMessageEmail = view6 == null ? null : view6.findViewById(R.id.tv_error_message_email);
                    errorMessageEmail.setVisibility(8);
                    View view7 = fragment.getView();
                    View btnFindAccount = view7 == null ? null : view7.findViewById(R.id.btn_find_account);
                    btnFindAccount.setVisibility(8);
                    View view8 = fragment.getView();
                    View userLogoView = view8 == null ? null : view8.findViewById(R.id.iv_user_logo);
                    userLogoView.setVisibility(8);
                    TextView textView = (TextView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_if_you_forgot));
                    Context context = fragment.getContext();
                    UserDetails details = fragment.userDetails;
                    // The shown email is the one the kind 0 success branch stored; it is the only
                    // argument to account_we_sent_an_email. With no context, the text is set to
                    // null.
                    CharSequence charSequence = context == null ? null : ContextUtilsKt.formatStyledText(context, R.string.account_we_sent_an_email, new String[]{String.valueOf(details == null ? null : details.email)});
                    textView.setText(charSequence);
                    return;
                }
                if (result instanceof Either.Left) {
                    // PayloadFailure supplies its own message resource, UnknownFailure maps to
                    // connection_error and GenericFailure to contact_on_error; any other Failure
                    // subclass throws NoWhenBranchMatchedException.
                    Failure failure = (Failure) ((Either.Left) result).error;
                    int err;
                    if (failure instanceof Failure.PayloadFailure) {
                        err = failure.messageRes;
                    } else if (failure instanceof Failure.UnknownFailure) {
                        err = R.string.connection_error;
                    } else if (failure instanceof Failure.GenericFailure) {
                        err = R.string.contact_on_error;
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    Context context2 = fragment.getContext();
                    // When the fragment has no context, for example after it is detached, no
                    // dialog is shown and the failure is dropped.
                    if (context2 != null) {
                        String message = fragment.getString(err);
                        ContextUtilsKt.showErrorDialog(context2, message);
                        return;
                    }
                    return;
                }
                // A result that is neither Right nor Left ends here with an exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }
}
