/*
 * Stores NewsMessage rows in a Room database and hands them out as a paged source. The constructor
 * builds three reusable statements: an insert-or-replace adapter that maps 68 entity getters onto
 * 68 placeholders, a delete-all, and an update of isFollowed keyed on publisherId. Each write
 * first checks that it is off the main thread. It then runs inside its own transaction, which
 * commits only if the statement finished. Reads go through NewsMessageDataSourceFactory, which
 * gives each NewsMessageDataSource this DAO so it can reuse the same __roomTypeConverters that
 * wrote the company column.
 */
package app.newsmessage;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.db.RoomTypeConverters;

import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsMessageDaoImpl implements NewsMessageDao {
    /**
     * Reused for every insert call; for a list it binds and executes its one statement once per
     * element.
     */
    public final EntityInsertionAdapter<NewsMessage> __insertionAdapterOfNewsMessage;
    /**
     * The database every statement and transaction here runs against; the paging factory also
     * reads it to build data sources.
     */
    public final RoomDatabase __db;
    /**
     * Pooled statement: acquire hands back the cached compiled statement when it is free, so each
     * acquire below is paired with a release in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFollowed;
    /**
     * Shared by the insert binder and by NewsMessageDataSource through the factory's dao field, so
     * the text a Company is written as is read back by this same converter instance.
     */
    public final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

    /**
     * Wires the three statements to __db; the SQL in each createQuery is compiled by Room when the
     * statement is first acquired, not here.
     */
    public NewsMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsMessage = new EntityInsertionAdapter<NewsMessage>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is deleted and
                // the new one inserted, so storing a page fetched again updates rows instead of
                // failing. The column list order fixes placeholder positions 1 to 68 used by bind.
                return "INSERT OR REPLACE INTO `NewsMessage` (`backgroundColor`,`bannerFileDetailId`,`baseImageUrl`,`clickCount`,`commentsCount`,`company`,`companyBrandValue`,`companyCategoryId`,`companyCategoryName`,`companyCategoryNameNormalized`,`companyTypeId`,`creationDate`,`defaultFileVersion`,`detailCount`,`favoritesCount`,`fileDetailId`,`footerOffset`,`hasActionArea`,`hasDetails`,`hasPreviewPicture`,`headerOffset`,`id`,`imageRatio`,`isActive`,`isApproved`,`isDeleted`,`isFollowed`,`isGlobal`,`isViewed`,`itemBrandValue`,`itemCategoryId`,`itemId`,`itemMemberOfGroupId`,`itemTypeId`,`latitude`,`longitude`,`manufacturerId`,`manufacturer`,`message`,`productCategoryId`,`productId`,`productName`,`productOldPrice`,`productPage`,`productUrl`,`productPrice`,`promoted`,`publisherId`,`publisherLogoPath`,`publisherName`,`publisherNameNormalized`,`publisherRefId`,`publisherType`,`publisherUrl`,`sharedCounter`,`sharedNewsMessageId`,`sharesCount`,`showManufacturerHeader`,`storeId`,`targetUrl`,`totalPageCount`,`updateDate`,`validFrom`,`validTo`,`viewCounter`,`order`,`validityText`,`timeAgo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders by position. Nullable strings and the id get bindNull when
            // absent, primitives are bound directly, and each boolean becomes 1 or 0. Positions
            // must stay aligned with the column list above; for example publisherId is the 48th
            // column and binds at 48.
            @Override
            public void bind(SupportSQLiteStatement stmt, NewsMessage value) {
                // Nullable text writes SQL NULL instead of calling bindString, which rejects a
                // null value.
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBackgroundColor());
                }
                stmt.bindLong(2, value.getBannerFileDetailId());
                if (value.getBaseImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBaseImageUrl());
                }
                stmt.bindLong(4, value.getClickCount());
                stmt.bindLong(5, value.getCommentsCount());
                final String _tmp;
                // The Company object is stored as one text column; whatever companyToString
                // returns, null included, decides between bindString and bindNull.
                _tmp = __roomTypeConverters.companyToString(value.getCompany());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                stmt.bindLong(7, value.getCompanyBrandValue());
                stmt.bindLong(8, value.getCompanyCategoryId());
                if (value.getCompanyCategoryName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyCategoryName());
                }
                if (value.getCompanyCategoryNameNormalized() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCompanyCategoryNameNormalized());
                }
                stmt.bindLong(11, value.getCompanyTypeId());
                if (value.getCreationDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreationDate());
                }
                stmt.bindLong(13, value.getDefaultFileVersion());
                stmt.bindLong(14, value.getDetailCount());
                stmt.bindLong(15, value.getFavoritesCount());
                stmt.bindLong(16, value.getFileDetailId());
                stmt.bindDouble(17, value.getFooterOffset());
                final int _tmp_1;
                // Booleans are stored as integers: true binds 1, false binds 0; the reader maps
                // any non-zero value back to true.
                _tmp_1 = value.getHasActionArea() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getHasDetails() ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getHasPreviewPicture() ? 1 : 0;
                stmt.bindLong(20, _tmp_3);
                stmt.bindDouble(21, value.getHeaderOffset());
                // id is boxed here, so a missing id is stored as SQL NULL rather than as 0.
                if (value.getId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getId());
                }
                stmt.bindDouble(23, value.getImageRatio());
                final int _tmp_4;
                _tmp_4 = value.isActive() ? 1 : 0;
                stmt.bindLong(24, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isApproved() ? 1 : 0;
                stmt.bindLong(25, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isFollowed() ? 1 : 0;
                stmt.bindLong(27, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.isGlobal() ? 1 : 0;
                stmt.bindLong(28, _tmp_8);
                final int _tmp_9;
                _tmp_9 = value.isViewed() ? 1 : 0;
                stmt.bindLong(29, _tmp_9);
                stmt.bindLong(30, value.getItemBrandValue());
                stmt.bindLong(31, value.getItemCategoryId());
                stmt.bindLong(32, value.getItemId());
                stmt.bindLong(33, value.getItemMemberOfGroupId());
                stmt.bindLong(34, value.getItemTypeId());
                stmt.bindDouble(35, value.getLatitude());
                stmt.bindDouble(36, value.getLongitude());
                stmt.bindLong(37, value.getManufacturerId());
                if (value.getManufacturer() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getManufacturer());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getMessage());
                }
                if (value.getProductCategoryId() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getProductCategoryId());
                }
                stmt.bindLong(41, value.getProductId());
                if (value.getProductName() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getProductName());
                }
                // Prices, offsets and coordinates go through bindDouble and keep full double
                // precision in the row.
                stmt.bindDouble(43, value.getProductOldPrice());
                stmt.bindLong(44, value.getProductPage());
                if (value.getProductUrl() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getProductUrl());
                }
                stmt.bindDouble(46, value.getProductPrice());
                final int _tmp_10;
                _tmp_10 = value.getPromoted() ? 1 : 0;
                stmt.bindLong(47, _tmp_10);
                stmt.bindLong(48, value.getPublisherId());
                if (value.getPublisherLogoPath() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getPublisherLogoPath());
                }
                if (value.getPublisherName() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getPublisherName());
                }
                if (value.getPublisherNameNormalized() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getPublisherNameNormalized());
                }
                stmt.bindLong(52, value.getPublisherRefId());
                stmt.bindLong(53, value.getPublisherType());
                if (value.getPublisherUrl() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getPublisherUrl());
                }
                stmt.bindLong(55, value.getSharedCounter());
                stmt.bindLong(56, value.getSharedNewsMessageId());
                stmt.bindLong(57, value.getSharesCount());
                final int _tmp_11;
                _tmp_11 = value.getShowManufacturerHeader() ? 1 : 0;
                stmt.bindLong(58, _tmp_11);
                stmt.bindLong(59, value.getStoreId());
                if (value.getTargetUrl() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getTargetUrl());
                }
                stmt.bindLong(61, value.getTotalPageCount());
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getUpdateDate());
                }
                if (value.getValidFrom() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getValidFrom());
                }
                if (value.getValidTo() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getValidTo());
                }
                stmt.bindLong(65, value.getViewCounter());
                // order is the sort key used by getNewsMessageFactory; the SQL backticks it
                // because ORDER is an SQL keyword.
                stmt.bindLong(66, value.getOrder());
                if (value.getValidityText() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getValidityText());
                }
                if (value.getTimeAgo() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getTimeAgo());
                }
            }
        };
        // Deletes every row with no WHERE clause; having no placeholders, the statement is reused
        // without any binding.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM NewsMessage";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFollowed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new flag and placeholder 2 is matched against
                // publisherId, so one call changes isFollowed on every message from that
                // publisher; zero matching rows is not an error.
                final String _query = "UPDATE NewsMessage SET isFollowed = ? WHERE publisherId == ?";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either every element is stored or, if one
     * throws, none is; an empty list still opens and commits an empty transaction.
     */
    @Override
    public void insert(final List<NewsMessage> news) {
        // Rejects a blocking call made from inside a coroutine-based Room transaction that this
        // thread does not hold.
        __db.assertNotSuspendingTransaction();
        // Throws unless the database was built to allow main-thread queries, so callers must run
        // this on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewsMessage.insert(news);
            // Only marks success; the commit happens in endTransaction, and if insert throws this
            // line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The parameter named id is bound against publisherId, not against the id column.
     */
    @Override
    public void updateFollowed(final long id, final boolean isFollowed) {
        __db.assertNotSuspendingTransaction();
        // Binding happens right after acquire and before the transaction starts; the two binds
        // follow the placeholder order in the UPDATE text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowed.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true binds 1 and false binds 0, matching how insert stores isFollowed.
        _tmp = isFollowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the next caller reuse this compiled statement;
            // without it every later acquire would compile a new one.
            __preparedStmtOfUpdateFollowed.release(_stmt);
        }
    }

    /**
     * Removes all stored news messages in one transaction; on an empty table it succeeds and
     * deletes nothing. After the commit, observers of the NewsMessage table, such as a live paged
     * source, are invalidated.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * The factory wraps a single prepared query; the data source adds the per-page limit and
     * offset on top. Rows that tie on order keep whatever order SQLite returns.
     */
    @Override
    public DataSource.Factory<Integer, NewsMessage> getNewsMessageFactory() {
        final String _sql = "SELECT * FROM NewsMessage ORDER BY `order` ASC";
        // Takes a pooled RoomSQLiteQuery sized for 0 bind arguments; every data source this
        // factory creates shares this same query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new NewsMessageDataSourceFactory(NewsMessageDaoImpl.this, _statement);
    }

    /**
     * Creates a fresh NewsMessageDataSource each time the paging library asks, for example after a
     * table change has invalidated the previous source.
     */
    static class NewsMessageDataSourceFactory extends DataSource.Factory<Integer, NewsMessage> {
        /**
         * Kept so each data source can reach the DAO's database and type converters.
         */
        final NewsMessageDaoImpl dao;

        private final RoomSQLiteQuery query;

        public NewsMessageDataSourceFactory(NewsMessageDaoImpl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public DataSource create() {
            // inTransaction is false, so page loads are not wrapped in a transaction; NewsMessage
            // is the table whose changes invalidate the source.
            return new NewsMessageDataSource(this, dao.__db, query, false, true, "NewsMessage");
        }
    }
}
