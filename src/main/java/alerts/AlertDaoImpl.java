/*
 * Stores UserAlert rows in a SQLite table through Room and reads them back either as a count of
 * unseen alerts or as a paged list sorted by `order`. The constructor builds one insertion adapter
 * and three reusable shared statements, all bound to the same database. Each write method runs its
 * work inside a transaction after Room's main-thread and suspending-transaction checks. The shared
 * RoomTypeConverters instance encodes the source field on insert, and AlertDataSource reaches the
 * same instance through the public field to decode it.
 */
package alerts;

import android.database.Cursor;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.db.RoomTypeConverters;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlertDaoImpl implements  AlertDao {
    public final RoomDatabase __db;
    /**
     * Writes one row per UserAlert, filling the twelve placeholders in the same order the columns
     * are listed in the query.
     */
    public final EntityInsertionAdapter<UserAlert> __insertionAdapterOfUserAlert;

    /**
     * Each shared statement is compiled once and handed out by acquire; every acquire below is
     * paired with a release in a finally block so the statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final SharedSQLiteStatement __preparedStmtOfMarkAllSeen;
    public final SharedSQLiteStatement __preparedStmtOfMarkSeenBySource;

    public final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

    public AlertDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserAlert = new EntityInsertionAdapter<UserAlert>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with an existing one on a unique or
                // primary key replaces it instead of making the batch fail; `order` is back-quoted
                // because it is an SQL keyword.
                return "INSERT OR REPLACE INTO `UserAlert` (`id`,`insertDate`,`userId`,`sourceId`,`type`,`seen`,`active`,`source`,`publisherId`,`order`,`timeAgo`,`validityText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserAlert value) {
                // Nullable fields bind NULL when absent, while primitive fields such as userId are
                // always bound as numbers.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getInsertDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getInsertDate());
                }
                stmt.bindLong(3, value.getUserId());
                stmt.bindLong(4, value.getSourceId());
                stmt.bindLong(5, value.getType());
                // Booleans are stored as 1 or 0; AlertDataSource reads any non-zero value back as
                // true.
                stmt.bindLong(6, value.getSeen() ? 1 : 0);
                stmt.bindLong(7, value.getActive() ? 1 : 0);
                // The NewsMessage is stored as text produced by the converter, and a null result
                // is stored as NULL.
                String _tmp = __roomTypeConverters.newsMessageToString(value.getSource());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                stmt.bindLong(9, value.getPublisherId());
                stmt.bindLong(10, value.getOrder());
                if (value.getTimeAgo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTimeAgo());
                }
                if (value.getValidityText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getValidityText());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserAlert";
            }
        };
        this.__preparedStmtOfMarkAllSeen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAlert SET seen = 1";
            }
        };
        this.__preparedStmtOfMarkSeenBySource = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder receives the sourceId passed to markSeenBySource.
                return "UPDATE UserAlert SET seen = 1 WHERE sourceId = ?";
            }
        };
    }

    @Override
    public void insert(List<UserAlert> data) {
        // The whole list is inserted in one transaction: if any row throws, endTransaction runs
        // without setTransactionSuccessful and every row of the batch is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserAlert.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void markSeenBySource(long sourceId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before binding so the argument goes onto the instance this
        // call owns; release in finally returns it even if the update throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkSeenBySource.acquire();
        _stmt.bindLong(1, sourceId);
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so a sourceId that matches no rows completes
            // silently.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfMarkSeenBySource.release(_stmt);
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Deletes every alert row, leaving the table empty.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void markAllSeen() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkAllSeen.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Sets seen to 1 on every row, so a following getUnseenCount returns 0.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfMarkAllSeen.release(_stmt);
        }
    }

    @Override
    public int getUnseenCount() {
        // The query takes no arguments; it comes from Room's pool and is released in finally
        // together with the cursor.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserAlert WHERE seen = 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
        try {
            int i2;
            // COUNT(*) yields one row; the 0 fallback covers a cursor with no rows.
            if (_cursor.moveToFirst()) {
                i2 = _cursor.getInt(0);
            } else {
                i2 = 0;
            }
            return i2;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, UserAlert> getAlertsFactory() {
        // The query is acquired once when the factory is built and shared by every data source it
        // creates; ascending `order` fixes the page order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserAlert ORDER BY `order` ASC", 0);
        return new DataSource.Factory<Integer, UserAlert>() {
            @Override
            public DataSource create() {
                // Passing this DAO gives the data source access to the converters, and naming the
                // UserAlert table lets Room invalidate the paged list when that table changes.
                return new AlertDataSource(AlertDaoImpl.this, __db, query, false, true, new String[]{"UserAlert"});
            }
        };
    }
}
