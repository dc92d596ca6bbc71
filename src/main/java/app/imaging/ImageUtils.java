/*
 * Independent static helpers for Android images and views: cropping, circular masking with an
 * optional ring, scaled decoding, guarded bitmap allocation and temporary image files. Other
 * helpers turn Kotlin pairs into a Bundle, place a date within a brochure's validity window, and
 * wrap values in Optional. The class has no fields, so the methods share no state. A few form
 * short chains, such as addCircleBorder into cropToCircle and copyRawResourceToFile into
 * createImageFile. Most methods taking an int mask follow Kotlin's default-argument convention.
 */
package app.imaging;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.brochure.db.TimeWindow;
import app.common.ContextUtilsKt;
import app.core.ComponentHolder;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import math.MathUtils;

import storage.EvaluationScope;
import storage.Preference2;

import shadow.ShadowSettings;

import shape.CircleBorderTransformation;
import shape.CircleTransformation;
import shape.PassThroughTransformation;
import shape.RoundedDrawable;

import kotlin.io.CloseableKt;

import transform.Transformation;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class ImageUtils {
    /**
     * Copies each pair into a Bundle, choosing the typed put method from the value's runtime class
     * in the order of the checks below. The order matters: object arrays are caught before the
     * general Serializable case, since every Java array is Serializable, and String[] is tested
     * before CharSequence[] because String is a CharSequence. A null value goes through putString,
     * so any getter later yields null. Keys are cast to String, so a pair whose first element has
     * another type fails with ClassCastException.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Intrinsics.checkParameterIsNotNull(pairs, "pairs");
        Bundle bundle = new Bundle(pairs.length);
        Pair[] entries = pairs;
        int index = 0;

        for(int count = pairs.length; index < count; ++index) {
            Pair pair = entries[index];
            String key = (String)pair.component1();
            Object value = pair.component2();
            if (value == null) {
                bundle.putString(key, (String)null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean)value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number)value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character)value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number)value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number)value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number)value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number)value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number)value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle)value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence)value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable)value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[])value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[])value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[])value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[])value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[])value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[])value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[])value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[])value);
            } else if (value instanceof Object[]) {
                // For object arrays the element type picks the put call. An Integer[] passes the
                // Serializable test and is stored whole. An array whose element type is none of
                // Parcelable, String, CharSequence or Serializable throws.
                Class componentType = value.getClass().getComponentType();
                if (componentType == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Class elementType = componentType;
                Intrinsics.checkExpressionValueIsNotNull(elementType, "value::class.java.componentType!!");
                if (Parcelable.class.isAssignableFrom(elementType)) {
                    bundle.putParcelableArray(key, (Parcelable[])value);
                } else if (String.class.isAssignableFrom(elementType)) {
                    bundle.putStringArray(key, (String[])value);
                } else if (CharSequence.class.isAssignableFrom(elementType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[])value);
                } else {
                    if (!Serializable.class.isAssignableFrom(elementType)) {
                        String canonicalName = elementType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '"');
                    }

                    bundle.putSerializable(key, (Serializable)value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable)value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder)value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size)value);
            } else {
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + '"');
                }

                bundle.putSizeF(key, (SizeF)value);
            }
        }

        return bundle;
    }

    /**
     * Fills a missing side from the other through aspectRatio (width divided by height). It
     * accepts the size only if four times its area stays below the fixed limit and both sides are
     * within the maxima. For example, width 1000 with no height and the default ratio 1 gives 1000
     * x 1000; 4 x 1000 x 1000 = 4,000,000 passes the limit, so the answer then rests on maxWidth
     * and maxHeight alone. With neither side given both become 0, which fits any non-negative
     * maxima.
     */
    public static boolean isWithinSizeLimit(int maxWidth, int maxHeight, Integer width, Integer height, float aspectRatio, int mask) {
        // Set bits of mask mark arguments left at their defaults.
        if ((4 & mask) != 0) {
            width = null;
        }

        if ((8 & mask) != 0) {
            height = null;
        }

        if ((16 & mask) != 0) {
            aspectRatio = 1.0F;
        }

        int requestedWidth = width == null ? (int)((float)(height == null ? 0 : height) * aspectRatio) : width;
        int requestedHeight = height == null ? (int)((float)(width == null ? 0 : width) / aspectRatio) : height;
        if (4 * requestedWidth * requestedHeight < 104857600) {
            if (requestedWidth <= maxWidth) {
                return requestedHeight <= maxHeight;
            }
        }

        return false;
    }

    /**
     * Maps 1 to a circular transformation and every other value, 0 included, to one that leaves
     * the image as it is.
     */
    public static Transformation createTransformation(int decoration) {
        switch (decoration) {
            case 0:
                return (Transformation)(new PassThroughTransformation());
            case 1:
                return (Transformation)(new CircleTransformation());
            default:
                return (Transformation)(new PassThroughTransformation());
        }
    }

    /**
     * Masks the bitmap to a circle whose diameter is its shorter side, on a square canvas enlarged
     * by borderWidth on every side. It can then stroke a ring in the shadowColor argument over
     * that margin. Bit 2 of mask resets borderWidth to 0 and bit 8 clears the color.
     */
    public static Bitmap cropToCircle(Bitmap bitmap, Context context, int borderWidth, Integer shadowRadius, Integer shadowColor, int mask) {
        if ((2 & mask) != 0) {
            borderWidth = 0;
        }

        if ((8 & mask) != 0) {
            shadowColor = null;
        }

        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = Math.min(w, h);
        int diameter = size + 2 * borderWidth;
        float r = (float)size / 2.0F;
        Bitmap result = Bitmap.createBitmap(diameter, diameter, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The opaque disc drawn first is the mask: with SRC_IN, the bitmap drawn next keeps only
        // its pixels over the disc, and everything else stays transparent. The bitmap is drawn
        // unscaled with its top-left corner at (borderWidth, borderWidth), so on a non-square
        // image the disc covers its top-left square.
        canvas.drawCircle((float)borderWidth + r, (float)borderWidth + r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (float)borderWidth, (float)borderWidth, paint);
        Integer color = shadowColor;
        // The ring is drawn only when there is both a margin and a color. Example: a 100 x 80
        // bitmap with borderWidth 4 gives size 80, an 88 px canvas, and r = 40 centred at 44. The
        // stroke of width 4 at radius 42 spans radii 40 to 44, filling the margin exactly.
        if (borderWidth > 0 && color != null) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)borderWidth);
            // Under SRC_IN the ring would land only where pixels already exist and so vanish in
            // the transparent margin.
            paint.setXfermode(null);
            canvas.drawCircle((float)borderWidth + r, (float)borderWidth + r, r + (float)borderWidth / 2.0F, paint);
        }

        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");

        // The lifecycle's one coroutine scope, made on first use (lifecycle-runtime-ktx's lifecycleScope): a
        // supervisor job on the main thread's immediate dispatcher, cancelled when the lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }


    /**
     * Sets the border width on a RoundedDrawable background and rebuilds it only when the value
     * changes; any other background, or none, is left alone.
     */
    public static void setBorderWidth(View view, float borderWidth) {

        Drawable background = view.getBackground();
        if (!(background instanceof RoundedDrawable)) {
            background = null;
        }

        RoundedDrawable rounded = (RoundedDrawable)background;
        if (rounded != null) {
            if (rounded.state.borderWidth != borderWidth) {
                rounded.state.borderWidth = borderWidth;
                rounded.rebuild();
            }
        }

    }

    /**
     * Copies the view's current elevation into the drawable's state only when its shadow settings
     * exist and are enabled. It rebuilds only when the stored elevation differs, so repeated calls
     * with the same elevation trigger no rebuild.
     */
    public static void syncElevation(View view, RoundedDrawable drawable) {
        boolean overlayEnabled;
        label33: {
            ShadowSettings shadowSettings = drawable.state.shadowSettings;
            if (shadowSettings != null) {
                if (shadowSettings.enabled) {
                    overlayEnabled = true;
                    break label33;
                }
            }

            overlayEnabled = false;
        }

        if (overlayEnabled) {
            float elevation = ViewCompat.getElevation(view);
            if (drawable.state.elevation != elevation) {
                drawable.state.elevation = elevation;
                drawable.rebuild();
            }

        }
    }


    /**
     * After each OutOfMemoryError it prints the trace, requests a garbage collection and tries
     * again while retries remain, so retries 2 means up to three attempts. When all attempts fail
     * it returns null rather than throwing, so callers must check the result.
     */
    public static final Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retries) {
        Intrinsics.checkNotNullParameter(config, "config");

        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            if (retries > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retries - 1);
            }

            bitmap = null;
        }

        return bitmap;
    }

    public static CircleBorderTransformation createDefaultBorder() {
        return new CircleBorderTransformation(0);
    }

    /**
     * Creates a new temporary image file and, when resId is given, streams that raw resource into
     * it in 1024-byte chunks; with a null resId the file comes back empty. Checked exceptions from
     * creating or copying pass out unchanged through sneakyThrow, although the method declares
     * none.
     */
    public static final File copyRawResourceToFile(Context context, Integer resId) {
        try {
            File itemNonNull = createImageFile(context);
            if (resId != null) {
                int id = resId.intValue();
                InputStream input = context.getResources().openRawResource(id);
                Intrinsics.checkNotNullExpressionValue(input, "resources.openRawResource(id)");

                try {
                    OutputStream output = new FileOutputStream(itemNonNull);

                    try {
                        byte[] buffer = new byte[1024];

                        int read;
                        // The loop ends at end of stream (-1) and also on a zero-length read.
                        while((read = input.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable copyError) {
                        // closeFinally closes the output and attaches any closing failure to
                        // copyError as suppressed, so the copy error is the one rethrown. The
                        // outer handler then closes the input the same way.
                        CloseableKt.closeFinally(output, copyError);
                        throw copyError;
                    }

                    CloseableKt.closeFinally(output, (Throwable)null);
                } catch (Throwable streamError) {
                    CloseableKt.closeFinally(input, streamError);
                    throw streamError;
                }

                CloseableKt.closeFinally(input, (Throwable)null);
            }

            return itemNonNull;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an empty, uniquely named file in the app's external Pictures directory. The name is
     * JPEG_, a yyyyMMdd_HHmmss timestamp, an underscore, a random part added by createTempFile,
     * and .jpg, so two calls in the same second still differ. If getExternalFilesDir returns null,
     * createTempFile uses the system temporary directory.
     */
    public static final File createImageFile(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile("JPEG_" + timeStamp + '_', ".jpg", storageDir);
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(\n        \u2026\n        storageDir\n    )");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rounds the crop rectangle to whole pixels and cuts it out of the bitmap, checking each axis
     * on its own. If the crop runs past the right or bottom edge, that axis falls back to the full
     * bitmap from 0. For example, on a 100 px wide bitmap, a crop with left 80 and width 40
     * reaches 120, so x becomes 0 and the width 100, while a vertical range that fits is kept.
     */
    public static final Bitmap cropBitmap(Bitmap bitmap, RectF crop) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        int x = MathUtils.roundToInt(crop.left);
        int y = MathUtils.roundToInt(crop.top);
        int cropWidth = MathUtils.roundToInt(crop.width());
        int cropHeight = MathUtils.roundToInt(crop.height());
        if (x + cropWidth > bitmap.getWidth()) {
            x = 0;
            cropWidth = bitmap.getWidth();
        }

        if (y + cropHeight > bitmap.getHeight()) {
            y = 0;
            cropHeight = bitmap.getHeight();
        }

        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
        Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(this, x, y, cropWidth, cropHeight)");
        return cropped;
    }

    /**
     * Crops to a circle with a 1 dp margin. With withBorder the margin gets a ring in the
     * publisher-logo border colour; otherwise it stays transparent. The mask 4 sets only a bit
     * that cropToCircle does not test, so the width and colour are used as given.
     */
    public static final Bitmap addCircleBorder(Bitmap bitmap, Context context, boolean withBorder) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Integer border = withBorder ? Integer.valueOf(ContextUtilsKt.getColorCompat2(context, R.color.publisherLogoBorder)) : null;

        return cropToCircle(bitmap, context, ContextUtilsKt.dpToPxInt(context, 1), (Integer)null, border, 4);
    }

    /**
     * Bit 2 of mask forces withBorder to true, its default.
     */
    public static Bitmap addCircleBorderDefault(Bitmap bitmap, final Context context, boolean withBorder, int mask) {
        return addCircleBorder(bitmap, context, (mask & 2) != 0 ? true : withBorder);
    }

    /**
     * Returns the milliseconds to the relevant boundary: Future holds the time until the start,
     * Valid the time left until the end, and Past the time since the end. For a begin of 10:00, an
     * end of 12:00 and a forDate of 11:00, the result is Valid with 3,600,000. The result is null
     * when either date is absent, and also when forDate equals the begin or end exactly, because
     * before and after are both strict.
     */
    public static final TimeWindow getOverviewPhase(BrochureOverview overview, Date forDate) {
        Intrinsics.checkNotNullParameter(overview, "<this>");
        Intrinsics.checkNotNullParameter(forDate, "forDate");
        Date from = overview.getBeginDate();
        TimeWindow phase = null;
        if (from != null) {
            Date to = overview.getEndDate();
            if (to != null) {
                if (forDate.before(from)) {
                    phase = new TimeWindow.Future(from.getTime() - forDate.getTime());
                } else if (forDate.after(from) && forDate.before(to)) {
                    phase = new TimeWindow.Valid(to.getTime() - forDate.getTime());
                } else if (forDate.after(to)) {
                    phase = new TimeWindow.Past(forDate.getTime() - to.getTime());
                }
            }
        }

        return phase;
    }

    public static final <T> T getOrNull(Optional<T> optional) {
        return optional.isPresent() ? optional.get() : (T)null;
    }

    /**
     * Reports the bytes backing the bitmap, which for a reused bitmap can exceed what its current
     * size needs; null counts as 0.
     */
    public static final int getBitmapSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /**
     * Returns the first direct child that is a TextView with the same characters as title, or
     * null; nested views are not searched.
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence title) {
        int i = 0;

        for(int count = toolbar.getChildCount(); i < count; ++i) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView && TextUtils.equals(((TextView)view).getText(), title)) {
                return (TextView)view;
            }
        }

        return null;
    }

    /**
     * Decodes the resource at its natural size by passing no maximum height.
     */
    public static Bitmap decodeScaledResourceDefault(Resources resources, int id, Integer maxHeight, int mask) {
        return decodeScaledResource(resources, id, null);
    }

    /**
     * When maxHeight (in dp) is given, rescales the decoded bitmap to that height in pixels,
     * keeping its aspect ratio, without filtering. For example, maxHeight 48 at density 2.0 gives
     * 96 px; a 200 x 100 bitmap has aspect 2.0 and so becomes 192 x 96.
     */
    public static final Bitmap decodeScaledResource(Resources resources, int id, Integer maxHeight) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        if (maxHeight != null) {
            int maxHeightPx = MathUtils.roundToInt((float)maxHeight * resources.getDisplayMetrics().density);
            float aspect = (float)bitmap.getWidth() / (float)bitmap.getHeight();
            int bitmapWidth = MathUtils.roundToInt((float)maxHeightPx * aspect);
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, maxHeightPx, false);
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n        val targetHeig\u2026getHeightPx, false)\n    }");
        } else {
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n        bitmap\n    }");
        }

        return bitmap;
    }

    /**
     * The Optional is empty for a null value; getOrNull reverses the wrapping.
     */
    public static final <T> Optional<T> toOptional(T value) {
        Optional optional = Optional.ofNullable(value);
        Intrinsics.checkNotNullExpressionValue(optional, "ofNullable(this)");
        return optional;
    }

    public static final Preference2 createScopedValue(EvaluationScope scope, String name) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        return new Preference2(name, scope);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Whether an image {@code width} pixels wide, and {@code height} high (or, without a height,
     * as high as {@code ratio} = width / height gives), fits within maxWidth x maxHeight. For
     * example, 1200 px at ratio 0.75 is 1600 px high and fits within 2048 x 2048.
     */
    public static boolean fitsWithin(int maxWidth, int maxHeight, int width, Integer height, float ratio) {
        // For a positive width, a ratio of 0 makes width / ratio infinite, which Math.round turns
        // into Integer.MAX_VALUE, so the image never fits.
        int imageHeight = height != null ? height : Math.round(width / ratio);
        return width <= maxWidth && imageHeight <= maxHeight;
    }

    /** fitsWithin with a defaults mask: bit 8 leaves the height out. */
    public static boolean fitsWithin$default(int maxWidth, int maxHeight, int width, Integer height, float ratio, int mask) {
        return fitsWithin(maxWidth, maxHeight, width, (mask & 8) != 0 ? null : height, ratio);
    }
}
