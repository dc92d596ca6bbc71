package app.image;

/** Told by a {@link CarouselAdapter} once every picture of its items has been fetched (or has failed). */
public interface CarouselImagesListener {
    void onImagesLoaded();
}
