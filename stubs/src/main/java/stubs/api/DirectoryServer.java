// Stand-in for the directory API server (client/ApiService.java): answers every endpoint the app calls under
// /api/v<N>/ from seed.json and from what earlier calls stored, with errors shaped as DirectoryApiErrors reads
// them. Tests and the start run it in-process on a free localhost port; main runs it alone.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DirectoryServer {

    private static final Pattern API = Pattern.compile("/api/v\\d+/(.*)");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOYt3wzVsQwtCQANmd+AZ78yDsAAAAASUVORK5CYII=");
    private static final String[] FAVORITABLE = {"listing", "classified", "event", "article"};

    private final HttpServer server;
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private DirectoryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(url());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh state from the seed on a free port of 127.0.0.1. */
    public static DirectoryServer start() {
        return start(0);
    }

    private static DirectoryServer start(int port) {
        try {
            return new DirectoryServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in API server", e);
        }
    }

    /** The address DirectoryApp.setBaseUrl takes, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Items on one page of search results and reviews; 10 unless set. */
    public void setPageSize(int pageSize) {
        synchronized (store) {
            store.pageSize = pageSize;
        }
    }

    public static void main(String[] args) {
        DirectoryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** An error answer: the HTTP status and the message DirectoryApiErrors.defaultMessage gives. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/files/")) {
                send(ex, 200, path.startsWith("/img/") ? "image/png" : "application/octet-stream",
                        path.startsWith("/img/") ? PNG : "stand-in file\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = parse(new String(body, StandardCharsets.UTF_8));
            Matcher m = API.matcher(path);
            if (!m.matches()) throw new ApiError(404, "No such endpoint: " + path);
            if (query.get("token") == null || query.get("token").isEmpty()) throw new ApiError(401, "Missing API token");
            JsonElement answer;
            synchronized (store) {
                answer = route(ex.getRequestMethod(), m.group(1), query, form);
            }
            sendJson(ex, 200, answer);
        } catch (ApiError e) {
            sendJson(ex, e.status, error(e.status, e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"error":[{"status","status_code","status_text","message"}]}, as DirectoryApiErrors reads it. */
    private static JsonObject error(int status, String message) {
        String text = status == 400 ? "Bad Request" : status == 401 ? "Unauthorized" : status == 404 ? "Not Found"
                : status == 409 ? "Conflict" : "Internal Server Error";
        JsonObject e = new JsonObject();
        e.addProperty("status", "error");
        e.addProperty("status_code", status);
        e.addProperty("status_text", text);
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject body = new JsonObject();
        body.add("error", list);
        return body;
    }

    private static JsonObject result(JsonElement data) {
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String required(Map<String, String> form, String key) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, "Missing field: " + key);
        return v.trim();
    }

    private static long number(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, "Bad " + name + ": " + value);
        }
    }

    // ---- endpoints

    private JsonElement route(String method, String path, Map<String, String> q, Map<String, String> f) {
        long account = q.containsKey("account_id") ? number(q.get("account_id"), "account_id") : 0;
        Matcher m;
        if (method.equals("GET")) {
            switch (path) {
                case "config.json":
                    return store.seed.get("config");
                case "home.json":
                    return result(home(account));
                case "upcomingevents.json":
                    return result(store.outAll(upcoming(), account));
                case "terms.json":
                    return result(store.seed.get("terms"));
                case "privacy.json":
                    return result(store.seed.get("privacy"));
                case "sliders.json":
                    return result(sliders(q.get("area")));
                case "article/recent.json":
                    return result(store.outAll(recent(quantity(q)), account));
                case "results.json":
                    return new Search(store, q).result(account);
                case "listings": {
                    Map<String, String> p = new HashMap<>();
                    p.put("q", q.get("q"));
                    p.put("page", q.get("p"));
                    p.put("module", "listing");
                    return result(new Search(store, p).result(account).get("data"));
                }
                case "suggest.json":
                case "suggest/what.json":
                    return result(Search.what(store, q.get("q")));
                case "suggest/where.json":
                    return result(Search.where(store, q.get("q")));
                case "reviews.json":
                    return reviews(q);
                default:
            }
            if ((m = match("(listing|event|classified|deal)/featured\\.json", path)) != null) {
                return result(store.outAll(featured(m.group(1), quantity(q)), account));
            }
            if ((m = match("(listing|classified|event|deal|article|blog)s/(\\d+)\\.json", path)) != null) {
                JsonObject item = item(m.group(1), number(m.group(2), "id"));
                return result(store.out(item, account, true));
            }
            if ((m = match("(\\w+)/categories/featured\\.json", path)) != null) return featuredCategories(m.group(1));
            if ((m = match("(\\w+)/categories\\.json", path)) != null) return result(categories(m.group(1)));
            if ((m = match("custompages/(\\d+)\\.json", path)) != null) {
                JsonElement page = store.seed.getAsJsonObject("custom_pages").get(m.group(1));
                if (page == null) throw new ApiError(404, "No custom page " + m.group(1));
                return result(page);
            }
            if ((m = match("favorites/(\\d+)\\.json", path)) != null) return result(favorites(account(m.group(1))));
            if ((m = match("deals/(\\d+)/redeem\\.json", path)) != null) return result(myDeals(account(m.group(1))));
            if ((m = match("reviews/(\\d+)\\.json", path)) != null) return result(myReviews(account(m.group(1))));
        } else if (method.equals("POST")) {
            switch (path) {
                case "login.json":
                    return result(login(f));
                case "login/social.json":
                    return result(loginSocial(f));
                case "accounts.json":
                    return result(createAccount(f));
                case "forgotpasswords.json":
                    return result(forgotPassword(f));
                case "reviews.json":
                    return createReview(f);
                default:
            }
            if ((m = match("(\\w+)/sendmail\\.json", path)) != null) return result(sendMail(m.group(1), f));
            if ((m = match("favorites/(\\d+)\\.json", path)) != null) return result(addFavorite(account(m.group(1)), f));
            if ((m = match("deals/(\\d+)/redeem\\.json", path)) != null) return result(redeem(account(m.group(1)), f));
        } else if (method.equals("DELETE")) {
            if ((m = match("favorites/(\\d+)\\.json", path)) != null) {
                return result(delete(store.favorites, account(m.group(1)), required(f, "favoriteIds")));
            }
            if ((m = match("reviews/(\\d+)\\.json", path)) != null) {
                return result(delete(store.reviews, account(m.group(1)), required(f, "reviewIds")));
            }
        }
        throw new ApiError(404, "No such endpoint: " + method + " " + path);
    }

    private JsonObject item(String module, long id) {
        if (module.endsWith("s")) module = module.substring(0, module.length() - 1);
        JsonObject item = store.item(module, id);
        if (item == null) throw new ApiError(404, "No " + module + " " + id);
        return item;
    }

    private JsonObject account(String id) {
        JsonObject a = store.account(number(id, "account"));
        if (a == null) throw new ApiError(404, "No account " + id);
        return a;
    }

    private static int quantity(Map<String, String> q) {
        return q.containsKey("quantity") ? (int) number(q.get("quantity"), "quantity") : 10;
    }

    // ---- lists

    private JsonObject home(long account) {
        JsonObject home = new JsonObject();
        home.add("sliders", sliders("app_home"));
        home.add("listings", store.outAll(featured("listing", 5), account));
        home.add("events", store.outAll(featured("event", 5), account));
        home.add("classifieds", store.outAll(featured("classified", 5), account));
        home.add("deals", store.outAll(featured("deal", 5), account));
        home.add("articles", store.outAll(recent(5), account));
        return home;
    }

    private JsonArray sliders(String area) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("sliders")) {
            JsonObject s = e.getAsJsonObject();
            if (area == null || area.equals(Store.str(s, "area"))) list.add(s);
        }
        return list;
    }

    /** Featured items; events that ended and deals that expired or ran out are left out. */
    private List<JsonObject> featured(String module, int quantity) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : store.items.get(module)) {
            if (list.size() < quantity && item.has("featured") && !ended(item)
                    && !(module.equals("deal") && store.dealLeft(item) <= 0)) list.add(item);
        }
        return list;
    }

    private static boolean ended(JsonObject item) {
        return item.has("end_date") && Store.parse(Store.str(item, "end_date")).before(new Date());
    }

    private List<JsonObject> upcoming() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : store.items.get("event")) if (!ended(e)) list.add(e);
        list.sort(Comparator.comparing(Store::date));
        return list;
    }

    private List<JsonObject> recent(int quantity) {
        List<JsonObject> list = new ArrayList<>(store.items.get("article"));
        list.sort(Comparator.comparing(Store::date).reversed());
        return list.subList(0, Math.min(quantity, list.size()));
    }

    private JsonArray categories(String module) {
        JsonObject trees = store.seed.getAsJsonObject("categories");
        if (!trees.has(module)) throw new ApiError(404, "No categories for " + module);
        JsonArray list = new JsonArray();
        for (JsonElement e : trees.getAsJsonArray(module)) {
            list.add(store.category(e.getAsJsonObject().get("friendly_url").getAsString(), true));
        }
        return list;
    }

    /** The module's featured categories, and whether it has others the category screen shows. */
    private JsonObject featuredCategories(String module) {
        if (!store.seed.getAsJsonObject("categories").has(module)) throw new ApiError(404, "No categories for " + module);
        JsonArray data = new JsonArray();
        int all = 0;
        for (Map.Entry<String, JsonObject> c : store.categories.entrySet()) {
            if (!module.equals(store.categoryModule.get(c.getKey()))) continue;
            all++;
            if (c.getValue().has("featured")) data.add(store.category(c.getKey(), false));
        }
        JsonObject r = result(data);
        r.addProperty("more_categories", all > data.size());
        return r;
    }

    // ---- accounts

    private JsonObject login(Map<String, String> f) {
        JsonObject a = store.accountByEmail(required(f, "username"));
        if (a == null || !required(f, "password").equals(Store.str(a, "password"))) {
            throw new ApiError(401, "Wrong email or password");
        }
        return Store.profile(a);
    }

    /** The sign-in stand-in's token is "stub:<email>"; that account is found or created. */
    private JsonObject loginSocial(Map<String, String> f) {
        String provider = required(f, "provider");
        if (!provider.equals("facebook") && !provider.equals("google")) {
            throw new ApiError(400, "Unknown provider: " + provider);
        }
        String token = required(f, "token");
        String email = token.startsWith("stub:") ? token.substring(5) : "";
        if (!email.contains("@")) throw new ApiError(401, "Invalid " + provider + " token");
        JsonObject a = store.accountByEmail(email);
        if (a == null) a = store.addAccount(email.substring(0, email.indexOf('@')), "", email, null);
        return Store.profile(a);
    }

    private JsonObject createAccount(Map<String, String> f) {
        String first = required(f, "firstname");
        String last = required(f, "lastname");
        String email = required(f, "email");
        String password = required(f, "password");
        if (!email.contains("@")) throw new ApiError(400, "Invalid email: " + email);
        if (store.accountByEmail(email) != null) throw new ApiError(409, "This email is already in use");
        return Store.profile(store.addAccount(first, last, email, password));
    }

    private JsonObject forgotPassword(Map<String, String> f) {
        JsonObject a = store.accountByEmail(required(f, "username"));
        if (a == null) throw new ApiError(404, "No account with this email");
        JsonObject data = new JsonObject();
        data.addProperty("message", "Instructions to reset your password were sent to " + Store.str(a, "email"));
        return data;
    }

    // ---- reviews

    private JsonObject reviews(Map<String, String> q) {
        JsonObject item = item(required(q, "module"), number(required(q, "itemId"), "itemId"));
        List<JsonObject> all = store.reviewsOf(Store.type(item), Store.id(item));
        int page = new Search(store, q).page("page");
        int pages = Math.max(1, (all.size() + store.pageSize - 1) / store.pageSize);
        JsonArray data = new JsonArray();
        for (JsonObject r : all.subList(Math.min(all.size(), (page - 1) * store.pageSize),
                Math.min(all.size(), page * store.pageSize))) {
            data.add(store.reviewOut(r, false));
        }
        JsonObject result = result(data);
        result.add("paging", Search.paging(page, pages));
        return result;
    }

    /**
     * Reviews by an account are published at once; others wait for approval. Modules the config
     * lists under forceLogin take reviews from accounts only.
     */
    private JsonObject createReview(Map<String, String> f) {
        JsonObject settings = store.seed.getAsJsonObject("config").getAsJsonObject("content").getAsJsonObject("reviews");
        String module = required(f, "module");
        if (!settings.getAsJsonArray("modules").toString().contains("\"" + module + "\"")) {
            throw new ApiError(400, "Reviews are closed for " + module);
        }
        JsonObject item = item(module, number(required(f, "itemId"), "itemId"));
        long accountId = f.containsKey("accountId") ? number(f.get("accountId"), "accountId") : 0;
        JsonObject a = accountId != 0 ? account(Long.toString(accountId)) : null;
        if (a == null && settings.getAsJsonArray("forceLogin").toString().contains("\"" + module + "\"")) {
            throw new ApiError(401, "Log in to review this " + module);
        }
        String title = required(f, "title");
        String text = required(f, "message");
        float rating = Float.parseFloat(required(f, "rating"));
        if (rating < 1 || rating > 5) throw new ApiError(400, "The rating must be from 1 to 5");
        String name = a != null ? Store.profile(a).get("display_name").getAsString() : f.get("name");
        String email = a != null ? Store.str(a, "email") : f.get("email");
        if (a == null && settings.get("required_fields").getAsBoolean()) {
            name = required(f, "name");
            email = required(f, "email");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("module", module);
        r.addProperty("item_id", Store.id(item));
        r.addProperty("account_id", accountId);
        r.addProperty("name", name);
        r.addProperty("email", email);
        r.addProperty("approved", a != null);
        r.addProperty("title", title);
        r.addProperty("text", text);
        r.addProperty("rating", rating);
        if (f.get("location") != null) r.addProperty("location", f.get("location"));
        r.addProperty("added", Store.format(new Date()));
        store.reviews.add(r);
        JsonObject data = new JsonObject();
        data.addProperty("approved", a != null);
        JsonObject answer = result(data);
        answer.addProperty("message", a != null ? "Thank you, your review is published."
                : "Thank you, your review will be published once approved.");
        return answer;
    }

    private JsonArray myReviews(JsonObject a) {
        JsonArray list = new JsonArray();
        for (int i = store.reviews.size() - 1; i >= 0; i--) {
            JsonObject r = store.reviews.get(i);
            if (r.get("account_id").getAsLong() == Store.id(a)) list.add(store.reviewOut(r, true));
        }
        return list;
    }

    // ---- favorites, redeems, mail

    private JsonObject addFavorite(JsonObject a, Map<String, String> f) {
        String module = required(f, "module");
        if (!List.of(FAVORITABLE).contains(module)) throw new ApiError(400, "A " + module + " cannot be a favorite");
        JsonObject item = item(module, number(required(f, "itemId"), "itemId"));
        JsonObject fav = store.favorite(Store.id(a), module, Store.id(item));
        if (fav == null) {
            fav = new JsonObject();
            fav.addProperty("id", store.newId());
            fav.addProperty("account_id", Store.id(a));
            fav.addProperty("module", module);
            fav.addProperty("item_id", Store.id(item));
            store.favorites.add(fav);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.id(fav));
        return data;
    }

    private JsonArray favorites(JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonObject fav : store.favorites) {
            if (fav.get("account_id").getAsLong() != Store.id(a)) continue;
            JsonObject item = store.item(Store.str(fav, "module"), fav.get("item_id").getAsLong());
            if (item != null) list.add(store.out(item, Store.id(a), false));
        }
        return list;
    }

    /** Removes the account's records named in "1,2,3"; none of them being the account's is Not Found. */
    private static JsonObject delete(List<JsonObject> records, JsonObject a, String ids) {
        List<Long> wanted = new ArrayList<>();
        for (String id : ids.split(",")) wanted.add(number(id, "id"));
        int deleted = 0;
        for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            if (r.get("account_id").getAsLong() == Store.id(a) && wanted.contains(Store.id(r))) {
                it.remove();
                deleted++;
            }
        }
        if (deleted == 0) throw new ApiError(404, "Nothing to delete for " + ids);
        JsonObject data = new JsonObject();
        data.addProperty("deleted", deleted);
        return data;
    }

    /** One code per account and deal; expired deals and deals with no redeems left are refused. */
    private JsonObject redeem(JsonObject a, Map<String, String> f) {
        JsonObject deal = item("deal", number(required(f, "itemId"), "itemId"));
        JsonObject r = store.redeem(Store.id(a), Store.id(deal));
        if (r == null) {
            if (ended(deal)) throw new ApiError(409, "This deal has expired");
            if (store.dealLeft(deal) <= 0) throw new ApiError(409, "No redeems left for this deal");
            r = new JsonObject();
            r.addProperty("account_id", Store.id(a));
            r.addProperty("deal_id", Store.id(deal));
            r.addProperty("code", "SPR-" + Store.id(deal) + "-" + store.newId());
            store.redeems.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", Store.str(r, "code"));
        return data;
    }

    private JsonArray myDeals(JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.redeems) {
            if (r.get("account_id").getAsLong() != Store.id(a)) continue;
            JsonObject deal = store.item("deal", r.get("deal_id").getAsLong());
            JsonObject my = new JsonObject();
            my.addProperty("code", Store.str(r, "code"));
            my.add("deal", store.out(deal, Store.id(a), false));
            my.addProperty("available", !ended(deal));
            list.add(my);
        }
        return list;
    }

    private JsonObject sendMail(String module, Map<String, String> f) {
        JsonObject item = item(module, number(required(f, "itemId"), "itemId"));
        JsonObject mail = new JsonObject();
        mail.addProperty("module", Store.type(item));
        mail.addProperty("item_id", Store.id(item));
        mail.addProperty("name", required(f, "name"));
        mail.addProperty("email", required(f, "email"));
        mail.addProperty("subject", f.get("subject"));
        mail.addProperty("text", required(f, "text"));
        store.mails.add(mail);
        JsonObject data = new JsonObject();
        data.addProperty("message", "Your message was sent to " + Store.str(item, "title"));
        return data;
    }
}
