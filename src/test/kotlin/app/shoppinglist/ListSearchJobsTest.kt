package app.shoppinglist

import android.view.View
import android.widget.EditText
import com.sydara.sydara.R
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver.click
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/**
 * Text typed in a list's add field is offered as a product to add ("Add \"Apples\"") beside the news about it; a
 * tap on the offer puts it on the list (stored and at the backend).
 */
@Config(instrumentedPackages = ["backend", "listsearch"])
class ListSearchJobsTest : ShoppingListJobsTest() {
    @Test
    fun aTypedQueryOffersItselfAsAProductBesideItsNewsAndATapAddsIt() {
        val screen = newList("Week")
        screen.findViewById<EditText>(R.id.et_search_catalog).apply { performClick(); setText("Apples") }
        val results = screen.findViewById<View>(R.id.card_search)
        waitFor("no results in ${texts(results)}") { frames(screen, 2); texts(results).containsAll(listOf("Add \"Apples\"", "Green Grocer")) }
        screen.click("Add \"Apples\"")
        waitFor("not stored: ${storedItems("Week")}") { storedItems("Week") == listOf("Apples 1 false") }
        waitFor("not sent") { remoteItems("Week") == listOf("Apples 1 false") }
    }
}
