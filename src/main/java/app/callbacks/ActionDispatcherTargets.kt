package app.callbacks

import android.content.Context
import app.alerts2.UserAlertViewModel
import app.alerts2.UserAlertsFragment
import app.company2.CompanyDetailsFragment
import app.company2.CompanyDetailsViewModel
import app.company3.CompanyViewModel
import app.di.ServiceLocator
import app.follow.CompanyFollowManager
import app.follow.FollowedCompanyRepository
import com.sydara.sydara.v2.company.CompanyZips

// The members that ActionDispatcher's cases call on the app classes they stand for, under the
// names those cases use.

/** Code 21: the alerts list reloads its pages and stops the swipe indicator. */
internal fun UserAlertsFragment.viewModel(): UserAlertViewModel = userAlertViewModel

internal fun UserAlertViewModel.refresh() = reloadAlerts()

internal fun UserAlertsFragment.stopRefreshing() = UserAlertsFragment.setRefreshingState(this, false)

/** Code 25: a pull on the company details reloads the shown company and its opened tabs. */
internal val CompanyDetailsFragment.viewModel: CompanyDetailsViewModel
    get() = companyViewModel

/**
 * Loads the page's own company again (companyId, which the page selected; selectCompany with no id would take the
 * company shown before, which is another company's while the page's own one is loading); a forced reload (the pull)
 * first refreshes the company store from the server, as the company list's pull does.
 */
internal fun CompanyDetailsViewModel.reload(force: Boolean) = if (!force) selectCompany(companyId) else addDisposable {
    io.reactivex.Completable.fromAction(ServiceLocator.INSTANCE.searchIndex::loadCompanies).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .onErrorComplete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { selectCompany(companyId) }
}

internal fun CompanyDetailsFragment.showLoading(loading: Boolean) = setBannerLoading(loading)

internal fun CompanyDetailsFragment.loadContent() = refreshTabFragments()

/** Code 17: the store of followed companies, read when the followed list is empty. */
internal val CompanyFollowManager.store: FollowedCompanyRepository
    get() = followedCompanies

/** Code 14: the zip ranges by company id, and the context that resolves the logos. */
internal val CompanyViewModel.zipsByCompany: Map<Long, CompanyZips>
    get() = zipsByCompanyId.value

internal val CompanyViewModel.context: Context
    get() = app

/** Code 26: the company media not yet marked as seen (MediaUpdateRunnable takes an id out when it is). */
internal val app.media.CompanyMediaRepository.unreadIds: List<Long>
    get() = pendingMediaIds

/** Code 18: the current user as the one member of a list (the owner when the list is given). */
internal fun com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo.Companion.from(
    details: com.sydara.sydara.v2.user.UserDetails,
    info: com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo?
) = create(details, info)

/**
 * Code 14: the user's address as the zip filter reads it. The postal address of the user's last
 * location starts with the postal code ("<postal code> <place>", as the main screen reads it).
 */
internal class ZipAddress(@JvmField val zip: String?)

internal val com.sydara.sydara.v2.user.UserDetails.address: ZipAddress
    get() = ZipAddress(lastLocation.postalAddress?.substringBefore(' ')?.takeIf { it.isNotEmpty() })
