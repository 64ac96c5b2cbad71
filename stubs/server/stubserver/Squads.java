/*
 * Stand-in server part: squads (save, list, load, delete, community), SBC sets and challenges
 * (votes, favourites, completion), evolutions (my evolutions, saved, watchlist, evolve), objectives
 * and tactics.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Data.Card;
import stubserver.Data.Challenge;
import stubserver.Data.Evo;
import stubserver.Data.Objective;
import stubserver.Data.Rec;
import stubserver.Data.Sbc;
import stubserver.Data.User;

import static stubserver.Routes.card;
import static stubserver.Routes.cards;
import static stubserver.Routes.d;
import static stubserver.Routes.entries;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.on;
import static stubserver.Routes.onPattern;
import static stubserver.Routes.page;
import static stubserver.Routes.prices;
import static stubserver.Routes.squad;
import static stubserver.Routes.squads;
import static stubserver.Routes.user;
import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Squads {

    private Squads() {
    }

    private static final String[][] SQUAD_FIELDS = {{"name", "name", "squad_name", "squadName", "title"},
            {"formation", "formation", "formation_name"}, {"squad", "squad", "squadJson", "squad_json", "hash", "squad_hash", "players"},
            {"chemistry", "chem", "chemistry", "totalChemistry"}, {"rating", "rating", "totalRating"},
            {"psPrice", "psPrice", "price", "ps_price"}, {"xboxPrice", "xboxPrice", "xbox_price"}, {"manager", "manager"},
            {"type", "type", "squadType", "saveType"}, {"legacy", "legacy", "isLegacy", "is_legacy"}};

    static List<Object> sets(Req r, List<Sbc> l, User u) {
        List<Object> out = new ArrayList<>();
        for (Sbc s : l) out.add(Shapes.sbcSet(d(), s, r.year, u));
        return out;
    }

    /** The sets named by any parameter value: a set id (or a comma list of them) or a category; all sets when none is named. */
    static List<Sbc> setsByIds(Req r) {
        List<Sbc> out = new ArrayList<>();
        for (Sbc s : d().sbcs) {
            for (String v : r.params.values()) if (v.equalsIgnoreCase(s.category) || ("," + v + ",").contains("," + s.id + ",")) { out.add(s); break; }
        }
        return out.isEmpty() ? new ArrayList<>(d().sbcs) : out;
    }

    static List<Object> challengesOf(Req r, List<Challenge> l, User u) {
        List<Object> out = new ArrayList<>();
        for (Challenge c : l) out.add(Shapes.challenge(d(), c, r.year, u));
        return out;
    }

    static List<Object> evoCards(Req r, List<String> ids) {
        List<Card> l = new ArrayList<>();
        for (String id : ids) {
            Card c = d().card(id.split(":")[0]);
            if (c != null) l.add(c);
        }
        List<Object> out = cards(r, l);
        for (int i = 0; i < out.size(); i++) {
            String[] parts = ids.get(i).split(":");
            if (parts.length > 1) {
                ((Map<String, Object>) out.get(i)).put("evoPathId", parts[1]);
                ((Map<String, Object>) out.get(i)).put("EID", parts[0]);
            }
        }
        return out;
    }

    static void register() {
        // ---- squads ----
        Routes.H save = (r, m) -> {
            User u = user(r);
            if (u == null) return obj("status", "error", "success", false, "error", "not_logged_in");
            String id = r.p("id", "squadId", "squad_id");
            Rec s = id == null ? null : d().rec("squad", id);
            if (s == null || !u.id.equals(s.owner)) s = d().add("squad", u.id);
            for (String[] f : SQUAD_FIELDS) {
                String v = r.p(java.util.Arrays.copyOfRange(f, 1, f.length));
                if (v != null) s.fields.put(f[0], v);
            }
            s.fields.put("year", r.year);
            s.fields.put("platform", r.platform());
            s.fields.put("username", u.username);
            // A squad saved for a challenge completes it when it meets the challenge's rating.
            Challenge ch = d().challenge(r.p("challengeId", "challenge_id", "sbcChallengeId"));
            if (ch != null && r.i(0, "rating", "totalRating") >= ch.minRating && r.i(0, "chem", "chemistry", "totalChemistry") >= ch.minChem
                    && !u.completedChallenges.contains(ch.id)) {
                u.completedChallenges.add(ch.id);
                s.fields.put("challengeId", ch.id);
            }
            return obj("status", "success", "success", true, "squadId", s.id, "squad_id", s.id, "items", s.id, "squad", squad(s), "data", squad(s));
        };
        on("saveSquad", save);
        // The imported squad: the best eleven of the imported club.
        on("importSquad", (r, m) -> {
            User u = Account.importer(r);
            if (u == null) return fail("no_import");
            List<Card> l = Account.club(u);
            l.sort(Comparator.comparingInt((Card c) -> -c.rating));
            Rec s = new Rec("import-" + u.id, "squad", u.id);
            StringBuilder ids = new StringBuilder();
            for (Card c : l.subList(0, Math.min(11, l.size()))) ids.append(c.id).append(',');
            s.fields.putAll(obj("name", u.username + " club", "formation", "4-3-3", "squad", ids.toString(), "year", r.year, "platform", r.platform()));
            return obj("success", true, "squad", squad(s));
        });
        on("getMySquads", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Rec> mine = d().recs("squad", u.id);
            List<Object> l = squads(mine);
            // Each squad's price per platform (SavedSquadSummary), from the cards' prices now.
            for (int i = 0; i < l.size(); i++) ((Map<String, Object>) l.get(i)).putAll(prices(mine.get(i)));
            return obj("success", true, "data", l, "squads", l, "items", l);
        });
        Routes.H byId = (r, m) -> {
            Rec s = d().rec("squad", r.p("id", "squadId", "squad_id", "ID"));
            if (s == null) return fail("squad_not_found");
            Map<String, Object> sq = squad(s);
            return obj("success", true, "squad", sq, "squad_data", sq, "data", sq, "path", s.s("squad"));
        };
        on("getSquadByID", byId);
        on("deleteSquad", (r, m) -> {
            User u = user(r);
            Rec s = d().rec("squad", r.p("id", "squadId", "squad_id"));
            if (u == null || s == null || !u.id.equals(s.owner)) return fail("squad_not_found");
            d().recs.remove(s);
            return obj("success", true, "status", "success");
        });
        on("getCommunitySquads", (r, m) -> {
            List<Rec> all = d().recs("squad", null);
            all.sort(Comparator.comparingInt((Rec s) -> -s.up));
            String formation = r.p("formation"), chal = r.p("challengeId", "ChallengeID", "challenge_id"), set = r.p("setId", "set_id");
            if (formation != null) all.removeIf(s -> !formation.equals(s.s("formation")));
            if (chal != null) all.removeIf(s -> !chal.equals(s.s("challengeId")));
            if (set != null) all.removeIf(s -> s.s("challengeId") == null || !set.equals(d().challenge(s.s("challengeId")).setId));
            List<Object> l = new ArrayList<>();
            for (Rec s : page(r, all, 20)) {
                // A squad saved for a challenge also carries its SBC solution fields (PlayerCardRecord): set, challenge, prices of its cards.
                Map<String, Object> q = squad(s);
                // Every row carries its name: the SBC community list reads it on each.
                q.put("squad_name", s.s("name"));
                q.putAll(prices(s));
                Challenge ch = s.s("challengeId") == null ? null : d().challenge(s.s("challengeId"));
                if (ch != null) {
                    Sbc sb = d().sbc(ch.setId);
                    long[] prices = new long[3];
                    for (String id : String.valueOf(s.fields.getOrDefault("squad", "")).split("[^0-9]+")) {
                        Card c = d().cardById.get(id);
                        if (c != null) for (int k = 0; k < 3; k++) prices[k] += Data.platformPrice(c.price, new String[]{"ps", "xbox", "pc"}[k]);
                    }
                    q.putAll(obj("ps_price", String.valueOf(prices[0]), "xbox_price", String.valueOf(prices[1]), "pc_price", String.valueOf(prices[2]),
                            "set_id", sb.id, "set_name", sb.name, "set_img", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_set_image_" + sb.id + ".png"),
                            "chal_name", ch.name, "ChallengeID", ch.id, "chal_img", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_challenge_image_" + ch.id + ".png"),
                            "modified_date", String.valueOf(s.created / 1000), "set_trophy", "0", "chal_trophy", "0"));
                }
                l.add(q);
            }
            return obj("success", true, "data", l, "squads", l, "items", l);
        });
        on("fetchSquads", (r, m) -> {
            // The TOTW squads (TotwSquad): one per league holding TOTW cards, newest first, a day apart.
            List<Object> l = new ArrayList<>();
            java.util.Set<String> leagues = new java.util.LinkedHashSet<>();
            for (Card c : Players.totw()) leagues.add(c.leagueId);
            String[] colors = {"#FFD700", "#1E88E5", "#E53935", "#43A047", "#8E24AA", "#FB8C00"};
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
            int i = 0;
            for (String lg : leagues) {
                String name = Data.leagueName(lg);
                l.add(obj("id", lg, "name", name, "title", "TOTW " + name, "query", lg, "details", Players.totwSquad(lg).size() + " players",
                        "date", f.format(new java.util.Date(d().today - i * 86400000L)), "textColor", "#FFFFFF", "backgroundColor", colors[i % colors.length],
                        "backgroundType", i % 2, "backgroundImage", Shapes.img("/content/fifa" + r.year + "/img/totw/" + lg + ".png"),
                        "imageWidth", 320, "imageHeight", 180));
                i++;
            }
            return obj("success", true, "items", l);
        });

        // ---- SBC ----
        // The SBC screen asks for a category alone and reads {"sets": [...]}; the hub, builder and analyser send ids and read the list.
        on("getAllSBCSetsByIds", (r, m) -> r.has("ids") ? sets(r, setsByIds(r), user(r)) : obj("sets", sets(r, setsByIds(r), user(r))));
        Routes.H allSets = (r, m) -> {
            List<Sbc> l = new ArrayList<>(d().sbcs);
            String cat = r.p("category", "cat_id", "categoryId");
            if (cat != null) l.removeIf(s -> !s.category.equalsIgnoreCase(cat));
            List<Object> out = sets(r, l, user(r));
            // The sets filter sheet reads each set's picture under "image" (LeagueModel).
            for (Object o : out) ((Map<String, Object>) o).put("image", ((Map<String, Object>) o).get("img"));
            return obj("success", true, "data", out, "sets", out, "leagues", out);
        };
        on("getALLSBCSets", allSets);
        on("getALLSBCChallenges", (r, m) -> {
            List<Challenge> l = new ArrayList<>();
            for (Sbc s : d().sbcs) l.addAll(s.challenges);
            List<Object> out = challengesOf(r, l, user(r));
            // The community solutions' challenges sheet reads each one's id and name as country_id/country_name (CountryFilterModel).
            for (Object o : out) ((Map<String, Object>) o).putAll(obj("country_id", ((Map<String, Object>) o).get("id"), "country_name", ((Map<String, Object>) o).get("name")));
            return obj("success", true, "data", out, "leagues", out, "nations", out);
        });
        on("getSBCCategories", (r, m) -> {
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (Sbc s : d().sbcs) names.add(s.category);
            return obj("success", true, "categories", new ArrayList<>(names));
        });
        on("getChallengesBySetId", (r, m) -> {
            Sbc s = d().sbc(r.p("setId", "set_id", "id", "sbcId"));
            if (s == null) return fail("set_not_found");
            return obj("success", true, "challenges", challengesOf(r, s.challenges, user(r)));
        });
        // Streamlined SBC solver: the cheapest card of each item score on the platform, as CardInfo {id, name, cardImage, rating, price, score, images}.
        on("getStreamlinedSBCCandidates", (r, m) -> {
            Challenge ch = d().challenge(r.p("challengeId", "challenge_id"));
            Sbc s = d().sbc(r.p("setId", "set_id", "sbcId"));
            if (ch == null && s == null) return fail("challenge_not_found");
            String pf = r.platform();
            Map<Integer, Card> best = new java.util.TreeMap<>();
            for (Card c : d().cards) {
                if (s != null && c.id.equals(s.rewardCardId)) continue;
                Card b = best.get(Data.itemScore(c.rating));
                if (b == null || Data.platformPrice(c.price, pf) < Data.platformPrice(b.price, pf)) best.put(Data.itemScore(c.rating), c);
            }
            List<Object> out = new ArrayList<>();
            for (Card c : best.values()) {
                out.add(obj("id", Integer.parseInt(c.id), "name", c.name(), "cardImage", Shapes.cardImage(c, r.year), "rating", c.rating,
                        "price", Data.platformPrice(c.price, pf), "score", Data.itemScore(c.rating),
                        "images", obj("url", Shapes.img("/content/fifa" + r.year + "/img/cards/{size}/" + c.id + ".png"), "sizes", list(128, 256, 512))));
            }
            return obj("success", true, "cards", out, "requiredScore", ch == null ? null : obj("score", Data.requiredScore(ch)));
        });
        on("getCompletedChallenges", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Challenge> l = new ArrayList<>();
            for (String id : u.completedChallenges) if (d().challenge(id) != null) l.add(d().challenge(id));
            // data: a JSON text {setId: {challengeId: 1}} of the completed challenges, as the SBC screens parse it.
            Map<String, Map<String, Integer>> done = new java.util.LinkedHashMap<>();
            for (Challenge c : l) done.computeIfAbsent(c.setId, k -> new java.util.LinkedHashMap<>()).put(c.id, 1);
            return obj("success", true, "data", StubServer.GSON.toJson(done), "challenges", challengesOf(r, l, u), "completed", new ArrayList<>(u.completedChallenges));
        });
        on("resetCompletedChallenges", (r, m) -> {
            User u = user(r);
            Sbc s = d().sbc(r.p("setId", "set_id", "id", "sbcId"));
            if (u == null || s == null) return fail(u == null ? "not_logged_in" : "set_not_found");
            for (Challenge c : s.challenges) u.completedChallenges.remove(c.id);
            return obj("success", true, "data", "reset");
        });
        on("updateCompletedChallenges", (r, m) -> {
            // status "0" marks the challenge completed, "1" not completed.
            User u = user(r);
            Challenge c = d().challenge(r.p("challengeId", "challenge_id"));
            if (u == null || c == null) return obj("success", false);
            if ("1".equals(r.p("status"))) u.completedChallenges.remove(c.id);
            else if (!u.completedChallenges.contains(c.id)) u.completedChallenges.add(c.id);
            return obj("success", true);
        });
        on("getChallengeTopSquads", (r, m) -> {
            // The squads saved for the challenge, cheapest first, after the cheapest eleven cards that reach its rating.
            Challenge ch = d().challenge(r.p("challengeId", "challenge_id", "id"));
            if (ch == null) return obj("success", false, "data", list());
            List<Object> out = new ArrayList<>();
            Card best = d().cards.stream().filter(c -> c.rating >= ch.minRating - 2).min(Comparator.comparingLong(c -> c.price)).orElse(d().cards.get(0));
            out.add(obj("id", "ai-" + ch.id, "name", "Cheapest solution", "price", String.valueOf(Data.platformPrice(ch.price, r.platform())), "ai", true,
                    "cheapest", true, "likes", "0", "player_id", Integer.parseInt(best.id), "img", Shapes.playerImage(best, r.year), "image_type", "player",
                    "created_at", dateTime(d().today)));
            List<Rec> saved = d().recs("squad", null);
            saved.removeIf(s -> !ch.id.equals(s.s("challengeId")));
            saved.sort(Comparator.comparingLong(s -> Long.parseLong(s.fields.getOrDefault("psPrice", "0").toString().replaceAll("\\D", "0"))));
            for (Rec s : saved) {
                Map<String, Object> sq = squad(s);
                Object first = sq.get("cardlid1");
                out.add(obj("id", s.id, "name", s.s("name"), "price", s.s("psPrice"), "ai", false, "cheapest", false, "likes", String.valueOf(s.up),
                        "player_id", first == null ? 0 : Integer.parseInt((String) ((Map<?, ?>) first).get("id")), "image_type", "player",
                        "img", first == null ? null : ((Map<?, ?>) first).get("player_image"), "created_at", dateTime(s.created)));
            }
            return obj("success", true, "data", out);
        });
        on("getAllSBCSetsVotes", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Sbc s : d().sbcs) out.add(obj("setId", s.id, "id", s.id, "up", s.up, "down", s.down));
            return obj("success", true, "data", out, "items", out);
        });
        on("sbcSetVote", (r, m) -> {
            Sbc s = d().sbc(r.p("setId", "set_id", "id"));
            if (s == null) return fail("set_not_found");
            Rec rec = Players.voteRec("sbc", s.id);
            Object res = Routes.vote(rec, user(r), r.p("vote", "type", "voteType", "value"));
            s.up = 40 + Integer.parseInt(s.id.substring(2)) * 13 + rec.up;
            s.down = 5 + Integer.parseInt(s.id.substring(2)) * 3 + rec.down;
            return res;
        });
        on("getFavSets", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Sbc> l = new ArrayList<>();
            for (String id : u.favSets) if (d().sbc(id) != null) l.add(d().sbc(id));
            List<Object> favs = new ArrayList<>();
            for (String id : u.favSets) favs.add(obj("setId", id));
            return obj("success", true, "data", new ArrayList<>(u.favSets), "favorites", favs, "sets", sets(r, l, u));
        });
        on("updateFavSets", (r, m) -> {
            User u = user(r);
            Sbc s = d().sbc(r.p("setId", "set_id", "id"));
            if (u == null || s == null) return fail(u == null ? "not_logged_in" : "set_not_found");
            // The app sends "0" to mark a favourite and "1" to remove it.
            if ("1".equals(r.p("remove", "status", "value", "favourite", "isFavorite"))) u.favSets.remove(s.id);
            else if (!u.favSets.contains(s.id)) u.favSets.add(s.id);
            return obj("success", true, "data", new ArrayList<>(u.favSets));
        });
        on("latestSbcs", (r, m) -> {
            // The SBC sets, newest first.
            List<Sbc> l = new ArrayList<>(d().sbcs);
            l.sort(Comparator.comparing((Sbc s) -> s.added).reversed());
            List<Object> out = new ArrayList<>();
            for (Sbc s : l.subList(0, Math.min(r.i(10, "limit"), l.size()))) out.add(Shapes.sbcSet(d(), s, r.year, user(r)));
            return out;
        });
        on("getStcChallenges", (r, m) -> {
            // Best value: challenges whose reward is worth most against their price.
            List<Challenge> l = new ArrayList<>();
            for (Sbc s : d().sbcs) l.addAll(s.challenges);
            // The sets filter sends the picked set as set_id.
            String set = r.p("set_id");
            if (set != null) l.removeIf(c -> !c.setId.equals(set));
            l.sort(Comparator.comparingLong(c -> c.price));
            List<Object> items = new ArrayList<>();
            for (Challenge c : page(r, l, 20)) {
                Sbc s = d().sbc(c.setId);
                // The last week's daily average solution prices, for the row's chart.
                long price = Data.platformPrice(c.price, r.platform());
                List<String> dates = new ArrayList<>(), prices = new ArrayList<>();
                for (int day = 6; day >= 0; day--) {
                    dates.add(java.time.LocalDate.now().minusDays(day).toString());
                    prices.add(String.valueOf(price + (day % 3 - 1) * price / 20));
                }
                long value = s.rewardCardId != null ? Data.platformPrice(d().card(s.rewardCardId).price, r.platform()) : 500L * (1 + s.challenges.size());
                items.add(obj("ID", c.id, "ChallengeID", c.id, "halId", c.id, "chal_name", c.name, "set_id", s.id, "set_name", s.name,
                        "graph_dates", String.join(",", dates), "graph_avg_prices", String.join(",", prices), "reward_value", String.valueOf(value),
                        "VFC", String.valueOf(price == 0 ? 0 : (double) value / price),
                        "chal_img", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_challenge_image_" + c.id + ".png"),
                        "set_img", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_set_image_" + s.id + ".png"), "chal_trophy", "0", "set_trophy", "0",
                        "price", String.valueOf(Data.platformPrice(c.price, r.platform())), "type", s.rewardCardId != null ? "player" : "pack",
                        "value", String.valueOf(s.rewardCardId != null ? Data.platformPrice(d().card(s.rewardCardId).price, r.platform()) : 500L * (1 + s.challenges.size())),
                        "quantity", "1"));
            }
            return obj("success", true, "items", items);
        });
        on("getUserSbc", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Object> out = new ArrayList<>();
            for (Sbc s : d().sbcs) {
                int done = 0;
                for (Challenge c : s.challenges) if (u.completedChallenges.contains(c.id)) done++;
                out.add(obj("setId", s.id, "completed", done, "total", s.challenges.size(), "favourite", u.favSets.contains(s.id)));
            }
            return ok(out);
        });
        // Objectives v2: the objective groups of each category (setInfo) with their objectives (challenges) and rewards.
        Routes.H groups = (r, m) -> {
            User u = user(r);
            Map<String, List<Object>> byCategory = new java.util.LinkedHashMap<>();
            for (Objective o : d().objectives) {
                Card c = d().card(o.rewardCardId);
                Rec votes = Players.voteRec("objective", o.id);
                List<Object> tasks = new ArrayList<>();
                for (int t = 0; t < o.tasks; t++) tasks.add(obj("objectiveId", o.id + "-" + t, "groupId", o.id, "name", o.name + " (" + (t + 1) + ")",
                        "description", o.description, "multiplier", 1, "progress", u != null && "1".equals(u.objectiveStatus.get(o.id)) ? 1 : 0));
                byCategory.computeIfAbsent(o.group, k -> new ArrayList<>()).add(obj("id", o.id, "title", o.name, "subTitle", o.description,
                        "objectivesNumber", o.tasks, "endTimeString", shownDate(o.expires), "newFlag", o.order < 2 ? "1" : "0", "xpNeeded", String.valueOf(o.xp),
                        "upVotes", votes.up, "downVotes", votes.down, "objectives", tasks, "completed", u != null && "1".equals(u.objectiveStatus.get(o.id)),
                        "rewards", obj("title", o.reward, "entries", list(c == null ? obj("name", o.reward) : obj("name", o.reward, "player", card(r, c))),
                                // the same reward as the home strip reads it (items with their text lines)
                                "items", list(c == null ? obj("type", "pack", "name", o.reward, "quantity", "1") : obj("type", "player", "name", o.reward, "player", card(r, c))),
                                "texts", list(o.reward))));
            }
            List<Object> items = new ArrayList<>(), categories = new ArrayList<>();
            byCategory.forEach((k, v) -> items.add(obj("setInfo", obj("id", k, "name", k, "category", k), "challenges", v)));
            byCategory.forEach((k, v) -> categories.add(obj("header", obj("id", k, "name", k), "items", v)));
            return obj("success", true, "data", obj("items", items, "categories", categories));
        };
        on("getObjectivesv2", groups);

        // ---- objectives ----
        onPattern("objectivesSeasonCompletions/(.*)", (r, m) -> {
            User u = user(r);
            List<Object> out = new ArrayList<>();
            for (Objective o : d().objectives) {
                if (!m.group(1).isEmpty() && !m.group(1).equals(o.season) && !m.group(1).equals(o.id)) continue;
                out.add(Shapes.objective(o, u, r.year));
            }
            return obj("success", true, "data", obj("data", out, "season", m.group(1)));
        });
        on("getObjectives", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Objective o : d().objectives) out.add(Shapes.objective(o, user(r), r.year));
            return obj("success", true, "data", out, "objectives", out);
        });
        // Weekly objectives with the user's marks; updateObjUser stores a mark (0 none, 1 done, ...).
        on("getUserObjective", (r, m) -> {
            User u = user(r);
            List<Object> out = new ArrayList<>(), marks = new ArrayList<>();
            for (Objective o : d().objectives) {
                out.add(obj("name", o.name, "description", o.description, "endtime", shownDate(o.expires), "gameArea", o.group, "slot", String.valueOf(o.order),
                        "difficulty", o.xp >= 1000 ? "hard" : o.xp >= 500 ? "medium" : "easy", "objectiveId", o.id, "imageID", o.id));
                String st = u == null ? null : u.objectiveStatus.get(o.id);
                if (st != null) marks.add(obj("group_id", o.group, "objective_id", o.id, "status", Integer.parseInt(st), "category_id", o.season));
            }
            return obj("success", true, "data", out, "marks", marks);
        });
        on("updateObjUser", (r, m) -> {
            User u = user(r);
            String id = r.p("objectiveId", "obj_id"), st = r.p("status", "mark_status");
            if (u == null || id == null || st == null || !st.matches("\\d+")) return obj("success", false);
            u.objectiveStatus.put(id, st);
            return obj("success", true);
        });

        // ---- evolutions ----
        Routes.H evoList = (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Evo e : d().evos) out.add(Shapes.evo(d(), e, r.year, r.platform()));
            return out;
        };
        // With an id: that evolution alone (EvolutionCardData); without: all of them.
        on("evolutions", (r, m) -> {
            Evo e = d().evo(r.p("id"));
            return e == null ? evoList.h(r, m) : evoDetails(r, e);
        });
        on("evolutionsV2", (r, m) -> {
            String id = r.p("id", "evoId", "evolutionId", "itemId");
            Evo one = id == null ? null : d().evo(id);
            if (one != null) return evoDetails(r, one);
            List<Object> out = new ArrayList<>();
            for (Evo e : d().evos) if (id == null || e.id.equals(id)) out.add(Shapes.evo(d(), e, r.year, r.platform()));
            return ok(out);
        });
        on("getPopularEvoPlayersV2", (r, m) -> {
            List<Card> l = new ArrayList<>();
            for (Card c : d().cards) for (Evo e : d().evos) if (d().eligible(e, c) && !l.contains(c)) l.add(c);
            l.sort(Comparator.comparingInt((Card c) -> -c.likes));
            l = l.subList(0, Math.min(15, l.size()));
            return obj("success", true, "data", obj("players", entries(r, l), "items", entries(r, l)));
        });
        on("my-evolutions/list", (r, m) -> listOf(r, u -> u.myEvolutions));
        on("my-saved-evolutions/list", (r, m) -> listOf(r, u -> u.savedEvolutions));
        on("watchlist/list", (r, m) -> listOf(r, u -> u.watchlist));
        on("my-evolutions/add", (r, m) -> addTo(r, u -> u.myEvolutions, true));
        on("my-saved-evolutions/add", (r, m) -> addTo(r, u -> u.savedEvolutions, true));
        on("watchlist/add", (r, m) -> addTo(r, u -> u.watchlist, false));
        on("my-evolutions/remove", (r, m) -> removeFrom(r, u -> u.myEvolutions));
        on("my-saved-evolutions/remove", (r, m) -> removeFrom(r, u -> u.savedEvolutions));
        on("watchlist/remove", (r, m) -> removeFrom(r, u -> u.watchlist));
        on("my-evolutions/upgrades", (r, m) -> {
            // Players the user owns that the evolution accepts.
            User u = user(r);
            Evo e = d().evo(r.p("evolutionId", "evoId", "id", "evo_id"));
            List<Card> l = new ArrayList<>();
            for (String id : u == null ? List.<String>of() : u.club) {
                Card c = d().card(id);
                if (c != null && (e == null ? d().evos.stream().anyMatch(v -> d().eligible(v, c)) : d().eligible(e, c))) l.add(c);
            }
            l.sort(Routes.order(r.p("sort", "sortBy", "order"), r.platform()));
            return obj("success", true, "data", obj("items", cards(r, page(r, l, 20)), "players", cards(r, page(r, l, 20))));
        });
        on("my-evolutions/evolve", (r, m) -> {
            User u = user(r);
            Card c = d().card(r.p("playerCardId", "player_card_id", "cardId", "id", "playerId"));
            Evo e = d().evo(r.p("evolutionPlayerId", "evolutionId", "evoId", "evo_id", "pathId"));
            if (c == null || e == null) return fail("not_found");
            if (!d().eligible(e, c)) return fail("not_eligible");
            String key = c.id + ":" + e.id;
            if (u != null && !u.myEvolutions.contains(key)) u.myEvolutions.add(key);
            Map<String, Object> p = card(r, c);
            p.put("rating", String.valueOf(Math.min(99, c.rating + e.boost)));
            p.put("Player_Rating", p.get("rating"));
            p.put("evoPathId", e.id);
            p.put("EID", c.id);
            return obj("success", true, "data", obj("player", p, "evolution", Shapes.evo(d(), e, r.year, r.platform())));
        });
        // The preview of an evolve (EvolutionPair): the card (mainId / cardId) before and after the evolution named by
        // addedId (an evolution id, or an evolution player "card:evolution"); nothing is stored.
        on("my-evolutions/evolve-preview", (r, m) -> {
            Card c = d().card(r.p("mainId", "cardId", "playerCardId", "id"));
            String added = r.p("", new String[]{"addedId", "evolutionId", "evoId"});
            Evo e = d().evo(added.contains(":") ? added.split(":")[1] : added);
            if (c == null || e == null) return fail("not_found");
            if (!d().eligible(e, c)) return fail("not_eligible");
            Map<String, Object> before = card(r, c), after = card(r, c);
            after.put("rating", String.valueOf(Math.min(99, c.rating + e.boost)));
            after.put("pac", String.valueOf(Math.min(99, c.pac + e.boost + 1)));
            after.put("Player_Rating", after.get("rating"));
            after.put("Player_Pace", after.get("pac"));
            after.put("evoPathId", e.id);
            after.put("EID", c.id);
            Map<String, Object> oldCard = obj("player", before, "progress", 0, "status", 0), newCard = obj("player", after, "progress", e.levels, "status", 1);
            return obj("success", true, "data", obj("oldCard", oldCard, "newCard", newCard), "players", obj("left", oldCard, "right", newCard),
                    "pair", obj("first", obj("cardId", c.id), "second", obj("cardId", c.id + ":" + e.id)));
        });
        // The evolution builder's pathway: the card (or an evolved card by its builder key "card_card:evolution:options..._year",
        // with those evolutions' boosts and stats) with the levels of `path` taken (a letter a level, A or B: each adds +1 OVR
        // and +2 to that option's stat; a B moves the later levels' stats on), levels counted from 1, and the two options of
        // this level, the last too. An option's card is the evolved player: EID, and as cardLevel its evolution path with the
        // options taken on it ("card:evolution:ABBA"), which the builder goes on from.
        on("evolutionPathway", (r, m) -> {
            String[] key = r.p("", new String[]{"playerId", "cardId", "id"}).split("_");
            Card c = d().card(key[0]);
            Evo e = d().evo(r.p("evolutionId", "evoId"));
            if (c == null || e == null) return fail("not_found");
            String chain = evoChain(key, c);
            int before = evoBoost(chain);
            List<Integer> taken = new ArrayList<>();
            for (char t : r.p("", new String[]{"path"}).toCharArray()) if ((t == 'A' || t == 'B') && taken.size() < e.levels - 1) taken.add(t - 'A');
            Map<String, Object> base = pathCard(r, c, taken, e, before, chain);
            List<Object> paths = new ArrayList<>();
            for (int o = 0; o < 2; o++) {
                List<Integer> next = new ArrayList<>(taken);
                next.add(o);
                String stat = PATH_STATS[pathStat(e, taken, o)];
                Map<String, Object> card = pathCard(r, c, next, e, before, chain);
                card.put("EID", c.id);
                StringBuilder way = new StringBuilder();
                for (int t : next) way.append((char) ('A' + t));
                paths.add(obj("name", String.valueOf((char) ('A' + o)), "card", card, "cardLevel", chain + ":" + e.id + ":" + way,
                        "upgrades", list(obj("type", "rating", "value", "+1", "label", "Overall +1"), obj("type", stat, "value", "+2", "label", stat.toUpperCase() + " +2"))));
            }
            return obj("success", true, "pathway", obj("baseCard", base, "evolutionId", e.id, "level", String.valueOf(taken.size() + 1),
                    "maxLevel", String.valueOf(e.levels), "lastLevel", taken.size() + 1 >= e.levels, "paths", paths));
        });
        Routes.H replace = (r, m) -> {
            User u = user(r);
            String main = r.p("mainId", "main_id", "replaceId", "oldId");
            String added = r.p("addedId", "added_id", "newId");
            if (main == null || added == null) return fail("missing_player");
            boolean preview = r.path.contains("preview");
            if (!preview && u != null) {
                u.myEvolutions.removeIf(k -> k.startsWith(main + ":") || k.equals(main));
                if (!u.myEvolutions.contains(added)) u.myEvolutions.add(added);
            }
            Card a = d().card(added), b = d().card(main.split(":")[0]);
            Map<String, Object> oldCard = obj("player", b == null ? null : card(r, b)), newCard = obj("player", a == null ? null : card(r, a));
            return obj("success", true, "data", obj("replaced", !preview, "player", newCard.get("player"), "oldCard", oldCard, "newCard", newCard),
                    "players", obj("left", oldCard, "right", newCard));
        };
        on("my-evolutions/replace", replace);
        on("my-evolutions/replace-preview", replace);
        on("evolution-hub/my-evolutions", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Object> evos = new ArrayList<>();
            for (Evo e : d().evos) evos.add(Shapes.evo(d(), e, r.year, r.platform()));
            return obj("success", true, "data", obj("evolutionList", evoCards(r, u.myEvolutions),
                    "squadList", evoCards(r, u.savedEvolutions), "watchlist", evoCards(r, u.watchlist), "evolutions", evos,
                    "myEvolutionPlayers", hubEntries(r, u, u.myEvolutions, true), "watchList", hubEntries(r, u, u.watchlist, false)));
        });
        on("evolutionBuilder", (r, m) -> {
            // The evolutions a card can take (those of `evolutions` when the user picked some), chained: the base card,
            // the card after each picked evolution in turn (pathPlayers), each evolution with the card it gives (EvoBuilderPath's
            // FilterSection rows); the summary adds up their boosts and costs.
            // An evolved card comes by its builder key ("card_card:evolution:options..._year"): it goes on from the evolutions
            // it took, with the stats picked on their pathways.
            String[] key = r.p("", new String[]{"id"}).split("_");
            Card c = key.length > 1 ? d().card(key[0]) : Routes.cardParam(r);
            String chain = c == null ? "" : evoChain(key, c);
            List<String> done = List.of(chain.split(":"));
            String picked = r.p("evolutions");
            List<Object> path = new ArrayList<>(), steps = new ArrayList<>();
            int before = evoBoost(chain), boost = before, coins = 0, points = 0;
            for (Evo e : d().evos) {
                if (done.lastIndexOf(e.id) > 0) continue;
                if (c == null || c.rating + boost > e.maxRating || !e.positions.contains(c.position) || "12".equals(c.rareType)) continue;
                if (picked != null && !picked.isEmpty() && !List.of(picked.split(",")).contains(e.id)) continue;
                boost += e.boost;
                coins += e.coins;
                points += e.points;
                if (picked != null && !picked.isEmpty()) path.add(obj("player", evolved(r, c, chain, boost - before), "hasPathways", e.levels > 1, "repeatInfo", null));
                // A step's card is the evolution's (evo_name, evolution_id, its key "card:evolution", which my-evolutions/add
                // is sent, and cost); the section's name is its pathway code, one option a level.
                Map<String, Object> step = evolved(r, c, chain, e.boost);
                step.remove("name");
                step.putAll(obj("evo_name", e.name, "evolution_id", e.id, "evoPathId", c.id + ":" + e.id, "EID", c.id, "coins", String.valueOf(e.coins),
                        "points", String.valueOf(e.points)));
                StringBuilder code = new StringBuilder();
                for (int level = 0; level < e.levels; level++) code.append((char) ('A' + level % 2));
                steps.add(obj("date", e.expires, "name", code.toString(), "entry", obj("player", step, "upgrades", e.levels,
                        "isNew", false, "hasPathways", e.levels > 1, "repeatable", obj("type", "NON_REPEATABLE", "repeats", 1, "repeatsLeft", 1))));
            }
            return obj("success", true, "data", obj("basePlayer", c == null ? null : obj("player", card(r, c), "hasPathways", !steps.isEmpty()),
                    "pathPlayers", path, "evolutions", steps, "summary", obj("rating", c == null ? null : String.valueOf(Math.min(99, c.rating + boost)),
                    "boost", boost, "coins", String.valueOf(coins), "points", String.valueOf(points))));
        });
        on("getUserPlayerCardContexts", (r, m) -> {
            // An evolution player's id is its card, evolution (or its path "card:evolution:options...") and year
            // ("10930_700_27"): the card's context is that (first) evolution's.
            String[] key = r.p("", new String[]{"id"}).split("_");
            Card c = d().card(key[0]);
            String[] chain = key.length > 1 ? key[1].split(":") : null;
            Evo e = chain != null ? d().evo(chain[Math.min(1, chain.length - 1)]) : null;
            if (c == null) return fail("player_not_found");
            List<Object> l = new ArrayList<>();
            for (Card k : Players.versions(c)) {
                Map<String, Object> p = card(r, k);
                User u = user(r);
                p.put("owned", u != null && u.club.contains(k.id));
                if (k == c && e != null) p.putAll(obj("playerCardId", c.id, "evoPathId", e.id));
                l.add(p);
            }
            return obj("success", true, "data", obj("cards", l));
        });

        // ---- tactics ----
        Routes.H publish = (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Rec t = m.groupCount() > 0 && m.group(1) != null ? d().rec("tactic", m.group(1)) : null;
            if (t == null) t = d().add("tactic", u.id);
            t.fields.put("body", r.json != null ? r.json.toString() : new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            t.fields.put("username", u.username);
            return obj("success", true, "data", obj("id", t.id));
        };
        // Community tactics: the published ones (their SquadSaveOptions body) filtered by the query's keys and sorted.
        on("tactics", (r, m) -> {
            List<Object> out = new ArrayList<>();
            int lhMin = r.i(0, "lineHeightMin"), lhMax = r.i(100, "lineHeightMax");
            for (Rec t : d().recs("tactic", null)) {
                if (t.owner == null || t.s("body") == null) continue;
                com.google.gson.JsonObject b = com.google.gson.JsonParser.parseString(t.s("body")).getAsJsonObject();
                if (!same(r.p("formation"), b, "formation") || !same(r.p("platform"), b, "platform") || !same(r.p("buildUpStyle"), b, "build_up_style")) continue;
                String user = r.p("user");
                if (user != null && !user.equals(t.owner) && !user.equalsIgnoreCase(t.s("username"))) continue;
                int lh = b.has("line_height") && b.get("line_height").isJsonPrimitive() ? (int) b.get("line_height").getAsDouble() : 50;
                if (lh < lhMin || lh > lhMax) continue;
                Map<String, Object> o = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, com.google.gson.JsonElement> e : b.entrySet()) o.put(e.getKey(), e.getValue());
                o.putAll(obj("id", t.id, "tactics_id", t.id, "owner", t.owner, "user", obj("userId", t.owner, "name", t.s("username"), "userName", t.s("username"),
                        "avatar", d().user(t.owner) == null ? null : Shapes.user(d().user(t.owner), r.year).get("avatar")), "likes", t.up, "dislikes", t.down,
                        "date", java.time.Instant.ofEpochSecond(t.created / 1000).toString(), "created_at", String.valueOf(t.created / 1000)));
                out.add(o);
            }
            String sort = r.p("sort") == null ? "upVotes" : r.p("sort");
            java.util.Comparator<Object> c = sort.toLowerCase().contains("date") || sort.toLowerCase().contains("created")
                    ? java.util.Comparator.comparingLong(o -> Long.parseLong((String) ((Map<?, ?>) o).get("created_at")))
                    : java.util.Comparator.comparingInt(o -> (Integer) ((Map<?, ?>) o).get(sort.toLowerCase().contains("down") ? "dislikes" : "likes"));
            out.sort("asc".equalsIgnoreCase(r.p("order")) ? c : c.reversed());
            return obj("success", true, "data", page(r, out, 20));
        });
        on("tactics/new", publish);
        onPattern("tactics/(\\d+)/update", publish);
        on("tactics/getEaCode", (r, m) -> {
            // The shareable code is made from the stored tactic's id.
            Rec t = d().add("tactic", null);
            t.fields.put("body", r.json != null ? r.json.toString() : new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            String code = String.format("T%010d", Long.parseLong(t.id) * 7919L); // 11 characters, as the import accepts
            t.fields.put("code", code);
            return obj("success", true, "data", obj("id", code));
        });
        on("tactics/byEaCode", (r, m) -> {
            String code = r.p("code", "eaCode", "ea_code", "id");
            if (code == null && r.json != null && r.json.isJsonPrimitive()) code = r.json.getAsString();
            if (code == null) code = new String(r.body, java.nio.charset.StandardCharsets.UTF_8).trim().replace("\"", ""); // the bare code as the body
            for (Rec t : d().recs("tactic", null)) {
                if (code != null && code.equalsIgnoreCase(t.s("code"))) {
                    return obj("success", true, "data", com.google.gson.JsonParser.parseString(t.s("body")));
                }
            }
            return StubServer.Resp.json(404, fail("No tactic has this code"));
        });
    }

    /** The card after the evolutions of an evolution path (evoGains) and a further boost on its rating and pace. */
    private static Map<String, Object> evolved(Req r, Card c, String chain, int boost) {
        Map<String, Object> p = card(r, c);
        int[] v = {c.pac + boost, c.sho, c.pas, c.dri, c.def, c.phy}, g = evoGains(chain);
        p.put("rating", String.valueOf(Math.min(99, c.rating + evoBoost(chain) + boost)));
        p.put("Player_Rating", p.get("rating"));
        for (int k = 0; k < v.length; k++) {
            p.put(PATH_STATS[k], String.valueOf(Math.min(99, v[k] + g[k])));
            p.put(PLAYER_STATS[k], p.get(PATH_STATS[k]));
        }
        return p;
    }

    private static final String[] PATH_STATS = {"pac", "sho", "pas", "dri", "def", "phy"};
    private static final String[] PLAYER_STATS = {"Player_Pace", "Player_Shooting", "Player_Passing", "Player_Dribbling", "Player_Defending", "Player_Heading"};

    /**
     * What the evolutions of an evolution path ("card:evolution:options:evolution...") add to the face stats: +2 to the
     * stat of each pathway option taken when the path names them ("ABBA" after its evolution), else its boost to pace.
     */
    private static int[] evoGains(String chain) {
        int[] g = new int[PATH_STATS.length];
        String[] ids = chain.split(":");
        for (int i = 1; i < ids.length; i++) {
            Evo e = d().evo(ids[i]);
            if (e == null) continue;
            if (i + 1 < ids.length && ids[i + 1].matches("[AB]+")) {
                List<Integer> taken = new ArrayList<>();
                for (char t : ids[i + 1].toCharArray()) taken.add(t - 'A');
                addOptions(g, e, taken);
            } else {
                g[0] += e.boost;
            }
        }
        return g;
    }

    /** Adds +2 to the stat of each option taken on an evolution's pathway, level by level. */
    private static void addOptions(int[] stats, Evo e, List<Integer> taken) {
        for (int level = 0; level < taken.size(); level++) stats[pathStat(e, taken.subList(0, level), taken.get(level))] += 2;
    }

    /** The evolution path ("card:evolution:options:evolution") in a builder key split at "_" ("card_card:evolution..._year"): the card alone when it took none. */
    private static String evoChain(String[] key, Card c) {
        return key.length > 1 && key[1].startsWith(c.id + ":") ? key[1] : c.id;
    }

    /** The stat an option of a pathway level raises: two stats a level in turn, moved on by the B options taken before. */
    private static int pathStat(Evo e, List<Integer> before, int option) {
        int b = 0;
        for (int t : before) b += t;
        return (before.size() * 2 + option + 3 * b + Integer.parseInt(e.id)) % 6;
    }

    /** The boosts of the evolutions in an evolution path ("card:evolution:options:evolution"). */
    private static int evoBoost(String chain) {
        int boost = 0;
        String[] ids = chain.split(":");
        for (int i = 1; i < ids.length; i++) if (d().evo(ids[i]) != null) boost += d().evo(ids[i]).boost;
        return boost;
    }

    /** A card (CardData2) after the evolutions of its path (chain: their boost, and the stats they gave) and the pathway levels taken: +1 OVR and +2 to the stat of each level's option. */
    private static Map<String, Object> pathCard(Req r, Card c, List<Integer> taken, Evo e, int boost, String chain) {
        int[] v = {c.pac, c.sho, c.pas, c.dri, c.def, c.phy}, g = evoGains(chain);
        for (int k = 0; k < v.length; k++) v[k] += g[k];
        addOptions(v, e, taken);
        Map<String, Object> out = Community.cardData(c);
        out.put("rating", String.valueOf(Math.min(99, c.rating + boost + taken.size())));
        out.put("version", r.year);
        for (int k = 0; k < PATH_STATS.length; k++) out.put(PATH_STATS[k], String.valueOf(Math.min(99, v[k])));
        return out;
    }

    /** A time as "yyyy-MM-dd HH:mm:ss", the form the app parses its dates and times in. */
    static String dateTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date(millis));
    }

    private static boolean same(String want, com.google.gson.JsonObject b, String key) {
        return want == null || b.has(key) && b.get(key).isJsonPrimitive() && want.equalsIgnoreCase(b.get(key).getAsString());
    }

    private interface Pick {
        List<String> of(User u);
    }

    /**
     * A page of the user's evolution players or watchlist. Each entry is the card (PlayerInformationData, as the
     * builder reads it) that also carries the hub's HubPlayerEntry keys: player (the card), progress, status
     * (evolutions applied to the card in my evolutions; evolutions it can take in the watchlist), hasPathways, repeatable.
     */
    private static Object listOf(Req r, Pick pick) {
        User u = user(r);
        if (u == null) return fail("not_logged_in");
        List<String> all = pick.of(u);
        List<String> ids = page(r, all, 20);
        List<Object> l = hubEntries(r, u, ids, all == u.myEvolutions);
        boolean more = r.i(1, "page") * 20 < all.size();
        return obj("success", true, "data", obj("players", l, "items", l, "hasMore", more));
    }

    /** The hub entries of these evolution players (mine) or watchlist cards. */
    private static List<Object> hubEntries(Req r, User u, List<String> ids, boolean mine) {
        List<Object> l = evoCards(r, ids);
        for (int i = 0; i < l.size(); i++) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) l.get(i);
            String cardId = ids.get(i).split(":")[0];
            Card c = d().card(cardId);
            int applied = 0, open = 0, levels = 0;
            for (String k : u.myEvolutions) if (k.split(":")[0].equals(cardId)) { applied++; Evo e = k.contains(":") ? d().evo(k.split(":")[1]) : null; if (e != null) levels += e.levels; }
            for (Evo e : d().evos) if (c != null && d().eligible(e, c)) open++;
            Map<String, Object> player = new java.util.LinkedHashMap<>(p);
            p.putAll(obj("player", player, "progress", mine ? levels : 0, "status", mine ? applied : open, "hasPathways", open > 1,
                    "repeatable", obj("type", "NON_REPEATABLE", "repeats", 1, "timeUntilRefresh", null, "repeatsLeft", mine && applied > 0 ? 0 : 1)));
        }
        return l;
    }

    private static Object addTo(Req r, Pick pick, boolean evo) {
        // The hub's add actions send the platform and no session: the user is the one signed in.
        User u = user(r) != null ? user(r) : d().lastSignedIn;
        if (u == null) return obj("success", false, "data", obj("error", "not_logged_in"));
        String id = evo ? r.p("evoPathId", "evo_path_id", "pathId", "id") : r.p("id", "playerId", "player_id");
        if (id == null) return obj("success", false, "data", obj("error", "missing_id"));
        String key = evo && d().evo(id) != null ? firstEligible(u, d().evo(id)) : id;
        if (key != null && !pick.of(u).contains(key)) pick.of(u).add(key);
        return obj("success", key != null, "data", obj("error", key == null ? "no_eligible_player" : null,
                "players", evoCards(r, pick.of(u))));
    }

    private static String firstEligible(User u, Evo e) {
        for (String id : u.club) {
            Card c = d().card(id);
            if (c != null && d().eligible(e, c)) return c.id + ":" + e.id;
        }
        return null;
    }

    private static Object removeFrom(Req r, Pick pick) {
        User u = user(r);
        String id = r.p("id", "playerId", "player_id", "evoPathId");
        if (u == null || id == null) return fail(u == null ? "not_logged_in" : "missing_id");
        boolean removed = pick.of(u).removeIf(k -> k.equals(id) || k.startsWith(id + ":") || k.endsWith(":" + id));
        return obj("success", removed, "data", obj("error", removed ? null : "not_found"));
    }

    /**
     * One evolution as its details read it (EvolutionCardData): the levels (slots) with their upgrades and challenges, the
     * points of each, the repeat limit, the players it suits (players) and the three best of them (topCards), each before
     * (card) and after (latestCard) the evolution.
     */
    static Map<String, Object> evoDetails(Req r, Evo one) {
        Map<String, Object> e = Shapes.evo(d(), one, r.year, r.platform());
        String[] stats = {"Pace", "Shooting", "Passing", "Dribbling", "Defending", "Physical"};
        List<Object> slots = new ArrayList<>(), points = new ArrayList<>(), players = new ArrayList<>();
        for (int i = 1; i <= one.levels; i++) {
            slots.add(obj("levelNumber", i, "name", one.name + " " + i,
                    "upgrades", list(obj("type", "rating", "label", "Overall", "value", "+1"),
                            obj("type", "stat", "label", stats[(i + Integer.parseInt(one.id)) % stats.length], "value", "+2")),
                    "requirements", list(obj("type", "matches", "label", "Matches played", "value", String.valueOf(2 * i)))));
            points.add(obj("points", 25 * i));
        }
        for (Card c : d().cards) {
            if (players.size() < 26 && d().eligible(one, c)) {
                Map<String, Object> after = card(r, c);
                after.put("rating", String.valueOf(Math.min(99, c.rating + one.boost)));
                after.put("Player_Rating", after.get("rating"));
                players.add(obj("card", card(r, c), "latestCard", after));
            }
        }
        e.put("slots", slots);
        e.put("levelPoints", points);
        for (Card c : d().cards) {
            if (d().eligible(one, c)) {
                // The player it is shown for: the best card it suits, with the card after each level (+1 OVR, +2 pace).
                Map<String, Object> shown = card(r, c);
                List<Object> levels = new ArrayList<>();
                for (int i = 1; i <= one.levels; i++) {
                    levels.add(obj("Player_Rating", String.valueOf(Math.min(99, c.rating + i)), "Player_Pace", String.valueOf(Math.min(99, c.pac + 2 * i))));
                }
                shown.put("levels", levels);
                e.put("player", shown);
                break;
            }
        }
        e.put("players", players);
        e.put("topCards", players.subList(0, Math.min(3, players.size())));
        e.put("repeatable", obj("type", "LIMITED", "repeats", 1));
        e.put("unlockWithin", "7 days");
        return e;
    }

    /** An end time in seconds as the screens show it (they print the server's text as it comes). */
    static String shownDate(String seconds) {
        return new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date(Long.parseLong(seconds) * 1000));
    }
}
