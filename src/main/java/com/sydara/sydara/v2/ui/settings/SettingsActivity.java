/*
 * Hosts the settings screens in the fl_settings container. onCreate installs SettingsFragment on a
 * fresh start, and onPreferenceStartFragment opens any preference that names a fragment as a new
 * back-stack entry titled after that preference. The title is saved under "activity_title" and
 * read back after recreation. A SettingsTitleListener is registered for back-stack changes, and up
 * navigation pops the back stack before falling back to the default.
 */
package com.sydara.sydara.v2.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.sydara.sydara.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.settings.SettingsFragment;
import app.settings.SettingsTitleListener;

public final class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /** The static-init marker that the recovered listeners read (SettingsTitleListener); it carries no setting. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Creates the fragment class named by the preference through the fragment factory and gives it
     * the preference extras, with the caller as its target. It then swaps the fragment in with a
     * back-stack entry, so back or up returns to the caller. Returning true tells the preference
     * library that navigation is handled.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Bundle args = pref.getExtras();
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pref.getFragment());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_settings, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        setTitle(pref.getTitle());
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The restored fragment manager brings back its fragments on recreation, so the root
        // fragment is added only on a fresh start; adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_settings, new SettingsFragment(), null);
            transaction.commit();
        } else {
            setTitle(savedInstanceState.getCharSequence("activity_title"));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingsTitleListener titleListener = new SettingsTitleListener(this);
        // register the back stack listener directly on the manager's listener list
        fragmentManager.addOnBackStackChangedListener(titleListener);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("activity_title", getTitle());
    }
}
