/*
 * Drives ShoppingListSyncManager.startSync against an in-memory Room database, with every HTTP
 * call answered by an OkHttp interceptor instead of a server. wire() builds the manager from the
 * real repositories, syncers and APIs. They share one OkHttpClient, one test Clock and one
 * WelviNexStatePrefs, so a test steers a run by filling answers, setting the stored sync state and
 * advancing now. After startSync, tests check the returned SyncStatus, the JSON bodies recorded in
 * sent, and the rows read back through getListsForCompany. addList and addItem insert the starting
 * rows with explicit remote ids and sync flags.
 */
package app.shoppinglist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import app.clock.Clock;
import app.di.ServiceLocator;
import app.shopping.comments.CommentRepository;
import app.shopping.images.ShoppingImageManager;
import app.shopping.images.ShoppingItemImageLoader;
import app.sharing.ShareApi;
import app.sharing.ShareApiClient;
import app.sharing.SharedListRepository;
import app.shoppinglist.actions.ShoppingItemDao;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist.db.CatalogImageCache;
import app.shoppinglist.sync.ShoppingItemCommentApi;
import app.shoppinglist.sync.ShoppingItemCommentRepository;
import app.shoppinglist.sync.ShoppingListApi;
import app.shoppinglist.sync.ShoppingListSync;
import app.shoppinglist.users.ShoppingUserSyncer;
import app.welvinex.WelviNexScheduler;
import app.welvinex.WelviNexStatePrefs;

import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import kotlin.LazyKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The background sync of the shopping lists (ShoppingListSyncManager.startSync, as ShoppingDataSyncWorker
 * runs it) on Room over Robolectric's SQLite. The server's answers are canned JSON handed to the app's own
 * Retrofit services; what the app sends is kept by endpoint. The clock is the test's, so that the retry interval
 * can pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListSyncRulesTest {

    /**
     * Owner of every list added and the user passed to startSync. In the canned answers, UserID 7
     * is this user's own list, while 8 stands for a list received from another user.
     */
    private static final long USER = 7L;

    /**
     * Canned response bodies keyed by the last path segment of the URL. A missing key makes the
     * interceptor answer HTTP 500 with an empty body.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Holds the last request body per endpoint; a second call to the same endpoint overwrites the
     * first. containsKey therefore tells whether an endpoint was called at all.
     */
    private final Map<String, String> sent = new HashMap<>();
    /**
     * The test clock's time in milliseconds. Tests move it forward by exactly one refresh interval
     * to let a retry run.
     */
    private long now = 1_000_000L;
    private AppDatabase db;
    private ShoppingListDao lists;
    private ShoppingItemDao items;
    private WelviNexStatePrefs syncState;
    private ShoppingListSyncManager sync;

    @Before
    public void wire() {
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        lists = db.colorDao();
        items = (ShoppingItemDao) db.pageDao();
        // every call gets the canned answer of its last path segment ("Sync", "ForUser" ...), or a 500
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // For a URL ending in /Sync the key is "Sync", whatever the path before it.
            String endpoint = request.url().pathSegments().get(request.url().pathSize() - 1);
            Buffer body = new Buffer();
            // A request without a body still leaves an empty string in sent, so the call is
            // recorded.
            if (request.body() != null) {
                request.body().writeTo(body);
            }
            sent.put(endpoint, body.readUtf8());
            String answer = answers.get(endpoint);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(answer == null ? 500 : 200).message("")
                    .body(ResponseBody.create(MediaType.get("application/json"), answer == null ? "" : answer)).build();
        }).build();
        String base = "https://api.shop-backend.example/api/";
        ServiceLocator locator = ServiceLocator.INSTANCE;
        ShareApiClient shareClient = new ShareApiClient(locator.createService(base, ShareApi.class, client));
        // Both the list API and the share API go through the same intercepted client, so all their
        // calls end up in sent.
        ShoppingListSync api = new ShoppingListSync(locator.createService(base, ShoppingListApi.class, client), shareClient.api);
        // wired as SyncManagerProvider and the providers it reads wire them
        Clock clock = new Clock() {
            @Override
            public long now() {
                return now;
            }

            @Override
            public boolean hasElapsed(long interval, long since) {
                // For example, with since at 1,000,000 and interval I, this turns true at now =
                // 1,000,000 + I. That is why adding exactly SYNC_REFRESH_INTERVAL_MILLIS is
                // enough.
                return now - since >= interval;
            }
        };
        syncState = new WelviNexStatePrefs(app, clock);
        ShoppingImageManager images = new ShoppingImageManager(new CatalogImageCache(app), new ShoppingItemImageLoader(app), db.productDao(), db);
        // The repositories need the manager, and the manager needs the repositories. The lazy
        // reads the sync field only when first asked, which happens after the assignment below.
        kotlin.Lazy<ShoppingListSyncManager> self = LazyKt.lazy(() -> sync);
        sync = new ShoppingListSyncManager(app, db, lists, images, new ShoppingItemRepository(self, images, items, api, clock, db),
                new SharedListRepository(shareClient, self), new ShoppingUserSyncer(db.shoppingListDao(), shareClient),
                new CommentRepository(new ShoppingItemCommentRepository(locator.createService(base, ShoppingItemCommentApi.class, client)), db.newsMessageDao()),
                syncState, api, clock, new WelviNexScheduler(app, syncState), Executors.newSingleThreadExecutor());
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void upGoNewListsWithItemsChangedItemsAndDeletionsAndTheServerIdsComeBack() throws Exception {
        // addList takes name, remote id and synced flag. addItem takes list, title, remote id,
        // synced flag and marked-for-deletion flag.
        long fresh = addList("New", 0L, true);
        long freshItem = addItem(fresh, "Milk", 0L, false, false);
        long empty = addList("Empty", 0L, true);
        long shared = addList("Shared", 50L, true);
        addItem(shared, "Bread", 501L, true, false);
        long tea = addItem(shared, "Tea", 0L, false, false);
        addItem(shared, "Old", 502L, false, true);
        long gone = addList("Gone", 60L, true);
        lists.markDeleted(gone);
        // The server gives the new list id 70, Milk 701 and Tea 503, confirms deleting list 60 and
        // removing item 502. The LocalId values tie each entry to its local row.
        answers.put("Sync", "{\"ShoppingListSyncResult\":{\"Created\":[{\"Id\":70,\"LocalId\":" + fresh + ",\"Items\":[{\"Id\":701,\"LocalId\":" + freshItem + ",\"Version\":1}]}],"
                + "\"NewVersions\":[],\"Updated\":[],\"Deleted\":[60],\"Forbidden\":[],\"NotFound\":[],\"Failed\":[]},"
                + "\"ShoppingListItemSyncResult\":{\"Added\":[{\"Id\":503,\"LocalId\":" + tea + ",\"Version\":1}],\"NewVersions\":[],\"Updated\":[],"
                + "\"Removed\":[502],\"Forbidden\":{\"Add\":[],\"Remove\":[]}}}");
        // downloaded before, the upload failed: it is tried again, without a download, once the interval has passed
        syncState.setSyncState(USER, SyncStatus.DOWNLOAD_COMPLETE);
        // The stored state is DOWNLOAD_COMPLETE and no time has passed yet, so the run returns
        // that state unchanged and nothing is uploaded.
        assertEquals(SyncStatus.DOWNLOAD_COMPLETE, sync.startSync(USER));
        assertFalse(sent.containsKey("Sync"));
        // After exactly one interval, hasElapsed turns true and the upload is tried again.
        now += ShoppingListSyncManager.SYNC_REFRESH_INTERVAL_MILLIS;

        assertEquals(SyncStatus.SYNCED_SUCCESSFULLY, sync.startSync(USER));
        assertFalse(sent.containsKey("ForUser"));

        JSONObject up = new JSONObject(sent.get("Sync"));
        // the empty new list stays on the device; the synced item (Bread) is not sent again
        assertEquals(Collections.singletonList(fresh), longs(up.getJSONArray("createShoppingLists"), "localId"));
        // Gone, a synced list marked as deleted, goes up as a deletion by its remote id 60.
        assertEquals(Collections.singletonList(60L), longs(up.getJSONArray("deleteShoppingLists"), "id"));
        // Tea, the new item on the synced list, goes up keyed by its local id. Bread, already
        // synced, does not.
        assertEquals(Collections.singletonList(tea), longs(up.getJSONArray("addShoppingListItems"), "LocalId"));
        // Old, marked for deletion with remote id 502, goes up as a removal by that id.
        assertEquals(Collections.singletonList(502L), longs(up.getJSONArray("removeShoppingListItems"), "id"));
        assertEquals(0, up.getJSONArray("updateShoppingLists").length());

        ShoppingList created = byId(fresh);
        // The answer's Created entry gives the list its remote id 70 and marks it as synced.
        assertEquals(70L, created.metaInfo.getRemoteId());
        assertTrue(created.metaInfo.getSyncedWithRemote());
        assertEquals(701L, created.items.get(0).getRemoteShoppingItemId());
        assertEquals(Arrays.asList("Bread", "Tea"), titles(byId(shared).items));
        // Index 1 is Tea, which now holds the id 503 from the Added entry.
        assertEquals(503L, byId(shared).items.get(1).getRemoteShoppingItemId());
        assertEquals(0L, byId(empty).metaInfo.getRemoteId());
        // New, Empty and Shared remain; Gone is removed after the server confirmed deleting 60.
        assertEquals(3, lists.getListsForCompany(USER).size());
    }

    @Test
    public void downComeOwnAndSharedListsAndListsGoneFromTheServerAreDropped() throws Exception {
        // Remote id 0 means the server never had this list; it survives the download.
        long localOnly = addList("Not uploaded", 0L, true);
        // Remote id 80 is missing from the ForUser answer, so this list is dropped.
        addList("Deleted on the server", 80L, true);
        // The user's own list 90, holding one item, Bread, with quantity 2.
        answers.put("ForUser", "[{\"ID\":90,\"UserID\":7,\"Name\":\"Weekly\",\"Version\":3,\"Items\":[{\"ID\":901,\"Title\":\"Bread\",\"Quantity\":2,\"Version\":1}]}]");
        // A list 91 received from user 8, with Permission 0 and no items.
        answers.put("GetReceived", "{\"Data\":[{\"ID\":91,\"UserID\":8,\"Name\":\"Party\",\"Version\":1,\"Permission\":0,\"Items\":[]}]}");
        answers.put("GetUsersForShoppingLists", "{\"Data\":[]}");

        assertEquals(SyncStatus.SYNCED_SUCCESSFULLY, sync.startSync(USER));

        Map<String, ShoppingList> byName = byName();
        // The names go through a TreeSet so the check does not depend on read order. The result
        // also shows that list 80 is gone.
        assertEquals(Arrays.asList("Not uploaded", "Party", "Weekly"), new ArrayList<>(new TreeSet<>(byName.keySet())));
        ShoppingList weekly = byName.get("Weekly");
        assertEquals(90L, weekly.metaInfo.getRemoteId());
        assertEquals(ShoppingListPermission.EDIT, weekly.metaInfo.getPermission());
        assertEquals(Collections.singletonList("Bread"), titles(weekly.items));
        assertEquals(2, weekly.items.get(0).getQuantity());
        assertTrue(weekly.items.get(0).getSyncedWithRemote());
        ShoppingList party = byName.get("Party");
        // Permission 0 from the answer reads back as VIEW, and the list is then not editable.
        assertEquals(ShoppingListPermission.VIEW, party.metaInfo.getPermission());
        assertFalse(party.metaInfo.isEditable());
        assertEquals(localOnly, byName.get("Not uploaded").metaInfo.getId());
        // nothing was pending, so nothing went up
        assertFalse(sent.containsKey("Sync"));
    }

    @Test
    public void aPendingLocalChangeWinsOverTheServerAndIsSentElseTheServerWins() throws Exception {
        // Remote 90 with synced false stands for a rename made here and not yet sent.
        long mine = addList("Renamed here", 90L, false);
        // Milk is synced; Eggs is not, and holds its local quantity of 5.
        addItem(mine, "Milk", 901L, true, false);
        long eggs = addItem(mine, "Eggs", 902L, false, false);
        long other = addList("Old name", 95L, true);
        // On the server, list 90 is renamed, Milk has quantity 3, Eggs 1 and Jam is new. List 95
        // is renamed too.
        answers.put("ForUser", "[{\"ID\":90,\"UserID\":7,\"Name\":\"Renamed there\",\"Version\":3,\"Items\":["
                + "{\"ID\":901,\"Title\":\"Milk\",\"Quantity\":3,\"Version\":2},{\"ID\":902,\"Title\":\"Eggs\",\"Quantity\":1,\"Version\":2},"
                + "{\"ID\":903,\"Title\":\"Jam\",\"Quantity\":1,\"Version\":1}]},"
                + "{\"ID\":95,\"UserID\":7,\"Name\":\"New name\",\"Version\":3,\"Items\":[]}]");
        answers.put("GetReceived", "{\"Data\":[]}");
        answers.put("GetUsersForShoppingLists", "{\"Data\":[]}");
        // The server confirms the update of list 90 as version 4 and of Eggs as version 3.
        answers.put("Sync", "{\"ShoppingListSyncResult\":{\"Created\":[],\"NewVersions\":[],\"Updated\":[{\"Id\":90,\"LocalId\":" + mine + ",\"Version\":4}],"
                + "\"Deleted\":[],\"Forbidden\":[],\"NotFound\":[],\"Failed\":[]},"
                + "\"ShoppingListItemSyncResult\":{\"Added\":[],\"NewVersions\":[],\"Updated\":[{\"Id\":902,\"LocalId\":" + eggs + ",\"Version\":3}],"
                + "\"Removed\":[],\"Forbidden\":{\"Add\":[],\"Remove\":[]}}}");

        assertEquals(SyncStatus.SYNCED_SUCCESSFULLY, sync.startSync(USER));

        // the list changed here keeps its name and its changed item, takes the server's other items, and goes up
        JSONObject up = new JSONObject(sent.get("Sync"));
        JSONObject update = up.getJSONArray("updateShoppingLists").getJSONObject(0).getJSONObject("updateShoppingList");
        assertEquals("Renamed here", update.getString("name"));
        // The changed Eggs item goes up in addShoppingListItems, keyed by its local id.
        assertEquals(Collections.singletonList(eggs), longs(up.getJSONArray("addShoppingListItems"), "LocalId"));
        ShoppingList kept = byId(mine);
        assertEquals("Renamed here", kept.metaInfo.getName());
        // The titles are sorted because the merged items come back in no fixed order.
        assertEquals(Arrays.asList("Eggs", "Jam", "Milk"), sortedTitles(kept.items));
        for (ShoppingItem item : kept.items) {
            // Expected quantities: Milk 3, since it was synced here and takes the server's value;
            // Eggs 5, since the local change is kept; Jam 1.
            assertEquals(item.getTitle(), item.getTitle().equals("Milk") ? 3 : item.getTitle().equals("Eggs") ? 5 : 1, item.getQuantity());
            assertTrue(item.getTitle(), item.getSyncedWithRemote());
        }
        assertTrue(kept.metaInfo.getSyncedWithRemote());
        // Version 4 comes from the Updated entry of the Sync answer, not from the downloaded
        // version 3.
        assertEquals(4, kept.metaInfo.getRemoteVersion());
        // the list without a change here takes the server's state
        assertEquals("New name", byId(other).metaInfo.getName());
        assertEquals(3, byId(other).metaInfo.getRemoteVersion());
    }

    @Test
    public void theServersAnswerWinsWhereItRefusesAChangeOrHoldsANewerVersion() throws Exception {
        // A synced list 40 holding a new item, Cake, and an item, Tea, marked for removal with
        // remote id 402.
        long shared = addList("Shared with me", 40L, true);
        long cake = addItem(shared, "Cake", 0L, false, false);
        addItem(shared, "Tea", 402L, false, true);
        // An unsynced change to list 41, which the server refuses.
        addList("Access revoked", 41L, false);
        // The server sends a newer version 5 of list 40 and refuses list 41, the addition of Cake
        // and the removal of item 402.
        answers.put("Sync", "{\"ShoppingListSyncResult\":{\"Created\":[],\"NewVersions\":[{\"ID\":40,\"UserID\":8,\"Name\":\"Renamed by the owner\",\"Version\":5,\"Items\":[]}],"
                + "\"Updated\":[],\"Deleted\":[],\"Forbidden\":[41],\"NotFound\":[],\"Failed\":[]},"
                + "\"ShoppingListItemSyncResult\":{\"Added\":[],\"NewVersions\":[],\"Updated\":[],\"Removed\":[],"
                + "\"Forbidden\":{\"Add\":[{\"LocalId\":" + cake + ",\"Version\":0,\"AddShoppingListItem\":{}}],\"Remove\":[{\"Id\":402,\"ShoppingListId\":40,\"Version\":1}]}}}");
        syncState.setSyncState(USER, SyncStatus.DOWNLOAD_COMPLETE);
        // The state is DOWNLOAD_COMPLETE and one interval has passed, as in the first test. No
        // ForUser answer is set, so a download call would get a 500.
        now += ShoppingListSyncManager.SYNC_REFRESH_INTERVAL_MILLIS;

        assertEquals(SyncStatus.SYNCED_SUCCESSFULLY, sync.startSync(USER));

        // the refused list is dropped, the refused new item too, the refused removal is undone
        ShoppingList kept = only(lists.getListsForCompany(USER));
        assertEquals(shared, kept.metaInfo.getId());
        assertEquals(Collections.singletonList("Tea"), titles(kept.items));
        // Tea is back as an ordinary item, no longer marked for deletion.
        assertFalse(kept.items.get(0).getMarkedForDeletion());
        // the newer version on the server replaces the list's own state
        assertEquals("Renamed by the owner", kept.metaInfo.getName());
        assertEquals(5, kept.metaInfo.getRemoteVersion());
    }

    /**
     * The remote version is 2 when a remote id is given and 0 otherwise. Every list gets EDIT
     * permission and USER as both owners.
     */
    private long addList(String name, long remoteId, boolean synced) {
        ShoppingListMetaInfo info = new ShoppingListMetaInfo();
        info.setName(name);
        info.setRemoteId(remoteId);
        info.setRemoteVersion(remoteId == 0L ? 0 : 2);
        info.setLocalOwnerId(USER);
        info.setRemoteOwnerId(USER);
        info.setPermission(ShoppingListPermission.EDIT);
        info.setSyncedWithRemote(synced);
        return lists.insertList(info);
    }

    private long addItem(long listId, String title, long remoteId, boolean synced, boolean markedForDeletion) {
        ShoppingItem item = new ShoppingItem();
        item.setShoppingListId(listId);
        item.setTitle(title);
        item.setQuantity(title.equals("Eggs") ? 5 : 1); // Eggs: changed here from 1 to 5
        item.setRemoteShoppingItemId(remoteId);
        item.setSyncedWithRemote(synced);
        item.setMarkedForDeletion(markedForDeletion);
        // Inserts one item and returns its generated row id.
        return items.insertItems(Collections.singletonList(item)).get(0);
    }

    /**
     * Looks the list up among USER's lists by local id, and fails with an AssertionError when
     * there is none.
     */
    private ShoppingList byId(long listId) {
        for (ShoppingList list : lists.getListsForCompany(USER)) {
            if (list.metaInfo.getId() == listId) {
                return list;
            }
        }
        throw new AssertionError("no list " + listId);
    }

    private static ShoppingList only(List<ShoppingList> read) {
        assertEquals(1, read.size());
        return read.get(0);
    }

    /**
     * With duplicate names only the last list would be kept; the names in these tests are
     * distinct.
     */
    private Map<String, ShoppingList> byName() {
        Map<String, ShoppingList> out = new HashMap<>();
        for (ShoppingList list : lists.getListsForCompany(USER)) {
            out.put(list.metaInfo.getName(), list);
        }
        return out;
    }

    /**
     * getLong throws JSONException when the key is missing, and the test passes it on as a
     * failure.
     */
    private static List<Long> longs(JSONArray array, String key) throws Exception {
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i).getLong(key));
        }
        return out;
    }

    private static List<String> titles(List<ShoppingItem> read) {
        List<String> out = new ArrayList<>();
        for (ShoppingItem item : read) {
            out.add(item.getTitle());
        }
        return out;
    }

    private static List<String> sortedTitles(List<ShoppingItem> read) {
        List<String> out = titles(read);
        Collections.sort(out);
        return out;
    }
}
