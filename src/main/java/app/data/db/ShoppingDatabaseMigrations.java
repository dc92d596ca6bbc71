/*
 * Room Migration constants, each moving the local SQLite schema one version forward, from 10 to
 * 20, by running SQL statements in order through execSQL. Room chains these steps by their start
 * and end versions, so an install on version 12 runs 12→13, 13→14 and onward in turn. Some steps
 * add columns with ALTER TABLE. Others rebuild a table: they create a `_tmp` copy with the new
 * definition, copy a named column list across, drop the old table and rename the copy.
 */
package app.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sydara.sydara.v2.user.UserRole;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Each constant's constructor arguments are its start and end schema versions. After migrating,
 * Room checks the result against its entities, so table, column and index definitions here must
 * match them exactly.
 */
public final class ShoppingDatabaseMigrations {
    /**
     * 10→11 creates the sharing tables and rebuilds Company so that its primary key becomes (id,
     * sortOrder).
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShareLinkResponse`\n                (`token` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, PRIMARY KEY(`token`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShareInvitation`\n                (`token` TEXT NOT NULL, `id` INTEGER NOT NULL, `shoppingList` TEXT,\n                `isActive` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL,\n                `acceptCount` INTEGER NOT NULL, `rejectCount` INTEGER NOT NULL,\n                `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `userInfo` TEXT, \n                `shoppingListId` INTEGER NOT NULL, `comment` TEXT NOT NULL,\n                `numberOfSharedUsers` INTEGER NOT NULL, `permission` INTEGER NOT NULL,\n                PRIMARY KEY(`id`))");
            // With ON DELETE CASCADE, deleting a ShoppingListMetaInfo row also removes the
            // ShoppingUserInfo rows whose shoppingListId points to it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingUserInfo`\n                (`userId` INTEGER NOT NULL, `shoppingListId` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL,\n                `userName` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, \n                `profileImagePath` TEXT NOT NULL, `bannerImagePath` TEXT NOT NULL, \n                `permission` INTEGER NOT NULL, `acceptedAt` TEXT NOT NULL, \n                PRIMARY KEY(`userId`, `shoppingListId`), \n                FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingListMetaInfo`(`id`) \n                ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingUserInfo_shoppingListId`\n                ON `ShoppingUserInfo` (`shoppingListId`)");
            // `order` is added to Company first, so that the copy into Company_tmp below can
            // select it. It is backticked because ORDER is an SQL keyword.
            database.execSQL("ALTER TABLE Company ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0");
            // ALTER TABLE cannot change a primary key, so a new table is built and the data moves
            // into it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Company_tmp` (`id` INTEGER NOT NULL,\n                `publisherId` INTEGER NOT NULL, `bannerPath` TEXT NOT NULL, `brandValue` INTEGER NOT NULL,\n                `companyTypeId` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `isActive` INTEGER NOT NULL,\n                `priority` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `category` TEXT, \n                `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `logoPath` TEXT NOT NULL,\n                `postCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameNormalized` TEXT NOT NULL,\n                `rating` REAL NOT NULL, `totalFollowersCount` INTEGER NOT NULL,\n                `totalFollowingCount` INTEGER NOT NULL, `totalLikingCount` INTEGER NOT NULL,\n                `totalLikedCount` INTEGER NOT NULL, `homePage` TEXT NOT NULL, `companyColor` TEXT,\n                `hasBrochures` INTEGER NOT NULL, `clickCount` INTEGER NOT NULL,\n                `hasNewsletters` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL,\n                `isSection` INTEGER NOT NULL, `order` INTEGER NOT NULL, `promoted` INTEGER NOT NULL, \n                PRIMARY KEY(`id`, `sortOrder`))");
            // joinToString with separator ", ", empty prefix and postfix, and limit -1 (no
            // truncation) gives "id, publisherId, bannerPath, … `order`, isSection, promoted". The
            // same string serves as both the insert list and the select list, so columns pair by
            // name, whatever order the table declares them in.
            String s = CollectionsKt.joinToString(ArraysKt.asList(new String[]{"id", "publisherId", "bannerPath", "brandValue", "companyTypeId", "countryCode", "isActive", "priority", "isFollowed", "category", "categoryId", "categoryName", "logoPath", "postCount", "name", "nameNormalized", "rating", "totalFollowersCount", "totalFollowingCount", "totalLikingCount", "totalLikedCount", "homePage", "companyColor", "hasBrochures", "clickCount", "hasNewsletters", "sortOrder", "`order`", "isSection", "promoted"}), ", ", "", "", -1, "...", null);
            database.execSQL("INSERT INTO Company_tmp (" + s + ") SELECT " + s + " FROM Company");
            // The old table is dropped only after its rows are copied, and the rename gives the
            // copy the name the entity expects.
            database.execSQL("DROP TABLE Company");
            database.execSQL("ALTER TABLE Company_tmp RENAME TO Company");
        }
    };
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a default when a NOT NULL column is added. Existing rows therefore
            // read 1 in both new columns.
            database.execSQL("ALTER TABLE ShoppingItem ADD COLUMN isPriceExact INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE ShoppingItem ADD COLUMN isOldPriceExact INTEGER NOT NULL DEFAULT 1");
        }
    };
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // There is no WHERE clause, so every existing row gets displayStateOrdinal 0.
            database.execSQL("UPDATE ShoppingItem SET displayStateOrdinal = 0");
        }
    };
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing lists get type 0 and isExpanded 1.
            database.execSQL("ALTER TABLE ShoppingListMetaInfo ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ShoppingListMetaInfo ADD COLUMN isExpanded INTEGER NOT NULL DEFAULT 1");
        }
    };
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ShoppingItem ADD COLUMN isUserPrice INTEGER NOT NULL DEFAULT 0");
            // Rows with itemType 0 keep the default isUserPrice 0. Rows with itemType 1 or higher
            // are set to 1.
            database.execSQL("UPDATE ShoppingItem SET isUserPrice = 1 WHERE itemType > 0");
        }
    };
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This requires ShareInvitation to exist, as created by MIGRATION_10_11, because the
            // statement has no IF EXISTS.
            database.execSQL("DROP TABLE ShareInvitation");
        }
    };
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ShoppingListMetaInfo is rebuilt to hold only these 15 columns. Any other column the
            // old table had is left out of the copy and lost when the table is dropped.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingList_tmp` (`id` INTEGER NOT NULL,\n                    `remoteId` INTEGER NOT NULL, `localOwnerId` INTEGER NOT NULL, \n                    `remoteOwnerId` INTEGER NOT NULL, `permission` INTEGER NOT NULL,\n                    `creationTimestamp` INTEGER NOT NULL, `name` TEXT NOT NULL,\n                    `syncedWithRemote` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL,\n                    `remoteVersion` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL,\n                    `completionStatusTimestamp` INTEGER NOT NULL, `order` INTEGER NOT NULL,\n                    `type` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL,\n                    PRIMARY KEY(`id`))");
            String s = CollectionsKt.joinToString(ArraysKt.asList(new String[]{"id", "remoteId", "localOwnerId", "remoteOwnerId", "permission", "creationTimestamp", "name", "syncedWithRemote", "markedForDeletion", "remoteVersion", "isCompleted", "completionStatusTimestamp", "`order`", "type", "isExpanded"}), ", ", "", "", -1, "...", null);
            database.execSQL("INSERT INTO ShoppingList_tmp (" + s + ") SELECT " + s + " FROM ShoppingListMetaInfo");
            database.execSQL("DROP TABLE ShoppingListMetaInfo");
            database.execSQL("ALTER TABLE ShoppingList_tmp RENAME TO ShoppingListMetaInfo");
            // This table is new, so it starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserAddressOrder`\n                (`addressId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`addressId`))");
            database.execSQL("ALTER TABLE SearchSuggestion ADD COLUMN `isFollowed` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE SearchSuggestion ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0");
            // AUTOINCREMENT makes SQLite assign each new row an id larger than any it has used
            // before.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItemComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n`remoteId` INTEGER NOT NULL, `remoteShoppingListId` INTEGER NOT NULL,\n`remoteShoppingItemId` INTEGER NOT NULL, `creationDateString` TEXT NOT NULL,\n`title` TEXT NOT NULL, `position` INTEGER NOT NULL, `userInfo` TEXT,\n`isCrossed` INTEGER NOT NULL)");
            // The new type codes are remapped in place: 0→1, 1→2, 2→3 and 3→1. For example, a
            // suggestion stored with type 3 ends up with type 1, the same as one stored with type
            // 0.
            database.execSQL("UPDATE SearchSuggestion\n                SET type = CASE type\n                    WHEN 0 THEN 1\n                    WHEN 1 THEN 2\n                    WHEN 2 THEN 3\n                    WHEN 3 THEN 1\n                END");
        }
    };
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default is the four-character text 'null', not SQL NULL. Existing rows therefore
            // hold the string "null".
            database.execSQL("ALTER TABLE Company ADD COLUMN `brandValueDict` TEXT NOT NULL DEFAULT 'null'");
        }
    };
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default is built from the enum constant's name(), here "AUTHENTICATED". Renaming
            // that constant changes the text this migration writes.
            database.execSQL("ALTER TABLE ShoppingUserInfo\n           ADD COLUMN userRole TEXT NOT NULL\n           DEFAULT " + UserRole.AUTHENTICATED.name());
        }
    };
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The table is rebuilt with the same 14 columns that are copied below. The id column
            // keeps PRIMARY KEY AUTOINCREMENT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCatalogProduct_tmp`\n                (`name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `category` TEXT NOT NULL,\n                 `categoryNormalized` TEXT NOT NULL, `imagePath` TEXT NOT NULL,\n                 `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL,\n                 `comments` TEXT NOT NULL, `lastUsedTimestamp` INTEGER NOT NULL,\n                  `brochureId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `price` REAL,\n                   `userCreated` INTEGER NOT NULL, `popularityRank` INTEGER NOT NULL)");
            String s = CollectionsKt.joinToString(ArraysKt.asList(new String[]{"name", "normalizedName", "category", "categoryNormalized", "imagePath", "id", "categoryId", "comments", "lastUsedTimestamp", "brochureId", "page", "price", "userCreated", "popularityRank"}), ", ", "", "", -1, "...", null);
            // Ids are copied explicitly, so existing products keep their ids. SQLite's
            // AUTOINCREMENT counter then continues above the largest id inserted.
            database.execSQL("INSERT INTO ShoppingCatalogProduct_tmp (" + s + ") SELECT " + s + " FROM ShoppingCatalogProduct");
            database.execSQL("DROP TABLE ShoppingCatalogProduct");
            // The rename happens last, after the old table is dropped, so the rebuilt table ends
            // up under the name the entity uses.
            database.execSQL("ALTER TABLE ShoppingCatalogProduct_tmp RENAME TO ShoppingCatalogProduct");
        }
    };
}
