/*
 * Stand-in server part: routing and the app API's handlers. Paths under /app/api/{year}/NAME
 * (the card-site API host) and /app/api/NAME (the app host's fixed paths) share one table keyed by
 * NAME, so an endpoint answers whichever host and year the app's URL builder uses. Every answer is
 * computed from the stored data and the request's parameters.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.Sbc;
import stubserver.Data.User;
import stubserver.StubServer.Resp;

import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Routes {

    interface H {
        Object h(Req r, Matcher m) throws Exception;
    }

    static final String CURRENT_YEAR = "27";
    private static final Map<String, H> API = new HashMap<>();
    private static final List<Object[]> PATTERNS = new ArrayList<>();
    // An "all" year (the generations picker's all years) answers from the one year the data set holds.
    private static final Pattern API_PATH = Pattern.compile("/app/api/(?:(\\d{2,4})/|all/)?(.+?)/?");
    private static final Pattern CARD_SLOT = Pattern.compile("cardlid(\\d+)", Pattern.CASE_INSENSITIVE);

    private Routes() {
    }

    static int count() {
        return API.size() + PATTERNS.size() + Ktor.count() + 4;
    }

    static void on(String name, H h) {
        API.put(name, h);
    }

    static void onPattern(String regex, H h) {
        PATTERNS.add(new Object[]{Pattern.compile(regex), h});
    }

    static Resp handle(Req r) throws Exception {
        String path = r.path;
        if (path.startsWith("/renvevan/api/")) return Ktor.handle(r, path.substring("/renvevan/api".length()));
        if (path.equals("/signed-urls") || path.startsWith("/scanner/")) return Scanner.handle(r);
        if (path.startsWith("/onesignal/")) return Account.push(r);
        if (path.startsWith("/content/") || path.startsWith("/assets/") || path.startsWith("/design/")) return Scanner.placeholder();
        Matcher m = StubServer.match(API_PATH, path);
        if (m == null) return Resp.json(404, obj("success", false, "error", "not_found"));
        r.year = m.group(1) != null ? m.group(1) : r.p(CURRENT_YEAR, new String[]{"year", "version"});
        String name = m.group(2);
        if (StubServer.HOLDS.containsKey(name)) StubServer.HOLDS.get(name).await(30, java.util.concurrent.TimeUnit.SECONDS);
        Object out;
        H h = API.get(name);
        if (h != null) {
            out = h.h(r, m);
        } else {
            out = null;
            for (Object[] p : PATTERNS) {
                Matcher pm = StubServer.match((Pattern) p[0], name);
                if (pm != null) {
                    out = ((H) p[1]).h(r, pm);
                    break;
                }
            }
            if (out == null) return Resp.json(404, obj("success", false, "error", "no handler for " + name));
        }
        if (out instanceof Resp) return (Resp) out;
        if (out instanceof String) return new Resp(200, "application/json; charset=utf-8", ((String) out).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Resp.json(200, out);
    }

    // ---- helpers -------------------------------------------------------------------------

    static Data d() {
        return StubServer.data;
    }

    static Map<String, Object> ok(Object data) {
        return obj("success", true, "status", "success", "data", data);
    }

    static Map<String, Object> fail(String error) {
        return obj("success", false, "status", "error", "error", error, "message", error);
    }

    static User user(Req r) {
        return d().userByToken(r.token());
    }

    static Map<String, Object> card(Req r, Card c) {
        return Shapes.card(d(), c, r.year, r.platform());
    }

    static List<Object> cards(Req r, List<Card> cs) {
        return Shapes.cards(d(), cs, r.year, r.platform());
    }

    /** Entries {player: card} as the home and hub lists read them. */
    static List<Object> entries(Req r, List<Card> cs) {
        List<Object> out = new ArrayList<>();
        for (Card c : cs) out.add(obj("player", card(r, c), "id", c.id));
        return out;
    }

    static <T> List<T> page(Req r, List<T> all, int size) {
        int page = Math.max(1, r.i(1, "page", "p"));
        int per = r.i(size, "limit", "per_page", "perPage", "pageSize");
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    static Card cardParam(Req r) {
        return d().card(r.p("ID", "id", "playerId", "player_id", "resource_id", "resourceId", "playerresource", "cardId",
                "card_id", "pid", "eid", "query", "playerUrl"));
    }

    static List<Card> top(Comparator<Card> order, int n) {
        List<Card> l = new ArrayList<>(d().cards);
        l.sort(order);
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static long move(Card c, String pf) {
        List<long[]> h = d().history(c, pf, 2, 86400000L);
        return h.get(1)[1] - h.get(0)[1];
    }

    /** Filters cards by the search parameters the app sends, then sorts by its order parameter. */
    static List<Card> search(Req r) {
        String name = r.p("name", "playername", "search", "searchTerm", "term", "q", "keyword", "query");
        String pos = position(r.p("position", "pos", "positions"));
        // version: "icons" / "heroes" narrow to that rarity (the select-player switches); a year or platform there filters nothing.
        String version = r.p("version");
        String only = version == null ? null : version.toLowerCase().startsWith("icon") ? "12" : version.toLowerCase().startsWith("hero") ? "72" : null;
        String club = r.p("club", "clubs", "club_id", "clubId");
        String league = r.p("league", "leagues", "league_id", "leagueId");
        String nation = r.p("nation", "nations", "nation_id", "nationId", "country");
        String rare = r.p("rareType", "raretype", "rarity", "rarities", "cardType", "version_type");
        String foot = r.p("foot");
        String attWr = r.p("att_workrate"), defWr = r.p("dwr");
        int minR = r.i(0, "minRating", "min_rating", "rating_min", "ratingMin", "min_ovr");
        int maxR = r.i(99, "maxRating", "max_rating", "rating_max", "ratingMax", "max_ovr");
        int minP = r.i(0, "minPrice", "min_price", "min_ps", "price_min", "priceMin");
        int maxP = r.i(Integer.MAX_VALUE, "maxPrice", "max_price", "max_ps", "price_max", "priceMax");
        if (maxP == 0) maxP = Integer.MAX_VALUE; // the app sends 0 for an open upper end
        int maxWf = r.i(5, "max_wf"), maxSk = r.i(5, "max_skills");
        String pf = r.platform();
        List<Card> out = new ArrayList<>();
        for (Card c : d().cards) {
            if (name != null && !name.matches("\\d{2,4}") && !(c.name().toLowerCase().contains(name.toLowerCase()))) continue;
            if (pos != null && !in(pos, c.position) && !in(pos, c.altPositions)) continue;
            if (club != null && !in(club, c.clubId)) continue;
            if (league != null && !in(league, c.leagueId)) continue;
            if (nation != null && !in(nation, c.nationId)) continue;
            // A version is a rare type alone ("3") or with the card's colour by rating, as the rare types data names it ("1_gold").
            if (rare != null && !in(rare, c.rareType) && !in(rare, c.rareType + "_" + c.colour())) continue;
            if (only != null && !only.equals(c.rareType)) continue;
            if (foot != null && !c.foot.equalsIgnoreCase(foot)) continue;
            if (attWr != null && !in(attWr, c.workAtt) || defWr != null && !in(defWr, c.workDef)) continue;
            if (c.rating < minR || c.rating > maxR || c.weakFoot > maxWf || c.skills > maxSk) continue;
            long p = Data.platformPrice(c.price, pf);
            if (p < minP || p > maxP) continue;
            out.add(c);
        }
        // The field (sort) with its direction (order: asc / desc); a caller that sends order alone names the field there.
        String sort = r.p("sort", "orderBy", "sortBy"), dir = r.p("order", "sortingDirection");
        out.sort(order(sort == null ? dir : sort + " " + dir, pf));
        return out;
    }

    /** A squad slot's position (LCB, RST, LCM ...) as the card position it takes (CB, ST, CM ...). */
    static String position(String p) {
        if (p == null) return null;
        List<String> out = new ArrayList<>();
        for (String s : p.split(",")) {
            String t = s.trim().toUpperCase();
            if (t.length() >= 3 && (t.startsWith("L") || t.startsWith("R")) && t.substring(1).matches("CB|CM|ST|CDM|CAM|CF")) t = t.substring(1);
            out.add(t);
        }
        return String.join(",", out);
    }

    private static boolean in(String list, String v) {
        if (v == null || v.isEmpty()) return false;
        for (String s : list.split(",")) if (s.trim().equalsIgnoreCase(v) || v.contains(",") && in(v, s.trim())) return true;
        return false;
    }

    static Comparator<Card> order(String order, String pf) {
        String o = order == null ? "rating" : order.toLowerCase();
        Comparator<Card> c;
        if (o.contains("price")) c = Comparator.comparingLong(k -> Data.platformPrice(k.price, pf));
        else if (o.contains("pac")) c = Comparator.comparingInt(k -> k.pac);
        else if (o.contains("sho")) c = Comparator.comparingInt(k -> k.sho);
        else if (o.contains("pas")) c = Comparator.comparingInt(k -> k.pas);
        else if (o.contains("dri")) c = Comparator.comparingInt(k -> k.dri);
        else if (o.contains("def")) c = Comparator.comparingInt(k -> k.def);
        else if (o.contains("phy")) c = Comparator.comparingInt(k -> k.phy);
        else if (o.contains("name")) c = Comparator.comparing(Card::name);
        else if (o.contains("date") || o.contains("new") || o.contains("added")) c = Comparator.comparingInt(k -> -k.added);
        else if (o.contains("like") || o.contains("popular")) c = Comparator.comparingInt(k -> k.likes);
        else c = Comparator.comparingInt(k -> k.rating);
        return o.contains("asc") ? c : c.reversed();
    }

    static List<Object> priceEntries(List<long[]> h, boolean hourly) {
        List<Object> out = new ArrayList<>();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        for (long[] p : h) {
            String hour = String.valueOf((p[0] / 3600000L) % 24);
            out.add(obj("date", day.format(new java.util.Date(p[0])), "avg_price", String.valueOf(p[1]), "hour", hourly ? hour : "0",
                    "price", p[1], "timestamp", p[0] / 1000));
        }
        return out;
    }

    static List<Object> squads(List<Rec> rs) {
        List<Object> out = new ArrayList<>();
        for (Rec s : rs) out.add(squad(s));
        return out;
    }

    /**
     * A stored squad with its cards as cardlid1..23: a squad saved by the app (its JSON text, one
     * "cardlidN" entry a slot) keeps each card in its slot; a list of card ids fills the slots in its order.
     */
    static Map<String, Object> squad(Rec s) {
        Map<String, Object> m = new LinkedHashMap<>(s.fields);
        // The saved text stays on the server: the app reads a squad's "squad" as an object.
        m.remove("squad");
        m.putAll(obj("id", s.id, "squadId", s.id, "squad_id", s.id, "owner", s.owner, "likes", String.valueOf(s.up), "Formation", s.s("formation"),
                "save_date", String.valueOf(s.created / 1000), "date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(s.created)), "version", s.s("year")));
        for (Map.Entry<Integer, Card> e : slots(String.valueOf(s.fields.getOrDefault("squad", ""))).entrySet()) {
            Card c = e.getValue();
            Map<String, Object> p = Shapes.card(d(), c, s.s("year") == null ? CURRENT_YEAR : s.s("year"), s.s("platform") == null ? "ps" : s.s("platform"));
            p.put("cardlid", "cardlid" + e.getKey());
            p.put("player_pos", c.position);
            m.put("cardlid" + e.getKey(), p);
        }
        return m;
    }

    /** A saved squad's price on each platform: the sum of its starting eleven's (slots 1..11) prices there, as the builder adds them up. */
    static Map<String, Object> prices(Rec s) {
        long[] p = new long[3];
        for (Map.Entry<Integer, Card> e : slots(String.valueOf(s.fields.getOrDefault("squad", ""))).entrySet()) {
            if (e.getKey() <= 11) for (int k = 0; k < 3; k++) p[k] += Data.platformPrice(e.getValue().price, new String[]{"ps", "xbox", "pc"}[k]);
        }
        return obj("psPrice", String.valueOf(p[0]), "xboxPrice", String.valueOf(p[1]), "xbPrice", String.valueOf(p[1]), "pcPrice", String.valueOf(p[2]));
    }

    /** The cards of a saved squad text by slot (1..23). */
    private static Map<Integer, Card> slots(String text) {
        Map<Integer, Card> out = new java.util.TreeMap<>();
        if (text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                Matcher k = CARD_SLOT.matcher(e.getKey());
                if (!k.matches() || !e.getValue().isJsonObject()) continue;
                JsonElement id = e.getValue().getAsJsonObject().get("id");
                if (id == null || id.isJsonNull()) id = e.getValue().getAsJsonObject().get("eid");
                Card c = id == null || id.isJsonNull() ? null : d().cardById.get(id.getAsString().split("[^0-9]+")[0]);
                int slot = Integer.parseInt(k.group(1));
                if (c != null && slot >= 1 && slot <= 23) out.put(slot, c);
            }
            return out;
        }
        for (String id : text.split("[^0-9]+")) {
            Card c = d().cardById.get(id);
            if (c != null && out.size() < 23) out.put(out.size() + 1, c);
        }
        return out;
    }

    static Object vote(Rec rec, User u, String v) {
        String who = u == null ? "anon" : u.id;
        if (rec.votes.containsKey(who)) return obj("success", false, "message", "already_voted", "error", "already_voted", "data", "alreadyVoted");
        int dir = v != null && (v.startsWith("d") || v.startsWith("-") || v.equals("0") || v.equals("3") || v.startsWith("n")) ? -1 : 1;
        rec.votes.put(who, dir);
        if (dir > 0) rec.up++;
        else rec.down++;
        return obj("success", true, "message", "voted", "data", "success", "up", rec.up, "down", rec.down);
    }

    static {
        Players.register();
        Squads.register();
        Account.register();
        Community.register();
    }
}
