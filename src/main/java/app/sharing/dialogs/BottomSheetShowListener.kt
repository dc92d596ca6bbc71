/*
 * Shown listener that opens a bottom sheet dialog fully expanded and asks the sheet's grandparent
 * view to lay out again; if no design_bottom_sheet view is found, it does nothing.
 */
package app.sharing.dialogs

import android.content.DialogInterface
import android.view.View
import com.sydara.sydara.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dataDialog: DialogInterface?) {
        // Any dialog that is not a BottomSheetDialog, or null, makes this cast throw.
        val bottomSheetDialog = dataDialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.parent.parent.requestLayout()
        }
    }
}
