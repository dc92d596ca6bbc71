package app.ui.account

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton

// RegisterDialogFragment names its observer and focus listener as they are written in this package.
typealias RegisterObserver = RegistrationObserver
typealias RegisterFocusChangeListener = FieldFocusListener

/**
 * The check boxes of the register dialog: case 0 is "show password" (both password fields in plain text while
 * checked, masked again when unchecked); cases 1 (age) and 2 (terms) re-decide whether the register button is enabled.
 */
class CheckChangeListener(private val fragment: RegisterDialogFragment, private val caseId: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                val method = if (isChecked) null else PasswordTransformationMethod()
                fragment.et_register_password.transformationMethod = method
                fragment.et_register_confirm_password.transformationMethod = if (isChecked) null else PasswordTransformationMethod()
            }
            else -> fragment.updateRegisterButtonState()
        }
    }
}

// The names the login and register dialogs use for streams of AccountSettingsViewModel.
internal val AccountSettingsViewModel.registerErrors get() = usernameResult
internal val AccountSettingsViewModel.registerStates get() = authResultState
internal val AccountSettingsViewModel.dismissEvent get() = dismissEvents

/** Runs a request of the register dialog (a producer of its subscription) for as long as the view model lives. */
@Suppress("UNCHECKED_CAST")
internal fun AccountSettingsViewModel.dispatch(action: Function0<*>) = addDisposable(action as Function0<io.reactivex.disposables.Disposable>)

// The login dialog: "sign up" opens the register dialog, its login button runs LoginClickListener's login case.
typealias SignUpDialogFragment = RegisterDialogFragment

internal fun LoginDialogFragment.handleLoginAction() {
    LoginClickListener(this, 0).onClick(requireView().findViewById(com.sydara.sydara.R.id.btn_login))
}

/** A failed request: the progress goes, the login button comes back and the error's text is shown. */
internal fun LoginDialogFragment.showError(error: Throwable?) {
    val root = view ?: return
    root.findViewById<android.view.View>(com.sydara.sydara.R.id.pb_login).visibility = android.view.View.GONE
    root.findViewById<android.view.View>(com.sydara.sydara.R.id.btn_login).visibility = android.view.View.VISIBLE
    val errorView = root.findViewById<android.widget.TextView>(com.sydara.sydara.R.id.tv_error_message_email)
    errorView.visibility = android.view.View.VISIBLE
    errorView.text = error?.localizedMessage ?: getString(com.sydara.sydara.R.string.contact_on_error)
}
