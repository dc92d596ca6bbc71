/*
 * Bundles small stream callbacks into one class. Each shared instance carries a kind number, and
 * test and the one-argument apply pick their branch by it, while the two-argument apply, then and
 * extract ignore it. The branches pick a chat id from a chat list, wrap a list in
 * Resource.Success, filter catalog products, strings, collections and user details, read transport
 * contexts from a cursor, and name the device type from package manager features. An instance
 * holds nothing beyond its final kind, so the static instances can be shared across streams.
 */
package app.chat;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import app.chat2.ChatInfoDto;
import app.common.Resource;
import app.imaging.ImageUtils;

import auth.AuthTokenType;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import com.google.firebase.crashlytics.internal.model.ImmutableList;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.google.firebase.encoders.DataEncoder;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import com.google.android.datatransport.Encoding;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Which method runs depends on the interface the caller uses it through, and a kind that test or
 * apply does not name falls into that method's default branch.
 */
public final class ChatFunctions implements Function, BiFunction, Predicate, LibraryVersionComponent.VersionExtractor, SuccessContinuation {
    public static final ChatFunctions latestChatSenderId = new ChatFunctions(0);
    public static final ChatFunctions chatListWrapper = new ChatFunctions(1);
    public static final ChatFunctions catalogStringSource = new ChatFunctions(2);
    public static final ChatFunctions productsWithoutQuantity = new ChatFunctions(3);
    public static final ChatFunctions firstCatalogProduct = new ChatFunctions(4);
    public static final ChatFunctions chatListFilter = new ChatFunctions(5);
    public static final ChatFunctions chatListSummary = new ChatFunctions(6);
    /**
     * Kind 7 reaches the positive-id check in test.
     */
    public static final ChatFunctions userDetailsFilter = new ChatFunctions(7);
    /**
     * Kind 8 has no case of its own in apply, so it reaches the cursor branch through default.
     */
    public static final ChatFunctions chatsFromCursor = new ChatFunctions(8);
    /**
     * Kind 9 has no case of its own, so test treats its input as an Optional and apply treats it
     * as a Cursor, both through the default branches.
     */
    public static final ChatFunctions feedbackFilter = new ChatFunctions(9);
    public static final ChatFunctions feedbackMapper = new ChatFunctions(10);
    public static final ChatFunctions deviceTypeName = new ChatFunctions(11);
    public static final ChatFunctions sharedBooleanAnd = new ChatFunctions(12);
    /**
     * Chooses the branch in test and in the one-argument apply and is set once in the constructor.
     */
    public final int kind;

    public ChatFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Task then(Object obj) {
        // The response is only cast, and the cast throws ClassCastException for any other type;
        // the result is always an already completed task holding null.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.forResult(null);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Logical AND for every kind; a null argument throws NullPointerException when it is
        // unboxed.
        boolean first = (Boolean) obj;
        boolean second = (Boolean) obj2;
        return first && second;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Kind 2 passes only non-empty strings, and a null string fails the parameter
                // check with an exception instead of returning false.
                return str.length() > 0;
            case 5:
                // Kind 5 passes collections with at least one element.
                return true ^ ((Collection) obj).isEmpty();
            case 7:
                // Kind 7 passes users whose id is strictly positive, so ids of 0 or below are
                // dropped.
                return ((UserDetails) obj).id > 0L;
            default:
                // Every other kind, 9 included, expects an Optional and passes unless
                // ImageUtils.getOrNull of it equals AuthTokenType.REFRESH.
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(optional, "it");
                return ImageUtils.getOrNull(optional) != AuthTokenType.REFRESH;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps the chats whose targetId equals the fixed id and returns the chatId
                // of the one with the largest lastMessageTimestamp.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "chats");
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    if (Intrinsics.areEqual(((ChatInfoDto) obj2).targetId, "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
                        arrayList.add(obj2);
                    }
                }
                // The strict less-than means a tie keeps the earlier chat, so timestamps 5, 9, 9
                // select the first chat with 9.
                Iterator it = arrayList.iterator();
                if (!it.hasNext()) {
                    obj = null;
                } else {
                    obj = it.next();
                    if (it.hasNext()) {
                        long latest = ((ChatInfoDto) obj).lastMessageTimestamp;
                        do {
                            Object next = it.next();
                            long candidate = ((ChatInfoDto) next).lastMessageTimestamp;
                            if (latest < candidate) {
                                obj = next;
                                latest = candidate;
                            }
                        } while (it.hasNext());
                    }
                }
                // No matching chat, or a match with a null chatId, gives an empty string rather
                // than null.
                ChatInfoDto chatInfoDto = (ChatInfoDto) obj;
                String chatId = chatInfoDto == null ? null : chatInfoDto.chatId;
                return chatId == null ? "" : chatId;
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                // Kind 1 wraps the list unchanged in Resource.Success.
                return new Resource.Success(list2);
            case 3:
                // Kind 3 keeps the products whose quantity is zero or negative, in their original
                // order, in a new list.
                Iterable<ShoppingCatalogProduct> iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "products");
                ArrayList arrayList2 = new ArrayList();
                for (ShoppingCatalogProduct shoppingCatalogProduct : iterable) {
                    if (shoppingCatalogProduct.getQuantity() <= 0) {
                        arrayList2.add(shoppingCatalogProduct);
                    }
                }
                return arrayList2;
            case 4:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                // Kind 4 returns the first product, or null for an empty list.
                return (ShoppingCatalogProduct) CollectionsKt.firstOrNull(list3);
            case 6:
                // onErrorReturn of the company refresh flag: a failed refresh is not loading.
                return Boolean.FALSE;
            default:
                // Any kind not listed, 8 and 9 included, builds one transport context per
                // remaining row, with column 1 as the backend name, column 2 as a priority value
                // mapped by PriorityMapping and column 3 as optional Base64 extras.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList3 = new ArrayList();
                // moveToNext advances before each read, so reading starts at the row after the
                // cursor's current position.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column 3 gives null extras; otherwise the text is decoded with the
                    // default flags, and malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    builder.setExtras(extras);
                    arrayList3.add(builder.build());
                }
                return arrayList3;
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // Features are checked in the order television, watch, automotive, embedded, and the first
        // match wins, so a device reporting several gets the earliest name; a device with none of
        // them gets an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }
}
