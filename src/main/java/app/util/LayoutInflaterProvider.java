package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The layout inflater of a parent view's context, as the adapters ask for it when they create their rows
 * ({@code LayoutInflater.from(parent.context)}, checked not null under the given parameter name). The several
 * names are the several spellings the callers use for the same lookup.
 */
public final class LayoutInflaterProvider {
    private LayoutInflaterProvider() {
    }

    public static LayoutInflater inflaterFor(ViewGroup parent, String name) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext());
    }

    public static LayoutInflater from(ViewGroup parent, String name) {
        return inflaterFor(parent, name);
    }

    public static LayoutInflater getInflater(ViewGroup parent, String name) {
        return inflaterFor(parent, name);
    }

    public static LayoutInflater getLayoutInflater(ViewGroup parent, String name) {
        return inflaterFor(parent, name);
    }

    public static LayoutInflater of(ViewGroup parent, String name) {
        return inflaterFor(parent, name);
    }
}
