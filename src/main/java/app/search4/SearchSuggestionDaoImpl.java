/*
 * Stores and reads SearchSuggestion rows through Room for the SearchSuggestionDao interface.
 * Writes go through an insert adapter and two shared UPDATE statements. Each write runs in its own
 * transaction after Room's thread checks. The shared statements are acquired, bound, executed and
 * released in finally, so they can be reused. Both reads run a SELECT and map every cursor row
 * into a SearchSuggestion, converting the companyType and type columns through RoomTypeConverters.
 * getFollowed narrows and sorts the rows; getAll returns them in the database's order.
 */
package app.search4;

import android.database.Cursor;

import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;

import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchSuggestionDaoImpl implements SearchSuggestionDao {

    /**
     * The database this DAO runs on.
     */
    public final RoomDatabase database;

    /**
     * Inserts suggestions, ignoring rows that already exist.
     */
    public final EntityInsertionAdapter<SearchSuggestion> insertAdapter;

    /**
     * Converts the enum columns to and from ints.
     */
    public final RoomTypeConverters converters = new RoomTypeConverters();

    /**
     * Flips the followed flag of the suggestion with a given title.
     */
    public final SharedSQLiteStatement toggleFollowedStatement;

    /**
     * Sets the order of the suggestion with a given title.
     */
    public final SharedSQLiteStatement updateOrderStatement;

    public SearchSuggestionDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<SearchSuggestion>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SearchSuggestion entity) {
                // The bind indexes 1..8 follow the column list in createQuery: id, title,
                // targetUrl, logoPath, companyType, isFollowed, order, type. A null id or string
                // binds SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }

                if (entity.getTargetUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTargetUrl());
                }

                if (entity.getLogoPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogoPath());
                }

                // The enums are stored as the ints the converters return; the read methods map
                // them back with the matching FromInt converters.
                statement.bindLong(5, converters.companyTypeToInt(entity.getCompanyType()));

                // Stored as 1 or 0, which is what getFollowed's isFollowed = 1 filter matches.
                statement.bindLong(6, entity.isFollowed() ? 1L : 0L);

                statement.bindLong(7, entity.getOrder());

                statement.bindLong(8, converters.searchSuggestionTypeToInt(entity.getType()));
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a uniqueness or primary key
                // constraint, leaving the existing row unchanged and raising no error.
                return "INSERT OR IGNORE INTO `SearchSuggestion` (`id`,`title`,`targetUrl`,`logoPath`,`companyType`,`isFollowed`,`order`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        toggleFollowedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // NOT turns 1 into 0 and 0 into 1. Every row with that title flips, so duplicate
                // titles toggle together.
                return "UPDATE SearchSuggestion SET isFollowed = NOT isFollowed WHERE title = ?";
            }

        };
        updateOrderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // order is quoted because ORDER is an SQL keyword.
                return "UPDATE SearchSuggestion SET `order` = ? WHERE title = ?";
            }

        };
    }

    @Override
    public void insert(SearchSuggestion suggestion) {
        // Room refuses to run this inside a suspending transaction or on the main thread, so
        // callers must use a background thread.
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertAdapter.insert(suggestion);
            // Marking the transaction successful before endTransaction commits it. If the insert
            // throws, the flag is never set and endTransaction rolls the transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int toggleFollowed(String title) {
        database.assertNotSuspendingTransaction();
        // Acquire the shared statement.
        SupportSQLiteStatement stmt = toggleFollowedStatement.acquire();
        if (title == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, title);
        }
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed: 0 when no suggestion has
            // that title, and more than 1 when titles repeat.
            int _ret = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _ret;
        } finally {
            database.endTransaction();
            // Release the statement.
            toggleFollowedStatement.release(stmt);
        }
    }

    @Override
    public void updateOrder(String title, int order) {
        database.assertNotSuspendingTransaction();
        // Acquire shared update order statement.
        SupportSQLiteStatement stmt = updateOrderStatement.acquire();
        // The order fills the first placeholder (the SET value) and the title the second (the
        // WHERE match).
        stmt.bindLong(1, order);
        if (title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, title);
        }
        // Start transaction.
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // The row count is dropped, so an unknown title passes silently.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateOrderStatement.release(stmt);
        }
    }

    @Override
    public List<SearchSuggestion> getAll() {
        // Target statement.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM SearchSuggestion", 0);
        database.assertNotSuspendingTransaction();
        // Database cursor.
        final Cursor _cursor = u1.c_2.b(database, stmt, false, null);
        try {
            final int _cursorIndexOfId = u1.b_2.b(_cursor, "id");
            final int _cursorIndexOfTitle = u1.b_2.b(_cursor, "title");
            final int _cursorIndexOfTargetUrl = u1.b_2.b(_cursor, "targetUrl");
            final int _cursorIndexOfLogoPath = u1.b_2.b(_cursor, "logoPath");
            final int _cursorIndexOfCompanyType = u1.b_2.b(_cursor, "companyType");
            final int _cursorIndexOfIsFollowed = u1.b_2.b(_cursor, "isFollowed");
            final int _cursorIndexOfOrder = u1.b_2.b(_cursor, "order");
            final int _cursorIndexOfType = u1.b_2.b(_cursor, "type");
            // The list is pre-sized to the cursor's row count; an empty table returns an empty
            // list, not null.
            final List<SearchSuggestion> result = new ArrayList<SearchSuggestion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchSuggestion elem;
                final long _tmpId;
                // id, the enum ints, isFollowed and order are read without a null check. The three
                // string columns are checked with isNull first, so SQL NULL becomes a Java null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTargetUrl;
                if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                    _tmpTargetUrl = null;
                } else {
                    _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                }
                final String _tmpLogoPath;
                if (_cursor.isNull(_cursorIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
                }
                final int _tmpCompanyTypeInt;
                _tmpCompanyTypeInt = _cursor.getInt(_cursorIndexOfCompanyType);
                final CompanyType _tmpCompanyType;
                _tmpCompanyType = converters.companyTypeFromInt(_tmpCompanyTypeInt);
                final boolean _tmpIsFollowed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
                // Any nonzero value counts as followed.
                _tmpIsFollowed = _tmp != 0;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final int _tmpTypeInt;
                _tmpTypeInt = _cursor.getInt(_cursorIndexOfType);
                final SearchSuggestionType _tmpType;
                _tmpType = converters.searchSuggestionTypeFromInt(_tmpTypeInt);
                // The arguments follow the table's column order.
                elem = new SearchSuggestion(_tmpId, _tmpTitle, _tmpTargetUrl, _tmpLogoPath,

                        _tmpCompanyType, _tmpIsFollowed, _tmpOrder, _tmpType);
                result.add(elem);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when a row
            // fails to convert.
            _cursor.close();
            stmt.release();
        }
    }

    @Override
    public List<SearchSuggestion> getFollowed() {
        // Only rows whose isFollowed is exactly 1, sorted by order from low to high. The query
        // leaves the order of equal values open. Rows are mapped as in getAll.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchSuggestion WHERE isFollowed = 1 ORDER BY `order` ASC", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = u1.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = u1.b_2.b(_cursor, "id");
            final int _cursorIndexOfTitle = u1.b_2.b(_cursor, "title");
            final int _cursorIndexOfTargetUrl = u1.b_2.b(_cursor, "targetUrl");
            final int _cursorIndexOfLogoPath = u1.b_2.b(_cursor, "logoPath");
            final int _cursorIndexOfCompanyType = u1.b_2.b(_cursor, "companyType");
            final int _cursorIndexOfIsFollowed = u1.b_2.b(_cursor, "isFollowed");
            final int _cursorIndexOfOrder = u1.b_2.b(_cursor, "order");
            final int _cursorIndexOfType = u1.b_2.b(_cursor, "type");
            final List<SearchSuggestion> _result = new ArrayList<SearchSuggestion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchSuggestion _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTargetUrl;
                if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                    _tmpTargetUrl = null;
                } else {
                    _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                }
                final String _tmpLogoPath;
                if (_cursor.isNull(_cursorIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
                }
                final int _tmpCompanyTypeInt;
                _tmpCompanyTypeInt = _cursor.getInt(_cursorIndexOfCompanyType);
                final CompanyType _tmpCompanyType;
                _tmpCompanyType = converters.companyTypeFromInt(_tmpCompanyTypeInt);
                final boolean _tmpIsFollowed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
                _tmpIsFollowed = _tmp != 0;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final int _tmpTypeInt;
                _tmpTypeInt = _cursor.getInt(_cursorIndexOfType);
                final SearchSuggestionType _tmpType;
                _tmpType = converters.searchSuggestionTypeFromInt(_tmpTypeInt);
                _item = new SearchSuggestion(_tmpId, _tmpTitle, _tmpTargetUrl, _tmpLogoPath, _tmpCompanyType, _tmpIsFollowed, _tmpOrder, _tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
