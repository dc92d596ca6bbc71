@file:JvmName("SearchScreenExtensions")

package app.common

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView

/** The string resource with its styling (spans) kept. */
fun getStringRes(context: Context, @StringRes resId: Int): CharSequence = context.getText(resId)

/** The index bar's look, for callers that pass the list (see [IndexFastScrollRecyclerView.setupIndexBar]). */
fun setupIndexBar(recyclerView: IndexFastScrollRecyclerView) = recyclerView.setupIndexBar()

/** Hides the soft keyboard that this view's window shows; a null or detached view does nothing. */
fun View?.hideKeyboard() = hideKeyboard(this)
