package app.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.search.tab.SearchTab

/**
 * The row of tabs above the search suggestions (my searches, latest, popular, companies, categories): each tab
 * shows its icon, title and subtitle, and a tap on it calls [onTabClick]. Dividers stand between the tabs.
 */
class RecentSearchesAdapter(private val onTabClick: (SearchTab) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A row of the tab bar. */
    sealed class ListItem(val viewType: Int)

    class TabItem(val tab: SearchTab) : ListItem(TYPE_TAB)

    class DividerItem : ListItem(TYPE_DIVIDER)

    private var items: List<ListItem> = emptyList()

    fun submitItems(items: List<ListItem>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TAB) {
            TabViewHolder(inflater.inflate(R.layout.item_search_tab, parent, false))
        } else {
            DividerViewHolder(inflater.inflate(R.layout.item_search_tab_divider, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TabViewHolder && item is TabItem) holder.bind(item.tab)
    }

    inner class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val iconView: ImageView = view.findViewById(R.id.iv_tab_icon)
        private val titleView: TextView = view.findViewById(R.id.tv_tab_title)
        private val subTitleView: TextView = view.findViewById(R.id.tv_tab_subtitle)
        /** The bound tab (a field: DispatchClickListener kind 24 reads it from Java). */
        @JvmField var recentSearch: SearchTab? = null

        init {
            view.setOnClickListener { recentSearch?.let(onTabClick) }
        }

        fun bind(tab: SearchTab) {
            recentSearch = tab
            val context = itemView.context
            // Entries without resources keep 0, which is no valid id: those parts stay empty.
            if (tab.icon != 0) {
                iconView.setImageResource(tab.icon)
                iconView.setColorFilter(context.getColor(tab.iconTint))
            } else {
                iconView.setImageDrawable(null)
            }
            titleView.text = if (tab.title != 0) context.getString(tab.title) else ""
            subTitleView.text = if (tab.subTitle != 0) context.getString(tab.subTitle) else ""
            subTitleView.visibility = if (tab.subTitle != 0) View.VISIBLE else View.GONE
        }
    }

    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** The tab callback, as the field DispatchClickListener kind 24 invokes (Java). */
    @JvmField val onRecentClick: (SearchTab) -> Unit = onTabClick

    companion object {
        const val TYPE_TAB = 0
        const val TYPE_DIVIDER = 1
    }
}
