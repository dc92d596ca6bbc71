/*
 * Bundles many unrelated callbacks in one class, with each constant being a preset kind. The two
 * apply overloads switch on kind. The one-argument form converts, sums, collects or serializes its
 * input, and every kind without its own case falls back to protobuf serialization. The
 * two-argument form picks one of two lists. test, then, onSchedule, parse and extract behave the
 * same for every kind.
 */
package app.brochure.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import app.shoppinglist3.ShoppingList;
import auth.AuthToken;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import tf.Intrinsics;
import x.m1_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

// Shared callback instances; the behaviour of apply and f depends on kind
public final class SharedFunction implements io.reactivex.functions.BiFunction, io.reactivex.functions.Function, io.reactivex.functions.Predicate,
        com.google.android.datatransport.TransportScheduleCallback, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor,
        com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator, com.google.android.gms.tasks.SuccessContinuation {

    /**
     * Set once per instance; the named constants below are the intended values, and any kind
     * without a case in an apply switch takes that switch's default branch.
     */
    public final int kind;
    public SharedFunction(int kind) {
        this.kind = kind;
    }

    public static final SharedFunction LIST_MERGER = new SharedFunction(0);
    public static final SharedFunction LONG_TO_STRING = new SharedFunction(1);
    public static final SharedFunction FCM_TOKEN = new SharedFunction(2);
    public static final SharedFunction SHOPPING_QUANTITY_SUM = new SharedFunction(3);
    public static final SharedFunction COMPANY_IDS = new SharedFunction(4);
    public static final SharedFunction BYTE_ARRAY_WRITER = new SharedFunction(5);
    public static final SharedFunction BYTE_ARRAY_SERIALIZER = new SharedFunction(6);
    public static final SharedFunction USER_DETAILS_FIELD = new SharedFunction(7);
    public static final SharedFunction ITEM_FIELD = new SharedFunction(8);
    public static final SharedFunction TIMEOUT_WRAPPER = new SharedFunction(10);
    /**
     * Kinds 0, 5, 6, 9, 11, 12, 14, 15 and 16 have no case in the one-argument apply, so all of
     * them serialize a protobuf message there.
     */
    public static final SharedFunction UNUSED_MAPPER_9 = new SharedFunction(9);
    public static final SharedFunction UNUSED_MAPPER_11 = new SharedFunction(11);
    public static final SharedFunction UNUSED_MAPPER_12 = new SharedFunction(12);
    public static final SharedFunction UTF8_ENCODER = new SharedFunction(13);
    public static final SharedFunction UNUSED_MAPPER_14 = new SharedFunction(14);
    public static final SharedFunction UNUSED_MAPPER_15 = new SharedFunction(15);
    public static final SharedFunction UNUSED_MAPPER_16 = new SharedFunction(16);

    @Override
    public final void onSchedule(Exception exception) {
    }

    @Override
    public final Object apply(Object fromDb, Object unit) {
        switch(kind)
        {
            case 0: return (List)fromDb;
            default: return (List)unit;
        }
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object event) {
        // Returns an already completed Task with a null result, whatever the event.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    @Override
    public final boolean test(Object it) {
        // Passes only lists with a positive id; an id of 0 or below is rejected.
        return ((ShoppingList)it).getListId() > 0;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        switch(kind)
        {
            case 1: {
                Long value = (Long) input;
                // A null input fails on unboxing with NullPointerException.
                return String.valueOf(value.longValue());
            }

            case 2:
                // Tasks.await blocks until the token task finishes and throws if called on the
                // main thread, so this mapper must run on a background scheduler.
                return (String) com.google.android.gms.tasks.Tasks.await(FirebaseMessaging.getInstance().getToken());

            case 3: {
                List shoppingLists = (List) input;

                ArrayList activeLists = m1_2.a(shoppingLists, "lists");
                for(Object listObj : shoppingLists) {
                    if(!((ShoppingList)listObj).isCompleted())
                        activeLists.add(listObj);
                }
                List filtered = activeLists;
                Iterator iterator = ((Iterable)filtered).iterator();
                // Sums item quantities over the active lists: lists with quantities 2 and 3 plus a
                // completed list with 5 give 5, and the int total wraps on overflow.
                int total = 0;
                while(iterator.hasNext()) {
                    int listTotal = 0;
                    for(Object item : ((ShoppingList)iterator.next()).items) {
                        listTotal += ((ShoppingItem)item).getQuantity();
                    }
                    total += listTotal;
                }
                return Integer.valueOf(total);
            }

            case 4: {
                List companies = (List) input;
                Intrinsics.h(companies, "companies");
                // Presized to the list size; toSet then drops repeated ids, so companies with ids
                // 7, 7 and 9 give the set {7, 9}.
                ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(companies, 10));
                for (Object obj : companies)
                {
                    Company company = (Company) obj;
                    // A company whose getId() is null fails here with NullPointerException.
                    ids.add(Long.valueOf(company.getId().longValue()));
                }
                return kotlin.collections.CollectionsKt.toSet(ids);
            }

            case 7: {
                UserDetails userDetails = (UserDetails) input;
                Intrinsics.h(userDetails, "it");
                return userDetails.id;
            }

            case 8: {
                AuthToken authToken = (AuthToken) input;
                Intrinsics.h(authToken, "it");
                return authToken.accessToken;
            }

            case 10: {
                Throwable throwable = (Throwable) input;
                // Never returns: the incoming throwable becomes the cause of a
                // SynchronizationException.
                throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException(
                        "Timed out while trying to acquire the lock.",
                        throwable
                );
            }

            case 13:
            {
                CrashlyticsReport event = (CrashlyticsReport) input;
                // Turns the report into JSON text and encodes it as UTF-8 bytes.
                return new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform().reportToJson(event).getBytes(Charset.forName("UTF-8"));
            }

            default: {
                com.google.protobuf.MessageLite message = (com.google.protobuf.MessageLite) input;
                Objects.requireNonNull(message);
                try {
                    int size = message.getSerializedSize();
                    final byte[] result = new byte[size];
                    Logger logger = Logger.getLogger(com.google.protobuf.CodedOutputStream.class.getName());
                    // The stream writes into an array sized exactly by getSerializedSize.
                    com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(result, 0, size);
                    message.writeTo(output);
                    // Leftover space means writeTo produced fewer bytes than predicted; a size of
                    // 12 with 10 bytes written would otherwise return a buffer with 2 unused
                    // trailing bytes.
                    if (output.spaceLeft() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return result;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + message.getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
                }
            }
        }
    }

    /**
     * Not part of any implemented interface; unknown fields are skipped, and missing required
     * fields are reported together only after the whole object is read.
     */
    public final Object parse(JsonReader reader) throws IOException
    {

        // Reads a JSON object with "filename" and Base64 "contents" fields
        final JsonReader reader2 = (JsonReader) reader;
        String filename = null;
        byte[] contents = null;
        reader2.beginObject();
        while (reader2.hasNext()) {
            String name  = reader2.nextName();
            Objects.requireNonNull(name);
            switch (name) {
                case "filename":
                    filename = reader2.nextString();
                    Objects.requireNonNull(filename, "Null filename");
                    break;
                case "contents":
                    // Malformed Base64 makes decode throw IllegalArgumentException before the null
                    // check is reached.
                    contents = Base64.decode(reader2.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                    break;
                default:
                    reader2.skipValue();
                    break;
            }
        }
        reader2.endObject();
        // Each missing name is appended with a leading space, so an object with neither field
        // gives "Missing required properties: filename contents".
        String missingProperties = "";
        if (filename == null) {
            missingProperties = missingProperties + " filename";
        }
        if (contents == null) {
            missingProperties = missingProperties + " contents";
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
        return CrashlyticsReport.FilesPayload.File.builder().setFilename(filename).setContents(contents).build();
    }

    @Override
    public final String extract(Object context) {
        final ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        // Returns the application's minSdkVersion as text, or an empty string when no
        // ApplicationInfo is available.
        return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
    }
}
