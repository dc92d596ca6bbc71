package app.shoppinglist3

import android.content.Context
import app.clock.Clock
import app.di.ServiceLocator
import app.common.readRawResource
import app.shopping.comments.CommentRepository
import app.shopping.images.ShoppingImageManager
import app.shoppinglist.sync.ShoppingListSync
import app.shoppinglist.actions.ShoppingItemRepository
import app.shoppinglist.users.ShoppingUserSyncer
import app.welvinex.SyncConstants as WelviNexConfig
import app.welvinex.WelviNexScheduler
import app.welvinex.WelviNexStatePrefs
import app.sharing.SharedListRepository
import app.update.InitOnce
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.db.AppDatabase
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.CompanyMode as ShoppingListType
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.api.UpdateShoppingListBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.AddShoppingListItemSyncBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.CreateShoppingListSyncBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.DeleteShoppingItemSyncBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.DeleteShoppingListSyncBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.WelviNexRequestBody
import com.sydara.sydara.v2.shoppinglist.api.sync.request.UpdateShoppingListSyncBody
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess
import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus
import com.sydara.sydara.v2.user.UserDetails
import com.squareup.moshi.Types
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class ShoppingListSyncManager(
    private val context: Context,
    @JvmField
    val database: AppDatabase,
    @JvmField
    val shoppingListDao: ShoppingListDao,
    private val shoppingImageRepository: ShoppingImageManager,
    @JvmField
    val shoppingItemRepository: ShoppingItemRepository,
    private val sharedListRepository: SharedListRepository,
    @JvmField
    val shoppingUserRepository: ShoppingUserSyncer,
    @JvmField
    val shoppingItemCommentRepository: CommentRepository,
    private val syncStateStorage: WelviNexStatePrefs,
    @JvmField
    val apiClient: ShoppingListSync,
    @JvmField
    val clock: Clock,
    private val welviNexWorkScheduler: WelviNexScheduler,
    @JvmField
    val syncExecutor: ExecutorService
) : InitOnce() {

    companion object {
        @JvmField val SYNC_REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)

        private object AlwaysTrueSupplier : () -> Boolean {
            override fun invoke(): Boolean = true
        }

        private object NotSyncedItemFilter : (ShoppingItem) -> Boolean {
            override fun invoke(item: ShoppingItem): Boolean {
                return !item.syncedWithRemote
            }
        }

        // The default-argument entry points under the names and shapes the Java callers use (as
        // Kotlin's own synthetic `$default` methods take them): bit i of mask set means argument i
        // takes its default, whatever the caller passed in its place.

        @JvmStatic
        fun scheduleSync(manager: ShoppingListSyncManager, listId: Long, type: ShoppingListAccess,
                         priorityListId: Long?, forceRefresh: Boolean, mask: Int) {
            manager.scheduleSync(
                listId, type,
                if (mask and 4 != 0) null else priorityListId,
                if (mask and 8 != 0) true else forceRefresh
            )
        }

        @JvmStatic
        @JvmName("scheduleSync\$default")
        fun scheduleSyncDefault(manager: ShoppingListSyncManager, listId: Long, type: ShoppingListAccess,
                                priorityListId: Long?, forceRefresh: Boolean, mask: Int) =
            scheduleSync(manager, listId, type, priorityListId, forceRefresh, mask)

        @JvmStatic
        @JvmName("syncWithDefaults\$default")
        fun syncWithDefaultsDefault(manager: ShoppingListSyncManager, listId: Long, info: ShoppingListMetaInfo,
                                    reuploadImages: Boolean, notifyAboutItemChanges: Boolean,
                                    createRemote: (() -> Boolean)?, syncChange: () -> Boolean, mask: Int) {
            val defaultCreateRemote: () -> Boolean = { manager.createRemoteShoppingList(listId, info) != null }
            manager.syncWithDefaults(
                listId, info,
                if (mask and 4 != 0) true else reuploadImages,
                if (mask and 8 != 0) true else notifyAboutItemChanges,
                if (mask and 16 != 0 || createRemote == null) defaultCreateRemote else createRemote,
                syncChange
            )
        }

        @JvmStatic
        @JvmName("createRemoteListWithDefaults\$default")
        fun createRemoteListWithDefaults(manager: ShoppingListSyncManager, listId: Long, info: ShoppingListMetaInfo,
                                         localItems: List<ShoppingItem>?, shoppingItemIds: List<Long>?, mask: Int): Long? =
            manager.createRemoteShoppingList(
                listId, info,
                if (mask and 4 != 0 || localItems == null) emptyList() else localItems,
                if (mask and 8 != 0 || shoppingItemIds == null) emptyList() else shoppingItemIds
            )
    }

    /**
     * Company shown for shopping list entries summarized as "other".
     */
    val otherCompany: Company by lazy {
        Company(
            name = context.getString(R.string.shopping_list_summary_name_other),
            logoResourceId = R.drawable.ic_shopping_32dp,
            logoTintId = R.color.shoppingListOtherCompanyTint
        )
    }

    private var predefinedCommentGroups: List<PredefinedCommentGroup> = emptyList()

    private val syncFuture = FutureTask<SyncStatus> { SyncStatus.SYNCED_SUCCESSFULLY }.apply { run() }

    /**
     * The list that was in focus when the sync was requested.
     */
    private var priorityListId: Long? = null

    /**
     * Stores the refresh type for the user and schedules the background sync.
     */
    fun scheduleSync(
        listId: Long,
        type: ShoppingListAccess,
        priorityListId: Long? = null,
        forceRefresh: Boolean = true
    ) {
        this.priorityListId = priorityListId
        syncStateStorage.requestRefresh(listId, type)
        // forceRefresh schedules with no delay; otherwise the work waits ShoppingListConfig's
        // SYNC_DELAY_MILLIS.
        welviNexWorkScheduler.enqueueSyncIfDue(if (forceRefresh) 0L else WelviNexConfig.SYNC_DELAY_MILLIS)
    }

    /**
     * Sends a change of the list to the server in the background.
     */
    fun syncWithDefaults(
        listId: Long,
        info: ShoppingListMetaInfo,
        reuploadImages: Boolean = true,
        notifyAboutItemChanges: Boolean = true,
        createRemote: () -> Boolean = { createRemoteShoppingList(listId, info) != null },
        syncChange: () -> Boolean
    ) {
        this.enqueueSync(listId, info, reuploadImages, createRemote, syncChange) { listSynced, changeSynced ->
            // Read and write in one transaction, so that a change saved in between (a row collapsed or deleted) is kept.
            database.runInTransaction {
                shoppingListDao.updateSyncedStatus(info.id, listSynced, changeSynced, notifyAboutItemChanges)
            }
        }
    }

    /**
     * Drops every stored refresh type, sync state and timestamp held in these preferences.
     */
    override fun onConfigure() {
        syncStateStorage.preferences
            .edit()
            .clear()
            .apply()
    }

    override fun onStart() {
        val data = readRawResource(context, R.raw.predefined_comments)

        // A null parse result leaves an empty group list.
        predefinedCommentGroups = ServiceLocator.moshi().adapter<List<PredefinedCommentGroup>>(
            Types.newParameterizedType(List::class.java, PredefinedCommentGroup::class.java)
        ).fromJson(data) ?: emptyList()
    }

    fun createRemoteShoppingList(
        listId: Long,
        info: ShoppingListMetaInfo,
        localItems: List<ShoppingItem> = emptyList(),
        shoppingItemIds: List<Long> = emptyList()
    ): Long? {
        val r = apiClient.createRemoteList(
            listId,
            info.name,
            info.type,
            localItems
        ).execute().body()

        // With no response body, nothing is written locally and the caller gets null.
        return if (r != null) {
            database.runInTransaction {
                shoppingListDao.applyRemoteList(info, r, shoppingItemIds)
            }
            r.id
        } else {
            null
        }
    }

    fun createShoppingList(
        userDetails: UserDetails,
        listName: String,
        type: ShoppingListType,
        items: List<ShoppingItem>
    ): ShoppingListMetaInfo {
        val userId = userDetails.id
        val now = clock.now()
        // index puts the new list after the user's existing ones, e.g. 3 lists gives index 4.
        val info = ShoppingListMetaInfo(
            localOwnerId = userId,
            remoteOwnerId = userId,
            permission = ShoppingListPermission.EDIT,
            creationTimestamp = now,
            name = listName,
            syncedWithRemote = false,
            order = shoppingListDao.getListsForCompany(userId).size + 1,
            type = type
        )
        val listId: Long = shoppingListDao.insertList(info)
        info.id = listId

        val itemIds = if (items.isEmpty()) emptyList() else shoppingItemRepository.shoppingItemDao.insertItems(
            items.map {
                // The ids are reset so the copies are inserted as new rows. A remote id of 0 marks
                // the item as not yet on the server.
                it.copy(
                    shoppingItemId = 0L,
                    remoteShoppingItemId = 0L,
                    shoppingListId = listId,
                    remoteVersion = 0,
                    syncedWithRemote = false,
                    creationTimestamp = shoppingItemRepository.clock.now()
                )
            }
        )
        // Depends on insertItems returning one id per item in input order; the generated ids are
        // written back to the caller's items.
        items.forEachIndexed { index, item -> item.shoppingItemId = itemIds[index] }

        val userInfo = ShoppingUserInfo.create(userDetails, info)

        shoppingUserRepository.saveUserDetails(userInfo)

        // With items present, reuploadImages is false, so enqueueSync treats a successful create
        // as the whole change and never calls syncChange.
        this.syncWithDefaults(
            userId, info,
            reuploadImages = items.isEmpty(),
            notifyAboutItemChanges = false,
            createRemote = { createRemoteShoppingList(userId, info, items, itemIds) != null },
            syncChange = AlwaysTrueSupplier
        )

        return info
    }

    /**
     * Downloads the remote lists selected by the stored refresh type and stores them together with their users.
     */
    fun refreshListState(companyId: Long, cachedItems: List<ShoppingList>) {
        val flag = syncStateStorage.preferences
        // Key is per company, e.g. companyId 7 reads "refresh_type_7". A missing entry gives -1,
        // which falls back to FULL below.
        val refreshTypeExcluded = flag.getInt(
            java.lang.String.format("refresh_type_%d", *arrayOf<Any>(companyId)), -1
        )
        val refreshTypeId = if (refreshTypeExcluded < 0) null else refreshTypeExcluded

        val refreshType = if (refreshTypeId == null) null
        else syncStateStorage.refreshTypes[refreshTypeId]

        val syncOptions = refreshType ?: ShoppingListAccess.FULL
        val fullSync: Boolean = syncOptions.owned
        val sharedSync: Boolean = syncOptions.shared
        val localShoppingItems = ArrayList<ShoppingList>()
        for (cachedList in cachedItems) {
            val flagOwner = cachedList.isOriginalOwner
            // Owned lists are kept only when owned lists are refreshed, and shared lists only when
            // shared lists are refreshed.
            if (fullSync && flagOwner || sharedSync && !flagOwner) {
                localShoppingItems.add(cachedList)
            }
        }

        val remoteOwnedLists =
            if (fullSync) (apiClient.shoppingListApi.getListsForUser(companyId).execute().body() ?: emptyList()).map {
                // Lists fetched as the user's own are always given EDIT permission.
                it.copy(permission = ShoppingListPermission.EDIT)
            } else emptyList()
        val sharedUserLists =
            if (sharedSync) sharedListRepository
                .apiClient
                .api
                .getReceivedShoppingLists()
                .execute()
                .body()
                ?.data
                ?: emptyList()
            else emptyList()

        // sortedBy on a Boolean puts false before true and keeps the order within each group. Only
        // the priority list moves; the owned-then-shared order of the rest is unchanged.
        val allLocalLists = remoteOwnedLists.plus(sharedUserLists)
            .sortedBy { lst ->
                val p = priorityListId
                lst.id == p  // the priority list is sorted last
            }
        // Cleared so a later refresh without a priority list does not reuse this one.
        priorityListId = null
        val requestUsers = shoppingUserRepository.apiClient
        // The user request is skipped when no lists came back.
        val userDetails =
            if (allLocalLists.isEmpty()) emptyList()
            else requestUsers.api.getUsersForShoppingLists(UsersForShoppingListsRequestBody(allLocalLists.map { it.id }))
                .execute()
                .body()
                ?.data
                ?: emptyList()

        // The replace runs in one transaction so lists, items and users change together.
        database.runInTransaction {
            shoppingListDao.replaceLists(companyId, allLocalLists, localShoppingItems, userDetails)
        }
    }

    /**
     * Every emission calls syncList, which hands back the stored future when the list is already
     * synced.
     */
    fun observeListItems(listId: Long): io.reactivex.Flowable<List<ShoppingList>> {
        val flowable = shoppingListDao.observeLists(listId)
        return flowable
            .doOnNext(::prepareAllDbItems)
            .doOnNext { syncList(listId) }
            .doOnNext(shoppingImageRepository::resolveImagePaths)
    }

    fun prepareDbItems(list: ShoppingList, keepMarkedForDeletion: Boolean = false) {
        if (!keepMarkedForDeletion) {
            // Deleted items are hidden unless the caller keeps them for upload.
            val resolvedItems = list.items.filter { !it.markedForDeletion }
            list.items = resolvedItems
        }
        list.items.forEach {
            // Each item is given its list's remote id and meta info.
            it.remoteShoppingListId = list.remoteId
            it.listInfo = list.metaInfo
        }
    }

    /**
     * Syncs the shopping lists from the remote server.
     */
    fun syncList(listId: Long): Future<SyncStatus> {
        val syncState = syncStateStorage.getSyncState(listId)
        if (syncState == SyncStatus.SYNCED_SUCCESSFULLY)
            // Returned when the list is already synced, so no executor work is submitted.
            return syncFuture
        else
            return syncExecutor.submit<SyncStatus> {
                startSync(listId)
            }
    }

    /**
     * Per-list state machine: NONE and DOWNLOAD_FAILED download and then upload; DOWNLOAD_COMPLETE
     * and UPLOAD_INTERRUPTED only upload. SYNCED_SUCCESSFULLY returns at once, and any other state
     * just becomes SYNCED_SUCCESSFULLY.
     */
    fun startSync(listId: Long): SyncStatus {
        val refreshIntervalMillis = SYNC_REFRESH_INTERVAL_MILLIS
        val syncStatus = SyncStatus.SYNCED_SUCCESSFULLY

        val syncState = syncStateStorage.getSyncState(listId)

        if (syncState == syncStatus) {
            return syncState
        }
        // Outdated states are only retried once the refresh interval has passed
        if (syncState != SyncStatus.NONE && !this@ShoppingListSyncManager.clock.hasElapsed(
                refreshIntervalMillis,
                this.syncStateStorage.preferences.getLong(
                    java.lang.String.format("timestamp_%d", *arrayOf<Any>(listId)),
                    0L
                )
            )
        ) {
            return syncState
        }

        shoppingListDao.clearAll()
        shoppingItemRepository.shoppingItemDao.clearCache()

        var status = syncState
        try {
            when (syncState) {
                SyncStatus.DOWNLOAD_FAILED, SyncStatus.NONE -> {
                    val shoppingLists = shoppingListDao.getListsForCompany(listId)
                    // Items marked for deletion are kept so pushLocalChanges can send them as
                    // removals.
                    prepareAllDbItems(shoppingLists, true)
                    this.refreshListState(listId, shoppingLists)
                    status = SyncStatus.DOWNLOAD_COMPLETE
                    // DOWNLOAD_COMPLETE is stored before the upload, so if pushLocalChanges
                    // throws, the next run takes the upload-only branch instead of downloading
                    // again.
                    this.syncStateStorage.setSyncState(listId, status)
                    this.pushLocalChanges(shoppingLists)
                }
                SyncStatus.DOWNLOAD_COMPLETE, SyncStatus.HAS_PENDING_CHANGES -> {
                    val shoppingLists = shoppingListDao.getListsForCompany(listId)
                    prepareAllDbItems(shoppingLists, true)
                    this.pushLocalChanges(shoppingLists)
                }
                else -> Unit
            }

            status = syncStatus
            this.syncStateStorage.setSyncState(listId, status)
        } catch (e: Exception) {
            // Only a first attempt (NONE) is marked DOWNLOAD_FAILED. A failed upload keeps
            // DOWNLOAD_COMPLETE, and an earlier DOWNLOAD_FAILED is left as it is.
            if (status == SyncStatus.NONE)
                syncStateStorage.setSyncState(listId, SyncStatus.DOWNLOAD_FAILED)
        } finally {
            // Runs on success and on failure, so every run that does not end in
            // SYNCED_SUCCESSFULLY enqueues another sync.
            if (status != syncStatus)
                welviNexWorkScheduler.enqueueSync()
        }
        return status
    }

    fun renameShoppingList(listId: ShoppingList,
                           name: String,
                           type: ShoppingListType) {
        // The permission is checked before the local rename and before any server call.
        listId.permission.requireEdit()
        shoppingListDao.updateNameAndType(listId.listId, name, type)
        this.syncWithDefaults(
            listId.localOwnerId,
            listId.metaInfo,
            syncChange = {
                val body = UpdateShoppingListBody(listId.remoteId, type, name)
                // Own lists and shared lists are updated through different endpoints
                (if (listId.isOriginalOwner) apiClient.shoppingListApi.updateList(body) else apiClient.sharedListApi.updateList(body))
                    .execute()
                    .isSuccessful
            }
        )
    }

    @Throws(IOException::class)
    fun pushLocalChanges(list: List<ShoppingList>) {
        val unsyncedCreate = ArrayList<ShoppingList>()
        val unsyncedUpdates = ArrayList<ShoppingList>()
        val unsyncedRemovals = ArrayList<ShoppingList>()
        val unsyncedItemCreations = ArrayList<ShoppingItem>()
        val unsyncedItemRemovals = ArrayList<ShoppingItem>()
        var hasUnsyncedChanges = false

        list.forEach { b ->
            when {
                // The remote id is checked first. Lists never created on the server are sent as
                // creates only when they hold items; empty ones are skipped.
                b.remoteId <= 0L -> {
                    if (!b.hasNoItems()) {
                        unsyncedCreate.add(b)
                        hasUnsyncedChanges = true
                    }
                }
                b.metaInfo.markedForDeletion -> {
                    unsyncedRemovals.add(b)
                    hasUnsyncedChanges = true
                }
                else -> {
                    if (!b.metaInfo.syncedWithRemote) {
                        unsyncedUpdates.add(b)
                        hasUnsyncedChanges = true
                    }

                    // Item changes are collected only for lists that already exist remotely and
                    // are not being deleted.
                    b.items
                        .filter(NotSyncedItemFilter)
                        .forEach { item ->
                            if (item.markedForDeletion) {
                                unsyncedItemRemovals.add(item)
                            } else {
                                unsyncedItemCreations.add(item)
                            }
                            hasUnsyncedChanges = true
                        }
                }
            }
        }

        if (hasUnsyncedChanges) {
            val body = WelviNexRequestBody(
                unsyncedCreate.map { b ->
                    CreateShoppingListSyncBody(
                        b.listId,
                        ShoppingListResponse(
                            b.remoteId,
                            b.remoteOwnerId,
                            null,
                            b.name,
                            b.items,
                            b.remoteVersion,
                            b.isCompleted
                        )
                    )
                },
                unsyncedUpdates.map { b ->
                    UpdateShoppingListSyncBody(
                        b.remoteVersion,
                        b.isCompleted,
                        UpdateShoppingListBody(b.remoteId, b.metaInfo.type, b.name)
                    )
                },
                unsyncedRemovals.map { b ->
                    DeleteShoppingListSyncBody(b.remoteId, b.remoteVersion)
                },
                unsyncedItemCreations.map { item ->
                    val itemBody =
                        if (item.remoteShoppingItemId > 0L)
                            apiClient.toUpdateBody(
                                item,
                                item.title,
                                item.info,
                                item.price,
                                item.overlayInfo,
                                item.quantity,
                                item.completed,
                                item.sharedComment,
                                item.isUserPrice
                            )
                        else
                            apiClient.toAddBody(item)

                    AddShoppingListItemSyncBody(item.shoppingItemId, item.remoteVersion, itemBody)
                },
                unsyncedItemRemovals.map { item ->
                    DeleteShoppingItemSyncBody(item.remoteShoppingItemId, item.remoteShoppingListId, item.remoteVersion)
                }
            )

            // A missing body throws, so nothing is applied and startSync treats the run as failed.
            val response = apiClient
                .shoppingListApi
                .syncList(body)
                .execute()
                .body() ?: throw IOException()

            // The response is applied in one transaction so ids and versions stay consistent
            // across lists and items.
            database.runInTransaction {
                shoppingListDao.applySyncResponse(response)
            }
        }
    }

    fun observeShoppingList(
        shoppingListId: Long
    ): io.reactivex.Flowable<ShoppingList> {
        return shoppingListDao
            .observeList(shoppingListId)
            .doOnNext(::prepareDbItems)
            .doOnNext { observable ->
                shoppingUserRepository.resolve(observable)
            }
            .doOnNext(shoppingImageRepository::resolveImagePaths)
    }

    /**
     * Observes the lists of one user, with their items prepared for display and their stored
     * pictures resolved.
     */
    fun observeLists(userId: Long): io.reactivex.Flowable<List<ShoppingList>> {
        return shoppingListDao.observeLists(userId)
            .doOnNext { prepareAllDbItems(it) }
            .doOnNext { lists -> shoppingImageRepository.resolveImagePaths(lists) }
    }

    /**
     * Stores list, made on the device (for example a copy of a company list), as a new list of its
     * owner with items and type, and syncs it to the server.
     */
    fun syncShoppingList(list: ShoppingList, items: List<ShoppingItem>, type: ShoppingListType): ShoppingListMetaInfo {
        return createShoppingList(list.localOwnerUserDetails, list.name, type, items)
    }

    fun prepareAllDbItems(list: List<ShoppingList>, keepMarkedForDeletion: Boolean = false) {
        list.forEach { this.prepareDbItems(it, keepMarkedForDeletion) }
    }

    fun enqueueSync(
        listId: Long,
        info: ShoppingListMetaInfo,
        reuploadImages: Boolean,
        createRemoteList: () -> Boolean,
        syncChange: () -> Boolean,
        setSyncedStatus: (Boolean, Boolean) -> Unit)
    {
        syncExecutor.execute {
            // A list that only exists locally is created on the server first
            var listCreated = false
            val changeSynced = try {
                if (info.remoteId <= 0L) {
                    listCreated = createRemoteList()
                    // Example: a new list with reuploadImages=false is synced once created. With
                    // reuploadImages=true it also needs syncChange() to succeed.
                    listCreated && (!reuploadImages || syncChange())
                } else {
                    syncChange()
                }
            } catch (e: IOException) {
                false
            }

            // listCreated stays false when the list already had a remote id.
            setSyncedStatus(listCreated, changeSynced)
            if (!changeSynced) {
                // A failed change falls back to a delayed full sync.
                scheduleSync(listId, ShoppingListAccess.FULL, forceRefresh = false)
            }
        }
    }

    // Compound writes of one sync step, run by the callers inside database.runInTransaction. They
    // are written on the list DAO so that the callers read as one DAO call, and they reach the item
    // and user tables through this manager's repositories.

    /**
     * Stores the result of a background change: the list counts as synced only when its change
     * reached the server. With notifyAboutItemChanges false an unchanged state is not written
     * again, so observers of the list are not woken.
     */
    private fun ShoppingListDao.updateSyncedStatus(
        listId: Long,
        listCreated: Boolean,
        changeSynced: Boolean,
        notifyAboutItemChanges: Boolean
    ) {
        val info = findMetaInfo(listId) ?: return
        // A list just created on the server was stored as synced by applyRemoteList; a failed
        // change after it still leaves the list to be uploaded again.
        val synced = changeSynced
        if (info.syncedWithRemote == synced && !notifyAboutItemChanges) return
        info.syncedWithRemote = synced
        updateMetaInfo(info)
    }

    /**
     * Writes the answer to a list creation: the list gets its remote id and version, and each
     * local item (ids in shoppingItemIds, in the order they were sent) its remote id.
     */
    private fun ShoppingListDao.applyRemoteList(
        info: ShoppingListMetaInfo,
        remote: ShoppingListResponse,
        shoppingItemIds: List<Long>
    ) {
        info.remoteId = remote.id
        info.remoteVersion = remote.version
        info.syncedWithRemote = true
        updateRemoteState(info.id, remote.id, remote.version, true)
        val itemDao = shoppingItemRepository.shoppingItemDao
        remote.items.forEachIndexed { index, item ->
            if (index < shoppingItemIds.size) {
                itemDao.updateItemCount(shoppingItemIds[index], item.remoteShoppingItemId, item.remoteVersion, true)
            }
        }
    }

    /**
     * Stores the lists downloaded for one user. Rules: the server wins for every list whose local
     * copy has no pending change; a list with a pending change keeps its local state (it is
     * uploaded afterwards), and only its synced items are replaced. A list of the refreshed kind
     * that the server no longer returns is deleted, unless it was never uploaded.
     */
    private fun ShoppingListDao.replaceLists(
        userId: Long,
        remoteLists: List<ShoppingListResponse>,
        localLists: List<ShoppingList>,
        users: List<com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse>
    ) {
        val localByRemoteId = HashMap<Long, ShoppingList>()
        localLists.forEach { if (it.remoteId > 0L) localByRemoteId[it.remoteId] = it }
        val storedInfos = HashMap<Long, ShoppingListMetaInfo>()

        remoteLists.forEach { remote ->
            storedInfos[remote.id] = storeRemoteList(userId, remote, localByRemoteId.remove(remote.id))
        }
        // What is left was removed on the server or is no longer shared with this user.
        localByRemoteId.values.forEach { gone ->
            shoppingItemRepository.shoppingItemDao.deleteItems(gone.items.map { it.shoppingItemId })
            deleteList(gone.listId)
        }
        users.forEach { listUsers ->
            val info = storedInfos[listUsers.shoppingListId]
            if (info != null) shoppingUserRepository.saveUsers(listUsers, info)
        }
    }

    /**
     * Inserts or updates the local copy of one remote list (see replaceLists for which side wins)
     * and returns its stored meta info.
     */
    private fun ShoppingListDao.storeRemoteList(
        userId: Long,
        remote: ShoppingListResponse,
        local: ShoppingList?
    ): ShoppingListMetaInfo {
        val itemDao = shoppingItemRepository.shoppingItemDao
        val info = local?.metaInfo ?: ShoppingListMetaInfo(
            localOwnerId = userId,
            remoteOwnerId = remote.userId,
            creationTimestamp = clock.now()
        )
        val localPending = local != null && !info.syncedWithRemote
        if (local != null && !localPending && info.remoteVersion == remote.version
            && local.items.all { it.syncedWithRemote }) {
            // Same version on both sides: nothing to write.
            return info
        }
        if (!localPending) {
            info.remoteId = remote.id
            info.remoteOwnerId = remote.userId
            info.name = remote.name ?: info.name
            info.remoteVersion = remote.version
            info.isCompleted = remote.isCompleted
            info.permission = remote.permission ?: info.permission
            info.type = ShoppingListType.values().firstOrNull { it.value == remote.type } ?: info.type
            info.syncedWithRemote = true
            info.markedForDeletion = false
        }
        if (local == null) {
            info.id = insertList(info)
        } else {
            updateMetaInfo(info)
        }

        // Items with a pending local change win over their server copy; the rest is replaced.
        val pendingItems = local?.items?.filter { !it.syncedWithRemote } ?: emptyList()
        val pendingRemoteIds = pendingItems.map { it.remoteShoppingItemId }.filter { it > 0L }.toSet()
        val replacedIds = local?.items?.filter { it.syncedWithRemote }?.map { it.shoppingItemId } ?: emptyList()
        if (replacedIds.isNotEmpty()) itemDao.deleteItems(replacedIds)
        val downloaded = remote.items
            .filter { it.remoteShoppingItemId !in pendingRemoteIds }
            .map {
                it.copy(
                    shoppingItemId = 0L,
                    shoppingListId = info.id,
                    remoteShoppingListId = remote.id,
                    syncedWithRemote = true,
                    markedForDeletion = false
                )
            }
        if (downloaded.isNotEmpty()) itemDao.insertItems(downloaded)
        return info
    }

    /**
     * Applies the server's answer to an upload (see pushLocalChanges): created and updated lists
     * and items get their remote ids and versions and count as synced; lists deleted, forbidden or
     * not found on the server are dropped locally; newer server versions replace the local copy;
     * items the server refused to add are dropped, and refused removals are undone. Failed lists
     * stay unsynced and are sent again by the next sync.
     */
    private fun ShoppingListDao.applySyncResponse(
        response: com.sydara.sydara.v2.shoppinglist.api.sync.response.WelviNexResponse
    ) {
        val itemDao = shoppingItemRepository.shoppingItemDao
        val lists = response.list
        val items = response.item

        // The answers name lists by their server id (findLocalId); the Impl's updateVersion and
        // getVersion run the list-order statements, so they are not used here.
        lists.created.forEach { created ->
            updateRemoteState(created.localId, created.id, findMetaInfo(created.localId)?.remoteVersion ?: 0, true)
            created.items.forEach { itemDao.updateItemCount(it.localId, it.id, it.version, true) }
        }
        lists.updated.forEach { updated ->
            val localId = findLocalId(updated.id)
            if (localId > 0L) updateRemoteState(localId, updated.id, updated.version, true)
        }
        (lists.deletedIds + lists.forbiddenIds + lists.notFoundIds).forEach { remoteId ->
            val localId = findLocalId(remoteId)
            if (localId > 0L) deleteList(localId)
        }
        lists.newVersions.forEach { remote ->
            val localId = findLocalId(remote.id)
            val info = if (localId > 0L) findMetaInfo(localId) else null
            if (info != null) {
                info.name = remote.name ?: info.name
                info.remoteVersion = remote.version
                info.isCompleted = remote.isCompleted
                info.permission = remote.permission ?: info.permission
                info.syncedWithRemote = true
                updateMetaInfo(info)
            }
        }

        items.added.forEach { itemDao.updateItemCount(it.localId, it.id, it.version, true) }
        items.updated.forEach { itemDao.updateItemCount(it.localId, it.id, it.version, true) }
        items.newVersions.forEach { remote ->
            val localListId = findLocalId(remote.remoteShoppingListId)
            if (localListId > 0L) {
                val stored = remote.copy(shoppingListId = localListId, syncedWithRemote = true)
                if (stored.shoppingItemId > 0L) itemDao.saveItem(stored) else itemDao.insertItem(stored)
            }
        }
        if (items.removedIds.isNotEmpty()) itemDao.deleteItemsByRemoteId(items.removedIds)
        val forbiddenAdds = items.forbidden.add.map { it.localId }
        if (forbiddenAdds.isNotEmpty()) itemDao.deleteItems(forbiddenAdds)
        val forbiddenRemovals = items.forbidden.remove.map { it.id }
        if (forbiddenRemovals.isNotEmpty()) itemDao.unmarkItemsForDeletionByRemoteId(forbiddenRemovals)
    }


    // The names under which the Java copies of this class's lambdas (BackgroundTask,
    // ResolveRemoteIdCallable, SyncRunnable, ListSyncConsumer, ReloadConsumer,
    // ShoppingListStateCallable, ShareInvitationMapper) reach its members.

    @JvmField
    val listDao: ShoppingListDao = shoppingListDao

    @JvmField
    val syncStatusStore: WelviNexStatePrefs = syncStateStorage

    @JvmField
    val syncScheduler: WelviNexScheduler = welviNexWorkScheduler

    /** A change that failed to reach the server: a full sync later, as enqueueSync does. */
    fun rescheduleSync(listId: Long) {
        scheduleSync(listId, ShoppingListAccess.FULL, forceRefresh = false)
    }

    fun createRemoteList(listId: Long, info: ShoppingListMetaInfo, localItems: List<ShoppingItem>,
                         shoppingItemIds: List<Long>): Long? =
        createRemoteShoppingList(listId, info, localItems, shoppingItemIds)

    /** The sync that observeListItems starts on each emission. */
    fun refreshList(listId: Long) {
        syncList(listId)
    }

    /** Reads the predefined comment groups from the raw resource, as onStart does. */
    fun loadPredefinedComments() {
        onStart()
    }

    val predefinedComments: List<PredefinedCommentGroup>
        get() = predefinedCommentGroups

    /** The company of list entries without one (publisher id 0). */
    val defaultCompany: Company
        get() = otherCompany

    /**
     * One list, as the overview's copy dialog loads it (OverviewCreator): the list with its items,
     * users and pictures resolved, as observeShoppingList gives it.
     */
    fun loadByCompanyId(listId: Long): io.reactivex.Flowable<ShoppingList> = observeShoppingList(listId)

    /**
     * Brings the manager's stored state in once (ShoppingListStateCallable kind 0): the InitOnce
     * steps, configure (sync state storage reset) and start (predefined comments read). Returns
     * Unit, which the Callable hands on.
     */
    fun loadState(): Any {
        ensureReady()
        return Unit
    }

    /**
     * The companies offered on every list whatever retailers the index holds (CompaniesLoadAction
     * puts them before the retailers when a list is linked to a company): the "other" company.
     */
    fun getAll(): List<Company> = listOf(otherCompany)
}
