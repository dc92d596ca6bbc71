/*
 * Bundles several small RxJava callbacks and helpers into one class. An integer kind, fixed at
 * construction, picks the branch that the one- and two-argument apply methods run. The static
 * block creates one shared instance per kind and exposes each as a named constant, so callers pass
 * a constant instead of building a new object. The predicate, the three-argument apply, the
 * installer-name extractor and the JSON parser ignore kind and behave the same on every instance.
 */
package app.chat.feedback;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.address.data.SortAddressesByOrder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import app.brochure.data.BrochureData;


import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.google.firebase.FirebaseCommonRegistrar;

import app.company3.CompanyIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function3;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.brochure.loader.BrochureOverviewComparator;

import app.shopping.search.SearchResult2;

import app.shoppinglist3.ShoppingList;

import io.reactivex.internal.operators.flowable.FlowableJust;


import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.nio.charset.StandardCharsets;

/**
 * Implements each callback interface at once, so one constant can be handed to map, filter, zip or
 * combine operators; which method runs depends on the interface the caller expects.
 */
public final class ChatFunctions implements Function, Predicate, io.reactivex.functions.BiFunction, Function3, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {
    /**
     * The kind should match a case in the switches below; an unmatched value falls to each
     * switch's default branch.
     */
    public ChatFunctions(int i10) {
        this.kind = i10;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds other than 0, 1, 3, 6 and 9 reach the default branch, which expects a Cursor.
        switch (kind) {
            case 0:
                ChatMessageBatch batch = (ChatMessageBatch) obj;
                Intrinsics.checkNotNullParameter(batch, "chat");
                // A batch that reports more pending messages waits 1000 ms before it is emitted,
                // while a final batch waits only 300 ms.
                long delay = batch.hasMore ? 1000L : 300L;
                int ignored = io.reactivex.Flowable.bufferSize();
                FlowableJust just = new FlowableJust<>(batch);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Emits the single batch after the delay on the computation scheduler; Math.max
                // keeps the delay from going below zero, and the false flag means errors are not
                // delayed.
                return new io.reactivex.internal.operators.flowable.FlowableDelay<>(just, Math.max(0L, delay), unit, scheduler, false);
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new CompanyIndex(list);
            case 3:
                ShoppingListMetaInfo shoppingListMetaInfo = (ShoppingListMetaInfo) obj;
                Intrinsics.checkNotNullParameter(shoppingListMetaInfo, "it");
                return shoppingListMetaInfo.getId();
            case 6:
                ShoppingList shoppingList = (ShoppingList) obj;
                Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
                return shoppingList.getRemoteId();
            case 9:
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(optional, "it");
                // Discards the Optional's content and maps every emission to Unit.
                return Unit.INSTANCE;
            default:
                Cursor cursor = (Cursor) obj;
                // Reads only the first column of the next row; an empty or exhausted cursor yields
                // null instead of a value.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (kind) {
            case 4:
                List<ShoppingCatalogProduct> list = (List) obj;
                List<ShoppingCatalogProduct> list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(list, "prev");
                Intrinsics.checkNotNullParameter(list2, "next");
                // Sizes the map for next's elements with a floor of 16 so it is not rehashed while
                // it fills.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Map<String, ShoppingCatalogProduct> build = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (ShoppingCatalogProduct shoppingCatalogProduct : list2) {
                    // Keys on normalized name, so products in next that share a name collapse to
                    // the last one, kept at the first one's position.
                    build.put(shoppingCatalogProduct.getNormalizedName(), shoppingCatalogProduct);
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<ShoppingCatalogProduct> it = list.iterator();
                while (it.hasNext()) {
                    ShoppingCatalogProduct next = it.next();
                    arrayList.add(next.getNormalizedName());
                }
                // Names that are in next but not in prev; these new products go first in the
                // result, in next's order.
                Set mutableSet = CollectionsKt.toMutableSet(build.keySet());
                Set set = CollectionsKt.toSet(arrayList);
                mutableSet.removeAll(set);
                List<ShoppingCatalogProduct> list3 = new ArrayList<>();
                Iterator it2 = mutableSet.iterator();
                while (it2.hasNext()) {
                    ShoppingCatalogProduct shoppingCatalogProduct2 = build.get((String) it2.next());
                    if (shoppingCatalogProduct2 != null) {
                        list3.add(shoppingCatalogProduct2);
                    }
                }
                // Then come products whose names were already in prev, in prev's order; names that
                // next no longer holds find no entry and are dropped. Example: prev [A, B] and
                // next [B, C] give [C, B].
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    ShoppingCatalogProduct shoppingCatalogProduct3 = build.get((String) it3.next());
                    if (shoppingCatalogProduct3 != null) {
                        list3.add(shoppingCatalogProduct3);
                    }
                }
                return list3;
            case 5:
                SearchResult2 searchResult2 = (SearchResult2) obj;
                Long l10 = (Long) obj2;
                Intrinsics.checkNotNullParameter(searchResult2, "result");
                // The Long argument is only checked for null; the result passes through unchanged.
                Intrinsics.checkNotNullParameter(l10, "$noName_1");
                return searchResult2;
            default:
                List list7 = (List) obj;
                Pair keyValuePair = (Pair) obj2;
                Intrinsics.checkNotNullParameter(list7, "recommendedCompanies");
                Intrinsics.checkNotNullParameter(keyValuePair, "brochures");
                // The pair's first list is sorted with BrochureOverviewComparator before it is
                // stored; the second list is stored as given.
                return new BrochureData(list7, CollectionsKt.sortedWith((Iterable) keyValuePair.getFirst(), new BrochureOverviewComparator()), (List) keyValuePair.getSecond());
        }
    }

    @Override
    public boolean test(Object obj) {
        Optional optional = (Optional) obj;
        Intrinsics.checkNotNullParameter(optional, "it");
        // Lets through only Optionals that hold a value.
        return optional.isPresent();
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name gives an empty string; otherwise spaces and slashes become
        // underscores, so "a b/c" becomes "a_b_c".
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    /**
     * Reads one JSON object into a Crashlytics binary-image record; fields may come in any order,
     * and unknown fields are skipped.
     */
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        Long l10 = null;
        String str2 = null;
        Long l11 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "baseAddress":
                    l10 = Long.valueOf(jsonReader.nextLong());
                    break;
                case "name":
                    str = jsonReader.nextString();
                    Objects.requireNonNull(str, "Null name");
                    break;
                case "size":
                    l11 = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded and is decoded with flag 2 (NO_WRAP) and
                    // read as UTF-8; it is optional and may stay null.
                    str2 = new String(Base64.decode(jsonReader.nextString(), 2), StandardCharsets.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the name of each missing required field; if size and name are absent, the error
        // reads "Missing required properties: size name".
        String concat = l10 == null ? " baseAddress" : "";
        if (l11 == null) {
            concat = Intrinsics.stringPlus(concat, " size");
        }
        if (str == null) {
            concat = Intrinsics.stringPlus(concat, " name");
        }
        if (concat.isEmpty()) {
            return CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder().setBaseAddress(l10).setSize(l11).setName(str).setUuid(str2).build();
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Missing required properties:", concat));
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        Optional optional = (Optional) obj;
        List list = (List) obj2;
        List list2 = (List) obj3;
        Intrinsics.checkNotNullParameter(optional, "unsortedAddressesOpt");
        Intrinsics.checkNotNullParameter(list, "order");
        Intrinsics.checkNotNullParameter(list2, "$noName_2");
        // An empty Optional stays empty; otherwise the addresses are reordered by the order list.
        // The third list's content is ignored.
        return optional.map(new SortAddressesByOrder(list));
    }

    /**
     * Each constant's behaviour follows from the kind it gets in the static block, not from its
     * name.
     */
    public static final ChatFunctions debounceChat;
    public static final ChatFunctions emptyAddress;
    public static final ChatFunctions idExtractor;
    public static final ChatFunctions keyCombiner;
    public static final ChatFunctions keyLookup;
    public static final ChatFunctions listToHolder;
    public static final ChatFunctions mergeProducts;
    public static final ChatFunctions orderSorter;
    public static final ChatFunctions pairMapper;
    public static final ChatFunctions passThroughResult;
    public static final ChatFunctions pendingFilter;
    public static final ChatFunctions shoppingListId;
    public static final ChatFunctions shoppingListItems;
    public static final ChatFunctions transportContexts;
    /**
     * Selects the branch taken in the one- and two-argument apply methods; it is final, so each
     * instance's behaviour never changes.
     */
    public final int kind;

    static {
        final int i10 = 9;
        emptyAddress = new ChatFunctions(i10);
        final int i11 = 0;
        debounceChat = new ChatFunctions(i11);
        final int i12 = 11;
        transportContexts = new ChatFunctions(i12);
        final int i13 = 3;
        shoppingListId = new ChatFunctions(i13);
        final int i15 = 12;
        pendingFilter = new ChatFunctions(i15);
        shoppingListItems = new ChatFunctions(6);
        final int i16 = 14;
        orderSorter = new ChatFunctions(i16);
        final int i17 = 5;
        passThroughResult = new ChatFunctions(i17);
        idExtractor = new ChatFunctions(8);
        pairMapper = new ChatFunctions(13);
        listToHolder = new ChatFunctions(1);
        final int i18 = 2;
        mergeProducts = new ChatFunctions(i18);
        keyLookup = new ChatFunctions(7);
        keyCombiner = new ChatFunctions(4);
    }

    /** The Function3 that orders the cached addresses by their saved order (AddressViewModel). */
    public static final ChatFunctions ADDRESSES_COMBINER = orderSorter;
}
