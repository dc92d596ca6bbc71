/*
 * Converts each page of rows from a Room limit/offset query, created through
 * BrochureOverviewDaoImpl.FavoritesSourceFactory, into BrochureOverview objects. The superclass
 * loads a range of rows and passes the cursor to convertRows. convertRows resolves an int per
 * column name once, then fills one new object per row. Nullable text stays null, nonzero integers
 * become true, and three serialized columns are decoded by converters found through
 * owner.this$0.__converters.
 */
package app.brochure.db;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the same columns to the same setters as BrochureOverviewDataSource. Only the owning factory
 * type differs, so a schema change must be applied to both classes.
 */
public class BrochureOverviewFavoritesDataSource extends LimitOffsetDataSource<BrochureOverview> {

    /**
     * Owning factory. It is the only path to the converters used for tags, banner and
     * discoverCustomView, so it must be non-null before any rows are converted.
     */
    public final BrochureOverviewDaoImpl.FavoritesSourceFactory owner;

    public BrochureOverviewFavoritesDataSource(
            BrochureOverviewDaoImpl.FavoritesSourceFactory owner,
            androidx.room.RoomDatabase rdb,
            androidx.room.RoomSQLiteQuery sqQuery,
            boolean inTransaction,
            boolean countQuery,
            String... tables
    ) {
        // Hands the query and table list to LimitOffsetDataSource, which observes those tables and
        // invalidates this source on any change, after which the paging library requests a fresh
        // one. inTransaction makes the count and the load share one transaction.
        super(rdb, sqQuery, inTransaction, countQuery, tables);
        this.owner = owner;
    }

    /**
     * Invoked by LimitOffsetDataSource with a new cursor for one page, positioned before its first
     * row. The output order must match the cursor order, because list index i stands for row
     * offset plus i.
     */
    @Override
    public List<BrochureOverview> convertRows(Cursor cursor) {
        // All u1.b_2.b lookups happen before the first row is read, and their results are reused
        // as column positions for every row. Any new column needs a lookup here and a matching
        // read in the loop.
        final int _cursorIndexOfId = u1.b_2.b(cursor, "id");
        final int _cursorIndexOfPublisherId = u1.b_2.b(cursor, "publisherId");
        final int _cursorIndexOfPublisherRefId = u1.b_2.b(cursor, "publisherRefId");
        final int _cursorIndexOfPublisherName = u1.b_2.b(cursor, "publisherName");
        final int _cursorIndexOfPublisherNameNormalized = u1.b_2.b(cursor, "publisherNameNormalized");
        final int _cursorIndexOfPriority = u1.b_2.b(cursor, "priority");
        final int _cursorIndexOfDistance = u1.b_2.b(cursor, "distance");
        final int _cursorIndexOfHeadline = u1.b_2.b(cursor, "headline");
        final int _cursorIndexOfFollowed = u1.b_2.b(cursor, "followed");
        final int _cursorIndexOfPageCount = u1.b_2.b(cursor, "pageCount");
        final int _cursorIndexOfPublisherLogoPath = u1.b_2.b(cursor, "publisherLogoPath");
        final int _cursorIndexOfImageBasePath = u1.b_2.b(cursor, "imageBasePath");
        final int _cursorIndexOfCategoryId = u1.b_2.b(cursor, "categoryId");
        final int _cursorIndexOfCategoryName = u1.b_2.b(cursor, "categoryName");
        final int _cursorIndexOfTypeId = u1.b_2.b(cursor, "typeId");
        final int _cursorIndexOfShowBeginDateString = u1.b_2.b(cursor, "showBeginDateString");
        final int _cursorIndexOfBeginDateString = u1.b_2.b(cursor, "beginDateString");
        final int _cursorIndexOfEndDateString = u1.b_2.b(cursor, "endDateString");
        final int _cursorIndexOfInsertDateString = u1.b_2.b(cursor, "insertDateString");
        final int _cursorIndexOfCompanyColor = u1.b_2.b(cursor, "companyColor");
        final int _cursorIndexOfHasDetails = u1.b_2.b(cursor, "hasDetails");
        final int _cursorIndexOfTargetUrl = u1.b_2.b(cursor, "targetUrl");
        final int _cursorIndexOfName = u1.b_2.b(cursor, "name");
        final int _cursorIndexOfOrder = u1.b_2.b(cursor, "order");
        final int _cursorIndexOfSortOrder = u1.b_2.b(cursor, "sortOrder");
        final int _cursorIndexOfHeader = u1.b_2.b(cursor, "header");
        final int _cursorIndexOfUnread = u1.b_2.b(cursor, "unread");
        final int _cursorIndexOfValidityText = u1.b_2.b(cursor, "validityText");
        final int _cursorIndexOfTags = u1.b_2.b(cursor, "tags");
        final int _cursorIndexOfIsVirtualFavorite = u1.b_2.b(cursor, "isVirtualFavorite");
        final int _cursorIndexOfBanner = u1.b_2.b(cursor, "banner");
        final int _cursorIndexOfDiscoverCustomView = u1.b_2.b(cursor, "discoverCustomView");
        final int _cursorIndexOfInsertDateTimestamp = u1.b_2.b(cursor, "insertDateTimestamp");
        // Capacity comes from the cursor's row count, bounded by the query's LIMIT, so no resizing
        // is needed while the list is filled.
        final List<BrochureOverview> _result = new ArrayList<BrochureOverview>(cursor.getCount());
        // Each pass moves one row forward. When no row is left, moveToNext returns false, so a
        // page with zero rows gives an empty list.
        while (cursor.moveToNext()) {
            final BrochureOverview _item;
            // Every row produces its own object; no instance is reused.
            _item = new BrochureOverview();
            final long _tmpId;
            // Numeric columns, starting with the ids, are read without isNull checks. Only text
            // columns are checked for SQL NULL.
            _tmpId = cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpPublisherId;
            _tmpPublisherId = cursor.getLong(_cursorIndexOfPublisherId);
            _item.setPublisherId(_tmpPublisherId);
            final long _tmpPublisherRefId;
            _tmpPublisherRefId = cursor.getLong(_cursorIndexOfPublisherRefId);
            _item.setPublisherRefId(_tmpPublisherRefId);
            final String _tmpPublisherName;
            // A NULL text value becomes a Java null instead of going through getString, and every
            // other text column here is handled this way.
            if (cursor.isNull(_cursorIndexOfPublisherName)) {
                _tmpPublisherName = null;
            } else {
                _tmpPublisherName = cursor.getString(_cursorIndexOfPublisherName);
            }
            _item.setPublisherName(_tmpPublisherName);
            final String _tmpPublisherNameNormalized;
            if (cursor.isNull(_cursorIndexOfPublisherNameNormalized)) {
                _tmpPublisherNameNormalized = null;
            } else {
                _tmpPublisherNameNormalized = cursor.getString(_cursorIndexOfPublisherNameNormalized);
            }
            _item.setPublisherNameNormalized(_tmpPublisherNameNormalized);
            final int _tmpPriority;
            _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpDistance;
            _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpHeadline;
            if (cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
            } else {
                _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
            }
            _item.setHeadline(_tmpHeadline);
            final boolean _tmpFollowed;
            final int _tmp;
            // Any nonzero integer counts as true, e.g. 1 becomes true and 0 becomes false. The
            // same decoding applies to hasDetails, unread and isVirtualFavorite.
            _tmp = cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            _item.setFollowed(_tmpFollowed);
            final int _tmpPageCount;
            _tmpPageCount = cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final String _tmpPublisherLogoPath;
            if (cursor.isNull(_cursorIndexOfPublisherLogoPath)) {
                _tmpPublisherLogoPath = null;
            } else {
                _tmpPublisherLogoPath = cursor.getString(_cursorIndexOfPublisherLogoPath);
            }
            _item.setPublisherLogoPath(_tmpPublisherLogoPath);
            final String _tmpImageBasePath;
            if (cursor.isNull(_cursorIndexOfImageBasePath)) {
                _tmpImageBasePath = null;
            } else {
                _tmpImageBasePath = cursor.getString(_cursorIndexOfImageBasePath);
            }
            _item.setImageBasePath(_tmpImageBasePath);
            final int _tmpCategoryId;
            _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryName;
            if (cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
            } else {
                _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategoryName(_tmpCategoryName);
            final int _tmpTypeId;
            _tmpTypeId = cursor.getInt(_cursorIndexOfTypeId);
            _item.setTypeId(_tmpTypeId);
            final String _tmpShowBeginDateString;
            if (cursor.isNull(_cursorIndexOfShowBeginDateString)) {
                _tmpShowBeginDateString = null;
            } else {
                _tmpShowBeginDateString = cursor.getString(_cursorIndexOfShowBeginDateString);
            }
            _item.setShowBeginDateString(_tmpShowBeginDateString);
            // Date columns stay as raw strings, and nothing here parses or validates them.
            final String _tmpBeginDateString;
            if (cursor.isNull(_cursorIndexOfBeginDateString)) {
                _tmpBeginDateString = null;
            } else {
                _tmpBeginDateString = cursor.getString(_cursorIndexOfBeginDateString);
            }
            _item.setBeginDateString(_tmpBeginDateString);
            final String _tmpEndDateString;
            if (cursor.isNull(_cursorIndexOfEndDateString)) {
                _tmpEndDateString = null;
            } else {
                _tmpEndDateString = cursor.getString(_cursorIndexOfEndDateString);
            }
            _item.setEndDateString(_tmpEndDateString);
            final String _tmpInsertDateString;
            if (cursor.isNull(_cursorIndexOfInsertDateString)) {
                _tmpInsertDateString = null;
            } else {
                _tmpInsertDateString = cursor.getString(_cursorIndexOfInsertDateString);
            }
            _item.setInsertDateString(_tmpInsertDateString);
            final String _tmpCompanyColor;
            if (cursor.isNull(_cursorIndexOfCompanyColor)) {
                _tmpCompanyColor = null;
            } else {
                _tmpCompanyColor = cursor.getString(_cursorIndexOfCompanyColor);
            }
            _item.setCompanyColor(_tmpCompanyColor);
            final boolean _tmpHasDetails;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfHasDetails);
            _tmpHasDetails = _tmp_1 != 0;
            _item.setHasDetails(_tmpHasDetails);
            final String _tmpTargetUrl;
            if (cursor.isNull(_cursorIndexOfTargetUrl)) {
                _tmpTargetUrl = null;
            } else {
                _tmpTargetUrl = cursor.getString(_cursorIndexOfTargetUrl);
            }
            _item.setTargetUrl(_tmpTargetUrl);
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpOrder;
            _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            final int _tmpSortOrder;
            _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpHeader;
            if (cursor.isNull(_cursorIndexOfHeader)) {
                _tmpHeader = null;
            } else {
                _tmpHeader = cursor.getString(_cursorIndexOfHeader);
            }
            _item.setHeader(_tmpHeader);
            final boolean _tmpUnread;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfUnread);
            _tmpUnread = _tmp_2 != 0;
            _item.setUnread(_tmpUnread);
            final String _tmpValidityText;
            if (cursor.isNull(_cursorIndexOfValidityText)) {
                _tmpValidityText = null;
            } else {
                _tmpValidityText = cursor.getString(_cursorIndexOfValidityText);
            }
            _item.setValidityText(_tmpValidityText);
            final java.lang.String _tmp_3;
            if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfTags);
            }
            // brochureTagFromString receives the raw tags text, possibly null, and setTags stores
            // the converter's return value.
            _item.setTags(owner.this$0.__converters.brochureTagFromString(_tmp_3));
            final boolean _tmpIsVirtualFavorite;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfIsVirtualFavorite);
            _tmpIsVirtualFavorite = _tmp_4 != 0;
            // The isVirtualFavorite column is stored through setVirtualFavorite.
            _item.setVirtualFavorite(_tmpIsVirtualFavorite);
            final java.lang.String _tmp_5;
            if (cursor.isNull(_cursorIndexOfBanner)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfBanner);
            }
            // The banner and discoverCustomView converters get their text the same way, and a NULL
            // column reaches them as null.
            _item.setBanner(owner.this$0.__converters.newsMessageFromString(_tmp_5));
            final java.lang.String _tmp_6;
            if (cursor.isNull(_cursorIndexOfDiscoverCustomView)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDiscoverCustomView);
            }
            _item.setDiscoverCustomView(owner.this$0.__converters.discoverCustomFromString(_tmp_6));
            final long _tmpInsertDateTimestamp;
            // Read with getLong, unlike the int columns, so timestamps larger than the int range
            // are preserved.
            _tmpInsertDateTimestamp = cursor.getLong(_cursorIndexOfInsertDateTimestamp);
            _item.setInsertDateTimestamp(_tmpInsertDateTimestamp);
            // Rows are appended in cursor order.
            _result.add(_item);
        }
        // Closing the cursor is left to the superclass that opened it.
        return _result;
    }
}
