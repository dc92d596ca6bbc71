// Stand-in for the app's REST backend (not the real service): one HTTP server on the JDK's
// com.sun.net.httpserver that answers the endpoints of the app's Retrofit interfaces (UserApi,
// AuthApi, IdentityApi, ImageUploadApi, ShoppingListApi, ShareApi, ShoppingItemCommentApi,
// FriendsApi, BrochureTrackingApi) from in-memory state seeded by seed.json, and serves plain
// one-colour PNG placeholders at /img/... and /images/... (any sub-folder). The app reaches it with
// -Dsydara.backend=http://host:port, which also points the images of the app's *.example hosts here.
// Start (from the project root): java -cp target/classes:<jar class path> backend.BackendServer [port] (or -Dport=...;
// default 8080); -Dseed=<file> reads another seed (default stubs/backend/seed.json), -Dbase=<url> sets its own address.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static backend.BackendState.dbl;
import static backend.BackendState.get;
import static backend.BackendState.matches;
import static backend.BackendState.num;
import static backend.BackendState.str;

@SuppressWarnings("unchecked")
public final class BackendServer {

    /** What a handler answers: a status and a JSON value (null: empty body) or raw bytes. */
    static final class Reply {
        final int status;
        final Object json;
        final byte[] bytes;

        Reply(int status, Object json, byte[] bytes) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
        }
    }

    /** One request: path parameters, query, body, and the signed-in user. */
    static final class Req {
        Matcher path;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;
        long userId;

        Object json() {
            try {
                return body.length == 0 ? null : BackendState.whole(BackendState.JSON.fromJson(new String(body, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalArgumentException("bad JSON body: " + e.getMessage());
            }
        }

        Map<String, Object> obj() {
            Object json = json();
            return json instanceof Map ? (Map<String, Object>) json : new HashMap<>();
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        long qn(String name) {
            String v = q(name);
            return v == null || v.isEmpty() || v.equals("null") ? 0 : (long) Double.parseDouble(v);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // Any base path in front (the providers' /api/, /Api/), the route's own path case-insensitive.
            this.pattern = Pattern.compile("^(?:/.*)?/" + path + "/?$", Pattern.CASE_INSENSITIVE);
            this.handler = handler;
        }
    }

    private final BackendState state;
    private final List<Route> routes = new ArrayList<>();
    /** The server's own address (each server of a JVM its own: tests start several). */
    private final String base;

    BackendServer(BackendState state, String base) {
        this.state = state;
        this.base = base;
        authRoutes();
        userRoutes();
        brochureRoutes();
        listRoutes();
        shareRoutes();
        otherRoutes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        Path seed = Paths.get(System.getProperty("seed", "stubs/backend/seed.json"));
        String base = System.getProperty("base", "http://127.0.0.1:" + port);
        BackendServer server = new BackendServer(new BackendState(seed, base), base);
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", server::serve);
        http.start();
        running = http;
        runningState = server.state;
        System.out.println("Stand-in backend on " + base + " (" + server.routes.size() + " routes)");
    }

    /** The server that main started last (a test stops it to see the app with its backend down). */
    private static HttpServer running;

    /** The state of the server that main started last (a test adds to it what the backend gains after the app's start). */
    public static BackendState runningState;

    /** Stops the server that main started last: its port no longer answers. */
    public static void stop() {
        running.stop(0);
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private static Reply status(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Status", code);
        body.put("Message", message);
        body.put("Data", null);
        return new Reply(code, body, null);
    }

    /** A refused account request as the app reads it (CoreUtils.parseErrorMessage: "error" holds an AccountError id). */
    private static Reply accountError(int code, String error, String message) {
        return new Reply(code, new LinkedHashMap<>(Map.of("error", error, "error_description", message)), null);
    }

    private static Map<String, Object> suggestion(long id, String title, String logoPath, int type) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ID", id);
        body.put("Title", title);
        body.put("LogoPath", logoPath);
        body.put("Type", type);
        return body;
    }

    /** The DataResponse wrapper: {Status, Message, Data}. */
    private static Map<String, Object> data(Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Status", 200);
        body.put("Message", "OK");
        body.put("Data", value);
        return body;
    }

    private static <T> List<T> page(List<T> all, long first, long max) {
        int from = (int) Math.min(Math.max(first, 0), all.size());
        int to = max <= 0 ? all.size() : (int) Math.min(all.size(), from + max);
        return new ArrayList<>(all.subList(from, to));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e) {
            reply = status(400, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = status(500, String.valueOf(e));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes
                : reply.json == null ? new byte[0] : BackendState.JSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Req r = new Req();
        r.body = ex.getRequestBody().readAllBytes();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.query);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Long user = auth == null ? null : state.accessTokens.get(auth.replaceFirst("(?i)^bearer\\s+", ""));
        // Without a token the calls act for the first seeded user, so that the app works before sign-in.
        r.userId = user != null ? user : num(state.users.get(0), "ID");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(method)) {
                    r.path = m;
                    Object result;
                    synchronized (state) {
                        result = route.handler.handle(r);
                    }
                    return result instanceof Reply ? (Reply) result : new Reply(200, result, null);
                }
            }
        }
        return status(pathKnown ? 405 : 404, "no route for " + method + " " + path);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- AuthApi (connect/token, connect/logout, account) and IdentityApi (Account/...) ----

    private Map<String, Object> authResult(long userId) {
        String access = state.newToken(), refresh = state.newToken();
        state.accessTokens.put(access, userId);
        state.refreshTokens.put(refresh, userId);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("AppUrl", base + "/");
        config.put("StaticUrl", base + "/");
        config.put("UseNativeFlipTool", true);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("access_token", access);
        result.put("refresh_token", refresh);
        result.put("Configuration", config);
        return result;
    }

    private void authRoutes() {
        route("POST", "connect/token", r -> {
            String grant = String.valueOf(r.q("grant_type"));
            if (grant.equals("password")) {
                Map<String, Object> u = state.userByName(String.valueOf(r.q("username")));
                if (u == null || !str(u, "Password").equals(r.q("password"))) {
                    return new Reply(401, Map.of("error", "invalid_grant", "error_description", "wrong user name or password"), null);
                }
                return authResult(num(u, "ID"));
            }
            if (grant.equals("refresh_token")) {
                Long id = state.refreshTokens.remove(String.valueOf(r.q("refresh_token")));
                return id == null ? new Reply(401, Map.of("error", "invalid_grant"), null) : authResult(id);
            }
            // Any other grant (a guest or device sign-in) gets a new guest user.
            Map<String, Object> guest = new LinkedHashMap<>();
            guest.put("ID", state.newId());
            guest.put("UserName", "guest-" + guest.get("ID"));
            state.users.add(guest);
            return authResult(num(guest, "ID"));
        });
        route("POST", "connect/logout", r -> {
            state.accessTokens.values().removeIf(id -> id == r.userId);
            return null;
        });
        route("DELETE", "account", r -> {
            state.users.removeIf(u -> num(u, "ID") == r.userId);
            state.accessTokens.values().removeIf(id -> id == r.userId);
            state.lists.values().removeIf(l -> num(l, "UserID") == r.userId);
            return null;
        });
        route("POST", "Account/SendConfirmationCode", r -> {
            String key = str(r.obj(), "key");
            if (key.isEmpty()) {
                return status(400, "key missing");
            }
            String code = String.format("%06d", Math.abs(key.toLowerCase(Locale.ROOT).hashCode()) % 1000000);
            state.confirmationCodes.put(key.toLowerCase(Locale.ROOT), code);
            System.out.println("Confirmation code for " + key + ": " + code);
            return null;
        });
        route("POST", "Account/Register", r -> {
            Map<String, Object> b = r.obj();
            String email = str(b, "email"), userName = str(b, "userName"), password = str(b, "password");
            if (!email.contains("@") || userName.isEmpty()) {
                return status(400, "e-mail and user name are needed");
            }
            if (password.length() < 6) {
                return accountError(400, password.isEmpty() ? "empty_password" : "invalid_password_length", "a password of at least 6 characters is needed");
            }
            if (!password.equals(str(b, "confirmPassword"))) {
                return status(400, "the passwords differ");
            }
            String sent = state.confirmationCodes.get(email.toLowerCase(Locale.ROOT));
            if (!str(b, "confirmationCode").equals(sent)) {
                return accountError(400, sent == null ? "confirmation_code_not_found" : "confirmation_code_not_matched", "wrong confirmation code");
            }
            if (state.userByName(email) != null) {
                return accountError(409, "email_in_use", "e-mail address in use");
            }
            if (state.userByName(userName) != null) {
                return accountError(409, "username_in_use", "user name in use");
            }
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("ID", state.newId());
            u.put("UserName", userName);
            u.put("Email", email);
            u.put("Name", str(b, "firstName"));
            u.put("Surname", str(b, "lastName"));
            u.put("Password", password);
            state.users.add(u);
            state.confirmationCodes.remove(email.toLowerCase(Locale.ROOT));
            return authResult(num(u, "ID"));
        });
        // Password reset and change: ForgotPasswordBody (IdentityApi.forgotPassword), ResetPasswordBody (no interface
        // method of the app has it yet, so that path is this server's) and ChangePasswordBody (UserApi.changePassword).
        // The reset token goes to the log, as if mailed.
        route("POST", "Account/ForgotPassword", r -> {
            Map<String, Object> u = state.userByName(str(r.obj(), "email"));
            if (u != null) {
                String token = state.newToken();
                state.confirmationCodes.put("reset:" + str(u, "Email").toLowerCase(Locale.ROOT), token);
                System.out.println("Password reset token for " + str(u, "Email") + ": " + token);
            }
            return null;
        });
        route("POST", "Account/ResetPassword", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> u = state.userByName(str(b, "email"));
            String key = "reset:" + str(b, "email").toLowerCase(Locale.ROOT);
            if (u == null || !str(b, "token").equals(state.confirmationCodes.get(key))) {
                return status(401, "wrong or used reset token");
            }
            if (str(b, "password").length() < 6 || !str(b, "password").equals(str(b, "confirmPassword"))) {
                return status(400, "the passwords differ or are shorter than 6 characters");
            }
            state.confirmationCodes.remove(key);
            u.put("Password", str(b, "password"));
            return null;
        });
        route("POST", "Account/ChangePassword", r -> {
            Map<String, Object> b = r.obj();
            if (!str(me(r), "Password").equals(str(b, "oldPassword"))) {
                return accountError(401, "5", "wrong password");
            }
            if (str(b, "newPassword").length() < 6 || !str(b, "newPassword").equals(str(b, "confirmPassword"))) {
                return status(400, "the passwords differ or are shorter than 6 characters");
            }
            me(r).put("Password", str(b, "newPassword"));
            return null;
        });
        route("POST", "Account/PushToken", r -> {
            Map<String, Object> b = r.obj();
            state.pushTokens.put(str(b, "uniqueDeviceId"), str(b, "pushToken"));
            return null;
        });
    }

    // ---- UserApi: the user, addresses, locations ----

    private Map<String, Object> me(Req r) {
        Map<String, Object> u = state.user(r.userId);
        if (u == null) {
            throw new IllegalArgumentException("no such user " + r.userId);
        }
        return u;
    }

    private void userRoutes() {
        route("GET", "User/Details", r -> state.details(me(r)));
        route("POST", "User/Find", r -> state.userByName(str(r.obj(), "query")) == null ? status(404, "no such user") : null);
        route("POST", "User/ChangeName", r -> {
            Map<String, Object> b = r.obj();
            me(r).put("Name", str(b, "FirstName"));
            me(r).put("Surname", str(b, "LastName"));
            return null;
        });
        // ChangePhoneBody ({"PhoneNumber"}): the pending chat/ClickDispatcher calls userService.changePhone, which no
        // interface of the app has yet, so the path is this server's.
        route("POST", "User/ChangePhone", r -> {
            String phone = str(r.obj(), "PhoneNumber").trim();
            if (phone.isEmpty()) {
                return status(400, "phone number missing");
            }
            me(r).put("PhoneNumber", phone);
            return null;
        });
        // A wrong password carries the code the app reads for it (AccountError PASSWORD_INCORRECT, UserDetailsCall).
        route("POST", "User/VerifyPassword", r -> str(me(r), "Password").equals(decryptPassword(str(r.obj(), "password"))) ? null : accountError(401, "5", "wrong password"));
        // A new e-mail address in two steps (ResetEmailBody, then ChangeEmailBody): the code goes to the log, as if
        // mailed to the new address, and only that code sets it.
        route("POST", "User/ResetEmail", r -> {
            String email = str(r.obj(), "newEmail").trim();
            if (!email.contains("@")) {
                return status(400, "not an e-mail address");
            }
            Map<String, Object> holder = state.userByName(email);
            if (holder != null && num(holder, "ID") != r.userId) {
                return status(409, "e-mail address in use");
            }
            String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
            state.confirmationCodes.put("email:" + r.userId + ":" + email.toLowerCase(Locale.ROOT), code);
            System.out.println("E-mail change code for " + email + ": " + code);
            return null;
        });
        route("POST", "User/ChangeEmail", r -> {
            Map<String, Object> b = r.obj();
            String email = str(b, "newEmail").trim();
            String key = "email:" + r.userId + ":" + email.toLowerCase(Locale.ROOT);
            if (str(b, "token").isEmpty() || !str(b, "token").equals(state.confirmationCodes.get(key))) {
                return status(401, "wrong or used code");
            }
            Map<String, Object> holder = state.userByName(email);
            if (holder != null && num(holder, "ID") != r.userId) {
                return status(409, "e-mail address in use");
            }
            state.confirmationCodes.remove(key);
            me(r).put("Email", email);
            return null;
        });
        route("PUT", "User/Preferences", r -> {
            me(r).put("Preferences", r.obj());
            return null;
        });
        route("PUT", "User/Location", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> last = new LinkedHashMap<>();
            last.put("Latitude", dbl(get(b, "Latitude")));
            last.put("Longitude", dbl(get(b, "Longitude")));
            last.put("LocationName", str(b, "CityName"));
            me(r).put("UserLastLocation", last);
            return null;
        });
        route("POST", "User/Address", r -> {
            Map<String, Object> a = r.obj();
            a.put("Id", state.newId());
            ((List<Object>) me(r).computeIfAbsent("Addresses", k -> new ArrayList<>())).add(a);
            return null;
        });
        route("PUT", "User/Address/(\\d+)", r -> {
            List<Map<String, Object>> all = (List<Map<String, Object>>) me(r).getOrDefault("Addresses", new ArrayList<>());
            for (Map<String, Object> a : all) {
                if (num(a, "Id") == r.id(1)) {
                    a.putAll(r.obj());
                    a.put("Id", r.id(1));
                    return null;
                }
            }
            return status(404, "no such address");
        });
        route("DELETE", "User/Address/(\\d+)", r -> {
            List<Map<String, Object>> all = (List<Map<String, Object>>) me(r).getOrDefault("Addresses", new ArrayList<>());
            return all.removeIf(a -> num(a, "Id") == r.id(1)) ? null : status(404, "no such address");
        });
        // Not in UserApi: lets a client read back the addresses it saved.
        route("GET", "User/Address", r -> me(r).getOrDefault("Addresses", new ArrayList<>()));
        route("GET", "Location/Nearest", r -> {
            double lat = Double.parseDouble(r.q("latitude")), lon = Double.parseDouble(r.q("longitude"));
            return state.locations.stream().min(Comparator.comparingDouble(l -> distance(l.get("Latitude"), l.get("Longitude"), lat, lon))).orElse(null);
        });
        route("GET", "Location/Search", r -> state.locations.stream().filter(l -> matches(l, r.q("query"), "CityName", "PostalCode")).collect(Collectors.toList()));
    }

    /** Metres between two points (haversine). */
    private static double distance(Object lat1, Object lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(dbl(lat1)), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - dbl(lon1));
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- UserApi: publishers, stores, brochures, overlays, search, news, alerts, catalog ----

    private Map<String, Object> company(Map<String, Object> c, long userId) {
        Map<String, Object> view = new LinkedHashMap<>(c);
        view.put("IsFollowed", state.followed.getOrDefault(userId, new HashSet<>()).contains(num(c, "ID")));
        view.put("TotalFollowersCount", state.followed.values().stream().filter(f -> f.contains(num(c, "ID"))).count());
        Object order = state.companyOrder.getOrDefault(userId, new HashMap<>()).get(String.valueOf(num(c, "ID")));
        if (order != null) {
            view.put("Priority", (int) dbl(order));
            view.put("Order", (int) dbl(order));
        }
        return view;
    }

    /** A news message as NewsMessage reads it: its Company is the company itself (the seed keeps the name, for searching). */
    private Map<String, Object> newsView(Map<String, Object> n, long userId) {
        Map<String, Object> view = new LinkedHashMap<>(n);
        view.put("Company", state.companies.stream().filter(c -> num(c, "PublisherID") == num(n, "PublisherID"))
                .findFirst().map(c -> company(c, userId)).orElse(null));
        return view;
    }

    /** The media item types by the names the app sends as "type" (MediaItemType's display names), or by id. */
    private static boolean ofType(Map<String, Object> b, String type) {
        Map<String, List<Long>> byName = Map.of("brochure", List.of(1L, 10L), "web shot", List.of(3L), "newsletter", List.of(4L),
                "post", List.of(7L), "offer", List.of(9L));
        return type == null || type.isEmpty() || (type.matches("\\d+") ? num(b, "ItemTypeID") == Long.parseLong(type)
                : byName.getOrDefault(type.toLowerCase(Locale.ROOT), List.of()).contains(num(b, "ItemTypeID")));
    }

    private Map<String, Object> brochureView(Map<String, Object> b, long userId) {
        Map<String, Object> view = new LinkedHashMap<>(b);
        view.put("IsFollowed", state.followed.getOrDefault(userId, new HashSet<>()).contains(num(b, "PublisherID")));
        return view;
    }

    /** A product (tag) as a CompanyOffer or SearchResult reads it. */
    private Map<String, Object> offer(Object[] t, long userId) {
        Map<String, Object> b = (Map<String, Object>) t[0], page = (Map<String, Object>) t[1], tag = (Map<String, Object>) t[2];
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ID", num(tag, "ID"));
        o.put("OverlayId", num(tag, "ID"));
        o.put("ItemID", num(b, "Id"));
        o.put("ItemFileID", num(b, "Id"));
        o.put("ItemFileDetailID", num(tag, "ID"));
        o.put("Page", num(page, "Order"));
        o.put("PublisherID", num(b, "PublisherID"));
        o.put("CompanyID", num(b, "PublisherID"));
        o.put("ItemTypeID", num(b, "ItemTypeID"));
        o.put("PublisherName", str(b, "PublisherName"));
        o.put("PublisherNameNormalized", str(b, "PublisherName").toLowerCase(Locale.ROOT));
        o.put("PublisherLogoPath", str(b, "CompanyLogoPath"));
        o.put("Headline", str(b, "HeadLine"));
        o.put("IsFollowed", state.followed.getOrDefault(userId, new HashSet<>()).contains(num(b, "PublisherID")));
        for (String key : new String[]{"Title", "Manufacturer", "Description", "Price", "OldPrice", "BargainPercent", "PictureUrl"}) {
            o.put(key, tag.get(key));
        }
        o.put("ImageUrl", tag.get("PictureUrl"));
        o.put("ValidDateFrom", str(b, "ValidFrom"));
        o.put("ValidDateUntil", str(b, "ValidTo"));
        o.put("InsertDate", str(b, "ShowFrom"));
        return o;
    }

    private List<Map<String, Object>> storesOf(Req r, long companyId, boolean nearbyOnly) {
        double lat = Double.parseDouble(r.q("latitude")), lon = Double.parseDouble(r.q("longitude")), radius = Double.parseDouble(r.q("radius"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : state.stores) {
            double d = distance(s.get("Latitude"), s.get("Longitude"), lat, lon);
            if (num(s, "CompanyID") == companyId && (!nearbyOnly || radius <= 0 || d <= radius)) {
                Map<String, Object> view = new LinkedHashMap<>(s);
                view.put("Distance", d);
                found.add(view);
            }
        }
        found.sort(Comparator.comparingDouble(s -> dbl(s.get("Distance"))));
        return page(found, 0, r.qn("maxResults"));
    }

    /** A stored brochure as the overview (the home tab) reads it: BrochureOverview's keys. */
    private Map<String, Object> overview(Map<String, Object> b, long userId) {
        Map<String, Object> pages = (Map<String, Object>) b.getOrDefault("Page", new HashMap<>());
        boolean hasTags = pages.values().stream().anyMatch(p -> ((Map<String, Object>) p).get("Tags") instanceof List
                && !((List<?>) ((Map<String, Object>) p).get("Tags")).isEmpty());
        String logo = str(b, "CompanyLogoPath");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ID", num(b, "Id"));
        o.put("PublisherID", num(b, "PublisherID"));
        o.put("PublisherRefID", num(b, "PublisherRefId"));
        o.put("PublisherName", str(b, "PublisherName"));
        o.put("PublisherNameNormalized", str(b, "PublisherName").toLowerCase(Locale.ROOT));
        o.put("Headline", str(b, "HeadLine"));
        o.put("Name", str(b, "Name"));
        o.put("IsFollowed", state.followed.getOrDefault(userId, new HashSet<>()).contains(num(b, "PublisherID")));
        o.put("FileCount", Math.max(1, pages.size()));
        // The app adds the static host in front of both paths (and "1/1.jpg" or "4/1.jpg" to the image path).
        o.put("PublisherLogoPath", logo.startsWith(base) ? logo.substring(base.length()) : logo);
        o.put("ImageBasePath", "/images/Media/" + num(b, "Id") + "/");
        o.put("ItemTypeID", num(b, "ItemTypeID"));
        o.put("ShowBeginDate", str(b, "ShowFrom"));
        o.put("BeginDate", str(b, "ValidFrom"));
        o.put("EndDate", str(b, "ValidTo"));
        o.put("ShowEndDate", str(b, "ValidTo"));
        o.put("InsertDate", str(b, "ShowFrom"));
        o.put("CompanyBackgroundColor", str(b, "CompanyBackgroundColor"));
        o.put("HasDetails", hasTags);
        return o;
    }

    /**
     * The overview's brochures in the order of a sort tab's apiCode: 6 most clicked (open events sent to
     * "collect"), 3 A to Z by publisher, 1 by category, 4 followed ones, any other newest first.
     */
    private List<Map<String, Object>> overviews(Req r, boolean followedOnly) {
        Set<Long> followed = state.followed.getOrDefault(r.userId, new HashSet<>());
        Set<String> publisherIds = new HashSet<>();
        if (r.q("publisherIds") != null && !r.q("publisherIds").isEmpty()) {
            publisherIds.addAll(Arrays.asList(r.q("publisherIds").split(",")));
        }
        long sortOrder = r.qn("sortOrder");
        Comparator<Map<String, Object>> order;
        if (sortOrder == 6) {
            order = Comparator.comparingInt((Map<String, Object> b) -> -state.trackingCounts.entrySet().stream()
                    .filter(e -> e.getKey().endsWith("/" + num(b, "Id"))).mapToInt(Map.Entry::getValue).sum());
        } else if (sortOrder == 3) {
            order = Comparator.comparing((Map<String, Object> b) -> str(b, "PublisherName").toLowerCase(Locale.ROOT));
        } else if (sortOrder == 1) {
            order = Comparator.comparingLong((Map<String, Object> b) -> num(b, "ItemTypeID"));
        } else {
            order = Comparator.comparing((Map<String, Object> b) -> str(b, "ShowFrom")).reversed();
        }
        return state.brochures.stream()
                .filter(b -> !followedOnly || followed.contains(num(b, "PublisherID")))
                .filter(b -> publisherIds.isEmpty() || publisherIds.contains(String.valueOf(num(b, "PublisherID"))))
                .sorted(order.thenComparingLong(b -> num(b, "Id")))
                .map(b -> overview(b, r.userId)).collect(Collectors.toList());
    }

    private void brochureRoutes() {
        // The brochure overview (BrochureOverviewSource): offset and limit page it, type 0 is every kind.
        route("GET", "BrochureOverview/Discover", r -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("Content", page(overviews(r, false).stream()
                    .filter(o -> r.qn("type") == 0 || num(o, "ItemTypeID") == r.qn("type")).collect(Collectors.toList()),
                    r.qn("offset"), r.qn("limit")));
            return data(content);
        });
        route("GET", "BrochureOverview/Filtered", r -> data(page(overviews(r, r.qn("followedOnly") == 1), r.qn("offset"), r.qn("limit"))));
        // One publisher's media as overviews (UserApi.listMediaItems): type 0 is every kind, no limit gives them all.
        route("GET", "BrochureOverview/Publisher/(\\d+)", r -> page(overviews(r, false).stream()
                .filter(o -> num(o, "PublisherID") == r.id(1) && (r.qn("type") == 0 || num(o, "ItemTypeID") == r.qn("type")))
                .collect(Collectors.toList()), r.qn("offset"), r.qn("limit")));
        route("GET", "BrochureOverview", r -> data(page(overviews(r, false), r.qn("offset"), r.qn("limit"))));
        // Every company, brands too (the app stores them all and looks a brand up by its id: SearchBrandRequest).
        route("GET", "Publisher/GetAll", r -> java.util.stream.Stream.concat(state.companies.stream(), state.brands.stream()).map(c -> company(c, r.userId))
                .sorted(Comparator.comparingLong(c -> num(c, "Priority"))).collect(Collectors.toList()));
        route("POST", "Publisher/Order", r -> {
            state.companyOrder.put(r.userId, r.obj());
            return null;
        });
        route("POST", "Publisher/(\\d+)/Follow", r -> {
            state.followed.computeIfAbsent(r.userId, k -> new HashSet<>()).add(r.id(1));
            return null;
        });
        route("DELETE", "Publisher/(\\d+)/Follow", r -> {
            state.followed.computeIfAbsent(r.userId, k -> new HashSet<>()).remove(r.id(1));
            return null;
        });
        route("GET", "Publisher/(\\d+)/Offers", r -> page(state.tags().stream().filter(t -> num((Map<String, Object>) t[0], "PublisherID") == r.id(1))
                .map(t -> offer(t, r.userId)).collect(Collectors.toList()), r.qn("first"), r.qn("maxResults")));
        // The stores near an item (a brochure): its company's stores within the radius.
        route("GET", "Item/(\\d+)/Stores/Nearby", r -> {
            Map<String, Object> b = state.brochure(r.id(1));
            return b == null ? status(404, "no such item") : storesOf(r, num(b, "PublisherRefId"), true);
        });
        route("GET", "Company/(\\d+)/Stores", r -> storesOf(r, r.id(1), false));
        route("GET", "Media/Details/(\\d+)", r -> {
            Map<String, Object> b = state.brochure(r.id(1));
            return b == null ? status(404, "no such brochure") : brochureView(b, r.userId);
        });
        // The filter is a sort order (MediaFilterType's display name); "Latest", the only one, is newest first.
        route("GET", "Media/(\\d+)/Filtered", r -> state.brochures.stream()
                .filter(b -> (r.id(1) == 0 || num(b, "PublisherID") == r.id(1)) && ofType(b, r.q("type")))
                .sorted(Comparator.comparing((Map<String, Object> b) -> str(b, "ShowFrom")).reversed())
                .map(b -> brochureView(b, r.userId)).collect(Collectors.toList()));
        // Publisher id 0 stands for all publishers; the type is a MediaItemType name or id.
        route("GET", "Media/(\\d+)", r -> page(state.brochures.stream()
                .filter(b -> (r.id(1) == 0 || num(b, "PublisherID") == r.id(1)) && ofType(b, r.q("type")))
                .map(b -> brochureView(b, r.userId)).collect(Collectors.toList()), r.qn("first"), r.qn("maxResults")));
        route("GET", "Overlay/(\\d+)", r -> state.tags().stream().filter(t -> num((Map<String, Object>) t[2], "ID") == r.id(1))
                .findFirst().map(t -> (Object) t[2]).orElse(status(404, "no such overlay")));
        route("GET", "NewsMessage/Search", r -> state.news.stream().filter(n -> matches(n, r.q("query"), "Message", "ProductName", "Company"))
                .map(n -> newsView(n, r.userId)).collect(Collectors.toList()));
        route("GET", "NewsMessage/GetAll", r -> data(page(state.news, r.qn("offset"), r.qn("limit")).stream()
                .map(n -> newsView(n, r.userId)).collect(Collectors.toList())));
        route("GET", "NewsMessage/(\\d+)", r -> state.news.stream().filter(n -> num(n, "ID") == r.id(1)).findFirst()
                .map(n -> (Object) data(newsView(n, r.userId))).orElse(status(404, "no such news message")));
        // Suggestions for a query: retailers and brands, users and products whose names hold it (Type 1 brand, 2 user, 3 product).
        route("GET", "Search/Suggestions", r -> {
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("brands", java.util.stream.Stream.concat(state.companies.stream(), state.brands.stream()).filter(c -> matches(c, r.q("query"), "Name"))
                    .map(c -> {
                        Map<String, Object> s = suggestion(num(c, "PublisherID"), str(c, "Name"), str(c, "LogoPath"), 1);
                        s.put("CompanyType", num(c, "CompanyTypeID"));
                        return s;
                    }).collect(Collectors.toList()));
            found.put("users", state.users.stream().filter(u -> matches(u, r.q("query"), "Name", "Surname", "UserName"))
                    .map(u -> suggestion(num(u, "ID"), str(u, "Name") + " " + str(u, "Surname"), null, 2)).collect(Collectors.toList()));
            found.put("products", state.tags().stream().filter(t -> matches((Map<String, Object>) t[2], r.q("query"), "Title"))
                    .map(t -> {
                        // A product's suggestion stands for the company that offers it: its id and whether the user follows it.
                        long publisher = num((Map<String, Object>) t[0], "PublisherID");
                        Map<String, Object> s = suggestion(publisher, str((Map<String, Object>) t[2], "Title"), null, 3);
                        s.put("IsFollowed", state.followed.getOrDefault(r.userId, new HashSet<>()).contains(publisher));
                        return s;
                    }).collect(Collectors.toList()));
            return found;
        });
        route("GET", "Search", r -> page(state.tags().stream()
                .filter(t -> matches((Map<String, Object>) t[2], r.q("query"), "Title", "Manufacturer", "Description")
                        || matches((Map<String, Object>) t[0], r.q("query"), "PublisherName", "Name"))
                .map(t -> offer(t, r.userId)).collect(Collectors.toList()), r.qn("first"), r.qn("maxResults")));
        route("GET", "Alert/GetAll", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : state.alerts) {
                if (num(a, "UserID") == r.userId && (!"true".equals(r.q("onlyUnread")) || !Boolean.TRUE.equals(a.get("Seen")))) {
                    Map<String, Object> view = new LinkedHashMap<>(a);
                    view.put("Source", state.news.stream().filter(n -> num(n, "ID") == num(a, "SourceID")).findFirst()
                            .map(n -> newsView(n, r.userId)).orElse(null));
                    found.add(view);
                }
            }
            return page(found, r.qn("offset"), r.qn("limit"));
        });
        // The user's alerts about one news source seen; all the user's alerts read (Seen is the model's only flag).
        route("POST", "Alert/(\\d+)/Seen", r -> {
            boolean found = false;
            for (Map<String, Object> a : state.alerts) {
                if (num(a, "UserID") == r.userId && num(a, "SourceID") == r.id(1)) {
                    a.put("Seen", true);
                    found = true;
                }
            }
            return found ? null : status(404, "no alert about source " + r.id(1));
        });
        route("POST", "Alert/ReadAll", r -> {
            state.alerts.stream().filter(a -> num(a, "UserID") == r.userId).forEach(a -> a.put("Seen", true));
            return null;
        });
        route("GET", "ProductType/GetAll", r -> state.categories);
        route("GET", "ProductType/MostUsed", r -> {
            Map<String, Integer> uses = new HashMap<>();
            for (Map<String, Object> l : state.lists.values()) {
                for (Map<String, Object> i : state.items(l)) {
                    uses.merge(str(i, "Title").toLowerCase(Locale.ROOT), 1, Integer::sum);
                }
            }
            return state.categories.stream().sorted(Comparator.comparingInt(c -> -uses.getOrDefault(str(c, "name").toLowerCase(Locale.ROOT), 0)))
                    .limit(10).collect(Collectors.toList());
        });
    }

    // ---- ShoppingListApi (own lists) and the shared-list half of ShareApi ----

    private Map<String, Object> list(long id, Req r, boolean edit) {
        Map<String, Object> l = state.lists.get(id);
        if (!state.canAccess(l, r.userId, edit)) {
            throw new SecurityException("list " + id);
        }
        return l;
    }

    /** The handler, answering 404/403 when the list is missing or not the user's to change. */
    private Handler guarded(Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (SecurityException e) {
                return status(403, "no access to " + e.getMessage());
            }
        };
    }

    private void listRoutes(String prefix, boolean wrapped) {
        route("POST", prefix + "Update", guarded(r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> l = list(num(b, "shoppingListId"), r, true);
            l.put("Name", str(b, "name"));
            state.touch(l);
            return null;
        }));
        route("POST", prefix + "Clear", guarded(r -> {
            Map<String, Object> l = list(num(r.obj(), "shoppingListID"), r, true);
            state.items(l).clear();
            state.touch(l);
            return null;
        }));
        route("POST", prefix + "AddItem", guarded(r -> {
            Map<String, Object> b = r.obj();
            // The app's update carries the quantity to add (0: the quantity stays), its first add the item's quantity.
            long id = num(state.addItem(list(num(b, "shoppingListId"), r, true), b, false), "ID");
            return wrapped ? data(id) : id;
        }));
        route("POST", prefix + "UpdateItemOrders", guarded(r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> l = list(num(b, "ShoppingListId"), r, true);
            for (Map<String, Object> o : (List<Map<String, Object>>) get(b, "ItemOrders")) {
                for (Map<String, Object> i : state.items(l)) {
                    if (num(i, "ID") == Math.max(num(o, "ID"), num(o, "ItemId"))) {
                        i.put("Order", num(o, "Order"));
                    }
                }
            }
            state.items(l).sort(Comparator.comparingLong(i -> num(i, "Order")));
            state.touch(l);
            return null;
        }));
        route("POST", prefix + "MultipleRemoveItems", guarded(r -> {
            for (Map<String, Object> b : (List<Map<String, Object>>) r.json()) {
                Map<String, Object> l = list(num(b, "shoppingListID"), r, true);
                List<Object> ids = (List<Object>) get(b, "itemIds");
                state.removeItem(l, num(b, "ShoppingListItemID"), num(b, "productID"));
                if (ids != null) {
                    ids.forEach(id -> state.removeItem(l, (long) dbl(id), 0));
                }
            }
            return null;
        }));
        Handler quantity = guarded(r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> l = list(num(b, "ShoppingListID"), r, true);
            for (Map<String, Object> i : state.items(l)) {
                if (num(b, "ShoppingListItemID") != 0 ? num(i, "ID") == num(b, "ShoppingListItemID") : num(i, "ProductID") == num(b, "productID")) {
                    i.put("Quantity", num(b, "quantity"));
                }
            }
            state.items(l).removeIf(i -> num(i, "Quantity") <= 0);
            state.touch(l);
            return null;
        });
        route("POST", prefix + "UpdateItemQuantity", quantity);
        route("POST", prefix + "UpdateProductQuantity", quantity);
        route("POST", prefix + "CopyShoppingListItems", guarded(r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> from = list(num(b, "shoppingListIdFrom"), r, Boolean.TRUE.equals(b.get("deleteFromSource")));
            Map<String, Object> to = list(num(b, "shoppingListIdTo"), r, true);
            List<Object> ids = (List<Object>) b.getOrDefault("itemIds", new ArrayList<>());
            List<Map<String, Object>> copied = new ArrayList<>();
            for (Map<String, Object> i : new ArrayList<>(state.items(from))) {
                if (ids.stream().anyMatch(id -> (long) dbl(id) == num(i, "ID"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(i);
                    copy.put("ID", state.newId());
                    copy.put("ShoppingListID", num(to, "ID"));
                    state.items(to).add(copy);
                    copied.add(new LinkedHashMap<>(Map.of("Id", num(i, "ID"), "NewId", num(copy, "ID"))));
                    if (Boolean.TRUE.equals(b.get("deleteFromSource"))) {
                        state.removeItem(from, num(i, "ID"), 0);
                    }
                }
            }
            state.touch(to);
            return data(copied);
        }));
    }

    private void listRoutes() {
        listRoutes("ShoppingList/", false);
        listRoutes("Share/Shared/", true);
        route("POST", "ShoppingList/create", r -> state.listView(state.createList(r.obj(), r.userId), r.userId));
        route("GET", "ShoppingList/ForUser", r -> state.lists.values().stream()
                .filter(l -> num(l, "UserID") == (r.q("userId") == null || r.qn("userId") == 0 ? r.userId : r.qn("userId")))
                .map(l -> state.listView(l, r.userId)).collect(Collectors.toList()));
        route("DELETE", "ShoppingList/(\\d+)", guarded(r -> {
            Map<String, Object> l = list(r.id(1), r, true);
            if (num(l, "UserID") != r.userId) {
                return status(403, "only the owner deletes a list");
            }
            state.lists.remove(r.id(1));
            state.sharedWith.remove(r.id(1));
            return null;
        }));
        route("POST", "ShoppingList/ToggleStatus", guarded(r -> {
            Map<String, Object> l = list(r.qn("shoppingListId"), r, true);
            l.put("IsComplete", !Boolean.TRUE.equals(l.get("IsComplete")));
            state.touch(l);
            return null;
        }));
        route("POST", "ShoppingList/Sync", r -> sync(r.obj(), r.userId));
    }

    /** ShoppingList/Sync: applies the batch of changes, answering the WelviNexResponse. */
    private Map<String, Object> sync(Map<String, Object> b, long userId) {
        List<Object> created = new ArrayList<>(), updated = new ArrayList<>(), deleted = new ArrayList<>(), forbidden = new ArrayList<>(), notFound = new ArrayList<>();
        List<Object> added = new ArrayList<>(), itemUpdated = new ArrayList<>(), removed = new ArrayList<>(), forbiddenAdd = new ArrayList<>(), forbiddenRemove = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) b.getOrDefault("createShoppingLists", new ArrayList<>())) {
            Map<String, Object> l = state.createList((Map<String, Object>) c.get("shoppingList"), userId);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : state.items(l)) {
                items.add(new LinkedHashMap<>(Map.of("Id", num(i, "ID"), "LocalId", num(i, "LocalId"), "Version", num(i, "Version"))));
            }
            created.add(new LinkedHashMap<>(Map.of("Id", num(l, "ID"), "LocalId", num(c, "localId"), "Items", items)));
        }
        for (Map<String, Object> u : (List<Map<String, Object>>) b.getOrDefault("updateShoppingLists", new ArrayList<>())) {
            Map<String, Object> body = (Map<String, Object>) u.get("updateShoppingList");
            Map<String, Object> l = state.lists.get(num(body, "shoppingListId"));
            if (l == null) {
                notFound.add(num(body, "shoppingListId"));
            } else if (!state.canAccess(l, userId, true)) {
                forbidden.add(num(l, "ID"));
            } else {
                l.put("Name", str(body, "name"));
                l.put("IsComplete", Boolean.TRUE.equals(u.get("isComplete")));
                state.touch(l);
                updated.add(new LinkedHashMap<>(Map.of("Id", num(l, "ID"), "LocalId", 0L, "Version", num(l, "Version"))));
            }
        }
        for (Map<String, Object> d : (List<Map<String, Object>>) b.getOrDefault("deleteShoppingLists", new ArrayList<>())) {
            Map<String, Object> l = state.lists.get(num(d, "id"));
            if (l == null) {
                notFound.add(num(d, "id"));
            } else if (num(l, "UserID") != userId) {
                forbidden.add(num(d, "id"));
            } else {
                state.lists.remove(num(d, "id"));
                deleted.add(num(d, "id"));
            }
        }
        for (Map<String, Object> a : (List<Map<String, Object>>) b.getOrDefault("addShoppingListItems", new ArrayList<>())) {
            Map<String, Object> body = new LinkedHashMap<>((Map<String, Object>) a.getOrDefault("AddShoppingListItem", new HashMap<>()));
            body.put("localId", num(a, "LocalId"));
            Map<String, Object> l = state.lists.get(num(body, "shoppingListId"));
            if (!state.canAccess(l, userId, true)) {
                forbiddenAdd.add(num(a, "LocalId"));
                continue;
            }
            boolean isNew = num(body, "ID") == 0;
            Map<String, Object> item = state.addItem(l, body, !Boolean.FALSE.equals(a.get("OverwriteQuantity")));
            (isNew ? added : itemUpdated).add(new LinkedHashMap<>(Map.of("Id", num(item, "ID"), "LocalId", num(a, "LocalId"), "Version", num(item, "Version"))));
        }
        for (Map<String, Object> d : (List<Map<String, Object>>) b.getOrDefault("removeShoppingListItems", new ArrayList<>())) {
            Map<String, Object> l = state.lists.get(num(d, "shoppingListId"));
            if (!state.canAccess(l, userId, true)) {
                forbiddenRemove.add(new LinkedHashMap<>(Map.of("Id", num(d, "id"), "ShoppingListId", num(d, "shoppingListId"), "Version", num(d, "version"))));
            } else {
                state.removeItem(l, num(d, "id"), 0);
                removed.add(num(d, "id"));
            }
        }
        List<Object> newVersions = state.lists.values().stream().filter(l -> state.canAccess(l, userId, false))
                .map(l -> state.listView(l, userId)).collect(Collectors.toList());
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("Created", created);
        lists.put("NewVersions", newVersions);
        lists.put("Updated", updated);
        lists.put("Deleted", deleted);
        lists.put("Forbidden", forbidden);
        lists.put("NotFound", notFound);
        lists.put("Failed", new ArrayList<>());
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("Added", added);
        items.put("NewVersions", new ArrayList<>());
        items.put("Updated", itemUpdated);
        items.put("Removed", removed);
        items.put("Forbidden", new LinkedHashMap<>(Map.of("Add", forbiddenAdd, "Remove", forbiddenRemove)));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ShoppingListSyncResult", lists);
        result.put("ShoppingListItemSyncResult", items);
        return result;
    }

    // ---- ShareApi (links, invitations, shared users), FriendsApi, ShoppingItemCommentApi ----

    private Map<String, Object> invitationView(Map<String, Object> inv) {
        Map<String, Object> view = new LinkedHashMap<>(inv);
        view.remove("ToUserId");
        Map<String, Object> l = state.lists.get(num(inv, "ShoppingListId"));
        view.put("ShoppingList", l == null ? null : new LinkedHashMap<>(l));
        view.put("UserInfo", state.userInfo(num(inv, "FromUserId")));
        view.put("NumberOfSharedUsers", state.sharedWith.getOrDefault(num(inv, "ShoppingListId"), new HashMap<>()).size());
        return view;
    }

    private Map<String, Object> createLink(Req r, String kind) {
        Map<String, Object> b = r.obj();
        if (kind.equals("list") && !state.canAccess(state.lists.get(num(b, "ShoppingListId")), r.userId, true)) {
            throw new SecurityException("list " + num(b, "ShoppingListId"));
        }
        String token = state.newToken();
        Map<String, Object> link = new LinkedHashMap<>(b);
        link.put("kind", kind);
        link.put("FromUserId", r.userId);
        link.put("Id", state.newId());
        link.put("CreatedAt", BackendState.now());
        link.put("IsActive", true);
        state.links.put(token, link);
        return data(new LinkedHashMap<>(Map.of("Token", token, "ExpiryDate", java.time.LocalDateTime.now().plusDays(7).toString())));
    }

    private Object respondToLink(Req r) {
        Map<String, Object> link = state.links.get(r.q("token"));
        if (link == null || !Boolean.TRUE.equals(link.get("IsActive"))) {
            return status(404, "no such link");
        }
        boolean accepted = "true".equals(r.q("isAccepted"));
        link.put(accepted ? "AcceptCount" : "RejectCount", num(link, accepted ? "AcceptCount" : "RejectCount") + 1);
        if (accepted) {
            // Either kind of link makes its sender and the user friends (the app's friend links send AddFriend false).
            state.befriend(num(link, "FromUserId"), r.userId);
            if (link.get("kind").equals("list") && num(link, "FromUserId") != r.userId) {
                state.sharedWith.computeIfAbsent(num(link, "ShoppingListId"), k -> new HashMap<>()).put(r.userId, (int) num(link, "Permission"));
            }
        }
        return null;
    }

    private void shareRoutes() {
        route("POST", "Share/Link/Create", guarded(r -> createLink(r, "list")));
        route("POST", "Friend/Link/Create", r -> createLink(r, "friend"));
        Handler getLink = r -> {
            Map<String, Object> link = state.links.get(r.q("token"));
            if (link == null) {
                return status(404, "no such link");
            }
            link.put("ViewCount", num(link, "ViewCount") + 1);
            return data(invitationView(link));
        };
        route("GET", "Share/Link/Get", getLink);
        route("GET", "Friend/Link/Get", getLink);
        route("POST", "Share/Link/Respond", this::respondToLink);
        route("POST", "Friend/Link/Respond", this::respondToLink);
        route("POST", "Share/Invite/Send", guarded(r -> {
            Map<String, Object> b = r.obj();
            list(num(b, "ShoppingListId"), r, true);
            for (Object to : (List<Object>) b.getOrDefault("SharedUserIds", new ArrayList<>())) {
                Map<String, Object> inv = new LinkedHashMap<>();
                inv.put("Id", state.newId());
                inv.put("ShoppingListId", num(b, "ShoppingListId"));
                inv.put("FromUserId", r.userId);
                inv.put("ToUserId", (long) dbl(to));
                inv.put("Comment", str(b, "Comment"));
                inv.put("Permission", num(b, "Permission"));
                inv.put("IsActive", true);
                inv.put("CreatedAt", BackendState.now());
                inv.put("UpdatedAt", BackendState.now());
                state.invitations.add(inv);
            }
            return null;
        }));
        // A sent invitation names its invitee (UserInfo, with the permission offered), a received one its sender.
        route("GET", "Share/Invite/GetSent", r -> data(state.invitations.stream()
                .filter(i -> num(i, "FromUserId") == r.userId && (!"true".equals(r.q("isActiveOnly")) || Boolean.TRUE.equals(i.get("IsActive"))))
                .map(i -> {
                    Map<String, Object> view = invitationView(i), invitee = state.userInfo(num(i, "ToUserId"));
                    invitee.put("Permission", num(i, "Permission"));
                    view.put("UserInfo", invitee);
                    return view;
                }).collect(Collectors.toList())));
        route("GET", "Share/Invite/GetReceived", r -> data(state.invitations.stream()
                .filter(i -> num(i, "ToUserId") == r.userId && (!"true".equals(r.q("isActiveOnly")) || Boolean.TRUE.equals(i.get("IsActive"))))
                .map(this::invitationView).collect(Collectors.toList())));
        route("POST", "Share/Invite/Cancel", r -> state.invitations.removeIf(i -> num(i, "Id") == r.qn("invitationId") && num(i, "FromUserId") == r.userId)
                ? null : status(404, "no such invitation"));
        route("POST", "Share/Invite/Respond", r -> {
            for (Map<String, Object> i : state.invitations) {
                if (num(i, "Id") == r.qn("invitationId") && num(i, "ToUserId") == r.userId && Boolean.TRUE.equals(i.get("IsActive"))) {
                    i.put("IsActive", false);
                    i.put("UpdatedAt", BackendState.now());
                    if ("true".equals(r.q("isAccepted"))) {
                        i.put("AcceptCount", 1);
                        state.sharedWith.computeIfAbsent(num(i, "ShoppingListId"), k -> new HashMap<>()).put(r.userId, (int) num(i, "Permission"));
                        state.befriend(num(i, "FromUserId"), r.userId);
                    } else {
                        i.put("RejectCount", 1);
                    }
                    return null;
                }
            }
            return status(404, "no such invitation");
        });
        route("POST", "Share/Shared/UpdatePermission", guarded(r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> l = list(num(b, "ShoppingListId"), r, true);
            if (num(l, "UserID") != r.userId) {
                return status(403, "only the owner sets permissions");
            }
            // A friend who is invited and has not answered yet joins with the permission set now.
            boolean invited = false;
            for (Map<String, Object> i : state.invitations) {
                if (num(i, "ShoppingListId") == num(l, "ID") && num(i, "ToUserId") == num(b, "SharedUserId") && Boolean.TRUE.equals(i.get("IsActive"))) {
                    i.put("Permission", num(b, "Permission"));
                    invited = true;
                }
            }
            Map<Long, Integer> shared = state.sharedWith.getOrDefault(num(l, "ID"), new HashMap<>());
            return shared.replace(num(b, "SharedUserId"), (int) num(b, "Permission")) == null && !invited ? status(404, "not shared with that user") : null;
        }));
        route("POST", "Share/Shared/StopForUser", guarded(r -> {
            Map<String, Object> l = list(r.qn("shoppingListId"), r, false);
            // The owner stops sharing with one user (or all, without a user id); a shared user leaves the list.
            long who = num(l, "UserID") == r.userId ? r.qn("userId") : r.userId;
            Map<Long, Integer> shared = state.sharedWith.getOrDefault(num(l, "ID"), new HashMap<>());
            if (who == 0) {
                shared.clear();
            } else {
                shared.remove(who);
            }
            return null;
        }));
        route("GET", "Share/Shared/GetReceived", r -> data(state.lists.values().stream()
                .filter(l -> num(l, "UserID") != r.userId && state.canAccess(l, r.userId, false))
                .map(l -> state.listView(l, r.userId)).collect(Collectors.toList())));
        route("POST", "Share/Shared/GetUsersForShoppingLists", r -> {
            List<Object> result = new ArrayList<>();
            for (Object id : (List<Object>) r.obj().getOrDefault("ShoppingListIds", new ArrayList<>())) {
                Map<String, Object> l = state.lists.get((long) dbl(id));
                if (state.canAccess(l, r.userId, false)) {
                    List<Object> users = new ArrayList<>();
                    state.sharedWith.getOrDefault(num(l, "ID"), new HashMap<>()).forEach((user, permission) -> {
                        Map<String, Object> info = state.userInfo(user);
                        info.put("Permission", permission);
                        users.add(info);
                    });
                    result.add(new LinkedHashMap<>(Map.of("ShoppingListId", num(l, "ID"), "OwnerUser", state.userInfo(num(l, "UserID")), "SharedUsers", users)));
                }
            }
            return data(result);
        });
        route("GET", "Friend/GetFriends", r -> data(state.friendIds(r.userId).stream().map(id -> {
            Map<String, Object> u = state.user(id), f = new LinkedHashMap<>();
            f.put("UserId", id);
            f.put("UserName", str(u, "UserName"));
            f.put("Name", str(u, "Name"));
            f.put("Surname", str(u, "Surname"));
            f.put("Email", str(u, "Email"));
            f.put("ProfileImagePath", str(u, "LogoPath"));
            f.put("BannerImagePath", str(u, "BannerPath"));
            f.put("AcceptedAt", BackendState.now());
            // The friend's role as the user answers carry it (UserRole of the user's details).
            f.put("Role", state.details(u).get("UserRole"));
            return f;
        }).collect(Collectors.toList())));
        route("POST", "Friend/Unfriend", r -> state.friends.remove(Math.min(r.userId, r.qn("friendUserId")) + ":" + Math.max(r.userId, r.qn("friendUserId")))
                ? null : status(404, "not a friend"));
        // Item comments, on own lists (ShoppingListField) and shared lists (Share/Shared/Field): the same store, both
        // in the envelope (ShoppingItemCommentApi: a list's comments, an add's new comment id).
        for (String prefix : new String[]{"ShoppingListField/", "Share/Shared/Field/"}) {
            route("GET", prefix + "ShoppingList/(\\d+)", guarded(r -> {
                list(r.id(1), r, false);
                return data(state.comments.stream().filter(c -> num(c, "ShoppingListId") == r.id(1)).collect(Collectors.toList()));
            }));
            route("POST", prefix + "(\\d+)", guarded(r -> {
                list(r.id(1), r, true);
                Map<String, Object> c = r.obj();
                c.put("Id", state.newId());
                c.put("ShoppingListId", r.id(1));
                c.put("CreatedAt", BackendState.now());
                c.put("UserInfo", state.userInfo(r.userId));
                state.comments.add(c);
                return data(num(c, "Id"));
            }));
            route("PATCH", prefix + "(\\d+)", guarded(r -> {
                for (Map<String, Object> c : state.comments) {
                    if (num(c, "Id") == r.id(1)) {
                        list(num(c, "ShoppingListId"), r, true);
                        Map<String, Object> b = r.obj();
                        b.remove("Id");
                        c.putAll(b);
                        return prefix.startsWith("Share") ? data(c) : c;
                    }
                }
                return status(404, "no such comment");
            }));
        }
    }

    // ---- ImageUploadApi, BrochureTrackingApi and the placeholder images ----

    private void otherRoutes() {
        route("POST", "Image/Upload", r -> {
            Map<String, Object> u = state.user(r.qn("userId") != 0 ? r.qn("userId") : r.userId);
            if (u == null) {
                return status(404, "no such user");
            }
            // Each upload its own name (and URL), numbered by the uploads so far: the app caches images by URL.
            String name = "upload-" + num(u, "ID") + "-" + state.uploads.size() + "-" + String.valueOf(r.q("type")).toLowerCase(Locale.ROOT);
            state.uploads.put(name, filePart(r));
            String url = base + "/img/" + name + ".png";
            u.put(String.valueOf(r.q("type")).toLowerCase(Locale.ROOT).contains("banner") ? "BannerPath" : "LogoPath", url);
            return null;
        });
        route("POST", "collect", r -> {
            Map<String, Object> e = r.obj();
            state.trackingCounts.merge(str(e, "type") + "/" + str(e, "action") + "/" + num(e, "contentId"), 1, Integer::sum);
            return null;
        });
        // Not in the app: how many tracking events arrived, by event.
        route("GET", "collect", r -> state.trackingCounts);
        // Any path under img/ or images/ (a page's "<base path><width index>/<file>", a logo under images/Logos/...).
        route("GET", "(?:img|images)/(.+?)(?:\\.png|\\.jpg)?", r -> new Reply(200, null, png(r.path.group(1))));
    }

    /** The content of the first part of a multipart body (the image file). */
    private static byte[] filePart(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        if (!m.find() || !text.contains("\r\n\r\n")) {
            return r.body;
        }
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + m.group(1), start);
        return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small PNG of one colour derived from the name (an uploaded image is served as sent). */
    private byte[] png(String name) throws IOException {
        byte[] uploaded = state.uploads.get(name);
        if (uploaded != null) {
            return uploaded;
        }
        int hash = name.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f, 0.85f);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The app sends the password of VerifyPasswordBody AES-encrypted (CoreUtils.encryptAes: Base64 of a 16-byte IV
     * and the CBC ciphertext under the app's key); a value that is not such gives itself back.
     */
    static String decryptPassword(String sent) {
        try {
            byte[] all = java.util.Base64.getDecoder().decode(sent);
            if (all.length < 32) {
                return sent;
            }
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(java.util.Arrays.copyOf(all, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
            return sent;
        }
    }
}
