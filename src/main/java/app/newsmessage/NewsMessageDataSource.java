/*
 * Turns rows of the NewsMessage table into NewsMessage objects for a paged list.
 * LimitOffsetDataSource runs the query from NewsMessageDaoImpl one page at a time and hands each
 * page's cursor to convertRows. convertRows resolves every column position once, then walks the
 * rows and rebuilds each entity field by field. Text columns come back as null when the row holds
 * SQL NULL, integer columns stored as 1 or 0 become booleans, and the company text is decoded
 * through the converters owned by the DAO that wrote it, reached through the factory field.
 */
package app.newsmessage;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import u1.b_2;

public class NewsMessageDataSource extends LimitOffsetDataSource<NewsMessage> {
    /**
     * Used only to reach factory.dao for the type converters; set once in the constructor and
     * never replaced.
     */
    public final NewsMessageDaoImpl.NewsMessageDataSourceFactory factory;

    /**
     * Every argument except factory goes unchanged to LimitOffsetDataSource, which owns the query,
     * table change tracking and page loading.
     */
    public NewsMessageDataSource(NewsMessageDaoImpl.NewsMessageDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query,
                          boolean inTransaction, boolean countQuery, String... tables) {
        super(db, query, inTransaction, countQuery, tables);
        this.factory = factory;
    }

    /**
     * Receives a cursor for one page and returns one NewsMessage per row in cursor order, or an
     * empty list if the page has no rows; this method does not close the cursor.
     */
    @Override
    public List<NewsMessage> convertRows(Cursor cursor) {
        // One int per column name is taken from b_2.b before the row loop and reused as the read
        // position for every row. The names must match the column names in the insert SQL, so
        // renaming a field means changing both places.
        final int _cursorIndexOfBackgroundColor = b_2.b(cursor, "backgroundColor");
        final int _cursorIndexOfBannerFileDetailId = b_2.b(cursor, "bannerFileDetailId");
        final int _cursorIndexOfBaseImageUrl = b_2.b(cursor, "baseImageUrl");
        final int _cursorIndexOfClickCount = b_2.b(cursor, "clickCount");
        final int _cursorIndexOfCommentsCount = b_2.b(cursor, "commentsCount");
        final int _cursorIndexOfCompany = b_2.b(cursor, "company");
        final int _cursorIndexOfCompanyBrandValue = b_2.b(cursor, "companyBrandValue");
        final int _cursorIndexOfCompanyCategoryId = b_2.b(cursor, "companyCategoryId");
        final int _cursorIndexOfCompanyCategoryName = b_2.b(cursor, "companyCategoryName");
        final int _cursorIndexOfCompanyCategoryNameNormalized = b_2.b(cursor, "companyCategoryNameNormalized");
        final int _cursorIndexOfCompanyTypeId = b_2.b(cursor, "companyTypeId");
        final int _cursorIndexOfCreationDate = b_2.b(cursor, "creationDate");
        final int _cursorIndexOfDefaultFileVersion = b_2.b(cursor, "defaultFileVersion");
        final int _cursorIndexOfDetailCount = b_2.b(cursor, "detailCount");
        final int _cursorIndexOfFavoritesCount = b_2.b(cursor, "favoritesCount");
        final int _cursorIndexOfFileDetailId = b_2.b(cursor, "fileDetailId");
        final int _cursorIndexOfFooterOffset = b_2.b(cursor, "footerOffset");
        final int _cursorIndexOfHasActionArea = b_2.b(cursor, "hasActionArea");
        final int _cursorIndexOfHasDetails = b_2.b(cursor, "hasDetails");
        final int _cursorIndexOfHasPreviewPicture = b_2.b(cursor, "hasPreviewPicture");
        final int _cursorIndexOfHeaderOffset = b_2.b(cursor, "headerOffset");
        final int _cursorIndexOfId = b_2.b(cursor, "id");
        final int _cursorIndexOfImageRatio = b_2.b(cursor, "imageRatio");
        final int _cursorIndexOfIsActive = b_2.b(cursor, "isActive");
        final int _cursorIndexOfIsApproved = b_2.b(cursor, "isApproved");
        final int _cursorIndexOfIsDeleted = b_2.b(cursor, "isDeleted");
        final int _cursorIndexOfIsFollowed = b_2.b(cursor, "isFollowed");
        final int _cursorIndexOfIsGlobal = b_2.b(cursor, "isGlobal");
        final int _cursorIndexOfIsViewed = b_2.b(cursor, "isViewed");
        final int _cursorIndexOfItemBrandValue = b_2.b(cursor, "itemBrandValue");
        final int _cursorIndexOfItemCategoryId = b_2.b(cursor, "itemCategoryId");
        final int _cursorIndexOfItemId = b_2.b(cursor, "itemId");
        final int _cursorIndexOfItemMemberOfGroupId = b_2.b(cursor, "itemMemberOfGroupId");
        final int _cursorIndexOfItemTypeId = b_2.b(cursor, "itemTypeId");
        final int _cursorIndexOfLatitude = b_2.b(cursor, "latitude");
        final int _cursorIndexOfLongitude = b_2.b(cursor, "longitude");
        final int _cursorIndexOfManufacturerId = b_2.b(cursor, "manufacturerId");
        final int _cursorIndexOfManufacturer = b_2.b(cursor, "manufacturer");
        final int _cursorIndexOfMessage = b_2.b(cursor, "message");
        final int _cursorIndexOfProductCategoryId = b_2.b(cursor, "productCategoryId");
        final int _cursorIndexOfProductId = b_2.b(cursor, "productId");
        final int _cursorIndexOfProductName = b_2.b(cursor, "productName");
        final int _cursorIndexOfProductOldPrice = b_2.b(cursor, "productOldPrice");
        final int _cursorIndexOfProductPage = b_2.b(cursor, "productPage");
        final int _cursorIndexOfProductUrl = b_2.b(cursor, "productUrl");
        final int _cursorIndexOfProductPrice = b_2.b(cursor, "productPrice");
        final int _cursorIndexOfPromoted = b_2.b(cursor, "promoted");
        final int _cursorIndexOfPublisherId = b_2.b(cursor, "publisherId");
        final int _cursorIndexOfPublisherLogoPath = b_2.b(cursor, "publisherLogoPath");
        final int _cursorIndexOfPublisherName = b_2.b(cursor, "publisherName");
        final int _cursorIndexOfPublisherNameNormalized = b_2.b(cursor, "publisherNameNormalized");
        final int _cursorIndexOfPublisherRefId = b_2.b(cursor, "publisherRefId");
        final int _cursorIndexOfPublisherType = b_2.b(cursor, "publisherType");
        final int _cursorIndexOfPublisherUrl = b_2.b(cursor, "publisherUrl");
        final int _cursorIndexOfSharedCounter = b_2.b(cursor, "sharedCounter");
        final int _cursorIndexOfSharedNewsMessageId = b_2.b(cursor, "sharedNewsMessageId");
        final int _cursorIndexOfSharesCount = b_2.b(cursor, "sharesCount");
        final int _cursorIndexOfShowManufacturerHeader = b_2.b(cursor, "showManufacturerHeader");
        final int _cursorIndexOfStoreId = b_2.b(cursor, "storeId");
        final int _cursorIndexOfTargetUrl = b_2.b(cursor, "targetUrl");
        final int _cursorIndexOfTotalPageCount = b_2.b(cursor, "totalPageCount");
        final int _cursorIndexOfUpdateDate = b_2.b(cursor, "updateDate");
        final int _cursorIndexOfValidFrom = b_2.b(cursor, "validFrom");
        final int _cursorIndexOfValidTo = b_2.b(cursor, "validTo");
        final int _cursorIndexOfViewCounter = b_2.b(cursor, "viewCounter");
        // order is looked up by its bare name; the backticks in the SQL text are only quoting and
        // are not part of the column name.
        final int _cursorIndexOfOrder = b_2.b(cursor, "order");
        final int _cursorIndexOfValidityText = b_2.b(cursor, "validityText");
        final int _cursorIndexOfTimeAgo = b_2.b(cursor, "timeAgo");
        // Capacity equals the row count of this page, so adding every row never makes the list
        // regrow.
        final List<NewsMessage> _result = new ArrayList<NewsMessage>(cursor.getCount());
        // moveToNext returns false past the last row, so the loop runs once per row and not at all
        // on an empty cursor.
        while (cursor.moveToNext()) {
            final String _tmpBackgroundColor;
            // Text columns are checked with isNull first so SQL NULL becomes a Java null; for
            // example, a message inserted with no background color was bound as NULL at position 1
            // and reads back as null here.
            if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackgroundColor = null;
            } else {
                _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final int _tmpBannerFileDetailId;
            // Numeric columns are read without a null check; the insert side always binds a number
            // at these positions.
            _tmpBannerFileDetailId = cursor.getInt(_cursorIndexOfBannerFileDetailId);
            final String _tmpBaseImageUrl;
            if (cursor.isNull(_cursorIndexOfBaseImageUrl)) {
                _tmpBaseImageUrl = null;
            } else {
                _tmpBaseImageUrl = cursor.getString(_cursorIndexOfBaseImageUrl);
            }
            final int _tmpClickCount;
            _tmpClickCount = cursor.getInt(_cursorIndexOfClickCount);
            final int _tmpCommentsCount;
            _tmpCommentsCount = cursor.getInt(_cursorIndexOfCommentsCount);
            // company reads its stored text, or null, and then always passes it to
            // companyFromString, so the converter decides what a null becomes.
            final Company _tmpCompany;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfCompany)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfCompany);
            }
            // Going through factory.dao means the converter instance that encoded the company on
            // insert also decodes it here.
            _tmpCompany = factory.dao.__roomTypeConverters.companyFromString(_tmp);
            final int _tmpCompanyBrandValue;
            _tmpCompanyBrandValue = cursor.getInt(_cursorIndexOfCompanyBrandValue);
            final int _tmpCompanyCategoryId;
            _tmpCompanyCategoryId = cursor.getInt(_cursorIndexOfCompanyCategoryId);
            final String _tmpCompanyCategoryName;
            if (cursor.isNull(_cursorIndexOfCompanyCategoryName)) {
                _tmpCompanyCategoryName = null;
            } else {
                _tmpCompanyCategoryName = cursor.getString(_cursorIndexOfCompanyCategoryName);
            }
            final String _tmpCompanyCategoryNameNormalized;
            if (cursor.isNull(_cursorIndexOfCompanyCategoryNameNormalized)) {
                _tmpCompanyCategoryNameNormalized = null;
            } else {
                _tmpCompanyCategoryNameNormalized = cursor.getString(_cursorIndexOfCompanyCategoryNameNormalized);
            }
            final int _tmpCompanyTypeId;
            _tmpCompanyTypeId = cursor.getInt(_cursorIndexOfCompanyTypeId);
            final String _tmpCreationDate;
            if (cursor.isNull(_cursorIndexOfCreationDate)) {
                _tmpCreationDate = null;
            } else {
                _tmpCreationDate = cursor.getString(_cursorIndexOfCreationDate);
            }
            final int _tmpDefaultFileVersion;
            _tmpDefaultFileVersion = cursor.getInt(_cursorIndexOfDefaultFileVersion);
            final int _tmpDetailCount;
            _tmpDetailCount = cursor.getInt(_cursorIndexOfDetailCount);
            final int _tmpFavoritesCount;
            _tmpFavoritesCount = cursor.getInt(_cursorIndexOfFavoritesCount);
            final int _tmpFileDetailId;
            _tmpFileDetailId = cursor.getInt(_cursorIndexOfFileDetailId);
            final double _tmpFooterOffset;
            // Offsets, ratios and coordinates are read with getDouble, matching the bindDouble
            // calls on insert.
            _tmpFooterOffset = cursor.getDouble(_cursorIndexOfFooterOffset);
            final boolean _tmpHasActionArea;
            // Boolean columns hold integers; any non-zero reads as true, so a stored 1 gives true
            // and 0 gives false.
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfHasActionArea);
            _tmpHasActionArea = _tmp_1 != 0;
            final boolean _tmpHasDetails;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfHasDetails);
            _tmpHasDetails = _tmp_2 != 0;
            final boolean _tmpHasPreviewPicture;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfHasPreviewPicture);
            _tmpHasPreviewPicture = _tmp_3 != 0;
            final double _tmpHeaderOffset;
            _tmpHeaderOffset = cursor.getDouble(_cursorIndexOfHeaderOffset);
            final long _tmpId;
            // id is read as a primitive long with getLong and, unlike the text columns, gets no
            // isNull check.
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final double _tmpImageRatio;
            _tmpImageRatio = cursor.getDouble(_cursorIndexOfImageRatio);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsApproved;
            final int _tmp_5;
            _tmp_5 = cursor.getInt(_cursorIndexOfIsApproved);
            _tmpIsApproved = _tmp_5 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_6 != 0;
            final boolean _tmpIsFollowed;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfIsFollowed);
            // isFollowed is the column updateFollowed rewrites for all messages of one publisher,
            // so pages loaded after that update carry the new flag.
            _tmpIsFollowed = _tmp_7 != 0;
            final boolean _tmpIsGlobal;
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfIsGlobal);
            _tmpIsGlobal = _tmp_8 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_9 != 0;
            final int _tmpItemBrandValue;
            _tmpItemBrandValue = cursor.getInt(_cursorIndexOfItemBrandValue);
            final int _tmpItemCategoryId;
            _tmpItemCategoryId = cursor.getInt(_cursorIndexOfItemCategoryId);
            // id, itemId, productId, publisherId and publisherRefId use getLong; the other numeric
            // id columns are read with getInt.
            final long _tmpItemId;
            _tmpItemId = cursor.getLong(_cursorIndexOfItemId);
            final int _tmpItemMemberOfGroupId;
            _tmpItemMemberOfGroupId = cursor.getInt(_cursorIndexOfItemMemberOfGroupId);
            final int _tmpItemTypeId;
            _tmpItemTypeId = cursor.getInt(_cursorIndexOfItemTypeId);
            final double _tmpLatitude;
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            final int _tmpManufacturerId;
            _tmpManufacturerId = cursor.getInt(_cursorIndexOfManufacturerId);
            final String _tmpManufacturer;
            if (cursor.isNull(_cursorIndexOfManufacturer)) {
                _tmpManufacturer = null;
            } else {
                _tmpManufacturer = cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpMessage;
            if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
            } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpProductCategoryId;
            if (cursor.isNull(_cursorIndexOfProductCategoryId)) {
                _tmpProductCategoryId = null;
            } else {
                _tmpProductCategoryId = cursor.getString(_cursorIndexOfProductCategoryId);
            }
            final long _tmpProductId;
            _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
            final String _tmpProductName;
            if (cursor.isNull(_cursorIndexOfProductName)) {
                _tmpProductName = null;
            } else {
                _tmpProductName = cursor.getString(_cursorIndexOfProductName);
            }
            final double _tmpProductOldPrice;
            _tmpProductOldPrice = cursor.getDouble(_cursorIndexOfProductOldPrice);
            final int _tmpProductPage;
            _tmpProductPage = cursor.getInt(_cursorIndexOfProductPage);
            final String _tmpProductUrl;
            if (cursor.isNull(_cursorIndexOfProductUrl)) {
                _tmpProductUrl = null;
            } else {
                _tmpProductUrl = cursor.getString(_cursorIndexOfProductUrl);
            }
            final float _tmpProductPrice;
            // productPrice is read with getFloat, so the value written by bindDouble at position
            // 46 arrives in single precision.
            _tmpProductPrice = cursor.getFloat(_cursorIndexOfProductPrice);
            final boolean _tmpPromoted;
            final int _tmp_10;
            _tmp_10 = cursor.getInt(_cursorIndexOfPromoted);
            _tmpPromoted = _tmp_10 != 0;
            final long _tmpPublisherId;
            // publisherId is the column that the updateFollowed WHERE clause matches.
            _tmpPublisherId = cursor.getLong(_cursorIndexOfPublisherId);
            final String _tmpPublisherLogoPath;
            if (cursor.isNull(_cursorIndexOfPublisherLogoPath)) {
                _tmpPublisherLogoPath = null;
            } else {
                _tmpPublisherLogoPath = cursor.getString(_cursorIndexOfPublisherLogoPath);
            }
            final String _tmpPublisherName;
            if (cursor.isNull(_cursorIndexOfPublisherName)) {
                _tmpPublisherName = null;
            } else {
                _tmpPublisherName = cursor.getString(_cursorIndexOfPublisherName);
            }
            final String _tmpPublisherNameNormalized;
            if (cursor.isNull(_cursorIndexOfPublisherNameNormalized)) {
                _tmpPublisherNameNormalized = null;
            } else {
                _tmpPublisherNameNormalized = cursor.getString(_cursorIndexOfPublisherNameNormalized);
            }
            final long _tmpPublisherRefId;
            _tmpPublisherRefId = cursor.getLong(_cursorIndexOfPublisherRefId);
            final int _tmpPublisherType;
            _tmpPublisherType = cursor.getInt(_cursorIndexOfPublisherType);
            final String _tmpPublisherUrl;
            if (cursor.isNull(_cursorIndexOfPublisherUrl)) {
                _tmpPublisherUrl = null;
            } else {
                _tmpPublisherUrl = cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final int _tmpSharedCounter;
            _tmpSharedCounter = cursor.getInt(_cursorIndexOfSharedCounter);
            final int _tmpSharedNewsMessageId;
            _tmpSharedNewsMessageId = cursor.getInt(_cursorIndexOfSharedNewsMessageId);
            final int _tmpSharesCount;
            _tmpSharesCount = cursor.getInt(_cursorIndexOfSharesCount);
            final boolean _tmpShowManufacturerHeader;
            final int _tmp_11;
            _tmp_11 = cursor.getInt(_cursorIndexOfShowManufacturerHeader);
            // showManufacturerHeader follows the same non-zero-is-true rule; insert bound it at
            // position 58.
            _tmpShowManufacturerHeader = _tmp_11 != 0;
            final int _tmpStoreId;
            _tmpStoreId = cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpTargetUrl;
            if (cursor.isNull(_cursorIndexOfTargetUrl)) {
                _tmpTargetUrl = null;
            } else {
                _tmpTargetUrl = cursor.getString(_cursorIndexOfTargetUrl);
            }
            final int _tmpTotalPageCount;
            _tmpTotalPageCount = cursor.getInt(_cursorIndexOfTotalPageCount);
            final String _tmpUpdateDate;
            if (cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmpUpdateDate = null;
            } else {
                _tmpUpdateDate = cursor.getString(_cursorIndexOfUpdateDate);
            }
            final String _tmpValidFrom;
            // validFrom and validTo stay as the raw stored text; no date parsing happens in this
            // method.
            if (cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmpValidFrom = null;
            } else {
                _tmpValidFrom = cursor.getString(_cursorIndexOfValidFrom);
            }
            final String _tmpValidTo;
            if (cursor.isNull(_cursorIndexOfValidTo)) {
                _tmpValidTo = null;
            } else {
                _tmpValidTo = cursor.getString(_cursorIndexOfValidTo);
            }
            final int _tmpViewCounter;
            _tmpViewCounter = cursor.getInt(_cursorIndexOfViewCounter);
            final int _tmpOrder;
            // order is the value the paging query sorts by, ascending.
            _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
            final String _tmpValidityText;
            if (cursor.isNull(_cursorIndexOfValidityText)) {
                _tmpValidityText = null;
            } else {
                // validityText and timeAgo are the last two columns, bound at 67 and 68 on insert,
                // and are nullable like the other text fields.
                _tmpValidityText = cursor.getString(_cursorIndexOfValidityText);
            }
            final String _tmpTimeAgo;
            if (cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
            } else {
                _tmpTimeAgo = cursor.getString(_cursorIndexOfTimeAgo);
            }
            // Arguments are positional and must follow the NewsMessage constructor's parameter
            // order. Several neighbours share a type, such as the run of booleans from isActive to
            // isViewed, so a swap would compile and silently mix fields.
            _result.add(new NewsMessage(_tmpBackgroundColor, _tmpBannerFileDetailId, _tmpBaseImageUrl, _tmpClickCount, _tmpCommentsCount, _tmpCompany, _tmpCompanyBrandValue, _tmpCompanyCategoryId, _tmpCompanyCategoryName, _tmpCompanyCategoryNameNormalized, _tmpCompanyTypeId, _tmpCreationDate, _tmpDefaultFileVersion, _tmpDetailCount, _tmpFavoritesCount, _tmpFileDetailId, _tmpFooterOffset, _tmpHasActionArea, _tmpHasDetails, _tmpHasPreviewPicture, _tmpHeaderOffset, _tmpId, _tmpImageRatio, _tmpIsActive, _tmpIsApproved, _tmpIsDeleted, _tmpIsFollowed, _tmpIsGlobal, _tmpIsViewed, _tmpItemBrandValue, _tmpItemCategoryId, _tmpItemId, _tmpItemMemberOfGroupId, _tmpItemTypeId, _tmpLatitude, _tmpLongitude, _tmpManufacturerId, _tmpManufacturer, _tmpMessage, _tmpProductCategoryId, _tmpProductId, _tmpProductName, _tmpProductOldPrice, _tmpProductPage, _tmpProductUrl, _tmpProductPrice, _tmpPromoted, _tmpPublisherId, _tmpPublisherLogoPath, _tmpPublisherName, _tmpPublisherNameNormalized, _tmpPublisherRefId, _tmpPublisherType, _tmpPublisherUrl, _tmpSharedCounter, _tmpSharedNewsMessageId, _tmpSharesCount, _tmpShowManufacturerHeader, _tmpStoreId, _tmpTargetUrl, _tmpTotalPageCount, _tmpUpdateDate, _tmpValidFrom, _tmpValidTo, _tmpViewCounter, _tmpOrder, _tmpValidityText, _tmpTimeAgo));
        }
        // The list holds only this page's rows; LimitOffsetDataSource decides which range the
        // cursor covered.
        return _result;
    }
}
