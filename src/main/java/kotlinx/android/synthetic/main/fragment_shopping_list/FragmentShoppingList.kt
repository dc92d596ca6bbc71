// Stand-in for the kotlinx.android.synthetic (Kotlin Android Extensions) accessors that the
// plugin generated for res/layout/fragment_shopping_list.xml: one property per view that
// ShoppingListFragment uses, looked up in the fragment's view by its id.
package kotlinx.android.synthetic.main.fragment_shopping_list

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView

/**
 * requireView() throws IllegalStateException while the fragment has no view, that is before
 * onCreateView returns or after onDestroyView, so every property below may be read only between
 * those two points. T is inferred from the property's declared type, so a view whose class differs
 * fails with ClassCastException where the property is read.
 */
private fun <T : View> Fragment.viewById(id: Int): T = requireView().findViewById(id)

/**
 * Each getter searches the view tree again on every read and keeps nothing, so a caller that reads
 * one view many times should hold it in a local.
 */
val Fragment.toolbar: Toolbar get() = viewById(R.id.toolbar)
val Fragment.iv_logo: ImageView get() = viewById(R.id.iv_logo)
val Fragment.btn_shopping_list_name: MaterialButton get() = viewById(R.id.btn_shopping_list_name)
val Fragment.iv_owner_profile_image: ImageView get() = viewById(R.id.iv_owner_profile_image)
val Fragment.tv_owner_name: TextView get() = viewById(R.id.tv_owner_name)
val Fragment.btn_shopping_list_count: MaterialButton get() = viewById(R.id.btn_shopping_list_count)
val Fragment.btn_open_catalog_toolbar: MaterialButton get() = viewById(R.id.btn_open_catalog_toolbar)
val Fragment.tabs_shopping_list_publishers: TabLayout get() = viewById(R.id.tabs_shopping_list_publishers)
val Fragment.et_search_catalog: EditText get() = viewById(R.id.et_search_catalog)
val Fragment.pager_shopping_list: ViewPager2 get() = viewById(R.id.pager_shopping_list)
val Fragment.view_search_active_background: View get() = viewById(R.id.view_search_active_background)
val Fragment.view_voice_search_active_background: View
    get() = viewById(R.id.view_voice_search_active_background)
val Fragment.rv_catalog: RecyclerView get() = viewById(R.id.rv_catalog)
/**
 * The view under this id must be the app's own SpeechRecognitionView class, or the read throws.
 */
val Fragment.speech_recognition_view: SpeechRecognitionView get() = viewById(R.id.speech_recognition_view)
val Fragment.fab_voice_input: FloatingActionButton get() = viewById(R.id.fab_voice_input)
val Fragment.fab_add_item: FloatingActionButton get() = viewById(R.id.fab_add_item)
