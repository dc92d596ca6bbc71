/*
 * Routes lifecycle observer callbacks to many unrelated screens through one class. Each public
 * constructor takes one specific target and pairs it with a fixed integer code, and onChanged
 * switches on that code to cast both the target and the emitted value before applying the update.
 * The code and target are fixed at construction, so one instance serves one target for its whole
 * life. Each branch relies on the emitted value having the type its cast expects; a mismatch, or a
 * null where the cast is non-null, throws inside onChanged. Adding a screen needs a new
 * constructor with an unused code and a matching branch.
 */
package app.dispatch

import android.graphics.Bitmap
import android.media.RingtoneManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatInfo
import app.common.Either
import app.common.Failure
import app.common.showSnackbar
import app.common.showToastRes
import app.imagepicker.ImagesAdapter
import app.imaging.ImageUtils
import app.search.SearchViewModel
import app.brochure.overview.BrochureOverviewOptionsDialog
import app.brochure.data.BrochureData
import app.notifications.CompanyNotificationsDialog
import app.notifications.PushNotificationsDialog
import app.shoppinglist2.BaseSpeechFragment
import app.main.LocalOffersDialogFragment
import app.ui.account.ChangeNameDialog
import app.ui.account.ChangePhoneDialog
import app.ui.account.ResetPasswordDialog
import app.camera.CameraFragment
import app.camera.ComicsFragment
import app.camera.ImagePickerFragment
import app.brochure.CompanyContentFragment
import chat.ChatListFragment
import chat.ChatOverviewAdapter
import companynews.CompanyNewsFragment
import company.brochure.CompanyBrochureFragment
import company.brochure.StoreDialogFragment
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.settings.SavedViewPosition
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout
import com.sydara.sydara.v2.ui.brochure.overview.TopDealsAdapter
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity
import com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.text.DateFormat

/**
 * type selects the branch in onChanged, and target is the object that branch casts and updates.
 * The primary constructor is private, so a pair can only come from the typed constructors below,
 * which keeps each code matched with the target type its branch casts to.
 */
class ObserverDispatcher private constructor(val type: Int, val target: Any) :
    Observer<Any?> {

    /**
     * Called with each new value; what the parameter holds depends entirely on the branch chosen
     * by type.
     */
    override fun onChanged(o: Any?) {

        // Codes 1, 2 and 4 to 7 are never assigned by any constructor here.
        when (type) {
            0 -> (target as ChangeDialogTarget).onValue(o)
            3 -> {
                val item = target as MenuItem

                // Example: true selects the encoded-URL icon and false the decoded one; a null
                // value throws at the cast.
                val encode = o as Boolean

                item.setIcon(if (encode) R.drawable.chucker_ic_encoded_url_white else R.drawable.chucker_ic_decoded_url_white)
            }
            // Only failures produce feedback: a Left shows the follow error snackbar on the
            // fragment's activity with the largest Int as duration, and a Right does nothing. No
            // snackbar appears if the fragment has no activity.
            8 -> {
                val fragment = target as Fragment
                val either = o as Either<Unit, Failure<*>>

                when (either) {
                    is Either.Left -> fragment.activity?.run {
                        showSnackbar(R.string.follow_request_error, duration = Int.MAX_VALUE)
                    }
                    is Either.Right -> {
                    }
                }
            }
            // Every ChatInfo is wrapped in a ChatItem in the same order, and the whole list is
            // handed to the adapter. The value of fragment.adapter must be a ChatOverviewAdapter
            // or the cast throws.
            9 -> {
                val fragment = target as ChatListFragment
                val list = o as List<ChatInfo>

                (fragment.adapter.value as ChatOverviewAdapter).submitItems(list.map { ChatOverviewAdapter.ChatItem(it) })
            }
            // On success the underlying dialog is dismissed; on failure a generic error toast is
            // shown and the dialog stays open. Branch 11 does the same for
            // PushNotificationsDialog.
            10 -> {
                val dialog = target as CompanyNotificationsDialog
                val success = o as Boolean

                if (success) dialog.dialog?.dismiss()
                else dialog.context?.showToastRes(R.string.unknown_error)
            }
            11 -> {
                val dialog = target as PushNotificationsDialog
                val success = o as Boolean

                if (success) dialog.dialog?.dismiss()
                else dialog.context?.showToastRes(R.string.unknown_error)
            }
            // Any throwable, whatever its kind, produces the same generic error toast; nothing is
            // shown if the fragment has no context.
            12 -> {
                val fragment = target as BaseSpeechFragment
                val throwable = o as Throwable
                (fragment.context)?.showToastRes(R.string.unknown_error)
            }
            13 -> {
                val view = target as MinimizedSpeechRecognitionView
                val speechPosition = o as SavedViewPosition
                view.savedPosition = speechPosition
            }
            14 -> {
                val dialog = target as BrochureOverviewOptionsDialog
                val companies = o as List<*>
                // Requires the dialog's view to exist and contain overview_companies, or the !!
                // throws. The list is passed on as is, and the second argument is always null.
                dialog.view?.findViewById<CompanyLogosView>(R.id.overview_companies)!!.updateCompanies(companies, null)
            }
            15 -> {
                val adapter = target as TopDealsAdapter
                val blocks = o as PagedList<*>
                // Generic types are erased at runtime, so this cast does not check that the items
                // are NewsMessage; a wrong element type would fail later, where an item is used.
                adapter.submitList(blocks as PagedList<com.sydara.sydara.v2.brochure.newsmessage.NewsMessage>)
            }
            16-> {
                val activity = target as FeedbackChatActivity
                val unit = o as Unit
                // Any exception from resolving or playing the default notification sound is
                // swallowed, so a failed sound never breaks the observer. The emitted Unit only
                // acts as a trigger.
                try{
                    val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(activity.applicationContext, notification)
                    r.play()
                }catch (e : Exception){
                    // silence
                }
            }

            17 -> {
                val fragment = target as CompanyContentFragment
                val unitPair = o as Unit
                // Every emission, whatever it carries, resets the selected publisher to null.
                fragment.selectedPublisherId = null
            }

            18 -> {
                val fragment = target as CompanyBrochureFragment
                val data = o as BrochureData? // CompanyBrochureFragment.showLoading clears it with null; showBrochures skips null
                fragment.showBrochures(data, true)
            }

            19 -> {
                val dialog = target as StoreDialogFragment
                // A null company passes null for both the logo URL and the name.
                val company = o as Company?
                dialog.bindCompany(company?.companyLogoUrl, company?.name)
            }
            20 -> {
                val fragment = target as CompanyNewsFragment
                val data = o as List<com.sydara.sydara.v2.brochure.overview.BrochureOverview>? // null while loading (showLoading); showBrochures skips null
                fragment.showBrochures(data)
            }

            21 -> {
                val fragment = target as LocalOffersDialogFragment
                val startSubscribe = o as Boolean
                // Any emitted Boolean, true or false, dismisses the dialog.
                fragment.dismiss()
            }

            22 -> {
                val fragment = target as ChangePhoneDialog
                val resultPair = o as Either<Unit, Failure<*>>

                // Left carries the failure: its messageRes is resolved to text and shown in
                // tv_phone_error, which is made visible, and the dialog stays open for another
                // try. Right closes the dialog. Each lookup needs the dialog's view, or !! throws.
                when (resultPair) {
                    is Either.Left -> fragment.let {
                        it.view?.findViewById<CustomTextInputLayout>(R.id.phone_container)!!.error = ""
                        it.view?.findViewById<View>(R.id.tv_phone_error)!!.visibility = View.VISIBLE
                        it.view?.findViewById<TextView>(R.id.tv_phone_error)!!.text = it.getString(resultPair.error.messageRes)
                    }
                    is Either.Right -> fragment.dismiss()
                }
            }
            23 -> {
                val fragment = target as ChangeNameDialog
                val either = o as Either<Unit, Failure<*>>

                // Loading is switched off only on failure; on success the dialog is dismissed
                // without calling setNameLoading.
                when (either) {
                    is Either.Left -> fragment.let {
                        it.setNameLoading(false)
                        it.view?.findViewById<TextView>(R.id.tv_name_error)!!.text = it.getString(either.error.messageRes)
                        it.view?.findViewById<View>(R.id.tv_name_error)!!.visibility = View.VISIBLE
                    }
                    is Either.Right -> fragment.dismiss()
                }
            }
            24 -> {
                val fragment = target as ResetPasswordDialog
                val resetResult = o as Either<Unit?, Failure<*>>

                // Progress is hidden before the branch, so it goes off for both success and
                // failure.
                fragment.showResetProgress(false)
                when (resetResult) {
                    is Either.Left -> fragment.let {
                        it.view?.findViewById<CustomTextInputLayout>(R.id.new_password_container)!!.error = ""
                        it.view?.findViewById<View>(R.id.tv_new_password_error)!!.visibility = View.VISIBLE
                        it.view?.findViewById<TextView>(R.id.tv_new_password_error)!!.text = it.getString(resetResult.error.messageRes)
                    }
                    is Either.Right -> fragment.dismiss()
                }
            }
            25 -> {
                val fragment = target as AccountAddressFragment
                // The nullable list goes straight to the controller, so a null emission reaches
                // setData as null.
                val addresses = o as List<com.sydara.sydara.v2.user.address.UserAddress>?
                fragment.epoxyController.setData(addresses)
            }
            26 -> {
                val fragment = target as CameraFragment
                val bitmap = o as Bitmap
                // Capture state is turned off first. The camera group is then hidden and the
                // confirmation controls are shown, with the new bitmap in pv_image. Every lookup
                // requires the fragment's view, or !! throws.
                fragment.updateCaptureState(false)

                fragment.view?.findViewById<View>(R.id.group_camera)!!.visibility = View.GONE
                fragment.view?.findViewById<View>(R.id.group_confirm_image)!!.visibility = View.VISIBLE
                fragment.view?.findViewById<View>(R.id.fv_focus)!!.visibility = View.VISIBLE

                fragment.view?.findViewById<View>(R.id.btn_ok)!!.visibility = View.VISIBLE
                fragment.view?.findViewById<View>(R.id.tv_confirm_image_title)!!.visibility = View.VISIBLE
                fragment.view?.findViewById<PhotoView>(R.id.pv_image)!!.setImageBitmap(bitmap)

            }
            27 -> {
                val fragment = target as ComicsFragment
                // If the view or rv_comics is missing, the safe calls yield null and the cast to
                // ImagesAdapter throws. Otherwise the adapter gets the new list, which may be
                // null, and redraws all rows, since no change details are given.
                val images = o as List<*>?
                (fragment.view?.findViewById<RecyclerView>(R.id.rv_comics)?.adapter as ImagesAdapter).apply {
                    items = images
                    notifyDataSetChanged()
                }
            }
            28 -> {
                // Same steps as branch 27, but for rv_gallery_images.
                val fragment = target as ImagePickerFragment
                val images = o as List<*>?
                (fragment.view?.findViewById<RecyclerView>(R.id.rv_gallery_images)?.adapter as ImagesAdapter).apply {
                    items = images
                    notifyDataSetChanged()
                }
            }
            else -> {
                // The cast requires a non-null list, and each emission triggers loadCompanies on
                // the view model.
                val viewModel = target as SearchViewModel
                val items = o as List<*>
                viewModel.loadCompanies()
            }
        }
    }

    /**
     * Code 0 forwards the raw value, null included, to onValue without any cast.
     */
    constructor(target: ChangeDialogTarget) : this(0, target)

    constructor(target: MenuItem) : this(3, target)

    /**
     * Overloads resolve on the argument's static type, so a target typed only as Fragment gets
     * code 8 even if its class has a more specific constructor here. Pass the specific type to
     * reach its branch.
     */
    constructor(target: Fragment) : this(8, target)

    constructor(target: ChatListFragment) : this(9, target)

    constructor(target: CompanyNotificationsDialog) : this(10, target)

    constructor(target: PushNotificationsDialog) : this(11, target)

    constructor(target: BaseSpeechFragment) : this(12, target)

    constructor(target: MinimizedSpeechRecognitionView) : this(13, target)

    constructor(target: BrochureOverviewOptionsDialog) : this(14, target)

    constructor(target: TopDealsAdapter) : this(15, target)

    constructor(target: FeedbackChatActivity) : this(16, target)

    constructor(target: CompanyContentFragment) : this(17, target)

    constructor(target: CompanyBrochureFragment) : this(18, target)
    constructor(target: StoreDialogFragment) : this(19, target)
    constructor(target: CompanyNewsFragment) : this(20, target)

    constructor(target: LocalOffersDialogFragment) : this(21, target)

    constructor(target: ChangePhoneDialog) : this(22, target)

    constructor(target: ChangeNameDialog) : this(23, target)

    constructor(target: ResetPasswordDialog) : this(24, target)

    constructor(target: AccountAddressFragment) : this(25, target)

    constructor(target: CameraFragment) : this(26, target)

    constructor(target: ComicsFragment) : this(27, target)

    constructor(target: ImagePickerFragment) : this(28, target)

    /**
     * Code 29 has no branch of its own, and within this class only this constructor produces it,
     * so the else case serves only SearchViewModel.
     */
    constructor(target: SearchViewModel) : this(29, target)
}
