package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

import java.util.List;

/**
 * Methods take the local list id. The exceptions are getLocalIdForRemote, which maps a remote id
 * to a local one, and updateRemoteState, which receives both ids.
 */
public interface ShoppingListDao {
    void updateLocalOwner(long listId, boolean originalOwner, long newLocalOwnerId);

    void updateNameAndType(long listId, String newName, CompanyMode type);

    long insertList(ShoppingListMetaInfo listInfo);

    void updateRemoteState(long localId, long remoteId, int version, boolean originalOwner);

    void updateVersion(long listId, int version);

    void updateSyncState(long listId, int syncState, boolean expanded);

    void setExpanded(long listId, boolean expanded);

    void setCompleted(long listId, boolean completed);

    long getLocalIdForRemote(long remoteId);

    void deleteList(long listId);

    ShoppingListMetaInfo findMetaInfo(long listId);

    void markLocalOnly(long listId);

    void updateMetaInfo(ShoppingListMetaInfo listInfo);

    int getItemCount(long listId);

    int getVersion(long listId);

    void deleteListsByIds(List<Long> ids);

    void clearAll();

    io.reactivex.Flowable<ShoppingList> observeList(long listId);

    io.reactivex.Flowable<List<ShoppingList>> observeLists(long companyId);

    List<ShoppingList> getListsForCompany(long companyId);

    void markDeleted(long listId);

    // The names under which ShoppingListMetaInfoDaoImpl implements insertList, markDeleted and
    // updateVersion.

    long insertAndGetRef(ShoppingListMetaInfo metaInfo);

    void removeList(long listId);

    void updateOrder(long listId, int order);

    /**
     * The local id of the list that has this server id, 0 when none has it: the sync's answers name
     * lists by their server id. (getLocalIdForRemote, whatever its name, runs the Impl's
     * "SELECT remoteId ... WHERE id" statement.)
     */
    long findLocalId(long remoteId);

    /** observeList under the name the list repository's readers call. */
    default io.reactivex.Flowable<ShoppingList> observe(long listId) {
        return observeList(listId);
    }

    /** The completion write as the Java lambda copies call it; the Impl's updateLocalOwner runs the completion statement. */
    default void updateCompleted(long listId, boolean completed, long timestamp) {
        updateLocalOwner(listId, completed, timestamp);
    }

    /** The list's server id, 0 when it has none (or the list is gone). */
    default long getRemoteId(long listId) {
        ShoppingListMetaInfo info = findMetaInfo(listId);
        return info == null ? 0L : info.getRemoteId();
    }

    /** deleteList (local id) under the names the friends' DeferredTask calls (kinds 6 and 8). */
    default void deleteById(long listId) {
        deleteList(listId);
    }

    default void deleteLocalList(long listId) {
        deleteList(listId);
    }

    /** updateRemoteState under the name app.callbacks.TaskRunnable (kind 4) calls: server id, version and sync flag. */
    default void updateRemoteInfo(long listId, long remoteId, int version, boolean syncedWithRemote) {
        updateRemoteState(listId, remoteId, version, syncedWithRemote);
    }
}
