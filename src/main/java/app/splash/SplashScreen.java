/*
 * Describes a launch of SplashActivity as a parcelable screen whose argument is a SplashScreenArg
 * value. That argument holds an optional navigation target, brochure and news ids, a notification
 * channel, a store package, a sort tab and a standalone URL, plus a notificationLabel set after
 * construction. Both classes compare and hash by value over those seven fields. Each class is
 * rebuilt from a Parcel by its creator, which reads fields in the order writeToParcel wrote them;
 * SplashScreen writes nothing of its own, so its parcel is exactly its argument's.
 */
package app.splash;

import android.os.Parcel;
import android.os.Parcelable;

import app.argument.ParcelableScreen;
import app.main.MainScreen.MainScreenArg.MainScreenNavigation;

import com.sydara.sydara.v2.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreen extends ParcelableScreen<SplashActivity, SplashScreen.SplashScreenArg> {
    /**
     * Rebuilds the screen by delegating the whole parcel to SplashScreenArg.CREATOR.
     */
    public static final Parcelable.Creator<SplashScreen> CREATOR = new SplashScreenCreator();
    public final SplashScreenArg arg;

    public static final class SplashScreenArg implements Parcelable {
        public static final Parcelable.Creator<SplashScreenArg> CREATOR = new SplashScreenArgCreator();
        public final MainScreenNavigation mainNavigation;
        public final String notificationChannel;
        public final Long brochureId;
        public final Long newsId;
        public final String playStorePackage;
        public final String sortTab;
        public final String standaloneUrl;

        public SplashScreenArg() {
            // Mask 127 sets the seven low bits, so every argument starts null and the result is an
            // empty argument.
            this(null, null, null, null, null, null, null, 127);
        }

        /**
         * Parameter order differs from field order: brochureId comes before notificationChannel
         * here and in the parcel.
         */
        public SplashScreenArg(MainScreenNavigation mainScreenNavigation, Long brochureId, String notificationChannel, Long newsId, String playStorePackage, String sortTab, String standaloneUrl) {
            this.mainNavigation = mainScreenNavigation;
            this.brochureId = brochureId;
            this.notificationChannel = notificationChannel;
            this.newsId = newsId;
            this.playStorePackage = playStorePackage;
            this.sortTab = sortTab;
            this.standaloneUrl = standaloneUrl;
        }

        // Each set bit in the mask leaves its argument at null; sortTab and standaloneUrl always start out null
        public SplashScreenArg(MainScreenNavigation mainScreenNavigation, Long brochureId, String notificationChannel, Long newsId, String playStorePackage, String sortTab, String standaloneUrl, int mask) {
            // Mask 6, for example, sets bits 2 and 4, which nulls brochureId and
            // notificationChannel and keeps the others; bits from 0x20 upward change nothing.
            this((mask & 1) != 0 ? null : mainScreenNavigation, (mask & 2) != 0 ? null : brochureId, (mask & 4) != 0 ? null : notificationChannel, (mask & 8) != 0 ? null : newsId,
                    (mask & 0x10) == 0 ? playStorePackage : null, null, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SplashScreenArg)) {
                return false;
            }
            SplashScreenArg splashScreenArg = (SplashScreenArg) obj;
            // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
            if (!Intrinsics.areEqual(this.mainNavigation, splashScreenArg.mainNavigation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.brochureId, splashScreenArg.brochureId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notificationChannel, splashScreenArg.notificationChannel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.newsId, splashScreenArg.newsId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.playStorePackage, splashScreenArg.playStorePackage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sortTab, splashScreenArg.sortTab)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.standaloneUrl, splashScreenArg.standaloneUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Folds the same seven fields as equals with multiplier 31, nulls counting as 0, so
            // equal arguments always hash alike; an all-null argument hashes to 0.
            int hashCode = (this.mainNavigation == null ? 0 : this.mainNavigation.hashCode()) * 31;
            int hashCode2 = (hashCode + (this.brochureId == null ? 0 : this.brochureId.hashCode())) * 31;
            int hashCode3 = (hashCode2 + (this.notificationChannel == null ? 0 : this.notificationChannel.hashCode())) * 31;
            if (this.newsId != null) {
                i = this.newsId.hashCode();
            }
            return ((((((hashCode3 + i) * 31) + (this.playStorePackage == null ? 0 : this.playStorePackage.hashCode())) * 31) + (this.sortTab == null ? 0 : this.sortTab.hashCode())) * 31) + (this.standaloneUrl != null ? this.standaloneUrl.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SplashScreenArg(mainNavigation=" + this.mainNavigation + ", brochureId=" + this.brochureId + ", notificationChannel=" + this.notificationChannel + ", newsId=" + this.newsId + ", playStorePackage=" + this.playStorePackage + ", sortTab=" + this.sortTab + ", standaloneUrl=" + this.standaloneUrl + ')';
        }

        @Override
        public int describeContents() {
            // No file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Each nullable non-string field is written as an int flag: 0 for null, or 1 followed
            // by the value. Strings go straight through writeString, which encodes null itself.
            // The order is mainNavigation, brochureId, notificationChannel, newsId,
            // playStorePackage, sortTab, standaloneUrl, notificationLabel, and createFromParcel
            // must read in that same order.
            MainScreenNavigation mainScreenNavigation = this.mainNavigation;
            if (mainScreenNavigation == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                mainScreenNavigation.writeToParcel(parcel, i);
            }
            Long id = this.brochureId;
            if (id == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(id.longValue());
            }
            parcel.writeString(this.notificationChannel);
            id = this.newsId;
            if (id == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(id.longValue());
            }
            parcel.writeString(this.playStorePackage);
            parcel.writeString(this.sortTab);
            parcel.writeString(this.standaloneUrl);
            // Written last, after the constructor fields, so the reader can assign it once the
            // object is built.
            parcel.writeString(this.notificationLabel);
        }

        /**
         * The analytics label of the notification that opened the app, logged with the open event; null when the
         * notification has none. It is set after construction and stays out of equality, like a tag.
         */
        public String notificationLabel;
    }

    private static final class SplashScreenArgCreator implements Parcelable.Creator<SplashScreenArg> {
        @Override
        public SplashScreenArg createFromParcel(Parcel parcel) {
            Long newsId = null;
            // Each flag is read before its value, and a zero flag means no value follows.
            MainScreenNavigation mainScreenNavigation = parcel.readInt() == 0 ? null : MainScreenNavigation.CREATOR.createFromParcel(parcel);
            Long brochureId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String notificationChannel = parcel.readString();
            if (parcel.readInt() != 0) {
                newsId = Long.valueOf(parcel.readLong());
            }
            // Java evaluates arguments left to right, so the three readString calls return
            // playStorePackage, sortTab and standaloneUrl in the order they were written.
            SplashScreenArg arg = new SplashScreenArg(mainScreenNavigation, brochureId, notificationChannel, newsId, parcel.readString(), parcel.readString(), parcel.readString());
            // The label is the final string in the parcel and is set outside the constructor.
            arg.notificationLabel = parcel.readString();
            return arg;
        }

        @Override
        public SplashScreenArg[] newArray(int i) {
            return new SplashScreenArg[i];
        }
    }

    private static final class SplashScreenCreator implements Parcelable.Creator<SplashScreen> {
        @Override
        public SplashScreen createFromParcel(Parcel parcel) {
            // The screen's parcel holds only its argument, so the argument's creator consumes all
            // of it.
            return new SplashScreen(SplashScreenArg.CREATOR.createFromParcel(parcel));
        }

        @Override
        public SplashScreen[] newArray(int i) {
            return new SplashScreen[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.arg.writeToParcel(parcel, i);
    }

    public SplashScreen(SplashScreenArg splashScreenArg) {
        // The activity class decides which screen this launches; the argument is also kept in arg
        // for equality and parceling.
        super(SplashActivity.class, splashScreenArg);
        this.arg = splashScreenArg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two screens are equal when their arguments are equal, and hashCode delegates the same
        // way.
        if ((obj instanceof SplashScreen) && Intrinsics.areEqual(this.arg, ((SplashScreen) obj).arg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.arg.hashCode();
    }

    @Override
    public String toString() {
        return "SplashScreen(arg=" + this.arg + ')';
    }
}
