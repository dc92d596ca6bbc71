/*
 * Typed accessors for the views of the friend share settings dialog. Each property is a getter
 * with no backing field, so every read calls FragmentViews.find with the dialog and that view's
 * layout id and returns the view typed as declared. Nothing is stored between reads, so each
 * access repeats the lookup. Callers that use one view many times can keep it in a local.
 */
package app.sharing.dialogs

import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.util.FragmentViews
import com.sydara.sydara.R

// The views of dialog_friend_share_settings that FriendShareSettingsDialog used through kotlinx.android.synthetic.

internal val FriendShareSettingsDialog.tv_friend_name get() = FragmentViews.find<TextView>(this, R.id.tv_friend_name)
/**
 * Each getter passes the dialog itself as the first argument, with the id of the same name.
 */
internal val FriendShareSettingsDialog.tv_friend_username get() = FragmentViews.find<TextView>(this, R.id.tv_friend_username)
internal val FriendShareSettingsDialog.iv_friend_profile_image get() = FragmentViews.find<ImageView>(this, R.id.iv_friend_profile_image)
internal val FriendShareSettingsDialog.tv_shopping_list_name get() = FragmentViews.find<TextView>(this, R.id.tv_shopping_list_name)
internal val FriendShareSettingsDialog.tv_shopping_list_date get() = FragmentViews.find<TextView>(this, R.id.tv_shopping_list_date)
internal val FriendShareSettingsDialog.rg_permission_options get() = FragmentViews.find<RadioGroup>(this, R.id.rg_permission_options)
internal val FriendShareSettingsDialog.rb_view get() = FragmentViews.find<RadioButton>(this, R.id.rb_view)
internal val FriendShareSettingsDialog.rb_edit get() = FragmentViews.find<RadioButton>(this, R.id.rb_edit)
internal val FriendShareSettingsDialog.btn_apply_or_delete get() = FragmentViews.find<Button>(this, R.id.btn_apply_or_delete)
/**
 * Like every property here it is internal, so only code in this module can use these lookups.
 */
internal val FriendShareSettingsDialog.btn_done get() = FragmentViews.find<Button>(this, R.id.btn_done)
