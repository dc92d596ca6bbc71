package app.callbacks;

import android.view.Surface;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.SurfaceRequest;

import transport.backend.Backend;
import checks.Constants_CONTENT;
import collections.CollectionSizes;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import app.dispatch.LambdaDispatcher;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.jvm.functions.Function2;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.UNINITIALIZED_VALUE;
import com.google.android.datatransport.TransportScheduleCallback;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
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

    public TaskRunnable(final androidx.camera.view.TextureViewImplementation view,
                          final Surface surface, final ListenableFuture releaseFuture,
                          final SurfaceRequest request) {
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

    public TaskRunnable(final ImageCapture capture, final ImageCapture.OutputFileOptions options,
                          final Executor executor,
                          final ImageCapture.OnImageSavedCallback callback) {
        this.kind = 0;
        this.owner = capture;
        this.param = options;
        this.value = executor;
        this.extra = callback;
    }

    public TaskRunnable(final DefaultScheduler scheduler, final TransportContext target,
                          final TransportScheduleCallback callback,
                          final EventInternal event) {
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
                ((ImageCapture) this.owner).takePicture((ImageCapture.OutputFileOptions) this.param, (Executor) this.value, (ImageCapture.OnImageSavedCallback) this.extra);
                return;
            }
            case 1: {
                ((PhotoCapture.SaverListener) ((PhotoSaver) this.owner).listener).callback.onError(new ImageCaptureException((((PhotoSaver.SaveError) this.param).ordinal() == 0) ? 1 : 0, (String) this.value, (Throwable) this.extra));
                return;
            }
            case 2: {
                final androidx.camera.view.TextureViewImplementation view = (androidx.camera.view.TextureViewImplementation) this.owner;
                final Surface surface = (Surface) this.param;
                final ListenableFuture releaseFuture = (ListenableFuture) this.value;
                final SurfaceRequest request = (SurfaceRequest) this.extra;
                Objects.requireNonNull(view);
                androidx.camera.core.Logger.d("TextureViewImpl", "Safe to release surface.", null);
                final androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener pendingListener = view.k;
                if (pendingListener != null) {
                    ((LambdaDispatcher) pendingListener).onSurfaceNotInUse();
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
                final Object unsetMarker = UNINITIALIZED_VALUE.INSTANCE;
                Constants_CONTENT.checkNotNull(t, "");
                Constants_CONTENT.checkNotNull(areEqual, "$areEqual");
                Constants_CONTENT.checkNotNull(mediator, "$distinctMediator");
                final Object current = t.element;
                if (current == UNINITIALIZED_VALUE.INSTANCE) {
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
                final DefaultScheduler scheduler = (DefaultScheduler) this.owner;
                final TransportContext level = (TransportContext) this.param;
                final TransportScheduleCallback callback = (TransportScheduleCallback) this.value;
                final EventInternal event = (EventInternal) this.extra;
                final Logger logger = DefaultScheduler.LOGGER;
                Objects.requireNonNull(scheduler);
                try {
                    final Backend blockingConnect = scheduler.backendRegistry.get(level.getBackendName());
                    if (blockingConnect == null) {
                        final String format = String.format("Transport backend '%s' is not registered", level.getBackendName());
                        DefaultScheduler.LOGGER.warning(format);
                        failure = new IllegalArgumentException(format);
                    }
                    else {
                        final EventInternal decorate = blockingConnect.decorate(event);
                        scheduler.guard.runGuarded(new LambdaDispatcher(scheduler, level, decorate));
                    }
                    callback.onSchedule(failure);
                }
                catch (final Exception ex2) {
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + ex2.getMessage());
                    callback.onSchedule(ex2);
                }
                return;
            }
        }
    }
}
