/*
 * Gives RegisterDialogFragment typed access to the views of its layout by id. Each read goes
 * through FragmentViews.find, which searches the fragment's current view again and nothing is
 * cached, so after the view is recreated the next read finds the new views. Before the view exists
 * or after it is destroyed, every property reads null, and Kotlin passes that through as a
 * platform type. The cast to the stated type is unchecked inside find, so if the view under an id
 * is of another type, the read fails at the caller with a ClassCastException.
 */
package app.ui.account

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util.FragmentViews
import com.google.android.material.button.MaterialButton
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout

// The views of dialog_register_fragment that RegisterDialogFragment used through kotlinx.android.synthetic.

internal val RegisterDialogFragment.btn_back get() = FragmentViews.find<MaterialButton>(this, R.id.btn_back)
// The frame's close (dialog_fragment_super), which QrBaseDialog takes as an ImageButton: the layout has no close of its own.
internal val RegisterDialogFragment.btn_dismiss_dialog get() = FragmentViews.find<ImageButton>(this, R.id.btn_dismiss_dialog)
internal val RegisterDialogFragment.iv_logo get() = FragmentViews.find<ImageView>(this, R.id.iv_logo)
/**
 * A ConstraintLayout Group, whose own visibility the library applies to every view it references.
 * Showing or hiding the picture views as one block goes through the group, since a visibility set
 * on a single member can be overridden by the group at the next layout.
 */
internal val RegisterDialogFragment.group_profile_picture get() = FragmentViews.find<Group>(this, R.id.group_profile_picture)
internal val RegisterDialogFragment.iv_profile_picture get() = FragmentViews.find<ImageView>(this, R.id.iv_profile_picture)
internal val RegisterDialogFragment.tv_change_picture get() = FragmentViews.find<TextView>(this, R.id.tv_change_picture)
/**
 * Like group_profile_picture, a Group that shows or hides all the views it references at once;
 * group_confirm_register works the same way.
 */
internal val RegisterDialogFragment.group_register get() = FragmentViews.find<Group>(this, R.id.group_register)
/**
 * Each of these getters runs a new findViewById. Code that reads the same view many times in one
 * pass may keep it in a local.
 */
internal val RegisterDialogFragment.et_register_first_name get() = FragmentViews.find<EditText>(this, R.id.et_register_first_name)
internal val RegisterDialogFragment.et_register_last_name get() = FragmentViews.find<EditText>(this, R.id.et_register_last_name)
internal val RegisterDialogFragment.et_register_username get() = FragmentViews.find<EditText>(this, R.id.et_register_username)
internal val RegisterDialogFragment.tv_username_hint get() = FragmentViews.find<TextView>(this, R.id.tv_username_hint)
internal val RegisterDialogFragment.tv_username_error get() = FragmentViews.find<TextView>(this, R.id.tv_username_error)
internal val RegisterDialogFragment.username_container get() = FragmentViews.find<CustomTextInputLayout>(this, R.id.username_container)
internal val RegisterDialogFragment.email_container get() = FragmentViews.find<CustomTextInputLayout>(this, R.id.email_container)
internal val RegisterDialogFragment.et_register_email get() = FragmentViews.find<EditText>(this, R.id.et_register_email)
internal val RegisterDialogFragment.tv_email_hint get() = FragmentViews.find<TextView>(this, R.id.tv_email_hint)
internal val RegisterDialogFragment.tv_email_error get() = FragmentViews.find<TextView>(this, R.id.tv_email_error)
internal val RegisterDialogFragment.password_container get() = FragmentViews.find<CustomTextInputLayout>(this, R.id.password_container)
/**
 * CheckChangeListener case 0 sets the transformation method of this field and of
 * et_register_confirm_password together. Null shows the text plainly, and a new
 * PasswordTransformationMethod masks it again.
 */
internal val RegisterDialogFragment.et_register_password get() = FragmentViews.find<EditText>(this, R.id.et_register_password)
internal val RegisterDialogFragment.tv_password_hint get() = FragmentViews.find<TextView>(this, R.id.tv_password_hint)
internal val RegisterDialogFragment.tv_password_error get() = FragmentViews.find<TextView>(this, R.id.tv_password_error)
internal val RegisterDialogFragment.confirm_password_container get() = FragmentViews.find<CustomTextInputLayout>(this, R.id.confirm_password_container)
internal val RegisterDialogFragment.et_register_confirm_password get() = FragmentViews.find<EditText>(this, R.id.et_register_confirm_password)
internal val RegisterDialogFragment.tv_confirm_password_error get() = FragmentViews.find<TextView>(this, R.id.tv_confirm_password_error)
internal val RegisterDialogFragment.cb_show_password get() = FragmentViews.find<CheckBox>(this, R.id.cb_show_password)
/**
 * The outcome of the "next" step, meaning the confirmation-code request and the step chained after
 * it, reaches registerEvents through ConfirmationCodeResultForwarder.
 */
internal val RegisterDialogFragment.btn_next get() = FragmentViews.find<MaterialButton>(this, R.id.btn_next)
internal val RegisterDialogFragment.btn_login_instead get() = FragmentViews.find<MaterialButton>(this, R.id.btn_login_instead)
internal val RegisterDialogFragment.group_confirm_register get() = FragmentViews.find<Group>(this, R.id.group_confirm_register)
internal val RegisterDialogFragment.tv_first_last_name get() = FragmentViews.find<TextView>(this, R.id.tv_first_last_name)
internal val RegisterDialogFragment.tv_code_hint get() = FragmentViews.find<TextView>(this, R.id.tv_code_hint)
internal val RegisterDialogFragment.et_register_code get() = FragmentViews.find<EditText>(this, R.id.et_register_code)
/**
 * The age box and the legal box match CheckChangeListener cases 1 and 2. Each change in either box
 * makes updateRegisterButtonState decide again whether btn_register is enabled.
 */
internal val RegisterDialogFragment.cb_register_confirm_age get() = FragmentViews.find<CheckBox>(this, R.id.cb_register_confirm_age)
internal val RegisterDialogFragment.cb_register_confirm_legal get() = FragmentViews.find<CheckBox>(this, R.id.cb_register_confirm_legal)
internal val RegisterDialogFragment.tv_register_legal_text get() = FragmentViews.find<TextView>(this, R.id.tv_register_legal_text)
internal val RegisterDialogFragment.btn_register get() = FragmentViews.find<MaterialButton>(this, R.id.btn_register)
internal val RegisterDialogFragment.btn_ready get() = FragmentViews.find<MaterialButton>(this, R.id.btn_ready)
internal val RegisterDialogFragment.pb_loader get() = FragmentViews.find<ProgressBar>(this, R.id.pb_loader)
