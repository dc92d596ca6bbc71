package app.sharing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharinglinkexplore"])
class SharingLinkExploreTest {
    companion object {
        lateinit var base: String
        @JvmStatic @BeforeClass fun start() { base = AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    fun http(path: String, body: String): String {
        val c = URL("$base/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    fun settle(n: Int = 20) = repeat(n) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
    fun frags(fm: FragmentManager, ind: String = "") { fm.fragments.forEach { println("F $ind$it ${it.tag}"); frags(it.childFragmentManager, "$ind ") } }

    @Test
    fun explore() {
        val first = AppDriver.startApp()
        println("FIRSTNEXT " + shadowOf(first).nextStartedActivity)
        first.finish()
        var list = ""; var link = ""
        kotlin.concurrent.thread {
            list = http("ShoppingList/create", "{\"Name\":\"Picnic\"}")
            println("LIST $list")
            val id = Regex("\"ID\":(\\d+)").find(list)!!.groupValues[1]
            link = http("Share/Link/Create", "{\"ShoppingListId\":$id,\"Comment\":\"c\",\"Permission\":1,\"AddFriend\":false}")
            println("LINK $link")
        }.join()
        val token = Regex("\"Token\":\"([^\"]+)\"").find(link)!!.groupValues[1]
        val deep = Uri.parse("https://www.shop.example/applink?actionType=ShareShoppingList&shareToken=$token")
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, deep)
        val resolved = application.packageManager.resolveActivity(intent, 0)
        println("RESOLVED " + resolved?.activityInfo?.name)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://link.shop.example/abc", deep.toString(), 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        intent.setClassName(application, resolved!!.activityInfo.name)
        var next: Intent? = intent
        var last: android.app.Activity? = null
        var n = 0
        while (next != null && n < 6) {
            n++
            val type = Class.forName(next.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val a = Robolectric.buildActivity(type as Class<android.app.Activity>, next).setup().get()
            println("ACT ${type.simpleName}")
            last = a
            next = null
            for (i in 1..60) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); next = shadowOf(a).nextStartedActivity; if (next != null) break }
            println("  texts: " + AppDriver.texts(a.window.decorView))
            if (a is androidx.fragment.app.FragmentActivity) frags(a.supportFragmentManager)
            val dli = (app.di.ServiceLocator.cacheStoreProvider as kotlin.Lazy<*>).value as app.update.DynamicLinkInteractor
            println("  LINKINFO " + dli.pendingLinkInfo.value?.let { "${it.actionType} ${it.shareToken} ${it.invitationStatus}" })
        }
        dump(last!!.window.decorView, "")
    }
    fun dump(v: View, ind: String) {
        if (v.visibility != View.VISIBLE) return
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
        println("V $ind${v.javaClass.simpleName} $id ${(v as? android.widget.TextView)?.text ?: ""}")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind ")
    }
}
