package com.sydara.sydara.v2.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.sydara.sydara.R;

import f.ActionBar;
import f.AppCompatActivity;

import java.util.ArrayList;

import app.settings.SettingsFragment;
import app.settings.SettingsTitleListener;

public final class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Always returns true, reporting to the preference library that the fragment start was handled
     * here.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Bundle args = pref.g();
        Fragment fragment = A().N().a(getClassLoader(), pref.z);
        fragment.z0(args);
        fragment.H0(caller, 0);
        FragmentManager fragmentManager = A();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.h(R.id.fl_settings, fragment, null);
        transaction.c(null);
        transaction.k();
        setTitle(pref.t);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Only on first creation. After recreation the fragment manager restores its fragments
        // itself, so adding SettingsFragment again would stack a second copy; the title is read
        // back from saved state instead.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = A();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.h(R.id.fl_settings, new SettingsFragment(), null);
            transaction.k();
        } else {
            setTitle(savedInstanceState.getCharSequence("activity_title"));
        }

        FragmentManager fragmentManager = A();
        // Registered on every creation, including recreation, so title updates keep following back
        // stack changes in the new instance.
        SettingsTitleListener titleListener = new SettingsTitleListener(this);
        // register the back stack listener directly on the manager's listener list
        if (fragmentManager.l == null) {
            fragmentManager.l = new ArrayList<>();
        }
        fragmentManager.l.add(titleListener);
        ActionBar actionBar = H();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }

    @Override
    public boolean J() {
        if (A().a0()) {
            return true;
        }
        return super.J();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads on recreation; the two key strings must stay
        // identical.
        outState.putCharSequence("activity_title", getTitle());
    }
}
