@file:JvmName("StickyHeaderDecorations")

package app.stickyheader

import androidx.recyclerview.widget.RecyclerView

/**
 * [StickyHeaderDecoration] with its Kotlin defaults: no fading unless asked; [canDrawHeader] tells for an adapter
 * position whether its row is a header.
 */
fun StickyHeaderDecoration(
    recyclerView: RecyclerView,
    fadeEnabled: Boolean = false,
    canDrawHeader: (Int) -> Boolean
): StickyHeaderDecoration = StickyHeaderDecoration(recyclerView, fadeEnabled, canDrawHeader, 0)
