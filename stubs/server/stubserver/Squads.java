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

    static Map<String, Object> sbcGroup(Req r, Sbc s, User u) {
        List<Object> chs = new ArrayList<>();
        for (Challenge c : s.challenges) chs.add(Shapes.challenge(d(), c, r.year, u));
        return obj("setInfo", Shapes.sbcSet(d(), s, r.year, u), "challenges", chs);
    }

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
            if (parts.length > 1) ((Map<String, Object>) out.get(i)).put("evoPathId", parts[1]);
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
            return obj("status", "success", "success", true, "squadId", s.id, "squad_id", s.id, "squad", squad(s), "data", squad(s));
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
            List<Object> l = squads(d().recs("squad", u.id));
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
            String formation = r.p("formation");
            if (formation != null) all.removeIf(s -> !formation.equals(s.s("formation")));
            List<Object> l = squads(page(r, all, 20));
            return obj("success", true, "data", l, "squads", l, "items", l);
        });
        on("fetchSquads", (r, m) -> {
            List<Object> l = new ArrayList<>();
            List<Card> t = Players.totw();
            l.add(obj("id", "1", "name", "Team of the Week", "formation", "4-3-3", "players", cards(r, t.subList(0, Math.min(11, t.size())))));
            return obj("success", true, "data", l, "items", l);
        });

        // ---- SBC ----
        // The SBC screen asks for one category and reads {"sets": [...]}; the hub, builder and analyser ask with "ALL" and read the list.
        on("getAllSBCSetsByIds", (r, m) -> r.params.containsValue("ALL") ? sets(r, setsByIds(r), user(r)) : obj("sets", sets(r, setsByIds(r), user(r))));
        Routes.H allSets = (r, m) -> {
            List<Sbc> l = new ArrayList<>(d().sbcs);
            String cat = r.p("category", "cat_id", "categoryId");
            if (cat != null) l.removeIf(s -> !s.category.equalsIgnoreCase(cat));
            List<Object> out = sets(r, l, user(r));
            return obj("success", true, "data", out, "sets", out, "leagues", out);
        };
        on("getALLSBCSets", allSets);
        on("getALLSBCChallenges", (r, m) -> {
            List<Challenge> l = new ArrayList<>();
            for (Sbc s : d().sbcs) l.addAll(s.challenges);
            List<Object> out = challengesOf(r, l, user(r));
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
            List<Object> out = challengesOf(r, s.challenges, user(r));
            return obj("success", true, "challenges", out, "data", out);
        });
        on("getCompletedChallenges", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Challenge> l = new ArrayList<>();
            for (String id : u.completedChallenges) if (d().challenge(id) != null) l.add(d().challenge(id));
            List<Object> out = challengesOf(r, l, u);
            return obj("success", true, "data", out, "challenges", out, "completed", new ArrayList<>(u.completedChallenges));
        });
        on("resetCompletedChallenges", (r, m) -> {
            User u = user(r);
            Sbc s = d().sbc(r.p("setId", "set_id", "id", "sbcId"));
            if (u == null || s == null) return fail(u == null ? "not_logged_in" : "set_not_found");
            for (Challenge c : s.challenges) u.completedChallenges.remove(c.id);
            return obj("success", true, "data", "reset");
        });
        on("getAllSBCSetsVotes", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Sbc s : d().sbcs) out.add(obj("setId", s.id, "id", s.id, "up", s.up, "down", s.down));
            return obj("success", true, "data", out);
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
            return obj("success", true, "data", new ArrayList<>(u.favSets), "sets", sets(r, l, u));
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
            Sbc latest = d().sbcs.stream().max(Comparator.comparing((Sbc s) -> s.added)).orElse(d().sbcs.get(0));
            return Shapes.sbcSet(d(), latest, r.year, user(r));
        });
        on("getStcChallenges", (r, m) -> {
            // Best value: challenges whose reward is worth most against their price.
            List<Challenge> l = new ArrayList<>();
            for (Sbc s : d().sbcs) l.addAll(s.challenges);
            l.sort(Comparator.comparingLong(c -> c.price));
            List<Object> items = new ArrayList<>();
            for (Challenge c : page(r, l, 20)) {
                Map<String, Object> ch = Shapes.challenge(d(), c, r.year, user(r));
                Sbc s = d().sbc(c.setId);
                ch.put("setImage", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_set_image_" + s.id + ".png"));
                ch.put("value", String.valueOf(Data.platformPrice(c.price, r.platform())));
                items.add(ch);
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
        // Objectives v2 are read on the home screen as SBC groups.
        Routes.H groups = (r, m) -> {
            List<Object> items = new ArrayList<>();
            for (Sbc s : d().sbcs) items.add(sbcGroup(r, s, user(r)));
            List<Object> objs = new ArrayList<>();
            for (Objective o : d().objectives) objs.add(Shapes.objective(o, user(r), r.year));
            return obj("success", true, "data", obj("items", items, "objectives", objs));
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
            return ok(out);
        });
        on("getObjUserSwap", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            return ok(new java.util.LinkedHashMap<>(u.objectiveStatus));
        });
        on("updateObjUserSwap", (r, m) -> {
            User u = user(r);
            String id = r.p("obj_id", "objId", "id");
            if (u == null || id == null) return fail(u == null ? "not_logged_in" : "objective_not_found");
            u.objectiveStatus.put(id, r.p("1", new String[]{"mark_status", "markStatus", "status"}));
            return ok(new java.util.LinkedHashMap<>(u.objectiveStatus));
        });

        // ---- evolutions ----
        Routes.H evoList = (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Evo e : d().evos) out.add(Shapes.evo(d(), e, r.year, r.platform()));
            return out;
        };
        on("evolutions", evoList);
        on("evolutionsV2", (r, m) -> {
            String id = r.p("id", "evoId", "evolutionId", "itemId");
            List<Object> out = new ArrayList<>();
            for (Evo e : d().evos) if (id == null || e.id.equals(id)) out.add(Shapes.evo(d(), e, r.year, r.platform()));
            return ok(out);
        });
        on("getPopularEvoPlayersV2", (r, m) -> {
            List<Card> l = new ArrayList<>();
            for (Card c : d().cards) for (Evo e : d().evos) if (d().eligible(e, c) && !l.contains(c)) l.add(c);
            l.sort(Comparator.comparingInt((Card c) -> -c.likes));
            l = l.subList(0, Math.min(15, l.size()));
            return obj("success", true, "data", obj("players", cards(r, l), "items", entries(r, l)));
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
            p.put("evoPathId", e.id);
            return obj("success", true, "data", obj("player", p, "evolution", Shapes.evo(d(), e, r.year, r.platform())));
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
            Card a = d().card(added);
            return obj("success", true, "data", obj("replaced", !preview, "player", a == null ? null : card(r, a)));
        };
        on("my-evolutions/replace", replace);
        on("my-evolutions/replace-preview", replace);
        on("evolution-hub/my-evolutions", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Object> evos = new ArrayList<>();
            for (Evo e : d().evos) evos.add(Shapes.evo(d(), e, r.year, r.platform()));
            return obj("success", true, "data", obj("evolutionList", evoCards(r, u.myEvolutions),
                    "squadList", evoCards(r, u.savedEvolutions), "watchlist", evoCards(r, u.watchlist), "evolutions", evos));
        });
        on("evolutionBuilder", (r, m) -> {
            // The evolutions a card can take, chained; the summary adds up their boosts and costs.
            Card c = Routes.cardParam(r);
            List<Object> chain = new ArrayList<>();
            int boost = 0, coins = 0, points = 0;
            for (Evo e : d().evos) {
                if (c != null && !d().eligible(e, c)) continue;
                chain.add(Shapes.evo(d(), e, r.year, r.platform()));
                boost += e.boost;
                coins += e.coins;
                points += e.points;
            }
            return obj("success", true, "data", obj("evolutions", chain, "summary", obj("rating", c == null ? null : String.valueOf(Math.min(99, c.rating + boost)),
                    "boost", boost, "coins", String.valueOf(coins), "points", String.valueOf(points))));
        });
        on("getUserPlayerCardContexts", (r, m) -> {
            Card c = Routes.cardParam(r);
            if (c == null) return fail("player_not_found");
            List<Object> l = new ArrayList<>();
            for (Card k : Players.versions(c)) {
                Map<String, Object> p = card(r, k);
                User u = user(r);
                p.put("owned", u != null && u.club.contains(k.id));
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
        on("tactics/new", publish);
        onPattern("tactics/(\\d+)/update", publish);
        on("tactics/getEaCode", (r, m) -> {
            // The shareable code is made from the stored tactic's id.
            Rec t = d().add("tactic", null);
            t.fields.put("body", r.json != null ? r.json.toString() : new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            String code = "T" + Long.toString(Long.parseLong(t.id) * 7919L, 36).toUpperCase();
            t.fields.put("code", code);
            return obj("success", true, "data", obj("id", code));
        });
        on("tactics/byEaCode", (r, m) -> {
            String code = r.p("code", "eaCode", "ea_code", "id");
            if (code == null && r.json != null && r.json.isJsonPrimitive()) code = r.json.getAsString();
            for (Rec t : d().recs("tactic", null)) {
                if (code != null && code.equalsIgnoreCase(t.s("code"))) {
                    return obj("success", true, "data", com.google.gson.JsonParser.parseString(t.s("body")));
                }
            }
            return fail("tactic_not_found");
        });
    }

    private interface Pick {
        List<String> of(User u);
    }

    private static Object listOf(Req r, Pick pick) {
        User u = user(r);
        if (u == null) return fail("not_logged_in");
        List<Object> l = evoCards(r, page(r, pick.of(u), 20));
        return obj("success", true, "data", obj("players", l, "items", l));
    }

    private static Object addTo(Req r, Pick pick, boolean evo) {
        User u = user(r);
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
        return obj("success", removed, "data", removed ? "removed" : "not_found");
    }
}
