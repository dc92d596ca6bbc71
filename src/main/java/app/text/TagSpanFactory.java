/*
 * Builds one kind of Android text span from the comma-split arguments of an annotation, with the
 * kind fixed by the integer given to the constructor. The constructor maps kind to the tag name
 * that getTag returns. createSpan switches on the same kind to parse the arguments, and it
 * resolves color, style, font and id names to resource ids through ContextUtilsKt.
 */
package app.text;

public final class TagSpanFactory extends app.text.SpanFactory {

    /**
     * Values 0 to 9 each get their own tag below, while createSpan treats every value outside 0 to
     * 8 as a url.
     */
    public final int kind;

    /**
     * Every branch of the constructor's switch assigns this exactly once, as the final field
     * requires.
     */
    public final java.lang.String tagName;

    public TagSpanFactory(int kind) {
        super();
        this.kind = kind;
        // Kind 0 falls through to default and gets "size", matching the AbsoluteSizeSpan that
        // createSpan builds for kind 0.
        switch (kind) {
            case 1:
                this.tagName = "bg";
                return;
            case 2:
                this.tagName = "bullet";
                return;
            case 3:
                this.tagName = "color";
                return;
            case 4:
                this.tagName = "rel_size";
                return;
            case 5:
                this.tagName = "s";
                return;
            case 6:
                this.tagName = "appearance";
                return;
            case 7:
                this.tagName = "typeface";
                return;
            case 8:
                this.tagName = "u";
                return;
            case 9:
                this.tagName = "url";
                return;
            default:
                this.tagName = "size";
                return;
        }
    }

    @java.lang.Override()
    public java.lang.Object createSpan(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> params) {
        switch (kind) {
            case 0:
                // The second argument true makes the size count in dp, so "14" gives 14dp. A
                // non-integer argument throws NumberFormatException.
                return new  android.text.style.AbsoluteSizeSpan(java.lang.Integer.parseInt(params.get(0)), true);
            case 1:
                // The first argument is a color resource name, which parseColor resolves to a
                // color value.
                return new  android.text.style.BackgroundColorSpan(parseColor(params.get(0), context));
            case 2: {
                // The first argument, in dp and converted to px, is passed as BulletSpan's first
                // int, which is the gap after the bullet. The optional second argument is a color
                // name, and the optional third is a size in dp.
                int dpToPxInt = app.common.ContextUtilsKt.dpToPxInt(context, java.lang.Integer.parseInt(params.get(0)));
                java.lang.String colorParam = (java.lang.String) kotlin.collections.CollectionsKt.getOrNull(params, 1);
                java.lang.Integer color = colorParam == null ? null : parseColor(colorParam, context);
                java.lang.String paramValue = (java.lang.String) kotlin.collections.CollectionsKt.getOrNull(params, 2);
                java.lang.Integer gapWidth = null;
                if (paramValue != null) {
                    // A third argument that is not an integer is ignored instead of throwing,
                    // unlike the first argument.
                    java.lang.Number v = kotlin.text.StringsKt.toIntOrNull(paramValue);
                    if (v != null) {
                        int num = app.common.ContextUtilsKt.dpToPxInt(context, v.intValue());
                        gapWidth = num;
                    }
                }
                // Without a color only the gap is used. The third value is passed only when a
                // color is present and the device runs API 28 or later, since the three-int
                // BulletSpan needs that level. For example, "8, accent, 3" on API 26 gives an 8dp
                // gap in that color and drops the 3.
                return color == null || gapWidth == null ? color == null ? new  android.text.style.BulletSpan(dpToPxInt) : new  android.text.style.BulletSpan(dpToPxInt, color.intValue()) : android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? new  android.text.style.BulletSpan(dpToPxInt, color.intValue(), gapWidth.intValue()) : new  android.text.style.BulletSpan(dpToPxInt, color.intValue());
            }
            case 3:
                return new  android.text.style.ForegroundColorSpan(parseColor(params.get(0), context));
            case 4:
                // The factor is relative to the surrounding text size, so "1.5" draws text half
                // again as large.
                return new  android.text.style.RelativeSizeSpan(java.lang.Float.parseFloat(params.get(0)));
            case 5:
                return new  android.text.style.StrikethroughSpan();
            case 6: {
                // The argument names a style resource whose text appearance is applied to the
                // span.
                int id = app.common.ContextUtilsKt.getResourceId(context, params.get(0), "style");
                return new  android.text.style.TextAppearanceSpan(context, id);
            }
            case 7: {
                int fontId = app.common.ContextUtilsKt.getResourceId(context, params.get(0), "font");
                android.graphics.Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontId);
                // A font that cannot be loaded fails with an exception rather than producing a
                // span without a typeface.
                if (typeface == null) {
                    throw new java.lang.IllegalArgumentException();
                }
                // TypefaceSpan accepts a Typeface object only from API 28, so older devices get
                // TypefaceSpan2.
                return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? new  android.text.style.TypefaceSpan(typeface) : new app.shoppinglist2.TypefaceSpan2(typeface);
            }
            case 8:
                return new  android.text.style.UnderlineSpan();
            default: {
                java.lang.String urlIdName = params.get(0);
                java.lang.String url = null;
                java.lang.String path = null;
                // The argument is an id resource name that selects a known link. An unknown id
                // leaves both url and path null.
                switch (app.common.ContextUtilsKt.getResourceId(context, urlIdName, "id")) {
                    case com.sydara.sydara.R.id.url_id_play_store_app_page:
                        // The store link ends in this app's own package name.
                        url = (kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName()));
                        break;
                    case com.sydara.sydara.R.id.url_id_privacy:
                        path = "Corp#datenschutz";
                        break;
                    case com.sydara.sydara.R.id.url_id_usage_terms:
                        path = "Corp#agb";
                        break;
                }
                if (path != null) {
                    // Joins the base URL and the path without doubling the separating slash.
                    java.lang.String baseUrl = app.api.UrlBuilder.baseUrl;
                    // Removes one leading slash only when the base already ends in one, so "a/"
                    // plus "/b" gives "a/b" rather than "a//b".
                    if (kotlin.text.StringsKt.endsWith(baseUrl, "/", false) && kotlin.text.StringsKt.startsWith(path, "/", false)) {
                        path = path.substring(1);
                    }
                    url = kotlin.jvm.internal.Intrinsics.stringPlus(baseUrl, path);
                }
                // A null result makes AnnotationSpannable skip setting a span for that annotation.
                return url == null ? null : new  app.text.OpenUrlSpan(url);
            }
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getTag() {
        // Every branch returns the same field, so the result is always the name the constructor
        // picked.
        switch (kind) {
            case 0:
                return tagName;
            case 1:
                return tagName;
            case 2:
                return tagName;
            case 3:
                return tagName;
            case 4:
                return tagName;
            case 5:
                return tagName;
            case 6:
                return tagName;
            case 7:
                return tagName;
            case 8:
                return tagName;
            default:
                return tagName;
        }
    }
}
