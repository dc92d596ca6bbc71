/*
 * Bottom sheet where a guest enters a first and last name, reporting back through the Fragment
 * Result API. show registers a listener for CHANGE_GUEST_NAME, then shows the dialog with its
 * title and description flag as arguments. The dialog sends true once the view model's
 * changeNameResult is a Right, and false on cancel or on a dismiss with nothing sent yet.
 * resultSent stops a later dismiss from adding a false after a result has gone out. The caller
 * gets Result.success, or a failure wrapping IllegalStateException.
 */
package app.sharing.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.dialog3.BaseBottomSheetDialog
import app.ui.account.AccountSettingsViewModel
import app.common.Either
import com.sydara.sydara.v2.api.model.user.ChangeNameBody
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout

class GuestNameDialog : BaseBottomSheetDialog(R.layout.dialog_guest_name_change) {

    companion object {
        // The companion as the Java callers name it (GuestFormClickListener, chat2.ChatClickListener).
        @JvmField
        val COMPANION: Companion = this

        /**
         * Uses the fragment's child manager and the fragment itself as lifecycle owner, with the
         * default title and no description.
         */
        fun show(
            fragment: Fragment,
            @StringRes titleRes: Int = R.string.guest_name_title_default,
            withDesc: Boolean = false,
            onResult: (Result<Unit>) -> Unit
        ) = show(fragment.childFragmentManager, fragment, titleRes, withDesc, onResult)

        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            @StringRes titleRes: Int,
            withDesc: Boolean,
            onResult: (Result<Unit>) -> Unit
        ) {
            // Registered before the dialog is shown; results reach it only while the owner is at
            // least started, and a new call replaces an earlier listener for this key on the same
            // manager.
            fragmentManager.setFragmentResultListener(CHANGE_GUEST_NAME, lifecycleOwner) { _, result ->
                onResult(
                    if (result.getBoolean(CHANGE_GUEST_NAME_RESULT)) Result.success(Unit)
                    else Result.failure(IllegalStateException("Guest name not changed"))
                )
            }
            GuestNameDialog().apply {
                arguments = bundleOf(
                    TITLE_RES_KEY to titleRes,
                    WITH_DESC_KEY to withDesc
                )
            }.show(fragmentManager, "dialog_guest_shopping_share")
        }

        private const val CHANGE_GUEST_NAME = "change_guest_name"
        /**
         * Evaluates to change_guest_name_result, the Boolean key inside the result bundle.
         */
        private const val CHANGE_GUEST_NAME_RESULT = CHANGE_GUEST_NAME + "_result"
        private const val TITLE_RES_KEY = "title_res_arg"
        private const val WITH_DESC_KEY = "with_desc_arg"
    }

    /**
     * Scoped to this dialog, not shared with the caller's view model.
     */
    val viewModel by viewModels<AccountSettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the dialog was created without arguments, so creating it
        // other than through show fails here.
        @StringRes val titleRes = requireArguments().getInt(TITLE_RES_KEY)
        val withDesc = requireArguments().getBoolean(WITH_DESC_KEY)

        tv_guest_name_description.isVisible = withDesc
        tv_guest_name_title.setText(titleRes)

        // Each emission overwrites both fields, including anything the guest has already typed.
        viewModel.userDetails.observe(viewLifecycleOwner) { userDetails ->
            et_guest_first_name.setText(userDetails.name)
            et_guest_last_name.setText(userDetails.surname)
        }

        et_guest_last_name.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Only clears the error once the last name passes validation; it never sets one
                // here.
                override fun afterTextChanged(editable: Editable?) {
                    if ((input_guest_last_name as CustomTextInputLayout).validateRequired()) {
                        (input_guest_last_name as CustomTextInputLayout).error = null
                    }
                }
            }
        )

        // The flag is set before dismiss, so onDismiss does not send a second result.
        btn_guest_name_cancel
            .setOnClickListener { resultSent = true; sendResult(false); dismiss() }
        // Both names must be given (the last is checked once the first passes); they are sent trimmed.
        btn_guest_name_confirm.setOnClickListener(GuestFormClickListener(this, 1))

        // A Left is ignored here, leaving the dialog open for another try.
        viewModel.changeNameResult.observe(viewLifecycleOwner) { result ->
            result.takeIf { it.isSuccess }?.also {
                et_guest_first_name.setText(it.getOrThrow().firstName)
                et_guest_last_name.setText(it.getOrThrow().lastName)
                resultSent = true
                sendResult(true); dismiss()
            }
        }
    }

    @JvmField
    var resultSent = false
    /**
     * setFragmentResult delivers to the parent fragment manager, which is the manager the dialog
     * was shown on in show.
     */
    fun sendResult(value: Boolean) =
        setFragmentResult(CHANGE_GUEST_NAME, bundleOf(CHANGE_GUEST_NAME_RESULT to value))

    /**
     * Swiping away, back or an outside tap end here without a result, so the caller is still told
     * false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultSent) {
            sendResult(false)
        }
    }

    /** A Right from the name change (the new name was saved) is a success. */
    private val Either<*, *>.isSuccess: Boolean
        get() = this is Either.Right

    /**
     * The names that the successful change saved, which are the ones still in the fields; a Left
     * throws its failure.
     */
    private fun Either<*, *>.getOrThrow(): ChangeNameBody = when (this) {
        is Either.Right -> ChangeNameBody(et_guest_first_name.text.toString(), et_guest_last_name.text.toString())
        is Either.Left -> throw IllegalStateException("Name change failed: $error")
    }
}
