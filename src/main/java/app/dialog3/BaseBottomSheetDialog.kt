/*
 * A bottom-sheet dialog fragment base that inflates a fixed layout, applies its theme and style,
 * and then runs a set sequence of subclass hooks once the view exists. onViewCreated first tunes
 * the sheet's BottomSheetBehavior through configureBehavior, then calls onSetupDialog,
 * onAfterSetup and onViewLifecycle in that order. Arguments are read lazily through a
 * BundleArguments wrapper that throws when none were set. A confirm helper shows a yes/no alert in
 * which every cancel path ends in the same callback.
 */
package app.dialog3

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.common.dpToPxInt
import app.shoppinglist2.BundleArguments
import com.sydara.sydara.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * With Lazy args creation using [argumentsProvider]
 * Always use provided [layoutResId] for view
 * Use full height initially when [expandOnShow] is set
 */
abstract class BaseBottomSheetDialog(
    @LayoutRes val layoutResId: Int = 0,
    val peekHeightEnabled: Boolean = false,
    val expandOnShow: Boolean = true
) : BottomSheetDialogFragment() {

    /**
     * For Java subclasses, with Kotlin's default mask: bit 2 gives peekHeightEnabled its default
     * (false), bit 4 expandOnShow its default (true).
     */
    constructor(layoutResId: Int, peekHeightEnabled: Boolean, expandOnShow: Boolean, mask: Int) : this(
        layoutResId,
        if (mask and 2 != 0) false else peekHeightEnabled,
        if (mask and 4 != 0) true else expandOnShow
    )

    /**
     * Created on first read of args, but the wrapper calls getArguments each time getBundle runs,
     * so arguments set after that first read are still seen.
     */
    val argumentsProvider = lazy { DialogArguments() }

    inner class DialogArguments : BundleArguments() {
        override fun getBundle(): Bundle {
            // Throws instead of falling back to an empty bundle, so any read that reaches
            // getBundle on a dialog shown without arguments fails.
            return getArguments() ?: throw IllegalArgumentException(
                "missing arguments"
            )
        }
    }

    /**
     * Casts the current dialog, so a null dialog or one that is not a BottomSheetDialog makes this
     * getter throw; it is read from onViewCreated, once the dialog exists.
     */
    val behavior: BottomSheetBehavior<FrameLayout>
        get() = (getDialog() as BottomSheetDialog).behavior

    /**
     * Handler() binds to the looper of the thread that first reads this lazy value.
     */
    val handler = lazy { Handler() }

    val args: DialogArguments get() = argumentsProvider.value

    override fun getTheme(): Int = R.style.BottomSheetAdjustResizeTheme

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setStyle(0, R.style.DialogStyle)
    }

    /**
     * Inflated without attaching; the fragment attaches it. The default layoutResId of 0 names no
     * layout, so subclasses that keep it must override this method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutResId, container, false)

    open fun onSetupDialog() = Unit

    open fun onAfterSetup() = Unit

    open fun onViewLifecycle(lifecycleOwner: LifecycleOwner) = Unit

    open fun configureBehavior(
        behavior: BottomSheetBehavior<FrameLayout>
    ) {
        if (peekHeightEnabled) {
            // With fitToContents off, the expanded sheet stops 64dp below the top; at density 3
            // the offset is 192 px.
            behavior.setFitToContents(false)
            behavior.setExpandedOffset(dpToPxInt(requireContext(), 64))
        }
        if (expandOnShow) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Behavior is set before any subclass hook runs, so those hooks see the sheet already
        // configured.
        configureBehavior(behavior)
        onSetupDialog()
        onAfterSetup()
        onViewLifecycle(viewLifecycleOwner)
    }

    fun showConfirmDialog(
        msg: String,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // When the fragment is detached it returns quietly: no alert is shown and neither callback
        // runs.
        val context = getContext() ?: return
        com.google.android.material.dialog.MaterialAlertDialogBuilder(
            context, 0
        ).apply {
            setMessage(msg)
            setPositiveButton(R.string.action_yes) { _, _ ->
                onConfirm()
            }
            setNegativeButton(R.string.action_no) { _, _ ->
                onCancel()
            }
            // Back press or an outside tap also calls onCancel, so every way of dismissing without
            // "yes" behaves like "no".
            setOnCancelListener(DialogInterface.OnCancelListener { onCancel() })
        }.show()
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    /** The sheet's behavior, under the name the dispatch runnables call it by. */
    fun bottomSheetBehavior(): BottomSheetBehavior<FrameLayout> = behavior

    /** setArguments and show under the names chat.ClickDispatcher calls them by (GuestNameDialog). */
    fun z0(args: Bundle?) {
        arguments = args
    }

    fun U0(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)
}
