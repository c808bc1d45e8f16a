// Stand-in for the directory API server: its data, read from seed.json, and what calls store while it runs
// (accounts, favorites, reviews, redeems, sent mail), kept in memory and shaped as the app's Gson reads it.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final String[] MODULES = {"listing", "event", "classified", "deal", "article", "blog"};
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?(?: (\\d\\d):(\\d\\d))?");

    final JsonObject seed;
    final Map<String, List<JsonObject>> items = new LinkedHashMap<>();
    final Map<String, String> categoryParent = new HashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, String> categoryModule = new HashMap<>();
    final Map<String, String> locationParent = new HashMap<>();
    final Map<String, String> locationLabel = new LinkedHashMap<>();
    final List<JsonObject> accounts = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> redeems = new ArrayList<>();
    final List<JsonObject> mails = new ArrayList<>();
    /** Items on one page of search results and reviews. */
    int pageSize = 10;
    private long nextId = 1000;

    Store(String baseUrl) {
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("/stubs/api/seed.json"), StandardCharsets.UTF_8)) {
            seed = resolve(new JsonParser().parse(in), baseUrl).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        for (String module : MODULES) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(module + "s")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("type", module);
                list.add(item);
            }
            items.put(module, list);
            if (seed.getAsJsonObject("categories").has(module)) {
                indexCategories(seed.getAsJsonObject("categories").getAsJsonArray(module), null, module);
            }
        }
        indexLocations(seed.getAsJsonArray("locations"), null);
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
    }

    /** Turns "today+N HH:mm" into a date counted from today, and "{base}" into the server address. */
    private static JsonElement resolve(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) o.add(key, resolve(o.get(key), baseUrl));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), baseUrl));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = TODAY.matcher(s);
            if (m.matches()) {
                Calendar c = startOfToday();
                if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                if (m.group(2) != null) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
                    c.set(Calendar.MINUTE, Integer.parseInt(m.group(3)));
                }
                return new JsonPrimitive(format(c.getTime()));
            }
            return new JsonPrimitive(s.replace("{base}", baseUrl));
        }
        return e;
    }

    private void indexCategories(JsonArray tree, String parent, String module) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            String url = c.get("friendly_url").getAsString();
            categories.put(url, c);
            categoryModule.put(url, module);
            if (parent != null) categoryParent.put(url, parent);
            if (c.has("children")) indexCategories(c.getAsJsonArray("children"), url, module);
        }
    }

    private void indexLocations(JsonArray tree, String parent) {
        for (JsonElement e : tree) {
            JsonObject l = e.getAsJsonObject();
            String value = l.get("value").getAsString();
            locationLabel.put(value, l.get("label").getAsString());
            if (parent != null) locationParent.put(value, parent);
            if (l.has("children")) indexLocations(l.getAsJsonArray("children"), value);
        }
    }

    synchronized long newId() {
        return ++nextId;
    }

    // ---- reading items

    JsonObject item(String module, long id) {
        List<JsonObject> list = items.get(module);
        if (list != null) {
            for (JsonObject o : list) if (o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    List<JsonObject> allItems() {
        List<JsonObject> all = new ArrayList<>();
        for (List<JsonObject> list : items.values()) all.addAll(list);
        return all;
    }

    static String type(JsonObject item) {
        return item.get("type").getAsString();
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    JsonObject listingOf(JsonObject item) {
        return item.has("listing_id") ? item("listing", item.get("listing_id").getAsLong()) : null;
    }

    /** The item's categories and all their parents, by friendly_url. */
    List<String> categoryChain(JsonObject item) {
        List<String> chain = new ArrayList<>();
        if (item.has("categories")) {
            for (JsonElement e : item.getAsJsonArray("categories")) {
                for (String c = e.getAsString(); c != null; c = categoryParent.get(c)) chain.add(c);
            }
        }
        return chain;
    }

    /** The item's place and all its parents, by location value; a deal takes its listing's. */
    List<String> placeChain(JsonObject item) {
        List<String> chain = new ArrayList<>();
        JsonObject listing = listingOf(item);
        String city = str(item, "city");
        if (city == null && listing != null) city = str(listing, "city");
        for (String l = city; l != null; l = locationParent.get(l)) chain.add(l);
        return chain;
    }

    /** Address and place names, for matching a typed "where". */
    String placeText(JsonObject item) {
        JsonObject listing = listingOf(item);
        StringBuilder sb = new StringBuilder();
        String address = str(item, "address");
        if (address == null && listing != null) address = str(listing, "address");
        if (address != null) sb.append(address);
        for (String l : placeChain(item)) sb.append(' ').append(locationLabel.get(l));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    JsonObject geo(JsonObject item) {
        if (item.has("geo")) return item.getAsJsonObject("geo");
        JsonObject listing = listingOf(item);
        return listing != null && listing.has("geo") ? listing.getAsJsonObject("geo") : null;
    }

    /** The date an item is sorted by: an event's start, an article's or post's publication, a deal's end. */
    static Date date(JsonObject item) {
        for (String key : new String[]{"start_date", "publication_date", "publish_date", "end_date"}) {
            if (item.has(key)) return parse(item.get(key).getAsString());
        }
        return null;
    }

    /** The average of the item's approved reviews, or null when it has none. */
    Float rating(JsonObject item) {
        List<JsonObject> list = reviewsOf(type(item), id(item));
        if (list.isEmpty()) return null;
        float sum = 0;
        for (JsonObject r : list) sum += r.get("rating").getAsFloat();
        return Math.round(sum / list.size() * 10) / 10f;
    }

    // ---- shaping items as the app reads them

    /**
     * An item as the API gives it: categories as objects, the listing it belongs to, its rating from
     * the reviews (a listing's is 0 while it has none), and the account's favorite and redeem; deep adds a listing's classifieds and deals.
     */
    JsonObject out(JsonObject item, long account, boolean deep) {
        JsonObject o = item.deepCopy();
        String module = type(item);
        long id = id(item);
        o.remove("city");
        o.remove("listing_id");
        o.remove("featured");
        if (item.has("categories")) {
            JsonArray cats = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("categories")) cats.add(category(e.getAsString(), false));
            o.add("categories", cats);
        }
        JsonObject listing = listingOf(item);
        if (listing != null) o.add("listing", out(listing, account, false));
        if (module.equals("listing") || module.equals("article")) {
            Float rating = rating(item);
            // A listing carries a rating, 0 before its first review, and the app offers reviews only then.
            if (rating != null || module.equals("listing")) o.addProperty("rating", rating != null ? rating : 0);
            if (module.equals("article")) o.addProperty("reviews", reviewsOf(module, id).size());
        }
        if (deep && module.equals("listing")) {
            o.add("classifieds", belongingTo("classified", id, account));
            o.add("deals", belongingTo("deal", id, account));
        }
        JsonObject favorite = favorite(account, module, id);
        if (favorite != null) o.addProperty("favorite_id", id(favorite));
        if (module.equals("deal")) {
            o.addProperty("amount", dealLeft(item));
            JsonObject redeem = redeem(account, id);
            if (redeem != null) {
                JsonObject r = new JsonObject();
                r.addProperty("code", str(redeem, "code"));
                o.add("redeem", r);
            }
        }
        return o;
    }

    private JsonArray belongingTo(String module, long listingId, long account) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items.get(module)) {
            if (o.has("listing_id") && o.get("listing_id").getAsLong() == listingId) a.add(out(o, account, false));
        }
        return a;
    }

    JsonArray outAll(List<JsonObject> list, long account) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(out(o, account, false));
        return a;
    }

    /** A category as the app reads it, with or without its children. */
    JsonObject category(String url, boolean children) {
        JsonObject c = categories.get(url).deepCopy();
        c.remove("featured");
        if (!children) c.remove("children");
        return c;
    }

    // ---- accounts

    JsonObject account(long id) {
        for (JsonObject a : accounts) if (id(a) == id) return a;
        return null;
    }

    JsonObject accountByEmail(String email) {
        for (JsonObject a : accounts) if (str(a, "email").equalsIgnoreCase(email)) return a;
        return null;
    }

    JsonObject addAccount(String first, String last, String email, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("id", newId());
        a.addProperty("first_name", first);
        a.addProperty("last_name", last);
        a.addProperty("email", email);
        a.addProperty("password", password);
        accounts.add(a);
        return a;
    }

    static JsonObject profile(JsonObject account) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id(account));
        p.addProperty("display_name", (str(account, "first_name") + " " + str(account, "last_name")).trim());
        p.addProperty("email", str(account, "email"));
        if (account.has("image")) p.addProperty("image", str(account, "image"));
        return p;
    }

    // ---- favorites, reviews, redeems

    JsonObject favorite(long account, String module, long itemId) {
        for (JsonObject f : favorites) {
            if (f.get("account_id").getAsLong() == account && str(f, "module").equals(module)
                    && f.get("item_id").getAsLong() == itemId) return f;
        }
        return null;
    }

    /** Approved reviews of one item, newest first. */
    List<JsonObject> reviewsOf(String module, long itemId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (str(r, "module").equals(module) && r.get("item_id").getAsLong() == itemId
                    && r.get("approved").getAsBoolean()) list.add(0, r);
        }
        return list;
    }

    JsonObject reviewOut(JsonObject r, boolean withModule) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(r));
        for (String key : new String[]{"added", "title", "text", "location", "response"}) {
            if (r.has(key)) o.addProperty(key, str(r, key));
        }
        o.addProperty("rating", r.get("rating").getAsFloat());
        JsonObject reviewer = new JsonObject();
        reviewer.addProperty("name", str(r, "name"));
        reviewer.addProperty("email", str(r, "email"));
        o.add("reviewer", reviewer);
        if (withModule) {
            JsonObject item = item(str(r, "module"), r.get("item_id").getAsLong());
            if (item != null) o.add("module", out(item, r.get("account_id").getAsLong(), false));
        }
        return o;
    }

    JsonObject redeem(long account, long dealId) {
        for (JsonObject r : redeems) {
            if (r.get("account_id").getAsLong() == account && r.get("deal_id").getAsLong() == dealId) return r;
        }
        return null;
    }

    int dealLeft(JsonObject deal) {
        int used = 0;
        for (JsonObject r : redeems) if (r.get("deal_id").getAsLong() == id(deal)) used++;
        return deal.get("amount").getAsInt() - used;
    }

    // ---- dates

    static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String format(Date d) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(d);
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
