package app.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.DropDownPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.alerts2.LambdaDispatcher
import app.alerts2.LambdaDispatcher as StartPageObserver
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.settings.StartPageChoice

class SettingsFragment : PreferenceFragmentCompat() {

    lateinit var settingsViewModel: SettingsViewModel

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.main_preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives view recreation within the
        // same fragment.
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        // START PAGES
        val startPages = StartPageChoice.values().map {
            it.name
        }.toTypedArray()
        val pageNames = StartPageChoice.values().map {
            getString(it.nameRes)
        }.toTypedArray()

        val startPagePreference = findPreference(resources.getString(
            R.string.pref_key_start_page
        )) as DropDownPreference?
        startPagePreference?.apply {
            entries = pageNames
            entryValues = startPages
            // The change listener receives both arrays so it can relate a chosen value to its
            // label.
            onPreferenceChangeListener = LambdaDispatcher(
                this@SettingsFragment,
                pageNames,
                startPages
            )
        }


        (findPreference(resources.getString(R.string.pref_key_remember_shopping_picker_choice)) as SwitchPreference?)?.apply {
            isChecked = settingsViewModel.settings.rememberShoppingPickerPref.getValue()
        }

        // The same dispatcher class, under its alias, observes the start page; the preference it
        // gets may be null if the key is missing, and observation stops when the view's lifecycle
        // ends.
        settingsViewModel.startPage.observe(
            viewLifecycleOwner,
            StartPageObserver(
                startPagePreference,
                this@SettingsFragment
            )
        )

    }
}
