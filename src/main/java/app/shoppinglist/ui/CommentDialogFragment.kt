/*
 * Shows a bottom sheet for writing a new comment on a shopping list item or editing an existing
 * one. The companion's show packs every value into the arguments Bundle, and onViewCreated reads
 * each one back under the same Args key. The text field is prefilled with any existing text. The
 * header shows the current list owner's name and image, taken from the activity-scoped view model.
 * The send and delete buttons get listeners built from the same argument values, and delete is
 * visible only for a non-zero comment id.
 */
package app.shoppinglist.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.account.UserProfile
import app.common.loadImageOrDrawable
import app.dialog3.BaseBottomSheetDialog
import com.sydara.sydara.R
import com.google.android.material.button.MaterialButton

class CommentDialogFragment: BaseBottomSheetDialog(R.layout.layout_add_shopping_comment) {

    /**
     * activityViewModels scopes this view model to the host activity, so getCurrentList sees the
     * same list as the other screens in that activity.
     */
    val viewModel: ShoppingListViewModel2 by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallbacks (0, true, 0, 0, empty, false) apply only when arguments is null, since
        // show always puts every key.
        val payloadId = arguments?.getLong(Args.ARG_SHOPPING_ITEM_ID) ?: 0L
        val openedFromOwn = arguments?.getBoolean(Args.ARG_OPENED_FROM_OWN) ?: true
        val position = arguments?.getInt(Args.ARG_POSITION) ?: 0
        val existingId = arguments?.getLong(Args.ARG_COMMENT_ID) ?: 0L
        val commentText = arguments?.getString(Args.ARG_COMMENT_TEXT) ?: ""
        val commentDone = arguments?.getBoolean(Args.ARG_COMMENT_CROSSED) ?: false
        // The list may be null, and then userName is null too; that hides the profile image and
        // shows the create-comment title instead of a name.
        val shoppingList = viewModel.getCurrentList()
        val userName = shoppingList?.localOwnerUserDetails
        // The field is focused before any text is set, and an empty commentText leaves the field
        // untouched.
        requireView().findViewById<EditText>(R.id.et_comment).requestFocus()
        if (commentText.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.et_comment).setText(commentText)
        }
        // A null userName counts as not signed in, so the image is hidden.
        requireView().findViewById<View>(R.id.iv_profile_img).isVisible = userName?.signedIn ?: false
        // The title uses formatFullName from UserProfileDefaults when owner details exist. The
        // image is loaded from logoPath, with user_profile_img_default passed as the drawable
        // alternative.
        requireContext().also { context ->
            requireView().findViewById<TextView>(R.id.tv_user_full_name).text =
                userName?.let { with(UserProfile.UserProfileDefaults) { it.formatFullName(context) } }
                    ?: context.getString(R.string.shopping_list_create_comment)
            context.resources.loadImageOrDrawable(
                requireView().findViewById<ImageView>(R.id.iv_profile_img),
                userName?.logoPath,
                R.drawable.user_profile_img_default
            )
            // The send listener gets the original text as well as the ids, position and
            // openedFromOwn, together with this fragment.
            requireView().findViewById<MaterialButton>(R.id.btn_send).setOnClickListener(
                CommentSubmitListener(
                    this,
                    commentText,
                    existingId,
                    payloadId,
                    position,
                    openedFromOwn
                )
            )
            // A 0 comment id, which is show's default, marks a new comment and hides delete; any
            // other id, for example 42, shows it.
            requireView().findViewById<View>(R.id.btn_delete).isVisible =
                existingId != 0L
            // The delete listener is attached even when the button is hidden, and it gets
            // commentDone and position but not the text.
            requireView().findViewById<MaterialButton>(R.id.btn_delete).setOnClickListener(
                ExpandItemClickListener(
                    this,
                    existingId,
                    payloadId,
                    commentDone,
                    position
                )
            )
        }
    }

    /**
     * show writes these keys and onViewCreated reads them back. A key changed on one side only
     * makes the read fall back silently, so, for example, the comment id would become 0 and delete
     * would be hidden.
     */
    private object Args {
        const val ARG_SHOPPING_ITEM_ID = "arg_shopping_item_id"
        const val ARG_OPENED_FROM_OWN = "arg_opened_from_own"
        const val ARG_POSITION = "arg_position"
        const val ARG_COMMENT_ID = "arg_comment_id"
        const val ARG_COMMENT_TEXT = "arg_comment_text"
        const val ARG_COMMENT_CROSSED = "arg_comment_crossed"
    }

    companion object {
        /**
         * position defaults to -1 here, while onViewCreated falls back to 0 only when arguments is
         * missing.
         */
        fun show(
            fragmentManager: FragmentManager,
            payloadId: Long,
            openedFromOwn: Boolean = false,
            position: Int = -1,
            existingId: Long = 0L,
            commentText: String = "",
            commentDone: Boolean = false
        ) {
            CommentDialogFragment().also {
                val args = Bundle()
                args.putLong(Args.ARG_SHOPPING_ITEM_ID, payloadId)
                args.putBoolean(Args.ARG_OPENED_FROM_OWN, openedFromOwn)
                args.putInt(Args.ARG_POSITION, position)
                args.putLong(Args.ARG_COMMENT_ID, existingId)
                args.putString(Args.ARG_COMMENT_TEXT, commentText)
                args.putBoolean(Args.ARG_COMMENT_CROSSED, commentDone)
                it.arguments = args
                // Arguments must be set before show commits the fragment transaction under this
                // tag, as done on the line above.
                it.show(fragmentManager, "shopping_list_field_creation")
            }
        }

        /**
         * [show] in the form the Java callers write it: a set bit of mask takes that argument's
         * default (0x4 openedFromOwn, 0x8 position, 0x10 existingId, 0x20 commentText,
         * 0x40 commentDone); a null commentText is empty too.
         */
        fun `show$default`(
            companion: Companion,
            fragmentManager: FragmentManager,
            payloadId: Long,
            openedFromOwn: Boolean,
            position: Int,
            existingId: Long,
            commentText: String?,
            commentDone: Boolean,
            mask: Int
        ) = companion.show(
            fragmentManager,
            payloadId,
            (mask and 0x4) == 0 && openedFromOwn,
            if ((mask and 0x8) != 0) -1 else position,
            if ((mask and 0x10) != 0) 0L else existingId,
            if ((mask and 0x20) != 0 || commentText == null) "" else commentText,
            (mask and 0x40) == 0 && commentDone
        )
    }

}
