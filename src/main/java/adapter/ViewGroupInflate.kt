package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Kotlin adapters' extension form of DraggableListAdapter.inflate: inflates a row layout into this parent
 * without attaching it (the RecyclerView attaches it).
 */
fun ViewGroup.inflate(@LayoutRes resId: Int): View = LayoutInflater.from(context).inflate(resId, this, false)
