/*
 * Shows a searchable list of companies in a dialog. What a click does depends on the ActionType in
 * the arguments: it selects a shopping list, sends the picked company back as JSON, or toggles
 * following. show() and showForResult() store the action under "action_type" before showing, and
 * onViewCreated reads it back, so the arguments must be set first. onViewCreated wires the
 * view-model observers, the list adapter, the search filter and the Done button. Each click runs
 * the branch for the action, then dismisses only if the action says so.
 */
package app.sharing.dialogs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.CompanyJsonAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.shoppinglist.ui.ShoppingListViewModel2 as ShoppingListViewModel
import app.brochure.overview.BrochureOverviewViewModel
import app.shoppinglist2.ThemedDialogFragment
import app.di.ServiceLocator
import app.util.listenForResult
import app.util.sendResult
import app.observers.CompaniesObserver
import app.listeners.DoneButtonClickListener

class CompanyPickerDialog : ThemedDialogFragment() {
    var selectedCount = 0
    @JvmField
    var selectedIds = mutableSetOf<Long>()
    /**
     * One Moshi-backed adapter both writes the picked company into the result bundle and parses it
     * back in companyFromJson, so both sides share one JSON shape.
     */
    val companyAdapter = CompanyJsonAdapter(ServiceLocator.moshi())

    /**
     * Parcelable so the action can travel in the fragment arguments. shouldDismiss decides whether
     * a click closes the dialog and whether the Done button is hidden.
     */
    sealed class ActionType : Parcelable {
        abstract fun shouldDismiss(): Boolean
        abstract fun isPersistent(): Boolean

        // A click selects that company's list in the shopping-list view model, not persistently,
        // and then closes the dialog.
        object SelectCompanyAction : ActionType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectCompanyAction> {
                // The single int read here must match the single int written by writeToParcel, so
                // the parcel position stays aligned for any data after it.
                override fun createFromParcel(parcel: Parcel): SelectCompanyAction {
                    // dummy read to make the object Writable
                    parcel.readInt()
                    // Returning the singleton keeps the == comparisons in onViewCreated working
                    // after the action has been unparcelled.
                    return SelectCompanyAction
                }
                override fun newArray(size: Int): Array<SelectCompanyAction?> {
                    return arrayOfNulls(size)
                }
            }

            override fun shouldDismiss() = true
            override fun isPersistent() = true
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // dummy write to allow object to be Readable
                out.writeInt(1)
            }
        }
        // A click flips the company's follow state and leaves the dialog open, so the Done button
        // is shown instead.
        object ToggleFollowAction : ActionType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ToggleFollowAction> {
                override fun createFromParcel(parcel: Parcel): ToggleFollowAction {
                    // dummy read to make the object Writable
                    parcel.readInt()
                    return ToggleFollowAction
                }
                override fun newArray(size: Int): Array<ToggleFollowAction?> {
                    return arrayOfNulls(size)
                }
            }

            override fun shouldDismiss() = false
            override fun isPersistent() = false
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // dummy write to allow object to be Readable
                out.writeInt(1)
            }
        }

        // Sends the picked company back under requestKey. By default it dismisses on pick and is
        // not persistent.
        class ReturnResultAction(
            val requestKey: String,
            private val dismissOnPick: Boolean = true,
            private val persistent: Boolean = false,
        ) : ActionType() {
            override fun shouldDismiss() = dismissOnPick
            override fun isPersistent(): Boolean = persistent
            override fun describeContents() = 0
            /**
             * The field order must match createFromParcel: the key string, then the dismiss flag,
             * then the persistent flag, each flag written as 1 or 0.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(requestKey)
                out.writeInt(if (dismissOnPick) 1 else 0)
                out.writeInt(if (persistent) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ReturnResultAction> {
                    override fun createFromParcel(parcel: Parcel): ReturnResultAction {
                        return ReturnResultAction(
                            requestKey = parcel.readString()!!,
                            dismissOnPick = parcel.readInt() != 0,
                            persistent = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ReturnResultAction?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the dialog was given arguments holding "action_type", as show and
        // showForResult provide.
        val action = requireArguments().getParcelable<ActionType>("action_type")!!
        // Activity-scoped view models, so the dialog shares state with the screen that opened it.
        val vmProvider = ViewModelProvider(requireActivity())
        val shoppingListViewModel = vmProvider[ShoppingListViewModel::class.java]
        val brochureViewModel = vmProvider[BrochureOverviewViewModel::class.java]
        brochureViewModel.brochureCompanies.observe(viewLifecycleOwner, BrochureCompaniesObserver(this))
        view.findViewById<RecyclerView>(R.id.rv_companies).layoutManager = LinearLayoutManager(context)
        val adapter = CompanyListAdapter(action)
        // The singleton actions are matched with == and the class-based one with is; for any other
        // action only the dismiss check runs.
        adapter.onCompanyClick = { company ->
            when {
                action == ActionType.SelectCompanyAction -> {
                    shoppingListViewModel.selectListId(company.publisherId, persistent = false)
                }
                action is ActionType.ReturnResultAction -> {
                    val companyJson = companyAdapter.toJson(company)
                    // Sends the company as a JSON string, which companyFromJson decodes on the
                    // receiving side.
                    sendResult(this, action.requestKey, bundleOf("selected_company" to companyJson))
                }
                action == ActionType.ToggleFollowAction -> {
                    company.apply {
                        // Requests the opposite of the current flag; for example, isFollowed =
                        // true sends false.
                        brochureViewModel.toggleFollow(publisherId, !company.isFollowed)
                    }
                }
            }
            if (action.shouldDismiss()) {
                dismiss()
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_companies).adapter = adapter
        // Null if the fragment has no context at this point; the observer receives it as given.
        val otherCompaniesTitle = context?.getString(R.string.shopping_list_summary_name_other)
        shoppingListViewModel.companies.observe(
            viewLifecycleOwner,
            CompaniesObserver(
                dialog = this,
                action = action,
                adapter = adapter,
                otherCompaniesTitle = otherCompaniesTitle,
            ),
        )
        view.findViewById<TextInputEditText>(R.id.et_search_company).apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change re-runs the adapter's filter over the whole current text of the
                    // field.
                    adapter.companyFilter.filter(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })
            requestFocus()
        }
        view.findViewById<MaterialButton>(R.id.btn_done).apply {
            // Done appears only for actions that keep the dialog open. ToggleFollowAction shows
            // it, SelectCompanyAction hides it, and ReturnResultAction follows its dismissOnPick
            // flag.
            visibility = if (action.shouldDismiss()) View.GONE else View.VISIBLE
            setOnClickListener(DoneButtonClickListener(this@CompanyPickerDialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_shopping_list_company_picker, container, false)

    companion object {
        /** Read (unused) by chat.ClickDispatcher's close branch. */
        const val DEFAULT = 0

        @JvmStatic
        fun show(fragmentManager: FragmentManager, action: ActionType) {
            CompanyPickerDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable("action_type", action)
                arguments = bundle
                show(fragmentManager, "company_picker_dialog")
            }
        }

        fun showForResult(
            fragment: Fragment,
            action: ActionType.ReturnResultAction,
            onResult: (Company) -> Unit,
        ) {
            CompanyPickerDialog().let { dialog ->
                val bundle = Bundle()
                bundle.putParcelable("action_type", action)
                dialog.arguments = bundle
                // The listener is registered on the action's requestKey, the same key
                // onViewCreated sends the result under.
                listenForResult(
                    fragment = fragment,
                    requestKey = action.requestKey,
                    listener = CompanySelectedListener(onResult, dialog),
                )
                // Shows through the companion's show, which builds its own dialog instance from
                // the same action.
                show(fragment.parentFragmentManager, action)
            }
        }
    }

    /** setArguments and show under the names chat.ClickDispatcher (kind 21) calls them by. */
    fun z0(args: Bundle?) {
        arguments = args
    }

    fun U0(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** The picked company read back from the result's JSON (CompanySelectedListener). */
    fun companyFromJson(json: String): Company? = companyAdapter.fromJson(json)
}
