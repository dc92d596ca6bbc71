/*
 * Saves one choice from the settings choice dialog and closes the dialog. A click builds a Triple
 * of the preference key, the value at this button's position, and the label. It then writes the
 * first two as a string preference in the shared settings store.
 */
package app.settings;

import android.view.View;

import kotlin.Triple;

import app.settings2.SettingsStore;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChoiceClickListener implements View.OnClickListener {
    public final ChoiceDialogFragment fragment;
    public final String prefKey;
    public final String[] entries;
    public final int position;
    public final String entryValue;

    @Override
    public final void onClick(View it) {
        int defaultIndex = ChoiceDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null key becomes "". For position 1 and array {"a","b"}, the second element is "b". A
        // null array gives null.
        Triple setting = new Triple(prefKey == null ? "" : prefKey, entries == null ? null : entries[position], entryValue);
        SettingsViewModel model = fragment.settingsViewModel;
        // This throws if the fragment's onViewCreated has not yet assigned the model.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(setting, "setting");
        SettingsStore store = model.settings;
        Objects.requireNonNull(store);
        Intrinsics.checkNotNullParameter(setting, "setting");
        // Only the key and value are written; the label is ignored. apply updates the preferences
        // in memory at once and saves to disk in the background.
        store.prefs.edit().putString((String) setting.getFirst(), (String) setting.getSecond()).apply();
        fragment.dismiss();
    }

    public SettingsChoiceClickListener(ChoiceDialogFragment fragment, String prefKey, String[] entries, int position,
            String entryValue) {
        this.fragment = fragment;
        this.prefKey = prefKey;
        this.entries = entries;
        this.position = position;
        this.entryValue = entryValue;
    }
}
