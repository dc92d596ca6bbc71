/*
 * Reacts to the three results of the email change flow in ChangeEmailDialog, choosing its branch
 * by the kind tag given at construction. Every branch first hides that step's spinner, then
 * inspects the Either. A Left shows the Failure's message resource in the step's error TextView. A
 * Right moves the dialog to the next step by hiding one view group and showing the next, or, after
 * the code step, dismisses the dialog. All view lookups go through the dialog's current view, so
 * results must only arrive while that view exists.
 */
package app.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import app.text.AnnotationSpannable;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailObserver implements Observer {
    /**
     * 0 selects the password result, 1 the email result, and any other value the code result.
     */
    public final int kind;
    public final ChangeEmailDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        ChangeEmailDialog changeEmailDialog;
        Either either;
        switch (this.kind) {
            case 0:
                changeEmailDialog = this.dialog;
                either = (Either) obj;
                int i = ChangeEmailDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(changeEmailDialog, "this$0");
                // The spinner is hidden before branching, so the button returns on both success
                // and failure and the user can retry.
                changeEmailDialog.showVerifyPasswordProgress(false);
                if (either instanceof Either.Left) {
                    View view = changeEmailDialog.getView();
                    CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) (view == null ? null : view.findViewById(R.id.current_password_container));
                    Intrinsics.checkNotNullExpressionValue(customTextInputLayout, "current_password_container");
                    // The container gets an empty error string, while the readable message goes to
                    // the separate TextView below it.
                    customTextInputLayout.setError("");
                    View view2 = changeEmailDialog.getView();
                    View errorView = view2 == null ? null : view2.findViewById(R.id.tv_current_password_error);
                    Intrinsics.checkNotNullExpressionValue(errorView, "tv_current_password_error");
                    errorView.setVisibility(0);
                    View view3 = changeEmailDialog.getView();
                    TextView textView2 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_current_password_error));
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    // The Left payload is cast to Failure, and its messageRes is resolved with
                    // getString, so it must be a valid string resource.
                    textView2.setText(changeEmailDialog.getString(((Failure) ((Either.Left) either).error).messageRes));
                    return;
                } else if (either instanceof Either.Right) {
                    View view = changeEmailDialog.getView();
                    View groupValidatePassword = view == null ? null : view.findViewById(R.id.group_validate_password);
                    Intrinsics.checkNotNullExpressionValue(groupValidatePassword, "group_validate_password");
                    groupValidatePassword.setVisibility(8);
                    View view2 = changeEmailDialog.getView();
                    View groupVerifyEmail = view2 == null ? null : view2.findViewById(R.id.group_verify_email);
                    Intrinsics.checkNotNullExpressionValue(groupVerifyEmail, "group_verify_email");
                    groupVerifyEmail.setVisibility(0);
                    View view3 = changeEmailDialog.getView();
                    ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_enter_text))).setText(changeEmailDialog.getString(R.string.change_email_text));
                    return;
                } else {
                    // Reached only for a null value or an Either that is neither Left nor Right.
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                changeEmailDialog = this.dialog;
                either = (Either) obj;
                int i2 = ChangeEmailDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(changeEmailDialog, "this$0");
                // Email step: same spinner handling, with errors shown under the email field.
                changeEmailDialog.showVerifyEmailProgress(false);
                if (either instanceof Either.Left) {
                    View view = changeEmailDialog.getView();
                    CustomTextInputLayout customTextInputLayout2 = (CustomTextInputLayout) (view == null ? null : view.findViewById(R.id.email_container));
                    Intrinsics.checkNotNullExpressionValue(customTextInputLayout2, "email_container");
                    customTextInputLayout2.setError("");
                    View view2 = changeEmailDialog.getView();
                    View errorView = view2 == null ? null : view2.findViewById(R.id.tv_email_error);
                    Intrinsics.checkNotNullExpressionValue(errorView, "tv_email_error");
                    errorView.setVisibility(0);
                    View view3 = changeEmailDialog.getView();
                    TextView textView4 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_email_error));
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    textView4.setText(changeEmailDialog.getString(((Failure) ((Either.Left) either).error).messageRes));
                    return;
                } else if (either instanceof Either.Right) {
                    View view = changeEmailDialog.getView();
                    View groupVerifyEmail = view == null ? null : view.findViewById(R.id.group_verify_email);
                    Intrinsics.checkNotNullExpressionValue(groupVerifyEmail, "group_verify_email");
                    groupVerifyEmail.setVisibility(8);
                    View view2 = changeEmailDialog.getView();
                    View groupCode = view2 == null ? null : view2.findViewById(R.id.group_code);
                    Intrinsics.checkNotNullExpressionValue(groupCode, "group_code");
                    groupCode.setVisibility(0);
                    View view3 = changeEmailDialog.getView();
                    TextView textView5 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_enter_text));
                    Context context = changeEmailDialog.getContext();
                    AnnotationSpannable annotationSpannable = null;
                    // Without a context the prompt is set to null, which clears the text instead
                    // of formatting it.
                    if (context != null) {
                        String[] args = new String[1];
                        View view4 = changeEmailDialog.getView();
                        TextInputEditText emailInput = (TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.et_email));
                        args[0] = String.valueOf(emailInput.getText());
                        annotationSpannable = ContextUtilsKt.formatStyledText(context, R.string.register_check_code, args);
                    }
                    textView5.setText(annotationSpannable);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Code step, reached for kind 2 and for any other value besides 0 and 1.
            default:
                ChangeEmailDialog changeEmailDialog2 = this.dialog;
                either = (Either) obj;
                int i4 = ChangeEmailDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(changeEmailDialog2, "this$0");
                changeEmailDialog2.showVerifyCodeProgress(false);
                if (either instanceof Either.Left) {
                    View view = changeEmailDialog2.getView();
                    CustomTextInputLayout customTextInputLayout3 = (CustomTextInputLayout) (view == null ? null : view.findViewById(R.id.code_container));
                    Intrinsics.checkNotNullExpressionValue(customTextInputLayout3, "code_container");
                    customTextInputLayout3.setError("");
                    View view2 = changeEmailDialog2.getView();
                    View errorView = view2 == null ? null : view2.findViewById(R.id.tv_code_error);
                    Intrinsics.checkNotNullExpressionValue(errorView, "tv_code_error");
                    errorView.setVisibility(0);
                    View view3 = changeEmailDialog2.getView();
                    TextView textView7 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_code_error));
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    textView7.setText(changeEmailDialog2.getString(((Failure) ((Either.Left) either).error).messageRes));
                    return;
                } else if (either instanceof Either.Right) {
                    // A correct code ends the flow by closing the dialog, so no further step is
                    // shown.
                    changeEmailDialog2.dismiss();
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }

    /**
     * The dialog stays referenced for the observer's lifetime; ChangeEmailDialog registers these
     * observers with its view lifecycle owner.
     */
    public ChangeEmailObserver(ChangeEmailDialog changeEmailDialog, int i) {
        this.kind = i;
        this.dialog = changeEmailDialog;
    }
}
