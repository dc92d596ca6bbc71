package app.sharing

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.Either
import app.di.ServiceLocator
import app.sharing.dialogs.FriendShareSettingsDialog
import app.sharing.dialogs.FriendShareSettingsDialog.DialogType
import app.shoppinglist.overview.ShoppingListInvitationsFragment
import app.shoppinglist.ui.ShoppingListViewModel
import app.shoppinglist3.ShoppingListBuilder
import auth.AuthService
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitationBody
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The sharing jobs between the seed's friends demo (1) and anna (2), against the stand-in backend: J54 invite a friend
 * with a permission (the friend's share settings), J55 change a shared user's permission and remove them, J56 accept
 * and decline invitations (the invitations tab).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the key is only a name): the service locator is built after the backend's address is set.
@Config(instrumentedPackages = ["app.sharing.jobs"])
class SharingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            backend.BackendServer.main(arrayOf(port.toString()))
            System.setProperty("sydara.backend", "http://127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun forgetBackend() { System.clearProperty("sydara.backend") }
    }

    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    private fun settle() = repeat(6) { Thread.sleep(30); onWorker {}; shadowOf(Looper.getMainLooper()).idle() }

    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    private val api get() = ServiceLocator.INSTANCE.userProfile.sharedListRepository.apiClient.api
    private lateinit var activity: FragmentActivity

    private fun signIn(name: String, password: String): Long {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login(name, password).blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        return builder.userDetailsInteractor.observeUserDetails().blockingGet().id
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** demo's list "Party" opened on the share screen's view model; its server id once it is on the server. */
    private fun openList(): ShoppingListViewModel {
        val me = signIn("demo", "demo1234")
        val meta = ShoppingListMetaInfo(remoteId = 0, localOwnerId = me, remoteOwnerId = me, permission = ShoppingListPermission.EDIT, name = "Party")
        meta.id = onWorker { builder.syncManager.shoppingListDao.insertList(meta) }
        val screen = ViewModelProvider(activity)[ShoppingListViewModel::class.java]
        screen.loadList(meta.id, emptySet())
        settle()
        return screen
    }

    private fun friendSettings(type: DialogType, permission: ShoppingListPermission): View {
        val args = Bundle().apply {
            putLong("arg_friend_id", 2L); putSerializable("arg_friend_permission", permission); putSerializable("arg_dialog_type", type)
        }
        FriendShareSettingsDialog().apply { arguments = args }.show(activity.supportFragmentManager, "friend")
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("friend")!!.requireView()
    }

    private fun sharedUsers(remoteId: Long) = onWorker {
        api.getUsersForShoppingLists(UsersForShoppingListsRequestBody(listOf(remoteId))).execute().body()!!.data!!.single().sharedUsers
    }

    private fun sentFor(remoteId: Long) = onWorker { api.getSentInvitations(true).execute().body()!!.data!! }.single { it.shoppingListId == remoteId }

    @Test
    fun aFriendIsInvitedWithThePickedPermission() {
        val screen = openList()
        val view = friendSettings(DialogType.INVITE, ShoppingListPermission.VIEW)
        view.findViewById<View>(R.id.rb_edit).performClick()
        view.findViewById<View>(R.id.btn_done).performClick()
        settle()
        val sent = sentFor(screen.currentList()!!.remoteId)
        assertEquals(ShoppingListPermission.EDIT.value, sent.permission)
    }

    @Test
    fun aSharedUsersPermissionIsChangedAndTheUserRemoved() {
        val screen = openList()
        val list = screen.currentList()!!
        ServiceLocator.INSTANCE.userProfile.shareIfLocalOnly(list).blockingAwait()
        onWorker { api.sendInvitation(ShareInvitationBody(list.remoteId, "c", ShoppingListPermission.EDIT.value, listOf(2L))).execute() }
        val invitation = sentFor(list.remoteId)
        signIn("anna", "anna1234")
        onWorker { api.respondToInvitation(invitation.id, true).execute() }
        signIn("demo", "demo1234")
        ViewModelProvider(activity)[ShoppingListViewModel::class.java].loadList(list.listId, emptySet())
        settle()

        var view = friendSettings(DialogType.EDIT, ShoppingListPermission.EDIT)
        view.findViewById<View>(R.id.rb_view).performClick()
        settle()
        assertEquals(ShoppingListPermission.VIEW, sharedUsers(list.remoteId).single().permission)
        view = friendSettings(DialogType.EDIT, ShoppingListPermission.VIEW)
        view.findViewById<View>(R.id.btn_apply_or_delete).performClick()
        settle()
        assertEquals(0, sharedUsers(list.remoteId).size)
    }

    @Test
    fun anInvitationIsAcceptedAndAnotherDeclined() {
        val lists = listOf(openList(), openList()).map { it.currentList()!! }
        lists.forEach { ServiceLocator.INSTANCE.userProfile.shareIfLocalOnly(it).blockingAwait() }
        onWorker { api.sendInvitation(ShareInvitationBody(lists[0].remoteId, "c", 1, listOf(2L))).execute() }
        onWorker { api.sendInvitation(ShareInvitationBody(lists[1].remoteId, "c", 0, listOf(2L))).execute() }
        signIn("anna", "anna1234")
        ViewModelProvider(activity)[ShoppingListViewModel::class.java].observeInvitations()
        val tab = ShoppingListInvitationsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        settle()
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv_shopping_list_invitations)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        assertEquals(2, rv.childCount)
        rv.getChildAt(0).findViewById<View>(R.id.btn_accept_invitation).performClick()
        rv.getChildAt(1).findViewById<View>(R.id.btn_decline_invitation).performClick()
        settle()
        val received = onWorker { api.getReceivedShoppingLists().execute().body()!!.data!! }
        assertEquals(listOf(lists[0].remoteId), received.map { it.id })
        assertEquals(0, onWorker { api.getReceivedInvitations(true).execute().body()!!.data!! }.size)
    }
}
