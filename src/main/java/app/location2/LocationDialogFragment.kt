/*
 * A dialog for picking a location, with a search field, a grid of search results, a grid of
 * predefined locations and an auto-locate button, all backed by the activity's MainViewModel.
 * show() puts the auto-locate flag into the arguments. onCreateView inflates the layout into the
 * plain Dialog from onCreateDialog, and onViewCreated wires the search, the buttons and the
 * observers of locationState and inProgress. If the flag is set, locating starts as soon as the
 * view is created. onDismissCallback does nothing until a caller replaces it with
 * setOnDismissCallback.
 */
package app.location2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.LocationTracker
import app.common.dpToPxInt
import app.main.MainViewModel
import com.sydara.sydara.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class LocationDialogFragment : DialogFragment() {

    private val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * The tracker is created when the fragment is constructed, before any view exists.
     */
    @JvmField val locationPermissionHelper = LocationTracker(this)

    @JvmField var onDismissCallback : () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Transparent dialog background inset by 16dp
        val background = InsetDrawable(ColorDrawable(Color.TRANSPARENT), requireContext().dpToPxInt(16))
        dialog?.window?.setBackgroundDrawable(background)

        // A missing flag means no automatic locating.
        val startLocating = arguments?.getBoolean(KEY_START_AUTO_LOCATE) ?: false

        // An empty-query search is issued before any typing happens.
        sharedViewModel.searchLocations("")
        if(startLocating) {
            // The loading handler and the location handler are passed as plain function types.
            locationPermissionHelper.start(requireContext(), LoadingStateHandler(this) as (Boolean) -> Unit, LocationSelectedHandler(this) as (android.location.Location) -> Unit)
        }
        view.findViewById<TextView>(R.id.et_search_location).addTextChangedListener(SearchTextWatcher(this))
        view.findViewById<RecyclerView>(R.id.rv_search_locations).apply {
            // Search results are laid out in two columns.
            layoutManager = GridLayoutManager(context, 2)
        }
        view.findViewById<RecyclerView>(R.id.rv_predefined_locations).apply {
            // Predefined locations are laid out in three columns.
            layoutManager = GridLayoutManager(context, 3)
        }
        view.findViewById<MaterialButton>(R.id.btn_auto_locate).setOnClickListener(ActionClickListener(this, 0))
        view.findViewById<View>(R.id.btn_dismiss_dialog).setOnClickListener(ActionClickListener(this, 1))

        sharedViewModel.locationState.observe(viewLifecycleOwner, LocationObserver(this, 0))
        sharedViewModel.inProgress.observe(viewLifecycleOwner, LocationObserver(this, 1))

        // The search field takes focus when the dialog opens.
        view.findViewById<TextInputEditText>(R.id.et_search_location).requestFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns a plain Dialog with the CustomDialog style, and the view from onCreateView
        // becomes its content.
        return Dialog(requireContext(), R.style.CustomDialog)
    }

    fun setAutoLocateLoading(loading: Boolean) {
        // The background view and the progress bar are toggled together. Through view? this does
        // nothing once the view is gone.
        view?.findViewById<View>(R.id.view_auto_locate_bg)?.visibility = if(loading) View.VISIBLE else View.GONE
        view?.findViewById<ProgressBar>(R.id.pb_auto_locate)?.visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_location_fragment, container, false)
    }

    /** What runs when the dialog goes away after a location was chosen (OnboardingActivity sets it). */
    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    /** The activity's MainViewModel, which holds the location search and the saved location. */
    fun getLocationViewModel(): MainViewModel = sharedViewModel

    companion object {
        private const val KEY_START_AUTO_LOCATE = "start_auto_locate"

        fun show(
            fragmentManager : FragmentManager,
            startAutoLocate : Boolean
        ) {
            val dialog = LocationDialogFragment()
            val args = Bundle()
            args.putBoolean(KEY_START_AUTO_LOCATE, startAutoLocate)
            dialog.arguments = args
            // The fixed tag names this dialog in the FragmentManager.
            dialog.show(fragmentManager, "location_dialog_fragment")
        }
    }
}
