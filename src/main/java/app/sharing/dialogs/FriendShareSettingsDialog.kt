/*
 * Lets the user set a friend's permission on the current shopping list from a dialog.
 * onViewCreated reads the friend and the permission from the arguments, takes the list from the
 * activity-scoped ShoppingListViewModel, and fills the views. Changing the view/edit radio sends
 * the new permission to the view model at once. The two buttons pass their clicks to
 * ShareDialogClickListener with codes 0 and 1. The dialog closes on any navigate, refresh, error
 * or loading event from the view model.
 */
package app.sharing.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.common.getColorCompat2
import app.common.loadImageInto
import app.common.setDialogWidthPercent
import app.shoppinglist.ui.ShoppingListViewModel
import app.shoppinglist3.ShoppingList
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission

class FriendShareSettingsDialog : DialogFragment() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Activity-scoped, so this dialog sees the same list and events as the screen that opened it;
     * it is set in onViewCreated and must not be read before then.
     */
    lateinit var shareShoppingListViewModel: ShoppingListViewModel
    private var shoppingList: ShoppingList? = null
    @JvmField
    var friendId: Long = 0L
    private var friendName = ""
    private var friendUsername = ""
    private var friendImageUrl = ""
    @JvmField var permission: ShoppingListPermission = ShoppingListPermission.EDIT
    @JvmField
    var dialogType = DialogType.INVITE
    @JvmField
    var invitationId = 0L

    /**
     * Holds the last radio choice; it starts as VIEW and is not taken from permission, so it
     * changes only when the user picks an option.
     */
    @JvmField
    var defaultPermission = ShoppingListPermission.VIEW

    enum class DialogType { INVITE, EDIT }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_friend_share_settings, container, false)
        // The title feature is requested here because a window accepts requestFeature only before
        // its content is set, which the dialog does after onCreateView.
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setDialogWidthPercent(90)

        shareShoppingListViewModel = ViewModelProvider(requireActivity()).get(ShoppingListViewModel::class.java)

        shoppingList = shareShoppingListViewModel.currentList()

        friendId = arguments?.getLong("arg_friend_id") ?: 0L
        friendName = arguments?.getString("arg_friend_name") ?: ""
        friendUsername = arguments?.getString("arg_friend_username") ?: ""
        friendImageUrl = arguments?.getString("arg_friend_img_url") ?: ""
        // Non-null casts: if the arguments or either key is missing, these lines throw instead of
        // falling back like the lines above.
        permission = arguments?.getSerializable("arg_friend_permission") as ShoppingListPermission
        invitationId = arguments?.getLong("arg_invitation_id") ?: 0L
        dialogType = arguments?.getSerializable("arg_dialog_type") as DialogType

        val context = requireContext()

        tv_friend_name.text = friendName
        tv_friend_username.text = friendUsername
        iv_friend_profile_image.loadImageInto(
            url = friendImageUrl,
            circle = true
        )
        tv_shopping_list_name.text = shoppingList?.name
        tv_shopping_list_date.text = shoppingList?.formattedCreationDate
        rg_permission_options.apply {
            when (permission) {
                ShoppingListPermission.VIEW -> R.id.rb_view
                ShoppingListPermission.EDIT -> R.id.rb_edit
                else -> R.id.rb_edit
            }.also { check(it) }
            // Attached after the initial check, so showing the stored permission does not itself
            // call updatePermission.
            setOnCheckedChangeListener { radioGroup, rb ->
                defaultPermission = when (rb) {
                    R.id.rb_view -> ShoppingListPermission.VIEW
                    R.id.rb_edit -> ShoppingListPermission.EDIT
                    else -> ShoppingListPermission.EDIT
                }
                shareShoppingListViewModel.updatePermission(friendId, defaultPermission)
            }
        }
        // For INVITE the button is hidden, though its text is still set; EDIT shows it as a red
        // delete action.
        btn_apply_or_delete.apply {
            when (dialogType) {
                DialogType.INVITE -> {
                    isVisible = false
                    text = getString(R.string.shopping_list_share_remember_for_next)
                    setTextColor(getColorCompat2(context, R.color.textColorPrimary4))
                }
                DialogType.EDIT -> {
                    isVisible = true
                    text = getString(R.string.shopping_list_share_delete_user_from_the_list)
                    setTextColor(getColorCompat2(context, R.color.errorRed))
                }
            }

            setOnClickListener(ShareDialogClickListener(this@FriendShareSettingsDialog, 0))
        }
        // Done shares an invitation with the chosen permission, or sets it for a user of the list.
        btn_done.setOnClickListener(ShareDialogClickListener(this, 1))
        // Observed with the view's lifecycle, so once the view is destroyed these no longer call
        // dismiss.
        shareShoppingListViewModel.navigateEvent.observe(viewLifecycleOwner) { dismiss() }
        shareShoppingListViewModel.refreshEvent.observe(viewLifecycleOwner) { dismiss() }
        shareShoppingListViewModel.errorEvent.observe(viewLifecycleOwner) { dismiss() }
        shareShoppingListViewModel.loadingEvent.observe(viewLifecycleOwner) { dismiss() }
    }
}
