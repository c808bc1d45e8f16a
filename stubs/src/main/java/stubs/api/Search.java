// Stand-in for the directory API server: the search behind results.json (keyword, place, module, category,
// rating, date, map area, sort and page) with the filter and sort values the app's filter screen shows,
// and the what/where suggestions.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Search {

    private static final String[][] MODULE_LABELS = {{"listing", "Listings"}, {"event", "Events"},
            {"classified", "Classifieds"}, {"deal", "Deals"}, {"article", "Articles"}, {"blog", "Blog"}};
    private static final String[][] ORDERS = {{"relevance", "Relevance"}, {"alphabetic", "Name"},
            {"rating", "Rating"}, {"distance", "Distance"}, {"date", "Most recent"}};

    private final Store store;
    private final Map<String, String> params;
    private final Map<String, Predicate<JsonObject>> filters = new LinkedHashMap<>();

    Search(Store store, Map<String, String> params) {
        this.store = store;
        this.params = params;
        String q = param("q");
        if (q != null) {
            String[] words = q.toLowerCase(Locale.ROOT).split("\\s+");
            filters.put("q", item -> {
                String text = text(item);
                for (String w : words) if (!text.contains(w)) return false;
                return true;
            });
        }
        Set<String> locations = set("location", ",");
        if (locations != null) {
            filters.put("location", item -> intersects(store.placeChain(item), locations));
        } else if (param("where") != null) {
            // A typed place: every comma-separated part must appear in the address or place names.
            String[] parts = param("where").toLowerCase(Locale.ROOT).split(",");
            filters.put("location", item -> {
                String text = store.placeText(item);
                for (String p : parts) if (!p.trim().isEmpty() && !text.contains(p.trim())) return false;
                return true;
            });
        }
        Set<String> modules = set("module", ",");
        if (modules != null) filters.put("module", item -> modules.contains(Store.type(item)));
        Set<String> categories = set("category", ",");
        if (categories != null) filters.put("category", item -> intersects(store.categoryChain(item), categories));
        Set<String> ratings = set("rating", "[-,]");
        if (ratings != null) {
            filters.put("rating", item -> {
                Float r = store.rating(item);
                return r != null && ratings.contains(Integer.toString((int) Math.floor(r)));
            });
        }
        if (param("date") != null) {
            Date[] range = range(param("date"));
            filters.put("date", item -> inRange(item, range[0], range[1]));
        }
        if (param("topLeft") != null && param("bottomRight") != null) {
            double[] a = latLng(param("topLeft"));
            double[] b = latLng(param("bottomRight"));
            filters.put("bounds", item -> {
                JsonObject geo = store.geo(item);
                if (geo == null) return false;
                double lat = geo.get("lat").getAsDouble();
                double lng = geo.get("lng").getAsDouble();
                return lat >= Math.min(a[0], b[0]) && lat <= Math.max(a[0], b[0])
                        && lng >= Math.min(a[1], b[1]) && lng <= Math.max(a[1], b[1]);
            });
        }
    }

    private String param(String key) {
        String v = params.get(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private Set<String> set(String key, String separator) {
        String v = param(key);
        return v == null ? null : new HashSet<>(Arrays.asList(v.split(separator)));
    }

    private static boolean intersects(List<String> chain, Set<String> values) {
        for (String c : chain) if (values.contains(c)) return true;
        return false;
    }

    private String text(JsonObject item) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"title", "name", "summary", "description", "abstract_text", "author",
                "content", "address"}) {
            if (item.has(key)) sb.append(item.get(key).getAsString()).append(' ');
        }
        for (String c : store.categoryChain(item)) sb.append(store.categories.get(c).get("title").getAsString()).append(' ');
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd,yyyy-MM-dd": from the first day's start to the last day's end. */
    private static Date[] range(String value) {
        String[] parts = value.split(",");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        day.setLenient(false);
        try {
            Date from = day.parse(parts[0].trim());
            Calendar to = Calendar.getInstance();
            to.setTime(day.parse(parts[parts.length - 1].trim()));
            to.add(Calendar.DAY_OF_MONTH, 1);
            return new Date[]{from, to.getTime()};
        } catch (ParseException e) {
            throw new DirectoryServer.ApiError(400, "Bad date: " + value);
        }
    }

    /** Events that run within the range, articles and posts published in it, deals still valid at its start. */
    private static boolean inRange(JsonObject item, Date from, Date to) {
        switch (Store.type(item)) {
            case "event":
                Date start = Store.parse(item.get("start_date").getAsString());
                Date end = item.has("end_date") ? Store.parse(item.get("end_date").getAsString()) : start;
                return start.before(to) && !end.before(from);
            case "article":
            case "blog":
                Date d = Store.date(item);
                return d != null && !d.before(from) && d.before(to);
            case "deal":
                return !Store.parse(item.get("end_date").getAsString()).before(from);
            default:
                return false;
        }
    }

    private static double[] latLng(String value) {
        try {
            String[] p = value.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new DirectoryServer.ApiError(400, "Bad coordinates: " + value);
        }
    }

    /** All items passing every filter except the named ones, in seed order. */
    private List<JsonObject> matches(String... except) {
        List<String> skip = Arrays.asList(except);
        List<JsonObject> list = new ArrayList<>();
        outer:
        for (JsonObject item : store.allItems()) {
            for (Map.Entry<String, Predicate<JsonObject>> f : filters.entrySet()) {
                if (!skip.contains(f.getKey()) && !f.getValue().test(item)) continue outer;
            }
            list.add(item);
        }
        return list;
    }

    /** The matching items in the requested order. */
    List<JsonObject> sorted() {
        List<JsonObject> list = matches();
        String order = param("order") != null ? param("order") : "relevance";
        switch (order) {
            case "relevance":
                if (param("q") != null) {
                    String first = param("q").toLowerCase(Locale.ROOT).split("\\s+")[0];
                    list.sort(Comparator.comparing(item -> !Store.str(item, "title").toLowerCase(Locale.ROOT).contains(first)));
                } else if (param("lat") != null && param("lng") != null) {
                    // A search with no keyword around a position (Nearby) is nearest first.
                    sortByDistance(list);
                }
                break;
            case "alphabetic":
                list.sort(Comparator.comparing(item -> Store.str(item, "title").toLowerCase(Locale.ROOT)));
                break;
            case "rating":
                list.sort(Comparator.comparing(store::rating, Comparator.nullsLast(Comparator.reverseOrder())));
                break;
            case "date":
                list.sort(Comparator.comparing(Store::date, Comparator.nullsLast(Comparator.reverseOrder())));
                break;
            case "distance":
                if (param("lat") == null || param("lng") == null) {
                    throw new DirectoryServer.ApiError(400, "Sorting by distance needs lat and lng");
                }
                sortByDistance(list);
                break;
            default:
                throw new DirectoryServer.ApiError(400, "Unknown order: " + order);
        }
        return list;
    }

    /** Nearest to the asked lat and lng first, items without a position last. */
    private void sortByDistance(List<JsonObject> list) {
        double lat = Double.parseDouble(param("lat"));
        double lng = Double.parseDouble(param("lng"));
        list.sort(Comparator.comparing(item -> distance(store.geo(item), lat, lng),
                Comparator.nullsLast(Comparator.naturalOrder())));
    }

    private static Double distance(JsonObject geo, double lat, double lng) {
        if (geo == null) return null;
        double dLat = Math.toRadians(geo.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(geo.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(geo.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** One page of the results as SearchResult or ListingResult reads it: data, paging, filtering, sorting. */
    JsonObject result(long account) {
        List<JsonObject> all = sorted();
        int page = page("page");
        int pages = Math.max(1, (all.size() + store.pageSize - 1) / store.pageSize);
        List<JsonObject> slice = all.subList(Math.min(all.size(), (page - 1) * store.pageSize),
                Math.min(all.size(), page * store.pageSize));
        JsonObject r = new JsonObject();
        r.add("data", store.outAll(slice, account));
        r.add("paging", paging(page, pages));
        r.add("filtering", filtering());
        r.add("sorting", sorting());
        return r;
    }

    int page(String key) {
        try {
            return param(key) == null ? 1 : Math.max(1, Integer.parseInt(param(key)));
        } catch (NumberFormatException e) {
            throw new DirectoryServer.ApiError(400, "Bad page: " + param(key));
        }
    }

    static JsonObject paging(int page, int pages) {
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("pages", pages);
        return p;
    }

    // ---- filter and sort values

    private JsonObject filtering() {
        JsonObject f = new JsonObject();
        f.add("date", dateParam());
        f.add("module", moduleParam());
        f.add("rating", ratingParam());
        f.add("categories", categoryParam());
        f.add("locations", locationParam());
        return f;
    }

    private static JsonObject param(String name, boolean multiple, JsonArray values) {
        JsonObject p = new JsonObject();
        p.addProperty("param", name);
        p.addProperty("multiple", multiple);
        p.add("values", values);
        return p;
    }

    private static JsonObject value(String label, String value, boolean selected) {
        JsonObject v = new JsonObject();
        v.addProperty("label", label);
        v.addProperty("value", value);
        v.addProperty("selected", selected);
        return v;
    }

    private JsonObject moduleParam() {
        Set<String> selected = set("module", ",");
        Set<String> present = new HashSet<>();
        for (JsonObject item : matches("module")) present.add(Store.type(item));
        JsonArray values = new JsonArray();
        for (String[] m : MODULE_LABELS) {
            boolean on = selected != null && selected.contains(m[0]);
            if (on || present.contains(m[0])) {
                JsonObject v = value(m[1], m[0], on);
                v.addProperty("type", m[0]);
                values.add(v);
            }
        }
        return param("module", true, values);
    }

    private JsonObject ratingParam() {
        Set<String> selected = set("rating", "[-,]");
        JsonArray values = new JsonArray();
        for (int stars = 5; stars >= 1; stars--) {
            String v = Integer.toString(stars);
            values.add(value(stars + (stars == 1 ? " star" : " stars"), v, selected != null && selected.contains(v)));
        }
        return param("rating", true, values);
    }

    /** Any date, today, this week, this month, and a custom range holding any other range asked for. */
    private JsonObject dateParam() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar today = Store.startOfToday();
        Calendar week = (Calendar) today.clone();
        week.add(Calendar.DAY_OF_WEEK, 7 - week.get(Calendar.DAY_OF_WEEK));
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        String t = day.format(today.getTime());
        String[][] presets = {{"Any date", ""}, {"Today", t + "," + t},
                {"This week", t + "," + day.format(week.getTime())}, {"This month", t + "," + day.format(month.getTime())}};
        String asked = param("date") != null ? param("date") : "";
        boolean preset = false;
        JsonArray values = new JsonArray();
        for (String[] p : presets) {
            preset |= p[1].equals(asked);
            values.add(value(p[0], p[1], p[1].equals(asked)));
        }
        values.add(value("Custom range", preset ? null : asked, !preset));
        return param("date", false, values);
    }

    private JsonObject categoryParam() {
        List<JsonObject> base = matches("category");
        Set<String> selected = set("category", ",");
        Set<String> scope = set("module", ",");
        if (scope == null) {
            scope = new HashSet<>();
            for (JsonObject item : base) scope.add(Store.type(item));
        }
        JsonArray values = new JsonArray();
        JsonObject trees = store.seed.getAsJsonObject("categories");
        for (String module : Store.MODULES) {
            if (scope.contains(module) && trees.has(module)) {
                addCategories(values, trees.getAsJsonArray(module), base, selected);
            }
        }
        return param("category", true, values);
    }

    private void addCategories(JsonArray values, JsonArray tree, List<JsonObject> base, Set<String> selected) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            String url = c.get("friendly_url").getAsString();
            int count = 0;
            for (JsonObject item : base) if (store.categoryChain(item).contains(url)) count++;
            boolean on = selected != null && selected.contains(url);
            if (count == 0 && !on) continue;
            JsonObject v = value(c.get("title").getAsString(), url, on);
            v.addProperty("result_count", count);
            if (c.has("children")) {
                JsonArray children = new JsonArray();
                addCategories(children, c.getAsJsonArray("children"), base, selected);
                if (children.size() > 0) v.add("children", children);
            }
            values.add(v);
        }
    }

    private JsonObject locationParam() {
        JsonArray values = new JsonArray();
        addLocations(values, store.seed.getAsJsonArray("locations"), matches("location"), set("location", ","));
        return param("location", true, values);
    }

    private void addLocations(JsonArray values, JsonArray tree, List<JsonObject> base, Set<String> selected) {
        for (JsonElement e : tree) {
            JsonObject l = e.getAsJsonObject();
            String value = l.get("value").getAsString();
            int count = 0;
            for (JsonObject item : base) if (store.placeChain(item).contains(value)) count++;
            boolean on = selected != null && selected.contains(value);
            if (count == 0 && !on) continue;
            JsonObject v = value(l.get("label").getAsString(), value, on);
            v.addProperty("result_count", count);
            if (l.has("children")) {
                JsonArray children = new JsonArray();
                addLocations(children, l.getAsJsonArray("children"), base, selected);
                if (children.size() > 0) v.add("children", children);
            }
            values.add(v);
        }
    }

    private JsonObject sorting() {
        String asked = param("order") != null ? param("order") : "relevance";
        JsonArray values = new JsonArray();
        for (String[] o : ORDERS) {
            JsonObject v = value(o[1], o[0], o[0].equals(asked));
            v.addProperty("type", o[0]);
            values.add(v);
        }
        return param("order", false, values);
    }

    // ---- suggestions

    /** Categories, then items, whose title holds the typed text. */
    static JsonArray what(Store store, String q) {
        JsonArray list = new JsonArray();
        String text = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return list;
        for (Map.Entry<String, JsonObject> c : store.categories.entrySet()) {
            if (c.getValue().get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject s = new JsonObject();
                s.addProperty("id", 0);
                s.addProperty("title", c.getValue().get("title").getAsString());
                s.addProperty("friendly_url", c.getKey());
                s.addProperty("type", store.categoryModule.get(c.getKey()));
                s.addProperty("category", true);
                list.add(s);
            }
        }
        for (JsonObject item : store.allItems()) {
            if (list.size() < 10 && Store.str(item, "title").toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject s = new JsonObject();
                s.addProperty("id", Store.id(item));
                s.addProperty("title", Store.str(item, "title"));
                s.addProperty("type", Store.type(item));
                s.addProperty("category", false);
                list.add(s);
            }
        }
        return list;
    }

    /** Places whose name holds the typed text; id 0 marks them as places for the app. */
    static JsonArray where(Store store, String q) {
        JsonArray list = new JsonArray();
        String text = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return list;
        for (Map.Entry<String, String> l : store.locationLabel.entrySet()) {
            if (l.getValue().toLowerCase(Locale.ROOT).contains(text)) {
                String parent = store.locationParent.get(l.getKey());
                JsonObject s = new JsonObject();
                s.addProperty("id", 0);
                s.addProperty("title", l.getValue() + (parent != null ? ", " + store.locationLabel.get(parent) : ""));
                s.addProperty("friendly_url", l.getKey());
                list.add(s);
            }
        }
        return list;
    }
}
