package app.common

import com.google.android.material.tabs.TabLayout

/**
 * Hands each tab event of a TabLayout to its own callback.
 */
class TabSelectionListener(
    private val onReselected: (TabLayout.Tab) -> Unit,
    private val onUnselected: (TabLayout.Tab) -> Unit,
    private val onSelected: (TabLayout.Tab) -> Unit
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) = onUnselected(tab)

    override fun onTabReselected(tab: TabLayout.Tab) = onReselected(tab)
}
