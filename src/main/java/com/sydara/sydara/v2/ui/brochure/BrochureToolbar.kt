package com.sydara.sydara.v2.ui.brochure

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.brochure.cache.ToolbarClickListener
import com.google.android.material.button.MaterialButton
import com.sydara.sydara.R

/**
 * The flip tool's toolbar: title and subtitle of the open brochure, the shopping count, and a
 * fake overflow menu (a panel below the bar, not a popup) with the viewer's actions. The overflow
 * button shows the panel; a tap on the panel's background or on one of its items hides it again.
 */
class BrochureToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The inflated content of the toolbar. */
    val view: View = LayoutInflater.from(context).inflate(R.layout.view_brochure_toolbar, this, true)
    val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar_brochure)
    val toolbarTitle: TextView = findViewById<TextView>(R.id.tv_brochure_toolbar_title)
    val toolbarSubtitle: TextView = findViewById<TextView>(R.id.tv_brochure_toolbar_subtitle)
    val shoppingCountButton: MaterialButton = findViewById<MaterialButton>(R.id.btn_brochure_toolbar_shopping_count)
    val fakeOverflowButton: MaterialButton = findViewById<MaterialButton>(R.id.btn_brochure_toolbar_overflow)
    val menuView: View = findViewById<View>(R.id.layout_brochure_toolbar_menu)
    val menuDescriptionView: TextView = findViewById<TextView>(R.id.tv_brochure_toolbar_menu_description)
    val markClickableSwitch: SwitchCompat = findViewById<SwitchCompat>(R.id.switch_brochure_toolbar_mark_clickable)
    val brochureModeButton: View = findViewById<View>(R.id.tv_brochure_toolbar_mode)
    val videoSpeedButton: View = findViewById<View>(R.id.tv_brochure_toolbar_video_speed)
    val sharedContentButton: View = findViewById<View>(R.id.tv_brochure_toolbar_share)
    val jumpToPageView: View = findViewById<View>(R.id.tv_brochure_toolbar_jump_to_page)

    /** The activity the toolbar acts for, once the brochure's header is set. */
    var hostActivity: Activity? = null

    /** Whether the overflow button shows, once the toolbar is shown. */
    @JvmField
    var clickable: Boolean = false

    /** Whether the shopping count button shows, once the toolbar is shown. */
    var menuOpen: Boolean = false

    init {
        fakeOverflowButton.setOnClickListener(ToolbarClickListener(this, 0))
        menuView.setOnClickListener(ToolbarClickListener(this, 1))
    }

    /** [item] runs [listener] when clicked, then the fake overflow menu closes. */
    fun bindMenuItem(item: View, listener: View.OnClickListener) {
        item.setOnClickListener { clickThenHideFakeMenu(listener, this, it) }
    }

    companion object {
        /** The toolbar's flags when nothing was changed. */
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun showFakeOverflowMenu(toolbar: BrochureToolbar, view: View?) {
            toolbar.menuView.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hideFakeOverflowMenu(toolbar: BrochureToolbar, view: View?) {
            toolbar.menuView.visibility = View.GONE
        }

        @JvmStatic
        fun clickThenHideFakeMenu(listener: View.OnClickListener, toolbar: BrochureToolbar, view: View) {
            listener.onClick(view)
            hideFakeOverflowMenu(toolbar, view)
        }
    }
}
