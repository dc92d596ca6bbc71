package carousel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.image.CarouselItem;
import app.splash.SplashScreen;

import com.sydara.sydara.R;
import com.sydara.sydara.notification.carousal.CarousalEventReceiver;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Shows a carousel notification and acts on its buttons. setup takes the state that a button's broadcast carries;
 * display posts (or replaces) the notification for one item, with buttons for the items before and after it, all
 * offers, and a tap on the body that opens the shown item; show opens the app and removes the notification.
 *
 * The action codes of the broadcasts (extra "CarousalItemClicked"): 1 previous item, 2 next item, 3 all offers (the
 * only item when there is just one), 4 the shown item.
 */
public final class CarousalManager {
    public static final String ACTION_KEY = "CarousalItemClicked";
    public static final String SETUP_KEY = "iCAROUSAL_SET_UP_KEY";

    /** The index of the item shown. */
    public static int currentIndex;

    private static CarousalManager instance;

    public final Context context;
    public ArrayList<CarouselItem> items;
    /** The item the notification shows, which a tap on its body opens. */
    public CarouselItem placeholder;
    public CarousalSetup setUp;

    private CarousalManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CarousalManager getInstance(Context context) {
        if (instance == null) {
            instance = new CarousalManager(context);
        }
        return instance;
    }

    /** Takes over the carousel that setUp describes, at the index it was showing. */
    public void setup(CarousalSetup setUp) {
        this.setUp = setUp;
        this.items = setUp.items;
        int index = setUp.currentIndex;
        currentIndex = index < 0 || index >= items.size() ? 0 : index;
        placeholder = items.isEmpty() ? null : items.get(currentIndex);
    }

    /** Posts the notification for item under the carousel's notification id, replacing the one shown. */
    public void display(CarouselItem item) {
        if (setUp == null || items == null || item == null) {
            return;
        }
        int index = items.indexOf(item);
        currentIndex = index < 0 ? 0 : index;
        placeholder = item;
        CarousalSetup state = setUp.withIndex(currentIndex);
        String channel = context.getString(R.string.notification_channel_id_top_offers);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(state.smallIcon != 0 ? state.smallIcon : R.drawable.ic_notification_24dp)
                .setContentTitle(state.contentTitle != null ? state.contentTitle : item.publisherName)
                .setContentText(state.contentText != null ? state.contentText : item.title)
                .setColor(context.getColor(R.color.defaultNotificationColor))
                // Paging replaces the notification; only the first one makes a sound.
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setContentIntent(broadcast(state, 4));
        Bitmap picture = item.imagePath != null ? BitmapFactory.decodeFile(item.imagePath) : null;
        String bigTitle = state.summaryTitle != null ? state.summaryTitle : item.title;
        String bigText = state.summaryText != null ? state.summaryText : item.text;
        if (picture != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(picture);
            style.setBigContentTitle(bigTitle);
            style.setSummaryText(bigText);
            builder.setLargeIcon(picture);
            builder.setStyle(style);
        } else if (bigText != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(bigTitle).bigText(bigText));
        }
        if (currentIndex > 0) {
            builder.addAction(0, context.getString(R.string.carousel_previous), broadcast(state, 1));
        }
        if (currentIndex < items.size() - 1) {
            builder.addAction(0, context.getString(R.string.carousel_next), broadcast(state, 2));
        }
        if (!items.isEmpty()) {
            builder.addAction(0, context.getString(R.string.carousel_all), broadcast(state, 3));
        }
        NotificationManagerCompat.from(context).notify(state.notificationId, builder.build());
    }

    /**
     * Removes the notification and opens the app through its launcher (the splash screen): at item's brochure
     * when item is given, at the start screen when it is null.
     */
    public void show(CarouselItem item) {
        if (setUp != null) {
            NotificationManagerCompat.from(context).cancel(setUp.notificationId);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        Long brochureId = item != null && item.id != null ? StringsKt.toLongOrNull(item.id) : null;
        String channel = context.getString(R.string.notification_channel_id_top_offers);
        intent.putExtra("sydara_argument_key", new SplashScreen.SplashScreenArg(null, brochureId, channel, null, null, null, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The broadcast to CarousalEventReceiver for one button; each action code gets its own request code. */
    private PendingIntent broadcast(CarousalSetup state, int action) {
        Intent intent = new Intent(context, CarousalEventReceiver.class);
        intent.putExtra(ACTION_KEY, action);
        intent.putExtra(SETUP_KEY, state);
        return PendingIntent.getBroadcast(context, state.notificationId * 8 + action, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
