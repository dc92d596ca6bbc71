/*
 * Reads the distinct tags linked to a work spec id from the WorkTag table, and holds an adapter
 * that inserts tag and work spec id pairs into that table. Queries pass a bound argument through a
 * pooled RoomSQLiteQuery and release it after the cursor is closed.
 */
package app.worktag;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao implements WorkTagQueries {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<OverviewCompanyPair> __insertionAdapterOfOverviewCompanyPair;

    public WorkTagDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOverviewCompanyPair = new EntityInsertionAdapter<OverviewCompanyPair>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a pair that conflicts with an existing row on a unique or
                // primary key is skipped without an error.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OverviewCompanyPair value) {
                // A null tag or work spec id binds NULL for that column.
                if (value.tag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tag);
                }
                if (value.workSpecId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.workSpecId);
                }
            }
        };
    }

    public List<String> getTags(String workSpecId) {
        // DISTINCT collapses a tag linked more than once to the same work spec into one entry.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id binds NULL, and because work_spec_id = NULL is never true in SQL, the result
        // is then an empty list.
        if (workSpecId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, workSpecId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
        try {
            // The query has no ORDER BY, so callers should not rely on the order of the tags.
            List<String> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even if reading a
            // row throws.
            _cursor.close();
            _sql.release();
        }
    }
}
