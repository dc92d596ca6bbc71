/*
 * Runs a two-step account registration dialog: a form step for names, email, username, password
 * and an optional profile picture, then a confirm step where a six-character code and two
 * checkboxes enable the register button. Arguments read in onCreateDialog decide the window style
 * and whether a saved RegisterData skips straight to the confirm step in onViewCreated. Input
 * events and LiveData are handed to numbered listener and observer objects, each given this
 * fragment. A picked or default picture waits in pendingImage until uploadProfileImage sends it,
 * and each dismissal is posted through the account view model.
 */
package app.ui.account

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.alerts2.LambdaDispatcher
import app.brochure2.DispatchClickListener
import app.common.dpToPxInt
import app.common.formatStyledText
import app.common.getTrimmedText
import app.dialog3.QrBaseDialog
import app.helpers.postDelayedOnce
import app.main.MainViewModel
import com.bumptech.glide.Glide
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.account.RegisterData
import com.sydara.sydara.v2.user.images.UserImageUploadData
import java.io.File

class RegisterDialogFragment : QrBaseDialog(R.layout.dialog_register_fragment) {

    /**
     * Set from arguments in onCreateDialog, which runs before onViewCreated reads it to decide on
     * the inset background.
     */
    var isFullscreen = false
    @JvmField
    var fromLogin = false
    /**
     * When non-null, onViewCreated refills the form from it and opens the confirm step directly. A
     * missing or wrongly typed argument leaves it null.
     */
    var registerData: RegisterData? = null
    /**
     * The picture waiting to be uploaded. onActivityResult and showSelectedImage set it, and
     * uploadProfileImage reads it. It stays null when no picture was chosen.
     */
    @JvmField
    var pendingImage: UserImageUploadData? = null

    /**
     * Both activity-scoped view models are shared with the host activity, so their state and
     * events outlive this dialog.
     */
    val registerViewModel by activityViewModels<AccountSettingsViewModel>()
    val userViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment, so upload state ends when the dialog is destroyed.
     */
    val uploadViewModel by viewModels<ImageUploadViewModel>()

    /**
     * Built on the thread that creates the fragment. The first-name watcher posts its delayed
     * lookups here.
     */
    var handler = Handler()

    /**
     * Reads every argument before the dialog exists. Absent arguments fall back to false or null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isFullscreen = arguments?.getBoolean("is_fullscreen", false) ?: false
        fromLogin = arguments?.getBoolean("from_login", false) ?: false
        registerData = arguments?.getSerializable("register_data") as? RegisterData
        // Fullscreen mode builds a plain Dialog with its own style instead of the base class
        // dialog.
        val dialog = if (isFullscreen) Dialog(requireContext(), R.style.CustomFullScreenDialog) else super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // With this mode, the window resizes when the keyboard opens, so the lower fields and
            // buttons stay reachable.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with RESULT_OK is handled. A result missing either the file or its name
        // changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val file = data?.getSerializableExtra("file") as? File
            val fileName = data?.getStringExtra("file_name")
            if (file != null && fileName != null) {
                tv_change_picture.visibility = View.GONE

                val imageView = iv_profile_picture
                imageView.apply {
                    // Clearing the tint and padding lets the photo fill the view instead of being
                    // drawn like the placeholder icon.
                    imageTintList = null
                    setPadding(0, 0, 0, 0)
                    Glide.with(context)
                        .asBitmap()
                        .load(file)
                        .centerCrop()
                        .into(this)
                }
                pendingImage = UserImageUploadData(file, fileName)
            }
        }
    }

    /**
     * Names are shown trimmed, but the email goes into the code hint as typed. If the fragment has
     * no context, both texts are set to null.
     */
    fun showConfirmRegisterStep() {
        tv_first_last_name.text = context?.run {
            getString(
                R.string.full_name,
                et_register_first_name.getTrimmedText(),
                et_register_last_name.getTrimmedText()
            )
        }
        tv_code_hint.text = context?.run { formatStyledText(this, R.string.register_check_code, et_register_email.text.toString()) }
        group_confirm_register.visibility = View.VISIBLE
        group_register.visibility = View.GONE
        tv_password_hint.visibility = View.GONE
        tv_email_hint.visibility = View.GONE
        tv_username_hint.visibility = View.GONE
        tv_first_last_name.visibility = View.VISIBLE
    }

    /** Closes the dialog (DialogFragment's dismissInternal arguments, as the click listeners pass them). */
    fun finishRegistration(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismiss() commits normally and fails once state has been saved.
        // dismissAllowingStateLoss() does not fail in that case. The fromOnDismiss flag is not
        // read here.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** The loader of the confirm step's register button, under the name RegistrationObserver uses. */
    fun setConfirmLoading(isLoading: Boolean) = setRegisterLoading(isLoading)

    /**
     * All three loading setters share pb_loader, so whichever was called last decides whether it
     * shows, while each one toggles only its own button.
     */
    fun setReadyLoading(isLoading: Boolean) {
        btn_ready.isEnabled = !isLoading
        pb_loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setRegisterLoading(isLoading: Boolean) {
        btn_register.isEnabled = !isLoading
        pb_loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setNextLoading(isLoading: Boolean) {
        btn_next.isEnabled = !isLoading
        pb_loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun clearConfirmPasswordError() {
        confirm_password_container.clearError()
        tv_confirm_password_error.visibility = View.GONE
    }

    fun clearEmailError() {
        email_container.clearError()
        tv_email_error.visibility = View.GONE
    }

    fun clearPasswordError() {
        password_container.clearError()
        tv_password_error.visibility = View.GONE
    }

    fun clearUsernameError() {
        username_container.clearError()
        tv_username_error.visibility = View.GONE
    }

    fun updateRegisterButtonState() {
        // Both checkboxes must be ticked and the code must be exactly 6 characters. For example, 5
        // or 7 characters keep the button disabled and gray. Null text counts as length 0.
        val confirmed = cb_register_confirm_age.isChecked && cb_register_confirm_legal.isChecked
        val codeComplete = (et_register_code.text?.length ?: 0) == 6
        if (confirmed && codeComplete) {
            btn_register.apply {
                isEnabled = true
                setBackgroundColor(requireContext().getColor(R.color.md_green_400))
            }
        } else {
            btn_register.apply {
                isEnabled = false
                setBackgroundColor(requireContext().getColor(R.color.lightGray))
            }
        }
    }

    fun uploadProfileImage() {
        // Without a pending image this does nothing, and the loader is never shown.
        pendingImage?.let {
            setReadyLoading(true)
            uploadViewModel.uploadImage(
                it,
                registerViewModel.userDetails.value?.id.toString(),
                "profile-img"
            )
        }
    }

    fun validatePasswordFields() : Boolean {
        clearConfirmPasswordError()
        clearPasswordError()
        // Runs only for its error display; its result is dropped, and the return value comes from
        // the match check alone.
        validatePasswordField()
        return FieldValidator.INSTANCE.validatePasswordsMatch(
            requireContext(),
            et_register_password.text.toString(),
            et_register_confirm_password.text.toString(),
            tv_password_hint,
            password_container,
            confirm_password_container,
            tv_confirm_password_error
        )
    }

    fun validateEmailField(): Boolean {
        clearEmailError()
        return FieldValidator.INSTANCE.validateEmail(
            requireContext(),
            et_register_email.text.toString(),
            tv_email_hint,
            email_container,
            tv_email_error
        )
    }

    fun validatePasswordField(): Boolean {
        clearPasswordError()

        val password = et_register_password.text.toString()
        // Only clear confirm password errors if passwords match
        if (password == et_register_confirm_password.text.toString()) {
            clearConfirmPasswordError()
        }

        return FieldValidator.INSTANCE.validatePassword(
            requireContext(),
            password,
            tv_password_hint,
            password_container,
            tv_password_error
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after the base dismissal, so activity-scoped observers hear of every close,
        // whichever path caused it.
        registerViewModel.dismissEvents.post(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFullscreen) {
            // A transparent 16 dp inset leaves a margin around the non-fullscreen dialog.
            val insetDrawable =
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), dpToPxInt(requireContext(), 16))
            dialog?.window?.setBackgroundDrawable(insetDrawable)
        }
        registerData?.let {
            et_register_first_name.setText(it.firstName)
            et_register_last_name.setText(it.lastName)
            et_register_email.setText(it.email)
            et_register_username.setText(it.username)
            // The saved password fills both password fields, so the match check passes when the
            // flow is resumed.
            et_register_password.setText(it.password)
            et_register_confirm_password.setText(it.password)
            showConfirmRegisterStep()
        }
        requireContext().apply {

            et_register_code.addTextChangedListener(PasswordTextWatcher(this@RegisterDialogFragment))

            cb_register_confirm_age.setOnCheckedChangeListener(
                CheckChangeListener(
                    this@RegisterDialogFragment,
                    1
                )
            )

            cb_register_confirm_legal.setOnCheckedChangeListener(
                CheckChangeListener(
                    this@RegisterDialogFragment,
                    2
                )
            )

            tv_register_legal_text.text = formatStyledText(this, R.string.account_confirm_legal)
            tv_register_legal_text.movementMethod = LinkMovementMethod.getInstance()

            // The companion show never puts this key, so only callers that set their own arguments
            // (for example through z0) hide these controls.
            if ((arguments?.getBoolean("use_as_external", false)) == true) {
                btn_login_instead.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_dismiss_dialog.visibility = View.GONE
                iv_logo.visibility = View.GONE
            }

            with(registerViewModel) {
                // All observers use viewLifecycleOwner, so they are removed with the view and not
                // stacked if the view is rebuilt.
                registerEvents.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 0))
                registerStatus.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 1))
                registerErrors.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 2))
                registerResults.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 3))
                registerStates.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 4))
                // A registration continued at its code step keeps the names it was given: the user's details (a
                // guest's, which the view model hands a new observer at once) fill the fields only for a new one.
                if (registerData == null) userDetails.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 5))
            }

            uploadViewModel.apply {
                uploadState.observe(viewLifecycleOwner, LambdaDispatcher(requireContext(), this@RegisterDialogFragment))
                imageUploaded.observe(viewLifecycleOwner, RegisterObserver(this@RegisterDialogFragment, 6))
            }

            btn_ready.setOnClickListener(RegisterClickListener(this@RegisterDialogFragment, 3))

            btn_register.setOnClickListener(RegisterClickListener(this@RegisterDialogFragment, 4))

            btn_next.setOnClickListener(RegisterClickListener(this@RegisterDialogFragment, 0))

            et_register_email.onFocusChangeListener =
                RegisterFocusChangeListener(this@RegisterDialogFragment, 0)

            et_register_password.onFocusChangeListener =
                RegisterFocusChangeListener(this@RegisterDialogFragment, 1)

            et_register_confirm_password.onFocusChangeListener =
                RegisterFocusChangeListener(this@RegisterDialogFragment, 2)

            // Check the first name once typing has paused
            et_register_first_name.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change posts a lookup for the text as it was at that change. Empty text
                    // dispatches nothing, and the name is trimmed before dispatch.
                    handler.postDelayedOnce(1500) {
                        if (!value.isNullOrEmpty()) {
                            val firstName = value.toString().trim()
                            registerViewModel.dispatch(UserFetchAction(registerViewModel, firstName))
                        }
                    }
                }
            })

            btn_login_instead.setOnClickListener(RegisterClickListener(this@RegisterDialogFragment, 1))

            // Every view referenced by the profile picture group opens the picture picker
            val group = group_profile_picture
            val profilePictureClickListener = DispatchClickListener(
                this,
                this@RegisterDialogFragment
            )
            // The views are looked up from the root view, and all of them share one listener
            // instance.
            for (id in group.referencedIds) {
                group.rootView.findViewById<View>(id).setOnClickListener(profilePictureClickListener)
            }
            cb_show_password.setOnCheckedChangeListener(CheckChangeListener(this@RegisterDialogFragment, 0))

            btn_back.setOnClickListener(RegisterClickListener(this@RegisterDialogFragment, 2))
        }
    }

    // Fragment's members under the shrunk names the Java listeners and observers of this dialog
    // call (getString, getParentFragmentManager ...).
    fun K(resId: Int): String = getString(resId)

    /**
     * Returns the manager this dialog was shown through.
     */
    fun B(): FragmentManager = parentFragmentManager

    fun n(): androidx.fragment.app.FragmentActivity? = activity

    /**
     * Replaces the arguments wholesale. They must be set before showing, because onCreateDialog
     * reads them.
     */
    fun z0(args: Bundle?) {
        arguments = args
    }

    /**
     * Shows the dialog under the given tag, without the argument bundle that the companion show
     * builds.
     */
    fun U0(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** A default profile picture turned into a file (LambdaDispatcher kind 9), before showSelectedImage. */
    @JvmField
    var uploadData: UserImageUploadData? = null

    /** Shows uploadData in the picture view, as a picked photo is shown, and keeps it for uploadProfileImage. */
    fun showSelectedImage() {
        // Returns without change when no default picture was prepared. Otherwise it repeats the
        // display steps of onActivityResult.
        val data = uploadData ?: return
        tv_change_picture.visibility = View.GONE
        iv_profile_picture.apply {
            imageTintList = null
            setPadding(0, 0, 0, 0)
            Glide.with(context)
                .asBitmap()
                .load(data.imageFile)
                .centerCrop()
                .into(this)
        }
        pendingImage = data
    }

    companion object {
        /**
         * Every argument is put explicitly, so a null registerData is stored and later read back
         * as null. The fixed tag lets callers find the dialog through the manager.
         */
        fun show(
            manager: FragmentManager,
            isFullscreen: Boolean = false,
            fromLogin: Boolean = false,
            registerData: RegisterData? = null
        ) {
            val fragment = RegisterDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_fullscreen", isFullscreen)
            bundle.putBoolean("from_login", fromLogin)
            bundle.putSerializable("register_data", registerData)
            fragment.arguments = bundle
            fragment.show(manager, "register_dialog_fragment")
        }
    }

}
