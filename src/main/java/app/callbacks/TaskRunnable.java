/*
 * Runs one of three deferred jobs chosen by kind, with its inputs kept in four untyped slots: kind
 * 0 takes a picture with ImageCapture, kind 3 posts a value to a MediatorLiveData only when it
 * differs from the last one posted, and kind 4 applies a shopping list server response to local
 * data. Each constructor fixes kind and fills owner, param, value and extra in argument order, and
 * run casts those slots back according to kind.
 */
package app.callbacks;

import androidx.camera.core.ImageCapture;

import checks.Constants_CONTENT;
import kotlin.collections.CollectionsKt;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.jvm.functions.Function2;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist3.ShoppingListSyncManager;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {

    /**
     * Only the constructors set this, to 0, 3 or 4, and run casts the slots based on it.
     */
    public final int kind;
    public final Object owner;
    public final Object param;
    public final Object value;
    public final Object extra;

    /**
     * Kind 4: the sync manager, the local list, the server response and the local item ids to
     * reconcile.
     */
    public TaskRunnable(final ShoppingListSyncManager syncManager, final ShoppingListMetaInfo shoppingList,
                        final ShoppingListResponse resp, final List ids) {
        this.kind = 4;
        this.owner = syncManager;
        this.param = shoppingList;
        this.value = resp;
        this.extra = ids;
    }

    /**
     * Kind 3: t holds the last posted value and areEqual decides whether a new value is a
     * duplicate.
     */
    public TaskRunnable(final ObjectRef t, final Function2 areEqual,
                        final Object lastValue, final androidx.lifecycle.MediatorLiveData mediator) {
        this.kind = 3;
        this.owner = t;
        this.param = areEqual;
        this.value = lastValue;
        this.extra = mediator;
    }

    /**
     * Kind 0: the arguments are passed unchanged to takePicture.
     */
    public TaskRunnable(final ImageCapture capture, final ImageCapture.OutputFileOptions options,
                          final Executor executor,
                          final ImageCapture.OnImageSavedCallback callback) {
        this.kind = 0;
        this.owner = capture;
        this.param = options;
        this.value = executor;
        this.extra = callback;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        boolean notConnectedToActiveNetwork;
        switch (kind) {
            case 0: {
                ((ImageCapture) this.owner).takePicture((ImageCapture.OutputFileOptions) this.param, (Executor) this.value, (ImageCapture.OnImageSavedCallback) this.extra);
                return;
            }
            case 3: {
                final ObjectRef t = (ObjectRef) this.owner;
                final Function2 areEqual = (Function2) this.param;
                final Object value = this.value;
                final androidx.lifecycle.MediatorLiveData mediator = (androidx.lifecycle.MediatorLiveData) this.extra;
                final Object unsetMarker = UNINITIALIZED_VALUE.INSTANCE;
                Constants_CONTENT.checkNotNull(t, "");
                Constants_CONTENT.checkNotNull(areEqual, "$areEqual");
                Constants_CONTENT.checkNotNull(mediator, "$distinctMediator");
                // UNINITIALIZED_VALUE marks that nothing has been posted yet, so the first value
                // always skips the comparison and gets posted.
                final Object current = t.element;
                if (current == UNINITIALIZED_VALUE.INSTANCE) {
                    notConnectedToActiveNetwork = false;
                }
                else {
                    // A true result from areEqual means the new value matches the last one, so
                    // nothing is posted.
                    notConnectedToActiveNetwork = (boolean) areEqual.invoke(current, value);
                }
                if (!notConnectedToActiveNetwork) {
                    // The stored value is updated before posting, so the next run compares against
                    // this value.
                    t.element = value;
                    mediator.postValue(value);
                }
                return;
            }
            case 4: {
                final ShoppingListSyncManager syncManager = (ShoppingListSyncManager) this.owner;
                final ShoppingListMetaInfo shoppingList = (ShoppingListMetaInfo) this.param;
                final ShoppingListResponse resp = (ShoppingListResponse) this.value;
                final List locaIds = (List) this.extra;
                final ShoppingListSyncManager.Companion companion = ShoppingListSyncManager.Companion;
                Constants_CONTENT.checkNotNull((Object) syncManager, "");
                Constants_CONTENT.checkNotNull((Object) shoppingList, "");
                Constants_CONTENT.checkNotNull((Object) resp, "$response");
                Constants_CONTENT.checkNotNull((Object) locaIds, "$localItemIds");
                // The local list first receives the remote id and version from the response, with
                // the flag passed as true.
                syncManager.shoppingListDao.updateRemoteInfo(shoppingList.getId(), resp.getId(), resp.getVersion(), true);
                final ShoppingItemRepository shoppingItemRepository = syncManager.shoppingItemRepository;
                final Iterable<? extends ShoppingItem> remoteItems = resp.getItems();
                Objects.requireNonNull(shoppingItemRepository);
                Constants_CONTENT.checkNotNull((Object) remoteItems, "remoteItems");
                final Iterable<? extends ShoppingItem> source = remoteItems;
                // Without a known size the item count defaults to 10, and the hint is raised to at
                // least 16; for example, a hint of 5 becomes 16 while 134 is kept.
                final int sizeHint = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(source, 10));
                int capacity = sizeHint;
                if (sizeHint < 16) {
                    capacity = 16;
                }
                final Map destination = new LinkedHashMap(capacity);
                for (final Object next : source) {
                    // Remote items are keyed by their shopping item id; if two items share an id,
                    // the later one wins.
                    destination.put(((ShoppingItem) next).getShoppingItemId(), next);
                }
                final Iterable<? extends Number> iterable = (Iterable<? extends Number>) locaIds;
                final Iterator<? extends Number> iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    // Each local id is read as a long and looked up among the remote items by that
                    // id.
                    final long longValue = iterator2.next().longValue();
                    final Object value2 = destination.get(longValue);
                    // A local item with a matching remote item takes that item's remote id and
                    // version; otherwise it is marked unsynced.
                    if (value2 != null) {
                        shoppingItemRepository.itemDao.updateRemoteInfo(longValue, ((ShoppingItem) value2).getRemoteShoppingItemId(), ((ShoppingItem) value2).getRemoteVersion(), true);
                    }
                    else {
                        shoppingItemRepository.itemDao.markUnsynced(longValue);
                    }
                }
                return;
            }
        }
    }
}
