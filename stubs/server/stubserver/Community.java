/*
 * Stand-in server part: news and the story feed, forums and topics (create, vote, subscribe,
 * report), community hubs (players, evolutions, follow) and swap tokens.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Data.Card;
import stubserver.Data.News;
import stubserver.Data.Rec;
import stubserver.Data.User;

import static stubserver.Routes.cards;
import static stubserver.Routes.d;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.on;
import static stubserver.Routes.onPattern;
import static stubserver.Routes.page;
import static stubserver.Routes.user;
import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Community {

    private Community() {
    }

    static final String[][] FORUMS = {{"1", "General"}, {"2", "Squad building"}, {"3", "Trading"}};

    static List<Object> newsList(List<News> l) {
        List<Object> out = new ArrayList<>();
        for (News n : l) out.add(Shapes.news(n));
        return out;
    }

    static Map<String, Object> topic(Rec t, User viewer) {
        User author = d().user(t.owner);
        int comments = Ktor.commentCount(7, t.id);
        // Times as the forum rows and the topic header parse them.
        String when = Squads.dateTime(t.created);
        return obj("id", t.id, "topicId", t.id, "forumId", t.s("forumId"), "title", t.s("title"), "body", t.s("body"),
                "username", t.s("username"), "author", obj("userId", author.id, "name", author.username, "avatar", Shapes.user(author, Routes.CURRENT_YEAR).get("avatar"),
                        "avatarUrl", Shapes.user(author, Routes.CURRENT_YEAR).get("avatar")),
                "date", when, "createdAt", when, "lastActivity", when,
                "up", t.up, "down", t.down, "votes", t.up - t.down, "subscribed", viewer != null && viewer.subscribedTopics.contains(t.id),
                "reports", t.fields.getOrDefault("reports", 0), "replyCount", comments, "commentersCount", comments, "viewCount", t.votes.size(),
                // The comment section of a topic: its page id under the comments API's topic category (7).
                "commentsInfo", t.id);
    }

    /** Hubs are the clubs, leagues and nations of the data set, by id. */
    static List<Card> hubCards(String hubId) {
        List<Card> out = new ArrayList<>();
        for (Card c : d().cards) if (hubId.equals(c.clubId) || hubId.equals(c.leagueId) || hubId.equals(c.nationId)) out.add(c);
        return out;
    }

    /** A card in the names of CardData2. */
    static Map<String, Object> cardData(Card c) {
        return obj("id", c.id, "playerId", c.playerId, "resourceId", c.id, "firstName", c.first, "lastName", c.last, "commonName", c.last,
                "rating", String.valueOf(c.rating), "position", c.position, "club", c.clubId, "league", c.leagueId, "nation", c.nationId,
                "rareType", c.rareType, "version", Routes.CURRENT_YEAR, "pac", String.valueOf(c.pac), "sho", String.valueOf(c.sho),
                "pas", String.valueOf(c.pas), "dri", String.valueOf(c.dri), "def", String.valueOf(c.def), "phy", String.valueOf(c.phy));
    }

    /** The hubs of a kind (clubs, leagues, nations) as [id, name, league id, image path]. */
    static List<String[]> hubs(String type) {
        List<String[]> out = new ArrayList<>();
        String y = Routes.CURRENT_YEAR;
        if ("leagues".equals(type)) for (String[] l : Data.LEAGUES) out.add(new String[]{l[0], l[1], l[0], "/content/fifa" + y + "/img/league/" + l[0] + ".png"});
        else if ("nations".equals(type)) for (String[] n : Data.NATIONS) out.add(new String[]{n[0], n[1], null, "/content/fifa" + y + "/img/nation/" + n[0] + ".png"});
        else for (Data.Club c : d().clubs) out.add(new String[]{c.id, c.name, c.leagueId, "/content/fifa" + y + "/img/clubs/" + c.id + ".png"});
        return out;
    }

    static long followers(String hubId) {
        return d().users.stream().filter(k -> k.followedHubs.contains(hubId)).count();
    }

    static void register() {
        // Hub lists, ranked by the likes of their players; "my_hubs" are the ones the user follows.
        on("communityhubs", (r, m) -> {
            User u = user(r);
            String type = r.p("clubs", new String[]{"type"});
            List<String[]> all = new ArrayList<>();
            for (String t : "my_hubs".equals(type) ? new String[]{"clubs", "leagues", "nations"} : new String[]{type}) {
                for (String[] h : hubs(t)) if (!"my_hubs".equals(type) || u != null && u.followedHubs.contains(h[0])) all.add(h);
            }
            all.sort(Comparator.comparingInt((String[] h) -> -hubCards(h[0]).stream().mapToInt(c -> c.likes).sum()));
            List<Object> rows = new ArrayList<>();
            for (String[] h : page(r, all, 20)) {
                List<Card> cs = hubCards(h[0]);
                String kind = hubs("clubs").stream().anyMatch(k -> k[0].equals(h[0])) ? "club" : hubs("leagues").stream().anyMatch(k -> k[0].equals(h[0])) ? "league" : "nation";
                Map<String, Object> row = obj("id", h[0], "hubId", h[0], "name", h[1], "type", kind, "club", kind.equals("club") ? h[0] : null,
                        "league", kind.equals("league") ? h[0] : null, "nation", kind.equals("nation") ? h[0] : null,
                        "image", obj("url", Shapes.img(h[3])), "rank", String.valueOf(all.indexOf(h) + 1), "rankTrend", "0",
                        "followers", String.valueOf(followers(h[0])), "players", String.valueOf(cs.size()),
                        "specials", String.valueOf(cs.stream().filter(c -> !"0".equals(c.rareType) && !"1".equals(c.rareType)).count()),
                        "posts", String.valueOf(Ktor.commentCount(7, h[0])), "following", u != null && u.followedHubs.contains(h[0]),
                        "player", cs.isEmpty() ? null : cardData(cs.stream().max(Comparator.comparingInt(c -> c.rating)).get()));
                if (h[2] != null && kind.equals("club")) row.put("leagueImage", obj("url", Shapes.img("/content/fifa" + Routes.CURRENT_YEAR + "/img/league/" + h[2] + ".png")));
                rows.add(row);
            }
            return obj("success", true, "data", obj("hubs", rows));
        });
        // A hub's home: its header, most liked players and the evolutions its players can take.
        onPattern("communityhubs/([^/]+)", (r, m) -> {
            User u = user(r);
            String id = m.group(1);
            List<Card> cs = hubCards(id);
            if (cs.isEmpty()) return fail("hub_not_found");
            cs.sort(Comparator.comparingInt((Card c) -> -c.likes));
            List<Object> followers = new ArrayList<>(), players = new ArrayList<>(), evos = new ArrayList<>();
            for (User k : d().users) if (k.followedHubs.contains(id)) followers.add(obj("userId", k.id, "name", k.username, "avatar", Shapes.user(k, r.year).get("avatar")));
            for (Card c : cs.subList(0, Math.min(10, cs.size()))) {
                players.add(obj("player", cardData(c), "playerId", c.id, "likes", String.valueOf(c.likes), "dislikes", String.valueOf(c.dislikes),
                        "comments", String.valueOf(Ktor.commentCount(1, c.id)), "evolved", "0", "squads", "0"));
            }
            for (Data.Evo e : d().evos) {
                Card c = cs.stream().filter(k -> d().eligible(e, k)).findFirst().orElse(null);
                if (c != null) evos.add(obj("evoPathId", e.id, "playerCardData", cardData(c), "pricePoints", String.valueOf(e.points),
                        "priceCoins", String.valueOf(e.coins), "evolutionCount", String.valueOf(e.levels), "numberOfTimesCreated", "0", "createdOn", e.expires));
            }
            String img = hubs("clubs").stream().anyMatch(k -> k[0].equals(id)) ? "clubs" : hubs("leagues").stream().anyMatch(k -> k[0].equals(id)) ? "league" : "nation";
            return obj("success", true, "data", obj("header", obj("id", id, "mainImage", obj("url", Shapes.img("/content/fifa" + r.year + "/img/" + img + "/" + id + ".png")),
                    "supporters", String.valueOf(followers.size()), "followers", followers, "rank", "1", "matches", list(),
                    "following", u != null && u.followedHubs.contains(id), "expanded", false), "players", players, "evolutions", evos));
        });

        // ---- news and feed ----
        on("main_news", (r, m) -> {
            List<News> l = new ArrayList<>(d().news);
            l.sort(Comparator.comparing((News n) -> n.date).reversed());
            List<Object> items = newsList(l.subList(0, Math.min(6, l.size())));
            List<Object> featured = newsList(l.subList(Math.min(6, l.size()), l.size()));
            List<News> popular = new ArrayList<>(l);
            popular.sort(Comparator.comparingInt((News n) -> n.views).reversed());
            return obj("success", true, "data", obj("newsItems", items, "featuredItems", featured, "items", items, "secondaryNews", newsList(popular),
                    "topics", java.util.Arrays.asList(obj("id", "news", "name", "News"), obj("id", "guides", "name", "Guides"))));
        });
        on("articles", (r, m) -> {
            List<News> l = new ArrayList<>(d().news);
            String cat = r.p("category", "id");
            // type=articles: `id` names one article (the article page); else `id`/`category` is the topic.
            if ("articles".equals(r.p("type"))) l.removeIf(n -> !n.id.equals(cat));
            else if (cat != null) l.removeIf(n -> !n.category.equals(cat));
            return obj("success", true, "data", obj("articles", newsList(page(r, l, 20))));
        });
        on("feed/stories", (r, m) -> {
            // Story types the app reads: SBC (with its set) and EVOLUTION (with its evolution), on the asked day.
            String day = r.p("startDate", "date");
            List<Object> stories = new ArrayList<>();
            int k = 0;
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            for (Data.Sbc s : d().sbcs) if (s.isNew) {
                // The story's set (core.SbcSet) reads repeat_info and its expiry as a UTC "yyyy-MM-dd HH:mm:ss".
                Map<String, Object> set = Shapes.sbcSet(d(), s, r.year, user(r));
                set.put("repeat_info", obj("repeatable", s.repeatable, "repeat_count", s.repeatable ? 99 : 1));
                set.put("expiry", utc.format(new java.util.Date(Long.parseLong(s.expires) * 1000)));
                stories.add(obj("type", "SBC", "id", s.id, "feedId", "sbc-" + s.id, "date", day, "sbc", set));
            }
            for (Data.Evo e : d().evos) if (k++ < 3) stories.add(obj("type", "EVOLUTION", "id", e.id, "feedId", "evo-" + e.id, "date", day, "evolution", Shapes.evo(d(), e, r.year, r.platform())));
            return obj("success", true, "data", obj("stories", stories));
        });
        on("feed/galleries", (r, m) -> {
            List<Object> galleries = new ArrayList<>();
            // One gallery a day for the last three days (date: the day key the app counts views under), each previewing
            // one kind of content (SBC sets, evolutions, objectives) with as many stories as the data holds of it.
            String[] names = {"SBCs", "Evolutions", "Objectives"}, types = {"SBC", "EVOLUTION", "OBJECTIVEGROUP"}, dirs = {"sbc", "evolutions", "obj"};
            int[] counts = {d().sbcs.size(), d().evos.size(), d().objectives.size()};
            String[] firstIds = {d().sbcs.get(0).id, d().evos.get(0).id, d().objectives.get(0).id};
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
            for (int i = 0; i < names.length; i++) {
                galleries.add(obj("name", names[i], "date", day.format(new java.util.Date(d().today - i * 86400000L)), "numberOfStories", counts[i],
                        "preview", obj("type", types[i], "backgroundImage", obj("url", Shapes.img("/content/fifa" + r.year + "/img/" + dirs[i] + "/" + firstIds[i] + ".png"),
                                "sizes", list(320, 180)))));
            }
            return obj("success", true, "data", obj("galleries", galleries, "items", galleries));
        });

        // ---- forums ----
        onPattern("forums/(\\d+)", (r, m) -> {
            User u = user(r);
            List<Rec> ts = new ArrayList<>();
            for (Rec t : d().recs("topic", null)) if (m.group(1).equals(t.s("forumId"))) ts.add(t);
            ts.sort(Comparator.comparingLong((Rec t) -> -t.created));
            List<Object> out = new ArrayList<>();
            for (Rec t : page(r, ts, 20)) out.add(topic(t, u));
            return obj("success", true, "data", obj("topics", out, "minTitleLength", 5, "maxTitleLength", 120,
                    "minBodyLength", 10, "maxBodyLength", 5000, "publishCooldown", 60));
        });
        onPattern("forums/(\\d+)/topic/create", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            String title = r.p("title", "name"), body = r.p("body", "text", "content");
            if (title == null || title.length() < 5) return fail("title_too_short");
            if (body == null || body.length() < 10) return fail("body_too_short");
            Rec t = d().add("topic", u.id);
            t.fields.put("forumId", m.group(1));
            t.fields.put("title", title);
            t.fields.put("body", body);
            t.fields.put("username", u.username);
            return obj("success", true, "topicId", t.id, "data", t.id);
        });
        onPattern("forums/topics/(\\d+)", (r, m) -> {
            Rec t = d().rec("topic", m.group(1));
            return t == null ? fail("topic_not_found") : obj("success", true, "topic", topic(t, user(r)), "last_page", true);
        });
        onPattern("forums/topics/(\\d+)/vote", (r, m) -> {
            Rec t = d().rec("topic", m.group(1));
            if (t == null) return fail("topic_not_found");
            Object res = Routes.vote(t, user(r), r.p("vote", "type", "direction", "value"));
            return obj("success", true, "items", list(topic(t, user(r))), "result", res);
        });
        onPattern("forums/topics/(\\d+)/subscribe", (r, m) -> {
            User u = user(r);
            Rec t = d().rec("topic", m.group(1));
            if (u == null || t == null) return fail(u == null ? "not_logged_in" : "topic_not_found");
            boolean on = !"false".equals(r.p("subscribe", "subscribed", "value"));
            if (on && !u.subscribedTopics.contains(t.id)) u.subscribedTopics.add(t.id);
            if (!on) u.subscribedTopics.remove(t.id);
            return obj("success", true, "subscribed", on);
        });
        onPattern("forums/topics/(\\d+)/report", (r, m) -> {
            User u = user(r);
            Rec t = d().rec("topic", m.group(1));
            if (u == null || t == null) return obj("success", false, "error", u == null ? "not_logged_in" : "topic_not_found");
            if (t.votes.containsKey("report:" + u.id)) return obj("success", false, "error", "error_inserting_new_report");
            t.votes.put("report:" + u.id, 1);
            t.fields.merge("reports", 1, (a, b) -> (Integer) a + (Integer) b);
            return obj("success", true, "error", null);
        });

        // ---- community hubs ----
        onPattern("communityhubs/([^/]+)/players", (r, m) -> {
            List<Card> l = hubCards(m.group(1));
            List<Card> latest = new ArrayList<>(l), popular = new ArrayList<>(l);
            latest.sort(Comparator.comparingInt(c -> c.added));
            popular.sort(Comparator.comparingInt((Card c) -> -c.likes));
            return obj("success", true, "data", obj("latestPlayers", cards(r, latest.subList(0, Math.min(10, l.size()))),
                    "popularPlayers", cards(r, popular.subList(0, Math.min(10, l.size())))));
        });
        // The squads saved with players of the hub (SquadDetails), newest first, 20 a page.
        onPattern("communityhubs/([^/]+)/squads", (r, m) -> {
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (Card c : hubCards(m.group(1))) ids.add(c.id);
            List<Rec> saved = d().recs("squad", null);
            saved.sort(Comparator.comparingLong((Rec s) -> -s.created));
            List<Object> out = new ArrayList<>();
            for (Rec s : saved) {
                long ps = 0, pc = 0;
                boolean hub = false;
                for (String id : String.valueOf(s.fields.getOrDefault("squad", "")).split("[^0-9]+")) {
                    Card c = d().cardById.get(id);
                    if (c == null) continue;
                    hub |= ids.contains(c.id);
                    ps += Data.platformPrice(c.price, "ps");
                    pc += Data.platformPrice(c.price, "pc");
                }
                if (!hub) continue;
                User a = d().user(String.valueOf(s.owner));
                out.add(obj("author", obj("name", a == null ? s.s("username") : a.username, "avatarUrl", a == null ? null : Shapes.user(a, r.year).get("avatar"),
                        "avatarBgUrl", Shapes.img("/design/img/avatar_bg.png")), "pricePc", String.valueOf(pc), "priceConsole", String.valueOf(ps),
                        "squad", obj("name", s.s("name"), "formation", s.s("formation"), "squadId", s.id, "hubId", m.group(1), "version", s.s("year")),
                        "date", String.valueOf(s.created / 1000), "chemistry", s.s("chemistry"), "rating", s.s("rating")));
            }
            return obj("success", true, "data", obj("squads", page(r, out, 20)));
        });
        onPattern("communityhubs/([^/]+)/evolutions", (r, m) -> {
            List<Card> l = hubCards(m.group(1));
            List<Object> out = new ArrayList<>();
            for (Data.Evo e : d().evos) {
                long n = l.stream().filter(c -> d().eligible(e, c)).count();
                if (n == 0) continue;
                Map<String, Object> ev = Shapes.evo(d(), e, r.year, r.platform());
                ev.put("hubPlayers", n);
                out.add(ev);
            }
            return obj("success", true, "data", obj("evolutions", out));
        });
        onPattern("communityhubs/([^/]+)/follow", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            boolean follow = !"false".equals(r.p("follow", "following", "value"));
            if (follow && !u.followedHubs.contains(m.group(1))) u.followedHubs.add(m.group(1));
            if (!follow) u.followedHubs.remove(m.group(1));
            return obj("success", true, "following", follow, "followers", d().users.stream().filter(k -> k.followedHubs.contains(m.group(1))).count());
        });

        // ---- swap tokens ----
        Routes.H swap = (r, m) -> {
            // Promos (tabs, `promos`) are the swappable rarities; `id` picks a promo's requestKey (or one card).
            List<Object> trackers = new ArrayList<>(), promos = new ArrayList<>();
            String id = r.p("id", "trackerId", "tracker_id");
            java.util.Set<String> rares = new java.util.LinkedHashSet<>();
            for (Card c : d().cards) {
                if (!"72".equals(c.rareType) && !"12".equals(c.rareType)) continue;
                if (rares.add(c.rareType)) promos.add(obj("name", c.rarityName(), "requestKey", c.rareType,
                        "icon", Shapes.img("/design/img/promos/" + c.rareType + ".png")));
                if (id != null && !id.equals(c.rareType) && !id.equals(c.id)) continue;
                // A tracker is the card itself (SwapTracker reads the card's names) with its swap: token id, type
                // (SBCs and objectives take turns), start and end ("yyyy-MM-dd HH:mm:ss"), expired flag, price.
                Map<String, Object> t = new java.util.LinkedHashMap<>(Routes.card(r, c));
                boolean sbc = trackers.size() % 2 == 0;
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
                t.putAll(obj("player", Routes.card(r, c), "tokens", 1 + c.rating % 3, "expires", String.valueOf(d().today / 1000 + 86400L * 5),
                        "swap_token_id", c.id, "swap_type", sbc ? "sbc" : "objective", "swap_expired", "0",
                        "swap_startdate", f.format(new java.util.Date(d().today - 86400000L)), "swap_endtime", f.format(new java.util.Date(d().today + 86400000L * 5)),
                        "swap_inserted", f.format(new java.util.Date(d().today - 86400000L * 2)), "description", sbc ? c.last + " swap challenge" : null,
                        "level_id", "5", "xp", "2500", "price", String.valueOf(c.price)));
                trackers.add(t);
            }
            return obj("success", true, "data", obj("trackers", trackers, "news", newsList(d().news.subList(0, 2))),
                    "promos", promos, "profile", obj("tokens", trackers.size()));
        };
        on("fetchSwapToken", swap);
        on("fetchAllSwapTokenPromos", swap);
        // The trackers a user marked as swapped (`types`), by user id; updateObjUserSwap marks (active=1) or unmarks one.
        on("getObjUserSwap", (r, m) -> {
            // The swap screen (ObjectiveApi, POST with the token as Authorization, no userId) reads the user's swap
            // deals: `players` (card + contract), `reward_players` (card), `reward_packs`, and `completed` of `all`.
            if (r.p("userId") == null && Routes.user(r) != null) {
                // A deal's card also tells where it comes from (SwapPlayerCard): `type` SBC (the set's `name` and `imageID`),
                // Objective (its `objective` text) or Gift, and its validity (`sw_active`, `sw_starttime`/`sw_endtime`).
                List<Object> deals = new ArrayList<>(), rewards = new ArrayList<>();
                String[] types = {"SBC", "Objective", "Gift"};
                for (Card c : d().cards.subList(0, 3)) {
                    Map<String, Object> card = new java.util.LinkedHashMap<>(Routes.card(r, c));
                    card.putAll(obj("type", types[deals.size()], "sw_active", 1, "sw_starttime", Squads.dateTime(d().today - 86400000L),
                            "sw_endtime", Squads.dateTime(d().today + 86400000L * 7), "objective", d().objectives.get(0).description));
                    if (deals.isEmpty()) card.putAll(obj("name", d().sbcs.get(0).name, "imageID", d().sbcs.get(0).id));
                    deals.add(obj("card", card, "contract", obj("new", deals.isEmpty() ? 1 : 0, "active", deals.size() == 1 ? 1 : 0, "expiry", deals.size() == 2 ? 1 : 0)));
                }
                // The reward row (SwapRewardPlayer) reads the card's market price on each platform: ps_price, xbox_price, pc_price.
                Card reward = d().cards.get(3);
                Map<String, Object> rewardCard = new java.util.LinkedHashMap<>(Routes.card(r, reward));
                for (String pf : new String[]{"ps", "xbox", "pc"}) rewardCard.put(pf + "_price", String.valueOf(Data.platformPrice(reward.price, pf)));
                rewards.add(obj("card", rewardCard));
                return obj("success", true, "completed", 1, "all", deals.size(), "players", deals, "reward_players", rewards,
                        "reward_packs", list(obj("image_url", Shapes.img("/design/img/packs/gold.png"), "cards", 12, "price", "25000", "title", "Gold pack", "description", "12 gold items")));
            }
            User u = d().user(String.valueOf(r.p("userId")));
            return u == null ? obj("success", false) : obj("success", true, "types", u.swapped);
        });
        on("updateObjUserSwap", (r, m) -> {
            User u = d().user(String.valueOf(r.p("userId")));
            String id = r.p("trackerId");
            if (u == null || id == null || d().card(id) == null) return obj("success", false);
            if ("1".equals(r.p("active"))) {
                if (!u.swapped.contains(id)) u.swapped.add(id);
            } else {
                u.swapped.remove(id);
            }
            return obj("success", true, "types", u.swapped);
        });

        // A view of a news article: counts it and answers the article's views (data is text).
        on("articleView", (r, m) -> {
            for (News n : d().news) {
                if (n.id.equals(r.p("article_id", "id"))) {
                    n.views++;
                    return obj("success", true, "data", String.valueOf(n.views), "error", null, "errorcode", null);
                }
            }
            return obj("success", false, "data", null, "error", "article_not_found", "errorcode", 404);
        });

        // Division Rivals (ApiResult data -> DivisionRivalsResultEvent.Data): the week ("current" or "previous"),
        // the ten divisions' settings, the ranks of the asked division (5 a page) with the weekly points each needs
        // and its rewards (coins, a pack, a player pick from the week's TOTW for the top ranks), and the session
        // user's rank by his points of that week (0 without a session).
        on("getDivisionRivals", (r, m) -> {
            int division = Math.max(1, Math.min(10, r.i(1, "division")));
            boolean previous = r.p("current", new String[]{"time", "timeFilter", "period"}).toLowerCase().startsWith("p");
            String platform = r.p("PS4", new String[]{"platform"});
            long week = (d().today / 1000) - ((d().today / 86400000L + 3) % 7) * 86400L - (previous ? 7 * 86400L : 0);
            List<Object> divisions = new ArrayList<>();
            for (int k = 1; k <= 10; k++) {
                divisions.add(obj("division", String.valueOf(k), "platform", platform, "eloThresholdUp", String.valueOf(2000 - 120 * k),
                        "eloThresholdDown", String.valueOf(1880 - 120 * k), "relegationBuffer", String.valueOf(k == 10 ? 0 : 3),
                        "weekendLeaguepointsForWin", String.valueOf(k <= 3 ? 1 : 0), "inserted", String.valueOf(week), "updated", String.valueOf(week + 3600)));
            }
            List<Card> totw = Players.totw();
            List<Object> ranks = new ArrayList<>();
            List<Object> rewards = new ArrayList<>();
            int per = 5, pageNo = Math.max(1, r.i(1, "page"));
            for (int rank = (pageNo - 1) * per + 1; rank <= Math.min(10, pageNo * per); rank++) {
                ranks.add(obj("points", String.valueOf(points(division, rank))));
                List<Object> rw = new ArrayList<>();
                long coins = Math.max(500, (11 - division) * 1500L - (rank - 1) * 250L);
                rw.add(reward("coins", "Coins", String.valueOf(coins), null, null));
                rw.add(reward("pack", rank <= 3 ? "Jumbo Premium Pack" : "Rare Gold Pack", null, rank <= 3 ? 3 : 1, null));
                if (rank <= 3 && division <= 5 && !totw.isEmpty()) {
                    Card c = totw.get((division * 3 + rank + (previous ? 5 : 0)) % totw.size());
                    rw.add(reward("player", c.name(), String.valueOf(c.price), null, Routes.card(r, c)));
                }
                rewards.add(rw);
            }
            User u = user(r);
            int mine = 0;
            if (u != null) {
                long pts = previous ? u.points / 5 : u.points / 4;
                for (int rank = 10; rank >= 1; rank--) if (pts >= points(division, rank)) mine = rank;
            }
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH);
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return obj("success", true, "data", obj("type", previous ? "previous" : "current", "date", f.format(new java.util.Date((week + 3600) * 1000)),
                    "ends", f.format(new java.util.Date((week + 7 * 86400L) * 1000)), "divisions", divisions, "total_pages", 2,
                    "ranks", ranks, "current_rank", mine, "rewards", rewards));
        });

        // Squad Battles (common.SquadBattlesResponse): the week's ("current" or "previous") reward tiers and top 200,
        // and the featured squads (the best-voted stored squads, which getSquadByID loads); times in seconds.
        on("getSquadBattlesRewards", (r, m) -> {
            boolean previous = r.p("current", new String[]{"week"}).toLowerCase().startsWith("p");
            String[][] tiers = {{"Elite 1", "elite", "LB_PERCENTAGE_TYPE", "1", "1"}, {"Elite 2", "elite", "LB_PERCENTAGE_TYPE", "2", "5"},
                    {"Elite 3", "elite", "LB_PERCENTAGE_TYPE", "6", "10"}, {"Gold 1", "gold", "RANK_TYPE", "11", "25"},
                    {"Gold 2", "gold", "RANK_TYPE", "26", "40"}, {"Silver 1", "silver", "RANK_TYPE", "41", "60"}, {"Bronze 1", "bronze", "RANK_TYPE", "61", "100"}};
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < tiers.length; k++) {
                String[] t = tiers[k];
                Map<String, Object> packs = obj("pack_name", k < 3 ? "Rare Players Pack" : "Gold Pack", "pack_design", k < 3 ? "rare_players" : "gold",
                        "pack_desc", "Squad Battles " + t[0], "pack_quantity", String.valueOf(k < 2 ? 2 : 1), "pack_untradeable", "1");
                if (k < 4) packs.putAll(obj("pack_name2", "Premium Gold Pack", "pack_design2", "premium_gold", "pack_desc2", "Squad Battles " + t[0],
                        "pack_quantity2", "1", "pack_untradeable2", "1"));
                out.add(obj("rank", obj("name", t[0], "image", t[1]), "type", t[2], "range_start", Integer.parseInt(t[3]), "range_end", Integer.parseInt(t[4]),
                        "points", String.valueOf((tiers.length - k) * 1200 + (previous ? 150 : 0)), "quantities", (k < 2 ? "2" : "1") + (k < 4 ? ",1" : ""),
                        "rewards", obj("packs", packs, "coins", obj("amount", String.valueOf((tiers.length - k) * 5000)))));
            }
            return battles(previous, "tiers", out);
        });
        on("getSquadBattlesTop", (r, m) -> {
            boolean previous = r.p("current", new String[]{"week"}).toLowerCase().startsWith("p");
            List<Card> cards = d().cards;
            List<Object> out = new ArrayList<>();
            for (int rank = 1; rank <= 200; rank++) {
                Card c = cards.get((rank * 13 + (previous ? 7 : 0)) % cards.size());
                out.add(obj("gamer_tag", c.last + (rank * 37 % 1000), "rank", String.valueOf(rank), "points", 9800 - rank * 31 - (previous ? 120 : 0)));
            }
            return battles(previous, "players", out);
        });
        on("getSquadBattlesFeatured", (r, m) -> {
            List<Rec> all = d().recs("squad", null);
            all.sort(Comparator.comparingInt((Rec s) -> -s.up));
            List<Object> out = new ArrayList<>();
            for (Rec s : all.subList(0, Math.min(5, all.size()))) {
                Card best = null;
                Map<String, Integer> clubs = new java.util.HashMap<>();
                int sum = 0, n = 0;
                for (String id : String.valueOf(s.fields.getOrDefault("squad", "")).split("[^0-9]+")) {
                    Card c = d().cardById.get(id);
                    if (c == null) continue;
                    if (best == null || c.rating > best.rating) best = c;
                    clubs.merge(c.clubId, 1, Integer::sum);
                    sum += c.rating;
                    n++;
                }
                if (best == null) continue;
                String club = java.util.Collections.max(clubs.entrySet(), Map.Entry.comparingByValue()).getKey();
                String team = club;
                for (Data.Club c : d().clubs) if (c.id.equals(club)) team = c.name;
                int linked = 0;
                for (int count : clubs.values()) if (count > 1) linked += count;
                out.add(obj("id", s.id, "name", s.s("name"), "team", team, "image_id", best.playerId, "rating", sum / n, "chemistry", linked * 100 / n));
            }
            return battles(false, "squads", out);
        });
    }

    /** A Squad Battles answer: the list under its key, the week's last update (Thursday 18:00 UTC) and the next. */
    private static Map<String, Object> battles(boolean previous, String key, List<Object> list) {
        long day = d().today / 1000;
        long thursday = day - ((day / 86400L) % 7) * 86400L + 18 * 3600L - (previous ? 7 * 86400L : 0);
        return obj("success", true, key, list, "last_update", thursday, "next_update", thursday + 7 * 86400L);
    }

    /** Weekly points a rank of a division needs (rank 1 the most). */
    private static int points(int division, int rank) {
        return (11 - division) * 60 + (11 - rank) * 25;
    }

    /** A reward (core.Reward / RewardItem). */
    private static Map<String, Object> reward(String type, String name, String value, Integer quantity, Object player) {
        return obj("type", type, "name", name, "title", name, "image", Shapes.img("/design/img/rewards/" + type + ".png"),
                "rarity", "player".equals(type) ? 3 : 1, "value", value, "quantity", quantity == null ? "1" : String.valueOf(quantity),
                "untradable", "1", "player", player, "loan", "0");
    }
}
