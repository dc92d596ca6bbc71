package app.shoppinglist.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notes that the user wrote for catalog products, kept by the product's normalized type name in
 * the app's preferences, so that the next item of the same product starts with the same note.
 */
public final class ProductNotes {

    public final SharedPreferences prefs;

    public ProductNotes(Context context) {
        this.prefs = context.getSharedPreferences("shopping_catalog_notes", 0);
    }

    /**
     * Stores the note of one product; a null or empty note removes the stored one. A product
     * without a normalized name has no place here and is left alone.
     */
    public final void save(String normalizedName, String note) {
        if (normalizedName == null || normalizedName.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (note == null || note.isEmpty()) {
            editor.remove(normalizedName);
        } else {
            editor.putString(normalizedName, note);
        }
        editor.apply();
    }
}
