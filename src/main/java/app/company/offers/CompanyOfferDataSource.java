/*
 * Turns each page of rows from a Room query into CompanyOffer objects for a paged list. Room's
 * LimitOffsetDataSource runs the query with LIMIT and OFFSET for each page and passes the
 * resulting cursor to convertRows, the one method overridden here. convertRows looks up every
 * column index by name once, then walks the cursor row by row and copies each column into the
 * matching setter of a new CompanyOffer. Text columns and the old price turn SQL NULL into Java
 * null, flag columns become booleans, and the other numeric columns are read as primitives.
 */
package app.company.offers;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import com.sydara.sydara.v2.company.CompanyOffer;

import java.util.ArrayList;
import java.util.List;

import database.CursorColumnHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

/**
 * The base class handles counting, page loading and watching the given tables for changes; this
 * class only maps a cursor row to a CompanyOffer, so the column names below must match what the
 * query selects.
 */
public class CompanyOfferDataSource extends LimitOffsetDataSource<CompanyOffer> {

    /**
     * The database, query, transaction flag, useDistinctCount flag and table names go straight to
     * the superclass, which uses the table names to decide when this source must be invalidated.
     */
    public CompanyOfferDataSource(androidx.paging.DataSource.Factory<Integer, CompanyOffer> companyOfferQuery, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, boolean useDistinctCount, String... tables) {
        super(db, sqLiteQuery, inTransaction, useDistinctCount, tables);
    }

    /**
     * Because the loop uses moveToNext, rows are read from the cursor's current position onward; a
     * freshly queried cursor starts before its first row, so every row of the page is converted,
     * and an empty page gives an empty list.
     */
    @Override
    public List<CompanyOffer> convertRows(Cursor cursor) {
        // Each index is resolved by column name once per page rather than once per row, so the
        // loop only does positional reads; the order of these lookups does not matter, only that
        // each name is among the query's result columns.
        final int _cursorindexOfItemFileDetailId = CursorColumnHelper.getColumnIndex(cursor, "itemFileDetailId");
        final int _cursorindexOfPage = CursorColumnHelper.getColumnIndex(cursor, "page");
        final int _cursorindexOfItemFileId = CursorColumnHelper.getColumnIndex(cursor, "itemFileId");
        final int _cursorindexOfItemId = CursorColumnHelper.getColumnIndex(cursor, "itemId");
        final int _cursorindexOfPublisherId = CursorColumnHelper.getColumnIndex(cursor, "publisherId");
        final int _cursorindexOfItemTypeId = CursorColumnHelper.getColumnIndex(cursor, "itemTypeId");
        final int _cursorindexOfCategories = CursorColumnHelper.getColumnIndex(cursor, "categories");
        final int _cursorindexOfFileCount = CursorColumnHelper.getColumnIndex(cursor, "fileCount");
        final int _cursorindexOfCompanyId = CursorColumnHelper.getColumnIndex(cursor, "companyId");
        final int _cursorindexOfCompanyTypeId = CursorColumnHelper.getColumnIndex(cursor, "companyTypeId");
        final int _cursorindexOfIsFollowed = CursorColumnHelper.getColumnIndex(cursor, "isFollowed");
        final int _cursorindexOfPublisherName = CursorColumnHelper.getColumnIndex(cursor, "publisherName");
        final int _cursorindexOfPublisherNameNormalized = CursorColumnHelper.getColumnIndex(cursor, "publisherNameNormalized");
        final int _cursorindexOfHomePage = CursorColumnHelper.getColumnIndex(cursor, "homePage");
        final int _cursorindexOfId = CursorColumnHelper.getColumnIndex(cursor, "id");
        final int _cursorindexOfManufacturer = CursorColumnHelper.getColumnIndex(cursor, "manufacturer");
        final int _cursorindexOfTitle = CursorColumnHelper.getColumnIndex(cursor, "title");
        final int _cursorindexOfPrice = CursorColumnHelper.getColumnIndex(cursor, "price");
        final int _cursorindexOfOldPrice = CursorColumnHelper.getColumnIndex(cursor, "oldPrice");
        final int _cursorindexOfBargainPercent = CursorColumnHelper.getColumnIndex(cursor, "bargainPercent");
        final int _cursorindexOfDescription = CursorColumnHelper.getColumnIndex(cursor, "description");
        final int _cursorindexOfCategoryId = CursorColumnHelper.getColumnIndex(cursor, "categoryId");
        final int _cursorindexOfMasterCategoryId = CursorColumnHelper.getColumnIndex(cursor, "masterCategoryId");
        final int _cursorindexOfAutoNewsLevel = CursorColumnHelper.getColumnIndex(cursor, "autoNewsLevel");
        final int _cursorindexOfWebPage = CursorColumnHelper.getColumnIndex(cursor, "webPage");
        final int _cursorindexOfWebPageUrlNotFound = CursorColumnHelper.getColumnIndex(cursor, "webPageUrlNotFound");
        final int _cursorindexOfPictureUrl = CursorColumnHelper.getColumnIndex(cursor, "pictureUrl");
        final int _cursorindexOfPictureUrlNotFound = CursorColumnHelper.getColumnIndex(cursor, "pictureUrlNotFound");
        final int _cursorindexOfValidDateFrom = CursorColumnHelper.getColumnIndex(cursor, "validDateFrom");
        final int _cursorindexOfValidDateUntil = CursorColumnHelper.getColumnIndex(cursor, "validDateUntil");
        final int _cursorindexOfInsertDate = CursorColumnHelper.getColumnIndex(cursor, "insertDate");
        final int _cursorindexOfData = CursorColumnHelper.getColumnIndex(cursor, "data");
        final int _cursorindexOfOrder = CursorColumnHelper.getColumnIndex(cursor, "order");
        final int _cursorindexOfValidityText = CursorColumnHelper.getColumnIndex(cursor, "validityText");
        // The list is sized to cursor.getCount() so it never grows while rows are appended; a page
        // of 20 rows gets a backing array of exactly 20 entries.
        final List<CompanyOffer> _result = new ArrayList<CompanyOffer>(cursor.getCount());
        while (cursor.moveToNext()) {
            final CompanyOffer _item;
            _item = new CompanyOffer();
            // Id-like columns are read with getLong and no null check, so they are expected to be
            // non-null; a NULL here gives whatever the cursor returns for a NULL read, never a
            // Java null.
            final long _tmpItemFileDetailId;
            _tmpItemFileDetailId = cursor.getLong(_cursorindexOfItemFileDetailId);
            _item.setItemFileDetailId(_tmpItemFileDetailId);
            final long _tmpPage;
            _tmpPage = cursor.getLong(_cursorindexOfPage);
            _item.setPage(_tmpPage);
            final long _tmpItemFileId;
            _tmpItemFileId = cursor.getLong(_cursorindexOfItemFileId);
            _item.setItemFileId(_tmpItemFileId);
            final long _tmpItemId;
            _tmpItemId = cursor.getLong(_cursorindexOfItemId);
            _item.setItemId(_tmpItemId);
            final long _tmpPublisherId;
            _tmpPublisherId = cursor.getLong(_cursorindexOfPublisherId);
            _item.setPublisherId(_tmpPublisherId);
            final int _tmpItemTypeId;
            _tmpItemTypeId = cursor.getInt(_cursorindexOfItemTypeId);
            _item.setItemTypeId(_tmpItemTypeId);
            // Nullable text columns all follow this pattern: isNull is checked first, so a SQL
            // NULL reaches the setter as null rather than depending on how getString treats NULL.
            // Every String column below repeats it.
            final String _tmpCategories;
            if (cursor.isNull(_cursorindexOfCategories)) {
                _tmpCategories = null;
            } else {
                _tmpCategories = cursor.getString(_cursorindexOfCategories);
            }
            _item.setCategories(_tmpCategories);
            final int _tmpFileCount;
            _tmpFileCount = cursor.getInt(_cursorindexOfFileCount);
            _item.setFileCount(_tmpFileCount);
            final long _tmpCompanyId;
            _tmpCompanyId = cursor.getLong(_cursorindexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final long _tmpCompanyTypeId;
            _tmpCompanyTypeId = cursor.getLong(_cursorindexOfCompanyTypeId);
            _item.setCompanyTypeId(_tmpCompanyTypeId);
            // SQLite has no boolean type, so the flag is stored as an integer and any non-zero
            // value counts as true: 1 gives true, 0 gives false, and 2 also gives true.
            final boolean _tmpIsFollowed;
            final int _tmp;
            _tmp = cursor.getInt(_cursorindexOfIsFollowed);
            _tmpIsFollowed = _tmp != 0;
            _item.setFollowed(_tmpIsFollowed);
            final String _tmpPublisherName;
            if (cursor.isNull(_cursorindexOfPublisherName)) {
                _tmpPublisherName = null;
            } else {
                _tmpPublisherName = cursor.getString(_cursorindexOfPublisherName);
            }
            _item.setPublisherName(_tmpPublisherName);
            final String _tmpPublisherNameNormalized;
            if (cursor.isNull(_cursorindexOfPublisherNameNormalized)) {
                _tmpPublisherNameNormalized = null;
            } else {
                _tmpPublisherNameNormalized = cursor.getString(_cursorindexOfPublisherNameNormalized);
            }
            _item.setPublisherNameNormalized(_tmpPublisherNameNormalized);
            final String _tmpHomePage;
            if (cursor.isNull(_cursorindexOfHomePage)) {
                _tmpHomePage = null;
            } else {
                _tmpHomePage = cursor.getString(_cursorindexOfHomePage);
            }
            _item.setHomePage(_tmpHomePage);
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorindexOfId);
            _item.setId(_tmpId);
            final String _tmpManufacturer;
            if (cursor.isNull(_cursorindexOfManufacturer)) {
                _tmpManufacturer = null;
            } else {
                _tmpManufacturer = cursor.getString(_cursorindexOfManufacturer);
            }
            _item.setManufacturer(_tmpManufacturer);
            final String _tmpTitle;
            if (cursor.isNull(_cursorindexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorindexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            // Price is a primitive double with no null check, so a row always yields a number
            // here.
            final double _tmpPrice;
            _tmpPrice = cursor.getDouble(_cursorindexOfPrice);
            _item.setPrice(_tmpPrice);
            // Boxing into Double lets a missing old price stay null, so it can be told apart from
            // a stored 0.0.
            final Double _tmpOldPrice;
            if (cursor.isNull(_cursorindexOfOldPrice)) {
                _tmpOldPrice = null;
            } else {
                _tmpOldPrice = cursor.getDouble(_cursorindexOfOldPrice);
            }
            _item.setOldPrice(_tmpOldPrice);
            // The percentage is copied from the row as stored; it is not computed here from price
            // and oldPrice.
            final double _tmpBargainPercent;
            _tmpBargainPercent = cursor.getDouble(_cursorindexOfBargainPercent);
            _item.setBargainPercent(_tmpBargainPercent);
            final String _tmpDescription;
            if (cursor.isNull(_cursorindexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = cursor.getString(_cursorindexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpCategoryId;
            _tmpCategoryId = cursor.getLong(_cursorindexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final long _tmpMasterCategoryId;
            _tmpMasterCategoryId = cursor.getLong(_cursorindexOfMasterCategoryId);
            _item.setMasterCategoryId(_tmpMasterCategoryId);
            final int _tmpAutoNewsLevel;
            _tmpAutoNewsLevel = cursor.getInt(_cursorindexOfAutoNewsLevel);
            _item.setAutoNewsLevel(_tmpAutoNewsLevel);
            final String _tmpWebPage;
            if (cursor.isNull(_cursorindexOfWebPage)) {
                _tmpWebPage = null;
            } else {
                _tmpWebPage = cursor.getString(_cursorindexOfWebPage);
            }
            _item.setWebPage(_tmpWebPage);
            // Same integer-to-boolean rule as isFollowed: non-zero means the flag is set.
            final boolean _tmpWebPageUrlNotFound;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorindexOfWebPageUrlNotFound);
            _tmpWebPageUrlNotFound = _tmp_1 != 0;
            _item.setWebPageUrlNotFound(_tmpWebPageUrlNotFound);
            final String _tmpPictureUrl;
            if (cursor.isNull(_cursorindexOfPictureUrl)) {
                _tmpPictureUrl = null;
            } else {
                _tmpPictureUrl = cursor.getString(_cursorindexOfPictureUrl);
            }
            _item.setPictureUrl(_tmpPictureUrl);
            // The same non-zero rule applies to the picture URL flag.
            final boolean _tmpPictureUrlNotFound;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorindexOfPictureUrlNotFound);
            _tmpPictureUrlNotFound = _tmp_2 != 0;
            _item.setPictureUrlNotFound(_tmpPictureUrlNotFound);
            // The validity and insert dates stay as the raw text stored in their columns; nothing
            // here parses them or handles time zones, so any format check falls to whoever reads
            // the CompanyOffer.
            final String _tmpValidDateFrom;
            if (cursor.isNull(_cursorindexOfValidDateFrom)) {
                _tmpValidDateFrom = null;
            } else {
                _tmpValidDateFrom = cursor.getString(_cursorindexOfValidDateFrom);
            }
            _item.setValidDateFrom(_tmpValidDateFrom);
            final String _tmpValidDateUntil;
            if (cursor.isNull(_cursorindexOfValidDateUntil)) {
                _tmpValidDateUntil = null;
            } else {
                _tmpValidDateUntil = cursor.getString(_cursorindexOfValidDateUntil);
            }
            _item.setValidDateUntil(_tmpValidDateUntil);
            final String _tmpInsertDate;
            if (cursor.isNull(_cursorindexOfInsertDate)) {
                _tmpInsertDate = null;
            } else {
                _tmpInsertDate = cursor.getString(_cursorindexOfInsertDate);
            }
            _item.setInsertDate(_tmpInsertDate);
            final String _tmpData;
            if (cursor.isNull(_cursorindexOfData)) {
                _tmpData = null;
            } else {
                _tmpData = cursor.getString(_cursorindexOfData);
            }
            _item.setData(_tmpData);
            // The column named "order" is looked up by that name like every other field and read
            // as an int without a null check, the same as the other primitive columns.
            final int _tmpOrder;
            _tmpOrder = cursor.getInt(_cursorindexOfOrder);
            _item.setOrder(_tmpOrder);
            final String _tmpValidityText;
            if (cursor.isNull(_cursorindexOfValidityText)) {
                _tmpValidityText = null;
            } else {
                _tmpValidityText = cursor.getString(_cursorindexOfValidityText);
            }
            _item.setValidityText(_tmpValidityText);
            // Each row becomes exactly one new CompanyOffer, appended in cursor order, so the list
            // keeps the order the query returned.
            _result.add(_item);
        }
        // A new list is built on every call and this class keeps no reference to it.
        return _result;
    }
}
