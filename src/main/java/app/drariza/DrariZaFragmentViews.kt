/*
 * Typed getters for DrariZaFragment's store-screen views. None of them caches its view, so each
 * read calls FragmentViews.find again with the fragment and a layout id.
 */
package app.drariza

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.util.FragmentViews
import com.google.android.gms.maps.MapView
import com.sydara.sydara.R

// The views of fragment_company_store that DrariZaFragment used through kotlinx.android.synthetic.

internal val DrariZaFragment.rv_stores get() = FragmentViews.find<RecyclerView>(this, R.id.rv_stores)
internal val DrariZaFragment.btn_search_in_this_area get() = FragmentViews.find<View>(this, R.id.btn_search_in_this_area)
internal val DrariZaFragment.pb_loading_item_stores get() = FragmentViews.find<ProgressBar>(this, R.id.pb_loading_item_stores)
/**
 * Each read looks the MapView up again, so a caller that forwards several lifecycle calls can keep
 * it in one local.
 */
internal val DrariZaFragment.google_map_view get() = FragmentViews.find<MapView>(this, R.id.google_map_view)
internal val DrariZaFragment.cl_my_location get() = FragmentViews.find<View>(this, R.id.cl_my_location)
