/*
 * Builds and posts one system notification from the string keys in the work request's input data,
 * requiring an id, a title and a channel. doWork reads every key, fetches the optional large icon
 * and big picture synchronously through loadBitmap, and reshapes them with the two bitmap helpers
 * before it fills the builder. buildContentIntent turns the navigation keys into a splash-screen
 * argument wrapped in a PendingIntent, and a broadcast to NotificationDismissedReceiver reports
 * when the user dismisses the notification. After posting, the worker tells the shared tracker and
 * logs analytics events. A missing required key, or an exception while posting, ends the work as a
 * failure.
 */
package com.sydara.sydara.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sydara.sydara.SydaraApp;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.splash.SplashActivity;

import analytics.Analytics;
import app.splash.SplashScreen;
import common.NotificationTracker;
import app.di.ServiceLocator;
import app.main.MainScreen.MainScreenArg.MainScreenNavigation;

import kotlin.text.StringsKt;

import ia.b0_2;

import kotlin.Lazy;

import com.bumptech.glide.request.RequestFutureTarget;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.Style;
import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.TimeUnit;

/**
 * Worker that shows a notification described by its input data.
 */
public final class NotificationWorker extends Worker {
    /**
     * Obtained from the service locator's lazy delegate at construction, and told the id of each
     * notification that is posted.
     */
    public final NotificationTracker notificationTracker;

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.notificationTracker =
            ServiceLocator.notificationTrackerDelegate.getValue();
    }

    /**
     * Worker runs this on WorkManager's background thread, which is why loadBitmap may block while
     * images download.
     */
    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        Data inputData = getInputData();
        // Parse notification info from inputData
        final String idValue = inputData.getString("notificationId");
        // Only the id, title and channel are required (checked below); every other key may be
        // absent and then reads as null.
        final String contentTitleValue = inputData.getString("contentTitle");
        final String contentTextValue = inputData.getString("contentText");
        final String backgroundColorValue = inputData.getString("notificationColor");
        final String channelValue = inputData.getString("notificationChannel");
        final String largeIconUrl = inputData.getString("largeIconUrl");
        final String bigPictureUrl = inputData.getString("bigPictureUrl");
        final String bigText = inputData.getString("bigText");
        // The open_* keys, brochure_id and the Play Store keys are not shown in the notification;
        // they pass unchanged to buildContentIntent and decide where a tap leads.
        final String mainScreenPage = inputData.getString("open_mainPage");
        final String sortType = inputData.getString("open_sortTab");
        final String alertsDetailOrOverlayId = inputData.getString("open_newsId");
        final String brochureId = inputData.getString("brochure_id");
        final String playStorePackageName = inputData.getString("play_store_package_name");
        final String playStoreStandaloneUrl = inputData.getString("standalone_url");
        if (idValue != null && contentTitleValue != null && channelValue != null) {
            // Images are fetched only after the required keys pass; a null result skips the
            // reshape step and leaves that image out.
            Bitmap largeBitmap = loadBitmap(context, largeIconUrl);
            if (largeBitmap != null) {
                largeBitmap = createNotificationBitmap(context, largeBitmap);
            }
            Bitmap bigPictureBitmap = loadBitmap(context, bigPictureUrl);
            if (bigPictureBitmap != null) {
                bigPictureBitmap = createNotificationBigPictureBitmap(context, bigPictureBitmap);
            }
            final Builder notificationBuilder =
                new Builder(context, channelValue);
            // Setup the basics
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_24dp);
            notificationBuilder.setContentTitle(contentTitleValue);
            notificationBuilder.setContentText(contentTextValue);
            notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            // Set the large icon
            notificationBuilder.setLargeIcon(largeBitmap);
            // Notification color
            int backgroundColor;
            try {
                // A missing or malformed notificationColor value makes parsing throw, so both
                // cases fall back to the app's default notification color.
                backgroundColor = Color.parseColor(backgroundColorValue);
            } catch (Exception e) {
                backgroundColor = context.getColor(R.color.defaultNotificationColor);
            }
            notificationBuilder.setColor(backgroundColor);
            // Dismiss the notification automatically after two days
            notificationBuilder.setTimeoutAfter(
                TimeUnit.DAYS.toMillis(2L));

            // With auto-cancel the notification also disappears once tapped, in addition to the
            // two-day timeout above (2 × 86,400,000 = 172,800,000 ms).
            notificationBuilder.setAutoCancel(true);
            // The picture takes priority: with both present the text becomes the picture's summary
            // line, with only text an expandable text style is used, and with neither no style is
            // set.
            final Style bigPictureStyle;
            if (bigPictureBitmap != null) {
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.bigPicture(bigPictureBitmap);
                if (bigText != null) {
                    bigPicture.setSummaryText(bigText);
                }
                bigPictureStyle = bigPicture;
                notificationBuilder.setStyle(bigPictureStyle);
            } else if (bigText != null) {
                final BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText(bigText);
                bigPictureStyle = bigTextStyle;
                notificationBuilder.setStyle(bigPictureStyle);
            }
            try {
                // Parsing inside the try means a non-numeric notificationId fails the work before
                // anything is posted; the parsed id also serves as request code for both pending
                // intents, so each id gets its own intents.
                final int notificationId = Integer.parseInt(idValue);
                // Build intent that triggers when pressing the main notification
                notificationBuilder.setContentIntent(buildContentIntent(
                    context,
                    notificationId,
                    channelValue,
                    mainScreenPage,
                    sortType,
                    alertsDetailOrOverlayId,
                    brochureId,
                    playStorePackageName,
                    playStoreStandaloneUrl));
                // Set dismissal intent
                final Intent notificationDismissIntent = new Intent(context, NotificationDismissedReceiver.class);
                // These extras tell the dismissal receiver that the dismissed notification came
                // from a push, and on which channel.
                notificationDismissIntent.putExtra("is_push_notification", true);
                notificationDismissIntent.putExtra("notification_channel", channelValue);

                notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    notificationDismissIntent,
                    0));
                // Push the notification
                NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build());
                // Reached only after notify returns, so the tracker hears only of posted
                // notifications; posting again with an id already on screen replaces that
                // notification.
                notificationTracker.onNotificationShown(notificationId);
                // Log Analytics
                Bundle receiveParams = new Bundle();
                receiveParams.putString("channel", channelValue);
                // The receive event is logged for every posted notification; the foreground event
                // is added only while the app flag says it is in the foreground.
                Analytics.tracker.logEvent("app_notification_receive", receiveParams);
                if (SydaraApp.isForeground) {
                    Bundle foregroundParams = new Bundle();
                    foregroundParams.putString("channel", channelValue);
                    Analytics.tracker.logEvent("app_notification_foreground", foregroundParams);
                }
            } catch (Exception e) {
                // Any exception in the block, including the id parse, yields Failure, which
                // WorkManager does not retry.
                return new ListenableWorker.Result.Failure();
            }
            // Done
            return new ListenableWorker.Result.Success();
        } else {
            // Invalid input
            return new ListenableWorker.Result.Failure();
        }
    }

    /**
     * The screen is MAIN unless a brochure or news id is present, in which case it is ALERTS, even
     * if that id later fails to parse as a number.
     */
    public final PendingIntent buildContentIntent(Context context,
                                                  int notificationId,
                                                  String channel,
                                                  String mainScreenPage,
                                                  String sortType,
                                                  String alertsDetailOrOverlayId,
                                                  String brochureId,
                                                  String playStorePackageName,
                                                  String playStoreStandaloneUrl) {
        // Get the main screen
        MainScreen mainScreen = MainScreen.MAIN;
        if (brochureId != null ||
            alertsDetailOrOverlayId != null) {
            mainScreen = MainScreen.ALERTS;
        }
        // Get the main navigation page
        MainNavigationPage mainNavigationPage = null;
        // The page must match an enum constant name exactly, case included; a null or unknown
        // value leaves mainNavigationPage null.
        for (MainNavigationPage page : MainNavigationPage.values()) {
            if (page.name().equals(mainScreenPage)) {
                mainNavigationPage = page;
                break;
            }
        }
        // Get the optional information
        Long brochureIdValue = brochureId == null ? null : StringsKt.toLongOrNull(brochureId);
        Long alertsDetailOrOverlayIdValue = alertsDetailOrOverlayId == null ? null : StringsKt.toLongOrNull(alertsDetailOrOverlayId);

        final SplashScreen.SplashScreenArg arg =
            new SplashScreen.SplashScreenArg(
                new MainScreenNavigation(mainScreen, mainNavigationPage),
                brochureIdValue,
                channel,
                alertsDetailOrOverlayIdValue,
                playStorePackageName,
                sortType,
                playStoreStandaloneUrl);
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("sydara_argument_key", arg);
        // CLEAR_TASK takes effect only together with NEW_TASK; combined, they clear the app's
        // existing task so the splash screen starts a fresh back stack.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_UPDATE_CURRENT makes a later notification with the same id replace this intent's
        // extras instead of reusing the old argument.
        final PendingIntent pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Blocks the calling thread until Glide delivers the decoded bitmap through its future; any
     * exception from the request is swallowed and reported as null.
     */
    public final Bitmap loadBitmap(Context context, String imageUrl) {
        Bitmap bitmap = null;
        try {
            RequestBuilder requestBuilder = Glide.with(context).asBitmap();
            requestBuilder = requestBuilder.load(imageUrl);
            bitmap = (Bitmap) ((RequestFutureTarget) requestBuilder.submit()).get();
        } catch (Exception e) {
            // A missing or failing image leaves the notification without it
        }
        return bitmap;
    }

    /**
     * Cuts the icon to a circle and rings it with a 4 px border, on a canvas 8 px larger each way
     * so the ring fits. For a 100×100 icon the canvas is 108×108 and the centre is (54,54); a
     * filled circle of radius 50 masks the image drawn at (4,4). The ring is a stroke of width 4
     * on radius (100+4)/2 = 52, so it covers 50 to 54 and ends exactly at the canvas edge.
     */
    private Bitmap createNotificationBitmap(Context context, Bitmap largeBitmap) {
        final int largeImageSize = largeBitmap.getWidth();
        final int largeImageHeight = largeBitmap.getHeight();
        final int borderStrokeWidth = 4;
        final int offset = borderStrokeWidth * 2;
        final float borderStrokeOffset = (float) borderStrokeWidth;
        final Bitmap circlifiedBitmap =
            Bitmap.createBitmap(
                largeImageSize + offset,
                largeImageHeight + offset,
                largeBitmap.getConfig());
        final Canvas canvas = new Canvas(circlifiedBitmap);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final float outerRadius =
            largeImageSize * 1.0f / 2;
        final float centerX = outerRadius + borderStrokeOffset;
        final float centerY =
            largeImageHeight * 1.0f / 2 + borderStrokeOffset;
        // The radius comes from the width alone, so a non-square icon is cut to a circle as wide
        // as the image, centred on its middle.
        canvas.drawCircle(
            centerX,
            centerY,
            outerRadius,
            paint);
        // Keep the part of largeBitMap that is included in the circle's drawing bounds.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(largeBitmap, borderStrokeOffset, borderStrokeOffset, paint);
        // Draw just the stroke in a different color.
        paint.setColor(context.getColor(R.color.notificationPictureBorder));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeOffset);
        // Clearing the transfer mode lets the ring paint over the image edge instead of being
        // masked by the circle.
        paint.setXfermode(null);
        canvas.drawCircle(
            centerX,
            centerY,
            (largeImageSize + borderStrokeOffset) / 2,
            paint);
        return circlifiedBitmap;
    }

    /**
     * Fits any picture into a fixed 1024×448 banner: an image area 444 high, centred horizontally
     * and framed by a 2 px border, over the background color.
     */
    private Bitmap createNotificationBigPictureBitmap(Context context, Bitmap sourceBitmap) {
        final float aspectRatio = sourceBitmap.getWidth() * 1.0f / sourceBitmap.getHeight();
        Bitmap bitmap = sourceBitmap;
        // A width under half the height counts as very tall; for a 300×900 image the ratio is
        // 0.33, so it is cut to its top 300×300 before scaling.
        if (aspectRatio < 1.0f / 2) {
            // Very tall image: keep only its top third
            final int newHeight = Math.round(bitmap.getHeight() * 1.0f / 3);
            bitmap = Bitmap.createBitmap(
                bitmap,
                0, 0,
                bitmap.getWidth(),
                newHeight);
        }
        // Dimensions of the expanded notification picture.
        final int imageWidth = 1024;
        final int imageHeight = 444;
        final int bitmapBorderSize = 2;
        // Canvas of imageWidth x (imageHeight plus the top and bottom border)
        final Bitmap bigPictureBitmap =
            Bitmap.createBitmap(
                imageWidth,
                imageHeight + bitmapBorderSize * 2,
                bitmap.getConfig());
        final Canvas canvas = new Canvas(bigPictureBitmap);
        // Background color
        canvas.drawColor(context.getColor(R.color.notificationBigPictureBackground));
        // Scale the bitmap to imageHeight, keeping its width inside the side borders
        final int scaledWidth =
            Math.min(
                b0_2.x(imageHeight * 1.0f * bitmap.getWidth() / bitmap.getHeight()),
                imageWidth - bitmapBorderSize * 2);
        // Horizontal offset that centers the scaled bitmap
        final float dx =
            (imageWidth - scaledWidth) /
                2.0f;
        // Scaling to exactly scaledWidth×444 makes the bitmap the same size as rectF, so drawing
        // it there needs no further scaling. At the 1020 cap, dx is (1024-1020)/2 = 2 and the
        // image spans 2 to 1022.
        final Bitmap resizedBitmap =
            Bitmap.createScaledBitmap(
                bitmap,
                scaledWidth,
                imageHeight,
                false);
        // Have a border around the image
        final RectF rectF =
            new RectF(
                dx,
                bitmapBorderSize,
                imageWidth - dx,
                imageHeight + bitmapBorderSize);
        // detailsRectF is rectF grown by the border size on every side, e.g. rectF (2,2,1022,446)
        // gives (0,0,1024,448); filling it first and drawing the image on top leaves only the 2 px
        // frame visible.
        final RectF detailsRectF =
            new RectF(
                rectF.left - bitmapBorderSize,
                0,
                rectF.right + bitmapBorderSize,
                imageHeight + bitmapBorderSize * 2);
        // Border color
        final Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.notificationPictureBorder));
        // Fill detailsRectF with the border color
        canvas.drawRect(detailsRectF, paint);
        // Draw the bitmap to the big picture bitmap
        canvas.drawBitmap(resizedBitmap, null, rectF, null);
        return bigPictureBitmap;
    }
}
