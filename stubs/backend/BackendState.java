// Stand-in for the app's REST backend (not the real service): the in-memory state of the
// stand-in server, seeded from seed.json beside this file. JSON objects are kept as Maps in the
// shapes (field names) that the app's Moshi models read.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class BackendState {
    public static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    public final List<Map<String, Object>> users, companies, brochures, stores, categories, locations, news, alerts;
    /** Brands: suggested by the search and served with the companies (Publisher/GetAll), which the app stores. */
    public final List<Map<String, Object>> brands;
    public final Map<Long, Map<String, Object>> lists = new LinkedHashMap<>();
    /** List id to the ids of the users it is shared with (not the owner), and their permission. */
    public final Map<Long, Map<Long, Integer>> sharedWith = new HashMap<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> invitations = new ArrayList<>();
    /** Link token to {kind: list|friend, ListId, UserId, Permission, Comment, AddFriend}. */
    public final Map<String, Map<String, Object>> links = new HashMap<>();
    /** Friend pairs as "small:large" user ids. */
    public final Set<String> friends = new HashSet<>();
    public final Map<String, Long> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    public final Map<String, String> confirmationCodes = new HashMap<>();
    public final Map<String, String> pushTokens = new HashMap<>();
    public final Map<Long, Set<Long>> followed = new HashMap<>();
    public final Map<Long, Map<String, Object>> companyOrder = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, Integer> trackingCounts = new LinkedHashMap<>();
    private long nextId = 100000;

    /** The day the seed's dates are written for: they move with today, so its brochures stay current. */
    private static final java.time.LocalDate SEED_DAY = java.time.LocalDate.of(2026, 12, 16);

    private static String movedDates(String text) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(SEED_DAY, java.time.LocalDate.now());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"(\\d{4}-\\d{2}-\\d{2})T").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, "\"" + java.time.LocalDate.parse(m.group(1)).plusDays(days) + "T");
        m.appendTail(out);
        return out.toString();
    }

    public BackendState(Path seedFile, String base) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", base);
        text = movedDates(text);
        Map<String, Object> seed = (Map<String, Object>) whole(JSON.fromJson(text));
        users = list(seed, "users");
        companies = list(seed, "companies");
        brands = list(seed, "brands");
        brochures = list(seed, "brochures");
        stores = list(seed, "stores");
        categories = list(seed, "categories");
        locations = list(seed, "locations");
        news = list(seed, "news");
        alerts = list(seed, "alerts");
        // Friend pairs of the seed, as [user id, user id].
        Object pairs = seed.get("friends");
        if (pairs instanceof List) {
            for (Object pair : (List<Object>) pairs) {
                befriend(((Number) ((List<Object>) pair).get(0)).longValue(), ((Number) ((List<Object>) pair).get(1)).longValue());
            }
        }
        // Followed companies of the seed, as [user id, company id].
        Object follows = seed.get("follows");
        if (follows instanceof List) {
            for (Object pair : (List<Object>) follows) {
                followed.computeIfAbsent(((Number) ((List<Object>) pair).get(0)).longValue(), k -> new HashSet<>())
                        .add(((Number) ((List<Object>) pair).get(1)).longValue());
            }
        }
        for (Map<String, Object> c : companies) {
            c.put("TotalPostsCount", (int) brochures.stream().filter(b -> num(b, "PublisherID") == num(c, "ID")).count());
        }
    }

    /** The JSON value with whole numbers as Longs (Moshi reads every number as a Double), so that ids print as 100, not 100.0. */
    public static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> whole(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(BackendState::whole);
        }
        return value;
    }

    private static List<Map<String, Object>> list(Map<String, Object> seed, String key) {
        Object value = seed.get(key);
        return value == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) value);
    }

    public synchronized long newId() {
        return ++nextId;
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The value under key, the key's case ignored (the app's bodies mix ID, Id and id). */
    public static Object get(Map<String, Object> map, String key) {
        if (map == null) {
            return null;
        }
        if (map.containsKey(key)) {
            return map.get(key);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    public static long num(Map<String, Object> map, String key) {
        Object v = get(map, key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String && !((String) v).isEmpty()) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static double dbl(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String str(Map<String, Object> map, String key) {
        Object v = get(map, key);
        return v == null ? "" : v.toString();
    }

    /** Case-insensitive substring match of the query in any of the fields. */
    public static boolean matches(Map<String, Object> map, String query, String... keys) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        for (String key : keys) {
            if (str(map, key).toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    public Map<String, Object> user(long id) {
        for (Map<String, Object> u : users) {
            if (num(u, "ID") == id) {
                return u;
            }
        }
        return null;
    }

    public Map<String, Object> userByName(String name) {
        for (Map<String, Object> u : users) {
            if (str(u, "UserName").equalsIgnoreCase(name) || str(u, "Email").equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    /** The user as the app's UserDetails reads it, without the password. */
    public Map<String, Object> details(Map<String, Object> u) {
        Map<String, Object> d = new LinkedHashMap<>(u);
        // UserRole as the app reads it (UserRole ids): a user with a password is registered (3, AUTHENTICATED),
        // one without (a device's guest) is temporary (0).
        d.putIfAbsent("UserRole", u.containsKey("Password") ? 3 : 0);
        d.remove("Password");
        d.remove("Addresses");
        long id = num(u, "ID");
        d.put("NumberOfFriends", friendIds(id).size());
        d.put("TotalFollowingCount", followed.getOrDefault(id, new HashSet<>()).size());
        d.put("NotificationAlertCounter", alerts.stream().filter(a -> num(a, "UserID") == id && !Boolean.TRUE.equals(a.get("Seen"))).count());
        return d;
    }

    /** The short form of a user that shares and comments carry (ShoppingUserInfo). */
    public Map<String, Object> userInfo(long id) {
        Map<String, Object> u = user(id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("UserId", id);
        info.put("UserName", u == null ? "" : str(u, "UserName"));
        info.put("Name", u == null ? "" : str(u, "Name"));
        info.put("Surname", u == null ? "" : str(u, "Surname"));
        info.put("ProfileImagePath", u == null ? "" : str(u, "LogoPath"));
        return info;
    }

    public List<Long> friendIds(long id) {
        List<Long> ids = new ArrayList<>();
        for (String pair : friends) {
            String[] p = pair.split(":");
            long a = Long.parseLong(p[0]), b = Long.parseLong(p[1]);
            if (a == id) {
                ids.add(b);
            } else if (b == id) {
                ids.add(a);
            }
        }
        return ids;
    }

    public void befriend(long a, long b) {
        if (a != b) {
            friends.add(Math.min(a, b) + ":" + Math.max(a, b));
        }
    }

    /** The user may read (and, with edit permission or as owner, change) the list. */
    public boolean canAccess(Map<String, Object> list, long userId, boolean edit) {
        if (list == null) {
            return false;
        }
        if (num(list, "UserID") == userId) {
            return true;
        }
        Integer permission = sharedWith.getOrDefault(num(list, "ID"), new HashMap<>()).get(userId);
        return permission != null && (!edit || permission > 0);
    }

    public List<Map<String, Object>> items(Map<String, Object> list) {
        return (List<Map<String, Object>>) list.computeIfAbsent("Items", k -> new ArrayList<>());
    }

    public void touch(Map<String, Object> list) {
        list.put("Version", num(list, "Version") + 1);
    }

    /** Adds the item of an AddOrUpdateShoppingItemBody to the list, or updates the item with its id. */
    public Map<String, Object> addItem(Map<String, Object> list, Map<String, Object> body, boolean overwriteQuantity) {
        long remoteId = num(body, "ID");
        Map<String, Object> item = null;
        for (Map<String, Object> i : items(list)) {
            if (remoteId != 0 && num(i, "ID") == remoteId
                    || remoteId == 0 && num(body, "productId") != 0 && num(i, "ProductID") == num(body, "productId")) {
                item = i;
            }
        }
        if (item == null) {
            item = new LinkedHashMap<>();
            item.put("ID", newId());
            item.put("Quantity", 0);
            items(list).add(item);
        }
        long quantity = num(body, "quantity") == 0 ? 1 : num(body, "quantity");
        item.put("Quantity", overwriteQuantity || num(item, "Quantity") == 0 ? quantity : num(item, "Quantity") + num(body, "quantity"));
        item.put("ShoppingListID", num(list, "ID"));
        item.put("LocalId", num(body, "localId"));
        item.put("Version", num(item, "Version") + 1);
        // A brochure product is named by its ProductID alone: the backend gives the item its tag's title and prices.
        for (Object[] t : num(body, "productId") == 0 ? new ArrayList<Object[]>() : tags()) {
            if (num((Map<String, Object>) t[2], "ProductID") == num(body, "productId")) {
                copy((Map<String, Object>) t[2], item, "Title", "Title", "Price", "Price", "OldPrice", "OldPrice", "Manufacturer", "Manufacturer");
            }
        }
        copy(body, item, "itemId", "ItemID", "productId", "ProductID", "title", "Title", "price", "Price", "info", "Info",
                "imageUrl", "ImageURL", "manufacturer", "Manufacturer", "publisherId", "PublisherID", "page", "Page",
                "order", "Order", "completed", "Completed", "productTypeName", "ProductTitle", "targetUrl", "TargetUrl",
                "Comment", "Comment");
        touch(list);
        return item;
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (from.get(pairs[i]) != null) {
                to.put(pairs[i + 1], from.get(pairs[i]));
            }
        }
    }

    public boolean removeItem(Map<String, Object> list, long itemId, long productId) {
        boolean removed = items(list).removeIf(i -> itemId != 0 && num(i, "ID") == itemId || itemId == 0 && productId != 0 && num(i, "ProductID") == productId);
        if (removed) {
            touch(list);
        }
        return removed;
    }

    /** A ShoppingListResponse for the user, with the permission the user holds. */
    public Map<String, Object> listView(Map<String, Object> list, long userId) {
        Map<String, Object> view = new LinkedHashMap<>(list);
        if (num(list, "UserID") != userId) {
            view.put("Permission", sharedWith.getOrDefault(num(list, "ID"), new HashMap<>()).getOrDefault(userId, 0));
        }
        return view;
    }

    public Map<String, Object> createList(Map<String, Object> body, long userId) {
        Map<String, Object> list = new LinkedHashMap<>();
        long id = newId();
        list.put("ID", id);
        list.put("UserID", userId);
        list.put("CreationDate", now());
        list.put("Name", get(body, "Name") == null ? "Shopping list" : get(body, "Name"));
        list.put("Items", new ArrayList<>());
        list.put("Version", 1);
        list.put("IsComplete", Boolean.TRUE.equals(get(body, "IsComplete")));
        list.put("GenerateType", num(body, "GenerateType"));
        lists.put(id, list);
        Object items = get(body, "Items");
        if (items instanceof List) {
            for (Map<String, Object> i : (List<Map<String, Object>>) items) {
                Map<String, Object> item = new LinkedHashMap<>(i);
                item.put("ID", newId());
                item.put("ShoppingListID", id);
                items(list).add(item);
            }
        }
        return list;
    }

    /** All tags (products) of all brochures, each with its brochure and page. */
    public List<Object[]> tags() {
        List<Object[]> tags = new ArrayList<>();
        for (Map<String, Object> b : brochures) {
            Map<String, Object> pages = (Map<String, Object>) b.getOrDefault("Page", new HashMap<>());
            for (Map.Entry<String, Object> p : pages.entrySet()) {
                Object pageTags = ((Map<String, Object>) p.getValue()).get("Tags");
                if (pageTags instanceof List) {
                    for (Map<String, Object> t : (List<Map<String, Object>>) pageTags) {
                        tags.add(new Object[]{b, p.getValue(), t});
                    }
                }
            }
        }
        return tags;
    }

    public Map<String, Object> brochure(long id) {
        for (Map<String, Object> b : brochures) {
            if (num(b, "Id") == id) {
                return b;
            }
        }
        return null;
    }
}
