/*
 * Typed accessors for the views of the guest name dialog. Each read runs FragmentViews.find on the
 * dialog with one layout id and returns the result as the declared widget type, with nothing
 * stored between reads.
 */
package app.sharing.dialogs

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.util.FragmentViews
import com.sydara.sydara.R

// The views of dialog_guest_name_change that GuestNameDialog used through kotlinx.android.synthetic.

internal val GuestNameDialog.tv_guest_name_description get() = FragmentViews.find<TextView>(this, R.id.tv_guest_name_description)
internal val GuestNameDialog.tv_guest_name_title get() = FragmentViews.find<TextView>(this, R.id.tv_guest_name_title)
internal val GuestNameDialog.et_guest_first_name get() = FragmentViews.find<EditText>(this, R.id.et_guest_first_name)
internal val GuestNameDialog.et_guest_last_name get() = FragmentViews.find<EditText>(this, R.id.et_guest_last_name)
/**
 * Unlike the accessors around it, this one is typed only as View, so callers get no
 * widget-specific methods from it without a cast.
 */
internal val GuestNameDialog.input_guest_last_name get() = FragmentViews.find<View>(this, R.id.input_guest_last_name)
internal val GuestNameDialog.btn_guest_name_cancel get() = FragmentViews.find<Button>(this, R.id.btn_guest_name_cancel)
internal val GuestNameDialog.btn_guest_name_confirm get() = FragmentViews.find<Button>(this, R.id.btn_guest_name_confirm)
