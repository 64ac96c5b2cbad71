/*
 * Stand-in server part: the ktor client's API under /renvevan/api (comments, leaderboards, token
 * store, gallery sets, guess the player). Answers are wrapped as ApiResponseV2 (kotlinx class
 * discriminator "type": ...ApiResponseV2.Success with "data", or ...ApiResponseV2.Error with
 * "errorType" and "description"); field names follow the app's @Serializable classes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.User;
import stubserver.StubServer.Resp;

import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Ktor {

    private Ktor() {
    }

    private static final List<Object[]> ROUTES = new ArrayList<>();

    static int count() {
        return ROUTES.size();
    }

    private static void on(String method, String regex, Routes.H h) {
        ROUTES.add(new Object[]{method, Pattern.compile(regex), h});
    }

    static Resp success(Object data) {
        return Resp.json(200, obj("type", "renvevan.frontenddata.api.ApiResponseV2.Success", "data", data));
    }

    static Resp error(int status, String type, String description) {
        return Resp.json(status, obj("type", "renvevan.frontenddata.api.ApiResponseV2.Error", "errorType", type, "description", description));
    }

    static Resp handle(Req r, String path) throws Exception {
        for (Object[] route : ROUTES) {
            Matcher m = StubServer.match((Pattern) route[1], path);
            if (m != null && route[0].equals(r.method)) {
                Object out = ((Routes.H) route[2]).h(r, m);
                return out instanceof Resp ? (Resp) out : success(out);
            }
        }
        return error(404, "NOT_FOUND", "no handler for " + r.method + " " + path);
    }

    static Data d() {
        return StubServer.data;
    }

    /** A card in the names of SdkPlayerCard (images as URLs). */
    static Map<String, Object> card(Card c, int year) {
        String y = String.valueOf(year);
        return obj("playerCardId", Integer.parseInt(c.id), "playerId", Integer.parseInt(c.playerId), "eaPlayerCardId", Integer.parseInt(c.id),
                "year", year, "commonName", c.last, "fullName", c.name(), "rating", c.rating, "rare", !"0".equals(c.rareType),
                "rareType", Integer.parseInt(c.rareType), "itemRarityId", Integer.parseInt(c.rareType), "revision", c.rarityName(),
                "position", c.position, "alternativePositions", c.altPositions.isEmpty() ? list() : List.of(c.altPositions.split(",")),
                "foot", c.foot, "weakFoot", c.weakFoot, "skills", c.skills, "defensiveWorkRate", c.workDef, "attackWorkRate", c.workAtt,
                "accelerate", null, "baseStats", obj("pace", c.pac, "shooting", c.sho, "passing", c.pas, "dribbling", c.dri,
                        "defending", c.def, "physical", c.phy),
                "playStyles", list(), "playStylesPlus", list(), "rolesPerPosition", list(), "renvevanRating", null, "itemScore", c.rating,
                "showPlayerCardEvolutionIndicator", false, "largeCardImage", Shapes.cardImage(c, y), "holographicAnimation", null,
                "signature", false, "smallCardImage", Shapes.cardImage(c, y), "playerImage", Shapes.playerImage(c, y),
                "specialPlayerImage", null,
                "club", obj("id", Integer.parseInt(c.clubId), "name", d().clubName(c.clubId), "image", Shapes.img("/content/fifa" + y + "/img/clubs/" + c.clubId + ".png")),
                "league", obj("id", Integer.parseInt(c.leagueId), "name", Data.leagueName(c.leagueId), "image", Shapes.img("/content/fifa" + y + "/img/league/" + c.leagueId + ".png")),
                "nation", obj("id", Integer.parseInt(c.nationId), "name", Data.nationName(c.nationId), "image", Shapes.img("/content/fifa" + y + "/img/nation/" + c.nationId + ".png")),
                "prices", obj("ps", price(c, "ps"), "pc", price(c, "pc")));
    }

    static Map<String, Object> price(Card c, String pf) {
        long p = Data.platformPrice(c.price, pf);
        return obj("lowestCostPrice", p, "lowestCostPriceClosing", p, "minPrice", Math.max(150, p / 20), "maxPrice", p * 20,
                "priceRangePercentage", 50, "priceTrend", Double.parseDouble(Shapes.trend(d(), c, pf)));
    }

    // ---- comments ----

    static int commentCount(int category, String pageId) {
        int n = 0;
        for (Rec c : d().recs("comment", null)) if (String.valueOf(category).equals(c.s("category")) && pageId.equals(c.s("pageId"))) n++;
        return n;
    }

    static Map<String, Object> comment(Rec c, User viewer) {
        User author = d().user(c.owner);
        List<Rec> replies = replies(c);
        Integer mine = viewer == null ? null : c.votes.get(viewer.id);
        return obj("id", Integer.parseInt(c.id), "threadId", Integer.parseInt(c.s("threadId")), "parentId", c.s("parentId") == null ? null : Integer.parseInt(c.s("parentId")),
                "parts", c.fields.get("parts"), "score", c.up - c.down, "myVote", mine == null ? null : mine > 0 ? "UP" : "DOWN",
                "replyCount", replies.size(), "createdAt", java.time.Instant.ofEpochMilli(c.created).toString(),
                "author", obj("id", Integer.parseInt(author.id), "username", author.username, "avatar", Shapes.user(author, Routes.CURRENT_YEAR).get("avatar")));
    }

    static List<Rec> replies(Rec c) {
        List<Rec> out = new ArrayList<>();
        for (Rec k : d().recs("comment", null)) if (c.id.equals(k.s("parentId"))) out.add(k);
        return out;
    }

    static Object parts(Req r) {
        JsonObject o = r.jsonObject();
        JsonElement parts = o.get("parts");
        if (parts == null || !parts.isJsonArray() || parts.getAsJsonArray().size() == 0) return null;
        return StubServer.GSON.fromJson(parts, List.class);
    }

    static Object post(Req r, String category, String pageId, Rec parent) {
        User u = Routes.user(r);
        if (u == null) return error(401, "UNAUTHORIZED", "login required");
        Object parts = parts(r);
        if (parts == null) return success(obj("comment", null, "rejection", "EMPTY"));
        Rec c = d().add("comment", u.id);
        c.fields.put("category", parent == null ? category : parent.s("category"));
        c.fields.put("pageId", parent == null ? pageId : parent.s("pageId"));
        c.fields.put("threadId", parent == null ? c.id : parent.s("threadId"));
        if (parent != null) c.fields.put("parentId", parent.id);
        c.fields.put("parts", parts);
        return obj("comment", comment(c, u), "rejection", null);
    }

    static {
        on("GET", "/(\\d+)/comments/pages/(\\d+)/([^/]+)", (r, m) -> {
            User u = Routes.user(r);
            List<Rec> top = new ArrayList<>();
            for (Rec c : d().recs("comment", null)) {
                if (m.group(2).equals(c.s("category")) && m.group(3).equals(c.s("pageId")) && c.s("parentId") == null) top.add(c);
            }
            String sort = r.p("sort");
            top.sort("top".equalsIgnoreCase(sort) || "popular".equalsIgnoreCase(sort)
                    ? Comparator.comparingInt((Rec c) -> c.down - c.up) : Comparator.comparingLong((Rec c) -> -c.created));
            List<Object> items = new ArrayList<>();
            for (Rec c : Routes.page(r, top, 20)) items.add(comment(c, u));
            return obj("items", items, "total", top.size(), "page", r.i(1, "page"), "hasMore", r.i(1, "page") * 20 < top.size());
        });
        on("POST", "/(\\d+)/comments/pages/(\\d+)/([^/]+)", (r, m) -> post(r, m.group(2), m.group(3), null));
        on("GET", "/(\\d+)/comments/(\\d+)/(\\d+)/replies", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            List<Object> items = new ArrayList<>();
            for (Rec k : replies(c)) items.add(comment(k, Routes.user(r)));
            return obj("items", items);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/replies", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            return c == null ? error(404, "NOT_FOUND", "comment not found") : post(r, null, null, c);
        });
        on("GET", "/(\\d+)/comments/(\\d+)/(\\d+)/thread", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            Rec root = c.s("parentId") == null ? c : d().rec("comment", c.s("parentId"));
            List<Object> items = new ArrayList<>();
            for (Rec k : replies(root)) items.add(comment(k, Routes.user(r)));
            return obj("comment", comment(root, Routes.user(r)), "items", items);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/votes", (r, m) -> {
            User u = Routes.user(r);
            Rec c = d().rec("comment", m.group(3));
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            String dir = r.p("direction", "vote");
            Integer old = c.votes.put(u.id, dir != null && dir.toUpperCase().startsWith("D") ? -1 : 1);
            if (old != null) {
                if (old > 0) c.up--;
                else c.down--;
            }
            if (c.votes.get(u.id) > 0) c.up++;
            else c.down++;
            return obj("rejection", null, "score", c.up - c.down);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/reports", (r, m) -> {
            User u = Routes.user(r);
            Rec c = d().rec("comment", m.group(3));
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            if (c.votes.containsKey("report:" + u.id)) return obj("rejection", "ALREADY_REPORTED");
            c.votes.put("report:" + u.id, 1);
            return obj("rejection", null);
        });
        on("GET", "/(\\d+)/comments/tag-suggestions", (r, m) -> {
            String q = r.p("query");
            String type = r.p("player", new String[]{"type"});
            List<Object> items = new ArrayList<>();
            if (q != null && !q.isEmpty()) {
                if (type.toLowerCase().contains("sbc")) {
                    for (Data.Sbc s : d().sbcs) if (s.name.toLowerCase().contains(q.toLowerCase()))
                        items.add(obj("tag", obj("type", "sbc", "id", Integer.parseInt(s.id)), "label", s.name, "name", s.name, "subtitle", s.category, "expired", false));
                } else {
                    for (Card c : d().cards) if (c.name().toLowerCase().contains(q.toLowerCase()) && items.size() < 10)
                        items.add(obj("tag", obj("type", "player", "id", Integer.parseInt(c.id)), "label", c.name(), "name", c.name(),
                                "subtitle", c.rating + " " + c.position, "expired", false,
                                "player", obj("image", Shapes.playerImage(c, Routes.CURRENT_YEAR), "position", c.position)));
                }
            }
            return obj("items", items);
        });

        // ---- leaderboards: users ranked by points ----
        on("GET", "/(\\d+)/users/search", (r, m) -> {
            String name = r.p("name");
            List<Object> items = new ArrayList<>();
            List<User> ranked = ranked();
            for (int i = 0; i < ranked.size(); i++) {
                if (name == null || ranked.get(i).username.toLowerCase().contains(name.toLowerCase())) items.add(entry(ranked.get(i), i + 1));
            }
            return obj("items", window(r, items), "total", items.size());
        });
        on("GET", "/(\\d+)/users/me/leaderboard-ranks", (r, m) -> {
            User u = Routes.user(r);
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            int rank = ranked().indexOf(u) + 1;
            return obj("ranks", list(obj("leaderboard", "points", "rank", rank, "value", u.points,
                    "trend", obj("direction", "UP", "amount", 0))));
        });
        on("GET", "/(\\d+)/leaderboards/([^/]+)", (r, m) -> {
            List<Object> items = new ArrayList<>();
            List<User> ranked = ranked();
            for (int i = 0; i < ranked.size(); i++) items.add(entry(ranked.get(i), i + 1));
            return obj("type", m.group(2), "items", window(r, items), "total", items.size());
        });

        // ---- token store ----
        on("GET", "/(\\d+)/token-store/currencies", (r, m) -> {
            List<Object> cur = new ArrayList<>();
            String[] names = {"Swap Tokens", "Season Points"};
            for (int i = 0; i < names.length; i++) cur.add(obj("id", i + 1, "name", names[i], "image", Shapes.img("/design/img/tokens/" + (i + 1) + ".png")));
            return obj("currencies", cur);
        });
        on("GET", "/(\\d+)/token-store/(\\d+)/earn", (r, m) -> obj("sources", earnSources(r)));
        on("GET", "/(\\d+)/token-store/(\\d+)/purchases", (r, m) -> {
            List<Object> items = new ArrayList<>();
            for (Card c : d().cards) {
                if (!"72".equals(c.rareType) && !"12".equals(c.rareType)) continue;
                items.add(obj("id", Integer.parseInt(c.id), "cost", 2 + c.rating % 4, "currencyId", 1, "player", card(c, Integer.parseInt(Routes.CURRENT_YEAR))));
            }
            return obj("items", items);
        });
        on("GET", "/(\\d+)/token-store/(\\d+)/earn/me", (r, m) -> {
            User u = Routes.user(r);
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            List<Object> progress = new ArrayList<>();
            for (Data.Sbc s : d().sbcs) {
                int done = 0;
                for (Data.Challenge c : s.challenges) if (u.completedChallenges.contains(c.id)) done++;
                progress.add(obj("setId", Integer.parseInt(s.id), "completed", done, "total", s.challenges.size()));
            }
            return obj("progress", progress);
        });

        // ---- gallery sets ----
        on("GET", "/(\\d+)/gallery-sets", (r, m) -> {
            List<Object> cats = new ArrayList<>();
            for (String[] l : Data.LEAGUES) {
                int n = 0;
                for (Card c : d().cards) if (c.leagueId.equals(l[0])) n++;
                cats.add(obj("id", Integer.parseInt(l[0]), "name", l[1], "playerCount", n, "sets", list(obj("id", Integer.parseInt(l[0]), "name", l[1] + " set"))));
            }
            List<Object> tags = list(obj("key", "rating", "name", "Rated 85+", "description", "Players rated 85 or more", "color", "#d4af37",
                    "aggregation", "COUNT", "facet", null, "requiresFirstOwner", false,
                    "tiers", list(obj("requiredCount", 3, "multiplier", 2, "bonusText", "x2"), obj("requiredCount", 6, "multiplier", 3, "bonusText", "x3"))));
            return obj("categories", cats, "tagSpecs", tags);
        });
        on("POST", "/(\\d+)/gallery-sets/(\\d+)/players", (r, m) -> {
            JsonObject q = r.jsonObject();
            String text = q.has("query") && q.get("query").isJsonPrimitive() ? q.get("query").getAsString().toLowerCase() : "";
            int offset = q.has("offset") ? q.get("offset").getAsInt() : 0, limit = q.has("limit") ? q.get("limit").getAsInt() : 20;
            List<Card> l = new ArrayList<>();
            for (Card c : d().cards) if (c.leagueId.equals(m.group(2)) && c.name().toLowerCase().contains(text)) l.add(c);
            l.sort(Comparator.comparingInt((Card c) -> -c.rating));
            List<Object> items = new ArrayList<>();
            for (Card c : l.subList(Math.min(offset, l.size()), Math.min(l.size(), offset + limit))) items.add(card(c, Integer.parseInt(Routes.CURRENT_YEAR)));
            return obj("players", items, "total", l.size());
        });

        // ---- guess the player: a round is a hidden card with its clues ----
        on("GET", "/(\\d+)/games/guess-the-player/player-round", (r, m) -> {
            User u = Routes.user(r);
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            Card c = d().cards.get(d().nextId.incrementAndGet() * 7 % d().cards.size());
            List<Object> options = new ArrayList<>();
            for (int i = 0; i < 4; i++) options.add(d().cards.get((Integer.parseInt(c.id) + i * 11) % d().cards.size()).name());
            options.set(Integer.parseInt(c.id) % 4, c.name());
            return obj("roundId", Integer.parseInt(c.id), "player", card(c, Integer.parseInt(Routes.CURRENT_YEAR)), "options", options,
                    "clues", list(obj("type", "nation", "value", Data.nationName(c.nationId)), obj("type", "league", "value", Data.leagueName(c.leagueId)),
                            obj("type", "club", "value", d().clubName(c.clubId)), obj("type", "position", "value", c.position)));
        });
    }

    private static List<User> ranked() {
        List<User> l = new ArrayList<>(d().users);
        l.sort(Comparator.comparingInt((User u) -> -u.points));
        return l;
    }

    private static Map<String, Object> entry(User u, int rank) {
        return obj("rank", rank, "userId", Integer.parseInt(u.id), "username", u.username, "value", u.points, "level", u.level,
                "trend", obj("direction", "UP", "amount", 0), "badges", list());
    }

    private static List<Object> window(Req r, List<Object> items) {
        int offset = r.i(0, "offset"), limit = r.i(50, "limit");
        return new ArrayList<>(items.subList(Math.min(offset, items.size()), Math.min(items.size(), offset + limit)));
    }

    private static List<Object> earnSources(Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.Sbc s : d().sbcs) {
            long p = 0;
            for (Data.Challenge c : s.challenges) p += c.price;
            out.add(obj("type", "sbcSet", "setId", Integer.parseInt(s.id), "name", s.name, "description", s.description,
                    "image", Shapes.img("/content/fifa" + Routes.CURRENT_YEAR + "/img/sbc/sbc_set_image_" + s.id + ".png"),
                    "challengeCount", s.challenges.size(), "repeatable", s.repeatable, "expires", s.expires,
                    "squadPricePs", Data.platformPrice(p, "ps"), "squadPricePc", Data.platformPrice(p, "pc"), "rewards", list()));
        }
        for (Data.Objective o : d().objectives) {
            out.add(obj("type", "objectiveGroup", "groupId", Integer.parseInt(o.id), "title", o.name, "subTitle", o.group,
                    "endTime", o.expires, "taskCount", o.tasks, "rewards", list(), "upVotes", 0, "downVotes", 0, "new", o.order < 2));
        }
        return out;
    }
}
