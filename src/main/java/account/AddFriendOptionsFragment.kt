/*
 * Presents the add-friend share dialog: headline, QR state and share targets all come from a
 * fragment-scoped FriendsViewModel. loadData requests a QR-code link into shareResultLiveData,
 * while tapping a target starts a ShareLinkAction into shareLinkLiveData; each action is handed to
 * the view model through addDisposable.
 */
package account

import androidx.fragment.app.viewModels
import app.dialog3.ShareDialogLauncher
import app.dialog3.ShareOptionsDialog
import com.sydara.sydara.R
import share.ShareOption
import shopping.share.FriendsViewModel
import shopping.share.ShareLinkAction

class AddFriendOptionsFragment : ShareOptionsDialog() {
    /**
     * As a companion object, the launcher's members are reachable through the class name,
     * configured with this dialog's tag and ProfileStateFactory.INSTANCE.
     */
    companion object : ShareDialogLauncher("add_friend_options_dialog_fragment", ProfileStateFactory.INSTANCE)

    /**
     * Scoped to this fragment, so the dialog's LiveData share one view model instance.
     */
    private val viewModel by viewModels<FriendsViewModel>()

    override fun getHeadlineRes() = R.string.add_new_friend

    override fun getEditNameState() = viewModel.shareResultLiveData

    override fun getQrState() = viewModel.shareLinkLiveData

    override fun getQrLayoutRes() = R.string.shopping_list_share_link_title_extra

    override fun onShareTargetClicked(shareType: ShareOption) {
        // Targets shareLinkLiveData, the same LiveData that getQrState returns.
        viewModel.addDisposable(ShareLinkAction(viewModel, viewModel.shareLinkLiveData, shareType))
    }

    override fun getShareTargets() = viewModel.shareTypesLiveData

    override fun loadData() {
        // Always requests the QR_CODE option into shareResultLiveData, the LiveData that
        // getEditNameState exposes.
        viewModel.addDisposable(ShareLinkAction(viewModel, viewModel.shareResultLiveData, ShareOption.QR_CODE))
    }
}
