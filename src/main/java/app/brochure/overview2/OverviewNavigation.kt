package app.brochure.overview2

import android.content.Context
import android.content.ContextWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.brochure.details.BrochureDetailsFragment
import app.di.ServiceLocator
import app.main.MainViewModel
import com.sydara.sydara.v2.brochure.overview.BrochureOverview

/** The activity behind this context (a view's context may wrap it), or null outside an activity. */
private fun Context.findFragmentActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/** Opens the publisher's company page through the main screen (its company-select event). */
fun Context.startPublisherActivity(publisherId: Long) {
    val activity = findFragmentActivity() ?: return
    ViewModelProvider(activity).get(MainViewModel::class.java).openCompanyById(publisherId, null)
}

/** Opens the brochure's products sheet (BrochureDetailsFragment) over the current screen. */
fun Context.startBrochureDetailsActivity(brochure: BrochureOverview) {
    val activity = findFragmentActivity() ?: return
    val fragment = BrochureDetailsFragment()
    fragment.arguments = bundleOf(
        "arg_brochure_id" to brochure.id,
        "arg_publisher_id" to brochure.publisherId,
        "arg_publisher_logo" to brochure.publisherLogoUrl,
        "arg_publisher_name" to brochure.publisherName
    )
    fragment.show(activity.supportFragmentManager, "brochure_details_dialog_fragment")
}

/**
 * Whether the brochure's publisher is the signed-in user (users publish too, see UserDetails.postCount). No user is
 * signed in while the stored id is 0.
 */
val BrochureOverview.isLoggedInUser: Boolean
    get() {
        val userId = ServiceLocator.INSTANCE.cachedUserDetails.value?.id ?: 0L
        return userId != 0L && userId == publisherId
    }
