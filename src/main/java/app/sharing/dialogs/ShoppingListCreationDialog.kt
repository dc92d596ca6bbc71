/*
 * A bottom-sheet dialog for naming a shopping list, used for a new list or for updating an
 * existing one, as chosen by CreationType. It builds one radio button per suggested name from a
 * string array and adds a custom-name option with a text field. The OK button gets a click
 * listener together with the type. show() packs the type, an existing name and a remember flag
 * into the arguments, which onViewCreated reads back. The mask overload translates Kotlin
 * default-argument flags from Java callers into those values.
 */
package app.sharing.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.sydara.sydara.R
import app.common.dpToPxInt
import app.shoppinglist.ui.ShoppingListViewModel2 as ShoppingListViewModel
import app.brochure2.BrochureEditorActionListener
import animation.FocusListener
import app.catalog.adapter.ActionClickListener

class ShoppingListCreationDialog : BottomSheetDialogFragment() {
    // Read by the Java click listeners (app.catalog.adapter.ActionClickListener kind 4): the
    // screen's ShoppingListViewModel2, which renames the current list or creates a new one.
    lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Filled in onViewCreated; each name's index doubles as the id of its radio button.
     */
    @JvmField
    var suggestedNames = listOf<String>()

    enum class CreationType {
        CREATION,
        UPDATE,
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener(BottomSheetShowListener)
        val context = requireActivity()
        shoppingListViewModel = ViewModelProvider(context)[ShoppingListViewModel::class.java]
        // The cast to a non-null CreationType throws if "arg_type" is missing; show() always sets
        // it.
        val type = arguments?.getSerializable("arg_type") as CreationType
        // Falls back to an empty string when the key is absent.
        val existingName = arguments?.getString("arg_existing_name", "")
        val nameArray = context.resources
            .getStringArray(R.array.shopping_list_suggested_names)
        // Every branch yields the same names in the same order; sizes 0 and 1 just build the list
        // directly.
        suggestedNames = when (nameArray.size) {
            0 -> emptyList()
            1 -> listOf(nameArray[0])
            else -> nameArray.toMutableList()
        }
        suggestedNames.forEachIndexed { index, name ->
            val button = RadioButton(context)
            button.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val padding = dpToPxInt(context, 8)
            button.setPadding(padding, padding, padding, padding)
            button.setTextAppearance(R.style.Text_Body1_Bold)
            button.text = name
            // Ids 0, 1, 2 and so on follow the list index, which check(0) below relies on to
            // select the first suggestion.
            button.id = index
            // Suggestion buttons pass 1 to the shared name click listener, and the custom-name
            // button passes 0.
            button.setOnClickListener(ShoppingListNameClickListener(this, 1))
            view.findViewById<RadioGroup>(R.id.rg_shopping_list_names).addView(button)
        }
        if (suggestedNames.isNotEmpty()) {
            // Select the first one
            view.findViewById<RadioGroup>(R.id.rg_shopping_list_names).check(0)
        } else {
            // Select the custom one
            view.findViewById<RadioButton>(R.id.rb_custom_name).isChecked = true
        }
        view.findViewById<RadioButton>(R.id.rb_custom_name).setOnClickListener(ShoppingListNameClickListener(this, 0))
        val editText = view.findViewById<EditText>(R.id.et_shopping_list_name)
        editText.setOnEditorActionListener(BrochureEditorActionListener(this))
        editText.onFocusChangeListener = FocusListener(this)
        // A caller-supplied name, for example when renaming, prefills the field and takes focus;
        // an empty or missing name leaves the field blank.
        if (!existingName.isNullOrEmpty()) {
            editText.setText(existingName)
            editText.requestFocus()
        }
        // The listener receives the type, so the same OK button serves both creating and updating.
        view.findViewById<MaterialButton>(R.id.btn_action_ok).setOnClickListener(ActionClickListener(this, type))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the resize theme takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetAdjustResizeTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_shopping_list_creation, container, false)

    /** Closes the dialog once its action ran (ActionClickListener kind 4). */
    fun dismissDialog() {
        dismiss()
    }

    companion object {
        // The companion as the Java callers name it (ShoppingListPickerDialog).
        @JvmField
        val COMPANION: Companion = this

        /** show with Kotlin's default mask, as ShoppingListPickerDialog calls it (bit 2: existingName, bit 3: rememberList). */
        fun show(companion: Companion, type: CreationType, fragmentManager: FragmentManager,
                 existingName: String?, rememberList: Boolean, mask: Int) {
            // For example, mask 4 ignores existingName and sends "", mask 8 ignores rememberList
            // and sends false, and mask 12 does both; a null existingName also becomes "".
            companion.show(
                fragmentManager, type,
                if (mask and 4 != 0 || existingName == null) "" else existingName,
                if (mask and 8 != 0) false else rememberList
            )
        }

        fun show(
            fragmentManager: FragmentManager,
            type: CreationType,
            existingName: String = "",
            rememberList: Boolean = false,
        ) {
            ShoppingListCreationDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("arg_type", type)
                bundle.putString("arg_existing_name", existingName)
                bundle.putBoolean("remember_list", rememberList)
                arguments = bundle
                show(fragmentManager, "shopping_list_creation_dialog_fragment")
            }
        }
    }
}
