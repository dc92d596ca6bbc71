package app.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a carousel notification (a "summary" push): the item's id, its publisher, title and text, and the
 * picture to show. Once the picture is downloaded, imagePath names the file it was saved to, so the item can travel
 * in a notification's PendingIntent without the bitmap.
 */
public final class CarouselItem implements Parcelable {
    public static final Parcelable.Creator<CarouselItem> CREATOR = new Parcelable.Creator<CarouselItem>() {
        @Override
        public CarouselItem createFromParcel(Parcel parcel) {
            CarouselItem item = new CarouselItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            item.imagePath = parcel.readString();
            return item;
        }

        @Override
        public CarouselItem[] newArray(int size) {
            return new CarouselItem[size];
        }
    };

    public final String id;
    public final String publisherName;
    public final String title;
    public final String text;
    public final String imageUrl;
    /** The downloaded picture's file; null until it is loaded, and when it could not be. */
    public String imagePath;

    public CarouselItem(String id, String publisherName, String title, String text, String imageUrl) {
        this.id = id;
        this.publisherName = publisherName;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(publisherName);
        parcel.writeString(title);
        parcel.writeString(text);
        parcel.writeString(imageUrl);
        parcel.writeString(imagePath);
    }
}
