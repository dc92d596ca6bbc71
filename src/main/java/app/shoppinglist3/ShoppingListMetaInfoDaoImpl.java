/*
 * Stores and reads shopping-list header rows in the ShoppingListMetaInfo table through Room, and
 * builds full ShoppingList objects by joining in their items, shared users and comments from three
 * other tables. Single-column writes use statements compiled once in the constructor and reused
 * through acquire and release, each run in its own transaction; the insert and the full-row update
 * use entity adapters that bind all fifteen columns in one fixed order. Readers that build
 * ShoppingList objects scan the parent cursor twice: the first pass collects keys into sparse
 * maps, the fetch helpers fill those maps in batches of at most 999 keys, and the second pass
 * attaches the filled lists. The observe methods give AsyncLoader a Callable and release their
 * bound query only when that Callable is finalized. Write methods assert that they run off the
 * main thread and outside a suspending transaction before touching the database.
 */
package app.shoppinglist3;

import android.database.Cursor;

import app.coroutine.AsyncLoader;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.imaging.StringUtils;

import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.user.UserRole;

import androidx.collection.LongSparseArray;
import io.reactivex.Flowable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ShoppingListDao over one RoomDatabase. Every adapter and shared statement is a final
 * field built in the constructor, so one instance serves repeated calls; each call acquires what
 * it needs, binds its own values and hands the statement back.
 */
public final class ShoppingListMetaInfoDaoImpl implements ShoppingListDao {
    /**
     * The database every query and transaction here runs on; the adapters and shared statements
     * are bound to this same instance in the constructor, so they all share its connection and
     * transaction state.
     */
    public final RoomDatabase database;
    /**
     * Inserts a whole ShoppingListMetaInfo with INSERT OR IGNORE, so a row whose id already exists
     * is skipped rather than replaced or failed; used by insertAndGetRef and, through it,
     * insertList.
     */
    public final EntityInsertionAdapter<ShoppingListMetaInfo> insertAdapter;
    /**
     * Converts permission, list type, item type and comment user info between their object forms
     * and the integers or strings stored in the columns; every bind and read in this class that
     * touches those columns goes through it.
     */
    public final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();
    /**
     * Rewrites all fifteen columns of the row whose id matches the entity's id; used by
     * updateMetaInfo.
     */
    public final EntityDeletionOrUpdateAdapter<ShoppingListMetaInfo> updateAdapter;
    /**
     * Sets name and type of one row by id; used by updateNameAndType.
     */
    public final SharedSQLiteStatement updateNameTypeStatement;
    /**
     * Soft delete by id, setting markedForDeletion to 1 and syncedWithRemote to 0; used by
     * removeList and, through it, markDeleted.
     */
    public final SharedSQLiteStatement markDeletedStatement;
    /**
     * Hard-deletes rows that are marked for deletion and also have remoteId 0; takes no arguments;
     * used by clearAll.
     */
    public final SharedSQLiteStatement deleteMarkedStatement;
    /**
     * Hard-deletes one row by its local id; used by deleteList.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Writes the syncedWithRemote column of one row by id; the method that uses it is setExpanded.
     */
    public final SharedSQLiteStatement updateSyncedStatement;
    /**
     * Writes remoteId, remoteVersion and syncedWithRemote together on the row with a given local
     * id; used by updateRemoteState.
     */
    public final SharedSQLiteStatement updateRemoteIdStatement;
    /**
     * Writes remoteVersion and syncedWithRemote on rows matched by the remoteId column rather than
     * id; used by updateSyncState.
     */
    public final SharedSQLiteStatement updateSyncByRemoteIdStatement;
    /**
     * Writes isCompleted and completionStatusTimestamp of one row by id; the method that uses it
     * is updateLocalOwner.
     */
    public final SharedSQLiteStatement updateCompletionStatement;
    /**
     * Adds one to remoteVersion of one row by id inside SQL, so no read is needed first; used by
     * markLocalOnly.
     */
    public final SharedSQLiteStatement incrementVersionStatement;
    /**
     * Writes the order column of one row by id; used by updateOrder and, through it,
     * updateVersion.
     */
    public final SharedSQLiteStatement updateOrderStatement;
    /**
     * Writes the isExpanded column of one row by id; the method that uses it is setCompleted.
     */
    public final SharedSQLiteStatement updateExpandedStatement;
    /**
     * Builds every adapter and shared statement against the given database. The SQL text is fixed
     * here; each SharedSQLiteStatement keeps one compiled statement that acquire hands out and
     * release returns, so only the bound values change from call to call.
     */
    public ShoppingListMetaInfoDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<ShoppingListMetaInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 lets SQLite
                // choose the row id when id is the integer primary key, while a nonzero id is
                // stored as given. The fifteen placeholders follow the column list, and bind below
                // must use the same order.
                return "INSERT OR IGNORE INTO `ShoppingListMetaInfo` (`id`,`remoteId`,`localOwnerId`,`remoteOwnerId`,`permission`,`creationTimestamp`,`name`,`syncedWithRemote`,`markedForDeletion`,`remoteVersion`,`isCompleted`,`completionStatusTimestamp`,`order`,`type`,`isExpanded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ShoppingListMetaInfo entity) {
                // Indexes 1 to 15 must line up with the column list in createQuery; shifting one
                // would put values in the wrong columns without any error, because nearly all of
                // them are plain longs.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getRemoteId());
                stmt.bindLong(3, entity.getLocalOwnerId());
                stmt.bindLong(4, entity.getRemoteOwnerId());
                // Permission here and type at index 14 are stored as the integers the converters
                // produce and are read back elsewhere through the matching FromInt converters, so
                // the two directions must stay in step.
                stmt.bindLong(5, __roomTypeConverters.shoppingListPermissionToInt(entity.getPermission()));
                stmt.bindLong(6, entity.getCreationTimestamp());
                // Name is the only column written here that may be NULL; every other value is a
                // primitive or a converted integer and is always bound.
                if (entity.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getName());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; every reader in this class maps any nonzero value
                // back to true.
                _tmp = entity.getSyncedWithRemote() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getMarkedForDeletion() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                stmt.bindLong(10, entity.getRemoteVersion());
                final int _tmp_2;
                _tmp_2 = entity.isCompleted() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                stmt.bindLong(12, entity.getCompletionStatusTimestamp());
                stmt.bindLong(13, entity.getOrder());
                stmt.bindLong(14, __roomTypeConverters.shoppingListTypeToInt(entity.getType()));
                final int _tmp_3;
                _tmp_3 = entity.isExpanded() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
            }
        };
        // Updates a whole row, keyed by the entity's own id; the same converters and boolean
        // mapping as the insert adapter apply.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListMetaInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement. The sixteenth
                // placeholder is the WHERE key, so the id is bound twice, once as the new value
                // and once to find the row.
                return "UPDATE OR ABORT `ShoppingListMetaInfo` SET `id` = ?,`remoteId` = ?,`localOwnerId` = ?,`remoteOwnerId` = ?,`permission` = ?,`creationTimestamp` = ?,`name` = ?,`syncedWithRemote` = ?,`markedForDeletion` = ?,`remoteVersion` = ?,`isCompleted` = ?,`completionStatusTimestamp` = ?,`order` = ?,`type` = ?,`isExpanded` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ShoppingListMetaInfo entity) {
                // Indexes 1 to 15 follow the same order as in the insert adapter; only index 16 is
                // added.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getRemoteId());
                stmt.bindLong(3, entity.getLocalOwnerId());
                stmt.bindLong(4, entity.getRemoteOwnerId());
                stmt.bindLong(5, __roomTypeConverters.shoppingListPermissionToInt(entity.getPermission()));
                stmt.bindLong(6, entity.getCreationTimestamp());
                if (entity.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getName());
                }
                final int _tmp;
                _tmp = entity.getSyncedWithRemote() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getMarkedForDeletion() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                stmt.bindLong(10, entity.getRemoteVersion());
                final int _tmp_2;
                _tmp_2 = entity.isCompleted() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                stmt.bindLong(12, entity.getCompletionStatusTimestamp());
                stmt.bindLong(13, entity.getOrder());
                stmt.bindLong(14, __roomTypeConverters.shoppingListTypeToInt(entity.getType()));
                final int _tmp_3;
                _tmp_3 = entity.isExpanded() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                // Index 16 is the WHERE key; since index 1 writes the same id, the row keeps its
                // id. If no row has this id, nothing is updated and no error is raised.
                stmt.bindLong(16, entity.getId());
            }
        };
        this.updateNameTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The list type is written through the same integer converter as the type column
                // in the adapters.
                return "UPDATE ShoppingListMetaInfo SET name = ?, type = ? WHERE id == ?";
            }
        };
        this.markDeletedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both flags change in one statement, so after it runs the row is marked for
                // deletion and also flagged as not synced.
                return "UPDATE ShoppingListMetaInfo\n"
                        + "        SET markedForDeletion = 1, syncedWithRemote = 0\n"
                        + "        WHERE id ==?";
            }
        };
        this.deleteMarkedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with remoteId 0 are removed; a marked row with remoteId 7 stays in the
                // table after this runs.
                return "DELETE FROM ShoppingListMetaInfo WHERE markedForDeletion == 1 AND remoteId == 0";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row itself; rows in other tables are not touched by this statement.
                return "DELETE FROM ShoppingListMetaInfo WHERE id ==?";
            }
        };
        this.updateSyncedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE ShoppingListMetaInfo SET syncedWithRemote = ? WHERE id == ?";
            }
        };
        this.updateRemoteIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run remoteId, remoteVersion, sync flag, then the local id in the
                // WHERE clause.
                return "UPDATE ShoppingListMetaInfo\n"
                        + "        SET remoteId = ?, remoteVersion = ?, syncedWithRemote = ?\n"
                        + "        WHERE id = ?";
            }
        };
        this.updateSyncByRemoteIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matching on remoteId means every row sharing that value is updated, not just
                // one.
                return "UPDATE ShoppingListMetaInfo\n"
                        + "        SET remoteVersion = ?, syncedWithRemote = ?\n"
                        + "        WHERE remoteId = ?";
            }
        };
        this.updateCompletionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Binding order is the isCompleted flag, then the timestamp value, then the id.
                return "UPDATE ShoppingListMetaInfo\n"
                        + "            SET isCompleted = ?, completionStatusTimestamp = ?\n"
                        + "            WHERE id = ?";
            }
        };
        this.incrementVersionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Incrementing in SQL needs no prior read: a row at remoteVersion 4 becomes 5, and
                // a missing id changes nothing.
                return "UPDATE ShoppingListMetaInfo SET remoteVersion = remoteVersion + 1 WHERE id == ?";
            }
        };
        this.updateOrderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // order is an SQL keyword, so the column name must stay in backticks.
                return "UPDATE ShoppingListMetaInfo SET `order` = ? WHERE id = ?";
            }
        };
        this.updateExpandedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE ShoppingListMetaInfo SET `isExpanded` = ? WHERE id = ?";
            }
        };
    }

    /**
     * Inserts the entity in its own transaction and returns the row id from insertAndReturnId.
     * Because the insert uses OR IGNORE, an existing id means no row is inserted, and Room then
     * reports -1 instead of a row id.
     */
    @Override
    public long insertAndGetRef(final ShoppingListMetaInfo metaInfo) {
        // Room refuses blocking calls from within a suspending transaction; this check and the
        // main-thread check below both throw before any database work starts.
        database.assertNotSuspendingTransaction();
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        // The transaction commits only if setTransactionSuccessful is reached; an exception from
        // the insert skips it, and endTransaction in finally then rolls back.
        _db.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(metaInfo);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Replaces every column of the row carrying meta's id, in one transaction. The count returned
     * by handle is dropped, so updating a row that does not exist passes silently.
     */
    @Override
    public void updateMetaInfo(final ShoppingListMetaInfo meta) {
        database.assertNotSuspendingTransaction();
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            updateAdapter.handle(meta);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets name and type of row listRef; the CompanyMode argument is stored with
     * shoppingListTypeToInt like the type column elsewhere. name must be non-null, because it is
     * bound with bindString and, unlike in the adapters, there is no bindNull branch.
     */
    @Override
    public void updateNameAndType(final long listRef, final String name, final CompanyMode count) {
        database.assertNotSuspendingTransaction();
        // Values are bound before the transaction begins; the acquired statement belongs to the
        // shared field, so it is handed back in finally whatever happens.
        SupportSQLiteStatement _stmt = updateNameTypeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        final int _tmp = __roomTypeConverters.shoppingListTypeToInt(count);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, listRef);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            // The affected-row count is ignored; an unknown listRef changes nothing and raises no
            // error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, so the statement is returned even when the update
            // throws.
            updateNameTypeStatement.release(_stmt);
        }
    }

    /**
     * Soft-deletes row listRef: the row stays in the table, flagged for deletion and as unsynced.
     * observeList and observeLists filter on markedForDeletion = 0, so the list drops out of them,
     * while findMetaInfo and getListsForCompany still return it.
     */
    @Override
    public void removeList(final long listRef) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = markDeletedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listRef);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markDeletedStatement.release(_stmt);
        }
    }

    /**
     * Hard-deletes only rows that are both marked and have remoteId 0; unmarked rows and marked
     * rows with a nonzero remoteId remain. The statement has no placeholders, so nothing is bound
     * before it runs.
     */
    @Override
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteMarkedStatement.acquire();
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteMarkedStatement.release(_stmt);
        }
    }

    /**
     * Physically removes the row whose local id is listRef, regardless of its flags; the same
     * acquire, bind, transaction and release steps as the other single-row writes apply.
     */
    @Override
    public void deleteList(final long listRef) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listRef);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes every row whose remoteId, not id, appears in ids. The placeholder count depends on
     * the list size, so the SQL is built and compiled on each call instead of using a shared
     * statement.
     */
    @Override
    public void deleteListsByIds(final List<Long> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM ShoppingListMetaInfo WHERE remoteId IN (");
        // appendPlaceholders writes one question mark per element, separated by commas: three ids
        // give "?,?,?", matching the three bindings below.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element is bound as SQL NULL, which never compares equal under IN, so it
            // deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes order to row id. order is bound first because it appears before the WHERE id in the
     * SQL.
     */
    @Override
    public void updateOrder(final long id, final int order) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateOrderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateOrderStatement.release(_stmt);
        }
    }

    /**
     * listId is compared with the remoteId column. With newVersion 3 and isSynced true, every row
     * whose remoteId equals listId ends up with remoteVersion 3 and syncedWithRemote 1.
     */
    @Override
    public void updateSyncState(final long listId, final int newVersion, final boolean isSynced) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateSyncByRemoteIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newVersion);
        _argIndex = 2;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, listId);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSyncByRemoteIdStatement.release(_stmt);
        }
    }

    /**
     * Adds one to remoteVersion of the row whose id is listId; syncedWithRemote and every other
     * column are left as they were.
     */
    @Override
    public void markLocalOnly(final long listId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = incrementVersionStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            incrementVersionStatement.release(_stmt);
        }
    }

    /**
     * Sets remoteId, remoteVersion and syncedWithRemote together on the row whose id is localId.
     * Afterwards findLocalId(remoteId) finds this row as long as remoteId is positive, and
     * getLocalIdForRemote(localId) returns remoteId.
     */
    @Override
    public void updateRemoteState(final long localId, final long remoteId, final int newVersion,
            final boolean isSynced) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateRemoteIdStatement.acquire();
        int _argIndex = 1;
        // Binding order follows the SET list and then the WHERE clause: remoteId, newVersion, sync
        // flag, localId.
        _stmt.bindLong(_argIndex, remoteId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newVersion);
        _argIndex = 3;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localId);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateRemoteIdStatement.release(_stmt);
        }
    }

    /**
     * Runs the completion statement on row listId: finished is stored as 1 or 0 in isCompleted,
     * and newOwnerId is the value written to completionStatusTimestamp. The localOwnerId column is
     * not changed by this statement.
     */
    @Override
    public void updateLocalOwner(final long listId, final boolean finished, final long newOwnerId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateCompletionStatement.acquire();
        int _argIndex = 1;
        final int _tmp = finished ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newOwnerId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, listId);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCompletionStatement.release(_stmt);
        }
    }

    /**
     * Returns the highest order value among rows whose localOwnerId equals companyId. MAX always
     * yields one row, and when no row matches its value is NULL, which getInt reads as 0: orders
     * 2, 5 and 9 give 9, and no rows give 0.
     */
    @Override
    public int getVersion(final long companyId) {
        final String _sql = "SELECT MAX(`order`) FROM ShoppingListMetaInfo WHERE localOwnerId = ?";
        // acquire takes a pooled query object sized for one argument; it is released in finally
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companyId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An aggregate query always returns a row, so the else branch is reached only if the
            // cursor comes back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lowest order value among rows whose localOwnerId equals companyId: orders 2, 5
     * and 9 give 2, a negative order comes back as is, and no matching rows give 0 because MIN
     * yields NULL, read as 0.
     */
    @Override
    public int getItemCount(final long companyId) {
        final String _sql = "SELECT MIN(`order`) FROM ShoppingListMetaInfo WHERE localOwnerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companyId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores value as 1 or 0 in the isExpanded column of row id. isCompleted is written only by
     * the completion statement used in updateLocalOwner and by the full-row insert and update.
     */
    @Override
    public void setCompleted(final long id, final boolean value) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateExpandedStatement.acquire();
        int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateExpandedStatement.release(_stmt);
        }
    }

    /**
     * Stores value as 1 or 0 in the syncedWithRemote column of row id. isExpanded is written by
     * setCompleted and by the full-row insert and update.
     */
    @Override
    public void setExpanded(final long id, final boolean value) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateSyncedStatement.acquire();
        int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSyncedStatement.release(_stmt);
        }
    }

    /**
     * Looks the argument up in the id column and returns that row's remoteId, or 0 when no row has
     * that id. A row whose remoteId is 0 and a missing row give the same result; findLocalId does
     * the lookup the other way round.
     */
    @Override
    public long getLocalIdForRemote(final long remoteId) {
        final String _sql = "SELECT remoteId FROM ShoppingListMetaInfo WHERE id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, remoteId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads one row by id into a ShoppingListMetaInfo, or returns null when no row matches. Unlike
     * the observe methods it does not filter on markedForDeletion, so soft-deleted rows are
     * returned too.
     */
    @Override
    public ShoppingListMetaInfo findMetaInfo(final long listRef) {
        final String _sql = "SELECT * FROM ShoppingListMetaInfo WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, listRef);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name before reading; getColumnIndexOrThrow throws if
            // the result lacks any expected column, so a schema change surfaces here rather than
            // as wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
            final int _cursorIndexOfLocalOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localOwnerId");
            final int _cursorIndexOfRemoteOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOwnerId");
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSyncedWithRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedWithRemote");
            final int _cursorIndexOfMarkedForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
            final int _cursorIndexOfRemoteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVersion");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfCompletionStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completionStatusTimestamp");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
            final ShoppingListMetaInfo _result;
            // Only the first row is read; if the cursor is empty the result is null.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpRemoteId;
                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                final long _tmpLocalOwnerId;
                _tmpLocalOwnerId = _cursor.getLong(_cursorIndexOfLocalOwnerId);
                final long _tmpRemoteOwnerId;
                _tmpRemoteOwnerId = _cursor.getLong(_cursorIndexOfRemoteOwnerId);
                final ShoppingListPermission _tmpPermission;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPermission);
                // The stored integer goes back through the same converter used by the adapters
                // when writing.
                _tmpPermission = __roomTypeConverters.shoppingListPermissionFromInt(_tmp);
                final long _tmpCreationTimestamp;
                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
                final String _tmpName;
                // Name is the only column read with a NULL check; the numeric columns use getLong
                // and getInt, which give 0 for NULL.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpSyncedWithRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithRemote);
                // Any nonzero stored value counts as true, mirroring the 1 or 0 written by the
                // adapters.
                _tmpSyncedWithRemote = _tmp_1 != 0;
                final boolean _tmpMarkedForDeletion;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMarkedForDeletion);
                _tmpMarkedForDeletion = _tmp_2 != 0;
                final int _tmpRemoteVersion;
                _tmpRemoteVersion = _cursor.getInt(_cursorIndexOfRemoteVersion);
                final boolean _tmpIsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp_3 != 0;
                final long _tmpCompletionStatusTimestamp;
                _tmpCompletionStatusTimestamp = _cursor.getLong(_cursorIndexOfCompletionStatusTimestamp);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final CompanyMode _tmpType;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfType);
                _tmpType = __roomTypeConverters.shoppingListTypeFromInt(_tmp_4);
                final boolean _tmpIsExpanded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfExpanded);
                _tmpIsExpanded = _tmp_5 != 0;
                // Argument order follows the constructor's parameters, which match the column
                // order of the insert SQL.
                _result = new ShoppingListMetaInfo(_tmpId,_tmpRemoteId,_tmpLocalOwnerId,_tmpRemoteOwnerId,_tmpPermission,_tmpCreationTimestamp,_tmpName,_tmpSyncedWithRemote,_tmpMarkedForDeletion,_tmpRemoteVersion,_tmpIsCompleted,_tmpCompletionStatusTimestamp,_tmpOrder,_tmpType,_tmpIsExpanded);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds one ShoppingList per row whose localOwnerId equals companyId, including rows marked
     * for deletion, with items, users and comments loaded by the three fetch helpers. Everything
     * runs in one transaction so the parent query and the three child queries read the same
     * database state; no matching rows give an empty list.
     */
    @Override
    public List<ShoppingList> getListsForCompany(final long companyId) {
        final String _sql = "SELECT * FROM ShoppingListMetaInfo WHERE localOwnerId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companyId);
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.assertNotMainThread();
        _db.beginTransaction();
        try {
            // The cursor must stay open through both passes below; it is closed only in the inner
            // finally, before the transaction ends.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
                final int _cursorIndexOfLocalOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localOwnerId");
                final int _cursorIndexOfRemoteOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOwnerId");
                final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSyncedWithRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedWithRemote");
                final int _cursorIndexOfMarkedForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
                final int _cursorIndexOfRemoteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVersion");
                final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
                final int _cursorIndexOfCompletionStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completionStatusTimestamp");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
                // The values of these maps are the very lists later handed to each ShoppingList;
                // the fetch helpers append into these same ArrayList objects, which is how child
                // rows reach their parents. 10 is only a starting capacity.
                final LongSparseArray<ArrayList<ShoppingItem>> _tmpItemsMap = new LongSparseArray<ArrayList<ShoppingItem>>(10);
                final LongSparseArray<ArrayList<ShoppingUserInfo>> _tmpUsersMap = new LongSparseArray<ArrayList<ShoppingUserInfo>>(10);
                final LongSparseArray<ArrayList<ShoppingItemComment>> _tmpCommentsMap = new LongSparseArray<ArrayList<ShoppingItemComment>>(10);
                while (_cursor.moveToNext()) {
                    // Items and users are keyed by the list's local id, matching the
                    // shoppingListId column the item and user fetches filter on.
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<ShoppingItem> _tmpItemsInnerList = _tmpItemsMap.get(_tmpKey);
                    if (_tmpItemsInnerList == null) {
                        _tmpItemsInnerList = new ArrayList<ShoppingItem>();
                        _tmpItemsMap.put(_tmpKey, _tmpItemsInnerList);
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<ShoppingUserInfo> _tmpUsersInnerList = _tmpUsersMap.get(_tmpKey_1);
                    if (_tmpUsersInnerList == null) {
                        _tmpUsersInnerList = new ArrayList<ShoppingUserInfo>();
                        _tmpUsersMap.put(_tmpKey_1, _tmpUsersInnerList);
                    }
                    // Comments are keyed by remoteId, matching the remoteShoppingListId column
                    // fetchShoppingItemComments filters on. Rows with equal remoteId, for example
                    // two rows that both have remoteId 0, share one key and therefore receive the
                    // same comments list object.
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRemoteId);
                    ArrayList<ShoppingItemComment> _tmpCommentsInnerList = _tmpCommentsMap.get(_tmpKey_2);
                    if (_tmpCommentsInnerList == null) {
                        _tmpCommentsInnerList = new ArrayList<ShoppingItemComment>();
                        _tmpCommentsMap.put(_tmpKey_2, _tmpCommentsInnerList);
                    }
                }
                // Rewinds to before the first row so the second pass's moveToNext starts at row
                // one again; without it the second loop would find no rows and return an empty
                // list.
                _cursor.moveToPosition(-1);
                // The three fetches must run between the passes, because until then the maps hold
                // only empty lists.
                fetchShoppingItems(_tmpItemsMap);
                fetchShoppingUserInfos(_tmpUsersMap);
                fetchShoppingItemComments(_tmpCommentsMap);
                // Presized to the cursor's row count, since each row yields exactly one
                // ShoppingList.
                final ArrayList<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShoppingList _item;
                    final ShoppingListMetaInfo _tmpMetaInfo;
                    // The meta info is left null only when all fifteen columns are NULL; any row
                    // with a non-null id gets a full object.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfLocalOwnerId) && _cursor.isNull(_cursorIndexOfRemoteOwnerId) && _cursor.isNull(_cursorIndexOfPermission) && _cursor.isNull(_cursorIndexOfCreationTimestamp) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSyncedWithRemote) && _cursor.isNull(_cursorIndexOfMarkedForDeletion) && _cursor.isNull(_cursorIndexOfRemoteVersion) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfCompletionStatusTimestamp) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpanded)) {
                        _tmpMetaInfo = null;
                    } else {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpRemoteId;
                        _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                        final long _tmpLocalOwnerId;
                        _tmpLocalOwnerId = _cursor.getLong(_cursorIndexOfLocalOwnerId);
                        final long _tmpRemoteOwnerId;
                        _tmpRemoteOwnerId = _cursor.getLong(_cursorIndexOfRemoteOwnerId);
                        final ShoppingListPermission _tmpPermission;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPermission);
                        _tmpPermission = __roomTypeConverters.shoppingListPermissionFromInt(_tmp);
                        final long _tmpCreationTimestamp;
                        _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpSyncedWithRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithRemote);
                        _tmpSyncedWithRemote = _tmp_1 != 0;
                        final boolean _tmpMarkedForDeletion;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMarkedForDeletion);
                        _tmpMarkedForDeletion = _tmp_2 != 0;
                        final int _tmpRemoteVersion;
                        _tmpRemoteVersion = _cursor.getInt(_cursorIndexOfRemoteVersion);
                        final boolean _tmpIsCompleted;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp_3 != 0;
                        final long _tmpCompletionStatusTimestamp;
                        _tmpCompletionStatusTimestamp = _cursor.getLong(_cursorIndexOfCompletionStatusTimestamp);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final CompanyMode _tmpType;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = __roomTypeConverters.shoppingListTypeFromInt(_tmp_4);
                        final boolean _tmpIsExpanded;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfExpanded);
                        _tmpIsExpanded = _tmp_5 != 0;
                        _tmpMetaInfo = new ShoppingListMetaInfo(_tmpId,_tmpRemoteId,_tmpLocalOwnerId,_tmpRemoteOwnerId,_tmpPermission,_tmpCreationTimestamp,_tmpName,_tmpSyncedWithRemote,_tmpMarkedForDeletion,_tmpRemoteVersion,_tmpIsCompleted,_tmpCompletionStatusTimestamp,_tmpOrder,_tmpType,_tmpIsExpanded);
                    }
                    // Every key was added in the first pass, so this lookup finds the filled list;
                    // the empty-list fallback covers a miss.
                    final ArrayList<ShoppingItem> _tmpItemsCollection = _tmpItemsMap.get(_cursor.getLong(_cursorIndexOfId));
                    final ArrayList<ShoppingItem> _tmpItems;
                    if (_tmpItemsCollection != null) {
                        _tmpItems = _tmpItemsCollection;
                    } else {
                        _tmpItems = new ArrayList<ShoppingItem>();
                    }
                    final ArrayList<ShoppingUserInfo> _tmpUsersCollection = _tmpUsersMap.get(_cursor.getLong(_cursorIndexOfId));
                    final ArrayList<ShoppingUserInfo> _tmpUsers;
                    if (_tmpUsersCollection != null) {
                        _tmpUsers = _tmpUsersCollection;
                    } else {
                        _tmpUsers = new ArrayList<ShoppingUserInfo>();
                    }
                    // The comments lookup uses remoteId again, the same key the first pass stored
                    // under.
                    final ArrayList<ShoppingItemComment> _tmpCommentsCollection = _tmpCommentsMap.get(_cursor.getLong(_cursorIndexOfRemoteId));
                    final ArrayList<ShoppingItemComment> _tmpComments;
                    if (_tmpCommentsCollection != null) {
                        _tmpComments = _tmpCommentsCollection;
                    } else {
                        _tmpComments = new ArrayList<ShoppingItemComment>();
                    }
                    // Each ShoppingList is filled through setters rather than a constructor: meta
                    // info, then items, users and comments.
                    _item = new ShoppingList();
                    _item.setMetaInfo(_tmpMetaInfo);
                    _item.setItems(_tmpItems);
                    _item.setUsers(_tmpUsers);
                    _item.setComments(_tmpComments);
                    _result.add(_item);
                }
                // Marked successful only after every row is built; an exception anywhere before
                // this ends the transaction without it, and since the work here only reads,
                // nothing is undone.
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            _db.endTransaction();
        }
    }

    /**
     * Returns a Flowable that yields the list whose id is shoppingListId and whose
     * markedForDeletion is 0, built the same way as getListsForCompany but from the first row
     * only. The query is bound once here, outside the Callable, so every run of call uses the same
     * bound statement.
     */
    @Override
    public Flowable<ShoppingList> observeList(final long shoppingListId) {
        // The markedForDeletion = 0 filter means a soft-deleted list yields null from call, the
        // same as a missing one.
        final String _sql = "SELECT * FROM ShoppingListMetaInfo WHERE id == ? AND markedForDeletion = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shoppingListId);
        // The four table names passed are exactly the tables the Callable reads: the three child
        // tables and the parent table.
        return AsyncLoader.createLoader(database, true, new String[]{"ShoppingItem","ShoppingUserInfo","ShoppingItemComment","ShoppingListMetaInfo"}, new Callable<ShoppingList>() {
            @Override
            public ShoppingList call() {
                RoomDatabase _db = database;
                _db.assertNotMainThread();
                // Parent and child queries share one transaction so the assembled list reflects a
                // single database state.
                _db.beginTransaction();
                try {
                    // The cursor is closed in the inner finally after each run, while the bound
                    // query itself is kept.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
                        final int _cursorIndexOfLocalOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localOwnerId");
                        final int _cursorIndexOfRemoteOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOwnerId");
                        final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                        final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfSyncedWithRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedWithRemote");
                        final int _cursorIndexOfMarkedForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
                        final int _cursorIndexOfRemoteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVersion");
                        final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
                        final int _cursorIndexOfCompletionStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completionStatusTimestamp");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
                        // The same three key maps as in getListsForCompany: items and users by id,
                        // comments by remoteId.
                        final LongSparseArray<ArrayList<ShoppingItem>> _tmpItemsMap = new LongSparseArray<ArrayList<ShoppingItem>>(10);
                        final LongSparseArray<ArrayList<ShoppingUserInfo>> _tmpUsersMap = new LongSparseArray<ArrayList<ShoppingUserInfo>>(10);
                        final LongSparseArray<ArrayList<ShoppingItemComment>> _tmpCommentsMap = new LongSparseArray<ArrayList<ShoppingItemComment>>(10);
                        // Although at most one list is wanted, the first pass still walks every
                        // row so the child maps contain each key that could be looked up.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ShoppingItem> _tmpItemsInnerList = _tmpItemsMap.get(_tmpKey);
                            if (_tmpItemsInnerList == null) {
                                _tmpItemsInnerList = new ArrayList<ShoppingItem>();
                                _tmpItemsMap.put(_tmpKey, _tmpItemsInnerList);
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ShoppingUserInfo> _tmpUsersInnerList = _tmpUsersMap.get(_tmpKey_1);
                            if (_tmpUsersInnerList == null) {
                                _tmpUsersInnerList = new ArrayList<ShoppingUserInfo>();
                                _tmpUsersMap.put(_tmpKey_1, _tmpUsersInnerList);
                            }
                            // Comments again use remoteId as their key, matching their
                            // remoteShoppingListId column.
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRemoteId);
                            ArrayList<ShoppingItemComment> _tmpCommentsInnerList = _tmpCommentsMap.get(_tmpKey_2);
                            if (_tmpCommentsInnerList == null) {
                                _tmpCommentsInnerList = new ArrayList<ShoppingItemComment>();
                                _tmpCommentsMap.put(_tmpKey_2, _tmpCommentsInnerList);
                            }
                        }
                        // Rewinds the cursor; the moveToFirst below would reposition anyway, but
                        // the fetches must finish before the result is built.
                        _cursor.moveToPosition(-1);
                        // The fetch calls must run before the result is built, because the lists
                        // handed to the ShoppingList are filled only here.
                        fetchShoppingItems(_tmpItemsMap);
                        fetchShoppingUserInfos(_tmpUsersMap);
                        fetchShoppingItemComments(_tmpCommentsMap);
                        final ShoppingList _result;
                        // Only the first row becomes the result, so at most one ShoppingList is
                        // returned even if the query matched several rows.
                        if(_cursor.moveToFirst()) {
                            final ShoppingListMetaInfo _tmpMetaInfo;
                            // Meta info is null only when every column of the row is NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfLocalOwnerId) && _cursor.isNull(_cursorIndexOfRemoteOwnerId) && _cursor.isNull(_cursorIndexOfPermission) && _cursor.isNull(_cursorIndexOfCreationTimestamp) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSyncedWithRemote) && _cursor.isNull(_cursorIndexOfMarkedForDeletion) && _cursor.isNull(_cursorIndexOfRemoteVersion) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfCompletionStatusTimestamp) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpanded)) {
                                _tmpMetaInfo = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpRemoteId;
                                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                                final long _tmpLocalOwnerId;
                                _tmpLocalOwnerId = _cursor.getLong(_cursorIndexOfLocalOwnerId);
                                final long _tmpRemoteOwnerId;
                                _tmpRemoteOwnerId = _cursor.getLong(_cursorIndexOfRemoteOwnerId);
                                final ShoppingListPermission _tmpPermission;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfPermission);
                                _tmpPermission = __roomTypeConverters.shoppingListPermissionFromInt(_tmp);
                                final long _tmpCreationTimestamp;
                                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpSyncedWithRemote;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithRemote);
                                _tmpSyncedWithRemote = _tmp_1 != 0;
                                final boolean _tmpMarkedForDeletion;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfMarkedForDeletion);
                                _tmpMarkedForDeletion = _tmp_2 != 0;
                                final int _tmpRemoteVersion;
                                _tmpRemoteVersion = _cursor.getInt(_cursorIndexOfRemoteVersion);
                                final boolean _tmpIsCompleted;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompleted);
                                _tmpIsCompleted = _tmp_3 != 0;
                                final long _tmpCompletionStatusTimestamp;
                                _tmpCompletionStatusTimestamp = _cursor.getLong(_cursorIndexOfCompletionStatusTimestamp);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final CompanyMode _tmpType;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfType);
                                _tmpType = __roomTypeConverters.shoppingListTypeFromInt(_tmp_4);
                                final boolean _tmpIsExpanded;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfExpanded);
                                _tmpIsExpanded = _tmp_5 != 0;
                                _tmpMetaInfo = new ShoppingListMetaInfo(_tmpId,_tmpRemoteId,_tmpLocalOwnerId,_tmpRemoteOwnerId,_tmpPermission,_tmpCreationTimestamp,_tmpName,_tmpSyncedWithRemote,_tmpMarkedForDeletion,_tmpRemoteVersion,_tmpIsCompleted,_tmpCompletionStatusTimestamp,_tmpOrder,_tmpType,_tmpIsExpanded);
                            }
                            // Items and users come from the id-keyed maps; a miss gives a fresh
                            // empty list.
                            final ArrayList<ShoppingItem> _tmpItemsCollection = _tmpItemsMap.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList<ShoppingItem> _tmpItems;
                            if (_tmpItemsCollection != null) {
                                _tmpItems = _tmpItemsCollection;
                            } else {
                                _tmpItems = new ArrayList<ShoppingItem>();
                            }
                            final ArrayList<ShoppingUserInfo> _tmpUsersCollection = _tmpUsersMap.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList<ShoppingUserInfo> _tmpUsers;
                            if (_tmpUsersCollection != null) {
                                _tmpUsers = _tmpUsersCollection;
                            } else {
                                _tmpUsers = new ArrayList<ShoppingUserInfo>();
                            }
                            // Comments come from the remoteId-keyed map; a miss gives a fresh
                            // empty list.
                            final ArrayList<ShoppingItemComment> _tmpCommentsCollection = _tmpCommentsMap.get(_cursor.getLong(_cursorIndexOfRemoteId));
                            final ArrayList<ShoppingItemComment> _tmpComments;
                            if (_tmpCommentsCollection != null) {
                                _tmpComments = _tmpCommentsCollection;
                            } else {
                                _tmpComments = new ArrayList<ShoppingItemComment>();
                            }
                            // Built through setters in the same order as in getListsForCompany.
                            _result = new ShoppingList();
                            _result.setMetaInfo(_tmpMetaInfo);
                            _result.setItems(_tmpItems);
                            _result.setUsers(_tmpUsers);
                            _result.setComments(_tmpComments);
                        } else {
                            // No row means the list is missing or soft-deleted, and the Callable
                            // returns null.
                            _result = null;
                        }
                        // Marked successful only after the result is complete; the transaction
                        // only reads, so a failure leaves the database unchanged.
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here; the bound query stays usable for the
                        // next run and is released in finalize.
                        _cursor.close();
                    }
                } finally {
                    // endTransaction always runs, whether or not the build succeeded.
                    _db.endTransaction();
                }
            }

            // Releases the pooled query when the Callable is finalized rather than after each
            // call, so call can run repeatedly with the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like observeList but yields every unmarked row whose localOwnerId equals ownerId, each built
     * into a ShoppingList; an owner with no rows yields an empty list rather than null.
     */
    @Override
    public Flowable<List<ShoppingList>> observeLists(final long ownerId) {
        // The markedForDeletion = 0 filter hides soft-deleted lists, while getListsForCompany,
        // with the same owner filter, still includes them.
        final String _sql = "SELECT * FROM ShoppingListMetaInfo WHERE localOwnerId == ? AND markedForDeletion = 0";
        // Bound once with ownerId; later runs of call reuse this binding until finalize releases
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ownerId);
        // The table names are the four tables this Callable reads, the same set as in observeList.
        return AsyncLoader.createLoader(database, true, new String[]{"ShoppingItem","ShoppingUserInfo","ShoppingItemComment","ShoppingListMetaInfo"}, new Callable<List<ShoppingList>>() {
            @Override
            public List<ShoppingList> call() {
                // The main-thread assertion applies to whatever thread AsyncLoader runs call on.
                RoomDatabase _db = database;
                _db.assertNotMainThread();
                // One transaction covers the parent query and the three child fetches so they read
                // the same database state.
                _db.beginTransaction();
                try {
                    // The cursor is read twice, so it stays open until the inner finally.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
                        final int _cursorIndexOfLocalOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "localOwnerId");
                        final int _cursorIndexOfRemoteOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOwnerId");
                        final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                        final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfSyncedWithRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedWithRemote");
                        final int _cursorIndexOfMarkedForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
                        final int _cursorIndexOfRemoteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVersion");
                        final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
                        final int _cursorIndexOfCompletionStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completionStatusTimestamp");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
                        // Each map's values become the lists attached to the results; the fetch
                        // helpers append into them in place.
                        final LongSparseArray<ArrayList<ShoppingItem>> _tmpItemsMap = new LongSparseArray<ArrayList<ShoppingItem>>(10);
                        final LongSparseArray<ArrayList<ShoppingUserInfo>> _tmpUsersMap = new LongSparseArray<ArrayList<ShoppingUserInfo>>(10);
                        final LongSparseArray<ArrayList<ShoppingItemComment>> _tmpCommentsMap = new LongSparseArray<ArrayList<ShoppingItemComment>>(10);
                        // First pass only gathers keys; no ShoppingList is built until the child
                        // rows are loaded.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ShoppingItem> _tmpItemsInnerList = _tmpItemsMap.get(_tmpKey);
                            if (_tmpItemsInnerList == null) {
                                _tmpItemsInnerList = new ArrayList<ShoppingItem>();
                                _tmpItemsMap.put(_tmpKey, _tmpItemsInnerList);
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ShoppingUserInfo> _tmpUsersInnerList = _tmpUsersMap.get(_tmpKey_1);
                            if (_tmpUsersInnerList == null) {
                                _tmpUsersInnerList = new ArrayList<ShoppingUserInfo>();
                                _tmpUsersMap.put(_tmpKey_1, _tmpUsersInnerList);
                            }
                            // Comments use remoteId as key, so rows that share a remoteId share
                            // one comments list object.
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRemoteId);
                            ArrayList<ShoppingItemComment> _tmpCommentsInnerList = _tmpCommentsMap.get(_tmpKey_2);
                            if (_tmpCommentsInnerList == null) {
                                _tmpCommentsInnerList = new ArrayList<ShoppingItemComment>();
                                _tmpCommentsMap.put(_tmpKey_2, _tmpCommentsInnerList);
                            }
                        }
                        // Rewinds so the second pass starts again from the first row.
                        _cursor.moveToPosition(-1);
                        // The child fetches run once for all collected keys, split into batches of
                        // 999 inside each helper.
                        fetchShoppingItems(_tmpItemsMap);
                        fetchShoppingUserInfos(_tmpUsersMap);
                        fetchShoppingItemComments(_tmpCommentsMap);
                        // Presized to the row count, one ShoppingList per row.
                        final ArrayList<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
                        // Second pass builds one ShoppingList per row, in cursor order.
                        while (_cursor.moveToNext()) {
                            final ShoppingList _item;
                            final ShoppingListMetaInfo _tmpMetaInfo;
                            // Meta info is null only when all fifteen columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfLocalOwnerId) && _cursor.isNull(_cursorIndexOfRemoteOwnerId) && _cursor.isNull(_cursorIndexOfPermission) && _cursor.isNull(_cursorIndexOfCreationTimestamp) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSyncedWithRemote) && _cursor.isNull(_cursorIndexOfMarkedForDeletion) && _cursor.isNull(_cursorIndexOfRemoteVersion) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfCompletionStatusTimestamp) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpanded)) {
                                _tmpMetaInfo = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpRemoteId;
                                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                                final long _tmpLocalOwnerId;
                                _tmpLocalOwnerId = _cursor.getLong(_cursorIndexOfLocalOwnerId);
                                final long _tmpRemoteOwnerId;
                                _tmpRemoteOwnerId = _cursor.getLong(_cursorIndexOfRemoteOwnerId);
                                final ShoppingListPermission _tmpPermission;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfPermission);
                                _tmpPermission = __roomTypeConverters.shoppingListPermissionFromInt(_tmp);
                                final long _tmpCreationTimestamp;
                                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpSyncedWithRemote;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithRemote);
                                _tmpSyncedWithRemote = _tmp_1 != 0;
                                final boolean _tmpMarkedForDeletion;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfMarkedForDeletion);
                                _tmpMarkedForDeletion = _tmp_2 != 0;
                                final int _tmpRemoteVersion;
                                _tmpRemoteVersion = _cursor.getInt(_cursorIndexOfRemoteVersion);
                                final boolean _tmpIsCompleted;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompleted);
                                _tmpIsCompleted = _tmp_3 != 0;
                                final long _tmpCompletionStatusTimestamp;
                                _tmpCompletionStatusTimestamp = _cursor.getLong(_cursorIndexOfCompletionStatusTimestamp);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final CompanyMode _tmpType;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfType);
                                _tmpType = __roomTypeConverters.shoppingListTypeFromInt(_tmp_4);
                                final boolean _tmpIsExpanded;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfExpanded);
                                _tmpIsExpanded = _tmp_5 != 0;
                                _tmpMetaInfo = new ShoppingListMetaInfo(_tmpId,_tmpRemoteId,_tmpLocalOwnerId,_tmpRemoteOwnerId,_tmpPermission,_tmpCreationTimestamp,_tmpName,_tmpSyncedWithRemote,_tmpMarkedForDeletion,_tmpRemoteVersion,_tmpIsCompleted,_tmpCompletionStatusTimestamp,_tmpOrder,_tmpType,_tmpIsExpanded);
                            }
                            // Lookups use the same keys as the first pass, so the filled lists are
                            // found; the fallback gives an empty list on a miss.
                            final ArrayList<ShoppingItem> _tmpItemsCollection = _tmpItemsMap.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList<ShoppingItem> _tmpItems;
                            if (_tmpItemsCollection != null) {
                                _tmpItems = _tmpItemsCollection;
                            } else {
                                _tmpItems = new ArrayList<ShoppingItem>();
                            }
                            final ArrayList<ShoppingUserInfo> _tmpUsersCollection = _tmpUsersMap.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList<ShoppingUserInfo> _tmpUsers;
                            if (_tmpUsersCollection != null) {
                                _tmpUsers = _tmpUsersCollection;
                            } else {
                                _tmpUsers = new ArrayList<ShoppingUserInfo>();
                            }
                            // Comments are looked up by remoteId, matching how they were keyed.
                            final ArrayList<ShoppingItemComment> _tmpCommentsCollection = _tmpCommentsMap.get(_cursor.getLong(_cursorIndexOfRemoteId));
                            final ArrayList<ShoppingItemComment> _tmpComments;
                            if (_tmpCommentsCollection != null) {
                                _tmpComments = _tmpCommentsCollection;
                            } else {
                                _tmpComments = new ArrayList<ShoppingItemComment>();
                            }
                            // Filled through setters: meta info, items, users, comments.
                            _item = new ShoppingList();
                            _item.setMetaInfo(_tmpMetaInfo);
                            _item.setItems(_tmpItems);
                            _item.setUsers(_tmpUsers);
                            _item.setComments(_tmpComments);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is built; the transaction only
                        // reads.
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closes this run's cursor; the bound query is kept for later runs.
                        _cursor.close();
                    }
                } finally {
                    // endTransaction always runs so the connection is not left inside a
                    // transaction.
                    _db.endTransaction();
                }
            }

            // Releases the pooled query only when the Callable is finalized, after which it must
            // not run again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Appends each ShoppingItem row whose shoppingListId is a key of _map to that key's list,
     * changing the lists in place and returning nothing. It opens no transaction of its own; the
     * callers here invoke it inside theirs. An empty map returns at once without a query.
     */
    public final void fetchShoppingItems(final LongSparseArray<ArrayList<ShoppingItem>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite allows at most 999 bound parameters, so larger key sets are queried in chunks
        if (_map.size() > 999) {
            // Example: 2500 keys go out as chunks of 999, 999 and 502. Each chunk holds the same
            // ArrayList values as _map, so rows land in the caller's lists.
            LongSparseArray<ArrayList<ShoppingItem>> _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < _map.size()) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a chunk reaches 999 entries it is fetched recursively and replaced by a
                // fresh map; the recursive call takes the direct path, since 999 is not above the
                // limit.
                if (_tmpIndex == 999) {
                    fetchShoppingItems(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingItem>>(999);
                    _tmpIndex = 0;
                }
            }
            // The final partial chunk is sent only if it holds at least one key.
            if (_tmpIndex > 0) {
                fetchShoppingItems(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `shoppingItemId`,`remoteShoppingItemId`,`shoppingListId`,`remoteVersion`,`syncedWithRemote`,`markedForDeletion`,`brochureId`,`productId`,`quantity`,`mediaTypeId`,`title`,`productTitle`,`publisherName`,`price`,`oldPrice`,`publisherId`,`publisherRefId`,`manufacturer`,`info`,`imageUrl`,`bargainPercent`,`validFromString`,`expireDateString`,`creationTimestamp`,`page`,`productTypeNormalizedName`,`productTypeName`,`description`,`completed`,`sharedComment`,`position`,`isPriceExact`,`isOldPriceExact`,`isUserPrice`,`itemType`,`displayStateOrdinal`,`companyColor`,`overlayId`,`xPosition`,`yPosition`,`clippingWidth`,`clippingHeight`,`pageWidth`,`pageHeight` FROM `ShoppingItem` WHERE `shoppingListId` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key, comma-separated; the argument count below must equal this
        // number.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The count is just the number of keys, since the query has no arguments besides the IN
        // list.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // keyAt walks the sparse array in ascending key order; binding order does not matter for
        // an IN list.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The pooled query object taken above is used once for this cursor.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a shoppingListId column there is no way to match rows to lists, so the
            // method returns and leaves every list empty; the cursor is still closed in finally.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shoppingListId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each column index is looked up by name once, before the row loop, and
            // getColumnIndexOrThrow throws if any is missing.
            final int _cursorIndexOfShoppingItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingItemId");
            final int _cursorIndexOfRemoteShoppingItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteShoppingItemId");
            final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
            final int _cursorIndexOfRemoteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVersion");
            final int _cursorIndexOfSyncedWithRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedWithRemote");
            final int _cursorIndexOfMarkedForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfMediaTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTypeId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
            final int _cursorIndexOfPublisherRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherRefId");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfBargainPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainPercent");
            final int _cursorIndexOfValidFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "validFromString");
            final int _cursorIndexOfExpireDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDateString");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfProductTypeNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeNormalizedName");
            final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfSharedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedComment");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfIsPriceExact = CursorUtil.getColumnIndexOrThrow(_cursor, "isPriceExact");
            final int _cursorIndexOfIsOldPriceExact = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldPriceExact");
            final int _cursorIndexOfIsUserPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserPrice");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfDisplayStateOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStateOrdinal");
            final int _cursorIndexOfCompanyColor = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColor");
            final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
            final int _cursorIndexOfXPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "xPosition");
            final int _cursorIndexOfYPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "yPosition");
            final int _cursorIndexOfClippingWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "clippingWidth");
            final int _cursorIndexOfClippingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clippingHeight");
            final int _cursorIndexOfPageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pageWidth");
            final int _cursorIndexOfPageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHeight");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row is added only when its key has a list in the map; otherwise it is skipped.
                final ArrayList<ShoppingItem> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ShoppingItemOverlayInfo _tmpOverlayInfo;
                    // Overlay info is null only when all seven overlay columns are NULL. If some
                    // are set, NULL among the rest reads as 0: overlayId 12 with a NULL xPosition
                    // gives xPosition 0.
                    if (_cursor.isNull(_cursorIndexOfOverlayId) && _cursor.isNull(_cursorIndexOfXPosition) && _cursor.isNull(_cursorIndexOfYPosition) && _cursor.isNull(_cursorIndexOfClippingWidth) && _cursor.isNull(_cursorIndexOfClippingHeight) && _cursor.isNull(_cursorIndexOfPageWidth) && _cursor.isNull(_cursorIndexOfPageHeight)) {
                        _tmpOverlayInfo = null;
                    } else {
                        final long _tmpOverlayId;
                        _tmpOverlayId = _cursor.getLong(_cursorIndexOfOverlayId);
                        final int _tmpXPosition;
                        _tmpXPosition = _cursor.getInt(_cursorIndexOfXPosition);
                        final int _tmpYPosition;
                        _tmpYPosition = _cursor.getInt(_cursorIndexOfYPosition);
                        final int _tmpClippingWidth;
                        _tmpClippingWidth = _cursor.getInt(_cursorIndexOfClippingWidth);
                        final int _tmpClippingHeight;
                        _tmpClippingHeight = _cursor.getInt(_cursorIndexOfClippingHeight);
                        final int _tmpPageWidth;
                        _tmpPageWidth = _cursor.getInt(_cursorIndexOfPageWidth);
                        final int _tmpPageHeight;
                        _tmpPageHeight = _cursor.getInt(_cursorIndexOfPageHeight);
                        _tmpOverlayInfo = new ShoppingItemOverlayInfo(_tmpOverlayId,_tmpXPosition,_tmpYPosition,_tmpClippingWidth,_tmpClippingHeight,_tmpPageWidth,_tmpPageHeight);
                    }
                    final ShoppingItem _item_1;
                    // ShoppingItem is filled through setters, one column at a time, rather than
                    // through a constructor.
                    _item_1 = new ShoppingItem();
                    final long _tmpShoppingItemId;
                    _tmpShoppingItemId = _cursor.getLong(_cursorIndexOfShoppingItemId);
                    _item_1.setShoppingItemId(_tmpShoppingItemId);
                    final long _tmpRemoteShoppingItemId;
                    _tmpRemoteShoppingItemId = _cursor.getLong(_cursorIndexOfRemoteShoppingItemId);
                    _item_1.setRemoteShoppingItemId(_tmpRemoteShoppingItemId);
                    final long _tmpShoppingListId;
                    _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
                    _item_1.setShoppingListId(_tmpShoppingListId);
                    final int _tmpRemoteVersion;
                    _tmpRemoteVersion = _cursor.getInt(_cursorIndexOfRemoteVersion);
                    _item_1.setRemoteVersion(_tmpRemoteVersion);
                    final boolean _tmpSyncedWithRemote;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSyncedWithRemote);
                    // Stored 1 or 0 is read back as true for any nonzero value; the same mapping
                    // applies to every boolean column below.
                    _tmpSyncedWithRemote = _tmp != 0;
                    _item_1.setSyncedWithRemote(_tmpSyncedWithRemote);
                    final boolean _tmpMarkedForDeletion;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMarkedForDeletion);
                    _tmpMarkedForDeletion = _tmp_1 != 0;
                    _item_1.setMarkedForDeletion(_tmpMarkedForDeletion);
                    final long _tmpBrochureId;
                    _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    _item_1.setBrochureId(_tmpBrochureId);
                    final long _tmpProductId;
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                    _item_1.setProductId(_tmpProductId);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    _item_1.setQuantity(_tmpQuantity);
                    final int _tmpMediaTypeId;
                    _tmpMediaTypeId = _cursor.getInt(_cursorIndexOfMediaTypeId);
                    _item_1.setMediaTypeId(_tmpMediaTypeId);
                    final String _tmpTitle;
                    // Text columns are checked for NULL first so a missing value stays null rather
                    // than being read from the cursor.
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _item_1.setTitle(_tmpTitle);
                    final String _tmpProductTitle;
                    if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                        _tmpProductTitle = null;
                    } else {
                        _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
                    }
                    _item_1.setProductTitle(_tmpProductTitle);
                    final String _tmpPublisherName;
                    if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                        _tmpPublisherName = null;
                    } else {
                        _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    }
                    _item_1.setPublisherName(_tmpPublisherName);
                    // Price, old price, bargain percent and company color use boxed types so a
                    // NULL column stays null instead of turning into 0.
                    final Float _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                    }
                    _item_1.setPrice(_tmpPrice);
                    final Float _tmpOldPrice;
                    if (_cursor.isNull(_cursorIndexOfOldPrice)) {
                        _tmpOldPrice = null;
                    } else {
                        _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
                    }
                    _item_1.setOldPrice(_tmpOldPrice);
                    // Publisher ids are boxed Longs for the same reason: NULL stays null.
                    final Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    _item_1.setPublisherId(_tmpPublisherId);
                    final Long _tmpPublisherRefId;
                    if (_cursor.isNull(_cursorIndexOfPublisherRefId)) {
                        _tmpPublisherRefId = null;
                    } else {
                        _tmpPublisherRefId = _cursor.getLong(_cursorIndexOfPublisherRefId);
                    }
                    _item_1.setPublisherRefId(_tmpPublisherRefId);
                    final String _tmpManufacturer;
                    if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                        _tmpManufacturer = null;
                    } else {
                        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                    }
                    _item_1.setManufacturer(_tmpManufacturer);
                    final String _tmpInfo;
                    if (_cursor.isNull(_cursorIndexOfInfo)) {
                        _tmpInfo = null;
                    } else {
                        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                    }
                    _item_1.setInfo(_tmpInfo);
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    _item_1.setImageUrl(_tmpImageUrl);
                    final Float _tmpBargainPercent;
                    if (_cursor.isNull(_cursorIndexOfBargainPercent)) {
                        _tmpBargainPercent = null;
                    } else {
                        _tmpBargainPercent = _cursor.getFloat(_cursorIndexOfBargainPercent);
                    }
                    _item_1.setBargainPercent(_tmpBargainPercent);
                    final String _tmpValidFromString;
                    if (_cursor.isNull(_cursorIndexOfValidFromString)) {
                        _tmpValidFromString = null;
                    } else {
                        _tmpValidFromString = _cursor.getString(_cursorIndexOfValidFromString);
                    }
                    _item_1.setValidFromString(_tmpValidFromString);
                    final String _tmpExpireDateString;
                    if (_cursor.isNull(_cursorIndexOfExpireDateString)) {
                        _tmpExpireDateString = null;
                    } else {
                        _tmpExpireDateString = _cursor.getString(_cursorIndexOfExpireDateString);
                    }
                    _item_1.setExpireDateString(_tmpExpireDateString);
                    // Non-null numeric columns such as creationTimestamp and page are read
                    // directly; a NULL there would read as 0.
                    final long _tmpCreationTimestamp;
                    _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
                    _item_1.setCreationTimestamp(_tmpCreationTimestamp);
                    final int _tmpPage;
                    _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                    _item_1.setPage(_tmpPage);
                    final String _tmpProductTypeNormalizedName;
                    if (_cursor.isNull(_cursorIndexOfProductTypeNormalizedName)) {
                        _tmpProductTypeNormalizedName = null;
                    } else {
                        _tmpProductTypeNormalizedName = _cursor.getString(_cursorIndexOfProductTypeNormalizedName);
                    }
                    _item_1.setProductTypeNormalizedName(_tmpProductTypeNormalizedName);
                    final String _tmpProductTypeName;
                    if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
                        _tmpProductTypeName = null;
                    } else {
                        _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
                    }
                    _item_1.setProductTypeName(_tmpProductTypeName);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item_1.setDescription(_tmpDescription);
                    final boolean _tmpCompleted;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                    _tmpCompleted = _tmp_2 != 0;
                    _item_1.setCompleted(_tmpCompleted);
                    final String _tmpSharedComment;
                    if (_cursor.isNull(_cursorIndexOfSharedComment)) {
                        _tmpSharedComment = null;
                    } else {
                        _tmpSharedComment = _cursor.getString(_cursorIndexOfSharedComment);
                    }
                    _item_1.setSharedComment(_tmpSharedComment);
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    _item_1.setPosition(_tmpPosition);
                    final boolean _tmpIsPriceExact;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPriceExact);
                    _tmpIsPriceExact = _tmp_3 != 0;
                    _item_1.setPriceExact(_tmpIsPriceExact);
                    final boolean _tmpIsOldPriceExact;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsOldPriceExact);
                    _tmpIsOldPriceExact = _tmp_4 != 0;
                    _item_1.setOldPriceExact(_tmpIsOldPriceExact);
                    final boolean _tmpIsUserPrice;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsUserPrice);
                    _tmpIsUserPrice = _tmp_5 != 0;
                    _item_1.setUserPrice(_tmpIsUserPrice);
                    // itemType is stored as an integer and mapped back through
                    // brochureTagTypeFromInt.
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfItemType);
                    _item_1.setItemType(__roomTypeConverters.brochureTagTypeFromInt(_tmp_6));
                    final int _tmpDisplayStateOrdinal;
                    _tmpDisplayStateOrdinal = _cursor.getInt(_cursorIndexOfDisplayStateOrdinal);
                    _item_1.setDisplayStateOrdinal(_tmpDisplayStateOrdinal);
                    final Integer _tmpCompanyColor;
                    if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
                        _tmpCompanyColor = null;
                    } else {
                        _tmpCompanyColor = _cursor.getInt(_cursorIndexOfCompanyColor);
                    }
                    _item_1.setCompanyColor(_tmpCompanyColor);
                    // The overlay info built above is attached last, possibly as null.
                    _item_1.setOverlayInfo(_tmpOverlayInfo);
                    // Items are appended in cursor order; the query has no ORDER BY, so their
                    // order within a list is whatever SQLite returns.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each ShoppingUserInfo row whose shoppingListId is a key of _map to that key's list,
     * in place and without its own transaction. It uses the same empty-map return, 999-key
     * chunking and two-phase lookup as fetchShoppingItems.
     */
    public final void fetchShoppingUserInfos(final LongSparseArray<ArrayList<ShoppingUserInfo>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite allows at most 999 bound parameters, so larger key sets are queried in chunks
        if (_map.size() > 999) {
            // Chunks share the caller's ArrayList values, so users found for any chunk reach the
            // original lists.
            LongSparseArray<ArrayList<ShoppingUserInfo>> _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingUserInfo>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < _map.size()) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk of 999 is fetched recursively and then replaced with a new map.
                if (_tmpIndex == 999) {
                    fetchShoppingUserInfos(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingUserInfo>>(999);
                    _tmpIndex = 0;
                }
            }
            // The last partial chunk is fetched only if non-empty.
            if (_tmpIndex > 0) {
                fetchShoppingUserInfos(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // Filters on shoppingListId, which the callers fill with the lists' local ids.
        _stringBuilder.append("SELECT `userId`,`shoppingListId`,`isOwner`,`userName`,`name`,`surname`,`profileImagePath`,`bannerImagePath`,`permission`,`acceptedAt`,`userRole` FROM `ShoppingUserInfo` WHERE `shoppingListId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key, nothing else.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a shoppingListId column the method returns and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shoppingListId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
            final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
            final int _cursorIndexOfProfileImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImagePath");
            final int _cursorIndexOfBannerImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImagePath");
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedAt");
            final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose key has a list in the map are added.
                final ArrayList<ShoppingUserInfo> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ShoppingUserInfo _item_1;
                    // Filled through setters rather than a constructor.
                    _item_1 = new ShoppingUserInfo();
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    _item_1.setUserId(_tmpUserId);
                    final long _tmpShoppingListId;
                    _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
                    _item_1.setShoppingListId(_tmpShoppingListId);
                    final boolean _tmpIsOwner;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
                    // Nonzero means true for isOwner.
                    _tmpIsOwner = _tmp != 0;
                    _item_1.setOwner(_tmpIsOwner);
                    final String _tmpUserName;
                    if (_cursor.isNull(_cursorIndexOfUserName)) {
                        _tmpUserName = null;
                    } else {
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                    }
                    _item_1.setUserName(_tmpUserName);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.setName(_tmpName);
                    final String _tmpSurname;
                    if (_cursor.isNull(_cursorIndexOfSurname)) {
                        _tmpSurname = null;
                    } else {
                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                    }
                    _item_1.setSurname(_tmpSurname);
                    final String _tmpProfileImagePath;
                    if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
                        _tmpProfileImagePath = null;
                    } else {
                        _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
                    }
                    _item_1.setProfileImagePath(_tmpProfileImagePath);
                    final String _tmpBannerImagePath;
                    if (_cursor.isNull(_cursorIndexOfBannerImagePath)) {
                        _tmpBannerImagePath = null;
                    } else {
                        _tmpBannerImagePath = _cursor.getString(_cursorIndexOfBannerImagePath);
                    }
                    _item_1.setBannerImagePath(_tmpBannerImagePath);
                    final ShoppingListPermission _tmpPermission;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPermission);
                    // Permission goes through the same integer converter used for the list's own
                    // permission column.
                    _tmpPermission = __roomTypeConverters.shoppingListPermissionFromInt(_tmp_1);
                    _item_1.setPermission(_tmpPermission);
                    final String _tmpAcceptedAt;
                    if (_cursor.isNull(_cursorIndexOfAcceptedAt)) {
                        _tmpAcceptedAt = null;
                    } else {
                        _tmpAcceptedAt = _cursor.getString(_cursorIndexOfAcceptedAt);
                    }
                    _item_1.setAcceptedAt(_tmpAcceptedAt);
                    // userRole is stored as a name string and read with getString, which gives
                    // null for NULL; userRoleFromString maps null to null, while an unknown name
                    // throws and ends the whole fetch, with the cursor still closed in finally.
                    final UserRole _tmpUserRole;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfUserRole);
                    _tmpUserRole = userRoleFromString(_tmp_2);
                    _item_1.setUserRole(_tmpUserRole);
                    // Users are appended in cursor order; no ORDER BY is given.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each ShoppingItemComment row whose remoteShoppingListId is a key of _map to that
     * key's list. Callers key this map by the lists' remoteId, so comments attach by remote id
     * rather than local id; batching and empty-map behavior match the other two fetch helpers.
     */
    public final void fetchShoppingItemComments(final LongSparseArray<ArrayList<ShoppingItemComment>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite allows at most 999 bound parameters, so larger key sets are queried in chunks
        if (_map.size() > 999) {
            // Chunks reuse the caller's lists, so comments fetched per chunk reach the original
            // map's values.
            LongSparseArray<ArrayList<ShoppingItemComment>> _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingItemComment>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < _map.size()) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A chunk of 999 keys is fetched recursively, then a fresh chunk begins.
                if (_tmpIndex == 999) {
                    fetchShoppingItemComments(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ShoppingItemComment>>(999);
                    _tmpIndex = 0;
                }
            }
            // Any remainder under 999 is fetched last.
            if (_tmpIndex > 0) {
                fetchShoppingItemComments(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The IN list is matched against remoteShoppingListId, the column the callers' remoteId
        // keys correspond to.
        _stringBuilder.append("SELECT `id`,`remoteId`,`remoteShoppingListId`,`remoteShoppingItemId`,`creationDateString`,`title`,`position`,`userInfo`,`isCrossed` FROM `ShoppingItemComment` WHERE `remoteShoppingListId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The lookup column is remoteShoppingListId; if it is absent the method returns and
            // every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "remoteShoppingListId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
            final int _cursorIndexOfRemoteShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteShoppingListId");
            final int _cursorIndexOfRemoteShoppingItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteShoppingItemId");
            final int _cursorIndexOfCreationDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateString");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
            final int _cursorIndexOfIsCrossed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossed");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose key has a list in the map are added.
                final ArrayList<ShoppingItemComment> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ShoppingItemComment _item_1;
                    // Filled through setters, one column at a time.
                    _item_1 = new ShoppingItemComment();
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _item_1.setId(_tmpId);
                    final long _tmpRemoteId;
                    _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                    _item_1.setRemoteId(_tmpRemoteId);
                    final long _tmpRemoteShoppingListId;
                    _tmpRemoteShoppingListId = _cursor.getLong(_cursorIndexOfRemoteShoppingListId);
                    _item_1.setRemoteShoppingListId(_tmpRemoteShoppingListId);
                    final long _tmpRemoteShoppingItemId;
                    _tmpRemoteShoppingItemId = _cursor.getLong(_cursorIndexOfRemoteShoppingItemId);
                    _item_1.setRemoteShoppingItemId(_tmpRemoteShoppingItemId);
                    final String _tmpCreationDateString;
                    if (_cursor.isNull(_cursorIndexOfCreationDateString)) {
                        _tmpCreationDateString = null;
                    } else {
                        _tmpCreationDateString = _cursor.getString(_cursorIndexOfCreationDateString);
                    }
                    _item_1.setCreationDateString(_tmpCreationDateString);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _item_1.setTitle(_tmpTitle);
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    _item_1.setPosition(_tmpPosition);
                    final ShoppingUserInfo _tmpUserInfo;
                    final String _tmp;
                    // userInfo is stored as a string; a NULL column is passed to the converter as
                    // null rather than read.
                    if (_cursor.isNull(_cursorIndexOfUserInfo)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfUserInfo);
                    }
                    // shoppingUserInfoFromString turns the stored string back into a
                    // ShoppingUserInfo; what it returns for null depends on the converter.
                    _tmpUserInfo = __roomTypeConverters.shoppingUserInfoFromString(_tmp);
                    _item_1.setUserInfo(_tmpUserInfo);
                    final boolean _tmpIsCrossed;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsCrossed);
                    // Nonzero means crossed.
                    _tmpIsCrossed = _tmp_1 != 0;
                    _item_1.setCrossed(_tmpIsCrossed);
                    // Comments are appended in cursor order; the query has no ORDER BY.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps a stored role name back to a UserRole by exact, case-sensitive match on six names. null
     * gives null; any other text, such as "admin" in lower case, throws IllegalArgumentException.
     */
    public final UserRole userRoleFromString(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "BASIC": return UserRole.BASIC;
            case "ADMIN": return UserRole.ADMIN;
            case "TEMPORARY": return UserRole.TEMPORARY;
            case "UNKNOWN": return UserRole.UNKNOWN;
            case "AUTHENTICATED": return UserRole.AUTHENTICATED;
            case "COMPANY": return UserRole.COMPANY;
            default: throw new IllegalArgumentException(StringUtils.format("Can't convert value to enum, unknown value: ", _value));
        }
    }

    // ShoppingListDao's names for the writes above.

    @Override
    public long insertList(final ShoppingListMetaInfo listInfo) {
        // Delegates to insertAndGetRef, so it returns the new row id, or the OR IGNORE result when
        // the id already exists.
        return insertAndGetRef(listInfo);
    }

    /**
     * Delegates to removeList: a soft delete that sets markedForDeletion to 1 and syncedWithRemote
     * to 0 while keeping the row.
     */
    @Override
    public void markDeleted(final long listId) {
        removeList(listId);
    }

    /**
     * Passes version to updateOrder, so it is written to the order column of row listId;
     * remoteVersion is not touched by this call.
     */
    @Override
    public void updateVersion(final long listId, final int version) {
        updateOrder(listId, version);
    }

    /**
     * Returns the local id of a row with this remoteId, or 0 when none exists. The remoteId > 0
     * condition means an argument of 0 or below always returns 0, so rows carrying remoteId 0 are
     * never found; if several rows share the remoteId, the first row SQLite returns is used.
     */
    @Override
    public long findLocalId(final long remoteId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM ShoppingListMetaInfo WHERE remoteId = ? AND remoteId > 0", 1);
        _statement.bindLong(1, remoteId);
        database.assertNotSuspendingTransaction();
        // The pooled query is released in finally after the cursor is closed, even when reading
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
