/*
 * Keeps BrochureOverview records in the SQLite table BrochureOverview through a Room database and
 * maps them between rows and objects. Inserts bind each object's fields to a 33-placeholder INSERT
 * OR REPLACE through insertionAdapter. Deletes and updates bind their arguments into reusable
 * shared statements or freshly compiled ones, and each write runs in a transaction of its own.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, walk the cursor that c_2.b returns and
 * copy every column into a new BrochureOverview, passing tags, banner and discoverCustomView
 * through the shared typeConverters in both directions. The Flowable readers rerun their query
 * whenever Room reports the table as changed, and the two paged readers hand their bound query to
 * small factory classes that keep a reference back to this DAO.
 */
package app.brochure.db;

import android.database.Cursor;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.db.RoomTypeConverters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import u1.b_2;
import u1.c_2;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements BrochureOverviewDao against one RoomDatabase. Every field is final and set when the
 * object is built, so the same instance serves all later calls without any state changing between
 * them.
 */
public final class BrochureOverviewDaoImpl implements BrochureOverviewDao {
    /**
     * The database every method works on: it opens and ends the transactions of the writes,
     * compiles the statements for runUpdate, and is passed to c_2.b, to RxRoom and, through the
     * factories, to the paged data sources.
     */
    public final RoomDatabase database;

    /**
     * Turns one BrochureOverview, or a list of them, into executions of the INSERT OR REPLACE
     * built in the constructor; its bind method fixes which getter fills which placeholder.
     */
    public final EntityInsertionAdapter<BrochureOverview> insertionAdapter;

    /**
     * One converter instance shared by the insert binding and every reader, so a value written
     * with brochureTagToString, newsMessageToString or discoverCustomToString is read back through
     * the matching FromString method of the same object.
     */
    public final RoomTypeConverters typeConverters = new com.sydara.sydara.v2.db.RoomTypeConverters();

    /**
     * Holds DELETE ... WHERE sortOrder == ?; acquire hands out a compiled statement for
     * deleteBySortOrder, and release gives it back so later calls can reuse it instead of
     * compiling the SQL again.
     */
    public final SharedSQLiteStatement deleteBySortOrderStatement;

    /**
     * Same pattern for the delete that also narrows by publisherId; it has two placeholders,
     * sortOrder first and publisherId second.
     */
    public final SharedSQLiteStatement deleteBySortOrderAndPublisherStatement;

    /**
     * Shared statement for updateFollowed: placeholder 1 is the new flag as 1 or 0, and
     * placeholder 2 is the publisher whose rows all change.
     */
    public final SharedSQLiteStatement updateFollowedStatement;

    /**
     * Shared statement for markAsRead; only the id is bound, because the new unread value is the
     * literal 0 written in the SQL.
     */
    public final SharedSQLiteStatement markAsReadStatement;

    /**
     * Builds the insert adapter and the four shared statements around the given database. None of
     * them runs SQL here; they only supply query text and binding logic for the calls that use
     * them later.
     */
    public BrochureOverviewDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<BrochureOverview>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers used in bind: id is 1, publisherId
                // is 2, and so on up to insertDateTimestamp at 33, so adding or moving a column
                // means changing both this list and every index below. OR REPLACE makes a row that
                // collides on a unique or primary key replace the stored row instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `BrochureOverview` (`id`,`publisherId`,`publisherRefId`,`publisherName`,`publisherNameNormalized`,`priority`,`distance`,`headline`,`followed`,`pageCount`,`publisherLogoPath`,`imageBasePath`,`categoryId`,`categoryName`,`typeId`,`showBeginDateString`,`beginDateString`,`endDateString`,`insertDateString`,`companyColor`,`hasDetails`,`targetUrl`,`name`,`order`,`sortOrder`,`header`,`unread`,`validityText`,`tags`,`isVirtualFavorite`,`banner`,`discoverCustomView`,`insertDateTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per object. Each of the 33 placeholders gets exactly one bind, and every
            // reference-typed value is checked for null and bound as SQL NULL rather than being
            // passed to bindLong or bindString.
            @Override
            public void bind(SupportSQLiteStatement stmt, BrochureOverview value) {
                // A null id is written as NULL; otherwise the boxed value is unboxed, so an object
                // with id 42 binds 42 at placeholder 1.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // publisherId and publisherRefId are bound without a null check, as are the other
                // numeric getters below, such as priority, distance, pageCount, categoryId and
                // typeId.
                stmt.bindLong(2, value.getPublisherId());
                stmt.bindLong(3, value.getPublisherRefId());
                if (value.getPublisherName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPublisherName());
                }
                if (value.getPublisherNameNormalized() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPublisherNameNormalized());
                }
                stmt.bindLong(6, value.getPriority());
                stmt.bindLong(7, value.getDistance());
                if (value.getHeadline() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHeadline());
                }
                // Booleans are stored as integers: followed true binds 1 and false binds 0. The
                // readers turn any non-zero value back into true.
                stmt.bindLong(9, value.getFollowed() ? 1L : 0L);
                stmt.bindLong(10, value.getPageCount());
                if (value.getPublisherLogoPath() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPublisherLogoPath());
                }
                if (value.getImageBasePath() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getImageBasePath());
                }
                // categoryId sits at placeholder 13 and its name at 14; the two are stored side by
                // side, and nothing here checks that they agree.
                stmt.bindLong(13, value.getCategoryId());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCategoryName());
                }
                stmt.bindLong(15, value.getTypeId());
                // The date fields are kept as the strings the object holds; nothing in this class
                // parses or validates them, and only insertDateTimestamp at placeholder 33 is
                // numeric.
                if (value.getShowBeginDateString() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getShowBeginDateString());
                }
                if (value.getBeginDateString() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBeginDateString());
                }
                if (value.getEndDateString() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getEndDateString());
                }
                if (value.getInsertDateString() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getInsertDateString());
                }
                if (value.getCompanyColor() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCompanyColor());
                }
                // hasDetails uses the same 1/0 encoding at placeholder 21.
                stmt.bindLong(21, value.getHasDetails() ? 1L : 0L);
                if (value.getTargetUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTargetUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getName());
                }
                // order and sortOrder are separate columns. order, at placeholder 24, is what the
                // ordered queries sort by, while sortOrder, at 25, is the value they filter on and
                // the value the sort-order deletes match.
                stmt.bindLong(24, value.getOrder());
                stmt.bindLong(25, value.getSortOrder());
                if (value.getHeader() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getHeader());
                }
                // unread is written as 1 or 0, which is what getUnreadIds matches with unread == 1
                // and what markAsRead resets to 0.
                stmt.bindLong(27, value.getUnread() ? 1L : 0L);
                if (value.getValidityText() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getValidityText());
                }
                final String _tmp;
                // tags are turned into a string by brochureTagToString before binding; whatever
                // string comes back is bound, and a null result becomes NULL at placeholder 29.
                _tmp = typeConverters.brochureTagToString(value.getTags());
                if (_tmp == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp);
                }
                // isVirtualFavorite, read back through setVirtualFavorite, follows the 1/0
                // encoding at placeholder 30.
                stmt.bindLong(30, value.isVirtualFavorite() ? 1L : 0L);
                final String _tmp_1;
                // banner is stored at placeholder 31 as the string from newsMessageToString and is
                // read back through newsMessageFromString.
                _tmp_1 = typeConverters.newsMessageToString(value.getBanner());
                if (_tmp_1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_1);
                }
                final String _tmp_2;
                // discoverCustomView is stored at placeholder 32 as the string from
                // discoverCustomToString and is read back through discoverCustomFromString.
                _tmp_2 = typeConverters.discoverCustomToString(value.getDiscoverCustomView());
                if (_tmp_2 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_2);
                }
                // The last placeholder, 33, holds insertDateTimestamp, the column
                // getMaxInsertDateTimestamp takes the maximum of.
                stmt.bindLong(33, value.getInsertDateTimestamp());
            }
        };
        // In SQLite, == and = compare the same way, so this matches every row whose sortOrder
        // equals the bound value, across all publishers.
        this.deleteBySortOrderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BrochureOverview WHERE sortOrder == ?";
            }
        };
        // Both conditions must hold, so rows of the same publisher under another sortOrder
        // survive. For example, sortOrder 2 with publisherId 7 removes only the rows that carry
        // both values.
        this.deleteBySortOrderAndPublisherStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BrochureOverview WHERE sortOrder == ? AND publisherId = ?";
            }
        };
        // Changes every row of the publisher at once, whatever their sortOrder, so the flag reads
        // the same in every list that shows that publisher.
        this.updateFollowedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE BrochureOverview SET followed = ? WHERE publisherId == ?";
            }
        };
        // Only the row with the bound id changes. Running it on a row that is already read, or on
        // an id with no row, changes nothing and raises no error.
        this.markAsReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE BrochureOverview SET unread = 0 WHERE id == ?";
            }
        };
    }

    /**
     * The precondition checks come first, so a misuse fails before any transaction opens. The row
     * is committed only if setTransactionSuccessful is reached; an exception from the adapter goes
     * through finally, which ends the transaction without that mark and rolls the insert back.
     */
    @Override
    public void insert(final BrochureOverview brochureOverview) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(brochureOverview);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All objects go in within one transaction, so either every row of the list is written or, if
     * one bind or insert throws, none is. An empty list commits a transaction that changes
     * nothing.
     */
    @Override
    public void insertAll(final List<BrochureOverview> brochureOverviews) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(brochureOverviews);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Acquires and binds the shared statement before the transaction, runs it inside, and gives it
     * back in finally after endTransaction, so the statement is returned even when the delete
     * throws. A sortOrder with no rows deletes nothing.
     */
    @Override
    public void deleteBySortOrder(final int sortOrder) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySortOrderStatement.acquire();
        // The index passed to bindLong is 1-based and matches the single ? in the DELETE; the int
        // sortOrder widens to long here.
        _stmt.bindLong(1, sortOrder);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release the shared statement so it can be reused
            this.deleteBySortOrderStatement.release(_stmt);
        }
    }

    /**
     * The binding order follows the SQL: sortOrder goes to placeholder 1 and publisherId to
     * placeholder 2. Swapping them would delete the rows that match the wrong columns.
     */
    @Override
    public void deleteBySortOrderAndPublisher(final int sortOrder, final long publisherId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySortOrderAndPublisherStatement.acquire();
        _stmt.bindLong(1, sortOrder);
        _stmt.bindLong(2, publisherId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySortOrderAndPublisherStatement.release(_stmt);
        }
    }

    /**
     * followed is bound as 1 or 0, the same encoding the insert adapter uses, so updateFollowed(7,
     * true) sets followed = 1 on every row with publisherId 7 and leaves other publishers
     * untouched.
     */
    @Override
    public void updateFollowed(final long publisherId, final boolean followed) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateFollowedStatement.acquire();
        _stmt.bindLong(1, followed ? 1L : 0L);
        _stmt.bindLong(2, publisherId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateFollowedStatement.release(_stmt);
        }
    }

    /**
     * Clears the unread flag of one row. Afterwards that id no longer appears in getUnreadIds, and
     * the Flowable readers of this class rerun, since they watch this table.
     */
    @Override
    public void markAsRead(final long id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markAsReadStatement.acquire();
        _stmt.bindLong(1, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markAsReadStatement.release(_stmt);
        }
    }

    /**
     * Returns the single row with this id as a new object, or null when no row matches. Columns
     * are located by name, so the mapping does not depend on the column order that SELECT *
     * produces.
     */
    @Override
    public BrochureOverview getById(final long brochureId) {
        // acquire takes a pooled query sized for one argument; the finally block releases it back
        // to the pool once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrochureOverview WHERE id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brochureId);
        this.database.assertNotSuspendingTransaction();
        // The cursor from c_2.b is closed in the finally block on every path, including when the
        // mapping below throws.
        final Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            // Each index is looked up once, before any value is read, and the same ints are then
            // used for every getLong, getInt and getString call below.
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
            final int _cursorIndexOfPublisherRefId = b_2.b(_cursor, "publisherRefId");
            final int _cursorIndexOfPublisherName = b_2.b(_cursor, "publisherName");
            final int _cursorIndexOfPublisherNameNormalized = b_2.b(_cursor, "publisherNameNormalized");
            final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
            final int _cursorIndexOfDistance = b_2.b(_cursor, "distance");
            final int _cursorIndexOfHeadline = b_2.b(_cursor, "headline");
            final int _cursorIndexOfFollowed = b_2.b(_cursor, "followed");
            final int _cursorIndexOfPageCount = b_2.b(_cursor, "pageCount");
            final int _cursorIndexOfPublisherLogoPath = b_2.b(_cursor, "publisherLogoPath");
            final int _cursorIndexOfImageBasePath = b_2.b(_cursor, "imageBasePath");
            final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
            final int _cursorIndexOfTypeId = b_2.b(_cursor, "typeId");
            final int _cursorIndexOfShowBeginDateString = b_2.b(_cursor, "showBeginDateString");
            final int _cursorIndexOfBeginDateString = b_2.b(_cursor, "beginDateString");
            final int _cursorIndexOfEndDateString = b_2.b(_cursor, "endDateString");
            final int _cursorIndexOfInsertDateString = b_2.b(_cursor, "insertDateString");
            final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
            final int _cursorIndexOfHasDetails = b_2.b(_cursor, "hasDetails");
            final int _cursorIndexOfTargetUrl = b_2.b(_cursor, "targetUrl");
            final int _cursorIndexOfName = b_2.b(_cursor, "name");
            final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
            final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
            final int _cursorIndexOfHeader = b_2.b(_cursor, "header");
            final int _cursorIndexOfUnread = b_2.b(_cursor, "unread");
            final int _cursorIndexOfValidityText = b_2.b(_cursor, "validityText");
            final int _cursorIndexOfTags = b_2.b(_cursor, "tags");
            final int _cursorIndexOfIsVirtualFavorite = b_2.b(_cursor, "isVirtualFavorite");
            final int _cursorIndexOfBanner = b_2.b(_cursor, "banner");
            final int _cursorIndexOfDiscoverCustomView = b_2.b(_cursor, "discoverCustomView");
            final int _cursorIndexOfInsertDateTimestamp = b_2.b(_cursor, "insertDateTimestamp");
            final BrochureOverview _result;
            // moveToFirst is false when no row matched, which selects the null result; when it is
            // true, only this first row is read.
            if (_cursor.moveToFirst()) {
                _result = new BrochureOverview();
                final long _tmpId;
                // Numeric columns are read without an isNull check, while the text columns below
                // check isNull first, so a stored NULL becomes a Java null instead of going
                // through getString.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpPublisherId;
                _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                _result.setPublisherId(_tmpPublisherId);
                final long _tmpPublisherRefId;
                _tmpPublisherRefId = _cursor.getLong(_cursorIndexOfPublisherRefId);
                _result.setPublisherRefId(_tmpPublisherRefId);
                final String _tmpPublisherName;
                // A NULL publisherName comes back as null in the object, matching how bind wrote a
                // null string as NULL.
                if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                    _tmpPublisherName = null;
                } else {
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                }
                _result.setPublisherName(_tmpPublisherName);
                final String _tmpPublisherNameNormalized;
                if (_cursor.isNull(_cursorIndexOfPublisherNameNormalized)) {
                    _tmpPublisherNameNormalized = null;
                } else {
                    _tmpPublisherNameNormalized = _cursor.getString(_cursorIndexOfPublisherNameNormalized);
                }
                _result.setPublisherNameNormalized(_tmpPublisherNameNormalized);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(_tmpPriority);
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                _result.setDistance(_tmpDistance);
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfHeadline)) {
                    _tmpHeadline = null;
                } else {
                    _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                }
                _result.setHeadline(_tmpHeadline);
                final boolean _tmpFollowed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFollowed);
                // The stored integer becomes a boolean by comparing it with 0: 1 gives true, 0
                // gives false, and any other non-zero value, such as 2, also gives true.
                _tmpFollowed = _tmp != 0;
                _result.setFollowed(_tmpFollowed);
                final int _tmpPageCount;
                _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPageCount(_tmpPageCount);
                final String _tmpPublisherLogoPath;
                if (_cursor.isNull(_cursorIndexOfPublisherLogoPath)) {
                    _tmpPublisherLogoPath = null;
                } else {
                    _tmpPublisherLogoPath = _cursor.getString(_cursorIndexOfPublisherLogoPath);
                }
                _result.setPublisherLogoPath(_tmpPublisherLogoPath);
                final String _tmpImageBasePath;
                if (_cursor.isNull(_cursorIndexOfImageBasePath)) {
                    _tmpImageBasePath = null;
                } else {
                    _tmpImageBasePath = _cursor.getString(_cursorIndexOfImageBasePath);
                }
                _result.setImageBasePath(_tmpImageBasePath);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _result.setCategoryName(_tmpCategoryName);
                final int _tmpTypeId;
                _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                // typeId is read as a plain int; getFollowedBySortOrder filters on typeId == 1
                // with the same column.
                _result.setTypeId(_tmpTypeId);
                final String _tmpShowBeginDateString;
                if (_cursor.isNull(_cursorIndexOfShowBeginDateString)) {
                    _tmpShowBeginDateString = null;
                } else {
                    _tmpShowBeginDateString = _cursor.getString(_cursorIndexOfShowBeginDateString);
                }
                _result.setShowBeginDateString(_tmpShowBeginDateString);
                final String _tmpBeginDateString;
                if (_cursor.isNull(_cursorIndexOfBeginDateString)) {
                    _tmpBeginDateString = null;
                } else {
                    _tmpBeginDateString = _cursor.getString(_cursorIndexOfBeginDateString);
                }
                _result.setBeginDateString(_tmpBeginDateString);
                final String _tmpEndDateString;
                if (_cursor.isNull(_cursorIndexOfEndDateString)) {
                    _tmpEndDateString = null;
                } else {
                    _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
                }
                _result.setEndDateString(_tmpEndDateString);
                final String _tmpInsertDateString;
                if (_cursor.isNull(_cursorIndexOfInsertDateString)) {
                    _tmpInsertDateString = null;
                } else {
                    _tmpInsertDateString = _cursor.getString(_cursorIndexOfInsertDateString);
                }
                _result.setInsertDateString(_tmpInsertDateString);
                final String _tmpCompanyColor;
                if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
                    _tmpCompanyColor = null;
                } else {
                    _tmpCompanyColor = _cursor.getString(_cursorIndexOfCompanyColor);
                }
                _result.setCompanyColor(_tmpCompanyColor);
                final boolean _tmpHasDetails;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasDetails);
                _tmpHasDetails = _tmp_1 != 0;
                _result.setHasDetails(_tmpHasDetails);
                final String _tmpTargetUrl;
                if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                    _tmpTargetUrl = null;
                } else {
                    _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                }
                _result.setTargetUrl(_tmpTargetUrl);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result.setOrder(_tmpOrder);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                // sortOrder is copied back into the object, so a row read here can be written
                // again with insert under the same sortOrder.
                _result.setSortOrder(_tmpSortOrder);
                final String _tmpHeader;
                if (_cursor.isNull(_cursorIndexOfHeader)) {
                    _tmpHeader = null;
                } else {
                    _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                }
                _result.setHeader(_tmpHeader);
                final boolean _tmpUnread;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                _tmpUnread = _tmp_2 != 0;
                _result.setUnread(_tmpUnread);
                final String _tmpValidityText;
                if (_cursor.isNull(_cursorIndexOfValidityText)) {
                    _tmpValidityText = null;
                } else {
                    _tmpValidityText = _cursor.getString(_cursorIndexOfValidityText);
                }
                _result.setValidityText(_tmpValidityText);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                }
                // The raw tags text, or null for a NULL column, goes to brochureTagFromString, and
                // its result is set directly; what a null input turns into is up to that
                // converter.
                _result.setTags(typeConverters.brochureTagFromString(_tmp_3));
                final boolean _tmpIsVirtualFavorite;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualFavorite);
                _tmpIsVirtualFavorite = _tmp_4 != 0;
                // The setter for isVirtualFavorite is setVirtualFavorite; the column name and the
                // setter name differ.
                _result.setVirtualFavorite(_tmpIsVirtualFavorite);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfBanner);
                }
                // banner and discoverCustomView, just below, follow the same read-then-convert
                // pattern through newsMessageFromString and discoverCustomFromString.
                _result.setBanner(typeConverters.newsMessageFromString(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDiscoverCustomView)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfDiscoverCustomView);
                }
                _result.setDiscoverCustomView(typeConverters.discoverCustomFromString(_tmp_6));
                final long _tmpInsertDateTimestamp;
                _tmpInsertDateTimestamp = _cursor.getLong(_cursorIndexOfInsertDateTimestamp);
                // insertDateTimestamp is read as a long, the same width it was bound with at
                // placeholder 33.
                _result.setInsertDateTimestamp(_tmpInsertDateTimestamp);
            } else {
                // No row matched, so the method returns null, and callers must handle a missing
                // brochure.
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run even when the mapping throws. After release, the pooled query can be
            // handed to another caller, so it is not touched again here.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest insertDateTimestamp in the table, or 0 if the cursor has no row at all.
     */
    @Override
    public long getMaxInsertDateTimestamp() {
        // An aggregate without GROUP BY returns one row even for an empty table, where MAX gives
        // NULL, so the first-row branch is the one normally taken.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(insertDateTimestamp) FROM BrochureOverview", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                final long _tmp;
                // Column 0 is the only column of this result, the MAX value.
                _tmp = _cursor.getLong(0);
                _result = _tmp;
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
     * Collects the ids of all rows whose unread column equals 1, in whatever order SQLite returns
     * them, since the query has no ORDER BY. An empty table, or one with no unread rows, gives an
     * empty list, not null.
     */
    @Override
    public List<Long> getUnreadIds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM BrochureOverview WHERE unread == 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            // The list is sized from the row count up front, so adding the ids does not grow it.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _tmp;
                // The isNull check keeps a NULL id as a null element rather than reading it with
                // getLong.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result.add(_tmp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits a fresh list of this publisher's rows whose sortOrder is -1, first for the current
     * contents and again each time Room reports the BrochureOverview table as changed. The
     * argument is bound once, here, and reused by every rerun.
     */
    @Override
    public Flowable<List<BrochureOverview>> observeByPublisher(final long publisherId) {
        // sortOrder = -1 picks a fixed group of rows; rows stored under any other sortOrder never
        // appear in this stream, even for the same publisher.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrochureOverview\n        WHERE publisherId == ? AND sortOrder = -1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, publisherId);
        // false means the query is not wrapped in a transaction; the array names the table whose
        // changes trigger a rerun of the Callable.
        return RxRoom.createFlowable(this.database, false, new String[]{"BrochureOverview"}, new Callable<List<BrochureOverview>>() {
            @Override
            public List<BrochureOverview> call() {
                // Each run gets its own cursor from the shared bound statement and closes it in
                // finally, but does not release the statement, which later runs still need.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    // Column positions are looked up again on every run, from that run's cursor.
                    final int _cursorIndexOfId = b_2.b(_cursor, "id");
                    final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
                    final int _cursorIndexOfPublisherRefId = b_2.b(_cursor, "publisherRefId");
                    final int _cursorIndexOfPublisherName = b_2.b(_cursor, "publisherName");
                    final int _cursorIndexOfPublisherNameNormalized = b_2.b(_cursor, "publisherNameNormalized");
                    final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
                    final int _cursorIndexOfDistance = b_2.b(_cursor, "distance");
                    final int _cursorIndexOfHeadline = b_2.b(_cursor, "headline");
                    final int _cursorIndexOfFollowed = b_2.b(_cursor, "followed");
                    final int _cursorIndexOfPageCount = b_2.b(_cursor, "pageCount");
                    final int _cursorIndexOfPublisherLogoPath = b_2.b(_cursor, "publisherLogoPath");
                    final int _cursorIndexOfImageBasePath = b_2.b(_cursor, "imageBasePath");
                    final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
                    final int _cursorIndexOfTypeId = b_2.b(_cursor, "typeId");
                    final int _cursorIndexOfShowBeginDateString = b_2.b(_cursor, "showBeginDateString");
                    final int _cursorIndexOfBeginDateString = b_2.b(_cursor, "beginDateString");
                    final int _cursorIndexOfEndDateString = b_2.b(_cursor, "endDateString");
                    final int _cursorIndexOfInsertDateString = b_2.b(_cursor, "insertDateString");
                    final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
                    final int _cursorIndexOfHasDetails = b_2.b(_cursor, "hasDetails");
                    final int _cursorIndexOfTargetUrl = b_2.b(_cursor, "targetUrl");
                    final int _cursorIndexOfName = b_2.b(_cursor, "name");
                    final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
                    final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
                    final int _cursorIndexOfHeader = b_2.b(_cursor, "header");
                    final int _cursorIndexOfUnread = b_2.b(_cursor, "unread");
                    final int _cursorIndexOfValidityText = b_2.b(_cursor, "validityText");
                    final int _cursorIndexOfTags = b_2.b(_cursor, "tags");
                    final int _cursorIndexOfIsVirtualFavorite = b_2.b(_cursor, "isVirtualFavorite");
                    final int _cursorIndexOfBanner = b_2.b(_cursor, "banner");
                    final int _cursorIndexOfDiscoverCustomView = b_2.b(_cursor, "discoverCustomView");
                    final int _cursorIndexOfInsertDateTimestamp = b_2.b(_cursor, "insertDateTimestamp");
                    // A new list is made on each run, so a list already emitted is not changed by
                    // later runs; no matching rows give an empty list.
                    final List<BrochureOverview> _result = new ArrayList<BrochureOverview>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0, and the loop ends after the last row.
                    while(_cursor.moveToNext()) {
                        final BrochureOverview _item;
                        // A new object is made for each row; none is reused across rows or runs.
                        _item = new BrochureOverview();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPublisherId;
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                        _item.setPublisherId(_tmpPublisherId);
                        final long _tmpPublisherRefId;
                        _tmpPublisherRefId = _cursor.getLong(_cursorIndexOfPublisherRefId);
                        _item.setPublisherRefId(_tmpPublisherRefId);
                        final String _tmpPublisherName;
                        if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                        }
                        _item.setPublisherName(_tmpPublisherName);
                        final String _tmpPublisherNameNormalized;
                        if (_cursor.isNull(_cursorIndexOfPublisherNameNormalized)) {
                            _tmpPublisherNameNormalized = null;
                        } else {
                            _tmpPublisherNameNormalized = _cursor.getString(_cursorIndexOfPublisherNameNormalized);
                        }
                        _item.setPublisherNameNormalized(_tmpPublisherNameNormalized);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        _item.setDistance(_tmpDistance);
                        final String _tmpHeadline;
                        if (_cursor.isNull(_cursorIndexOfHeadline)) {
                            _tmpHeadline = null;
                        } else {
                            _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                        }
                        _item.setHeadline(_tmpHeadline);
                        final boolean _tmpFollowed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
                        _tmpFollowed = _tmp != 0;
                        _item.setFollowed(_tmpFollowed);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final String _tmpPublisherLogoPath;
                        if (_cursor.isNull(_cursorIndexOfPublisherLogoPath)) {
                            _tmpPublisherLogoPath = null;
                        } else {
                            _tmpPublisherLogoPath = _cursor.getString(_cursorIndexOfPublisherLogoPath);
                        }
                        _item.setPublisherLogoPath(_tmpPublisherLogoPath);
                        final String _tmpImageBasePath;
                        if (_cursor.isNull(_cursorIndexOfImageBasePath)) {
                            _tmpImageBasePath = null;
                        } else {
                            _tmpImageBasePath = _cursor.getString(_cursorIndexOfImageBasePath);
                        }
                        _item.setImageBasePath(_tmpImageBasePath);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        _item.setTypeId(_tmpTypeId);
                        final String _tmpShowBeginDateString;
                        if (_cursor.isNull(_cursorIndexOfShowBeginDateString)) {
                            _tmpShowBeginDateString = null;
                        } else {
                            _tmpShowBeginDateString = _cursor.getString(_cursorIndexOfShowBeginDateString);
                        }
                        _item.setShowBeginDateString(_tmpShowBeginDateString);
                        final String _tmpBeginDateString;
                        if (_cursor.isNull(_cursorIndexOfBeginDateString)) {
                            _tmpBeginDateString = null;
                        } else {
                            _tmpBeginDateString = _cursor.getString(_cursorIndexOfBeginDateString);
                        }
                        _item.setBeginDateString(_tmpBeginDateString);
                        final String _tmpEndDateString;
                        if (_cursor.isNull(_cursorIndexOfEndDateString)) {
                            _tmpEndDateString = null;
                        } else {
                            _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
                        }
                        _item.setEndDateString(_tmpEndDateString);
                        final String _tmpInsertDateString;
                        if (_cursor.isNull(_cursorIndexOfInsertDateString)) {
                            _tmpInsertDateString = null;
                        } else {
                            _tmpInsertDateString = _cursor.getString(_cursorIndexOfInsertDateString);
                        }
                        _item.setInsertDateString(_tmpInsertDateString);
                        final String _tmpCompanyColor;
                        if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
                            _tmpCompanyColor = null;
                        } else {
                            _tmpCompanyColor = _cursor.getString(_cursorIndexOfCompanyColor);
                        }
                        _item.setCompanyColor(_tmpCompanyColor);
                        final boolean _tmpHasDetails;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasDetails);
                        _tmpHasDetails = _tmp_1 != 0;
                        _item.setHasDetails(_tmpHasDetails);
                        final String _tmpTargetUrl;
                        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                            _tmpTargetUrl = null;
                        } else {
                            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                        }
                        _item.setTargetUrl(_tmpTargetUrl);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.setOrder(_tmpOrder);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        _item.setSortOrder(_tmpSortOrder);
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        _item.setHeader(_tmpHeader);
                        final boolean _tmpUnread;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_2 != 0;
                        _item.setUnread(_tmpUnread);
                        final String _tmpValidityText;
                        if (_cursor.isNull(_cursorIndexOfValidityText)) {
                            _tmpValidityText = null;
                        } else {
                            _tmpValidityText = _cursor.getString(_cursorIndexOfValidityText);
                        }
                        _item.setValidityText(_tmpValidityText);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _item.setTags(typeConverters.brochureTagFromString(_tmp_3));
                        final boolean _tmpIsVirtualFavorite;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualFavorite);
                        _tmpIsVirtualFavorite = _tmp_4 != 0;
                        _item.setVirtualFavorite(_tmpIsVirtualFavorite);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfBanner)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfBanner);
                        }
                        _item.setBanner(typeConverters.newsMessageFromString(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDiscoverCustomView)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDiscoverCustomView);
                        }
                        _item.setDiscoverCustomView(typeConverters.discoverCustomFromString(_tmp_6));
                        final long _tmpInsertDateTimestamp;
                        _tmpInsertDateTimestamp = _cursor.getLong(_cursorIndexOfInsertDateTimestamp);
                        _item.setInsertDateTimestamp(_tmpInsertDateTimestamp);
                        // Rows are appended in cursor order; this query has no ORDER BY, so that
                        // order is whatever SQLite returns.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound for the next run.
                    _cursor.close();
                }
            }

            // The pooled query is released only when the garbage collector finalizes this
            // Callable, not when a subscriber cancels, because later reruns still read it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the distance of one row of the publisher whose distance is above 0, or 0 when there
     * is none; because the query excludes 0 and negative values, a 0 result means no such row.
     * With several matching rows, the one returned is not fixed, since there is no ORDER BY.
     */
    @Override
    public int getDistance(final long publisherId) {
        // For a publisher with rows of distance 0 and 350, only the 350 row qualifies, so 350 is
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT distance FROM BrochureOverview WHERE publisherId = ? AND distance > 0", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, publisherId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Only column 0 of the first row is read; any further rows are ignored.
                _tmp = _cursor.getInt(0);
                _result = _tmp;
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
     * A stored priority of 0 and a missing id both give 0, so callers cannot tell them apart from
     * this value alone.
     */
    @Override
    public int getPriorityById(final long id) {
        // The row's priority, or 0 when there is no row with this id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT priority FROM BrochureOverview WHERE id == ?", 1);
        // The id goes straight to placeholder 1, the only one in the query.
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            // moveToFirst chooses between the priority of the first row and 0; at most one row is
            // read.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The `order` column is written, not sortOrder; it is the column getBySortOrder and
     * observeBySortOrder sort by, and it is quoted because ORDER is an SQL keyword.
     * updateSortOrder(3, 42) binds 3 to the first placeholder and 42 to the second, so row 42 gets
     * order 3.
     */
    @Override
    public void updateSortOrder(final int order, final long id) {
        // Sets the position (`order`) of one row; the values are bound, not written into the SQL.
        runUpdate("UPDATE BrochureOverview SET `order` = ? WHERE id == ?", order, id);
    }

    /**
     * Removes at most the one row with this id, unlike the sort-order deletes; an id with no row
     * deletes nothing.
     */
    @Override
    public void deleteById(final long id) {
        runUpdate("DELETE FROM BrochureOverview WHERE id == ?", id);
    }

    /** Runs one UPDATE or DELETE with the given values bound in order, in a transaction of its own. */
    private void runUpdate(final String sql, final long... values) {
        // Both checks run before compiling, so a call made in the wrong context fails without
        // creating a statement.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // A new statement is compiled on every call instead of using a shared one; it is closed in
        // the finally block below.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(sql);
        // Placeholders are numbered from 1, so values[0] goes to ?1 and values[1] to ?2, and
        // callers must pass values in the order the placeholders appear. An int such as
        // updateSortOrder's order widens to long in the varargs array.
        for (int i = 0; i < values.length; i++) {
            _stmt.bindLong(i + 1, values[i]);
        }
        // The transaction opens only after binding, so a bind failure leaves no transaction open.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows; runUpdate ignores it, so a
            // statement that matched nothing returns normally.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // close is declared to throw IOException because the statement is Closeable. A failure
            // to close is dropped, so it does not replace an exception from the update or turn a
            // committed change into a thrown error.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns a factory rather than rows, and nothing is queried in this method. The query is
     * bound once with sortOrder, and every data source the factory creates shares that same
     * statement, which sorts by `order` ascending.
     */
    @Override
    public DataSource.Factory<Integer, BrochureOverview> getBySortOrder(final int sortOrder) {
        // Filtering on sortOrder and ordering by `order` use two different columns; rows with
        // equal order come back in no fixed relative order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrochureOverview WHERE sortOrder == ? ORDER BY `order` ASC", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sortOrder);
        // The bound statement is not released in this method; it stays with the factory for as
        // long as the factory holds it.
        return new OverviewSourceFactory(this, _statement);
    }

    @Override
    public DataSource.Factory<Integer, BrochureOverview> getFollowedBySortOrder(final int sortOrder) {
        // All three conditions must hold: the given sortOrder, followed == 1 and typeId == 1, so a
        // followed row with typeId 2 is left out. The newlines and trailing spaces inside the
        // string are only whitespace to SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrochureOverview\n        WHERE sortOrder == ? AND followed == 1 and typeId == 1\n        ORDER BY `order` ASC\n        ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sortOrder);
        // Same hand-off as getBySortOrder, but to FavoritesSourceFactory, so the sources built
        // from it are BrochureOverviewFavoritesDataSource.
        return new FavoritesSourceFactory(this, _statement);
    }

    /**
     * Same query as getBySortOrder, but delivered as whole lists through a Flowable instead of
     * pages. The current rows arrive first, and a new list follows each change Room reports for
     * the table.
     */
    @Override
    public Flowable<List<BrochureOverview>> observeBySortOrder(final int sortOrder) {
        // sortOrder is bound once, so every rerun sees the same filter value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrochureOverview WHERE sortOrder == ? ORDER BY `order` ASC", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sortOrder);
        // Room watches only the BrochureOverview table for this stream; no other table triggers a
        // rerun.
        return RxRoom.createFlowable(this.database, false, new String[]{"BrochureOverview"}, new Callable<List<BrochureOverview>>() {
            @Override
            public List<BrochureOverview> call() {
                // Each rerun opens its own cursor from the same bound statement.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.b(_cursor, "id");
                    final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
                    final int _cursorIndexOfPublisherRefId = b_2.b(_cursor, "publisherRefId");
                    final int _cursorIndexOfPublisherName = b_2.b(_cursor, "publisherName");
                    final int _cursorIndexOfPublisherNameNormalized = b_2.b(_cursor, "publisherNameNormalized");
                    final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
                    final int _cursorIndexOfDistance = b_2.b(_cursor, "distance");
                    final int _cursorIndexOfHeadline = b_2.b(_cursor, "headline");
                    final int _cursorIndexOfFollowed = b_2.b(_cursor, "followed");
                    final int _cursorIndexOfPageCount = b_2.b(_cursor, "pageCount");
                    final int _cursorIndexOfPublisherLogoPath = b_2.b(_cursor, "publisherLogoPath");
                    final int _cursorIndexOfImageBasePath = b_2.b(_cursor, "imageBasePath");
                    final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
                    final int _cursorIndexOfTypeId = b_2.b(_cursor, "typeId");
                    final int _cursorIndexOfShowBeginDateString = b_2.b(_cursor, "showBeginDateString");
                    final int _cursorIndexOfBeginDateString = b_2.b(_cursor, "beginDateString");
                    final int _cursorIndexOfEndDateString = b_2.b(_cursor, "endDateString");
                    final int _cursorIndexOfInsertDateString = b_2.b(_cursor, "insertDateString");
                    final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
                    final int _cursorIndexOfHasDetails = b_2.b(_cursor, "hasDetails");
                    final int _cursorIndexOfTargetUrl = b_2.b(_cursor, "targetUrl");
                    final int _cursorIndexOfName = b_2.b(_cursor, "name");
                    final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
                    final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
                    final int _cursorIndexOfHeader = b_2.b(_cursor, "header");
                    final int _cursorIndexOfUnread = b_2.b(_cursor, "unread");
                    final int _cursorIndexOfValidityText = b_2.b(_cursor, "validityText");
                    final int _cursorIndexOfTags = b_2.b(_cursor, "tags");
                    final int _cursorIndexOfIsVirtualFavorite = b_2.b(_cursor, "isVirtualFavorite");
                    final int _cursorIndexOfBanner = b_2.b(_cursor, "banner");
                    final int _cursorIndexOfDiscoverCustomView = b_2.b(_cursor, "discoverCustomView");
                    final int _cursorIndexOfInsertDateTimestamp = b_2.b(_cursor, "insertDateTimestamp");
                    // Rows arrive already sorted by `order`, and the list keeps that order, since
                    // items are only appended.
                    final List<BrochureOverview> _result = new ArrayList<BrochureOverview>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BrochureOverview _item;
                        _item = new BrochureOverview();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPublisherId;
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                        _item.setPublisherId(_tmpPublisherId);
                        final long _tmpPublisherRefId;
                        _tmpPublisherRefId = _cursor.getLong(_cursorIndexOfPublisherRefId);
                        _item.setPublisherRefId(_tmpPublisherRefId);
                        final String _tmpPublisherName;
                        if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                        }
                        _item.setPublisherName(_tmpPublisherName);
                        final String _tmpPublisherNameNormalized;
                        if (_cursor.isNull(_cursorIndexOfPublisherNameNormalized)) {
                            _tmpPublisherNameNormalized = null;
                        } else {
                            _tmpPublisherNameNormalized = _cursor.getString(_cursorIndexOfPublisherNameNormalized);
                        }
                        _item.setPublisherNameNormalized(_tmpPublisherNameNormalized);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        _item.setDistance(_tmpDistance);
                        final String _tmpHeadline;
                        if (_cursor.isNull(_cursorIndexOfHeadline)) {
                            _tmpHeadline = null;
                        } else {
                            _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                        }
                        _item.setHeadline(_tmpHeadline);
                        final boolean _tmpFollowed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
                        _tmpFollowed = _tmp != 0;
                        _item.setFollowed(_tmpFollowed);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final String _tmpPublisherLogoPath;
                        if (_cursor.isNull(_cursorIndexOfPublisherLogoPath)) {
                            _tmpPublisherLogoPath = null;
                        } else {
                            _tmpPublisherLogoPath = _cursor.getString(_cursorIndexOfPublisherLogoPath);
                        }
                        _item.setPublisherLogoPath(_tmpPublisherLogoPath);
                        final String _tmpImageBasePath;
                        if (_cursor.isNull(_cursorIndexOfImageBasePath)) {
                            _tmpImageBasePath = null;
                        } else {
                            _tmpImageBasePath = _cursor.getString(_cursorIndexOfImageBasePath);
                        }
                        _item.setImageBasePath(_tmpImageBasePath);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        _item.setTypeId(_tmpTypeId);
                        final String _tmpShowBeginDateString;
                        if (_cursor.isNull(_cursorIndexOfShowBeginDateString)) {
                            _tmpShowBeginDateString = null;
                        } else {
                            _tmpShowBeginDateString = _cursor.getString(_cursorIndexOfShowBeginDateString);
                        }
                        _item.setShowBeginDateString(_tmpShowBeginDateString);
                        final String _tmpBeginDateString;
                        if (_cursor.isNull(_cursorIndexOfBeginDateString)) {
                            _tmpBeginDateString = null;
                        } else {
                            _tmpBeginDateString = _cursor.getString(_cursorIndexOfBeginDateString);
                        }
                        _item.setBeginDateString(_tmpBeginDateString);
                        final String _tmpEndDateString;
                        if (_cursor.isNull(_cursorIndexOfEndDateString)) {
                            _tmpEndDateString = null;
                        } else {
                            _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
                        }
                        _item.setEndDateString(_tmpEndDateString);
                        final String _tmpInsertDateString;
                        if (_cursor.isNull(_cursorIndexOfInsertDateString)) {
                            _tmpInsertDateString = null;
                        } else {
                            _tmpInsertDateString = _cursor.getString(_cursorIndexOfInsertDateString);
                        }
                        _item.setInsertDateString(_tmpInsertDateString);
                        final String _tmpCompanyColor;
                        if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
                            _tmpCompanyColor = null;
                        } else {
                            _tmpCompanyColor = _cursor.getString(_cursorIndexOfCompanyColor);
                        }
                        _item.setCompanyColor(_tmpCompanyColor);
                        final boolean _tmpHasDetails;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasDetails);
                        _tmpHasDetails = _tmp_1 != 0;
                        _item.setHasDetails(_tmpHasDetails);
                        final String _tmpTargetUrl;
                        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                            _tmpTargetUrl = null;
                        } else {
                            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                        }
                        _item.setTargetUrl(_tmpTargetUrl);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.setOrder(_tmpOrder);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        _item.setSortOrder(_tmpSortOrder);
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        _item.setHeader(_tmpHeader);
                        final boolean _tmpUnread;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_2 != 0;
                        _item.setUnread(_tmpUnread);
                        final String _tmpValidityText;
                        if (_cursor.isNull(_cursorIndexOfValidityText)) {
                            _tmpValidityText = null;
                        } else {
                            _tmpValidityText = _cursor.getString(_cursorIndexOfValidityText);
                        }
                        _item.setValidityText(_tmpValidityText);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _item.setTags(typeConverters.brochureTagFromString(_tmp_3));
                        final boolean _tmpIsVirtualFavorite;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualFavorite);
                        _tmpIsVirtualFavorite = _tmp_4 != 0;
                        _item.setVirtualFavorite(_tmpIsVirtualFavorite);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfBanner)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfBanner);
                        }
                        _item.setBanner(typeConverters.newsMessageFromString(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDiscoverCustomView)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDiscoverCustomView);
                        }
                        _item.setDiscoverCustomView(typeConverters.discoverCustomFromString(_tmp_6));
                        final long _tmpInsertDateTimestamp;
                        _tmpInsertDateTimestamp = _cursor.getLong(_cursorIndexOfInsertDateTimestamp);
                        _item.setInsertDateTimestamp(_tmpInsertDateTimestamp);
                        _result.add(_item);
                    }
                    // The list returned here becomes the next emission of the Flowable.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the Callable is collected, as observeByPublisher
            // does.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /** typeConverters under the name the paged sources read (owner.this$0.__converters). */
    public final RoomTypeConverters __converters = typeConverters;

    /**
     * The paged source factory of getBySortOrder: every source it creates runs the one bound statement. A named
     * class rather than an anonymous one, so that the sources can reach the DAO through this$0.
     */
    public static final class OverviewSourceFactory extends DataSource.Factory<Integer, BrochureOverview> {
        /**
         * The DAO passed at construction; create reads its database on each call.
         */
        public final BrochureOverviewDaoImpl this$0;
        /**
         * The already bound query. Every source from this factory runs it, so its arguments are
         * the same for all of them.
         */
        public final RoomSQLiteQuery statement;

        /**
         * Stores both references as given, without copying or checking them.
         */
        public OverviewSourceFactory(BrochureOverviewDaoImpl dao, RoomSQLiteQuery statement) {
            this.this$0 = dao;
            this.statement = statement;
        }

        /**
         * Each call builds a new data source over the same statement and database, passing this
         * factory as the first argument.
         */
        @Override
        public DataSource<Integer, BrochureOverview> create() {
            return new BrochureOverviewDataSource(this, this$0.database, statement, false, true, "BrochureOverview");
        }
    }

    /** The paged source factory of getFollowedBySortOrder, like OverviewSourceFactory. */
    public static final class FavoritesSourceFactory extends DataSource.Factory<Integer, BrochureOverview> {
        /**
         * The DAO of getFollowedBySortOrder; create reads its database on each call.
         */
        public final BrochureOverviewDaoImpl this$0;
        /**
         * Bound with sortOrder once, and shared by every favorites source this factory creates.
         */
        public final RoomSQLiteQuery statement;

        /**
         * Stores both references as given, like OverviewSourceFactory.
         */
        public FavoritesSourceFactory(BrochureOverviewDaoImpl dao, RoomSQLiteQuery statement) {
            this.this$0 = dao;
            this.statement = statement;
        }

        /**
         * Each call returns a new BrochureOverviewFavoritesDataSource over the one statement, so
         * recreated sources query the same followed rows.
         */
        @Override
        public DataSource<Integer, BrochureOverview> create() {
            return new BrochureOverviewFavoritesDataSource(this, this$0.database, statement, false, true, "BrochureOverview");
        }
    }
}
