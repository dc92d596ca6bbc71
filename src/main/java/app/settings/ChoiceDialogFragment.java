/*
 * Shows a bottom sheet with a title and one radio button for each entry in its arguments, and
 * checks the button whose entry value matches what is stored under the given preference key.
 * onViewCreated reads the title, preference key, entry labels and entry values from the arguments
 * bundle, then fills the radio group in entry order. Each button gets a
 * SettingsChoiceClickListener, which reads settingsViewModel. That field must therefore be
 * assigned here before any click can happen.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX;

    public SettingsViewModel settingsViewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_settings_choice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        // ViewModelProvider(this) scopes the model to this fragment. Its settings store still
        // comes from the service locator.
        ViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[…ngsViewModel::class.java]");
        settingsViewModel = (SettingsViewModel) viewModel;
        Bundle bundle = getArguments();
        // Each argument is read separately, so a missing bundle or key leaves that value null
        // instead of throwing.
        String title = bundle == null ? null : bundle.getString("arg_title");
        Bundle prefKeyArgs = getArguments();
        String prefKey = prefKeyArgs == null ? null : prefKeyArgs.getString("arg_pref_key");
        Bundle entriesArgs = getArguments();
        String[] entries = entriesArgs == null ? null : entriesArgs.getStringArray("arg_entries");
        Bundle entryValuesArgs = getArguments();
        String[] entryValues = entryValuesArgs == null ? null : entryValuesArgs.getStringArray("arg_entry_values");
        View titleRoot = getView();
        TextView tvTitle = (TextView) (titleRoot == null ? null : titleRoot.findViewById(R.id.tv_title));
        tvTitle.setText( title);

        SettingsViewModel settingsViewModel = this.settingsViewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
        String storedValue = settingsViewModel.settings.prefs.getString(prefKey, "");
        // A missing key gives "", and a null stored value is also mapped to "". This keeps
        // selectedValue non-null for the comparison below.
        String selectedValue = storedValue == null ? "" : storedValue;
        // With no entries the title stays set but the group stays empty.
        if (entries == null) {
            return;
        }
        int position = 0;
        for (String entry : entries) {
            int index = position;
            position++;
            RadioButton rbChoice = new RadioButton(context);
            // -2 is WRAP_CONTENT for both width and height.
            rbChoice.setLayoutParams(new ConstraintLayout.LayoutParams(-2, -2));
            rbChoice.setTextAppearance(R.style.Text_Body1);
            // 8 dp is converted to pixels and used as equal padding on all four sides.
            int dp = ContextUtilsKt.dpToPxInt(context, 8);
            rbChoice.setPadding(dp, dp, dp, dp);
            rbChoice.setText(entry);
            // The view id equals the entry position, so the third entry gets id 2.
            rbChoice.setId(index);
            // When entryValues is null, nothing is checked, because selectedValue is never null.
            // When it is present, it must be at least as long as entries.
            rbChoice.setChecked(Intrinsics.areEqual(selectedValue, entryValues == null ? null : entryValues[index]));
            // The listener receives entryValues as its array and the label as its last argument.
            rbChoice.setOnClickListener(new SettingsChoiceClickListener( this,  prefKey, entryValues, index, entry));
            View groupRoot = getView();
            RadioGroup rgSettingsChoice = (RadioGroup) (groupRoot == null ? null : groupRoot.findViewById(R.id.rg_settings_choice));
            rgSettingsChoice.addView( rbChoice);
        }
    }
}
