/*
 * Stand-in server part: settings, login, consent, account settings, avatar, profile with the premium flag,
 * purchase checks (always refused: the store's purchases are never paid here), club import and its pages, price
 * alerts and achievements.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.User;

import static stubserver.Routes.card;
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

final class Account {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private Account() {
    }

    /**
     * A null user yields a plain failure object. Otherwise the user becomes d().lastSignedIn,
     * which the club players and insights routes fall back to when a request has no session. The
     * reply is then a 200 JSON response with the user shape twice (under user and data) and the
     * token both in the body and as the response cookie.
     */
    static Object login(User u, Req r) {
        if (u == null) return obj("success", false, "error", "invalid_credentials", "message", "invalid_credentials");
        d().lastSignedIn = u;
        StubServer.Resp res = StubServer.Resp.json(200, obj("success", true, "user", Shapes.user(u, r.year), "token", u.token, "data", Shapes.user(u, r.year)));
        res.cookie = u.token;
        return res;
    }

    /**
     * Builds the private profile from Shapes.user, then adds badges, link fields and counts. A
     * premium user at level 12 gets both badges, so items holds two entries and achievements and
     * achievementsCount are 2; a non-premium user at level 9 gets none.
     */
    static Map<String, Object> profile(User u, Req r) {
        Map<String, Object> p = Shapes.user(u, r.year);
        List<Object> badges = new ArrayList<>();
        if (u.premium) badges.add(obj("name", "Premium", "icon", Shapes.img("/design/img/badges/premium.png")));
        if (u.level >= 10) badges.add(obj("name", "Veteran", "icon", Shapes.img("/design/img/badges/veteran.png")));
        p.put("items", badges);
        // The three link fields are null or disconnected unless the account is linked; eaGuid then
        // takes the "ea-" plus id form that the ea/login route strips off again.
        p.put("eaGuid", u.eaConnected ? "ea-" + u.id : null);
        p.put("eaName", u.eaConnected ? u.username + "_EA" : null);
        p.put("eaStatus", u.eaConnected ? "connected" : "disconnected");
        // Copies eaStatus, so it has to stay after the line that sets it.
        p.put("connectionStatus", p.get("eaStatus"));
        // Counts the user's stored squad records, not cards.
        p.put("squads", d().recs("squad", u.id).size());
        // The own profile (ProfileData) reads its counts at the top.
        p.putAll(obj("karma", Ktor.value(u, "karma"), "longestStreak", u.streak, "achievements", badges.size()));
        // The public profile other users see (app.core.ResultData.profile, a UserProfile).
        p.put("profile", obj("userId", u.id, "userName", u.username, "level", u.level, "points", u.points, "xp", u.points,
                "joinDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date(d().today)),
                "karma", 0, "longestStreak", u.streak, "achievementsCount", badges.size(), "badges", badges,
                "customization", obj("avatar", obj("imageUrl", p.get("avatar")))));
        // joinDate in the public profile is the server's current day (d().today), not a per-user
        // date. The public karma is fixed at 0, while the top-level karma comes from Ktor.value.
        return p;
    }

    /**
     * Counter shared by all push requests. The atomic increment gives each concurrent new-user
     * call its own number, so the first gets push-user-1 and push-1; numbering restarts only when
     * the server does.
     */
    private static final java.util.concurrent.atomic.AtomicInteger pushUsers = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * The push service's backend (the push SDK's users API under /onesignal/, where the start harness points the
     * SDK): a new device user gets a push subscription id, which the app then registers for its price alerts; the
     * SDK's other calls are acknowledged.
     */
    static StubServer.Resp push(Req r) {
        // Only a POST whose path ends in /users creates a user; any other method or path gets an
        // empty JSON object.
        if ("POST".equals(r.method) && r.path.endsWith("/users")) {
            int n = pushUsers.incrementAndGet();
            return StubServer.Resp.json(200, obj("identity", obj("onesignal_id", "push-user-" + n), "properties", obj(),
                    "subscriptions", list(obj("id", "push-" + n, "type", "AndroidPush", "token", "", "enabled", true, "notification_types", 1))));
        }
        return StubServer.Resp.json(200, obj());
    }

    /** Owner of price alerts: the push subscription id the app sends, else the user. */
    static String alertOwner(Req r) {
        // r.p is asked for the id under several parameter names, so alerts are keyed by whichever
        // of these the app sends.
        String s = r.p("subscriptionId", "subscription_id", "subscription", "auth", "onesignal_id");
        if (s != null) return s;
        User u = user(r);
        // Without a subscription id or a session, every request shares the single "anonymous"
        // owner and so the same alert lists.
        return u == null ? "anonymous" : u.id;
    }

    /** The club whose import the import pages show: the session's, else the club imported last on this server. */
    static User importer(Req r) {
        // The session user wins. Otherwise the id stored by the last club-import submit is turned
        // back into a string and looked up, so any caller without a session sees that club.
        User u = user(r);
        return u != null ? u : d().user(String.valueOf(d().lastImporter));
    }

    /** A card of a user's club with the club stats the import pages read, derived from the card and its place in the club. */
    static Map<String, Object> clubCard(Req r, Card c, int i) {
        // The stats are computed from the card and its index i alone, with no stored state.
        // Callers may recompute them, even inside comparators, and get the same values for the
        // same card and index. Card ids must parse as integers, and c.playstyles needs at least
        // one entry.
        Map<String, Object> p = card(r, c);
        // bought is price times a factor of 85 to 114 percent chosen by the index. For example, i
        // = 0 gives 85 (a 15 percent profit), i = 1 gives 98, and i = 2 gives 111, a negative
        // profit.
        long price = Data.platformPrice(c.price, r.platform()), bought = price * (85 + (i * 13) % 30) / 100;
        // games runs from 5 to 64 for a non-negative id, so the ratio divisions never divide by
        // zero. For id 100 at index 0 with shooting 80 and passing 70: games is 5 + 100 % 60 = 45,
        // goals 45 * 80 / 250 = 14, assists 45 * 70 / 400 = 7. Keepers always get 0 goals.
        int games = 5 + (Integer.parseInt(c.id) + i * 7) % 60, goals = "GK".equals(c.position) ? 0 : games * c.sho / 250, assists = games * c.pas / 400;
        p.putAll(obj("pSQLID", c.id, "ResourceID", c.id, "Special_Image", c.rareType, "games", String.valueOf(games), "goals", String.valueOf(goals),
                "assists", String.valueOf(assists), "goal_ratio", String.valueOf(goals * 100 / games / 100.0), "assist_ratio", String.valueOf(assists * 100 / games / 100.0),
                "redcards", "0", "yellowcards", String.valueOf(games / 15), "owners", String.valueOf(1 + i % 4), "price", String.valueOf(price),
                "lastsaleprice", String.valueOf(price), "lowest_bin", String.valueOf(price), "sum_boughtfor", String.valueOf(bought),
                "profit", String.valueOf(price - bought), "amount", "1", "sumPrice", String.valueOf(price), "sum(price)", String.valueOf(price), "in_active_squad", i < 11 ? "1" : "0",
                "untradeable", i % 3 == 0 ? "1" : "0", "loyalty", "1", "preferredpos", c.position, "playstyle", c.playstyles.get(0), "confidencelevel", "high",
                // the chemistry style the card wears (the performance rows read it under the field's own name)
                "customTag", CHEM_STYLES[(Integer.parseInt(c.id) + i) % CHEM_STYLES.length]));
        // The ratios truncate, because goals * 100 / games is integer division before / 100.0: 14
        // goals in 45 games gives 31 / 100.0, that is 0.31. Of the flags, the first eleven places
        // are in the active squad and every third place from 0 is untradeable. owners cycles from
        // 1 to 4, and customTag picks from CHEM_STYLES by (id + i) modulo its 23 entries.
        return p;
    }

    /** A consumable the imported club holds, in the keys the consumables page reads. */
    static Map<String, Object> stock(String type, String subType, int lowestPrice, int tradable) {
        // These values stay numbers, while clubCard's stats are strings.
        return obj("Type", type, "SubType", subType, "LCPrice", lowestPrice, "quantity_tradable", tradable);
    }

    /**
     * Keeps the order of u.club and drops ids that have no card. On the import pages, a card's
     * position in this list is the index clubCard receives, so reordering or filtering here
     * changes every derived stat. Spotlight and insights pass the index in u.club instead, which
     * equals this one only while every id resolves.
     */
    static List<Card> club(User u) {
        List<Card> l = new ArrayList<>();
        for (String id : u.club) if (d().card(id) != null) l.add(d().card(id));
        return l;
    }

    /** A page of the club's cards (filtered and sorted like a search), each with its club stats. */
    static Object clubPage(Req r, boolean byPerformance) {
        // A missing session and no known last importer end in no_import.
        User u = importer(r);
        if (u == null) return fail("no_import");
        List<Card> mine = new ArrayList<>(), all = club(u);
        // The search decides which cards appear and in what order, and only cards the club holds
        // survive. A club page therefore takes the same filters and sort as a normal search.
        for (Card c : Routes.search(r)) if (all.contains(c)) mine.add(c);
        // Sorts by games, most first. List.sort is stable, so ties keep the search order; each
        // comparison recomputes clubCard.
        if (byPerformance) mine.sort(java.util.Comparator.comparingInt((Card c) -> -Integer.parseInt((String) clubCard(r, c, all.indexOf(c)).get("games"))));
        List<Object> l = new ArrayList<>();
        for (Card c : page(r, mine, 20)) l.add(clubCard(r, c, all.indexOf(c)));
        // totalResults counts the filtered club cards before paging, as a string.
        return obj("success", true, "data", l, "totalResults", String.valueOf(mine.size()));
    }

    /**
     * Twenty-three styles. Indices into the list are taken modulo its length: by card and place in
     * clubCard, by level in the import summary.
     */
    static final String[] CHEM_STYLES = {"Basic", "Sniper", "Finisher", "Deadeye", "Marksman", "Hawk", "Artist", "Architect", "Powerhouse",
            "Maestro", "Engine", "Sentinel", "Guardian", "Gladiator", "Backbone", "Anchor", "Hunter", "Catalyst", "Shadow", "Wall", "Shield", "Cat", "Glove"};
    /**
     * Eight entries, chosen by level modulo the length, or listed whole by fetchConsumables.
     */
    static final String[] POSITION_CHANGES = {"LB <-> LWB", "RB <-> RWB", "LM <-> LW", "RM <-> RW", "CM <-> CAM", "CM <-> CDM", "ST <-> CF", "CAM <-> CF"};

    /**
     * Any platform code other than the two named gets the third display name; a null platform
     * throws.
     */
    private static String n(String platform) {
        return platform.equals("ps") ? "PlayStation" : platform.equals("xbox") ? "Xbox" : "PC";
    }

    /**
     * Attaches every handler below, through on for an exact route or onPattern for a regex whose
     * match m supplies the groups. It has to run before the server can answer these routes.
     */
    static void register() {
        on("getSettings", (r, m) -> {
            // One builder map instance is shared by the three builder keys.
            Map<String, Object> builder = obj("heroRareTypes", list("72"), "iconRareTypes", list("12"), "premRareTypes", list("3"),
                    "twoPointsRareTypes", list("72"), "fullChemistryRareTypes", list("12"), "pointsRareTypes", list(), "altPositionsEnabled", true);
            // The dailyLimit of 5 here matches the limit analyzeImport hard-codes, so the two have
            // to change together.
            Map<String, Object> config = obj("networkTimeout", 30, "searchDelay", 400, "currentTabText", "", "currentAssetsYear", Routes.CURRENT_YEAR,
                    "newDeviceCache", 50, "oldDeviceCache", 20, "hideScrolledReplies", false, "fcmButton", false, "pparStatus", false, "pparValue", "",
                    "verificationOption", 0, "openAds", false, "premiumPopupActive", false, "premiumPopupUsingDelay", 0, "premiumPopupDisplayDelay", 0,
                    "sbcAnalyzeLimits", obj("minCredits", 1, "dailyLimit", 5), "imageSearchType", 0, "avatarEnabled", true,
                    "imageVersions", obj("playerImageVersion", "1", "cardImageVersion", "1"), "socketTimeout", 2, "fingerprintFeature", false,
                    "mediaUrl", Shapes.img("/content/"), "allowInmobiAd", false, "adViewTime", 0, "keyScannerEnabled", true, "keyScannerInstructions", "");
            return obj("result", obj("data", obj("config", config, "adAllowed", false, "snapshotBgUrl", Shapes.img("/design/img/snapshot_bg.png"),
                    "generations", obj("commentsFrom", 24, "promoFrom", 24, "votingFrom", 24, "priceFrom", 24, "chemistryFrom", 24),
                    "builderSettings", obj("heroEnabled", true, "heroClub", "9000", "heroRareType", "72", "heroRareTypes", list(72),
                            "builder25", builder, "builder26", builder, "builder27", builder),
                    "backendOptimizer", obj("allowed", false, "url", null))));
        });

        // The left menu's settings (MenuSettingsApi): it shows every club import entry, as the stand-in serves the import.
        on("getMenuSettings", (r, m) -> obj("data", obj("settings", obj("import_settings", obj("import", true, "import_home", true,
                "import_tutorial", true, "import_analyse_results", true, "import_sbc_analyzer", true, "import_faq", true)))));

        // The club import pages (the Retrofit calls carry no session: see importer()).
        on("getUserImport", (r, m) -> {
            User u = importer(r);
            if (u == null) return fail("no_import");
            // Walks the club in its stored order, so index i gives each card the same stats as on
            // the other import pages.
            List<Card> all = club(u);
            long value = 0;
            List<Object> players = new ArrayList<>(), top = new ArrayList<>(), squad = new ArrayList<>(), profit = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                Map<String, Object> p = clubCard(r, all.get(i), i);
                // value sums the platform prices, parsed back from clubCard's strings.
                value += Long.parseLong((String) p.get("price"));
                players.add(p);
                // The first eleven cards in club order form the squad.
                if (i < 11) squad.add(obj("id", all.get(i).id, "resource_id", all.get(i).id, "player", card(r, all.get(i)), "rating", String.valueOf(all.get(i).rating),
                        "card_type", all.get(i).rareType, "position", all.get(i).position, "goals", Integer.parseInt((String) p.get("goals")),
                        "assists", Integer.parseInt((String) p.get("assists")), "goals_ratio", p.get("goal_ratio"), "assists_ratio", p.get("assist_ratio")));
            }
            List<Card> byPrice = new ArrayList<>(all);
            // Sorted by the raw price, before platform adjustment, highest first.
            byPrice.sort(java.util.Comparator.comparingLong((Card c) -> -c.price));
            // The top scorers and top assisters (5 each), each entry naming its list in pageNumber (3 goals, 258 assists) as the pages read it.
            for (String[] list : new String[][]{{"goals", "3"}, {"assists", "258"}}) {
                // Each list builds fresh clubCard maps, so the pageNumber put into them touches
                // neither players nor the other list. With three cards, top holds three goal
                // entries followed by three assist entries.
                List<Map<String, Object>> ranked = new ArrayList<>();
                for (int i = 0; i < all.size(); i++) ranked.add(clubCard(r, all.get(i), i));
                // Highest first; the sort is stable, so ties keep club order.
                ranked.sort(java.util.Comparator.comparingInt((Map<String, Object> p) -> -Integer.parseInt((String) p.get(list[0]))));
                for (Map<String, Object> p : ranked.subList(0, Math.min(5, ranked.size()))) {
                    p.put("pageNumber", Integer.parseInt(list[1]));
                    top.add(p);
                }
            }
            // profit.size() + 1 is read before the add, which numbers the reasons 1 to 5.
            for (Card c : byPrice.subList(0, Math.min(5, byPrice.size()))) {
                Map<String, Object> p = clubCard(r, c, all.indexOf(c));
                profit.add(obj("id", c.id, "resource_id", c.id, "player", card(r, c), "rating", String.valueOf(c.rating), "card_type", c.rareType,
                        "bought_for", p.get("sum_boughtfor"), "lbin", p.get("price"), "profit", p.get("profit"), "sell_chance", "50",
                        "reason", "No. " + (profit.size() + 1) + " by value in your club"));
            }
            // The club's value over the last 7 imports: today's value walked back by the cards' price histories.
            List<Object> labels = new ArrayList<>(), values = new ArrayList<>();
            // Day 0 is labelled six days before d().today and day 6 is today. Each value sums
            // entry day (the second element of each pair) of every card's seven-point history: two
            // cards at 1000 and 2500 on a day give "3500".
            for (int day = 0; day < 7; day++) {
                long v = 0;
                for (Card c : all) v += d().history(c, r.platform(), 7, 86400000L).get(day)[1];
                labels.add(new java.text.SimpleDateFormat("dd/MM", java.util.Locale.ENGLISH).format(new java.util.Date(d().today - (6 - day) * 86400000L)));
                values.add(String.valueOf(v));
            }
            // The club figures come from level and points. Level 3 with 450 points gives 3450
            // coins, 45 matches, 22 wins and 7 losses.
            long coins = 1000L * u.level + u.points;
            List<Object> sbcs = new ArrayList<>();
            // Lists every SBC set on the server, whatever the club holds.
            for (Data.Sbc s : d().sbcs) sbcs.add(obj("setId", s.id, "id", s.id, "category", obj("id", s.category, "name", s.category), "title", s.name, "name", s.name,
                    "image", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_set_image_" + s.id + ".png")));
            return obj("success", true, "club_summary", obj("coins", coins, "total_items", all.size(), "wins", String.valueOf(u.points / 20),
                            "draws", String.valueOf(u.level), "losses", String.valueOf(u.points / 60), "trophies", String.valueOf(u.level / 3),
                            "players", String.valueOf(all.size()), "consumables", "0", "tradepile", "0", "players_count", String.valueOf(all.size())),
                    "last_import", obj("date", String.valueOf(d().today / 1000), "coins", coins, "squad_value", value),
                    "labels", labels, "values", values, "min_values", values, "max_values", values,
                    "user_stats", list(obj("matches", u.points / 10, "won", u.points / 20, "coinbalance", coins, "total_value", value, "loss", u.points / 60, "draw", u.level)),
                    "import_stats", obj("history_coinbalance", coins, "history_total_value", value, "history_matches", u.points / 10, "history_wins", u.points / 20),
                    "consumables", obj("contracts", list(stock("Contract", "Gold player contract", 300, u.level % 4 + 1), stock("Contract", "Silver manager contract", 150, 2),
                                    stock("Contract", "Bronze player contract", 150, 5)),
                            "fitness", list(stock("Fitness", "Squad fitness", 1200, 1), stock("Fitness", "Player fitness", 200, 3)),
                            "healing", list(stock("Healing", "Gold all injuries", 400, 2)),
                            "chemistry_styles", list(stock("ChemistryStyle", CHEM_STYLES[u.level % CHEM_STYLES.length], 2500, 1), stock("ChemistryStyle", "Hunter", 9000, 1)),
                            "position_modifiers", list(stock("Position", POSITION_CHANGES[u.level % POSITION_CHANGES.length], 600, 2))),
                    "players", players, "top", top, "squad", squad, "profit", profit, "analyzed_sbcs", sbcs);
        });
        on("getTradingImport", (r, m) -> {
            User u = importer(r);
            if (u == null) return fail("no_import");
            // Trading tips: the tradeable club cards whose price is above what was paid for them, best profit first.
            List<Card> all = club(u);
            List<Object> packs = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                Map<String, Object> p = clubCard(r, all.get(i), i);
                // Cards at every third club place (0, 3, 6 and so on) are untradeable and skipped.
                // So are cards whose price factor in clubCard leaves no profit, such as index 2
                // with its 111 percent.
                if ("1".equals(p.get("untradeable")) || Long.parseLong((String) p.get("profit")) <= 0) continue;
                // sell_chance is 40 plus half the likes, capped at 95: 30 likes give 55 and 120
                // give 95.
                Card c = all.get(i);
                packs.add(obj("id", c.id, "resource_id", c.id, "name", c.name(), "rating", String.valueOf(c.rating), "version", c.rareType,
                        "position", c.position, "bought_for", p.get("sum_boughtfor"), "lbin", p.get("price"), "profit", p.get("profit"),
                        "sell_chance", String.valueOf(Math.min(95, 40 + c.likes / 2)),
                        "reason", String.format(java.util.Locale.US, "Sells for %,d more than you paid", Long.parseLong((String) p.get("profit"))), "player", card(r, c)));
            }
            // Sorted by profit before paging, so the first page holds the biggest profits.
            packs.sort(java.util.Comparator.comparingLong((Object o) -> -Long.parseLong((String) ((Map<?, ?>) o).get("profit"))));
            return obj("success", true, "packs", page(r, packs, 20));
        });
        // Club cards in search order.
        on("getClubImport", (r, m) -> clubPage(r, false));
        onPattern("club-players/([^/]+)/spotlight", (r, m) -> {
            // One card of the imported club with its club stats and what stands out in them.
            User u = importer(r);
            // The card must exist and be held by the user's club, or the route answers
            // player_not_found.
            Card c = d().card(m.group(1));
            if (u == null || c == null || !u.club.contains(c.id)) return fail("player_not_found");
            // Uses the index in u.club, so the stats match the import pages only while every club
            // id resolves to a card.
            Map<String, Object> p = clubCard(r, c, u.club.indexOf(c.id));
            int games = Integer.parseInt((String) p.get("games")), goals = Integer.parseInt((String) p.get("goals")), assists = Integer.parseInt((String) p.get("assists"));
            List<Object> highlights = new ArrayList<>();
            String[][] stats = {{"goals", String.valueOf(goals)}, {"assists", String.valueOf(assists)}, {"games", String.valueOf(games)}};
            // Titles capitalise the stat name, so "goals" becomes "Goals".
            for (String[] s : stats) highlights.add(obj("title", s[0].substring(0, 1).toUpperCase() + s[0].substring(1), "type", s[0], "stat_name", s[0],
                    "stat_value", obj("value", s[1]), "description", list(obj("text", c.name() + ": " + s[1] + " " + s[0] + " in " + games + " games"))));
            // obtainedAt lies c.added days before the server's day, in seconds. The chemistry
            // style is fixed at Basic here, unlike clubCard's customTag.
            return obj("success", true, "data", obj("username", u.username, "playerName", c.name(), "isEvolution", false, "playerCardId", c.id,
                    "cardData", Community.cardData(c), "position", obj("name", c.position, "variant", null, "modifier", null),
                    "chemistryStyle", "Basic", "obtainedAt", String.valueOf(d().today / 1000 - 86400L * c.added), "games", games, "goals", goals,
                    "assists", assists, "yellowCards", games / 15, "redCards", 0, "highlights", highlights));
        });
        // The same club page, ordered by games with the most first.
        on("getNationImport", (r, m) -> clubPage(r, true));

        // Points store price list: each platform's points packs in each region, priced from the pack size, the region's
        // rate and the platform's current discount, in every currency at its rate to the euro (the app shows the one
        // checked); `country` narrows it to that region and marks its filters.
        on("getLoadedProducts", (r, m) -> {
            // Each row holds a region, its currency, its price per point in that currency, and the
            // currency's rate to the euro.
            String[][] regions = {{"EU", "EUR", "0.0099", "1"}, {"US", "USD", "0.0105", "1.08"}, {"UK", "GBP", "0.0085", "0.85"}};
            String[] platforms = {"ps", "xbox", "pc"};
            // Points per pack.
            int[] packs = {500, 1050, 2800, 5900, 12000};
            String country = r.p("country");
            List<Object> items = new ArrayList<>(), pOpts = new ArrayList<>(), cOpts = new ArrayList<>(), rOpts = new ArrayList<>();
            for (int pi = 0; pi < platforms.length; pi++) {
                // The first platform is the checked one.
                pOpts.add(obj("name", platforms[pi], "checked", pi == 0));
                for (String[] g : regions) {
                    // With no country there are 3 platforms times 3 regions, so 9 items. A
                    // matching country leaves 3 items, and an unknown one none ("0 offers").
                    if (country != null && !country.equalsIgnoreCase(g[0])) continue;
                    List<Object> prices = new ArrayList<>();
                    // The discount depends only on the platform. (10 * pi + 5) % 25 gives 5 for
                    // the first platform, 15 for the second and 0 for the third.
                    int off = (pi * 10 + packs.length) % 25;
                    // Each item gets 5 packs times 3 currencies, 15 prices.
                    for (int n : packs) for (String[] c : regions) {
                        // The region's per-point price is turned into euros by dividing by its
                        // rate, then into currency c by multiplying by c's rate. For the US region
                        // priced in pounds that is 0.0105 / 1.08 * 0.85, about 0.00826 per point.
                        double rate = Double.parseDouble(g[2]) / Double.parseDouble(g[3]) * Double.parseDouble(c[3]);
                        // Both prices round to cents. 500 points then cost 4.13 at first and, with
                        // a 5 percent discount, round(4.13 * 95) / 100 = 3.92.
                        double orig = Math.round(n * rate * 100) / 100.0, now = Math.round(orig * (100 - off)) / 100.0;
                        prices.add(obj("originalPrice", obj("display", String.format(java.util.Locale.ENGLISH, "%.2f %s", orig, c[1]), "value", orig),
                                "currentPrice", obj("display", String.format(java.util.Locale.ENGLISH, "%.2f %s", now, c[1]), "value", now),
                                "discount", obj("display", "-" + off + "%", "value", off), "currency", c[1]));
                    }
                    items.add(obj("platform", platforms[pi], "name", n(platforms[pi]) + " Points " + g[0], "region", g[0],
                            "image", Shapes.img("/design/img/store/" + platforms[pi] + ".png"),
                            "button", obj("text", "Buy", "action", "/store/" + platforms[pi] + "/" + g[0].toLowerCase()), "prices", prices));
                }
            }
            for (String[] g : regions) {
                // A region option is checked only on a case-ignoring match with the country.
                // Currencies mark the country's currency, the euro row when no country is sent,
                // and none for an unknown country.
                rOpts.add(obj("name", g[0], "checked", g[0].equalsIgnoreCase(country)));
                cOpts.add(obj("name", g[1], "checked", g[0].equalsIgnoreCase(country == null ? "EU" : country)));
            }
            return obj("data", obj("platforms", obj("options", pOpts), "currencies", obj("options", cOpts), "regions", obj("options", rOpts),
                    "primaryText", items.size() + " offers", "secondaryText", "Prices per points pack", "items", items));
        });

        // SBC analyser: credits, running an analysis (one credit, at most the daily limit of getSettings), its results.
        on("getUserCredits", (r, m) -> {
            User u = user(r);
            // The count is null when there is no session, and otherwise the credits as a string.
            return obj("count", u == null ? null : String.valueOf(u.credits));
        });
        on("analyzeImport", (r, m) -> {
            User u = user(r);
            if (u == null) return obj("status", null);
            int todays = 0;
            // Counts the analyses stamped at or after d().today.
            for (long t : u.analyses) if (t >= d().today) todays++;
            // The limit is checked before the credits, so a refused run spends nothing.
            if (todays >= 5) return obj("status", "limit_reached");
            if (u.credits < 1) return obj("status", "not_enough_credits");
            u.credits--;
            // The stamp is wall-clock time, compared later with d().today.
            u.analyses.add(System.currentTimeMillis());
            return obj("status", "success");
        });
        on("getImportAnalysis", (r, m) -> {
            User u = user(r);
            // Any analysis ever run unlocks the results, not only one run today.
            if (u == null || u.analyses.isEmpty()) return obj("success", false, "challenges", list());
            Map<String, String> f = new java.util.HashMap<>();
            String fs = r.p("filters");
            // Only a JSON object is read; its keys are lowercased and non-primitive values
            // dropped. A malformed value that starts with "{" makes Gson throw. Only category is
            // applied below.
            if (fs != null && fs.startsWith("{")) for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(fs).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) f.put(e.getKey().toLowerCase(), e.getValue().getAsString());
            List<Card> all = club(u);
            List<Object> out = new ArrayList<>();
            for (Data.Sbc s : d().sbcs) {
                if (f.containsKey("category") && !f.get("category").equalsIgnoreCase(s.category)) continue;
                for (Data.Challenge ch : s.challenges) {
                    // Completable when the club holds eleven cards of the challenge's rating; the squad is the cheapest eleven.
                    List<Card> ok = new ArrayList<>();
                    // A challenge counts as completable only when at least eleven club cards reach
                    // its minimum rating.
                    for (Card c : all) if (c.rating >= ch.minRating) ok.add(c);
                    if (ok.size() < 11) continue;
                    // Cheapest first on the request's platform.
                    ok.sort(java.util.Comparator.comparingLong((Card c) -> Data.platformPrice(c.price, r.platform())));
                    // Up to three squads that complete it (each eleven cards of the club, the cheapest first), one entry per squad
                    // in each comma-separated list: its name, id and its price on each platform.
                    List<String> names = new ArrayList<>(), ids = new ArrayList<>(), ps = new ArrayList<>(), xb = new ArrayList<>(), pc = new ArrayList<>();
                    long total = 0;
                    // Squad k is the eleven cards from position k on. Twelve eligible cards give
                    // two overlapping squads, and thirteen or more give three.
                    for (int k = 0; k < 3 && k + 11 <= ok.size(); k++) {
                        long onPs = 0, onXbox = 0, onPc = 0;
                        for (Card c : ok.subList(k, k + 11)) {
                            onPs += Data.platformPrice(c.price, "ps");
                            onXbox += Data.platformPrice(c.price, "xbox");
                            onPc += Data.platformPrice(c.price, "pc");
                        }
                        names.add("Squad" + (k + 1));
                        // Squad ids derive from the challenge id: challenge 42 gives 421, 422 and
                        // 423. The id must parse as a long.
                        ids.add(String.valueOf(Long.parseLong(ch.id) * 10 + k + 1));
                        ps.add(String.valueOf(onPs));
                        xb.add(String.valueOf(onXbox));
                        pc.add(String.valueOf(onPc));
                        // cheapestPrice is the first squad's price on the request's platform; any
                        // platform code other than xbox and pc uses the ps sum.
                        if (k == 0) total = "xbox".equals(r.platform()) ? onXbox : "pc".equals(r.platform()) ? onPc : onPs;
                    }
                    // A reward card id that does not resolve falls back to the pack reward.
                    Card rc = s.rewardCardId == null ? null : d().card(s.rewardCardId);
                    Map<String, Object> reward = rc != null ? obj("type", "PLAYER", "name", rc.name(), "player", card(r, rc), "amount", 1)
                            : obj("type", "PACK", "packName", s.rewardPack, "quantity", "1", "award_count", 1, "image", Shapes.img("/content/fifa" + r.year + "/img/packs/" + s.id + ".png"));
                    // untradeable is 1 exactly when the set is not repeatable.
                    out.add(obj("setId", s.id, "setName", s.name, "setImageId", s.id, "challengeId", ch.id, "challengeName", ch.name,
                            "challengeImageId", ch.id, "rewards", obj("reward", reward), "untradeable", s.repeatable ? 0 : 1,
                            "cheapestPrice", String.valueOf(total), "squadNames", String.join(",", names), "squadIds", String.join(",", ids),
                            "prices", String.join(",", ps), "pricesAh", String.join(",", xb), "pricesPc", String.join(",", pc)));
                }
            }
            return obj("success", true, "challenges", out);
        });

        on("login", (r, m) -> {
            // Accepts the name and the password under several parameter names.
            String name = r.p("username", "email", "user"), pass = r.p("password", "pass");
            User u = name == null ? null : d().user(name);
            // Falls back to a case-insensitive email match; when several users match, the last one
            // wins.
            if (u == null && name != null) for (User k : d().users) if (k.email.equalsIgnoreCase(name)) u = k;
            // A wrong or missing password gives the same failure as an unknown user, since
            // String.equals(null) is false.
            return login(u != null && u.password.equals(pass) ? u : null, r);
        });
        on("ea/login", (r, m) -> {
            // The EA sign-in stand-in hands back a code naming the account it signed in.
            String code = r.p("loginCode", "code");
            String verifier = r.p("loginVerifier", "verifier", "codeVerifier");
            // Both a code and a verifier must be sent, but the verifier is not compared with
            // anything.
            if (code == null || verifier == null) return login(null, r);
            // Strips the "ea-" prefix that the profile's eaGuid carries, so the code names a user
            // id.
            User u = d().user(code.replaceFirst("^ea-", ""));
            // An unknown code signs in the first stored user instead of failing; an empty user
            // list throws here.
            if (u == null) u = d().users.get(0);
            // Signing in this way links the account, which club-import/status and submit require.
            u.eaConnected = true;
            return login(u, r);
        });
        on("ea/consent", (r, m) -> {
            User u = user(r);
            if (u == null) return obj("success", false, "error", "not_logged_in");
            u.consent = true;
            u.tosVersion = r.i(u.tosVersion, "tosVersion");
            // marketing is echoed back but not stored.
            return obj("success", true, "error", null, "data", obj("tosVersion", u.tosVersion, "marketing", r.p("marketing")));
        });
        on("ea/revoke-connection", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            // Only the link flag is cleared. The imported club stays, but import status and submit
            // then report that a connection is required.
            u.eaConnected = false;
            return obj("success", true);
        });
        // Purchases: the store stand-in never has a paid purchase, so nothing links.
        on("playstore/linkPurchase", (r, m) -> obj("success", false, "linked", false, "alreadyLinked", false, "existingUsername", null,
                "error", "purchase_not_verified"));
        on("playstore/checkPurchase", (r, m) -> obj("success", false, "linked", false, "username", null, "error", "purchase_not_verified"));
        on("app-to-web-login-token", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            // The top-level token gains the current minute, so it changes every minute, while
            // data.token stays fixed per user.
            return obj("success", true, "token", "web-" + u.token + "-" + System.currentTimeMillis() / 60000, "data", obj("token", "web-" + u.token));
        });
        on("getAccountSettings", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            // value and personalizedAdvertisingAllowed carry the same flag.
            return obj("success", true, "value", u.personalizedAds, "personalizedAdvertisingAllowed", u.personalizedAds, "data", profile(u, r));
        });
        on("updateAccountSettings", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            String v = r.p("personalizedAdvertisingAllowed");
            // Only "true" or "1" turns the flag on. Any other value sent turns it off, and an
            // absent one leaves it unchanged.
            if (v != null) u.personalizedAds = v.equals("true") || v.equals("1");
            return obj("success", true, "personalizedAdvertisingAllowed", u.personalizedAds);
        });
        on("updateUserAvatarV2", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Card c = d().card(r.p("playerCardId"));
            // An unknown card leaves the avatar as it was and makes success false, but the user
            // shape is still returned.
            if (c != null) u.avatarCardId = c.id;
            return obj("success", c != null, "data", Shapes.user(u, r.year), "avatar", Shapes.user(u, r.year).get("avatar"));
        });
        onPattern("getUserProfile/(.+)", (r, m) -> {
            // Needs no session; any user the lookup finds is shown.
            User u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            return obj("success", true, "data", profile(u, r));
        });

        // Club import: the user's club is a list of card ids it holds.
        on("club-import/status", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            // An import takes 5 s; the first status after it is WAITING with the count it added, later ones READY.
            String status, message;
            // The checks run in this order, so a user without the link sees the connection message
            // even mid-import. Example: after a submit at time t, a poll at t + 2 s gives
            // IMPORTING, and the first poll after t + 5 s gives WAITING. Every later poll gives
            // READY, or ERROR for an empty club.
            if (!u.eaConnected) {
                status = "EA_CONNECTION_REQUIRED";
                message = "Connect your EA account to import your club.";
            } else if (System.currentTimeMillis() - u.importedAt < 5000) {
                status = "IMPORTING";
                message = "Importing " + u.importedCount + " new cards.";
            } else if (!u.importReported) {
                // Flipping the flag makes WAITING a one-time answer per submit.
                u.importReported = true;
                status = "WAITING";
                message = "Imported.";
            } else if (u.club.isEmpty()) {
                status = "ERROR";
                message = "No club imported.";
            } else {
                status = "READY";
                message = u.club.size() + " cards.";
            }
            // refreshDelay asks for the next poll in 5 s while importing and in 60 s otherwise.
            return obj("success", true, "data", obj("refreshDelay", "IMPORTING".equals(status) ? 5 : 60, "status", status, "message", message,
                    "nextCount", String.valueOf(u.importedCount), "players", u.club.size(), "eaConnected", u.eaConnected));
        });
        on("club-import/submit", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            String ids = r.p("cards", "ids", "players", "items");
            if (!u.eaConnected) return obj("success", false, "data", obj("status", "EA_CONNECTION_REQUIRED", "message", "Connect your EA account to import your club."));
            int before = u.club.size();
            // The list is split on runs of non-digits, so "12, 34;56" yields 12, 34 and 56.
            // Unknown ids and ids already held are skipped, so repeats add nothing and
            // importedCount counts only new cards.
            if (ids != null) for (String id : ids.split("[^0-9]+")) if (d().card(id) != null && !u.club.contains(id)) u.club.add(id);
            // Every submit restarts the five-second window and resets the WAITING flag, even one
            // that added no cards.
            u.importedAt = System.currentTimeMillis();
            u.importedCount = u.club.size() - before;
            u.importReported = false;
            // Remembered so that importer() can serve requests without a session; the user id has
            // to parse as an int.
            d().lastImporter = Integer.parseInt(u.id);
            return obj("success", true, "data", obj("refreshDelay", 5, "status", "IMPORTING", "message", "Importing " + u.importedCount + " new cards.",
                    "nextCount", String.valueOf(u.importedCount), "players", u.club.size()));
        });
        onPattern("users/([^/]+)/club", (r, m) -> {
            User u = user(r);
            // The session user wins over the id in the path.
            if (u == null) u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            // The club: its best eleven and seven substitutes by slot, its value, rarity counts and ratings by line.
            List<Card> all = club(u), best = new ArrayList<>(all);
            // Highest rating first; ties keep club order.
            best.sort(java.util.Comparator.comparingInt((Card c) -> -c.rating));
            // The eleven stand in the 433's slots (a keeper first), each the best of his position left, else the best left.
            List<Card> eleven = new ArrayList<>();
            // Slots are filled in this order. Each takes the best unused card of exactly that
            // position, else the best unused card of any position. A club with no GK puts its
            // highest-rated card in goal, and with fewer than eleven cards the later slots stay
            // empty.
            for (String pos : new String[]{"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"}) {
                best.stream().filter(c -> !eleven.contains(c) && c.position.equals(pos)).findFirst()
                        .or(() -> best.stream().filter(c -> !eleven.contains(c)).findFirst()).ifPresent(eleven::add);
            }
            best.removeAll(eleven);
            // best then holds the eleven in slot order, followed by the rest by rating.
            best.addAll(0, eleven);
            // Keys run cardlid1 to cardlid23 in insertion order, the eleven first; a smaller club
            // fills fewer keys.
            Map<String, Object> slots = new java.util.LinkedHashMap<>();
            // Each slot's card also as the squad reads it (card.players: the card by platform).
            for (int i = 0; i < Math.min(23, best.size()); i++) slots.put("cardlid" + (i + 1), obj("cardId", best.get(i).id, "playerId", best.get(i).playerId,
                    "defaultId", best.get(i).id, "cardData", Community.cardData(best.get(i)),
                    "card", obj("players", obj(r.platform(), Routes.card(r, best.get(i))))));
            // Value, rarity counts and line ratings cover the whole club, not only the eleven.
            long value = 0;
            Map<String, Integer> rarities = new java.util.LinkedHashMap<>();
            int[] line = new int[6];
            for (Card c : all) {
                value += Data.platformPrice(c.price, r.platform());
                // Counted by the kinds the club page shows: bronze, silver and gold commons and rares, the other rarities special.
                rarities.merge(!"0".equals(c.rareType) && !"1".equals(c.rareType) ? "special" : c.colour(), 1, Integer::sum);
                // ST, CF and any position ending in W count as attack (index 0). GK and any
                // position ending in B, such as LWB, count as defence (4), and all others as
                // midfield (2). Each line keeps its rating sum at k and its card count at k + 1.
                int k = c.position.equals("ST") || c.position.endsWith("W") || c.position.equals("CF") ? 0 : c.position.endsWith("B") || c.position.equals("GK") ? 4 : 2;
                line[k] += c.rating;
                line[k + 1]++;
            }
            // meta is the integer mean rating of the chosen eleven: ratings summing to 902 give
            // 82. An empty club gives 0.
            int meta = best.isEmpty() ? 0 : best.subList(0, Math.min(11, best.size())).stream().mapToInt(c -> c.rating).sum() / Math.min(11, best.size());
            // Line averages divide by at least 1, so an empty line shows 0; rank is 1 plus the
            // user id.
            return obj("success", true, "data", obj("name", u.username + " FC", "username", u.username, "created_at", java.time.Instant.ofEpochMilli(d().today).toString(),
                    "formation", "433", "players", slots, "value", value, "item_score", meta, "cards", rarities,
                    "stats", obj("meta_rating", String.valueOf(meta), "attack", String.valueOf(line[0] / Math.max(1, line[1])),
                            "midfield", String.valueOf(line[2] / Math.max(1, line[3])), "defense", String.valueOf(line[4] / Math.max(1, line[5])), "rank", String.valueOf(1 + Integer.parseInt(u.id))),
                    "insights", list()));
        });
        // The import pages send the platform in the path and no session header: the club is then the signed-in user's.
        onPattern("users/([^/]+)/club/players", (r, m) -> {
            User u = user(r);
            if (u == null) u = d().user(m.group(1));
            // Falls back from the session to the path's user, and then to the last user who signed
            // in.
            if (u == null) u = d().lastSignedIn;
            if (u == null) return fail("user_not_found");
            List<Card> mine = new ArrayList<>();
            // A set makes each search result's membership test cheap; the search order is kept.
            java.util.Set<String> ids = new java.util.HashSet<>(u.club);
            for (Card c : Routes.search(r)) if (ids.contains(c.id)) mine.add(c);
            // Each player as the page reads it (PlayerItem2): the card's ids and its card data.
            List<Object> l = new ArrayList<>();
            for (Card c : page(r, mine, 20)) l.add(obj("cardId", c.id, "playerId", c.playerId, "defaultId", c.id, "cardData", Community.cardData(c)));
            // total counts the matches before paging.
            return obj("success", true, "data", obj("players", l, "total", mine.size()));
        });
        onPattern("users/([^/]+)/club/insights", (r, m) -> {
            User u = user(r);
            if (u == null) u = d().user(m.group(1));
            if (u == null) u = d().lastSignedIn;
            if (u == null) return fail("user_not_found");
            // A group per club stat (goals, assists, games): the three club cards leading it.
            List<Card> all = club(u);
            List<Object> groups = new ArrayList<>();
            for (String stat : new String[]{"goals", "assists", "games"}) {
                List<Card> l = new ArrayList<>(all);
                // u is reassigned above, so the comparator needs this effectively final copy.
                final User owner = u;
                // Most first per stat; the index passed is the card's place in u.club.
                l.sort(java.util.Comparator.comparingInt((Card c) -> -Integer.parseInt((String) clubCard(r, c, owner.club.indexOf(c.id)).get(stat))));
                List<Object> insights = new ArrayList<>();
                // At most three cards per group, so a small club gives shorter groups.
                for (Card c : l.subList(0, Math.min(3, l.size()))) {
                    String v = (String) clubCard(r, c, u.club.indexOf(c.id)).get(stat);
                    insights.add(obj("title", c.name(), "description", list(obj("text", c.name() + ": " + v + " " + stat, "style", "bold")),
                            "stat_title", stat.substring(0, 1).toUpperCase() + stat.substring(1), "stat_value", obj("value", v),
                            "player", obj("id", c.id, "player_id", c.playerId, "default_id", c.id, "card", Community.cardData(c))));
                }
                groups.add(obj("name", stat.substring(0, 1).toUpperCase() + stat.substring(1), "insights", insights));
            }
            return obj("success", true, "data", obj("groups", groups));
        });
        on("fetchConsumables", (r, m) -> {
            // Chemistry styles and position changes on the market, priced from their place in the list, updated ten minutes ago (the age in seconds, as the rows read it).
            boolean chem = r.p("Chemistry", new String[]{"type"}).toLowerCase().startsWith("chem");
            String[] names = chem ? CHEM_STYLES : POSITION_CHANGES;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                // The base price is 300 for styles or 200 for position changes, plus 150 per step
                // of the index modulo 7, before platformPrice. Deadeye, at index 3, starts at 750.
                out.add(obj("SubType", names[i], "LCPrice", String.valueOf(Data.platformPrice((chem ? 300 : 200) + 150L * (i % 7), r.platform())),
                        "updatedon", "600"));
            }
            return out;
        });
        // Managers: one per club (its league, the league's home nation, gold for the top two leagues), and the price of a
        // manager card per nation and rarity (1 bronze, 2 silver, 3 gold), dearer for nations with more rated cards.
        on("getAllManagersV2", (r, m) -> {
            List<Object> out = new ArrayList<>();
            // negotiation runs from 10 to 14. The rarity is gold (3) for the first eight clubs in
            // d().clubs, silver for the next eight and bronze after that.
            for (int i = 0; i < d().clubs.size(); i++) {
                Data.Club c = d().clubs.get(i);
                // A manager's id is 900000 plus the club id, and the nation is the home nation of
                // the club's league.
                String id = String.valueOf(900000 + Integer.parseInt(c.id)), nation = homeNation(c.leagueId);
                // Names combine FIRST and LAST entries chosen by the club's index, so they repeat
                // once the index wraps those arrays.
                String name = Data.FIRST[(i * 3 + 7) % Data.FIRST.length] + " " + Data.LAST[(i * 5 + 11) % Data.LAST.length];
                out.add(obj("id", id, "managerCardData", obj("name", name, "image", Shapes.img("/content/fifa" + r.year + "/img/managers/" + id + ".png"),
                        "smallCardImage", Shapes.img("/content/fifa" + r.year + "/img/cards/tiny/" + id + ".png"),
                        "largeCardImage", Shapes.img("/content/fifa" + r.year + "/img/cards/hd/" + id + ".png"),
                        "nation", obj("id", nation, "name", Data.nationName(nation), "nationImage", Shapes.img("/content/fifa" + r.year + "/img/nation/" + nation + ".png")),
                        "league", obj("id", c.leagueId, "name", Data.leagueName(c.leagueId), "image", Shapes.img("/content/fifa" + r.year + "/img/league/" + c.leagueId + ".png")),
                        "negotiation", String.valueOf(10 + i % 5), "itemRarityId", i < 8 ? "3" : i < 16 ? "2" : "1")));
            }
            return obj("success", true, "managers", out);
        });
        on("getItemRarities", (r, m) -> {
            List<Object> out = new ArrayList<>();
            String[] names = {"bronze", "silver", "gold"};
            // Ids 1 to 3 map to bronze, silver and gold.
            for (int i = 0; i < 3; i++) out.add(obj("itemRarityId", i + 1, "name", names[i], "image", Shapes.img("/content/fifa" + r.year + "/img/cards/hd/1_" + names[i] + ".png")));
            return obj("success", true, "data", obj("rarities", out));
        });
        on("getManagerPrices", (r, m) -> {
            String only = r.p("nation", "nationId", "nation_id");
            List<Object> out = new ArrayList<>();
            for (String[] n : Data.NATIONS) {
                // A nation filter must match the id exactly.
                if (only != null && !only.equals(n[0])) continue;
                int rated = 0;
                // rated counts the nation's cards rated 75 or higher.
                for (Card c : d().cards) if (c.nationId.equals(n[0]) && c.rating >= 75) rated++;
                List<Object> prices = new ArrayList<>();
                // The base is 150 plus 50 per rated card, times the rarity id. A nation with 4
                // rated cards gives 350, 700 and 1050 before platformPrice.
                for (int k = 1; k <= 3; k++) prices.add(obj("itemRarityId", String.valueOf(k), "price", String.valueOf(Data.platformPrice((150L + 50L * rated) * k, r.platform()))));
                out.add(obj("nation", obj("id", n[0], "name", n[1], "nationImage", Shapes.img("/content/fifa" + r.year + "/img/nation/" + n[0] + ".png")), "prices", prices));
            }
            return obj("success", true, "data", out);
        });
        // Push subscriptions with the topics the user chose (kept per subscription id).
        Routes.H subscribe = (r, m) -> {
            String id = r.p("subscriptionId");
            // Without subscriptionId nothing is stored.
            if (id == null) return obj("success", false, "data", null);
            Rec s = d().rec("subscription", id);
            // The first request for an id creates and stores its record.
            if (s == null) { s = new Rec(id, "subscription", r.p("email")); d().recs.add(s); }
            // Only the fields sent are copied, so a later call updates just the topics it names.
            for (String k : new String[]{"email", "myEvolutions", "social", "enabled", "onesignalId"}) if (r.p(k) != null) s.fields.put(k, r.p(k));
            return obj("success", true, "data", id);
        };
        // Both routes share one handler.
        on("notifications/registerSubscription", subscribe);
        on("notifications/registerUserSubscription", subscribe);
        // A request to delete the account: stored for the user (one at a time); the account stays until it is handled.
        on("deleteUseRequest", (r, m) -> {
            User u = user(r);
            if (u == null) return obj("success", false);
            // A request already stored for the user leaves the list unchanged, so a repeat still
            // answers success.
            if (d().recs("delete-request", u.id).isEmpty()) d().add("delete-request", u.id).fields.put("username", u.username);
            return obj("success", true);
        });
        on("claimAchievementToken", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            int n = r.i(0, "number");
            // Each claimed check adds 5 points.
            u.points += 5 * n;
            return obj("success", true, "checks", n, "checkString", r.p("checkString"), "points", u.points);
        });

        // Price alerts, kept per push subscription (player, market index and SBC set/challenge alerts). An alert is
        // waiting (status 1) until the price it watches crosses its target (status 0). Adding with the `id` of an
        // alert of the subscription changes that alert; saves answer {success, msg: {id, message, value}}.
        on("notifications/getPlayers", (r, m) -> {
            List<Object> out = new ArrayList<>();
            // Alerts are read for the owner that alertOwner resolves, so the same subscription id
            // must be sent when saving and when listing.
            for (Rec a : d().recs("alert-player", alertOwner(r))) {
                Card c = d().card(a.s("playerId"));
                // Alerts whose card no longer exists are left out.
                if (c == null) continue;
                // An alert's stored platform wins over the request's.
                String pf = a.s("platform") == null ? r.platform() : a.s("platform");
                long now = Data.platformPrice(c.price, pf);
                Map<String, Object> p = card(r, c);
                // lowestPrice2 and lowestPrice3 add 2 and 4 percent by integer division: 10000
                // gives 10200 and 10400. Status 0 marks a reached target.
                out.add(obj("recordId", c.id, "playerId", c.playerId, "playerClub", c.clubId, "playerLeague", c.leagueId, "playerNation", c.nationId, "rareType", c.rareType,
                        "playerRating", String.valueOf(c.rating), "playerPosition", c.position, "playerCommonName", c.last,
                        "specialImage", "0".equals(c.rareType) || "1".equals(c.rareType) ? "0" : "1", "lowestPrice", String.valueOf(now),
                        "lowestPrice2", String.valueOf(now + now / 50), "lowestPrice3", String.valueOf(now + now / 25), "updatedOn", p.get("updatedon"),
                        "normalPlayerImage", p.get("normalPlayerImage"), "specialPlayerImage", p.get("player_image"), "cardImage", p.get("cardImage"),
                        "playerResource", Integer.parseInt(c.id), "aid", a.id, "status", reached(a.s("term"), now, a.s("price")) ? 0 : 1,
                        "price", a.s("price"), "term", a.s("term")));
            }
            return obj("success", true, "players", out);
        });
        on("notifications/playerPriceAlert", (r, m) -> {
            // digits() keeps a known card id as it is and otherwise trims the id to its leading
            // digits.
            Card c = d().card(digits(r.p("playerId", "player_id", "resource_id")));
            // The card is checked first, then the price.
            if (c == null || r.p("price") == null) return obj("success", false, "msg", c == null ? "Player not found" : "Price missing");
            Rec a = alert(r, "alert-player");
            // The price keeps only its digits, so "15,000" becomes 15000. The term is stored as
            // sent; reached() treats anything not starting with l as higher.
            a.fields.putAll(obj("playerId", c.id, "price", r.p("price").replaceAll("[^0-9]", ""), "term", r.p("higher", new String[]{"term"}), "platform", r.platform()));
            // value echoes the card's current price on the request's platform.
            return obj("success", true, "msg", obj("id", a.id, "message", "saved", "value", String.valueOf(Data.platformPrice(c.price, r.platform()))));
        });
        on("notifications/removePlayerPriceAlert", (r, m) -> remove(r, "alert-player"));

        on("notifications/getMarkets", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Rec a : d().recs("alert-market", alertOwner(r))) {
                // The current value uses the alert's stored platform.
                long now = indexValue(a.s("marketId"), a.s("platform"));
                out.add(obj("indexName", a.s("marketId"), "aid", a.id, "term", a.s("term"), "percentValue", a.s("percent"),
                        "status", reached(a.s("term"), now, a.s("target")) ? 0 : 1, "indexValueTarget", a.s("target"), "currentValue", String.valueOf(now)));
            }
            return obj("success", true, "markets", out);
        });
        on("notifications/marketPriceAlert", (r, m) -> {
            String market = r.p("marketId", "index", "indexName");
            double pct;
            try {
                // A missing or non-numeric percent ends here with Percent missing, before the
                // market is checked. A % sign in the value is accepted.
                pct = Double.parseDouble(r.p("", new String[]{"percent"}).replace("%", "").trim());
            } catch (NumberFormatException e) {
                return obj("success", false, "msg", "Percent missing");
            }
            if (market == null) return obj("success", false, "msg", "Market missing");
            // The target is the index's value now moved by the percent, up for "higher" and down for "lower".
            String term = r.p("higher", new String[]{"term"});
            long now = indexValue(market, r.platform());
            // Only the term sets the direction, and the percent's sign is ignored. A value of
            // 20000 with 5 and lower gives round(20000 * 0.95) = 19000.
            long target = Math.round(now * (1 + (term.startsWith("l") ? -1 : 1) * Math.abs(pct) / 100.0));
            Rec a = alert(r, "alert-market");
            // The raw percent string is stored beside the computed target.
            a.fields.putAll(obj("marketId", market, "percent", r.p("percent"), "term", term, "platform", r.platform(), "target", String.valueOf(target)));
            return obj("success", true, "msg", obj("id", a.id, "message", "saved", "value", String.valueOf(target)));
        });
        on("notifications/removeMarketPriceAlert", (r, m) -> remove(r, "alert-market"));

        on("notifications/getSbcs", (r, m) -> {
            List<Object> sets = new ArrayList<>(), challenges = new ArrayList<>();
            for (Rec a : d().recs("alert-sbc", alertOwner(r))) {
                boolean set = "set".equals(a.s("type"));
                // A set alert resolves its item as a set and any other type as a challenge; an
                // alert whose item no longer resolves is skipped.
                Data.Sbc s = set ? d().sbc(a.s("itemId")) : null;
                Data.Challenge ch = set ? null : d().challenge(a.s("itemId"));
                if (s == null && ch == null) continue;
                long price = 0;
                // A set's price is the sum of its challenges' prices.
                if (set) for (Data.Challenge k : s.challenges) price += k.price;
                else price = ch.price;
                String pf = a.s("platform") == null ? r.platform() : a.s("platform");
                // SBC alerts always watch for a drop: status 0 once the platform price is at or
                // below the stored price.
                Map<String, Object> o = obj("AID", a.id, "price", a.s("price"), "status", Data.platformPrice(price, pf) <= Long.parseLong(a.s("price")) ? 0 : 1,
                        "Name", set ? s.name : ch.name, "estimated_price_ps4", String.valueOf(Data.platformPrice(price, "ps")),
                        "estimated_price_xbox", String.valueOf(Data.platformPrice(price, "xbox")), "estimated_price_pc", String.valueOf(Data.platformPrice(price, "pc")),
                        "imageID", set ? s.id : ch.id, "SetID", set ? s.id : ch.setId, "ChallengeID", set ? null : ch.id);
                (set ? sets : challenges).add(o);
            }
            return obj("success", true, "data", obj("sets", sets, "challenges", challenges));
        });
        on("notifications/sbcPriceAlert", (r, m) -> {
            // Any type starting with c, in any case, makes a challenge alert; everything else
            // makes a set alert.
            String type = r.p("set", new String[]{"type"}).toLowerCase().startsWith("c") ? "challenge" : "set";
            String item = r.p("itemId", "setId", "challengeId");
            // The item must exist as the chosen kind.
            if ("set".equals(type) ? d().sbc(item) == null : d().challenge(item) == null) return obj("success", false, "msg", "SBC not found");
            if (r.p("price") == null) return obj("success", false, "msg", "Price missing");
            Rec a = alert(r, "alert-sbc");
            a.fields.putAll(obj("itemId", item, "type", type, "price", r.p("price").replaceAll("[^0-9]", ""), "platform", r.platform()));
            // value echoes the stored digits of the price.
            return obj("success", true, "msg", obj("id", a.id, "message", "saved", "value", a.s("price")));
        });
        on("notifications/removeSbcPriceAlert", (r, m) -> remove(r, "alert-sbc"));
    }

    /** The nation a league plays in. */
    static String homeNation(String leagueId) {
        // Each LEAGUES row holds the league id first and its nation third. An unknown league falls
        // back to the first nation in NATIONS.
        for (String[] l : Data.LEAGUES) if (l[0].equals(leagueId)) return l[2];
        return Data.NATIONS[0][0];
    }

    private static String digits(String id) {
        // A known card id is kept as it is. Otherwise everything from the first non-digit on is
        // cut, so "1234-gold" becomes "1234".
        return id == null ? null : d().card(id) != null ? id : id.replaceAll("\\D.*", "");
    }

    /** Whether a price has crossed an alert's target: at or below it for "lower", at or above it otherwise. */
    private static boolean reached(String term, long now, String target) {
        // A target with no digits never counts as reached. "1,000" is read as 1000, so with the
        // term lower a price of 900 has reached it.
        String digits = target == null ? "" : target.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return false;
        long t = Long.parseLong(digits);
        // A null term, or any term not starting with l, uses the higher rule.
        return term != null && term.startsWith("l") ? now <= t : now >= t;
    }

    /** The value of a market index now (the mean price of its cards). */
    private static long indexValue(String market, String platform) {
        // Asks for one point over an hour-long step, with ps when no platform is given. The first
        // point's value is taken as the index now.
        List<long[]> h = Players.index(market, platform == null ? "ps" : platform, 1, 3600000L);
        return h.get(0)[1];
    }

    /** The subscription's alert named by `id`, else a new one. */
    private static Rec alert(Req r, String kind) {
        String owner = alertOwner(r), id = r.p("id", "aid", "alertId");
        Rec a = id == null ? null : d().rec(kind, id);
        // An existing alert is changed only when it belongs to the same owner. The id of another
        // owner's alert, or an unknown id, makes a new alert instead.
        return a != null && owner.equals(a.owner) ? a : d().add(kind, owner);
    }

    private static Object remove(Req r, String kind) {
        Rec a = d().rec(kind, r.p("", new String[]{"id", "aid", "alertId"}));
        // Only the alert's owner can remove it; anyone else gets Alert not found.
        if (a == null || !alertOwner(r).equals(a.owner)) return obj("success", false, "msg", "Alert not found");
        d().recs.remove(a);
        return obj("success", true, "msg", "deleted");
    }
}
