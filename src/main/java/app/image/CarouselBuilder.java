package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import carousel.CarousalManager;
import carousel.CarousalSetup;

import java.util.ArrayList;

/**
 * Collects a carousel notification as a push delivers it: its id, its items and the optional title and text
 * overrides. show() posts it at the selected item (the first when none is selected) once no pictures are awaited;
 * CarousalManager draws it and pages it from its buttons.
 */
public final class CarouselBuilder implements CarouselImagesListener {
    /** The item to show first; -1 for the first item. */
    public static int selectedIndex = -1;
    /** The items before, at and after the one shown last. */
    public static CarouselItem leftItem;
    public static CarouselItem centerItem;
    public static CarouselItem rightItem;

    private static CarouselBuilder instance;

    public final Context context;
    public int notificationId;
    public ArrayList<CarouselItem> items;
    /** True while the items' pictures are still being fetched; show() waits for them. */
    public boolean waitingForImages;
    public String contentTitle;
    public String contentText;
    public String summaryTitle;
    public String summaryText;
    /** A drawable resource for the status bar; null for the app's notification icon. */
    public Integer smallIcon;
    /** Cleared with the rest for each new carousel; the notification takes the shown item's picture as its large icon. */
    public Bitmap largeIcon;

    private CarouselBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CarouselBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new CarouselBuilder(context);
        }
        return instance;
    }

    /** Posts the carousel; does nothing without items or while pictures are awaited. */
    public void show() {
        if (items == null || items.isEmpty() || waitingForImages) {
            return;
        }
        int index = selectedIndex < 0 || selectedIndex >= items.size() ? 0 : selectedIndex;
        selectedIndex = index;
        centerItem = items.get(index);
        leftItem = index > 0 ? items.get(index - 1) : null;
        rightItem = index + 1 < items.size() ? items.get(index + 1) : null;
        CarousalSetup setup = new CarousalSetup(notificationId, new ArrayList<>(items), index, contentTitle, contentText,
                summaryTitle, summaryText, smallIcon != null ? smallIcon : 0);
        CarousalManager manager = CarousalManager.getInstance(context);
        manager.setup(setup);
        manager.display(centerItem);
    }

    /** Every picture is fetched: the carousel is posted. */
    @Override
    public void onImagesLoaded() {
        waitingForImages = false;
        show();
    }
}
