/*
 * Keeps user settings in the app's default SharedPreferences and exposes each as a Preference2
 * that pairs a key with a reader, an optional writer and a BehaviorProcessor caching the latest
 * value. onConfigure builds the fixed preferences, registers each in prefsByKey by its key, and
 * then subscribes the store as the change listener. A write runs through setValue to a writer
 * lambda that edits prefs; the change callback finds the key in prefsByKey and calls refresh,
 * which re-reads storage and emits to getFlow subscribers. getExpandCommentsPref adds
 * per-shopping-list preferences to the same map on demand.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.common.BackgroundExecutor;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.settings.SavedViewPosition;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;
import com.sydara.sydara.v2.ui.settings.StartPageChoice;

import io.reactivex.processors.BehaviorProcessor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import app.config.AppRemoteConfig;
import io.reactivex.Flowable;
import kotlin.Unit;
import app.update.InitOnce;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class SettingsStore extends InitOnce implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final Context context;
    public final AppRemoteConfig remoteConfig;
    /**
     * Moshi instance from which onConfigure obtains the JSON adapter for SavedViewPosition.
     */
    public final Moshi typeResolver;
    public final SharedPreferences prefs;
    /**
     * Every preference by its resolved key, in insertion order; onSharedPreferenceChanged uses it
     * to route a change to the right Preference2. A second preference put under an existing key
     * replaces the first, so only the newer one is refreshed.
     */
    public final Map<String, Preference2<?>> prefsByKey;
    /**
     * This and the preference fields below are set only in onConfigure; before it runs they are
     * null, and the checked getters turn that into an UninitializedPropertyAccessException.
     */
    public Preference2<BrochureMode> brochureModePref;
    public Preference2<VideoPlaybackSpeed> videoPlaybackSpeedPref;
    public Preference2<BrochureOverviewDisplayType> brochureOverviewDisplayTypePref;
    public Preference2<BrochureOverviewValidFilter> brochureOverviewValidFilterPref;
    public Preference2<BrochureOverviewSortFavorites> brochureOverviewSortFavoritesPref;
    public Preference2<Boolean> markClickablePref;
    public Preference2<SavedViewPosition> speechInputViewPositionPref;
    public Preference2<Boolean> groupCompletedShoppingPref;
    public Preference2<Boolean> sortExpiringShoppingPref;
    public Preference2<Boolean> statusExpandedPref;
    public Preference2<Boolean> statusExpandedFavoritesPref;
    public Preference2<Boolean> rememberShoppingPickerPref;
    public Preference2<StartPageChoice> startPagePref;
    /**
     * One display type preference per sort order, filled in onConfigure for every
     * BrochureOverviewSortOrder constant.
     */
    public Map<BrochureOverviewSortOrder, Preference2<BrochureOverviewDisplayType>> displayTypeBySortOrder;
    
    /**
     * Creates and registers a boolean Preference2. Bits of n2 pick defaults: 0x1 drops the
     * resource id, 0x2 drops the literal key, 0x4 replaces the supplier with TrueSupplier. Mask 6
     * keeps the resource id and defaults to true; mask 1 keeps the literal key and the supplier
     * passed in. If both id and key survive the id wins; if neither does, Preference2 throws
     * NullPointerException.
     */
    public static Preference2 createPref$default(final SettingsStore settingsStore, Integer n, String s, Function0 function0, final int n2) {
        if ((n2 & 0x1) != 0x0) {
            n = null;
        }
        if ((n2 & 0x2) != 0x0) {
            s = null;
        }
        if ((n2 & 0x4) != 0x0) {
            function0 = TrueSupplier.INSTANCE;
        }
        final Preference2<Boolean> preference2 = new Preference2<>(settingsStore.context, n, s, new BoolPrefWriter(settingsStore), new BoolPrefReader(settingsStore, function0));
        settingsStore.prefsByKey.put(preference2.prefKey, preference2);
        return preference2;
    }
    
    public SettingsStore(final Context context, final AppRemoteConfig remoteConfig, final Moshi typeResolver) {
        super();
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.typeResolver = typeResolver;
        // The default preferences file is opened here; the preferences themselves are built later
        // in onConfigure.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.prefsByKey = new LinkedHashMap<String, Preference2<?>>();
    }
    
    /**
     * Throws UninitializedPropertyAccessException if onConfigure has not run yet; the other
     * checked getters below follow the same pattern.
     */
    public final Preference2<StartPageChoice> getStartPagePref() {
        final Preference2<StartPageChoice> startPagePref = this.startPagePref;
        if (startPagePref != null) {
            return startPagePref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startPage");
        throw null;
    }
    
    public final Preference2<Boolean> getMarkClickablePref() {
        final Preference2<Boolean> markClickablePref = this.markClickablePref;
        if (markClickablePref != null) {
            return markClickablePref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("markClickableItems");
        throw null;
    }
    
    public final Map<BrochureOverviewSortOrder, Preference2<BrochureOverviewDisplayType>> getBrochureOverviewDisplayTypeBySortOrder() {
        final Map<BrochureOverviewSortOrder, Preference2<BrochureOverviewDisplayType>> displayTypeBySortOrder = this.displayTypeBySortOrder;
        if (displayTypeBySortOrder != null) {
            return displayTypeBySortOrder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brochureOverviewDisplayTypeBySortOrder");
        throw null;
    }
    
    /**
     * Maps the stored start page choice to the sort order the overview opens with: DISCOVER,
     * NEWEST and MOST_CLICKED map to the same-named order and any other choice falls to
     * FOLLOWED_BROCHURES. A new StartPageChoice constant lands in the default branch unless a case
     * is added.
     */
    public final BrochureOverviewSortOrder getDefaultSortOrder() {
        this.ensureReady();
        final StartPageChoice startPageChoice = this.getStartPagePref().getValue();
        switch (startPageChoice) {
            case DISCOVER:
                return BrochureOverviewSortOrder.DISCOVER;
            case NEWEST:
                return BrochureOverviewSortOrder.NEWEST;
            case MOST_CLICKED:
                return BrochureOverviewSortOrder.MOST_CLICKED;
            default:
                return BrochureOverviewSortOrder.FOLLOWED_BROCHURES;
        }
    }
    
    public final Preference2<VideoPlaybackSpeed> getDefaultVideoSpeedPref() {
        final Preference2<VideoPlaybackSpeed> videoPlaybackSpeedPref = this.videoPlaybackSpeedPref;
        if (videoPlaybackSpeedPref != null) {
            return videoPlaybackSpeedPref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultVideoSpeed");
        throw null;
    }
    
    /**
     * Returns the per-shopping-list comment expansion preference, keyed by formatting the list id
     * into a string resource, so id 42 gives that format with 42 filled in. An entry already in
     * prefsByKey is reused; otherwise a boolean preference defaulting to false is created with the
     * literal key (mask 1 drops the resource id) and registered. Being synchronized on the store,
     * the same lock onSharedPreferenceChanged takes for its lookup, two callers for one id get one
     * instance.
     */
    public final synchronized Preference2<Boolean> getExpandCommentsPref(final long n) {
        final String string = this.context.getString(R.string.pref_key_expand_shopping_comments_format, new Object[] { n });
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026s_format, shoppingListId)");
        final Preference2<Boolean> preference2 = (Preference2<Boolean>)this.prefsByKey.get(string);
        Preference2<Boolean> preference3;
        // instanceof is false for a missing key, which sends control to creation below.
        if (preference2 instanceof Preference2) {
            preference3 = preference2;
        }
        else {
            preference3 = null;
        }
        Preference2<Boolean> pref;
        if (preference3 == null) {
            pref = createPref$default(this, null, string, FalseSupplier.INSTANCE, 1);
        }
        else {
            pref = preference3;
        }
        return pref;
    }
    
    /**
     * Builds each fixed preference in turn; each reader runs inside its Preference2 constructor to
     * seed the processor, so prefs, remoteConfig and typeResolver must already be set, which the
     * constructor does.
     */
    @Override
    public void onConfigure() {
        // Mask 4 discards the literal key so the string resource names the preference; the store
        // is passed twice so the reader takes its remote default from this same store.
        final Preference2<StartPageChoice> startPagePref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_start_page), null, new StartPagePrefWriter(this), new StartPagePrefReader(this, this), 4);
        this.prefsByKey.put(startPagePref.prefKey, startPagePref);
        Intrinsics.checkNotNullParameter(startPagePref, "<set-?>");
        this.startPagePref = startPagePref;
        final Preference2<BrochureMode> brochureModePref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_brochure_mode), null, new BrochureModePrefWriter(this), new BrochureModePrefReader(this), 4);
        this.prefsByKey.put(brochureModePref.prefKey, brochureModePref);
        Intrinsics.checkNotNullParameter(brochureModePref, "<set-?>");
        this.brochureModePref = brochureModePref;
        final Preference2<VideoPlaybackSpeed> videoPlaybackSpeedPref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_video_speed), null, new VideoSpeedPrefWriter(this), new VideoSpeedPrefReader(this), 4);
        this.prefsByKey.put(videoPlaybackSpeedPref.prefKey, videoPlaybackSpeedPref);
        Intrinsics.checkNotNullParameter(videoPlaybackSpeedPref, "<set-?>");
        this.videoPlaybackSpeedPref = videoPlaybackSpeedPref;
        final Preference2<BrochureOverviewDisplayType> brochureOverviewDisplayTypePref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_brochure_overview_display_type), null, new DisplayTypePrefWriter(this), new DisplayTypePrefReader(this, this), 4);
        this.prefsByKey.put(brochureOverviewDisplayTypePref.prefKey, brochureOverviewDisplayTypePref);
        Intrinsics.checkNotNullParameter(brochureOverviewDisplayTypePref, "<set-?>");
        this.brochureOverviewDisplayTypePref = brochureOverviewDisplayTypePref;
        final Preference2<BrochureOverviewValidFilter> brochureOverviewValidFilterPref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_brochure_overview_valid_filter), null, new ValidFilterPrefWriter(this), new ValidFilterPrefReader(this), 4);
        this.prefsByKey.put(brochureOverviewValidFilterPref.prefKey, brochureOverviewValidFilterPref);
        Intrinsics.checkNotNullParameter(brochureOverviewValidFilterPref, "<set-?>");
        this.brochureOverviewValidFilterPref = brochureOverviewValidFilterPref;
        final Preference2<BrochureOverviewSortFavorites> brochureOverviewSortFavoritesPref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_brochure_overview_sort_favorites), null, new SortFavoritesPrefWriter(this), new SortFavoritesReader(this), 4);
        this.prefsByKey.put(brochureOverviewSortFavoritesPref.prefKey, brochureOverviewSortFavoritesPref);
        Intrinsics.checkNotNullParameter(brochureOverviewSortFavoritesPref, "<set-?>");
        this.brochureOverviewSortFavoritesPref = brochureOverviewSortFavoritesPref;
        // Mask 6 keeps the resource id and leaves TrueSupplier as default, so this boolean reads
        // true until the user changes it.
        final Preference2<Boolean> preference2 = createPref$default(this, R.string.pref_key_mark_clickable, null, null, 6);
        Intrinsics.checkNotNullParameter(preference2, "<set-?>");
        this.markClickablePref = preference2;
        // Mask 2 keeps the supplier passed in, so this one reads false when unset.
        final Preference2<Boolean> preference2_2 = createPref$default(this, R.string.pref_key_group_completed_shopping_items, null, GroupCompletedDefault.INSTANCE, 2);
        Intrinsics.checkNotNullParameter(preference2_2, "<set-?>");
        this.groupCompletedShoppingPref = preference2_2;
        final Preference2<Boolean> preference2_3 = createPref$default(this, R.string.pref_key_sort_expiring_shopping_items, null, null, 6);
        Intrinsics.checkNotNullParameter(preference2_3, "<set-?>");
        this.sortExpiringShoppingPref = preference2_3;
        final Preference2<Boolean> preference2_4 = createPref$default(this, R.string.pref_key_brochure_overview_status_expanded, null, null, 6);
        Intrinsics.checkNotNullParameter(preference2_4, "<set-?>");
        this.statusExpandedPref = preference2_4;
        final Preference2<Boolean> preference2_5 = createPref$default(this, R.string.pref_key_brochure_overview_status_expanded_favorites, null, null, 6);
        Intrinsics.checkNotNullParameter(preference2_5, "<set-?>");
        this.statusExpandedFavoritesPref = preference2_5;
        // The same adapter instance is handed to both the writer and the reader of the view
        // position.
        final JsonAdapter entryFor = this.typeResolver.adapter(SavedViewPosition.class);
        final Preference2<SavedViewPosition> speechInputViewPositionPref = new Preference2<>(this.context, Integer.valueOf(R.string.pref_key_speech_input_view_position), null, new SavedViewPositionWriter(entryFor, this), new SavedViewPositionReader(this, entryFor), 4);
        this.prefsByKey.put(speechInputViewPositionPref.prefKey, speechInputViewPositionPref);
        Intrinsics.checkNotNullParameter(speechInputViewPositionPref, "<set-?>");
        this.speechInputViewPositionPref = speechInputViewPositionPref;
        final LinkedHashMap<BrochureOverviewSortOrder, Preference2<BrochureOverviewDisplayType>> displayTypeBySortOrder = new LinkedHashMap<>();
        Intrinsics.checkNotNullParameter(displayTypeBySortOrder, "<set-?>");
        this.displayTypeBySortOrder = displayTypeBySortOrder;
        // one display type preference per sort order, keyed by the base key plus the order's ordinal
        for (final BrochureOverviewSortOrder brochureOverviewSortOrder : BrochureOverviewSortOrder.values()) {
            final Map<BrochureOverviewSortOrder, Preference2<BrochureOverviewDisplayType>> bySortOrder = this.getBrochureOverviewDisplayTypeBySortOrder();
            // brochureOverviewDisplayTypePref must already be set here, because its key is the
            // base for every per-order key.
            final Preference2<BrochureOverviewDisplayType> brochureOverviewDisplayTypePref2 = this.brochureOverviewDisplayTypePref;
            if (brochureOverviewDisplayTypePref2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brochureOverviewDisplayType");
                throw null;
            }
            // Appends the ordinal to the base key, so base key "k" and ordinal 2 give "k2";
            // reordering or inserting BrochureOverviewSortOrder constants therefore moves stored
            // values to other orders.
            final String n = Intrinsics.stringPlus(brochureOverviewDisplayTypePref2.prefKey, brochureOverviewSortOrder.ordinal());
            // Mask 2 drops the resource id so the computed key is used; registering it in
            // prefsByKey lets changes refresh it.
            final Preference2<BrochureOverviewDisplayType> value = new Preference2<>(this.context, null, n, new DisplayTypeWriter(this), new DisplayTypeReader(this), 2);
            this.prefsByKey.put(value.prefKey, value);
            bySortOrder.put(brochureOverviewSortOrder, value);
        }
        final Preference2<Boolean> preference2_6 = createPref$default(this, R.string.pref_key_remember_shopping_picker_choice, null, null, 6);
        Intrinsics.checkNotNullParameter(preference2_6, "<set-?>");
        this.rememberShoppingPickerPref = preference2_6;
        // Registered last, once every fixed preference is in prefsByKey; from here on each change
        // to a mapped key refreshes its Preference2.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
    }
    
    /**
     * Routes a change to its Preference2. The lookup runs under the store's lock, shared with
     * getExpandCommentsPref, but refresh runs outside it so re-reading storage and notifying
     * subscribers do not hold the lock. Keys with no registered preference are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        final Preference2<?> preference2;
        synchronized (this) {
            preference2 = this.prefsByKey.get(s);
        }
        if (preference2 != null) {
            preference2.refresh();
        }
    }
    
    /**
     * One named setting: onRead loads its value from storage, onWrite persists a new one and may
     * be null for a read-only preference, and state caches the last value read. Within this class
     * state changes only at construction and in refresh, not in setValue, so a write reaches
     * getValue and getFlow only after the store's change listener calls refresh.
     */
    public static final class Preference2<T>
    {
        public final Function2<String, T, Unit> onWrite;
        public final Function1<String, T> onRead;
        public final BehaviorProcessor<T> state;
        public final String prefKey;
        
        /**
         * Takes the key from the resource id when one is given, else from the literal key, which
         * must then be non-null or requireNonNull throws. The reader runs immediately to seed the
         * processor, so construction reads storage, and RxJava rejects a null seed.
         */
        public Preference2(final Context context, final Integer n, final String prefKey, final Function2<? super String, ? super T, Unit> onWrite, final Function1<? super String, ? extends T> onRead) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onRead, "currentValueSupplier");
            this.onWrite = (Function2<String, T, Unit>)onWrite;
            this.onRead = (Function1<String, T>)onRead;
            String s;
            if (n != null) {
                s = context.getString(n.intValue());
            }
            else {
                Objects.requireNonNull(prefKey);
                s = prefKey;
            }
            Intrinsics.checkNotNullExpressionValue(s, "if (prefKeyRes != null) \u2026nterException()\n        }");
            this.prefKey = s;
            this.state = BehaviorProcessor.createDefault(onRead.invoke(this.prefKey));
        }
        
        /**
         * Mask form: bit 0x2 drops the resource id, 0x4 the literal key and 0x8 the writer, the
         * last making setValue throw. Mask 4 keeps id and writer and discards the key.
         */
        public Preference2(final Context context, final Integer n, final String prefKey, final Function2 onWrite, final Function1 onRead, final int mask) {
            this(context, ((mask & 0x2) != 0x0) ? null : n, ((mask & 0x4) != 0x0) ? null : prefKey, ((mask & 0x8) != 0x0) ? null : onWrite, onRead);
        }
        
        /**
         * Hands the write to BackgroundExecutor.runInBackground instead of writing on the caller's
         * thread; the new value shows in getValue only after the write lands and the listener
         * refreshes state. Throws IllegalStateException when the preference has no writer.
         */
        public final void setValue(final T t) {
            if (this.onWrite != null) {
                final class SetValueTask extends Lambda implements Function0
                {
                    @Override
                    public Object invoke() {
                        Preference2.this.onWrite.invoke(Preference2.this.prefKey, t);
                        return Unit.INSTANCE;
                    }
                    
                    public SetValueTask() {
                        super(0);
                    }
                }
                BackgroundExecutor.runInBackground(new SetValueTask());
            }
            else {
                throw new IllegalStateException();
            }
        }
        
        /**
         * Emits the cached value on subscription, then each refreshed value; distinctUntilChanged
         * drops a refresh that re-reads the same value, so true then true emits once.
         */
        public final Flowable<T> getFlow() {
            final Flowable<T> l = this.state.distinctUntilChanged();
            Intrinsics.checkNotNullExpressionValue(l, "processor.distinctUntilChanged()");
            return l;
        }
        
        /**
         * Re-reads storage and pushes the result even when unchanged; getFlow filters the repeats.
         */
        public final void refresh() {
            final T t = this.onRead.invoke(this.prefKey);
            this.state.onNext(t);
        }
        
        /**
         * Returns the cached value and reads storage only when the processor holds none.
         */
        public final T getValue() {
            T f = this.state.getValue();
            if (f == null) {
                f = this.onRead.invoke(this.prefKey);
            }
            return f;
        }

        /** getFlow, under the name BrochureViewModel subscribes to it by. */
        public final Flowable<T> observe() {
            return getFlow();
        }

        /** The preference's value as it stands when get() is called (FlipToolActivity reads it so). */
        public final java.util.function.Supplier<T> current() {
            return this::getValue;
        }

        /** setValue, under the name the brochure viewer's speed dialog calls (ConfirmClickListener). */
        public final void set(final T t) {
            setValue(t);
        }
    }
}
