package carousel;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.CarouselItem;

import java.util.ArrayList;

/**
 * Everything a carousel notification shows, carried in the PendingIntents of its buttons so that
 * CarousalEventReceiver can page it even after the app's process was gone: the notification id, the items, the
 * index shown, the optional title and text overrides for the collapsed and expanded views, and the small icon
 * (0: the app's notification icon).
 */
public final class CarousalSetup implements Parcelable {
    public static final Parcelable.Creator<CarousalSetup> CREATOR = new Parcelable.Creator<CarousalSetup>() {
        @Override
        public CarousalSetup createFromParcel(Parcel parcel) {
            int notificationId = parcel.readInt();
            ArrayList<CarouselItem> items = parcel.createTypedArrayList(CarouselItem.CREATOR);
            return new CarousalSetup(notificationId, items, parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public CarousalSetup[] newArray(int size) {
            return new CarousalSetup[size];
        }
    };

    public final int notificationId;
    public final ArrayList<CarouselItem> items;
    public final int currentIndex;
    public final String contentTitle;
    public final String contentText;
    public final String summaryTitle;
    public final String summaryText;
    public final int smallIcon;

    public CarousalSetup(int notificationId, ArrayList<CarouselItem> items, int currentIndex, String contentTitle,
                         String contentText, String summaryTitle, String summaryText, int smallIcon) {
        this.notificationId = notificationId;
        this.items = items != null ? items : new ArrayList<CarouselItem>();
        this.currentIndex = currentIndex;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.summaryTitle = summaryTitle;
        this.summaryText = summaryText;
        this.smallIcon = smallIcon;
    }

    /** The same carousel showing the item at index. */
    public CarousalSetup withIndex(int index) {
        return new CarousalSetup(notificationId, items, index, contentTitle, contentText, summaryTitle, summaryText, smallIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(notificationId);
        parcel.writeTypedList(items);
        parcel.writeInt(currentIndex);
        parcel.writeString(contentTitle);
        parcel.writeString(contentText);
        parcel.writeString(summaryTitle);
        parcel.writeString(summaryText);
        parcel.writeInt(smallIcon);
    }
}
