/*
 * Defines the SQLite schema of thirteen app tables for AppDatabase and hands out twelve
 * data-access objects, each built lazily once per database instance. createOpenHelper wraps a
 * RoomOpenHelper delegate whose hooks create, drop, open and validate those tables as the file is
 * first created, upgraded or opened. onOpen stores the live connection, turns on foreign-key
 * enforcement and starts change tracking before user callbacks run, so the cascade rules and
 * observers work for every later query. createInvalidationTracker and clearAllTables work on the
 * same thirteen table names, so a table added to the schema has to be added to all of these lists
 * together.
 */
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

import androidx.room.util.TableInfo;

/**
 * Fills in the abstract accessors of AppDatabase. The delegate inside createOpenHelper reads and
 * writes the inherited mCallbacks and mDatabase fields, so the open helper has to be created
 * through this class for those fields to be set.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of the twelve cached objects below starts null and is set by its accessor inside
     * synchronized(this); volatile is what lets a thread that skips the lock still see a fully
     * constructed object rather than a half-published one.
     */
    public volatile BrochureOverviewDao _brochureOverviewDao;

    /**
     * Set by brochureDao() to a CompanyDaoImpl; no other code in this class writes it.
     */
    public volatile CompanyRepository _companyDao;

    /**
     * Set by productDao() to a ShoppingCatalogProductDao built on this database.
     */
    public volatile ShoppingCatalogStore _shoppingCatalogProductDao;

    /**
     * Set by categoryDao() to a NewsMessageDaoImpl built on this database.
     */
    public volatile NewsMessageDao _newsMessageDao;

    /**
     * Set by companyDao() to an AlertDaoImpl built on this database.
     */
    public volatile AlertDao _userAlertDao;

    /**
     * Set by suggestionDao() to a SearchSuggestionDaoImpl built on this database.
     */
    public volatile SearchSuggestionDao _searchSuggestionDao;

    /**
     * Set by userDao() to a CompanyOfferDaoImpl built on this database.
     */
    public volatile CompanyOfferDao _companyOfferDao;

    /**
     * Set by searchHistoryDao() to an AddressOrderRepositoryImpl built on this database.
     */
    public volatile AddressOrderRepository _searchHistoryDao;

    /**
     * Set by colorDao() to a ShoppingListMetaInfoDaoImpl built on this database.
     */
    public volatile ShoppingListDao _shoppingListMetaInfoDao;

    /**
     * Set by pageDao() to a ShoppingItemDaoImpl built on this database.
     */
    public volatile ShoppingItemOperations _shoppingItemDao;

    /**
     * Set by shoppingListDao() to a ShoppingUserDaoImpl built on this database.
     */
    public volatile ShoppingUserDao _shoppingUserInfoDao;

    /**
     * Set by newsMessageDao() to a CommentDaoImpl built on this database.
     */
    public volatile CommentDao _shoppingItemCommentDao;

    /**
     * Builds the platform open helper that owns the database file. The delegate passed to
     * RoomOpenHelper decides what happens on create, upgrade and open; the configuration's factory
     * then wraps that delegate in a concrete SupportSQLiteOpenHelper, which is what Room queries
     * go through.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 20 passed to the delegate is the schema version stored in the file; a file with a
        // lower version is upgraded through the configured migrations, which end in
        // onValidateSchema. The two strings after the delegate are the identity hash and legacy
        // hash that RoomOpenHelper compares with the row in room_master_table on open, throwing
        // IllegalStateException when the stored value matches neither.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
            // Runs for a brand-new file and when a destructive fallback recreates the schema.
            // Every statement uses IF NOT EXISTS, so running it over tables that already exist
            // leaves their rows untouched instead of failing.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The primary key is the pair (id, sortOrder), so one id can appear several times
                // with different sortOrder values: rows (7, 0) and (7, 1) coexist, while inserting
                // a second (7, 0) hits the key conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BrochureOverview` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `publisherRefId` INTEGER NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `priority` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `headline` TEXT NOT NULL, `followed` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `publisherLogoPath` TEXT, `imageBasePath` TEXT, `categoryId` INTEGER NOT NULL, `categoryName` TEXT, `typeId` INTEGER NOT NULL, `showBeginDateString` TEXT, `beginDateString` TEXT, `endDateString` TEXT, `insertDateString` TEXT, `companyColor` TEXT, `hasDetails` INTEGER NOT NULL, `targetUrl` TEXT, `name` TEXT, `order` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `header` TEXT, `unread` INTEGER NOT NULL, `validityText` TEXT, `tags` TEXT NOT NULL, `isVirtualFavorite` INTEGER NOT NULL, `banner` TEXT, `discoverCustomView` TEXT, `insertDateTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`, `sortOrder`))");
                // Uses the same composite key (id, sortOrder) as BrochureOverview. categoryName,
                // logoPath and homePage are NOT NULL, so an insert with a null in any of them
                // fails, while category and companyColor accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `bannerPath` TEXT NOT NULL, `brandValue` INTEGER NOT NULL, `brandValueDict` TEXT NOT NULL, `companyTypeId` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `category` TEXT, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `logoPath` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameNormalized` TEXT NOT NULL, `rating` REAL NOT NULL, `totalFollowersCount` INTEGER NOT NULL, `totalFollowingCount` INTEGER NOT NULL, `totalLikingCount` INTEGER NOT NULL, `totalLikedCount` INTEGER NOT NULL, `homePage` TEXT NOT NULL, `companyColor` TEXT, `hasBrochures` INTEGER NOT NULL, `clickCount` INTEGER NOT NULL, `hasNewsletters` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isSection` INTEGER NOT NULL, `order` INTEGER NOT NULL, `promoted` INTEGER NOT NULL, PRIMARY KEY(`id`, `sortOrder`))");
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids that never reuse
                // a value from a deleted row; price is the only nullable numeric column here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCatalogProduct` (`name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `category` TEXT NOT NULL, `categoryNormalized` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `comments` TEXT NOT NULL, `lastUsedTimestamp` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `price` REAL, `userCreated` INTEGER NOT NULL, `popularityRank` INTEGER NOT NULL)");
                // Sixty-eight columns keyed by id alone. The column list, types and NOT NULL flags
                // must stay identical to the map built in onValidateSchema, or opening an upgraded
                // file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsMessage` (`backgroundColor` TEXT NOT NULL, `bannerFileDetailId` INTEGER NOT NULL, `baseImageUrl` TEXT NOT NULL, `clickCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `company` TEXT, `companyBrandValue` INTEGER NOT NULL, `companyCategoryId` INTEGER NOT NULL, `companyCategoryName` TEXT NOT NULL, `companyCategoryNameNormalized` TEXT NOT NULL, `companyTypeId` INTEGER NOT NULL, `creationDate` TEXT NOT NULL, `defaultFileVersion` INTEGER NOT NULL, `detailCount` INTEGER NOT NULL, `favoritesCount` INTEGER NOT NULL, `fileDetailId` INTEGER NOT NULL, `footerOffset` REAL NOT NULL, `hasActionArea` INTEGER NOT NULL, `hasDetails` INTEGER NOT NULL, `hasPreviewPicture` INTEGER NOT NULL, `headerOffset` REAL NOT NULL, `id` INTEGER NOT NULL, `imageRatio` REAL NOT NULL, `isActive` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `isGlobal` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `itemBrandValue` INTEGER NOT NULL, `itemCategoryId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemMemberOfGroupId` INTEGER NOT NULL, `itemTypeId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `manufacturerId` INTEGER NOT NULL, `manufacturer` TEXT, `message` TEXT NOT NULL, `productCategoryId` TEXT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `productOldPrice` REAL NOT NULL, `productPage` INTEGER NOT NULL, `productUrl` TEXT, `productPrice` REAL NOT NULL, `promoted` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `publisherLogoPath` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `publisherRefId` INTEGER NOT NULL, `publisherType` INTEGER NOT NULL, `publisherUrl` TEXT NOT NULL, `sharedCounter` INTEGER NOT NULL, `sharedNewsMessageId` INTEGER NOT NULL, `sharesCount` INTEGER NOT NULL, `showManufacturerHeader` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `targetUrl` TEXT NOT NULL, `totalPageCount` INTEGER NOT NULL, `updateDate` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `validTo` TEXT NOT NULL, `viewCounter` INTEGER NOT NULL, `order` INTEGER NOT NULL, `validityText` TEXT, `timeAgo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by id; source, timeAgo and validityText are the only columns allowed to
                // hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAlert` (`id` INTEGER NOT NULL, `insertDate` TEXT NOT NULL, `userId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `active` INTEGER NOT NULL, `source` TEXT, `publisherId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `timeAgo` TEXT, `validityText` TEXT, PRIMARY KEY(`id`))");
                // The key lists title before id, so rows are unique per (title, id) pair; the same
                // id under two different titles is allowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestion` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `targetUrl` TEXT, `logoPath` TEXT, `companyType` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`title`, `id`))");
                // Keyed by id alone; oldPrice and validityText may be null while price and every
                // other column must be set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyOffer` (`itemFileDetailId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `itemFileId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `itemTypeId` INTEGER NOT NULL, `categories` TEXT NOT NULL, `fileCount` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyTypeId` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `publisherName` TEXT NOT NULL, `publisherNameNormalized` TEXT NOT NULL, `homePage` TEXT NOT NULL, `id` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `title` TEXT NOT NULL, `price` REAL NOT NULL, `oldPrice` REAL, `bargainPercent` REAL NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `masterCategoryId` INTEGER NOT NULL, `autoNewsLevel` INTEGER NOT NULL, `webPage` TEXT NOT NULL, `webPageUrlNotFound` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, `pictureUrlNotFound` INTEGER NOT NULL, `validDateFrom` TEXT NOT NULL, `validDateUntil` TEXT NOT NULL, `insertDate` TEXT NOT NULL, `data` TEXT NOT NULL, `order` INTEGER NOT NULL, `validityText` TEXT, PRIMARY KEY(`id`))");
                // Holds one order value per addressId; writing the same addressId twice conflicts
                // on the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAddressOrder` (`addressId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`addressId`))");
                // Parent table for ShoppingItem and ShoppingUserInfo, whose foreign keys point at
                // its id; id is AUTOINCREMENT, so deleted list ids are not handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListMetaInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `localOwnerId` INTEGER NOT NULL, `remoteOwnerId` INTEGER NOT NULL, `permission` INTEGER NOT NULL, `creationTimestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `syncedWithRemote` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `completionStatusTimestamp` INTEGER NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL)");
                // The foreign key on shoppingListId cascades deletes: removing list row 5 also
                // removes every ShoppingItem whose shoppingListId is 5, but only on connections
                // where onOpen has switched foreign_keys on. Updates to the parent id take NO
                // ACTION.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItem` (`shoppingItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteShoppingItemId` INTEGER NOT NULL, `shoppingListId` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `syncedWithRemote` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `mediaTypeId` INTEGER NOT NULL, `title` TEXT, `productTitle` TEXT, `publisherName` TEXT, `price` REAL, `oldPrice` REAL, `publisherId` INTEGER, `publisherRefId` INTEGER, `manufacturer` TEXT, `info` TEXT, `imageUrl` TEXT, `bargainPercent` REAL, `validFromString` TEXT, `expireDateString` TEXT, `creationTimestamp` INTEGER NOT NULL, `page` INTEGER NOT NULL, `productTypeNormalizedName` TEXT, `productTypeName` TEXT, `description` TEXT, `completed` INTEGER NOT NULL, `sharedComment` TEXT, `position` INTEGER NOT NULL, `isPriceExact` INTEGER NOT NULL, `isOldPriceExact` INTEGER NOT NULL, `isUserPrice` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `displayStateOrdinal` INTEGER NOT NULL, `companyColor` INTEGER, `overlayId` INTEGER NOT NULL, `xPosition` INTEGER NOT NULL, `yPosition` INTEGER NOT NULL, `clippingWidth` INTEGER NOT NULL, `clippingHeight` INTEGER NOT NULL, `pageWidth` INTEGER NOT NULL, `pageHeight` INTEGER NOT NULL, FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingListMetaInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index that onValidateSchema expects under exactly this name; it also
                // lets SQLite find a list's items without scanning the whole table during a
                // cascade delete.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingItem_shoppingListId` ON `ShoppingItem` (`shoppingListId`)");
                // Keyed by the token text, so each token can be stored only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShareLinkResponse` (`token` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, PRIMARY KEY(`token`))");
                // One row per (userId, shoppingListId) pair, so a user can appear once in each
                // list; the same cascade as ShoppingItem removes these rows when their list is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingUserInfo` (`userId` INTEGER NOT NULL, `shoppingListId` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userName` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `profileImagePath` TEXT NOT NULL, `bannerImagePath` TEXT NOT NULL, `permission` INTEGER NOT NULL, `acceptedAt` TEXT NOT NULL, `userRole` TEXT NOT NULL, PRIMARY KEY(`userId`, `shoppingListId`), FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingListMetaInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index on shoppingListId, checked by name in onValidateSchema just
                // like the ShoppingItem index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingUserInfo_shoppingListId` ON `ShoppingUserInfo` (`shoppingListId`)");
                // No foreign key here: comments refer to lists and items only through the remote
                // id columns, so deleting a list or item locally does not remove its comments.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItemComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `remoteShoppingListId` INTEGER NOT NULL, `remoteShoppingItemId` INTEGER NOT NULL, `creationDateString` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `userInfo` TEXT, `isCrossed` INTEGER NOT NULL)");
                // Bookkeeping table read by RoomOpenHelper; dropAllTables and clearAllTables leave
                // it untouched, so the identity row survives both.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row: running
                // createAllTables again overwrites the stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a062797864aeabeae8e944bc3061a34')");
            }

            // Used when RoomOpenHelper recreates the schema destructively; it drops the same
            // thirteen tables that createAllTables makes, after which createAllTables runs again.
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
                db.execSQL("DROP TABLE IF EXISTS `ShoppingListMetaInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingItem`");
                db.execSQL("DROP TABLE IF EXISTS `ShareLinkResponse`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingUserInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ShoppingItemComment`");
                // A null callback list skips the loop; a null entry in the list makes
                // requireNonNull throw NullPointerException after all thirteen DROP statements
                // have already run.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The callbacks do no work here; only their presence is checked.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs once after createAllTables has built a new file; the loop below only walks the
            // callback list.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // A null callback list skips the loop, and a null entry throws
                // NullPointerException from requireNonNull.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The callbacks do no work here; only their presence is checked.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs every time a connection is opened, after any create or upgrade work has
            // finished; the steps below must stay in this order.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Records the open connection on the inherited mDatabase field before anything
                // else uses it.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection before any callback runs, so writes
                // made from an onOpen callback are already tracked for observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback receives the opened database in list order;
                        // unlike the two loops above, a null entry here fails with
                        // NullPointerException on the onOpen call itself.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Called after migrations and schema validation succeed; nothing extra runs at that
            // point.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            // Called by RoomOpenHelper before the migration steps run during an upgrade.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Hands the database to u1.c_2.a before any migration executes.
                u1.c_2.a(db);
            }

            // Compares each expected table against the live file after migrations, returning at
            // the first mismatch, so later tables are not checked once one fails. A false result
            // makes RoomOpenHelper throw IllegalStateException with the message, stopping the
            // open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Expected columns of BrochureOverview; the initial capacity of 33 equals the
                // number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsBrochureOverview = new HashMap<String, TableInfo.Column>(33);
                // Column arguments are name, declared type, NOT NULL flag, primary-key position
                // and default value. Position 0 means not part of the key; 1 here and 2 on
                // sortOrder rebuild PRIMARY KEY(id, sortOrder).
                _columnsBrochureOverview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBrochureOverview.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherRefId", new TableInfo.Column("publisherRefId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherName", new TableInfo.Column("publisherName", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("publisherNameNormalized", new TableInfo.Column("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, 1));
                // The false flag matches the plain TEXT column in the CREATE statement; if a
                // migration adds NOT NULL to it, validation reports a mismatch.
                _columnsBrochureOverview.put("publisherLogoPath", new TableInfo.Column("publisherLogoPath", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("imageBasePath", new TableInfo.Column("imageBasePath", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("showBeginDateString", new TableInfo.Column("showBeginDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("beginDateString", new TableInfo.Column("beginDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("endDateString", new TableInfo.Column("endDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("insertDateString", new TableInfo.Column("insertDateString", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("companyColor", new TableInfo.Column("companyColor", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("hasDetails", new TableInfo.Column("hasDetails", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                // Primary-key position 2 puts sortOrder second in the composite key; marking it 0
                // would describe a single-column key and no longer match the table.
                _columnsBrochureOverview.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 2, null, 1));
                _columnsBrochureOverview.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("validityText", new TableInfo.Column("validityText", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsBrochureOverview.put("isVirtualFavorite", new TableInfo.Column("isVirtualFavorite", "INTEGER", true, 0, null, 1));
                _columnsBrochureOverview.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("discoverCustomView", new TableInfo.Column("discoverCustomView", "TEXT", false, 0, null, 1));
                _columnsBrochureOverview.put("insertDateTimestamp", new TableInfo.Column("insertDateTimestamp", "INTEGER", true, 0, null, 1));
                // An empty set means the existing table must have no foreign keys; one present in
                // the file but missing here fails the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrochureOverview = new HashSet<TableInfo.ForeignKey>(0);
                // No indices are expected, so a created index on BrochureOverview that is not
                // listed here makes the comparison fail.
                final HashSet<TableInfo.Index> _indicesBrochureOverview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBrochureOverview = new TableInfo("BrochureOverview", _columnsBrochureOverview, _foreignKeysBrochureOverview, _indicesBrochureOverview);
                // Reads the live table's columns, foreign keys and indices from the file; a
                // missing table comes back without columns and fails the equality check.
                final TableInfo _existingBrochureOverview = TableInfo.read(db, "BrochureOverview");
                // Equality compares column names, type affinity, nullability and key positions
                // plus the foreign-key and index sets; map order plays no part, because columns
                // are matched by name.
                if (! _infoBrochureOverview.equals(_existingBrochureOverview)) {
                    // The message shows both Expected and Found descriptions, which is the
                    // quickest way to spot a migration that left a column type or NOT NULL flag
                    // different from the entity.
                    return new RoomOpenHelper.ValidationResult(false, "BrochureOverview(com.sydara.sydara.v2.brochure.overview.BrochureOverview).\n"
                            + " Expected:\n" + _infoBrochureOverview + "\n"
                            + " Found:\n" + _existingBrochureOverview);
                }
                // Expected Company columns; the capacity of 31 matches the entries below, and id
                // and sortOrder carry key positions 1 and 2 as in BrochureOverview.
                final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(31);
                _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCompany.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("bannerPath", new TableInfo.Column("bannerPath", "TEXT", true, 0, null, 1));
                _columnsCompany.put("brandValue", new TableInfo.Column("brandValue", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("brandValueDict", new TableInfo.Column("brandValueDict", "TEXT", true, 0, null, 1));
                _columnsCompany.put("companyTypeId", new TableInfo.Column("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                _columnsCompany.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
                // category is the only nullable text column besides companyColor; categoryName
                // next to it must be non-null.
                _columnsCompany.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsCompany.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                _columnsCompany.put("logoPath", new TableInfo.Column("logoPath", "TEXT", true, 0, null, 1));
                _columnsCompany.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCompany.put("nameNormalized", new TableInfo.Column("nameNormalized", "TEXT", true, 0, null, 1));
                // rating is the one REAL column in Company; storing it as INTEGER in a migration
                // would fail the affinity comparison.
                _columnsCompany.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
                _columnsCompany.put("totalFollowersCount", new TableInfo.Column("totalFollowersCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalFollowingCount", new TableInfo.Column("totalFollowingCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalLikingCount", new TableInfo.Column("totalLikingCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("totalLikedCount", new TableInfo.Column("totalLikedCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("homePage", new TableInfo.Column("homePage", "TEXT", true, 0, null, 1));
                _columnsCompany.put("companyColor", new TableInfo.Column("companyColor", "TEXT", false, 0, null, 1));
                _columnsCompany.put("hasBrochures", new TableInfo.Column("hasBrochures", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("hasNewsletters", new TableInfo.Column("hasNewsletters", "INTEGER", true, 0, null, 1));
                // Position 2 pairs sortOrder with id, rebuilding PRIMARY KEY(id, sortOrder).
                _columnsCompany.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 2, null, 1));
                _columnsCompany.put("isSection", new TableInfo.Column("isSection", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("promoted", new TableInfo.Column("promoted", "INTEGER", true, 0, null, 1));
                // Company is expected to carry no foreign keys and no indices, like
                // BrochureOverview.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
                final TableInfo _existingCompany = TableInfo.read(db, "Company");
                if (! _infoCompany.equals(_existingCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "Company(com.sydara.sydara.v2.company.Company).\n"
                            + " Expected:\n" + _infoCompany + "\n"
                            + " Found:\n" + _existingCompany);
                }
                // Expected ShoppingCatalogProduct columns, fourteen entries matching the capacity.
                final HashMap<String, TableInfo.Column> _columnsShoppingCatalogProduct = new HashMap<String, TableInfo.Column>(14);
                _columnsShoppingCatalogProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("normalizedName", new TableInfo.Column("normalizedName", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("categoryNormalized", new TableInfo.Column("categoryNormalized", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
                // id is the whole primary key at position 1; it sits sixth in the CREATE
                // statement, which does not matter because columns are compared by name.
                _columnsShoppingCatalogProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingCatalogProduct.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("lastUsedTimestamp", new TableInfo.Column("lastUsedTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("brochureId", new TableInfo.Column("brochureId", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                // price is nullable REAL here, unlike the NOT NULL prices of CompanyOffer and
                // NewsMessage.
                _columnsShoppingCatalogProduct.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                _columnsShoppingCatalogProduct.put("userCreated", new TableInfo.Column("userCreated", "INTEGER", true, 0, null, 1));
                _columnsShoppingCatalogProduct.put("popularityRank", new TableInfo.Column("popularityRank", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCatalogProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingCatalogProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingCatalogProduct = new TableInfo("ShoppingCatalogProduct", _columnsShoppingCatalogProduct, _foreignKeysShoppingCatalogProduct, _indicesShoppingCatalogProduct);
                final TableInfo _existingShoppingCatalogProduct = TableInfo.read(db, "ShoppingCatalogProduct");
                if (! _infoShoppingCatalogProduct.equals(_existingShoppingCatalogProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingCatalogProduct(com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct).\n"
                            + " Expected:\n" + _infoShoppingCatalogProduct + "\n"
                            + " Found:\n" + _existingShoppingCatalogProduct);
                }
                // Expected NewsMessage columns; the capacity of 68 matches the number of columns
                // in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsNewsMessage = new HashMap<String, TableInfo.Column>(68);
                _columnsNewsMessage.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("bannerFileDetailId", new TableInfo.Column("bannerFileDetailId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("baseImageUrl", new TableInfo.Column("baseImageUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
                // company is one of the few nullable columns in this table, together with
                // manufacturer, productName, productUrl and validityText.
                _columnsNewsMessage.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("companyBrandValue", new TableInfo.Column("companyBrandValue", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryId", new TableInfo.Column("companyCategoryId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryName", new TableInfo.Column("companyCategoryName", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("companyCategoryNameNormalized", new TableInfo.Column("companyCategoryNameNormalized", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("companyTypeId", new TableInfo.Column("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("defaultFileVersion", new TableInfo.Column("defaultFileVersion", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("detailCount", new TableInfo.Column("detailCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("favoritesCount", new TableInfo.Column("favoritesCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("fileDetailId", new TableInfo.Column("fileDetailId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("footerOffset", new TableInfo.Column("footerOffset", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("hasActionArea", new TableInfo.Column("hasActionArea", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("hasDetails", new TableInfo.Column("hasDetails", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("hasPreviewPicture", new TableInfo.Column("hasPreviewPicture", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("headerOffset", new TableInfo.Column("headerOffset", "REAL", true, 0, null, 1));
                // id carries primary-key position 1 as the single-column key even though it is put
                // in the middle of the map.
                _columnsNewsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNewsMessage.put("imageRatio", new TableInfo.Column("imageRatio", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isGlobal", new TableInfo.Column("isGlobal", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemBrandValue", new TableInfo.Column("itemBrandValue", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemCategoryId", new TableInfo.Column("itemCategoryId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemMemberOfGroupId", new TableInfo.Column("itemMemberOfGroupId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("itemTypeId", new TableInfo.Column("itemTypeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("manufacturerId", new TableInfo.Column("manufacturerId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                // productCategoryId is declared TEXT although the other id columns are INTEGER;
                // the live column must keep TEXT affinity to pass.
                _columnsNewsMessage.put("productCategoryId", new TableInfo.Column("productCategoryId", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("productOldPrice", new TableInfo.Column("productOldPrice", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("productPage", new TableInfo.Column("productPage", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("productUrl", new TableInfo.Column("productUrl", "TEXT", false, 0, null, 1));
                _columnsNewsMessage.put("productPrice", new TableInfo.Column("productPrice", "REAL", true, 0, null, 1));
                _columnsNewsMessage.put("promoted", new TableInfo.Column("promoted", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherLogoPath", new TableInfo.Column("publisherLogoPath", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherName", new TableInfo.Column("publisherName", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherNameNormalized", new TableInfo.Column("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("publisherRefId", new TableInfo.Column("publisherRefId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherType", new TableInfo.Column("publisherType", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("publisherUrl", new TableInfo.Column("publisherUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("sharedCounter", new TableInfo.Column("sharedCounter", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("sharedNewsMessageId", new TableInfo.Column("sharedNewsMessageId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("sharesCount", new TableInfo.Column("sharesCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("showManufacturerHeader", new TableInfo.Column("showManufacturerHeader", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("totalPageCount", new TableInfo.Column("totalPageCount", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("updateDate", new TableInfo.Column("updateDate", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("validFrom", new TableInfo.Column("validFrom", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("validTo", new TableInfo.Column("validTo", "TEXT", true, 0, null, 1));
                _columnsNewsMessage.put("viewCounter", new TableInfo.Column("viewCounter", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsNewsMessage.put("validityText", new TableInfo.Column("validityText", "TEXT", false, 0, null, 1));
                // timeAgo is NOT NULL here, while the UserAlert column of the same name allows
                // null.
                _columnsNewsMessage.put("timeAgo", new TableInfo.Column("timeAgo", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsMessage = new TableInfo("NewsMessage", _columnsNewsMessage, _foreignKeysNewsMessage, _indicesNewsMessage);
                final TableInfo _existingNewsMessage = TableInfo.read(db, "NewsMessage");
                if (! _infoNewsMessage.equals(_existingNewsMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "NewsMessage(com.sydara.sydara.v2.brochure.newsmessage.NewsMessage).\n"
                            + " Expected:\n" + _infoNewsMessage + "\n"
                            + " Found:\n" + _existingNewsMessage);
                }
                // Expected UserAlert columns: twelve entries, keyed by id alone.
                final HashMap<String, TableInfo.Column> _columnsUserAlert = new HashMap<String, TableInfo.Column>(12);
                _columnsUserAlert.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserAlert.put("insertDate", new TableInfo.Column("insertDate", "TEXT", true, 0, null, 1));
                _columnsUserAlert.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                // source is nullable, so an alert row without a source passes validation and
                // inserts.
                _columnsUserAlert.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsUserAlert.put("timeAgo", new TableInfo.Column("timeAgo", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("validityText", new TableInfo.Column("validityText", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAlert = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAlert = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserAlert = new TableInfo("UserAlert", _columnsUserAlert, _foreignKeysUserAlert, _indicesUserAlert);
                final TableInfo _existingUserAlert = TableInfo.read(db, "UserAlert");
                if (! _infoUserAlert.equals(_existingUserAlert)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAlert(com.sydara.sydara.v2.alert.media.UserAlert).\n"
                            + " Expected:\n" + _infoUserAlert + "\n"
                            + " Found:\n" + _existingUserAlert);
                }
                // Expected SearchSuggestion columns; this table's key order differs from most
                // others.
                final HashMap<String, TableInfo.Column> _columnsSearchSuggestion = new HashMap<String, TableInfo.Column>(8);
                // id takes key position 2 and title position 1 on the next line, matching PRIMARY
                // KEY(title, id); swapping the two numbers would describe a different key and fail
                // validation.
                _columnsSearchSuggestion.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
                _columnsSearchSuggestion.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                _columnsSearchSuggestion.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("logoPath", new TableInfo.Column("logoPath", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("companyType", new TableInfo.Column("companyType", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchSuggestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchSuggestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchSuggestion = new TableInfo("SearchSuggestion", _columnsSearchSuggestion, _foreignKeysSearchSuggestion, _indicesSearchSuggestion);
                final TableInfo _existingSearchSuggestion = TableInfo.read(db, "SearchSuggestion");
                if (! _infoSearchSuggestion.equals(_existingSearchSuggestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchSuggestion(com.sydara.sydara.v2.search.suggestion.SearchSuggestion).\n"
                            + " Expected:\n" + _infoSearchSuggestion + "\n"
                            + " Found:\n" + _existingSearchSuggestion);
                }
                // Expected CompanyOffer columns, thirty-four entries matching the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsCompanyOffer = new HashMap<String, TableInfo.Column>(34);
                _columnsCompanyOffer.put("itemFileDetailId", new TableInfo.Column("itemFileDetailId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemFileId", new TableInfo.Column("itemFileId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("itemTypeId", new TableInfo.Column("itemTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("fileCount", new TableInfo.Column("fileCount", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("companyTypeId", new TableInfo.Column("companyTypeId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherName", new TableInfo.Column("publisherName", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("publisherNameNormalized", new TableInfo.Column("publisherNameNormalized", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("homePage", new TableInfo.Column("homePage", "TEXT", true, 0, null, 1));
                // id is the single-column primary key at position 1.
                _columnsCompanyOffer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCompanyOffer.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                // oldPrice is nullable while price and bargainPercent are not, so an offer can be
                // stored without a previous price.
                _columnsCompanyOffer.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, null, 1));
                _columnsCompanyOffer.put("bargainPercent", new TableInfo.Column("bargainPercent", "REAL", true, 0, null, 1));
                _columnsCompanyOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("masterCategoryId", new TableInfo.Column("masterCategoryId", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("autoNewsLevel", new TableInfo.Column("autoNewsLevel", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("webPage", new TableInfo.Column("webPage", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("webPageUrlNotFound", new TableInfo.Column("webPageUrlNotFound", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("pictureUrlNotFound", new TableInfo.Column("pictureUrlNotFound", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("validDateFrom", new TableInfo.Column("validDateFrom", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("validDateUntil", new TableInfo.Column("validDateUntil", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("insertDate", new TableInfo.Column("insertDate", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsCompanyOffer.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsCompanyOffer.put("validityText", new TableInfo.Column("validityText", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyOffer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompanyOffer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompanyOffer = new TableInfo("CompanyOffer", _columnsCompanyOffer, _foreignKeysCompanyOffer, _indicesCompanyOffer);
                final TableInfo _existingCompanyOffer = TableInfo.read(db, "CompanyOffer");
                if (! _infoCompanyOffer.equals(_existingCompanyOffer)) {
                    return new RoomOpenHelper.ValidationResult(false, "CompanyOffer(com.sydara.sydara.v2.company.CompanyOffer).\n"
                            + " Expected:\n" + _infoCompanyOffer + "\n"
                            + " Found:\n" + _existingCompanyOffer);
                }
                // Expected UserAddressOrder columns: addressId as the only key column and a
                // non-null order.
                final HashMap<String, TableInfo.Column> _columnsUserAddressOrder = new HashMap<String, TableInfo.Column>(2);
                _columnsUserAddressOrder.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 1, null, 1));
                _columnsUserAddressOrder.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAddressOrder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAddressOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserAddressOrder = new TableInfo("UserAddressOrder", _columnsUserAddressOrder, _foreignKeysUserAddressOrder, _indicesUserAddressOrder);
                final TableInfo _existingUserAddressOrder = TableInfo.read(db, "UserAddressOrder");
                if (! _infoUserAddressOrder.equals(_existingUserAddressOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAddressOrder(com.sydara.sydara.v2.user.address.UserAddressOrder).\n"
                            + " Expected:\n" + _infoUserAddressOrder + "\n"
                            + " Found:\n" + _existingUserAddressOrder);
                }
                // Expected ShoppingListMetaInfo columns; this table has no foreign keys of its own
                // but is the target of the ShoppingItem and ShoppingUserInfo keys.
                final HashMap<String, TableInfo.Column> _columnsShoppingListMetaInfo = new HashMap<String, TableInfo.Column>(15);
                // id is the key at position 1 and is the column the two child tables reference.
                _columnsShoppingListMetaInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingListMetaInfo.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("localOwnerId", new TableInfo.Column("localOwnerId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("remoteOwnerId", new TableInfo.Column("remoteOwnerId", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("syncedWithRemote", new TableInfo.Column("syncedWithRemote", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("markedForDeletion", new TableInfo.Column("markedForDeletion", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("remoteVersion", new TableInfo.Column("remoteVersion", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("completionStatusTimestamp", new TableInfo.Column("completionStatusTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsShoppingListMetaInfo.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListMetaInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingListMetaInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingListMetaInfo = new TableInfo("ShoppingListMetaInfo", _columnsShoppingListMetaInfo, _foreignKeysShoppingListMetaInfo, _indicesShoppingListMetaInfo);
                final TableInfo _existingShoppingListMetaInfo = TableInfo.read(db, "ShoppingListMetaInfo");
                if (! _infoShoppingListMetaInfo.equals(_existingShoppingListMetaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingListMetaInfo(com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo).\n"
                            + " Expected:\n" + _infoShoppingListMetaInfo + "\n"
                            + " Found:\n" + _existingShoppingListMetaInfo);
                }
                // Expected ShoppingItem columns, forty-four entries matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsShoppingItem = new HashMap<String, TableInfo.Column>(44);
                // shoppingItemId is the single-column primary key at position 1.
                _columnsShoppingItem.put("shoppingItemId", new TableInfo.Column("shoppingItemId", "INTEGER", true, 1, null, 1));
                _columnsShoppingItem.put("remoteShoppingItemId", new TableInfo.Column("remoteShoppingItemId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("shoppingListId", new TableInfo.Column("shoppingListId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("remoteVersion", new TableInfo.Column("remoteVersion", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("syncedWithRemote", new TableInfo.Column("syncedWithRemote", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("markedForDeletion", new TableInfo.Column("markedForDeletion", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("brochureId", new TableInfo.Column("brochureId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("mediaTypeId", new TableInfo.Column("mediaTypeId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                _columnsShoppingItem.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, null, 1));
                // publisherId and publisherRefId are nullable INTEGER here, unlike the NOT NULL
                // publisher ids of other tables.
                _columnsShoppingItem.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("publisherRefId", new TableInfo.Column("publisherRefId", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("bargainPercent", new TableInfo.Column("bargainPercent", "REAL", false, 0, null, 1));
                _columnsShoppingItem.put("validFromString", new TableInfo.Column("validFromString", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("expireDateString", new TableInfo.Column("expireDateString", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("productTypeNormalizedName", new TableInfo.Column("productTypeNormalizedName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("productTypeName", new TableInfo.Column("productTypeName", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("sharedComment", new TableInfo.Column("sharedComment", "TEXT", false, 0, null, 1));
                _columnsShoppingItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isPriceExact", new TableInfo.Column("isPriceExact", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isOldPriceExact", new TableInfo.Column("isOldPriceExact", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("isUserPrice", new TableInfo.Column("isUserPrice", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("displayStateOrdinal", new TableInfo.Column("displayStateOrdinal", "INTEGER", true, 0, null, 1));
                // companyColor is stored as nullable INTEGER in this table but as TEXT in
                // BrochureOverview and Company.
                _columnsShoppingItem.put("companyColor", new TableInfo.Column("companyColor", "INTEGER", false, 0, null, 1));
                _columnsShoppingItem.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("xPosition", new TableInfo.Column("xPosition", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("yPosition", new TableInfo.Column("yPosition", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("clippingWidth", new TableInfo.Column("clippingWidth", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("clippingHeight", new TableInfo.Column("clippingHeight", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("pageWidth", new TableInfo.Column("pageWidth", "INTEGER", true, 0, null, 1));
                _columnsShoppingItem.put("pageHeight", new TableInfo.Column("pageHeight", "INTEGER", true, 0, null, 1));
                // Exactly one foreign key is expected; any other foreign key in the file fails the
                // check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingItem = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are referenced table, ON DELETE action, ON UPDATE action, local
                // columns and referenced columns, mirroring the FOREIGN KEY clause of the CREATE
                // statement.
                _foreignKeysShoppingItem.add(new TableInfo.ForeignKey("ShoppingListMetaInfo", "CASCADE", "NO ACTION", Arrays.asList("shoppingListId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesShoppingItem = new HashSet<TableInfo.Index>(1);
                // The false flag marks the index as non-unique; a unique index with the same name
                // and column would not match.
                _indicesShoppingItem.add(new TableInfo.Index("index_ShoppingItem_shoppingListId", false, Arrays.asList("shoppingListId")));
                final TableInfo _infoShoppingItem = new TableInfo("ShoppingItem", _columnsShoppingItem, _foreignKeysShoppingItem, _indicesShoppingItem);
                final TableInfo _existingShoppingItem = TableInfo.read(db, "ShoppingItem");
                if (! _infoShoppingItem.equals(_existingShoppingItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingItem(com.sydara.sydara.v2.shoppinglist.item.ShoppingItem).\n"
                            + " Expected:\n" + _infoShoppingItem + "\n"
                            + " Found:\n" + _existingShoppingItem);
                }
                // Expected ShareLinkResponse columns: token as the only key column and a non-null
                // expiryDate.
                final HashMap<String, TableInfo.Column> _columnsShareLinkResponse = new HashMap<String, TableInfo.Column>(2);
                _columnsShareLinkResponse.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
                _columnsShareLinkResponse.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShareLinkResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShareLinkResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShareLinkResponse = new TableInfo("ShareLinkResponse", _columnsShareLinkResponse, _foreignKeysShareLinkResponse, _indicesShareLinkResponse);
                final TableInfo _existingShareLinkResponse = TableInfo.read(db, "ShareLinkResponse");
                if (! _infoShareLinkResponse.equals(_existingShareLinkResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShareLinkResponse(com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse).\n"
                            + " Expected:\n" + _infoShareLinkResponse + "\n"
                            + " Found:\n" + _existingShareLinkResponse);
                }
                // Expected ShoppingUserInfo columns, eleven entries, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsShoppingUserInfo = new HashMap<String, TableInfo.Column>(11);
                // userId takes key position 1 and shoppingListId position 2 on the next line,
                // rebuilding PRIMARY KEY(userId, shoppingListId).
                _columnsShoppingUserInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsShoppingUserInfo.put("shoppingListId", new TableInfo.Column("shoppingListId", "INTEGER", true, 2, null, 1));
                _columnsShoppingUserInfo.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
                _columnsShoppingUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("profileImagePath", new TableInfo.Column("profileImagePath", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("bannerImagePath", new TableInfo.Column("bannerImagePath", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
                _columnsShoppingUserInfo.put("acceptedAt", new TableInfo.Column("acceptedAt", "TEXT", true, 0, null, 1));
                _columnsShoppingUserInfo.put("userRole", new TableInfo.Column("userRole", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingUserInfo = new HashSet<TableInfo.ForeignKey>(1);
                // Same cascading foreign key to ShoppingListMetaInfo as ShoppingItem, with the
                // same argument order.
                _foreignKeysShoppingUserInfo.add(new TableInfo.ForeignKey("ShoppingListMetaInfo", "CASCADE", "NO ACTION", Arrays.asList("shoppingListId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesShoppingUserInfo = new HashSet<TableInfo.Index>(1);
                // Non-unique index on shoppingListId, matched by name against the file.
                _indicesShoppingUserInfo.add(new TableInfo.Index("index_ShoppingUserInfo_shoppingListId", false, Arrays.asList("shoppingListId")));
                final TableInfo _infoShoppingUserInfo = new TableInfo("ShoppingUserInfo", _columnsShoppingUserInfo, _foreignKeysShoppingUserInfo, _indicesShoppingUserInfo);
                final TableInfo _existingShoppingUserInfo = TableInfo.read(db, "ShoppingUserInfo");
                if (! _infoShoppingUserInfo.equals(_existingShoppingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingUserInfo(com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo).\n"
                            + " Expected:\n" + _infoShoppingUserInfo + "\n"
                            + " Found:\n" + _existingShoppingUserInfo);
                }
                // Expected ShoppingItemComment columns; no foreign keys or indices are expected
                // for this table.
                final HashMap<String, TableInfo.Column> _columnsShoppingItemComment = new HashMap<String, TableInfo.Column>(9);
                _columnsShoppingItemComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingItemComment.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("remoteShoppingListId", new TableInfo.Column("remoteShoppingListId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("remoteShoppingItemId", new TableInfo.Column("remoteShoppingItemId", "INTEGER", true, 0, null, 1));
                _columnsShoppingItemComment.put("creationDateString", new TableInfo.Column("creationDateString", "TEXT", true, 0, null, 1));
                _columnsShoppingItemComment.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsShoppingItemComment.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                // userInfo is the only nullable column of this table.
                _columnsShoppingItemComment.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, 1));
                _columnsShoppingItemComment.put("isCrossed", new TableInfo.Column("isCrossed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingItemComment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingItemComment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingItemComment = new TableInfo("ShoppingItemComment", _columnsShoppingItemComment, _foreignKeysShoppingItemComment, _indicesShoppingItemComment);
                final TableInfo _existingShoppingItemComment = TableInfo.read(db, "ShoppingItemComment");
                if (! _infoShoppingItemComment.equals(_existingShoppingItemComment)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingItemComment(com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment).\n"
                            + " Expected:\n" + _infoShoppingItemComment + "\n"
                            + " Found:\n" + _existingShoppingItemComment);
                }
                // Reached only when all thirteen tables matched; RoomOpenHelper then continues
                // opening the file.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a062797864aeabeae8e944bc3061a34", "179e91bfb4822f0308c4ebe769503081");
        // Context and name come from the Room configuration; a null name makes the SQLite helper
        // open an in-memory database rather than a file.
        final Context _context = config.context;
        final String _name = config.name;
        // Fails fast with IllegalArgumentException when no context was supplied, before any helper
        // is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags leave the no-backup-directory and data-loss-on-recovery options off,
        // so the file is stored in the normal database directory.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelperDelegate, false, false);
        // The configured factory builds the actual helper; the file is opened lazily, when a
        // readable or writable database is first requested.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells Room which tables exist so observers registered by table name can be notified after
     * writes.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These thirteen names must match the tables in createAllTables; a table missing here
        // would not notify observers when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrochureOverview","Company","ShoppingCatalogProduct","NewsMessage","UserAlert","SearchSuggestion","CompanyOffer","UserAddressOrder","ShoppingListMetaInfo","ShoppingItem","ShareLinkResponse","ShoppingUserInfo","ShoppingItemComment");
    }

    /**
     * Empties every table in one transaction, then checkpoints the write-ahead log and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // RoomDatabase throws IllegalStateException when this runs on the main thread unless
        // main-thread queries were allowed in the builder.
        super.assertNotMainThread();
        // Getting the writable database may open, create or upgrade the file first, running the
        // delegate hooks above.
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Starting the transaction through RoomDatabase also syncs the invalidation tracker,
            // so observers are notified of the emptied tables when it ends.
            super.beginTransaction();
            // With foreign keys on, deleting ShoppingListMetaInfo rows further down also cascades
            // to ShoppingItem and ShoppingUserInfo, so their own DELETE statements only remove
            // what remains.
            _db.execSQL("DELETE FROM `BrochureOverview`");
            _db.execSQL("DELETE FROM `Company`");
            _db.execSQL("DELETE FROM `ShoppingCatalogProduct`");
            _db.execSQL("DELETE FROM `NewsMessage`");
            _db.execSQL("DELETE FROM `UserAlert`");
            _db.execSQL("DELETE FROM `SearchSuggestion`");
            _db.execSQL("DELETE FROM `CompanyOffer`");
            _db.execSQL("DELETE FROM `UserAddressOrder`");
            _db.execSQL("DELETE FROM `ShoppingListMetaInfo`");
            _db.execSQL("DELETE FROM `ShoppingItem`");
            _db.execSQL("DELETE FROM `ShareLinkResponse`");
            _db.execSQL("DELETE FROM `ShoppingUserInfo`");
            _db.execSQL("DELETE FROM `ShoppingItemComment`");
            // Reached only if every DELETE succeeded; if one throws, the flag stays unset and
            // endTransaction rolls everything back, leaving all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally, so the connection is never left inside a
            // transaction after an exception.
            super.endTransaction();
            // The checkpoint copies the write-ahead log back into the main file; the returned
            // cursor is closed at once because only the side effect matters. It runs even when the
            // deletes failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer
            // transaction the compaction is skipped and the deletes commit only with that outer
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each data-access type to the type converters it needs supplied at runtime; every list
     * is empty, so no converter instances have to be provided for any of the twelve.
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
     * Returns the shared BrochureOverviewDaoImpl for this database. The first check skips the lock
     * once the field is set; inside the lock the field is checked again, so if two threads both
     * see null, the first builds the object and the second returns that same instance.
     */
    @Override
    public BrochureOverviewDao companyFollowDao() {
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
     * Returns the one CompanyDaoImpl for this database, built under the lock on first use with the
     * same double check as companyFollowDao().
     */
    @Override
    public CompanyRepository brochureDao() {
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
     * Returns the one ShoppingCatalogProductDao for this database, built on first use; later calls
     * return the cached instance without locking.
     */
    @Override
    public ShoppingCatalogStore productDao() {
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
     * Returns the one NewsMessageDaoImpl for this database, created under the lock only when the
     * cached field is still null.
     */
    @Override
    public NewsMessageDao categoryDao() {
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
     * Returns the one AlertDaoImpl for this database, using the same lazy, double-checked
     * construction as the other accessors.
     */
    @Override
    public AlertDao companyDao() {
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
     * Returns the one SearchSuggestionDaoImpl for this database, built on first use under the
     * instance lock.
     */
    @Override
    public SearchSuggestionDao suggestionDao() {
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
     * Returns the one CompanyOfferDaoImpl for this database; concurrent first calls still produce
     * a single instance because of the second null check inside the lock.
     */
    @Override
    public CompanyOfferDao userDao() {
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
     * Returns the one AddressOrderRepositoryImpl for this database, built on first use and cached
     * in _searchHistoryDao.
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
     * Returns the one ShoppingListMetaInfoDaoImpl for this database, built on first use and cached
     * in _shoppingListMetaInfoDao.
     */
    @Override
    public ShoppingListDao colorDao() {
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
     * Returns the one ShoppingItemDaoImpl for this database, built on first use and cached in
     * _shoppingItemDao.
     */
    @Override
    public ShoppingItemOperations pageDao() {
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
     * Returns the one ShoppingUserDaoImpl for this database, built on first use and cached in
     * _shoppingUserInfoDao.
     */
    @Override
    public ShoppingUserDao shoppingListDao() {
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
     * Returns the one CommentDaoImpl for this database, built on first use and cached in
     * _shoppingItemCommentDao.
     */
    @Override
    public CommentDao newsMessageDao() {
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
