/*
 * Builds a map from category id to display name once, in the constructor, from the category_names
 * string array resource; iteration order follows the array.
 */
package category;

import android.content.Context;

import checks.NullChecks;

import com.sydara.sydara.R;

import text.matching.StringSplitKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CategoryNames {
    public final Map<Integer, String> categoryMap;
    public final Context context;

    public CategoryNames(Context context) {
        this.context = context;
        Map map = new LinkedHashMap();
        String[] stringArray = context.getResources().getStringArray(R.array.category_names);
        NullChecks.checkNotNullExpressionValue(stringArray, "context.resources.getStr…y(R.array.category_names)");
        for (String text : stringArray) {
            NullChecks.checkNotNullExpressionValue(text, "it");
            // Each entry has the form "<id> | <name>".
            List split = StringSplitKt.split(text, new String[]{" | "}, false, 0, 6);
            // For example, "12 | Food" gives key 12 and value "Food". A non-numeric id makes
            // parseInt throw, and a repeated id keeps the name that comes later in the array.
            map.put(Integer.parseInt((String) split.get(0)), split.get(1));
        }
        this.categoryMap = map;
    }

    /** The category names by id (CompanyBrochureAdapter reads it through this getter). */
    public final Map<Integer, String> getCategoryMap() {
        return this.categoryMap;
    }
}
