/*
 * Gathers unrelated static helpers that keep no state of their own: database file permissions and
 * table column checks logged through a measurement monitor, SHA-256 hashing of a file list,
 * permission and app-op checks, camera rotation arithmetic and corner arrays, little-endian
 * integer reads, small code classifiers, distance formatting, profile image loading, animator and
 * handler scheduling, and a call retried with the binder identity cleared.
 */
package app.media2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Size;
import android.widget.ImageView;

import com.sydara.sydara.R;

import db.ArrayExtensionsKt;
import db.ValueSupplier;
import app.imaging.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MediaUtils {

    public static void restrictDatabasePermissions(com.google.android.gms.measurement.internal.zzeu measurement, SQLiteDatabase db) {
        if (measurement == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        String path = db.getPath();
        File databaseFile = new File(path);
        // Read and write access is first removed for everyone, then given back to the owner only;
        // the later owner-only calls add the owner bit without touching others, so this order
        // leaves the file owner-only. A refused change is only logged and does not stop the
        // remaining steps.
        boolean success = databaseFile.setReadable(false, false);
        if (!success) {
            measurement.zzk().zza("Failed to turn off database read permission");
        }
        success = databaseFile.setWritable(false, false);
        if (!success) {
            measurement.zzk().zza("Failed to turn off database write permission");
        }
        success = databaseFile.setReadable(true, true);
        if (!success) {
            measurement.zzk().zza("Failed to turn on database read permission for owner");
        }
        success = databaseFile.setWritable(true, true);
        if (!success) {
            measurement.zzk().zza("Failed to turn on database write permission for owner");
        }
    }

    public static String computeSha256Digest(List<File> list) throws IOException, NoSuchAlgorithmException {
        // Files are hashed in list order as one continuous byte stream, so the result depends on
        // the order but not on where file boundaries fall: files holding "ab" and "c" hash the
        // same as "a" and "bc". An empty list gives the digest of no input.
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        Iterator files = list.iterator();
        while (files.hasNext()) {
            File file = (File) files.next();
            InputStream inputStream = new FileInputStream(file);
            try {
                // A read of 0 bytes just loops again; only -1 ends the current file.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
            } catch (Throwable error) {
                // On failure the stream is closed and any close error is attached as suppressed,
                // so the original error is the one that propagates.
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(error, closeError);
                }
                throw error;
            }
            inputStream.close();
        }
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the 32-byte digest becomes 43
        // characters using - and _ with no trailing = or newline.
        return Base64.encodeToString(digest.digest(), 11);
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        // checkPermission returns -1 for a denied permission, which ends the check before any app
        // op is consulted.
        boolean hasPermission = context.checkPermission(permission, pid, uid) != -1;
        if (!hasPermission) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        // A permission with no matching app op is decided by the permission check alone.
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package sharing this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        // Any app-op mode other than 0 (allowed), such as ignored or errored, yields -2 without
        // throwing.
        if (((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(op, packageName) != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Combines two rotations in degrees, subtracting the destination when oppositeFacing is set
     * and adding it otherwise, then wrapping into 0..359. With source 270 and destination 90,
     * opposite facing gives (270-90+360)%360 = 180 and same facing gives (270+90)%360 = 0. The
     * +360 keeps the subtraction non-negative only while both inputs lie in 0..359.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean oppositeFacing) {
        int result;
        if (oppositeFacing) {
            result = ((sourceRotationDegrees - destRotationDegrees) + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The formatted message is built only when debug logging is enabled for this tag.
        if (androidx.camera.core.Logger.isDebugEnabled("CameraOrientationUtil")) {
            androidx.camera.core.Logger.d("CameraOrientationUtil", String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", new Object[]{Integer.valueOf(destRotationDegrees), Integer.valueOf(sourceRotationDegrees), Boolean.valueOf(oppositeFacing), Integer.valueOf(result)}), null);
        }
        return result;
    }

    public static final kotlinx.coroutines.CoroutineScope getViewModelScope(androidx.lifecycle.ViewModel store) {
        // The view model's one coroutine scope (lifecycle-viewmodel-ktx's viewModelScope), cancelled when it is cleared.
        return androidx.lifecycle.ViewModelKt.getViewModelScope(store);
    }

    public static final void loadProfileImage(app.chat4.ChatUserInfo message, com.bumptech.glide.RequestManager glide, ImageView targetView) {
        ImageView targetView2 = targetView;
        // One fixed user id gets a bundled support picture cropped to a circle and set directly on
        // the view without Glide; every other user's profilePicUrl is loaded by Glide with a
        // circle crop.
        if (kotlin.jvm.internal.Intrinsics.areEqual(message.userId, "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
            Resources resources = targetView.getResources();
            Bitmap circle = ImageUtils.cropToCircle(ImageUtils.decodeScaledResourceDefault(resources, R.drawable.support_profile_pic, null, 2), null, 0, null, null, 15);
            targetView.setImageBitmap(circle);
            return;
        }
        ((com.bumptech.glide.RequestBuilder) glide.load(message.profilePicUrl).circleCrop()).into(targetView2);
    }

    /**
     * Returns a Single that passes each Either through unchanged and, on success only, hands it to
     * a SwitchConsumer built from map; an error from source reaches the subscriber without calling
     * the consumer.
     */
    public static final <T, E> io.reactivex.Single<app.common.Either<T, E>> mapWithErrorHandling(io.reactivex.Single<app.common.Either<T, E>> source, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> map) {
        app.brochure.db.SwitchConsumer switchConsumer = new app.brochure.db.SwitchConsumer(map);
        return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(source, switchConsumer);
    }

    /**
     * Makes sure the table named by tableColumns exists, creating it with createVariant when
     * absent, then checks its columns: every name in the comma-separated requiredDefinition must
     * exist, optional columns from expectedColumns are added when missing, and any columns left
     * over are only logged.
     */
    public static void ensureTableColumns(com.google.android.gms.measurement.internal.zzeu measurement, SQLiteDatabase db, String tableColumns, String createVariant, String requiredDefinition, String[] expectedColumns) {
        if (measurement == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean tableExists = false;
        Cursor cursor = null;
        try {
            cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableColumns}, null, null, null);
            // A failed lookup is logged and leaves tableExists false, so the create statement
            // still runs.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            measurement.zzk().zzc("Error querying for table", tableColumns, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            db.execSQL(createVariant);
        }
        try {
            HashSet<String> hashSet = new HashSet<>();
            // Capacity 22 is the length of "SELECT * FROM " (14) plus " LIMIT 0" (8); LIMIT 0
            // yields the column names without reading any rows.
            Cursor columnsCursor = db.rawQuery(new StringBuilder(tableColumns.length() + 22).append("SELECT * FROM ").append(tableColumns).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(hashSet, columnsCursor.getColumnNames());
            } finally {
                columnsCursor.close();
            }
            // The list is split on bare commas with no trimming, so each name must match a column
            // exactly; each match is removed from the set so only unmatched columns remain
            // afterwards.
            for (String column : requiredDefinition.split(",")) {
                if (!hashSet.remove(column)) {
                    // Capacity 35 is the combined length of the two fixed text pieces, 6 and 29
                    // characters.
                    StringBuilder sb = new StringBuilder(35 + tableColumns.length() + String.valueOf(column).length());
                    sb.append("Table ").append(tableColumns).append(" is missing required column: ").append(column);
                    throw new SQLiteException(sb.toString());
                }
            }
            if (expectedColumns != null) {
                // Pairs of column name and the statement that adds the column when it is missing
                for (int i = 0; i < expectedColumns.length; i += 2) {
                    // A missing optional column is added by running its statement; a present one
                    // is removed from the set like a required column.
                    if (!hashSet.remove(expectedColumns[i])) {
                        String str4 = expectedColumns[i + 1];
                        db.execSQL(str4);
                    }
                }
            }
            // Columns that are neither required nor expected are reported but tolerated.
            if (!hashSet.isEmpty()) {
                measurement.zzk().zzc("Table has extra columns. table, columns", tableColumns, TextUtils.join(", ", hashSet));
            }
        } catch (SQLiteException e) {
            // Any failure while verifying or adding columns is logged and then rethrown to the
            // caller.
            measurement.zzk().zzb("Failed to verify columns on table that was just created", tableColumns);
            throw e;
        }
    }

    /**
     * Returns the screen width in density-independent pixels divided by divisor, truncated toward
     * zero: 1080 px at density 3.0 is 360 dp, and divisor 2 gives 180. Float division means a
     * divisor of 0 yields Infinity, which the cast turns into Integer.MAX_VALUE.
     */
    public static final int getWidthDpDivided(Context context, int divisor) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float width = ((float) displayMetrics.widthPixels) / displayMetrics.density;
        return (int) (width / ((float) divisor));
    }

    /**
     * Moves whole x,y pairs around the array, two slots per quarter turn, negative for positive
     * degrees. For an 8-value corner array and 90 degrees, step is -2, so the pair in slots 0 and
     * 1 moves to slots 6 and 7. Integer division truncates, so degrees from -89 to 89 leave the
     * order unchanged.
     */
    public static float[] rotatePoints(float[] coords, int degrees) {
        float[] points = new float[coords.length];
        int step = ((-degrees) / 90) * 2;
        for (int i = 0; i < coords.length; i++) {
            int newCoordIdx = (i + step) % coords.length;
            // Java's % keeps the sign of the dividend, so a negative target is wrapped back into
            // range by one addition of the length.
            if (newCoordIdx < 0) {
                newCoordIdx += coords.length;
            }
            points[newCoordIdx] = coords[i];
        }
        return points;
    }

    // Little-endian 32-bit value read as unsigned
    public static long readUnsignedInt(byte[] buffer, int offset) {
        // Bytes 01 00 00 80 combine into 0x80000001, a negative int; the mask widens it to the
        // long 2147483649 instead of a negative value.
        return ((readUnsignedShort(buffer, offset) | (readUnsignedShort(buffer, offset + 2) << 16)) & 0xFFFFFFFFL);
    }

    // Little-endian 16-bit value read as unsigned
    public static int readUnsignedShort(byte[] buffer, int offset) {
        // Masking with 0xff stops bytes of 0x80 and above from sign-extending; bytes 34 12 give
        // 0x1234. Needs offset + 1 inside the buffer.
        int low = buffer[offset] & 0xff;
        return (buffer[offset + 1] & 0xff) << 8 | low;
    }

    /**
     * The first group holds 1, 2, 3 and 7; the third group is that set without 1, and the second
     * group shares no value with either.
     */
    public static boolean isFirstGroupCode(int groupCode) {
        switch (groupCode) {
            case 1:
            case 2:
            case 3:
            case 7:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSecondGroupCode(int groupCode) {
        switch (groupCode) {
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public static final String formatDistance(int meters, Context context) {
        String string;
        // Values below 1000 use the meter format with the whole number; from 1000 up the value is
        // divided by 1000 as a float for the kilometer format, so 999 stays 999 meters and 1500
        // passes 1.5. Negative values fall into the meter branch.
        if (meters < 1000) {
            string = context.getResources().getString(R.string.distance_meter_format, Integer.valueOf(meters));
        } else {
            string = context.getResources().getString(R.string.distance_kilometer_format, Float.valueOf((float) meters / 1000));
        }
        return string;
    }

    /**
     * Every code here is also in the first group, so a true result implies isFirstGroupCode is
     * true as well.
     */
    public static boolean isThirdGroupCode(int groupCode) {
        switch (groupCode) {
            case 2:
            case 3:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true only for these (new, old) pairs: new 5 with old not 5; new 6 with old neither 5
     * nor 6; new 4 with old not 4; new 3 with old 1, 2, 7 or 8; new 2 with old 1 or 8. Every other
     * new value, including 1, 7 and 8, gives false, as does new 6 with old 5.
     */
    public static boolean needsRotationCorrection(int newExifRotationOrientation, int oldExifRotationOrientation) {
        if (newExifRotationOrientation == 5) {
            if (oldExifRotationOrientation != 5) {
                return true;
            }
        }
        if (newExifRotationOrientation == 6) {
            if (!(oldExifRotationOrientation == 6 || oldExifRotationOrientation == 5)) {
                return true;
            }
        }
        if (newExifRotationOrientation == 4 && oldExifRotationOrientation != 4) {
            return true;
        }
        if (newExifRotationOrientation == 3) {
            if (oldExifRotationOrientation == 2 || oldExifRotationOrientation == 7 || oldExifRotationOrientation == 1 || oldExifRotationOrientation == 8) {
                return true;
            }
        }
        if (newExifRotationOrientation != 2 || (oldExifRotationOrientation != 1 && oldExifRotationOrientation != 8)) {
            return false;
        }
        return true;
    }

    public static boolean isMediaUri(Uri uri) {
        // A null uri returns false; otherwise both the scheme and the authority must match
        // exactly.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Returns false for 0 and 180 and true for 90 and 270; any other value, including 360 and -90,
     * throws IllegalArgumentException.
     */
    public static boolean isSidewaysRotation(int rotationDegrees) {
        switch (rotationDegrees) {
            case 0:
            case 180:
                break;
            default:
                if (rotationDegrees != 90 && rotationDegrees != 270) {
                    String str = "Invalid rotation degrees: ";
                    throw new IllegalArgumentException(androidx.appcompat.widget.w_2.a(str, rotationDegrees));
                }
                return true;
        }
        return false;
    }

    public static boolean isValidSize(int width, int height) {
        // Both sides must differ from Integer.MIN_VALUE and fit within 512 by 384; there is no
        // lower bound, so 0 or negative sizes pass while 640 by 480 fails.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            return true;
        }
        return false;
    }

    /**
     * Finds the latest end time among the animators, start delay plus duration, so delays 100 and
     * 0 with durations 300 and 250 give 400. The placeholder is inserted at the front of the
     * caller's list, so that list must be mutable and gains one element on each call.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animatorList) {
        int animatorListSize = animatorList.size();
        long maxEndTime = 0;
        for (int i = 0; i < animatorListSize; i++) {
            Animator animator = animatorList.get(i);
            maxEndTime = Math.max(maxEndTime, animator.getStartDelay() + animator.getDuration());
        }
        // Placeholder animator that keeps the set running until the last animator ends
        ValueAnimator waitingAnimator = ValueAnimator.ofInt(new int[]{0, 0});
        waitingAnimator.setDuration(maxEndTime);
        animatorList.add(0, waitingAnimator);
        animatorSet.playTogether(animatorList);
    }

    public static final void postDelayedOnce(Handler handler, long delayMillis, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // A null token clears every pending callback and message on this handler, not only an
        // earlier action, so an action scheduled here replaces anything still pending on the same
        // handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new app.shoppinglist2.CallbackRunnable(action, 1), delayMillis);
    }

    /**
     * Lists the corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * the same order sizeToCorners uses for a rectangle at the origin, which is why rotatePoints
     * shifts values two slots at a time.
     */
    public static float[] rectToPoints(RectF rect) {
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    public static float[] sizeToCorners(Size size) {
        // A size of 640 by 480 gives 0,0 then 640,0 then 640,480 then 0,480.
        return new float[]{0.0f, 0.0f, (float) size.getWidth(), 0.0f, (float) size.getWidth(), (float) size.getHeight(), 0.0f, (float) size.getHeight()};
    }

    public static int surfaceRotationToDegrees(int surfaceRotation) {
        // Maps rotation codes 0 to 3 to 0, 90, 180 and 270 degrees; any other code throws
        // IllegalArgumentException.
        if (surfaceRotation != 0) {
            if (surfaceRotation == 1) {
                return 90;
            }
            if (surfaceRotation != 2) {
                if (surfaceRotation != 3) {
                    String str = "Unsupported surface rotation: ";
                    throw new IllegalArgumentException(androidx.appcompat.widget.w_2.a(str, surfaceRotation));
                }
                return 270;
            }
            return 180;
        }
        return 0;
    }

    // Retries with the caller's binder identity cleared when the first attempt is rejected.
    public static <V> V callWithoutCallingIdentity(ValueSupplier<V> valueCallable) {
        // The first SecurityException is discarded; a second one from the retry propagates, and
        // the original identity is restored in finally whether the retry returns or throws.
        try {
            return valueCallable.get();
        } catch (SecurityException noOp) {
            long origId = Binder.clearCallingIdentity();
            try {
                return valueCallable.get();
            } finally {
                Binder.restoreCallingIdentity(origId);
            }
        }
    }
}
