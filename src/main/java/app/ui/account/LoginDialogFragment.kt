/*
 * Shows the account login dialog, either full-screen or as the base dialog inset by 16 dp,
 * depending on the "is_fullscreen" argument that show puts in the arguments. onCreateDialog reads
 * that argument before onViewCreated branches on it, so the dialog style and the layout spacing
 * always match. The login button calls handleLoginAction, and observers on the activity-scoped
 * AccountSettingsViewModel show errors and close the dialog on success. Each dismissal posts
 * dismissEvent to the view model.
 */
package app.ui.account

import com.sydara.sydara.v2.api.account.AccountError
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.common.dpToPxInt
import app.common.setMarginsDp
import app.dialog3.QrBaseDialog
import com.sydara.sydara.R
import com.google.android.material.button.MaterialButton

class LoginDialogFragment : QrBaseDialog(R.layout.dialog_login_fragment) {
    /**
     * The view model is scoped to the hosting activity, so the states observed here are shared
     * with that activity and outlive this dialog.
     */
    val viewModel: AccountSettingsViewModel by activityViewModels()
    private var isFullscreen: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing key both give false, which selects the regular inset
        // dialog.
        isFullscreen = arguments?.getBoolean("is_fullscreen") ?: false
        return if (isFullscreen) {
            Dialog(requireContext(), R.style.CustomFullScreenDialog).apply {
                // The window resizes when the soft keyboard appears instead of being covered by
                // it.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // T is set here and cleared in onDestroyView, so it is non-null only while the view
        // exists.
        T = view

        if (!isFullscreen) {
            // The transparent inset leaves a 16 dp gap on every side. The full-screen branch gets
            // the same spacing from the container's margins instead.
            dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), requireContext().dpToPxInt(16)))
        } else {
            view.findViewById<View>(R.id.login_container).setMarginsDp(16)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_login).setOnClickListener {
            handleLoginAction()
        }

        // Using viewLifecycleOwner stops these observers when the view is destroyed, and avoids
        // adding duplicates when it is recreated.
        viewModel.errorState.observe(viewLifecycleOwner) { message ->
            showError(message)
        }
        // The login's outcome (LoginResultHandler posts it): a failure's message and field, the button back.
        viewModel.loginState.observe(viewLifecycleOwner, LoginObserver(this, 0))

        viewModel.successState.observe(viewLifecycleOwner) { success ->
            if (success) {
                // A false value is ignored; only true closes the dialog.
                dismiss()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_login_forgot_password).setOnClickListener {
            val url = "https://accounts.example/users/password/new"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.tv_login_make_account).setOnClickListener {
            // The sign-up dialog opens on the same manager with the same full-screen mode before
            // this dialog closes.
            SignUpDialogFragment.show(parentFragmentManager, isFullscreen)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismissal handling, whatever caused the close.
        viewModel.dismissEvent.post(Unit)
    }

    /** The dialog's view while it exists (Fragment's mView, under the name LoginClickListener reads). */
    @JvmField
    var T: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        T = null
    }

    // Fragment's members under the shrunk names the Java listeners and observers of this dialog
    // call (getString, getParentFragmentManager ...).
    fun K(resId: Int): String = getString(resId)

    fun B(): FragmentManager = parentFragmentManager

    fun N0() = dismiss()

    /**
     * The enum switch table LoginObserver reads (as Kotlin's when over AccountError compiles):
     * 1 marks the password field, 2 and 3 the user name field, 0 marks none.
     */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(AccountError.values().size).also {
            it[AccountError.PASSWORD_INCORRECT.ordinal] = 1
            it[AccountError.USER_NOT_FOUND.ordinal] = 2
            it[AccountError.USER_DELETED.ordinal] = 3
        }
    }

    companion object {
        /**
         * Without the flag, the inset form is used. The fixed tag names this fragment in the
         * manager.
         */
        fun show(parentFragmentManager: FragmentManager, isFullscreen: Boolean = false) {
            LoginDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_fullscreen", isFullscreen)
                }
                show(parentFragmentManager, "login_dialog_fragment")
            }
        }
    }
}
