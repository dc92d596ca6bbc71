package app.sharing

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.sydara.sydara.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import testsupport.AppDriver
import testsupport.AppDriver.click

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharingexplore", "com.google.firebase.dynamiclinks"], shadows = [SharingExploreTest.ShortLinks::class])
class SharingExploreTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
        val asked = mutableListOf<Uri>()
    }

    @Implements(DynamicLink.Builder::class)
    class ShortLinks {
        @RealObject lateinit var builder: DynamicLink.Builder
        @Implementation
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> {
            val long = builder.buildDynamicLink().uri
            asked += long
            return Tasks.forResult(object : ShortDynamicLink {
                override fun getShortLink() = Uri.parse("https://link.shop.example/s${asked.size}")
                override fun getPreviewLink() = null
                override fun getWarnings() = emptyList<ShortDynamicLink.Warning>()
            })
        }
    }

    fun settle(n: Int = 20) = repeat(n) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
    fun frags(fm: FragmentManager, ind: String = "") { fm.fragments.forEach { println("F $ind$it ${it.tag}"); frags(it.childFragmentManager, "$ind ") } }
    fun find(fm: FragmentManager, tag: String): Fragment? = fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    @Test
    fun explore() {
        val app0 = org.robolectric.RuntimeEnvironment.getApplication()
        val cm0 = app0.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm0).setNetworkCapabilities(cm0.activeNetwork, caps)
        val main = AppDriver.startApp()
        shadowOf(main).nextStartedActivity
        AppDriver.signIn(main, "demo", "demo1234")
        main.click("Lists")
        main.findViewById<View>(R.id.cv_container).performClick()
        AppDriver.frames(main)
        val d = find(main.supportFragmentManager, "shopping_list_creation_dialog_fragment")!!.requireView()
        d.findViewById<View>(R.id.rb_custom_name).performClick()
        d.findViewById<EditText>(R.id.et_shopping_list_name).setText("Party")
        d.findViewById<View>(R.id.btn_action_ok).performClick()
        settle()
        println("NEXT " + shadowOf(main).nextStartedActivity)
        main.findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        settle()
        main.findViewById<View>(R.id.btn_invite_user).performClick()
        settle(30)
        val opt = find(main.supportFragmentManager, "share_shopping_list_options_dialog_fragment")!!
        dump(opt.requireView(), "")
        println("ASKED $asked")
        AppDriver.withText(opt.requireView(), "Share link").performClick()
        settle(10)
        println("NEXT2 " + shadowOf(main).nextStartedActivity?.let { it.toString() + " " + it.extras?.keySet()?.map { k -> k + "=" + it.extras!!.get(k) } })
        AppDriver.withText(opt.requireView(), "Share with a friend").performClick()
        settle(30)
        frags(main.supportFragmentManager)
        println("NEXT3 " + shadowOf(main).nextStartedActivity)
        val fd = find(main.supportFragmentManager, "shopping_share_friends") ?: main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }.last()
        dump(fd.requireView(), "")
        fd.requireView().findViewById<View>(R.id.container_friend).performClick()
        settle(20)
        dump(fd.requireView(), "")
        val api = app.di.ServiceLocator.INSTANCE.userProfile.sharedListRepository.apiClient.api
        var sent: Any? = null
        kotlin.concurrent.thread { sent = api.getSentInvitations(true).execute().body()!!.data!!.map { "${it.shoppingListId} ${it.permission}" } }.join()
        println("SENT $sent")
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main)
        tap(AppDriver.withText(main.window.decorView, "Sign out"))
        settle(20)
        println("NEXT4 " + shadowOf(main).nextStartedActivity)
        println("USER " + (app.di.ServiceLocator.INSTANCE.secureStore.repository.subject.value as? com.sydara.sydara.v2.user.UserDetails)?.let { "${it.id} ${it.numberOfFriends} ${it.userName}" })
        val main2 = AppDriver.startApp()
        shadowOf(main2).nextStartedActivity
        AppDriver.signIn(main2, "anna", "anna1234")
        settle(10)
        println("USER " + (app.di.ServiceLocator.INSTANCE.secureStore.repository.subject.value as? com.sydara.sydara.v2.user.UserDetails)?.let { "${it.id} ${it.numberOfFriends} ${it.userName}" })
        main2.findViewById<View>(R.id.btn_alerts).performClick()
        settle(20)
        frags(main2.supportFragmentManager)
        println("TEXTS " + AppDriver.texts(main2.window.decorView))
        tap(AppDriver.withText(main2.window.decorView, "Invitations"))
        settle(20)
        val inv = main2.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_shopping_list_invitations)
        println("INVROWS " + inv.childCount + " " + AppDriver.texts(inv))
        inv.getChildAt(0).findViewById<View>(R.id.btn_accept_invitation).performClick()
        settle(30)
        frags(main2.supportFragmentManager)
        println("INVROWS2 " + inv.childCount + " " + AppDriver.texts(inv))
        var recv: Any? = null
        kotlin.concurrent.thread { recv = api.getReceivedShoppingLists().execute().body()!!.data!!.map { it.id } }.join()
        println("RECV $recv")
        var wi: Any? = null
        kotlin.concurrent.thread { wi = androidx.work.WorkManager.getInstance(main2).getWorkInfosForUniqueWork("shopping_data_sync").get().map { it.state.toString() + " " + it.runAttemptCount } }.join()
        println("WORK $wi")
        val cm = main2.getSystemService(android.net.ConnectivityManager::class.java)
        println("NET " + cm.activeNetworkInfo?.isConnected + " " + cm.activeNetwork + " " + cm.activeNetwork?.let { cm.getNetworkCapabilities(it) })
        tap(AppDriver.withText(main2.window.decorView, "Lists"))
        settle(30)
        println("LISTS " + AppDriver.texts(main2.findViewById(R.id.pager_overviews)))
        main2.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main2)
        tap(AppDriver.withText(main2.window.decorView, "Sign out"))
        settle(20)
        val main3 = AppDriver.startApp()
        shadowOf(main3).nextStartedActivity
        AppDriver.signIn(main3, "demo", "demo1234")
        settle(10)
        tap(AppDriver.withText(main3.window.decorView, "Lists"))
        settle(30)
        println("LISTS3 " + AppDriver.texts(main3.findViewById(R.id.pager_overviews)))
        //pull(main3.findViewById(R.id.swipe_refresh_shopping_overviews))
        settle(40)
        var wi3: Any? = null
        kotlin.concurrent.thread { wi3 = androidx.work.WorkManager.getInstance(main3).getWorkInfosForUniqueWork("shopping_data_sync").get().map { it.state.toString() + " " + it.runAttemptCount } }.join()
        println("WORK3 $wi3")
        main3.findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        settle(20)
        println("LISTS4 " + AppDriver.texts(main3.findViewById(R.id.pager_overviews)))
        main3.findViewById<View>(R.id.tv_num_of_users).performClick()
        settle(30)
        frags(main3.supportFragmentManager)
        val sh = find(main3.supportFragmentManager, "share_shopping_list_dialog_fragment")!!
        dump(sh.requireView(), "")
        val annaRow = (0 until sh.requireView().findViewById<android.view.ViewGroup>(R.id.rv_shared_users).childCount).map { sh.requireView().findViewById<android.view.ViewGroup>(R.id.rv_shared_users).getChildAt(it) }.single { "Anna Berg" in AppDriver.texts(it) }
        tap(AppDriver.withText(annaRow, "Anna Berg"))
        settle(20)
        frags(main3.supportFragmentManager)
        val ed = find(main3.supportFragmentManager, "shopping_share_friends_settings")!!
        dump(ed.requireView(), "")
        ed.requireView().findViewById<View>(R.id.rb_view).performClick()
        settle(20)
        fun shared(): Any? { var r: Any? = null; kotlin.concurrent.thread { r = api.getUsersForShoppingLists(com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody(listOf(100002L))).execute().body()!!.data!!.single().sharedUsers.map { it.userId.toString() + " " + it.permission } }.join(); return r }
        println("SHARED1 " + shared())
        frags(main3.supportFragmentManager)
        dump(sh.requireView(), "")
        ed.requireView().findViewById<View>(R.id.btn_apply_or_delete).performClick()
        settle(20)
        println("SHARED2 " + shared())
        frags(main3.supportFragmentManager)
        println("DLG " + AppDriver.texts(sh.requireView()))
    }

    fun pull(v: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        val f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(v) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
    fun tap(v: View) { var t: View = v; while (!t.isClickable) t = t.parent as View; t.performClick() }
    fun dump(v: View, ind: String) {
        if (v.visibility != View.VISIBLE) return
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
        println("V $ind${v.javaClass.simpleName} $id ${(v as? android.widget.TextView)?.text ?: ""} ${(v as? android.widget.ImageView)?.drawable ?: ""}")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind ")
    }
}
