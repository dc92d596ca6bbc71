package app.callbacks;

import android.view.Surface;

import transport.backend.Backend;
import checks.Constants_CONTENT;
import collections.CollectionSizes;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import app.dispatch.LambdaDispatcher;
import events.PendingEvent;
import events.TransportTarget;
import kotlin.jvm.functions.Function2;
import future.ResultFuture;
import markers.NotSet;
import outcome.ScheduleCallback;
import kotlin.jvm.internal.Ref.ObjectRef;
import scheduling.EventScheduler;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist3.ShoppingListSyncManager;
import utils.CloseableUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object param;
    public final Object value;
    public final Object extra;

    public TaskRunnable(final androidx.camera.view.o_2 view,
                          final Surface surface, final ResultFuture releaseFuture,
                          final PreviewSurfaceRequest request) {
        this.kind = 2;
        this.owner = view;
        this.param = surface;
        this.value = releaseFuture;
        this.extra = request;
    }

    public TaskRunnable(final ShoppingListSyncManager syncManager, final ShoppingListMetaInfo shoppingList,
                        final ShoppingListResponse resp, final List ids) {
        this.kind = 4;
        this.owner = syncManager;
        this.param = shoppingList;
        this.value = resp;
        this.extra = ids;
    }

    public TaskRunnable(final ObjectRef t, final Function2 areEqual,
                        final Object lastValue, final androidx.lifecycle.MediatorLiveData mediator) {
        this.kind = 3;
        this.owner = t;
        this.param = areEqual;
        this.value = lastValue;
        this.extra = mediator;
    }

    public TaskRunnable(final PhotoSaver saver, final PhotoSaver.SaveError saveError,
                          final String s,
                          final Throwable t) {
        this.kind = 1;
        this.owner = saver;
        this.param = saveError;
        this.value = s;
        this.extra = t;
    }

    public TaskRunnable(final PhotoCapture capture, final PhotoCapture.OutputOptions options,
                          final Executor executor,
                          final PhotoCapture.SaveCallback callback) {
        this.kind = 0;
        this.owner = capture;
        this.param = options;
        this.value = executor;
        this.extra = callback;
    }

    public TaskRunnable(final EventScheduler scheduler, final TransportTarget target,
                          final ScheduleCallback callback,
                          final PendingEvent event) {
        this.kind = 5;
        this.owner = scheduler;
        this.param = target;
        this.value = callback;
        this.extra = event;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        IllegalArgumentException failure = null;
        boolean notConnectedToActiveNetwork;
        switch (kind) {
            case 0: {
                ((PhotoCapture) this.owner).takePicture((PhotoCapture.OutputOptions) this.param, (Executor) this.value, (PhotoCapture.SaveCallback) this.extra);
                return;
            }
            case 1: {
                ((PhotoCapture.SaverListener) ((PhotoSaver) this.owner).listener).callback.onError(new PhotoCaptureException((((PhotoSaver.SaveError) this.param).ordinal() == 0) ? 1 : 0, (String) this.value, (Throwable) this.extra));
                return;
            }
            case 2: {
                final androidx.camera.view.o_2 view = (androidx.camera.view.o_2) this.owner;
                final Surface surface = (Surface) this.param;
                final ResultFuture releaseFuture = (ResultFuture) this.value;
                final PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.extra;
                Objects.requireNonNull(view);
                CameraLog.debug("TextureViewImpl", "Safe to release surface.", null);
                final androidx.camera.view.h_2.a_2 pendingListener = view.k;
                if (pendingListener != null) {
                    ((LambdaDispatcher) pendingListener).b();
                    view.k = null;
                }
                surface.release();
                if (view.f == releaseFuture) {
                    view.f = null;
                }
                if (view.g == request) {
                    view.g = null;
                }
                return;
            }
            case 3: {
                final ObjectRef t = (ObjectRef) this.owner;
                final Function2 areEqual = (Function2) this.param;
                final Object value = this.value;
                final androidx.lifecycle.MediatorLiveData mediator = (androidx.lifecycle.MediatorLiveData) this.extra;
                final Object unsetMarker = NotSet.INSTANCE;
                Constants_CONTENT.checkNotNull(t, "");
                Constants_CONTENT.checkNotNull(areEqual, "$areEqual");
                Constants_CONTENT.checkNotNull(mediator, "$distinctMediator");
                final Object current = t.element;
                if (current == NotSet.INSTANCE) {
                    notConnectedToActiveNetwork = false;
                }
                else {
                    notConnectedToActiveNetwork = (boolean) areEqual.invoke(current, value);
                }
                if (!notConnectedToActiveNetwork) {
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
                final ShoppingListSyncManager companion = ShoppingListSyncManager.Companion;
                Constants_CONTENT.checkNotNull((Object) syncManager, "");
                Constants_CONTENT.checkNotNull((Object) shoppingList, "");
                Constants_CONTENT.checkNotNull((Object) resp, "$response");
                Constants_CONTENT.checkNotNull((Object) locaIds, "$localItemIds");
                syncManager.shoppingListDao.updateRemoteInfo(shoppingList.getId(), resp.id, resp.version, true);
                final ShoppingItemRepository shoppingItemRepository = syncManager.shoppingItemRepository;
                final Iterable<? extends ShoppingItem> remoteItems = resp.items;
                Objects.requireNonNull(shoppingItemRepository);
                Constants_CONTENT.checkNotNull((Object) remoteItems, "remoteItems");
                final Iterable<? extends ShoppingItem> source = remoteItems;
                final int sizeHint = CloseableUtils.mapCapacity(CollectionSizes.sizeOrDefault(source, 10));
                int capacity = sizeHint;
                if (sizeHint < 16) {
                    capacity = 16;
                }
                final Map destination = new LinkedHashMap(capacity);
                for (final Object next : source) {
                    destination.put(((ShoppingItem) next).getShoppingItemId(), next);
                }
                final Iterable<? extends Number> iterable = (Iterable<? extends Number>) locaIds;
                final Iterator<? extends Number> iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    final long longValue = iterator2.next().longValue();
                    final Object value2 = destination.get(longValue);
                    if (value2 != null) {
                        shoppingItemRepository.itemDao.updateRemoteInfo(longValue, ((ShoppingItem) value2).getRemoteShoppingItemId(), ((ShoppingItem) value2).getRemoteVersion(), true);
                    }
                    else {
                        shoppingItemRepository.itemDao.markUnsynced(longValue);
                    }
                }
                return;
            }
            default: {
                final EventScheduler scheduler = (EventScheduler) this.owner;
                final TransportTarget level = (TransportTarget) this.param;
                final ScheduleCallback callback = (ScheduleCallback) this.value;
                final PendingEvent event = (PendingEvent) this.extra;
                final Logger logger = EventScheduler.LOGGER;
                Objects.requireNonNull(scheduler);
                try {
                    final Backend blockingConnect = scheduler.backendRegistry.get(level.getBackendName());
                    if (blockingConnect == null) {
                        final String format = String.format("Transport backend '%s' is not registered", level.getBackendName());
                        EventScheduler.LOGGER.warning(format);
                        failure = new IllegalArgumentException(format);
                    }
                    else {
                        final PendingEvent decorate = blockingConnect.decorate(event);
                        scheduler.guard.runGuarded(new LambdaDispatcher(scheduler, level, decorate));
                    }
                    callback.onSchedule(failure);
                }
                catch (final Exception ex2) {
                    EventScheduler.LOGGER.warning("Error scheduling event " + ex2.getMessage());
                    callback.onSchedule(ex2);
                }
                return;
            }
        }
    }
}
