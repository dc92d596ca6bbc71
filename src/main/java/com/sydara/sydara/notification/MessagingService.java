/*
 * Receives Firebase push messages and token refreshes, and routes each data payload by its
 * "notificationType" value. Known types do one of four things: nudge a repository through its
 * processor, update the cached friend count, schedule a shopping-list or catalog sync, or post a
 * local notification (summary carousel, shopping invite, feedback chat). A missing or unknown type
 * is copied into WorkManager input data and handed to NotificationWorker. Dependencies come from
 * ServiceLocator when the service is constructed, except three Lazy fields that resolve on first
 * use.
 */
package com.sydara.sydara.notification;

import app.account.UserDetailsCopies;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sydara.sydara.R;
import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.notification.carousal.CarouselData;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogCacheState;
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess;
import com.sydara.sydara.v2.ui.chat.ChatActivity;
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.sharing.SharedListRepository;

import app.friends.FriendsRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.di.ServiceLocator;

import app.push.PushTokenManager;

import app.shoppinglist3.ShoppingListSyncManager;

import app.main.MainScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.callbacks.ActionDispatcher;

import app.shoppinglist.db.CatalogRepository;

import app.account.CachedUserDetails;

import app.shopping.comments.CommentRepository;

import category.RemoteMessageStore;

import app.image.CarouselAdapter;
import app.image.CarouselBuilder;
import app.image.CarouselImageTask;
import app.image.CarouselItem;

import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MessagingService extends FirebaseMessagingService {
    /**
     * Built by SyncLazyFactory from the ServiceLocator database updater; "sync_invitations" casts
     * the value to SharedListRepository.
     */
    public final Lazy invitationSyncLazy;
    /**
     * Created on first notification post by NotificationManagerSupplier, then reused for every
     * later notify call.
     */
    public final Lazy notificationManagerLazy;
    /**
     * Built by ServiceLazyFactory; resolves the FriendsRepository that "sync_friends" nudges.
     */
    public final Lazy friendSyncLazy;

    public final PushTokenManager pushRegistrar;

    public final RemoteMessageStore remoteMessageHandler;

    public final Lazy<ShoppingListSyncManager> shoppingListRepository;

    public final CachedUserDetails userSession;

    /**
     * Used both as a monitor and as the target of the reset that "sync_list_field" and
     * "sync_shared_list_field" reach.
     */
    public final CommentRepository syncLock;

    public final CatalogRepository catalogCache;

    public final Moshi jsonConverter;

    /**
     * Eager dependencies are fetched here, once per service instance; the three Lazy fields defer
     * their lookups until a message needs them.
     */
    public MessagingService() {
        super();

        final ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.pushRegistrar = (PushTokenManager) ServiceLocator.networkMonitor.getValue();
        this.catalogCache = serviceLocator.getFeatureFlags();
        this.remoteMessageHandler = (RemoteMessageStore) ServiceLocator.queue.getValue();
        this.shoppingListRepository = ServiceLocator.syncManager;
        this.userSession = serviceLocator.getImageLoader();
        this.invitationSyncLazy =
                LazyKt.lazy(SyncLazyFactory.instance);
        this.friendSyncLazy =
                LazyKt.lazy(ServiceLazyFactory.instance);
        this.syncLock = serviceLocator.getCrashReporter();
        this.jsonConverter = serviceLocator.getMoshi();

        this.notificationManagerLazy =
                LazyKt.lazy(new NotificationManagerSupplier());
    }

    /**
     * subscribe() with no handlers starts the token registration without observing whether it
     * succeeds or fails.
     */
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        pushRegistrar.registerToken(token).subscribe();
    }

    /**
     * Returning from a case ends handling with no worker, breaking out of the switch reaches the
     * CommentRepository reset, and breaking out of the labeled block reaches the worker enqueue at
     * the end.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        Map data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data,
                "message.data");

        // Empty payloads are dropped before routing, so they never reach the worker either.
        if (data.isEmpty()) {
            return;
        }

        String notificationType =
                (String) data.get("notificationType");

        // Known types are handled here; anything else falls through to the notification worker.
        dispatch:
        {
            // A payload with no "notificationType" skips the switch and goes straight to the
            // worker.
            if (notificationType != null) {
                ShoppingListAccess access;
                switch (notificationType) {
                    // The friends repository is nudged before the extras are parsed, so it is
                    // signalled even when the extras are missing or malformed.
                    case "sync_friends": {
                        ((FriendsRepository) this.friendSyncLazy.getValue()).stateStore.onNext(Unit.INSTANCE);
                        // A missing "extras" value is parsed as an empty string; that parse
                        // failure is swallowed and leaves extra null.
                        FriendSyncRequestExtra extra = null;
                        try {
                            JsonAdapter serializer3 = this.jsonConverter.adapter(FriendSyncRequestExtra.class);
                            String jsonStr3 = (String) data.get("extras");
                            FriendSyncRequestExtra parsed3 =
                                    (FriendSyncRequestExtra) serializer3.fromJson(jsonStr3 == null ? "" : jsonStr3);
                            if (parsed3 != null) {
                                extra = parsed3;
                            }
                        } catch (Exception ignored) {
                        }

                        // With no count change there is nothing to adjust in the cached user
                        // details.
                        if (extra == null || extra.getCountChange() == 0) {
                            return;
                        }

                        CachedUserDetails session = this.userSession;
                        int change = extra.getCountChange();
                        // The session is reloaded before reading so the adjustment applies to the
                        // latest stored details.
                        session.load();
                        UserDetails details = (UserDetails) session.get();
                        if (details == null) {
                            return;
                        }
                        // Clamped at zero, for example 2 friends with a change of -3 gives -1,
                        // which is stored as 0.
                        int newFriendCount = details.numberOfFriends + change;
                        session.set(UserDetailsCopies.withNumberOfFriends(details, newFriendCount < 0 ? 0 : newFriendCount));
                        return;
                    }

                    // Needs both a "carousel" JSON list and an integer "notificationId"; if either
                    // is missing, the message is dropped without reaching the worker.
                    case "summary": {
                        String payload =
                                (String) data.get("carousel");
                        if (payload == null) {
                            return;
                        }

                        String notificationIdRaw =
                                (String) data.get("notificationId");

                        Integer notificationId;
                        if (notificationIdRaw == null) {
                            notificationId = null;
                        } else {
                            notificationId =
                                    StringsKt.toIntOrNull(notificationIdRaw);
                        }

                        // An id such as "abc" gives null from toIntOrNull, so the summary is
                        // dropped.
                        if (notificationId == null) {
                            return;
                        }

                        int notificationIdValue = notificationId;

                        JsonAdapter serializer =
                                this.jsonConverter.adapter(Types.newParameterizedType(List.class,
                                        CarouselData.class));

                        List list;
                        // A malformed carousel payload is reported to Crashlytics; the reporting
                        // call is itself wrapped so its failure cannot escape either.
                        try {
                            list = (List) serializer.fromJson(payload);
                        } catch (Exception e) {
                            try {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            } catch (Exception ignored) {
                            }
                            return;
                        }

                        if (list == null || list.isEmpty()) {
                            return;
                        }

                        CarouselBuilder builder = CarouselBuilder.getInstance(getApplicationContext());
                        int defaultId = 9873715;
                        // An id of 0 is replaced with a fixed default id; any other value is used
                        // as sent.
                        if (notificationIdValue == 0) {
                            builder.notificationId = defaultId;
                        } else {
                            builder.notificationId = notificationIdValue;
                        }

                        ArrayList<CarouselItem> items = builder.items;
                        // The builder is obtained through getInstance, so this clears the previous
                        // carousel's items, static selection and side items, texts and icons. It
                        // then cancels any notification already shown under the id just set.
                        if (items != null) {
                            items.clear();
                            CarouselBuilder.selectedIndex = -1;
                            builder.waitingForImages = true;

                            CarouselBuilder.leftItem = null;
                            builder.contentTitle = null;
                            CarouselBuilder.rightItem = null;
                            builder.contentText = null;
                            CarouselBuilder.centerItem = null;
                            builder.smallIcon = null;
                            builder.largeIcon = null;
                            builder.summaryTitle = null;
                            builder.summaryText = null;

                            Context builderContext = builder.context;
                            NotificationManagerCompat.from(builderContext).cancel(builder.notificationId);
                        }

                        // Each CarouselData becomes a CarouselItem whose id is the numeric item id
                        // turned into a string.
                        for (CarouselData cd : (List<CarouselData>) list) {
                            CarouselItem item = new CarouselItem(String.valueOf(cd.getItemId()), cd.getPublisherName(), cd.getTitle(), cd.getText(), cd.getPictureUrl());
                            if (builder.items == null) {
                                builder.items = new ArrayList<>();
                            }
                            builder.items.add(item);
                        }

                        items = builder.items;
                        if (items != null && items.size() > 0) {
                            int itemsWithImages = 0;
                            boolean requiresLoad = false;
                            // Counts the items that have a non-empty image URL; the count is
                            // passed to the adapter below.
                            for (CarouselItem currentItem : builder.items) {
                                if (!TextUtils.isEmpty(currentItem.imageUrl)) {
                                    itemsWithImages += 1;
                                    requiresLoad = true;
                                }
                            }
                            // When any item has an image, the adapter starts from the first such
                            // item and loads it on the thread pool. This path returns without
                            // calling show() and leaves waitingForImages set.
                            if (requiresLoad) {
                                ArrayList<CarouselItem> currentItems;
                                CarouselAdapter adapter = new CarouselAdapter(builder.context, currentItems = builder.items, itemsWithImages, new ActionDispatcher(builder));
                                if (currentItems != null && currentItems.size() > 0) {
                                    for (int i = 0; i < adapter.items.size(); i++) {
                                        if (!TextUtils.isEmpty(adapter.items.get(i).imageUrl)) {
                                            adapter.currentIndex = i;
                                            String imageUrl = (adapter.currentItem = adapter.items.get(i)).imageUrl;
                                            new CarouselImageTask(adapter, imageUrl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                                            return;
                                        }
                                    }
                                }
                                return;
                            }
                            // With no images to load, the carousel is shown at once.
                            builder.waitingForImages = false;
                            builder.show();
                        }

                        return;
                    }

                    // The invite notification is posted only when the extras parse and both names
                    // are non-empty, but the shared-list repository is signalled in every case.
                    case "sync_invitations": {
                        ShoppingInviteSyncExtra inviteExtra = null;
                        try {
                            JsonAdapter serializer =
                                    this.jsonConverter.adapter(ShoppingInviteSyncExtra.class);
                            String jsonRaw = (String) data.get("extras");
                            ShoppingInviteSyncExtra parsedExtra =
                                    (ShoppingInviteSyncExtra) serializer.fromJson(jsonRaw == null ? "" : jsonRaw);
                            if (parsedExtra != null) {
                                inviteExtra = parsedExtra;
                            }
                        } catch (Exception ignored) {
                        }

                        if (inviteExtra != null) {
                            String userName = inviteExtra.userName;
                            String listName = inviteExtra.shoppingListName;
                            if (userName.length() != 0 && listName.length() != 0) {
                                NotificationTemplate templateInvite = NotificationTemplate.SHOPPING_INVITE;
                                int requestCode = 3;
                                // Opens MainActivity on the ALERTS screen with the SHOPPING_LISTS
                                // page selected.
                                MainScreen.MainScreenArg navigationArg = new MainScreen.MainScreenArg(
                                        new MainScreen.MainScreenArg.MainScreenNavigation(
                                                com.sydara.sydara.v2.ui.main.MainScreen.ALERTS, MainNavigationPage.SHOPPING_LISTS), null, null, null, null, null, null, null, null,
                                        Boolean.TRUE, 510);
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.putExtra("sydara_argument_key", navigationArg);

                                // The parent stack gives the opened activity its declared back
                                // navigation; request code 3 keeps this PendingIntent distinct
                                // from the chat one, which uses 1.
                                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                                taskStackBuilder.addNextIntentWithParentStack(intent);
                                PendingIntent actionIntent = taskStackBuilder.getPendingIntent(requestCode, 134217728);

                                String content =
                                        getString(R.string.notification_shopping_invitation_content, userName, listName);
                                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.notif\u2026tent, userName, listName)");

                                NotificationCompat.Builder builder = templateInvite.build(this);
                                builder.setContentTitle(getString(R.string.notification_shopping_invitation_title));
                                builder.setContentText(content);
                                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                                bigTextStyle.bigText(content);
                                builder.setStyle(bigTextStyle);
                                builder.setContentIntent(actionIntent);

                                NotificationManagerCompat notifManager =
                                        (NotificationManagerCompat) this.notificationManagerLazy.getValue();
                                // The invitation id is the notification id, so different
                                // invitations stack while a repeated id replaces the earlier
                                // notification.
                                notifManager.notify(inviteExtra.invitationId, builder.build());
                            }
                        }

                        SharedListRepository localSharedListRepo =
                                (SharedListRepository) this.invitationSyncLazy.getValue();
                        localSharedListRepo.permissionChanges.onNext(Unit.INSTANCE);
                        return;
                    }

                    case "sync_shopping_lists": {
                        // Owned lists only; "sync_shared_lists" uses the same helper with
                        // SHARED_ONLY.
                        access = ShoppingListAccess.OWNED_ONLY;
                        requestShoppingListSync(access);
                        return;
                    }

                    case "refreshCatalog": {
                        CatalogRepository localCatalogCache =
                                this.catalogCache;
                        // The refresh state is stored before the download work is enqueued.
                        localCatalogCache.prefStorage.setCacheState(ShoppingCatalogCacheState.REFRESH_REQUESTED);
                        localCatalogCache.enqueueDownloadWork();
                        return;
                    }

                    // Every field except senderNickname is required; if any is missing, the
                    // message is dropped without reaching the worker.
                    case "feedback": {
                        String messageText =
                                (String) data.get("messageText");
                        if (messageText == null) {
                            return;
                        }

                        String dialogId = (String) data.get("dialogId");
                        if (dialogId == null) {
                            return;
                        }

                        String senderId = (String) data.get("senderId");
                        if (senderId == null) {
                            return;
                        }

                        String targetId = (String) data.get("targetId");
                        if (targetId == null) {
                            return;
                        }

                        String senderNickname =
                                (String) data.get("senderNickname");

                        String messageId =
                                (String) data.get("messageId");
                        if (messageId == null) {
                            return;
                        }

                        String timestamp =
                                (String) data.get("timestamp");
                        if (timestamp == null) {
                            return;
                        }

                        ChatMessage chatMessage = ChatMessage.Companion.create(
                                messageText, timestamp, senderId, targetId,
                                messageId);

                        Intent chatIntent;
                        // One fixed sender id opens FeedbackChatActivity with that id as the peer;
                        // every other sender opens ChatActivity with the sender as the peer.
                        if (Intrinsics.areEqual(senderId,
                                "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
                            FeedbackChatActivity.Launcher launcher =
                                    FeedbackChatActivity.LAUNCHER;
                            chatIntent = ChatActivity.createIntent(
                                    FeedbackChatActivity.class,
                                    this, dialogId, "syPpEbwZEKVuiBkvUYQox4uXBg53", chatMessage
                            );
                        } else {
                            chatIntent = ChatActivity.createIntent(
                                    ChatActivity.class,
                                    this, dialogId, senderId, chatMessage
                            );
                        }

                        NotificationTemplate template = NotificationTemplate.CHAT_MESSAGE;
                        TaskStackBuilder builder2 = TaskStackBuilder.create(this);
                        builder2.addNextIntentWithParentStack(chatIntent);
                        PendingIntent pendingIntent = builder2.getPendingIntent(1, 134217728);

                        String hyperlinkedText = messageText;
                        // Only for that same sender, each case-sensitive occurrence of the command
                        // string is replaced by the hyperlink string, in both the short text and
                        // the expanded text.
                        if (Intrinsics.areEqual(senderId, "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
                            String command = getString(R.string.command_play_store);
                            Intrinsics.checkNotNullExpressionValue(command, "getString(R.string.command_play_store)");
                            String hyperlink = getString(R.string.play_store_hyperlink);
                            Intrinsics.checkNotNullExpressionValue(hyperlink, "getString(R.string.play_store_hyperlink)");
                            hyperlinkedText = StringsKt.replace(messageText, command, hyperlink, false);
                        }

                        NotificationCompat.Builder notifBuilder = template.build(this);
                        notifBuilder.setContentText(hyperlinkedText);
                        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                        bigStyle.bigText(hyperlinkedText);
                        notifBuilder.setStyle(bigStyle);
                        notifBuilder.setContentIntent(pendingIntent);
                        // With a nickname, the title resource is formatted with it; otherwise the
                        // plain title is used without arguments.
                        int titleRes = TextUtils.isEmpty(senderNickname) ? R.string.chat_message_notification_title : R.string.chat_notification_title_with_nickname;
                        String title;
                        if (TextUtils.isEmpty(senderNickname)) {
                            title = this.getString(titleRes);
                        } else {
                            title = this.getString(titleRes, senderNickname);
                        }
                        notifBuilder.setContentTitle(title);

                        NotificationManagerCompat notifManager = (NotificationManagerCompat) this.notificationManagerLazy.getValue();
                        Notification notification = notifBuilder.build();
                        // The fixed id 1 means each new chat message replaces the previous chat
                        // notification instead of adding one.
                        notifManager.notify(1, notification);
                        return;
                    }

                    // Breaks only out of the switch, so this type and "sync_shared_list_field"
                    // reach the CommentRepository reset below.
                    case "sync_list_field":
                        break;

                    case "sync_shared_lists": {
                        access = ShoppingListAccess.SHARED_ONLY;
                        requestShoppingListSync(access);
                        return;
                    }

                    case "message": {
                        RemoteMessageStore store = this.remoteMessageHandler;
                        String messageJson =
                                (String) data.get("message");

                        // The store is reset before parsing, so a missing or malformed message
                        // leaves it reset with no new value emitted.
                        store.reset();

                        RemoteMessage msg = null;
                        try {
                            JsonAdapter serializer = (JsonAdapter) store.adapterLazy.getValue();
                            msg = (RemoteMessage) serializer.fromJson(messageJson == null ? "" : messageJson);
                        } catch (Exception ignored) {
                        }
                        // Only a parsed message is emitted to subscribers and cached.
                        if (msg != null) {
                            ((BehaviorProcessor) store.messageSubject).onNext(msg);
                            store.setCachedValue(msg);
                        }
                        return;
                    }

                    case "sync_shared_list_field":
                        break;

                    // Leaves the labeled block, sending unknown types to the worker.
                    default:
                        break dispatch;
                }

                CommentRepository localSyncLock = this.syncLock;
                // Pending requests are cleared and the state processor emits while the
                // repository's monitor is held.
                synchronized (localSyncLock) {
                    localSyncLock.pendingRequests.clear();
                    localSyncLock.stateFlow.onNext(Unit.INSTANCE);
                    return;
                }
            }
        }

        Data.Builder dataBuilder =
                new Data.Builder();
        // The whole payload, notificationType included, is copied into the worker input.
        dataBuilder.putAll(new HashMap<String, Object>(data));
        Data inputData = dataBuilder.build();
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker runs only once a network connection is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(
                NotificationWorker.class);
        requestBuilder.setConstraints(constraints);
        requestBuilder.setInputData(inputData);

        OneTimeWorkRequest request = requestBuilder.build();
        WorkManager manager = WorkManager.getInstance(getApplicationContext());

        Objects.requireNonNull(manager);

        manager.enqueue(Collections.singletonList(request));
    }

    /**
     * Reloads the cached user and schedules a sync only for a positive user id; a missing user
     * maps to 0 and nothing is scheduled.
     */
    public final void requestShoppingListSync(ShoppingListAccess accessType) {
        CachedUserDetails localUserSession = this.userSession;
        localUserSession.load();

        UserDetails user = (UserDetails) localUserSession.get();

        long userId;
        if (user == null) {
            userId = 0L;
        } else {
            userId = user.getId();
        }

        if (userId > 0L) {
            ShoppingListSyncManager.scheduleSync(this.shoppingListRepository.getValue(), userId, accessType, null, false, 4);
        }
    }

    /**
     * Kotlin lazy initializer that returns a NotificationManagerCompat bound to this service; it
     * runs the first time notificationManagerLazy is read.
     */
    private final class NotificationManagerSupplier extends Lambda implements Function0 {

        NotificationManagerSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return NotificationManagerCompat.from(MessagingService.this);
        }
    }
}
