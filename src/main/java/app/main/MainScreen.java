/*
 * Parcelable launch arguments for MainActivity. MainScreen only wraps a MainScreenArg, and its
 * equality, hash and parcel form are the arg's. MainScreenArg holds ten optional values, one of
 * them a MainScreenNavigation pair of enums, and a mask constructor and copy$default build
 * variants from it. A Parcel stores no field names, so each writeToParcel and its Creator must
 * handle the same values in the same order, with the same 0/1 presence flag before each non-String
 * value. Changing one side without the other shifts every later read.
 */
package app.main;

import android.os.Parcel;
import android.os.Parcelable;

import app.argument.ParcelableScreen;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainScreen extends ParcelableScreen<MainActivity, MainScreen.MainScreenArg> {
    /**
     * Android finds this field by name when unparceling, so it has to stay a public static field
     * called CREATOR.
     */
    public static final Parcelable.Creator<MainScreen> CREATOR = new MainScreenCreator();

    /**
     * Never null once the constructor returns; equals, hashCode, toString and writeToParcel all
     * read it.
     */
    public final MainScreenArg arg;

    public MainScreen(MainScreenArg mainScreenArg) {
        super(MainActivity.class, mainScreenArg);
        // Java puts the super call first, so the superclass receives the argument before this
        // check rejects a null.
        Intrinsics.checkNotNullParameter(mainScreenArg, "mainScreenArg");
        this.arg = mainScreenArg;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only arg is compared. The activity class handed to the superclass is not, so equal args mean
     * equal screens.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainScreen)) {
            return false;
        } else {
            MainScreen otherScreen = (MainScreen)other;
            if (!Intrinsics.areEqual(this.arg, otherScreen.arg)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Agrees with equals because both use only arg.
        return this.arg.hashCode();
    }

    @NotNull
    public String toString() {
        return "MainScreen(mainScreenArg=" + this.arg + ')';
    }

    /**
     * Writes nothing of its own, so a MainScreen parcel is exactly its MainScreenArg's, which
     * MainScreenCreator reads back.
     */
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ((MainScreenArg)this.arg).writeToParcel(out, flags);
    }

    private static final class MainScreenCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the arg from the same parcel position where MainScreen.writeToParcel wrote it.
            return new MainScreen(MainScreenArg.CREATOR.createFromParcel(parcel));
        }

        /**
         * Parcel uses this for typed array reads; every entry starts as null.
         */
        public Object[] newArray(int size) {
            return new MainScreen[size];
        }
    }

    /**
     * Every field is nullable, and null means the value was not given, so each Boolean field has
     * three states. The parcel order and the hash order follow the constructor's parameter order,
     * in which startOnboarding comes before startUrl and startMessage, rather than the field
     * declaration order.
     */
    public static final class MainScreenArg implements Parcelable {
        public static final Parcelable.Creator<MainScreenArg> CREATOR = new MainScreenArgCreator();

        /**
         * Written first in the parcel, and the only field the mask constructor cannot clear.
         */
        @Nullable
        public final MainScreenArg.MainScreenNavigation navigation;
        @Nullable
        public final Long brochureItemId;
        @Nullable
        public final Long overlayId;
        @Nullable
        public final BrochureOverviewSortOrder sortTab;
        @Nullable
        public final String standaloneUrl;
        @Nullable
        public final String startMessage;
        @Nullable
        public final Boolean showLogin;
        @Nullable
        public final Boolean shoppingInviteNotification;
        @Nullable
        public final Boolean startOnboarding;
        @Nullable
        public final String startUrl;

        /**
         * No field is a file descriptor, so there are no special contents to report.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Plain field-by-field assignment with no checks. The mask constructor and the Creator
         * call it positionally, so reordering parameters breaks them.
         */
        public MainScreenArg(@Nullable MainScreenArg.MainScreenNavigation navigation, @Nullable Long brochureItemId, @Nullable Long overlayId, @Nullable BrochureOverviewSortOrder sortTab, @Nullable String standaloneUrl, @Nullable Boolean startOnboarding, @Nullable String startUrl, @Nullable String startMessage, @Nullable Boolean showLogin, @Nullable Boolean shoppingInviteNotification) {
            this.navigation = navigation;
            this.brochureItemId = brochureItemId;
            this.overlayId = overlayId;
            this.sortTab = sortTab;
            this.standaloneUrl = standaloneUrl;
            this.startOnboarding = startOnboarding;
            this.startUrl = startUrl;
            this.startMessage = startMessage;
            this.showLogin = showLogin;
            this.shoppingInviteNotification = shoppingInviteNotification;
        }

        // Bits of mask set to 1 (from bit 1 on) replace the matching argument with null
        public MainScreenArg(MainScreenArg.MainScreenNavigation navigation, Long brochureItemId, Long overlayId, BrochureOverviewSortOrder sortTab, String standaloneUrl, Boolean startOnboarding, String startUrl, String startMessage, Boolean showLogin, Boolean shoppingInviteNotification, int mask) {
            // Example: mask 6 sets bits 2 and 4, so brochureItemId and overlayId become null and
            // the other eight arguments pass through. Bit 1 is never tested, so navigation is
            // always kept.
            this(navigation,
                    (mask & 2) != 0 ? null : brochureItemId,
                    (mask & 4) != 0 ? null : overlayId,
                    (mask & 8) != 0 ? null : sortTab,
                    (mask & 16) != 0 ? null : standaloneUrl,
                    (mask & 32) != 0 ? null : startOnboarding,
                    (mask & 64) != 0 ? null : startUrl,
                    (mask & 128) != 0 ? null : startMessage,
                    (mask & 256) != 0 ? null : showLogin,
                    (mask & 512) != 0 ? null : shoppingInviteNotification);
        }

        /**
         * Trace with only brochureItemId = 42 set: int 0, int 1, long 42, int 0, int 0, null
         * string, int 0, null string, null string, int 0, int 0.
         */
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            if (this.navigation == null) {
                out.writeInt(0);
            } else {
                // The nested value writes its own flags and names inline with no length prefix.
                // Its Creator must therefore consume exactly what it wrote before the
                // brochureItemId flag is read.
                out.writeInt(1);
                ((MainScreenArg.MainScreenNavigation)this.navigation).writeToParcel(out, flags);
            }

            if (this.brochureItemId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(((Number)this.brochureItemId).longValue());
            }

            if (this.overlayId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(((Number)this.overlayId).longValue());
            }

            if (this.sortTab == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // Stored by constant name and read back with valueOf, which throws
                // IllegalArgumentException when the name matches no constant.
                out.writeString(((Enum)this.sortTab).name());
            }

            // Strings go through writeString, which encodes null itself, so no presence flag
            // precedes them.
            out.writeString(this.standaloneUrl);
            if (this.startOnboarding == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // A present false is written as flag 1 then 0, which keeps it apart from null
                // (flag 0 alone).
                out.writeInt(((Boolean)this.startOnboarding).booleanValue() ? 1 : 0);
            }

            out.writeString(this.startUrl);
            out.writeString(this.startMessage);
            if (this.showLogin == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(((Boolean)this.showLogin).booleanValue() ? 1 : 0);
            }

            if (this.shoppingInviteNotification == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(((Boolean)this.shoppingInviteNotification).booleanValue() ? 1 : 0);
            }

        }

        // Keeps the fields of source whose mask bit is set and takes the passed values for the others
        public static MainScreenArg copy$default(MainScreenArg source, MainScreenArg.MainScreenNavigation navigation, Long brochureItemId, Long overlayId, BrochureOverviewSortOrder sortTab, String standaloneUrl, Boolean startOnboarding, String startUrl, String startMessage, Boolean showLogin, Boolean shoppingInviteNotification, int mask) {
            // Unlike the mask constructor, a set bit here keeps the value from source. Example:
            // mask 3 keeps navigation and brochureItemId and takes the other eight passed values.
            MainScreenArg.MainScreenNavigation newNavigation = (mask & 1) != 0 ? source.navigation : navigation;
            Long newBrochureItemId = (mask & 2) != 0 ? source.brochureItemId : brochureItemId;
            Long newOverlayId = (mask & 4) != 0 ? source.overlayId : overlayId;
            BrochureOverviewSortOrder newSortTab = (mask & 8) != 0 ? source.sortTab : sortTab;
            String newStandaloneUrl = (mask & 16) != 0 ? source.standaloneUrl : standaloneUrl;
            Boolean newStartOnboarding = (mask & 32) != 0 ? source.startOnboarding : startOnboarding;
            String newStartUrl = (mask & 64) != 0 ? source.startUrl : startUrl;
            String newStartMessage = (mask & 128) != 0 ? source.startMessage : startMessage;
            Boolean newShowLogin = (mask & 256) != 0 ? source.showLogin : showLogin;
            Boolean newShoppingInviteNotification = (mask & 512) != 0 ? source.shoppingInviteNotification : shoppingInviteNotification;

            // source is read only for set bits, so with mask 0 it is never touched. Each call
            // returns a new object and leaves source as it was.
            return new MainScreenArg(newNavigation, newBrochureItemId, newOverlayId, newSortTab, newStandaloneUrl, newStartOnboarding, newStartUrl, newStartMessage, newShowLogin, newShoppingInviteNotification);
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the chain
         * stops at the first field that differs.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainScreenArg)) {
                return false;
            } else {
                MainScreenArg otherArg = (MainScreenArg)other;
                if (!Intrinsics.areEqual(this.navigation, otherArg.navigation)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.brochureItemId, otherArg.brochureItemId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.overlayId, otherArg.overlayId)) {
                    return false;
                } else if (this.sortTab != otherArg.sortTab) {
                    return false;
                } else if (!Intrinsics.areEqual(this.standaloneUrl, otherArg.standaloneUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startOnboarding, otherArg.startOnboarding)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startUrl, otherArg.startUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startMessage, otherArg.startMessage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showLogin, otherArg.showLogin)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.shoppingInviteNotification, otherArg.shoppingInviteNotification);
                }
            }
        }

        /**
         * A 31-based polynomial over the same ten fields as equals, with 0 for each null. An arg
         * with every field null hashes to 0, because every step stays 0.
         */
        public int hashCode() {
            MainScreenNavigation navigationValue = this.navigation;
            int result = (navigationValue != null ? ((Object)navigationValue).hashCode() : 0) * 31;
            Long longValue = this.brochureItemId;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
            longValue = this.overlayId;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
            BrochureOverviewSortOrder sortOrder = this.sortTab;
            result = (result + (sortOrder != null ? ((Enum)sortOrder).hashCode() : 0)) * 31;
            String text = this.standaloneUrl;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Boolean flag = this.startOnboarding;
            result = (result + (flag != null ? ((Object)flag).hashCode() : 0)) * 31;
            text = this.startUrl;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.startMessage;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            flag = this.showLogin;
            result = (result + (flag != null ? ((Object)flag).hashCode() : 0)) * 31;
            flag = this.shoppingInviteNotification;
            return result + (flag != null ? ((Object)flag).hashCode() : 0);
        }

        @NotNull
        public String toString() {
            return "MainScreenArg(navigation=" + this.navigation + ", brochureItemId=" + this.brochureItemId + ", overlayId=" + this.overlayId + ", sortTab=" + this.sortTab + ", standaloneUrl=" + this.standaloneUrl + ", startOnboarding=" + this.startOnboarding + ", startUrl=" + this.startUrl + ", startMessage=" + this.startMessage + ", showLogin=" + this.showLogin + ", shoppingInviteNotification=" + this.shoppingInviteNotification + ')';
        }

        private static final class MainScreenArgCreator implements Parcelable.Creator {
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates these arguments left to right, so each presence flag is read just
                // before the value it guards, matching writeToParcel's order; the Strings are read
                // with no flag.
                return new MainScreenArg(parcel.readInt() == 0 ? (MainScreenArg.MainScreenNavigation)null : MainScreenNavigation.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? (Long)null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? (Long)null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? (BrochureOverviewSortOrder)null : BrochureOverviewSortOrder.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() == 0 ? (Boolean)null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? (Boolean)null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? (Boolean)null : Boolean.valueOf(parcel.readInt() != 0));
            }

            public Object[] newArray(int size) {
                return new MainScreenArg[size];
            }
        }

        /**
         * Optional pair of enum values: an app navigation state of the other type named MainScreen
         * (hence the full package name), and a MainNavigationPage. Each is parceled as a presence
         * flag followed by its constant name.
         */
        public static final class MainScreenNavigation implements Parcelable {
            public static final Parcelable.Creator<MainScreenNavigation> CREATOR = new MainScreenNavigationCreator();

            @Nullable
            public final com.sydara.sydara.v2.ui.main.MainScreen appNavigationState;
            @Nullable
            public final MainNavigationPage mainPageNavigation;

            public int describeContents() {
                return 0;
            }

            public MainScreenNavigation(@Nullable com.sydara.sydara.v2.ui.main.MainScreen appNavigationState, @Nullable MainNavigationPage mainPageNavigation) {
                this.appNavigationState = appNavigationState;
                this.mainPageNavigation = mainPageNavigation;
            }

            public void writeToParcel(@NotNull Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                if (this.appNavigationState == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeString(this.appNavigationState.name());
                }

                if (this.mainPageNavigation == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeString(this.mainPageNavigation.name());
                }

            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof MainScreenNavigation)) {
                    return false;
                } else {
                    MainScreenArg.MainScreenNavigation otherNavigation = (MainScreenArg.MainScreenNavigation)other;
                    // Both fields are enum constants, so reference comparison decides equality,
                    // and two nulls are equal.
                    if (this.appNavigationState != otherNavigation.appNavigationState) {
                        return false;
                    } else {
                        return this.mainPageNavigation == otherNavigation.mainPageNavigation;
                    }
                }
            }

            /**
             * Enum hashCode is identity-based, so this value holds within one process but can
             * differ between runs; both fields null gives 0.
             */
            public int hashCode() {
                com.sydara.sydara.v2.ui.main.MainScreen state = this.appNavigationState;
                int result = (state != null ? state.hashCode() : 0) * 31;
                MainNavigationPage page = this.mainPageNavigation;
                return result + (page != null ? page.hashCode() : 0);
            }

            @NotNull
            public String toString() {
                return "MainScreenNavigation(appNavigationState=" + this.appNavigationState + ", mainPageNavigation=" + this.mainPageNavigation + ')';
            }

            private static final class MainScreenNavigationCreator implements Parcelable.Creator {
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Flags and names are read in the order written. An unknown name makes valueOf
                    // throw IllegalArgumentException, which fails the whole MainScreenArg read.
                    return new MainScreenNavigation(parcel.readInt() == 0 ? (com.sydara.sydara.v2.ui.main.MainScreen)null : com.sydara.sydara.v2.ui.main.MainScreen.valueOf(parcel.readString()), parcel.readInt() == 0 ? (MainNavigationPage)null : MainNavigationPage.valueOf(parcel.readString()));
                }

                public Object[] newArray(int size) {
                    return new MainScreenNavigation[size];
                }
            }
        }
    }
}
