/*
 * Tests the shopping-list, item, user and comment DAOs together on a fresh in-memory Room
 * database. open() builds the database before each test and close() closes it after, so no rows
 * carry over between tests. Each test builds rows with the static factory helpers, writes them
 * through the DAOs, and reads them back through getListsForCompany(OWNER). It then checks either
 * the returned objects or raw row counts taken with count(). only(), titles() and positions() turn
 * what was read into plain values, so one assertion can compare a whole sequence.
 */
package app.shoppinglist.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;

import app.shopping.comments.CommentDao;
import app.shoppinglist.actions.ShoppingItemDao;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListDao;

import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shopping-list DAOs against Room on Robolectric's SQLite: a list with its items, users and comments. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListDaosTest {

    /**
     * Every list made by list() gets this value as its local and remote owner id, and the tests
     * read lists back by it. The second test also uses it as the user id of the owner row.
     */
    private static final long OWNER = 7L;

    private AppDatabase db;
    private ShoppingListDao lists;
    private ShoppingItemDao items;
    private ShoppingUserDao users;
    private CommentDao comments;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        // The DAO calls below run directly on the test thread, so Room has to allow main-thread
        // queries. Being in memory, the database starts empty for each test.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        // AppDatabase's accessor names are the obfuscated build's; the types are what count
        lists = db.colorDao();
        // The accessor's result is cast to ShoppingItemDao for insertItems and
        // updateItemPositions. A different runtime type would fail here with ClassCastException,
        // before any test body runs.
        items = (ShoppingItemDao) db.pageDao();
        users = db.shoppingListDao();
        comments = db.newsMessageDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void aListComesBackWithItsItemsInOrderAndTheirNewPositions() {
        long listId = lists.insertList(list("Week", 0L));
        List<ShoppingItem> added = Arrays.asList(item(listId, "Milk", 0), item(listId, "Bread", 1), item(listId, "Eggs", 2));
        // insertItems returns the generated row ids in input order. The size check protects the
        // index-based copy of ids further down.
        List<Long> ids = items.insertItems(added);
        assertEquals(3, ids.size());

        ShoppingList read = only(lists.getListsForCompany(OWNER));
        assertEquals("Week", read.metaInfo.getName());
        assertEquals(listId, read.metaInfo.getId());
        // The items read back come in the order Milk, Bread, Eggs, with the positions 0, 1 and 2
        // they were inserted with.
        assertEquals(Arrays.asList("Milk", "Bread", "Eggs"), titles(read.items));
        assertEquals(Arrays.asList(0, 1, 2), positions(read.items));

        // Eggs moved to the top: every item gets its new position in one call
        for (int i = 0; i < 3; i++) {
            // The loop copies each generated id onto the matching in-memory item, so that
            // updateItemPositions can address the stored rows.
            added.get(i).setShoppingItemId(ids.get(i));
        }
        // Each pair gives an item its new position: Eggs 0, Milk 1, Bread 2. All three go in a
        // single call.
        items.updateItemPositions(Arrays.asList(new Pair<>(added.get(2), 0), new Pair<>(added.get(0), 1), new Pair<>(added.get(1), 2)));
        // The read order stays Milk, Bread, Eggs, so the expected positions follow it: Milk 1,
        // Bread 2, Eggs 0.
        assertEquals(Arrays.asList(1, 2, 0), positions(only(lists.getListsForCompany(OWNER)).items));
    }

    @Test
    public void deletingAListTakesItsItemsAndUsersButNotItsCommentsNorOtherLists() {
        // Remote ids 41 and 42 give each list a server id. The comment written below is tied to
        // the Week list only through the value 41.
        long week = lists.insertList(list("Week", 41L));
        long party = lists.insertList(list("Party", 42L));
        items.insertItems(Arrays.asList(item(week, "Milk", 0), item(party, "Cake", 0)));
        ShoppingUserInfo owner = user(week, OWNER);
        owner.setOwner(true);
        // replaceUsers takes the list id, the owner row and the other users; here there is one
        // other user, with id 8.
        users.replaceUsers(week, owner, Collections.singletonList(user(week, 8L)));
        comments.replaceAll(41L, Collections.singletonList(comment(41L, "from the shop")));

        lists.deleteList(week);

        ShoppingList left = only(lists.getListsForCompany(OWNER));
        assertEquals("Party", left.metaInfo.getName());
        assertEquals(Collections.singletonList("Cake"), titles(left.items));
        // These counts query the tables directly, so they show the rows are gone and not just
        // missing from what getListsForCompany returns.
        assertEquals(0, count("SELECT COUNT(*) FROM ShoppingItem WHERE shoppingListId = ?", week));
        assertEquals(0, count("SELECT COUNT(*) FROM ShoppingUserInfo WHERE shoppingListId = ?", week));
        // comments hang on the remote list id, not on the row: they go by their own delete
        assertEquals(1, count("SELECT COUNT(*) FROM ShoppingItemComment WHERE remoteShoppingListId = ?", 41L));
        comments.deleteByRemoteId(41L);
        assertEquals(0, count("SELECT COUNT(*) FROM ShoppingItemComment WHERE remoteShoppingListId = ?", 41L));
    }

    @Test
    public void aMarkedListStaysWithItsItemsUntilClearedAndOnlyALocalOneIsCleared() {
        // Local has remote id 0, so the server never had it; Synced has remote id 50.
        long local = lists.insertList(list("Local", 0L));
        long synced = lists.insertList(list("Synced", 50L));
        items.insertItems(Arrays.asList(item(local, "Milk", 0), item(synced, "Tea", 0)));

        lists.markDeleted(local);
        lists.markDeleted(synced);
        // Marking a list does not hide it from getListsForCompany: both marked lists are still
        // read back.
        assertEquals(2, lists.getListsForCompany(OWNER).size());
        assertTrue(lists.findMetaInfo(local).getMarkedForDeletion());

        // clearAll drops the marked lists that the server never had; one with a remote id waits for the sync
        lists.clearAll();
        ShoppingList left = only(lists.getListsForCompany(OWNER));
        assertEquals("Synced", left.metaInfo.getName());
        assertEquals(Collections.singletonList("Tea"), titles(left.items));
        // The cleared list's items are removed from the table along with the list.
        assertEquals(0, count("SELECT COUNT(*) FROM ShoppingItem WHERE shoppingListId = ?", local));
    }

    private static ShoppingListMetaInfo list(String name, long remoteId) {
        ShoppingListMetaInfo info = new ShoppingListMetaInfo();
        info.setName(name);
        info.setRemoteId(remoteId);
        info.setLocalOwnerId(OWNER);
        info.setRemoteOwnerId(OWNER);
        return info;
    }

    private static ShoppingItem item(long listId, String title, int position) {
        ShoppingItem item = new ShoppingItem();
        item.setShoppingListId(listId);
        item.setTitle(title);
        item.setPosition(position);
        item.setQuantity(1);
        return item;
    }

    private static ShoppingUserInfo user(long listId, long userId) {
        ShoppingUserInfo user = new ShoppingUserInfo();
        user.setShoppingListId(listId);
        user.setUserId(userId);
        return user;
    }

    private static ShoppingItemComment comment(long remoteListId, String title) {
        ShoppingItemComment comment = new ShoppingItemComment();
        // Every comment gets remote id 900. Each test writes only one comment, so the value never
        // clashes.
        comment.setRemoteId(900L);
        comment.setRemoteShoppingListId(remoteListId);
        comment.setTitle(title);
        return comment;
    }

    /**
     * A result of any other size fails the assertion before the index is read.
     */
    private static ShoppingList only(List<ShoppingList> read) {
        assertEquals(1, read.size());
        return read.get(0);
    }

    private static List<String> titles(List<ShoppingItem> read) {
        List<String> out = new ArrayList<>();
        for (ShoppingItem item : read) {
            out.add(item.getTitle());
        }
        return out;
    }

    private static List<Integer> positions(List<ShoppingItem> read) {
        List<Integer> out = new ArrayList<>();
        for (ShoppingItem item : read) {
            out.add(item.getPosition());
        }
        return out;
    }

    /**
     * Runs a query with one bound long and returns the first column of the first row. COUNT(*)
     * always yields exactly one row, so moveToFirst always finds it.
     */
    private int count(String sql, long arg) {
        try (Cursor cursor = db.query(sql, new Object[]{arg})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
