package com.sydara.sydara.v2.db;

import android.content.Context;

import app.shoppinglist.actions.ShoppingItemDaoImpl;
import app.shoppinglist.actions.ShoppingItemOperations;

import app.address.data.AddressOrderRepository;
import app.address.data.AddressOrderRepositoryImpl;

import alerts.AlertDao;
import alerts.AlertDaoImpl;

import app.brochure.db.BrochureOverviewDao;
import app.brochure.db.BrochureOverviewDaoImpl;

import app.shoppinglist.db.ShoppingCatalogProductDao;
import app.shoppinglist.db.ShoppingCatalogStore;

import app.shopping.comments.CommentDao;
import app.shopping.comments.CommentDaoImpl;

import app.company3.CompanyDaoImpl;
import app.company3.CompanyRepository;

import app.newsmessage.NewsMessageDao;
import app.newsmessage.NewsMessageDaoImpl;

import app.company.offers.CompanyOfferDao;
import app.company.offers.CompanyOfferDaoImpl;

import app.search4.SearchSuggestionDao;
import app.search4.SearchSuggestionDaoImpl;

import app.shoppinglist3.ShoppingListDao;
import app.shoppinglist3.ShoppingListMetaInfoDaoImpl;

import app.shoppinglist.users.ShoppingUserDao;
import app.shoppinglist.users.ShoppingUserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import u1.e_2;

/**
 * Concrete database for AppDatabase. It supplies the schema statements, the drop statements, the
 * open-time setup and the column-by-column schema check for thirteen tables. It also hands out one
 * lazily built DAO instance per DAO type.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its getter first runs, and is then set exactly once under
     * the lock on this object. The fields are volatile so that a thread reading one outside the
     * lock sees a fully constructed instance, not a partly built one.
     */
    public volatile BrochureOverviewDao _brochureOverviewDao;

    public volatile CompanyRepository _companyDao;

    public volatile ShoppingCatalogStore _shoppingCatalogProductDao;

    public volatile NewsMessageDao _newsMessageDao;

    public volatile AlertDao _userAlertDao;

    public volatile SearchSuggestionDao _searchSuggestionDao;

    public volatile CompanyOfferDao _companyOfferDao;

    /**
     * This field backs searchHistoryDao() and holds the AddressOrderRepository instance that
     * getter builds.
     */
    public volatile AddressOrderRepository _searchHistoryDao;

    public volatile ShoppingListDao _shoppingListMetaInfoDao;

    public volatile ShoppingItemOperations _shoppingItemDao;

    public volatile ShoppingUserDao _shoppingUserInfoDao;

    public volatile CommentDao _shoppingItemCommentDao;

    /**
     * Builds the open helper for this database. config.b must be a non-null Context, config.c is
     * passed on as the name, and config.a makes the helper from the assembled configuration. The
     * anonymous delegate below carries every schema statement and the schema check, so any table
     * change has to be made in all of its methods together.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Passed to the delegate together with the two hash strings at the end of the constructor
        // call. The first of those strings must stay identical to the literal written into
        // room_master_table by a().
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
            // Creates every table and index and then stamps room_master_table. Every statement
            // uses IF NOT EXISTS, so running this against a database that already has a table
            // leaves that table as it is, even if its columns differ. Such a difference is only
            // caught later by g().
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Identifiers are quoted with backticks throughout because `order` is an SQL
                // keyword; an unquoted order column would not parse. The primary key is the pair
                // (id, sortOrder), so the same id may appear in several rows as long as sortOrder
                // differs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BrochureOverview` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `publisherRefId` INTEGER NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `priority` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `headline` TEXT NOT NULL, `followed` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `publisherLogoPath` TEXT, `imageBasePath` TEXT, `categoryId` INTEGER NOT NULL, `categoryName` TEXT, `typeId` INTEGER NOT NULL, `showBeginDateString` TEXT, `beginDateString` TEXT, `endDateString` TEXT, `insertDateString` TEXT, `companyColor` TEXT, `hasDetails` INTEGER NOT NULL, `targetUrl` TEXT, `name` TEXT, `order` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `header` TEXT, `unread` INTEGER NOT NULL, `validityText` TEXT, `tags` TEXT NOT NULL, `isVirtualFavorite` INTEGER NOT NULL, `banner` TEXT, `discoverCustomView` TEXT, `insertDateTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`, `sortOrder`))");
                // Like BrochureOverview, Company is keyed by (id, sortOrder), so one company id
                // can occupy more than one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `bannerPath` TEXT NOT NULL, `brandValue` INTEGER NOT NULL, `brandValueDict` TEXT NOT NULL, `companyTypeId` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `category` TEXT, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `logoPath` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameNormalized` TEXT NOT NULL, `rating` REAL NOT NULL, `totalFollowersCount` INTEGER NOT NULL, `totalFollowingCount` INTEGER NOT NULL, `totalLikingCount` INTEGER NOT NULL, `totalLikedCount` INTEGER NOT NULL, `homePage` TEXT NOT NULL, `companyColor` TEXT, `hasBrochures` INTEGER NOT NULL, `clickCount` INTEGER NOT NULL, `hasNewsletters` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isSection` INTEGER NOT NULL, `order` INTEGER NOT NULL, `promoted` INTEGER NOT NULL, PRIMARY KEY(`id`, `sortOrder`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the
                // highest row is deleted. A plain INTEGER PRIMARY KEY could give a freed id to a
                // new row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCatalogProduct` (`name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `category` TEXT NOT NULL, `categoryNormalized` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `comments` TEXT NOT NULL, `lastUsedTimestamp` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `price` REAL, `userCreated` INTEGER NOT NULL, `popularityRank` INTEGER NOT NULL)");
                // Keyed by id alone, so a second row with an existing id conflicts with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsMessage` (`backgroundColor` TEXT NOT NULL, `bannerFileDetailId` INTEGER NOT NULL, `baseImageUrl` TEXT NOT NULL, `clickCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `company` TEXT, `companyBrandValue` INTEGER NOT NULL, `companyCategoryId` INTEGER NOT NULL, `companyCategoryName` TEXT NOT NULL, `companyCategoryNameNormalized` TEXT NOT NULL, `companyTypeId` INTEGER NOT NULL, `creationDate` TEXT NOT NULL, `defaultFileVersion` INTEGER NOT NULL, `detailCount` INTEGER NOT NULL, `favoritesCount` INTEGER NOT NULL, `fileDetailId` INTEGER NOT NULL, `footerOffset` REAL NOT NULL, `hasActionArea` INTEGER NOT NULL, `hasDetails` INTEGER NOT NULL, `hasPreviewPicture` INTEGER NOT NULL, `headerOffset` REAL NOT NULL, `id` INTEGER NOT NULL, `imageRatio` REAL NOT NULL, `isActive` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `isGlobal` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `itemBrandValue` INTEGER NOT NULL, `itemCategoryId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemMemberOfGroupId` INTEGER NOT NULL, `itemTypeId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `manufacturerId` INTEGER NOT NULL, `manufacturer` TEXT, `message` TEXT NOT NULL, `productCategoryId` TEXT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `productOldPrice` REAL NOT NULL, `productPage` INTEGER NOT NULL, `productUrl` TEXT, `productPrice` REAL NOT NULL, `promoted` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `publisherLogoPath` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `publisherRefId` INTEGER NOT NULL, `publisherType` INTEGER NOT NULL, `publisherUrl` TEXT NOT NULL, `sharedCounter` INTEGER NOT NULL, `sharedNewsMessageId` INTEGER NOT NULL, `sharesCount` INTEGER NOT NULL, `showManufacturerHeader` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `targetUrl` TEXT NOT NULL, `totalPageCount` INTEGER NOT NULL, `updateDate` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `validTo` TEXT NOT NULL, `viewCounter` INTEGER NOT NULL, `order` INTEGER NOT NULL, `validityText` TEXT, `timeAgo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAlert` (`id` INTEGER NOT NULL, `insertDate` TEXT NOT NULL, `userId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `active` INTEGER NOT NULL, `source` TEXT, `publisherId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `timeAgo` TEXT, `validityText` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestion` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `targetUrl` TEXT, `logoPath` TEXT, `companyType` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`title`, `id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyOffer` (`itemFileDetailId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `itemFileId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `itemTypeId` INTEGER NOT NULL, `categories` TEXT NOT NULL, `fileCount` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyTypeId` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `homePage` TEXT NOT NULL, `id` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `title` TEXT NOT NULL, `price` REAL NOT NULL, `oldPrice` REAL, `bargainPercent` REAL NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `masterCategoryId` INTEGER NOT NULL, `autoNewsLevel` INTEGER NOT NULL, `webPage` TEXT NOT NULL, `webPageUrlNotFound` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, `pictureUrlNotFound` INTEGER NOT NULL, `validDateFrom` TEXT NOT NULL, `validDateUntil` TEXT NOT NULL, `insertDate` TEXT NOT NULL, `data` TEXT NOT NULL, `order` INTEGER NOT NULL, `validityText` TEXT, PRIMARY KEY(`id`))");
                // One row per addressId; the order column is the only value stored alongside it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAddressOrder` (`addressId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`addressId`))");
                // Parent table for ShoppingItem and ShoppingUserInfo. Those tables reference this
                // local AUTOINCREMENT id, not remoteId. The ids are never reused, so a child row
                // can never end up pointing at a different, newer list.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListMetaInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `localOwnerId` INTEGER NOT NULL, `remoteOwnerId` INTEGER NOT NULL, `permission` INTEGER NOT NULL, `creationTimestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `syncedWithRemote` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `completionStatusTimestamp` INTEGER NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL)");
                // shoppingListId must name an existing ShoppingListMetaInfo id, so the list row
                // has to be inserted before its items. With foreign keys enforced, deleting a list
                // also deletes all of its items through ON DELETE CASCADE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItem` (`shoppingItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteShoppingItemId` INTEGER NOT NULL, `shoppingListId` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `syncedWithRemote` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `mediaTypeId` INTEGER NOT NULL, `title` TEXT, `productTitle` TEXT, `publisherName` TEXT, `price` REAL, `oldPrice` REAL, `publisherId` INTEGER, `publisherRefId` INTEGER, `manufacturer` TEXT, `info` TEXT, `imageUrl` TEXT, `bargainPercent` REAL, `validFromString` TEXT, `expireDateString` TEXT, `creationTimestamp` INTEGER NOT NULL, `page` INTEGER NOT NULL, `productTypeNormalizedName` TEXT, `productTypeName` TEXT, `description` TEXT, `completed` INTEGER NOT NULL, `sharedComment` TEXT, `position` INTEGER NOT NULL, `isPriceExact` INTEGER NOT NULL, `isOldPriceExact` INTEGER NOT NULL, `isUserPrice` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `displayStateOrdinal` INTEGER NOT NULL, `companyColor` INTEGER, `overlayId` INTEGER NOT NULL, `xPosition` INTEGER NOT NULL, `yPosition` INTEGER NOT NULL, `clippingWidth` INTEGER NOT NULL, `clippingHeight` INTEGER NOT NULL, `pageWidth` INTEGER NOT NULL, `pageHeight` INTEGER NOT NULL, FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingListMetaInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite does not index foreign key columns on its own. Without this index, every
                // delete or key change on ShoppingListMetaInfo would scan all of ShoppingItem to
                // find the rows to cascade.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingItem_shoppingListId` ON `ShoppingItem` (`shoppingListId`)");
                // Keyed by the token text itself; there is no numeric id on this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShareLinkResponse` (`token` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, PRIMARY KEY(`token`))");
                // The composite key allows one row per user per list, and the same user may appear
                // in several lists. Deleting the list cascades to these rows the same way it does
                // for ShoppingItem.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingUserInfo` (`userId` INTEGER NOT NULL, `shoppingListId` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userName` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `profileImagePath` TEXT NOT NULL, `bannerImagePath` TEXT NOT NULL, `permission` INTEGER NOT NULL, `acceptedAt` TEXT NOT NULL, `userRole` TEXT NOT NULL, PRIMARY KEY(`userId`, `shoppingListId`), FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingListMetaInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Serves the same purpose as the ShoppingItem index: cascades from
                // ShoppingListMetaInfo are found without a full table scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingUserInfo_shoppingListId` ON `ShoppingUserInfo` (`shoppingListId`)");
                // This table has no foreign key. Comments point at lists and items only through
                // their remote ids, so deleting a local list or item leaves its comments in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItemComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `remoteShoppingListId` INTEGER NOT NULL, `remoteShoppingItemId` INTEGER NOT NULL, `creationDateString` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `userInfo` TEXT, `isCrossed` INTEGER NOT NULL)");
                // Holds the single identity row that a later open compares against.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on primary key 42 keeps exactly one row, so running this again
                // overwrites the row instead of adding a second one. The quoted string must stay
                // identical to the first hash passed after the delegate below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a062797864aeabeae8e944bc3061a34')");
            }

            // Drops every table that a() creates, in the same order as a() creates them.
            // room_master_table is left in place; a() overwrites its row when it recreates the
            // schema.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BrochureOverview`");
                db.execSQL("DROP TABLE IF EXISTS `Company`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingCatalogProduct`");
                db.execSQL("DROP TABLE IF EXISTS `NewsMessage`");
                db.execSQL("DROP TABLE IF EXISTS `UserAlert`");
                db.execSQL("DROP TABLE IF EXISTS `SearchSuggestion`");
                db.execSQL("DROP TABLE IF EXISTS `CompanyOffer`");
                db.execSQL("DROP TABLE IF EXISTS `UserAddressOrder`");
                // If foreign keys are enforced on this connection, dropping the parent first
                // deletes its rows, and that cascades into ShoppingItem and ShoppingUserInfo
                // before those two tables are dropped in turn.
                db.execSQL("DROP TABLE IF EXISTS `ShoppingListMetaInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingItem`");
                db.execSQL("DROP TABLE IF EXISTS `ShareLinkResponse`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingUserInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingItemComment`");
                // h may be null, in which case the loop is skipped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The callbacks do no work here; only their presence is checked.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The callbacks do no work here; only their presence is checked.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The connection is stored before anything else in this method runs, so everything
                // called afterwards here sees the opened database on this object.
                AppDatabase_Impl.this.mDatabase = db;
                // SQLite ships with foreign key enforcement off and applies this setting to one
                // connection at a time. Without it, the ON DELETE CASCADE clauses on ShoppingItem
                // and ShoppingUserInfo would never fire, and rows pointing at missing lists would
                // be accepted.
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                u1.c_2.a(db);
            }

            // Compares each table as found in db with the shape a() creates, one table at a time.
            // It stops at the first table that differs and returns false together with the
            // expected and found descriptions. Tables after the failing one are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The capacity is the table's column count, 33 here. It is only a sizing hint; a
                // wrong value changes no result.
                final HashMap<String, e_2.a_2> _columnsBrochureOverview = new HashMap<String, e_2.a_2>(33);
                // In each column entry, the boolean follows NOT NULL in the CREATE statement. The
                // number after it is the column's place in the PRIMARY KEY clause: 1 for id here,
                // 2 for sortOrder, and 0 for every column outside the key.
                _columnsBrochureOverview.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBrochureOverview.put("publisherId", new e_2.a_2("publisherId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherRefId", new e_2.a_2("publisherRefId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherName", new e_2.a_2("publisherName", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherNameNormalized", new e_2.a_2("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("priority", new e_2.a_2("priority", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("distance", new e_2.a_2("distance", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("headline", new e_2.a_2("headline", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("followed", new e_2.a_2("followed", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("pageCount", new e_2.a_2("pageCount", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherLogoPath", new e_2.a_2("publisherLogoPath", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("imageBasePath", new e_2.a_2("imageBasePath", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("categoryName", new e_2.a_2("categoryName", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("typeId", new e_2.a_2("typeId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("showBeginDateString", new e_2.a_2("showBeginDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("beginDateString", new e_2.a_2("beginDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("endDateString", new e_2.a_2("endDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("insertDateString", new e_2.a_2("insertDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("companyColor", new e_2.a_2("companyColor", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("hasDetails", new e_2.a_2("hasDetails", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("targetUrl", new e_2.a_2("targetUrl", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                // sortOrder takes 2 because it comes second in PRIMARY KEY(`id`, `sortOrder`).
                // Swapping the numbers with id would make this check fail against a table built by
                // a().
                _columnsBrochureOverview.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 2, null, 1));
                _columnsBrochureOverview.put("header", new e_2.a_2("header", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("unread", new e_2.a_2("unread", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("validityText", new e_2.a_2("validityText", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("tags", new e_2.a_2("tags", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("isVirtualFavorite", new e_2.a_2("isVirtualFavorite", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("banner", new e_2.a_2("banner", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("discoverCustomView", new e_2.a_2("discoverCustomView", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("insertDateTimestamp", new e_2.a_2("insertDateTimestamp", "INTEGER", true, 0, null, 1));
                // The sets are empty because the CREATE statement declares no foreign key and no
                // index. Adding either one in a() means adding the matching entry here, or the
                // equals check below fails.
                final HashSet<e_2.b_2> _foreignKeysBrochureOverview = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesBrochureOverview = new HashSet<e_2.d_2>(0);
                final e_2 _infoBrochureOverview = new e_2("BrochureOverview", _columnsBrochureOverview, _foreignKeysBrochureOverview, _indicesBrochureOverview);
                final e_2 _existingBrochureOverview = e_2.a(db, "BrochureOverview");
                // On a mismatch, the message carries both descriptions so the differing column can
                // be read off directly.
                if (! _infoBrochureOverview.equals(_existingBrochureOverview)) {
                    return new RoomOpenHelper.ValidationResult(false, "BrochureOverview(com.sydara.sydara.v2.brochure.overview.BrochureOverview).\n"
                            + " Expected:\n" + _infoBrochureOverview + "\n"
                            + " Found:\n" + _existingBrochureOverview);
                }
                // Company mirrors BrochureOverview's key layout, with id at 1 and sortOrder at 2.
                final HashMap<String, e_2.a_2> _columnsCompany = new HashMap<String, e_2.a_2>(31);
                _columnsCompany.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCompany.put("publisherId", new e_2.a_2("publisherId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("bannerPath", new e_2.a_2("bannerPath", "TEXT", true, 0, null, 1));
                _columnsCompany.put("brandValue", new e_2.a_2("brandValue", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("brandValueDict", new e_2.a_2("brandValueDict", "TEXT", true, 0, null, 1));
                _columnsCompany.put("companyTypeId", new e_2.a_2("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("countryCode", new e_2.a_2("countryCode", "TEXT", true, 0, null, 1));
                _columnsCompany.put("isActive", new e_2.a_2("isActive", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("priority", new e_2.a_2("priority", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("isFollowed", new e_2.a_2("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
                _columnsCompany.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
                _columnsCompany.put("logoPath", new e_2.a_2("logoPath", "TEXT", true, 0, null, 1));
                _columnsCompany.put("postCount", new e_2.a_2("postCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCompany.put("nameNormalized", new e_2.a_2("nameNormalized", "TEXT", true, 0, null, 1));
                _columnsCompany.put("rating", new e_2.a_2("rating", "REAL", true, 0, null, 1));
                _columnsCompany.put("totalFollowersCount", new e_2.a_2("totalFollowersCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalFollowingCount", new e_2.a_2("totalFollowingCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalLikingCount", new e_2.a_2("totalLikingCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalLikedCount", new e_2.a_2("totalLikedCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("homePage", new e_2.a_2("homePage", "TEXT", true, 0, null, 1));
                _columnsCompany.put("companyColor", new e_2.a_2("companyColor", "TEXT", false, 0, null, 1));
                _columnsCompany.put("hasBrochures", new e_2.a_2("hasBrochures", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("clickCount", new e_2.a_2("clickCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("hasNewsletters", new e_2.a_2("hasNewsletters", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 2, null, 1));
                _columnsCompany.put("isSection", new e_2.a_2("isSection", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("promoted", new e_2.a_2("promoted", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysCompany = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesCompany = new HashSet<e_2.d_2>(0);
                final e_2 _infoCompany = new e_2("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
                final e_2 _existingCompany = e_2.a(db, "Company");
                if (! _infoCompany.equals(_existingCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "Company(com.sydara.sydara.v2.company.Company).\n"
                            + " Expected:\n" + _infoCompany + "\n"
                            + " Found:\n" + _existingCompany);
                }
                // 14 columns.
                final HashMap<String, e_2.a_2> _columnsShoppingCatalogProduct = new HashMap<String, e_2.a_2>(14);
                _columnsShoppingCatalogProduct.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("normalizedName", new e_2.a_2("normalizedName", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("category", new e_2.a_2("category", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("categoryNormalized", new e_2.a_2("categoryNormalized", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("imagePath", new e_2.a_2("imagePath", "TEXT", true, 0, null, 1));
                // id sits in the middle of the column list, but as the only key column its number
                // is 1.
                _columnsShoppingCatalogProduct.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingCatalogProduct.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("comments", new e_2.a_2("comments", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("lastUsedTimestamp", new e_2.a_2("lastUsedTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("brochureId", new e_2.a_2("brochureId", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("page", new e_2.a_2("page", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("price", new e_2.a_2("price", "REAL", false, 0, null, 1));
                _columnsShoppingCatalogProduct.put("userCreated", new e_2.a_2("userCreated", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("popularityRank", new e_2.a_2("popularityRank", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysShoppingCatalogProduct = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesShoppingCatalogProduct = new HashSet<e_2.d_2>(0);
                final e_2 _infoShoppingCatalogProduct = new e_2("ShoppingCatalogProduct", _columnsShoppingCatalogProduct, _foreignKeysShoppingCatalogProduct, _indicesShoppingCatalogProduct);
                final e_2 _existingShoppingCatalogProduct = e_2.a(db, "ShoppingCatalogProduct");
                if (! _infoShoppingCatalogProduct.equals(_existingShoppingCatalogProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingCatalogProduct(com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct).\n"
                            + " Expected:\n" + _infoShoppingCatalogProduct + "\n"
                            + " Found:\n" + _existingShoppingCatalogProduct);
                }
                // 68 columns, the widest table checked here.
                final HashMap<String, e_2.a_2> _columnsNewsMessage = new HashMap<String, e_2.a_2>(68);
                _columnsNewsMessage.put("backgroundColor", new e_2.a_2("backgroundColor", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("bannerFileDetailId", new e_2.a_2("bannerFileDetailId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("baseImageUrl", new e_2.a_2("baseImageUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("clickCount", new e_2.a_2("clickCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("commentsCount", new e_2.a_2("commentsCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("company", new e_2.a_2("company", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("companyBrandValue", new e_2.a_2("companyBrandValue", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryId", new e_2.a_2("companyCategoryId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryName", new e_2.a_2("companyCategoryName", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryNameNormalized", new e_2.a_2("companyCategoryNameNormalized", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("companyTypeId", new e_2.a_2("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("creationDate", new e_2.a_2("creationDate", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("defaultFileVersion", new e_2.a_2("defaultFileVersion", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("detailCount", new e_2.a_2("detailCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("favoritesCount", new e_2.a_2("favoritesCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("fileDetailId", new e_2.a_2("fileDetailId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("footerOffset", new e_2.a_2("footerOffset", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("hasActionArea", new e_2.a_2("hasActionArea", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("hasDetails", new e_2.a_2("hasDetails", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("hasPreviewPicture", new e_2.a_2("hasPreviewPicture", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("headerOffset", new e_2.a_2("headerOffset", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNewsMessage.put("imageRatio", new e_2.a_2("imageRatio", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("isActive", new e_2.a_2("isActive", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isApproved", new e_2.a_2("isApproved", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isFollowed", new e_2.a_2("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isGlobal", new e_2.a_2("isGlobal", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isViewed", new e_2.a_2("isViewed", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemBrandValue", new e_2.a_2("itemBrandValue", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemCategoryId", new e_2.a_2("itemCategoryId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemId", new e_2.a_2("itemId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemMemberOfGroupId", new e_2.a_2("itemMemberOfGroupId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemTypeId", new e_2.a_2("itemTypeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("manufacturerId", new e_2.a_2("manufacturerId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("manufacturer", new e_2.a_2("manufacturer", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("message", new e_2.a_2("message", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("productCategoryId", new e_2.a_2("productCategoryId", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("productId", new e_2.a_2("productId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("productName", new e_2.a_2("productName", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("productOldPrice", new e_2.a_2("productOldPrice", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("productPage", new e_2.a_2("productPage", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("productUrl", new e_2.a_2("productUrl", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("productPrice", new e_2.a_2("productPrice", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("promoted", new e_2.a_2("promoted", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherId", new e_2.a_2("publisherId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherLogoPath", new e_2.a_2("publisherLogoPath", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherName", new e_2.a_2("publisherName", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherNameNormalized", new e_2.a_2("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherRefId", new e_2.a_2("publisherRefId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherType", new e_2.a_2("publisherType", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherUrl", new e_2.a_2("publisherUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("sharedCounter", new e_2.a_2("sharedCounter", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("sharedNewsMessageId", new e_2.a_2("sharedNewsMessageId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("sharesCount", new e_2.a_2("sharesCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("showManufacturerHeader", new e_2.a_2("showManufacturerHeader", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("storeId", new e_2.a_2("storeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("targetUrl", new e_2.a_2("targetUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("totalPageCount", new e_2.a_2("totalPageCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("updateDate", new e_2.a_2("updateDate", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("validFrom", new e_2.a_2("validFrom", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("validTo", new e_2.a_2("validTo", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("viewCounter", new e_2.a_2("viewCounter", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("validityText", new e_2.a_2("validityText", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("timeAgo", new e_2.a_2("timeAgo", "TEXT", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysNewsMessage = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesNewsMessage = new HashSet<e_2.d_2>(0);
                final e_2 _infoNewsMessage = new e_2("NewsMessage", _columnsNewsMessage, _foreignKeysNewsMessage, _indicesNewsMessage);
                final e_2 _existingNewsMessage = e_2.a(db, "NewsMessage");
                if (! _infoNewsMessage.equals(_existingNewsMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "NewsMessage(com.sydara.sydara.v2.brochure.newsmessage.NewsMessage).\n"
                            + " Expected:\n" + _infoNewsMessage + "\n"
                            + " Found:\n" + _existingNewsMessage);
                }
                // 12 columns.
                final HashMap<String, e_2.a_2> _columnsUserAlert = new HashMap<String, e_2.a_2>(12);
                _columnsUserAlert.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUserAlert.put("insertDate", new e_2.a_2("insertDate", "TEXT", true, 0, null, 1));
                _columnsUserAlert.put("userId", new e_2.a_2("userId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("sourceId", new e_2.a_2("sourceId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("seen", new e_2.a_2("seen", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("active", new e_2.a_2("active", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("source", new e_2.a_2("source", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("publisherId", new e_2.a_2("publisherId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("timeAgo", new e_2.a_2("timeAgo", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("validityText", new e_2.a_2("validityText", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysUserAlert = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesUserAlert = new HashSet<e_2.d_2>(0);
                final e_2 _infoUserAlert = new e_2("UserAlert", _columnsUserAlert, _foreignKeysUserAlert, _indicesUserAlert);
                final e_2 _existingUserAlert = e_2.a(db, "UserAlert");
                if (! _infoUserAlert.equals(_existingUserAlert)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAlert(com.sydara.sydara.v2.alert.media.UserAlert).\n"
                            + " Expected:\n" + _infoUserAlert + "\n"
                            + " Found:\n" + _existingUserAlert);
                }
                // 8 columns.
                final HashMap<String, e_2.a_2> _columnsSearchSuggestion = new HashMap<String, e_2.a_2>(8);
                // The numbers follow the PRIMARY KEY clause, not the column order. The CREATE
                // statement lists id first but declares PRIMARY KEY(`title`, `id`), so title is 1
                // and id is 2.
                _columnsSearchSuggestion.put("id", new e_2.a_2("id", "INTEGER", true, 2, null, 1));
                _columnsSearchSuggestion.put("title", new e_2.a_2("title", "TEXT", true, 1, null, 1));
                _columnsSearchSuggestion.put("targetUrl", new e_2.a_2("targetUrl", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("logoPath", new e_2.a_2("logoPath", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("companyType", new e_2.a_2("companyType", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("isFollowed", new e_2.a_2("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysSearchSuggestion = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesSearchSuggestion = new HashSet<e_2.d_2>(0);
                final e_2 _infoSearchSuggestion = new e_2("SearchSuggestion", _columnsSearchSuggestion, _foreignKeysSearchSuggestion, _indicesSearchSuggestion);
                final e_2 _existingSearchSuggestion = e_2.a(db, "SearchSuggestion");
                if (! _infoSearchSuggestion.equals(_existingSearchSuggestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchSuggestion(com.sydara.sydara.v2.search.suggestion.SearchSuggestion).\n"
                            + " Expected:\n" + _infoSearchSuggestion + "\n"
                            + " Found:\n" + _existingSearchSuggestion);
                }
                // 34 columns, keyed by id alone even though id is not the first column.
                final HashMap<String, e_2.a_2> _columnsCompanyOffer = new HashMap<String, e_2.a_2>(34);
                _columnsCompanyOffer.put("itemFileDetailId", new e_2.a_2("itemFileDetailId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("page", new e_2.a_2("page", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemFileId", new e_2.a_2("itemFileId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemId", new e_2.a_2("itemId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherId", new e_2.a_2("publisherId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemTypeId", new e_2.a_2("itemTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("categories", new e_2.a_2("categories", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("fileCount", new e_2.a_2("fileCount", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("companyId", new e_2.a_2("companyId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("companyTypeId", new e_2.a_2("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("isFollowed", new e_2.a_2("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherName", new e_2.a_2("publisherName", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherNameNormalized", new e_2.a_2("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("homePage", new e_2.a_2("homePage", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCompanyOffer.put("manufacturer", new e_2.a_2("manufacturer", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("price", new e_2.a_2("price", "REAL", true, 0, null, 1));
                _columnsCompanyOffer.put("oldPrice", new e_2.a_2("oldPrice", "REAL", false, 0, null, 1));
                _columnsCompanyOffer.put("bargainPercent", new e_2.a_2("bargainPercent", "REAL", true, 0, null, 1));
                _columnsCompanyOffer.put("description", new e_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("masterCategoryId", new e_2.a_2("masterCategoryId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("autoNewsLevel", new e_2.a_2("autoNewsLevel", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("webPage", new e_2.a_2("webPage", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("webPageUrlNotFound", new e_2.a_2("webPageUrlNotFound", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("pictureUrl", new e_2.a_2("pictureUrl", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("pictureUrlNotFound", new e_2.a_2("pictureUrlNotFound", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("validDateFrom", new e_2.a_2("validDateFrom", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("validDateUntil", new e_2.a_2("validDateUntil", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("insertDate", new e_2.a_2("insertDate", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("data", new e_2.a_2("data", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("validityText", new e_2.a_2("validityText", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysCompanyOffer = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesCompanyOffer = new HashSet<e_2.d_2>(0);
                final e_2 _infoCompanyOffer = new e_2("CompanyOffer", _columnsCompanyOffer, _foreignKeysCompanyOffer, _indicesCompanyOffer);
                final e_2 _existingCompanyOffer = e_2.a(db, "CompanyOffer");
                if (! _infoCompanyOffer.equals(_existingCompanyOffer)) {
                    return new RoomOpenHelper.ValidationResult(false, "CompanyOffer(com.sydara.sydara.v2.company.CompanyOffer).\n"
                            + " Expected:\n" + _infoCompanyOffer + "\n"
                            + " Found:\n" + _existingCompanyOffer);
                }
                // 2 columns.
                final HashMap<String, e_2.a_2> _columnsUserAddressOrder = new HashMap<String, e_2.a_2>(2);
                _columnsUserAddressOrder.put("addressId", new e_2.a_2("addressId", "INTEGER", true, 1, null, 1));
                _columnsUserAddressOrder.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysUserAddressOrder = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesUserAddressOrder = new HashSet<e_2.d_2>(0);
                final e_2 _infoUserAddressOrder = new e_2("UserAddressOrder", _columnsUserAddressOrder, _foreignKeysUserAddressOrder, _indicesUserAddressOrder);
                final e_2 _existingUserAddressOrder = e_2.a(db, "UserAddressOrder");
                if (! _infoUserAddressOrder.equals(_existingUserAddressOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAddressOrder(com.sydara.sydara.v2.user.address.UserAddressOrder).\n"
                            + " Expected:\n" + _infoUserAddressOrder + "\n"
                            + " Found:\n" + _existingUserAddressOrder);
                }
                // 15 columns. This table has no foreign keys of its own; the references point into
                // it from ShoppingItem and ShoppingUserInfo.
                final HashMap<String, e_2.a_2> _columnsShoppingListMetaInfo = new HashMap<String, e_2.a_2>(15);
                _columnsShoppingListMetaInfo.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingListMetaInfo.put("remoteId", new e_2.a_2("remoteId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("localOwnerId", new e_2.a_2("localOwnerId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("remoteOwnerId", new e_2.a_2("remoteOwnerId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("permission", new e_2.a_2("permission", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("creationTimestamp", new e_2.a_2("creationTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("syncedWithRemote", new e_2.a_2("syncedWithRemote", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("markedForDeletion", new e_2.a_2("markedForDeletion", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("remoteVersion", new e_2.a_2("remoteVersion", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("isCompleted", new e_2.a_2("isCompleted", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("completionStatusTimestamp", new e_2.a_2("completionStatusTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("order", new e_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("isExpanded", new e_2.a_2("isExpanded", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysShoppingListMetaInfo = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesShoppingListMetaInfo = new HashSet<e_2.d_2>(0);
                final e_2 _infoShoppingListMetaInfo = new e_2("ShoppingListMetaInfo", _columnsShoppingListMetaInfo, _foreignKeysShoppingListMetaInfo, _indicesShoppingListMetaInfo);
                final e_2 _existingShoppingListMetaInfo = e_2.a(db, "ShoppingListMetaInfo");
                if (! _infoShoppingListMetaInfo.equals(_existingShoppingListMetaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingListMetaInfo(com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo).\n"
                            + " Expected:\n" + _infoShoppingListMetaInfo + "\n"
                            + " Found:\n" + _existingShoppingListMetaInfo);
                }
                // 44 columns.
                final HashMap<String, e_2.a_2> _columnsShoppingItem = new HashMap<String, e_2.a_2>(44);
                _columnsShoppingItem.put("shoppingItemId", new e_2.a_2("shoppingItemId", "INTEGER", true, 1, null, 1));
                _columnsShoppingItem.put("remoteShoppingItemId", new e_2.a_2("remoteShoppingItemId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("shoppingListId", new e_2.a_2("shoppingListId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("remoteVersion", new e_2.a_2("remoteVersion", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("syncedWithRemote", new e_2.a_2("syncedWithRemote", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("markedForDeletion", new e_2.a_2("markedForDeletion", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("brochureId", new e_2.a_2("brochureId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("productId", new e_2.a_2("productId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("quantity", new e_2.a_2("quantity", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("mediaTypeId", new e_2.a_2("mediaTypeId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("productTitle", new e_2.a_2("productTitle", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("publisherName", new e_2.a_2("publisherName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("price", new e_2.a_2("price", "REAL", false, 0, null, 1));
                _columnsShoppingItem.put("oldPrice", new e_2.a_2("oldPrice", "REAL", false, 0, null, 1));
                _columnsShoppingItem.put("publisherId", new e_2.a_2("publisherId", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("publisherRefId", new e_2.a_2("publisherRefId", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("manufacturer", new e_2.a_2("manufacturer", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("info", new e_2.a_2("info", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("imageUrl", new e_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("bargainPercent", new e_2.a_2("bargainPercent", "REAL", false, 0, null, 1));
                _columnsShoppingItem.put("validFromString", new e_2.a_2("validFromString", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("expireDateString", new e_2.a_2("expireDateString", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("creationTimestamp", new e_2.a_2("creationTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("page", new e_2.a_2("page", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("productTypeNormalizedName", new e_2.a_2("productTypeNormalizedName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("productTypeName", new e_2.a_2("productTypeName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("completed", new e_2.a_2("completed", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("sharedComment", new e_2.a_2("sharedComment", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("position", new e_2.a_2("position", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isPriceExact", new e_2.a_2("isPriceExact", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isOldPriceExact", new e_2.a_2("isOldPriceExact", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isUserPrice", new e_2.a_2("isUserPrice", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("itemType", new e_2.a_2("itemType", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("displayStateOrdinal", new e_2.a_2("displayStateOrdinal", "INTEGER", true, 0, null, 1));
                // companyColor is a nullable INTEGER here but TEXT in BrochureOverview and
                // Company. Copying the definition from one of those tables would fail this check.
                _columnsShoppingItem.put("companyColor", new e_2.a_2("companyColor", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("overlayId", new e_2.a_2("overlayId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("xPosition", new e_2.a_2("xPosition", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("yPosition", new e_2.a_2("yPosition", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("clippingWidth", new e_2.a_2("clippingWidth", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("clippingHeight", new e_2.a_2("clippingHeight", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("pageWidth", new e_2.a_2("pageWidth", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("pageHeight", new e_2.a_2("pageHeight", "INTEGER", true, 0, null, 1));
                // Exactly one foreign key and one index are expected, matching the CREATE TABLE
                // and CREATE INDEX statements for ShoppingItem.
                final HashSet<e_2.b_2> _foreignKeysShoppingItem = new HashSet<e_2.b_2>(1);
                // The two action strings are, in order, the ON DELETE and ON UPDATE actions of the
                // CREATE statement: CASCADE, then NO ACTION.
                _foreignKeysShoppingItem.add(new e_2.b_2("ShoppingListMetaInfo", "CASCADE", "NO ACTION", Arrays.asList("shoppingListId"), Arrays.asList("id")));
                final HashSet<e_2.d_2> _indicesShoppingItem = new HashSet<e_2.d_2>(1);
                // The index name must match the CREATE INDEX statement in a() exactly. false
                // matches the fact that the index is not declared UNIQUE.
                _indicesShoppingItem.add(new e_2.d_2("index_ShoppingItem_shoppingListId", false, Arrays.asList("shoppingListId")));
                final e_2 _infoShoppingItem = new e_2("ShoppingItem", _columnsShoppingItem, _foreignKeysShoppingItem, _indicesShoppingItem);
                final e_2 _existingShoppingItem = e_2.a(db, "ShoppingItem");
                if (! _infoShoppingItem.equals(_existingShoppingItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingItem(com.sydara.sydara.v2.shoppinglist.item.ShoppingItem).\n"
                            + " Expected:\n" + _infoShoppingItem + "\n"
                            + " Found:\n" + _existingShoppingItem);
                }
                // 2 columns, with token as the sole key.
                final HashMap<String, e_2.a_2> _columnsShareLinkResponse = new HashMap<String, e_2.a_2>(2);
                _columnsShareLinkResponse.put("token", new e_2.a_2("token", "TEXT", true, 1, null, 1));
                _columnsShareLinkResponse.put("expiryDate", new e_2.a_2("expiryDate", "TEXT", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysShareLinkResponse = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesShareLinkResponse = new HashSet<e_2.d_2>(0);
                final e_2 _infoShareLinkResponse = new e_2("ShareLinkResponse", _columnsShareLinkResponse, _foreignKeysShareLinkResponse, _indicesShareLinkResponse);
                final e_2 _existingShareLinkResponse = e_2.a(db, "ShareLinkResponse");
                if (! _infoShareLinkResponse.equals(_existingShareLinkResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShareLinkResponse(com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse).\n"
                            + " Expected:\n" + _infoShareLinkResponse + "\n"
                            + " Found:\n" + _existingShareLinkResponse);
                }
                // 11 columns.
                final HashMap<String, e_2.a_2> _columnsShoppingUserInfo = new HashMap<String, e_2.a_2>(11);
                _columnsShoppingUserInfo.put("userId", new e_2.a_2("userId", "INTEGER", true, 1, null, 1));
                // shoppingListId is 2 because it comes second in PRIMARY KEY(`userId`,
                // `shoppingListId`).
                _columnsShoppingUserInfo.put("shoppingListId", new e_2.a_2("shoppingListId", "INTEGER", true, 2, null, 1));
                _columnsShoppingUserInfo.put("isOwner", new e_2.a_2("isOwner", "INTEGER", true, 0, null, 1));
                _columnsShoppingUserInfo.put("userName", new e_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("surname", new e_2.a_2("surname", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("profileImagePath", new e_2.a_2("profileImagePath", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("bannerImagePath", new e_2.a_2("bannerImagePath", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("permission", new e_2.a_2("permission", "INTEGER", true, 0, null, 1));
                _columnsShoppingUserInfo.put("acceptedAt", new e_2.a_2("acceptedAt", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("userRole", new e_2.a_2("userRole", "TEXT", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysShoppingUserInfo = new HashSet<e_2.b_2>(1);
                // Same foreign key shape as ShoppingItem: CASCADE on delete, NO ACTION on update,
                // shoppingListId pointing at id.
                _foreignKeysShoppingUserInfo.add(new e_2.b_2("ShoppingListMetaInfo", "CASCADE", "NO ACTION", Arrays.asList("shoppingListId"), Arrays.asList("id")));
                final HashSet<e_2.d_2> _indicesShoppingUserInfo = new HashSet<e_2.d_2>(1);
                _indicesShoppingUserInfo.add(new e_2.d_2("index_ShoppingUserInfo_shoppingListId", false, Arrays.asList("shoppingListId")));
                final e_2 _infoShoppingUserInfo = new e_2("ShoppingUserInfo", _columnsShoppingUserInfo, _foreignKeysShoppingUserInfo, _indicesShoppingUserInfo);
                final e_2 _existingShoppingUserInfo = e_2.a(db, "ShoppingUserInfo");
                if (! _infoShoppingUserInfo.equals(_existingShoppingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingUserInfo(com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo).\n"
                            + " Expected:\n" + _infoShoppingUserInfo + "\n"
                            + " Found:\n" + _existingShoppingUserInfo);
                }
                // 9 columns, with no foreign key and no index to match.
                final HashMap<String, e_2.a_2> _columnsShoppingItemComment = new HashMap<String, e_2.a_2>(9);
                _columnsShoppingItemComment.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingItemComment.put("remoteId", new e_2.a_2("remoteId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("remoteShoppingListId", new e_2.a_2("remoteShoppingListId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("remoteShoppingItemId", new e_2.a_2("remoteShoppingItemId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("creationDateString", new e_2.a_2("creationDateString", "TEXT", true, 0, null, 1));
                _columnsShoppingItemComment.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsShoppingItemComment.put("position", new e_2.a_2("position", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("userInfo", new e_2.a_2("userInfo", "TEXT", false, 0, null, 1));
                _columnsShoppingItemComment.put("isCrossed", new e_2.a_2("isCrossed", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysShoppingItemComment = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesShoppingItemComment = new HashSet<e_2.d_2>(0);
                final e_2 _infoShoppingItemComment = new e_2("ShoppingItemComment", _columnsShoppingItemComment, _foreignKeysShoppingItemComment, _indicesShoppingItemComment);
                final e_2 _existingShoppingItemComment = e_2.a(db, "ShoppingItemComment");
                if (! _infoShoppingItemComment.equals(_existingShoppingItemComment)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingItemComment(com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment).\n"
                            + " Expected:\n" + _infoShoppingItemComment + "\n"
                            + " Found:\n" + _existingShoppingItemComment);
                }
                // Reached only when all thirteen tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a062797864aeabeae8e944bc3061a34", "179e91bfb4822f0308c4ebe769503081");
        // The context is checked before any helper is built, so a missing context fails here with
        // a clear message instead of inside the helper.
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelperDelegate, false, false);
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the same thirteen tables that a() creates. There are no shadow tables or views, so
     * both maps are empty. A table added in a() but left out here is not passed on to n_2.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrochureOverview","Company","ShoppingCatalogProduct","NewsMessage","UserAlert","SearchSuggestion","CompanyOffer","UserAddressOrder","ShoppingListMetaInfo","ShoppingItem","ShareLinkResponse","ShoppingUserInfo","ShoppingItemComment");
    }

    /**
     * Every DAO maps to an empty list. The keys are the DAO interface types, not the Impl classes
     * the getters below construct.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BrochureOverviewDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NewsMessageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CompanyRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShoppingCatalogStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShoppingListDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShoppingItemOperations.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AlertDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SearchSuggestionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CompanyOfferDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AddressOrderRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShoppingUserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy init. The first check avoids the lock once the field is set. The second
     * check, inside the lock, stops two threads that both saw null from each building an instance.
     * The field is read again inside the lock so the caller gets whichever instance won.
     */
    @Override
    public BrochureOverviewDao brochureOverviewDao() {
        if (_brochureOverviewDao != null) {
            return _brochureOverviewDao;
        } else {
            synchronized(this) {
                if(_brochureOverviewDao == null) {
                    _brochureOverviewDao = new BrochureOverviewDaoImpl(this);
                }
                return _brochureOverviewDao;
            }
        }
    }

    /**
     * Same lazy pattern; CompanyDaoImpl is built at most once.
     */
    @Override
    public CompanyRepository companyDao() {
        if (_companyDao != null) {
            return _companyDao;
        } else {
            synchronized(this) {
                if(_companyDao == null) {
                    _companyDao = new CompanyDaoImpl(this);
                }
                return _companyDao;
            }
        }
    }

    /**
     * Same lazy pattern. The field type is ShoppingCatalogStore, while the instance built is
     * ShoppingCatalogProductDao.
     */
    @Override
    public ShoppingCatalogStore shoppingCatalogProductDao() {
        if (_shoppingCatalogProductDao != null) {
            return _shoppingCatalogProductDao;
        } else {
            synchronized(this) {
                if(_shoppingCatalogProductDao == null) {
                    _shoppingCatalogProductDao = new ShoppingCatalogProductDao(this);
                }
                return _shoppingCatalogProductDao;
            }
        }
    }

    /**
     * Same lazy pattern for NewsMessageDaoImpl.
     */
    @Override
    public NewsMessageDao newsMessageDao() {
        if (_newsMessageDao != null) {
            return _newsMessageDao;
        } else {
            synchronized(this) {
                if(_newsMessageDao == null) {
                    _newsMessageDao = new NewsMessageDaoImpl(this);
                }
                return _newsMessageDao;
            }
        }
    }

    /**
     * Same lazy pattern for AlertDaoImpl.
     */
    @Override
    public AlertDao userAlertDao() {
        if (_userAlertDao != null) {
            return _userAlertDao;
        } else {
            synchronized(this) {
                if(_userAlertDao == null) {
                    _userAlertDao = new AlertDaoImpl(this);
                }
                return _userAlertDao;
            }
        }
    }

    /**
     * Same lazy pattern for SearchSuggestionDaoImpl.
     */
    @Override
    public SearchSuggestionDao searchSuggestionDao() {
        if (_searchSuggestionDao != null) {
            return _searchSuggestionDao;
        } else {
            synchronized(this) {
                if(_searchSuggestionDao == null) {
                    _searchSuggestionDao = new SearchSuggestionDaoImpl(this);
                }
                return _searchSuggestionDao;
            }
        }
    }

    /**
     * Same lazy pattern for CompanyOfferDaoImpl.
     */
    @Override
    public CompanyOfferDao companyOfferDao() {
        if (_companyOfferDao != null) {
            return _companyOfferDao;
        } else {
            synchronized(this) {
                if(_companyOfferDao == null) {
                    _companyOfferDao = new CompanyOfferDaoImpl(this);
                }
                return _companyOfferDao;
            }
        }
    }

    /**
     * Same lazy pattern. The instance built here is an AddressOrderRepositoryImpl.
     */
    @Override
    public AddressOrderRepository searchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new AddressOrderRepositoryImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }

    /**
     * Same lazy pattern for ShoppingListMetaInfoDaoImpl.
     */
    @Override
    public ShoppingListDao shoppingListMetaInfoDao() {
        if (_shoppingListMetaInfoDao != null) {
            return _shoppingListMetaInfoDao;
        } else {
            synchronized(this) {
                if(_shoppingListMetaInfoDao == null) {
                    _shoppingListMetaInfoDao = new ShoppingListMetaInfoDaoImpl(this);
                }
                return _shoppingListMetaInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern for ShoppingItemDaoImpl.
     */
    @Override
    public ShoppingItemOperations shoppingItemDao() {
        if (_shoppingItemDao != null) {
            return _shoppingItemDao;
        } else {
            synchronized(this) {
                if(_shoppingItemDao == null) {
                    _shoppingItemDao = new ShoppingItemDaoImpl(this);
                }
                return _shoppingItemDao;
            }
        }
    }

    /**
     * Same lazy pattern for ShoppingUserDaoImpl.
     */
    @Override
    public ShoppingUserDao shoppingUserInfoDao() {
        if (_shoppingUserInfoDao != null) {
            return _shoppingUserInfoDao;
        } else {
            synchronized(this) {
                if(_shoppingUserInfoDao == null) {
                    _shoppingUserInfoDao = new ShoppingUserDaoImpl(this);
                }
                return _shoppingUserInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern for CommentDaoImpl.
     */
    @Override
    public CommentDao shoppingItemCommentDao() {
        if (_shoppingItemCommentDao != null) {
            return _shoppingItemCommentDao;
        } else {
            synchronized(this) {
                if(_shoppingItemCommentDao == null) {
                    _shoppingItemCommentDao = new CommentDaoImpl(this);
                }
                return _shoppingItemCommentDao;
            }
        }
    }
}
