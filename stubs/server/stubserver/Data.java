/*
 * Stand-in server part: the made-up data set (nations, leagues, clubs, players and their cards,
 * prices and price history, SBC sets and challenges, evolutions, objectives, news, users) built by
 * code from the small tables below, and the stores the app writes to (squads, votes, club imports,
 * comments, favourites, tactics, topics, comparisons, evolutions and watchlists of each user).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a fixed data set in its constructor from the name tables, a Random seeded with 26 and
 * index arithmetic. It makes clubs, 120 base cards with Team of the Week, Hero and Icon versions
 * for some of them, SBC sets whose challenges are priced from the cheapest qualifying cards,
 * evolutions, objectives, news, two users with 30-card clubs, and seeded squad and review records.
 * A card id is its player id times ten plus a version suffix, so card() accepts either a card id
 * or a player id, and a player id gives his first-added (base) card. Static helpers derive coin
 * prices from rating, rarity and platform, the item scores of streamlined challenges, and a seeded
 * price walk that ends at today's price. Per-user lists and the record store use concurrent
 * collections, and add() numbers records from a counter that starts at 5000.
 */
final class Data {

    static final String[] FIRST = {"Alvo", "Bren", "Cairo", "Dane", "Emil", "Faro", "Gil", "Hugo", "Ivo", "Jory",
            "Kael", "Lino", "Milo", "Nico", "Oren", "Pavo", "Quin", "Rafe", "Silas", "Tavi"};
    static final String[] LAST = {"Ardent", "Brask", "Corvel", "Dunmore", "Esteves", "Falk", "Garrow", "Holm",
            "Ibarra", "Jansky", "Kestrel", "Lund", "Marek", "Novak", "Orsini", "Pell", "Quill", "Roan", "Sabeck",
            "Tarrow", "Ulver", "Vance", "Wexley", "Yarrow"};
    static final String[][] NATIONS = {{"14", "Albion"}, {"18", "Gallia"}, {"21", "Teutonia"}, {"45", "Iberia"},
            {"27", "Latium"}, {"54", "Verdania"}, {"52", "Platania"}, {"38", "Lusitia"}, {"34", "Lowmark"},
            {"7", "Belgora"}, {"36", "Fjordia"}, {"10", "Dalmara"}};
    static final String[][] LEAGUES = {{"13", "Premier Division", "14"}, {"16", "Ligue Centrale", "18"},
            {"19", "Bundesklasse", "21"}, {"53", "Liga Mayor", "45"}, {"31", "Serie Prima", "27"}};
    static final String[] CLUB_NAMES = {"Northbridge", "Riverside", "Kingsport", "Ashford", "Valmont", "Lorent",
            "Bastide", "Corbel", "Eisental", "Hafenburg", "Rotwald", "Steinbach", "Sierra Alta", "Puerto Real",
            "Valdemora", "Costa Brava", "Aurelia", "Monteverde", "Portacielo", "Vallombra"};
    static final String[] POSITIONS = {"GK", "CB", "CB", "LB", "RB", "CDM", "CM", "CM", "CAM", "LM", "RM", "LW", "RW", "ST", "ST", "CF"};
    static final String[][] RARITIES = {{"0", "Common"}, {"1", "Rare"}, {"3", "Team of the Week"}, {"12", "Icon"},
            {"72", "Hero"}, {"170", "Evolution"}};
    static final String[] PLAYSTYLES = {"Finesse Shot", "Power Shot", "Incisive Pass", "Tiki Taka", "Rapid",
            "Quick Step", "Intercept", "Block", "Anticipate", "Aerial", "Technical", "First Touch"};
    static final String[] FORMATIONS = {"4-3-3", "4-4-2", "4-2-3-1", "3-5-2", "4-1-2-1-2", "5-2-1-2"};

    static final class Club {
        String id, name, leagueId;
    }

    static final class Card {
        String id, playerId, first, last, position, altPositions, clubId, leagueId, nationId, rareType, foot, workAtt, workDef, dob;
        int rating, pac, sho, pas, dri, def, phy, weakFoot, skills, height, weight, likes, dislikes, added;
        long price;
        List<String> playstyles = new ArrayList<>();
        String name() {
            return first + " " + last;
        }
        /** The card's colour by rating, as the rare types data names versions ("1_gold"). */
        String colour() {
            return rating >= 75 ? "gold" : rating >= 65 ? "silver" : "bronze";
        }
        /** Of a pace and a defending face stat, the one his Acceleration and Sprint speed follow: a keeper's face stats run diving..positioning, his Speed stands in def. */
        int pace(int pac, int def) {
            return "GK".equals(position) ? def : pac;
        }

        String rarityName() {
            for (String[] r : RARITIES) if (r[0].equals(rareType)) return r[1];
            return "Rare";
        }
    }

    static final class Challenge {
        String id, setId, name, description;
        int minRating, minChem, minSpecial, order;
        /** Asks only an item score (requiredScore), solved by the streamlined solver. */
        boolean streamlined;
        long price;
        List<String> requirements = new ArrayList<>();
    }

    static final class Sbc {
        String id, name, category, description, rewardCardId, rewardPack, expires, added;
        boolean repeatable, isNew;
        int up, down;
        List<Challenge> challenges = new ArrayList<>();
    }

    static final class Evo {
        String id, name, description, expires;
        int maxRating, coins, points, levels, boost, maxPace;
        List<String> positions = new ArrayList<>();
    }

    static final class Objective {
        String id, name, group, season, description, reward, expires, rewardCardId;
        int xp, tasks, order;
    }

    static final class News {
        String id, title, summary, body, category, date, image;
        int views;
    }

    static final class User {
        String id, username, password, email, token, platform, avatarCardId, premiumTier;
        boolean premium, personalizedAds = true, eaConnected, consent;
        int points, level, tosVersion, streak, credits;
        /** The last club import (club-import/submit): when, how many cards it added, whether its end was reported. */
        long importedAt;
        int importedCount;
        boolean importReported = true;
        /** When each SBC analysis of the club ran (analyzeImport); the last one is what getImportAnalysis answers from. */
        final List<Long> analyses = new CopyOnWriteArrayList<>();
        final List<String> club = new CopyOnWriteArrayList<>();
        final List<String> favourites = new CopyOnWriteArrayList<>();
        final List<String> favSets = new CopyOnWriteArrayList<>();
        final List<String> completedChallenges = new CopyOnWriteArrayList<>();
        final List<String> myEvolutions = new CopyOnWriteArrayList<>();
        final List<String> savedEvolutions = new CopyOnWriteArrayList<>();
        final List<String> watchlist = new CopyOnWriteArrayList<>();
        /** The swap-token trackers the user marked as swapped (updateObjUserSwap). */
        final List<String> swapped = new CopyOnWriteArrayList<>();
        final Map<String, String> objectiveStatus = new ConcurrentHashMap<>();
        final List<String> followedHubs = new CopyOnWriteArrayList<>();
        final List<String> subscribedTopics = new CopyOnWriteArrayList<>();
        final Map<String, Long> earnProgress = new ConcurrentHashMap<>();
    }

    /** A stored record the app wrote (squad, alert, comment, tactic, topic, comparison, review). */
    static final class Rec {
        final String id;
        final String kind;
        final String owner;
        final long created = System.currentTimeMillis();
        final Map<String, Object> fields = new ConcurrentHashMap<>();
        int up, down;
        final Map<String, Integer> votes = new ConcurrentHashMap<>();

        Rec(String id, String kind, String owner) {
            this.id = id;
            this.kind = kind;
            this.owner = owner;
        }

        String s(String k) {
            Object v = fields.get(k);
            return v == null ? null : String.valueOf(v);
        }
    }

    final List<Club> clubs = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final Map<String, Card> cardById = new LinkedHashMap<>();
    final List<Sbc> sbcs = new ArrayList<>();
    final List<Evo> evos = new ArrayList<>();
    final List<Objective> objectives = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<User> users = new CopyOnWriteArrayList<>();
    final List<Rec> recs = new CopyOnWriteArrayList<>();
    final AtomicInteger nextId = new AtomicInteger(5000);
    /** The user who imported a club last (club-import/submit). */
    volatile int lastImporter = 1;
    /** The user who signed in last: the calls the app sends with the platform and no session are theirs. */
    volatile User lastSignedIn;
    final long today = System.currentTimeMillis() / 86400000L * 86400000L;

    Data() {
        Random rnd = new Random(26);
        for (int i = 0; i < CLUB_NAMES.length; i++) {
            Club c = new Club();
            c.id = String.valueOf(100 + i);
            c.name = CLUB_NAMES[i] + (i % 3 == 0 ? " FC" : i % 3 == 1 ? " United" : " City");
            c.leagueId = LEAGUES[i / 4][0];
            clubs.add(c);
        }
        for (int i = 0; i < 120; i++) {
            Card c = new Card();
            c.playerId = String.valueOf(1000 + i);
            c.first = FIRST[i % FIRST.length];
            c.last = LAST[(i * 7 + i / FIRST.length) % LAST.length];
            c.position = POSITIONS[i % POSITIONS.length];
            c.altPositions = altPositions(c.position);
            Club club = clubs.get((i * 3) % clubs.size());
            c.clubId = club.id;
            c.leagueId = club.leagueId;
            c.nationId = NATIONS[(i * 5) % NATIONS.length][0];
            c.rating = 64 + (i * 37) % 27;
            c.rareType = c.rating >= 75 ? "1" : "0";
            c.foot = i % 4 == 0 ? "Left" : "Right";
            c.workAtt = new String[]{"High", "Medium", "Low"}[i % 3];
            c.workDef = new String[]{"Medium", "High", "Low"}[(i / 3) % 3];
            c.weakFoot = 2 + i % 4;
            c.skills = 2 + (i / 2) % 4;
            c.height = 168 + (i * 13) % 28;
            c.weight = 62 + (i * 11) % 25;
            c.dob = (1990 + i % 15) + "-0" + (1 + i % 9) + "-1" + (i % 9);
            stats(c, rnd);
            c.added = i % 30;
            addCard(c, "0");
            if (i % 4 == 0) addCard(special(c, "3", 4, rnd), "1");
            if (i % 10 == 5) addCard(special(c, "72", 8, rnd), "2");
            if (i % 15 == 0) {
                Card icon = special(c, "12", 10, rnd);
                icon.clubId = "9000";
                icon.leagueId = "2118";
                addCard(icon, "3");
            }
        }
        String[][] sets = {{"Marquee Matchups", "Challenges"}, {"Hybrid Leagues", "Foundations"}, {"Premium Upgrade", "Upgrades"},
                {"Weekly Icon Pick", "Icons"}, {"Team of the Week Spotlight", "Players"}, {"League Pride", "Foundations"},
                {"Rare Player Pack", "Upgrades"}, {"Hero Moments", "Players"}};
        for (int s = 0; s < sets.length; s++) {
            Sbc set = new Sbc();
            set.id = String.valueOf(300 + s);
            set.name = sets[s][0];
            set.category = sets[s][1];
            set.description = "Complete " + (1 + s % 4) + " squad challenge(s) to earn the reward.";
            set.repeatable = s % 3 == 1;
            set.isNew = s < 3;
            set.expires = String.valueOf((today / 1000) + 86400L * (2 + s));
            set.added = String.valueOf((today / 1000) - 86400L * s);
            set.up = 40 + s * 13;
            set.down = 5 + s * 3;
            Card reward = cards.get((s * 17 + 4) % cards.size());
            set.rewardCardId = set.category.equals("Players") || set.category.equals("Icons") ? reward.id : null;
            set.rewardPack = set.rewardCardId == null ? (s % 2 == 0 ? "Rare Gold Pack" : "Jumbo Premium Pack") : null;
            for (int k = 0; k < 1 + s % 4; k++) {
                Challenge ch = new Challenge();
                ch.id = String.valueOf(set.id + "0" + k);
                ch.setId = set.id;
                ch.order = k;
                ch.name = new String[]{"The Starter", "Top Form", "Elite Eight", "Final Push"}[k];
                ch.minRating = 74 + s + k * 2;
                ch.minChem = 10 + k * 5;
                // The repeatable sets' challenges ask an item score alone.
                ch.streamlined = set.repeatable;
                ch.minSpecial = ch.streamlined ? 0 : k % 2;
                if (ch.streamlined) {
                    ch.requirements.add("Min. Item Score: " + requiredScore(ch));
                } else {
                    ch.requirements.add("Min. Team Rating: " + ch.minRating);
                    ch.requirements.add("Min. Team Chemistry: " + ch.minChem);
                }
                if (ch.minSpecial > 0) ch.requirements.add("Min. " + ch.minSpecial + " Team of the Week player");
                ch.description = String.join(", ", ch.requirements);
                ch.price = squadPrice(ch.minRating);
                set.challenges.add(ch);
            }
            sbcs.add(set);
        }
        String[][] evoNames = {{"Pace Merchant", "80", "ST,LW,RW"}, {"Midfield Maestro", "82", "CM,CAM,CDM"}, {"Wall at the Back", "81", "CB,LB,RB"},
                {"Safe Hands", "83", "GK"}, {"Winger Upgrade", "79", "LM,RM,LW,RW"}, {"Fresh Start", "76", "ST,CM,CB,CAM"}};
        for (int e = 0; e < evoNames.length; e++) {
            Evo ev = new Evo();
            ev.id = String.valueOf(700 + e);
            ev.name = evoNames[e][0];
            ev.maxRating = Integer.parseInt(evoNames[e][1]);
            for (String p : evoNames[e][2].split(",")) ev.positions.add(p);
            ev.levels = 2 + e % 3;
            ev.boost = 2 + e % 3;
            ev.coins = e % 2 == 0 ? 15000 + e * 5000 : 0;
            ev.points = e % 2 == 1 ? 100 + e * 50 : 0;
            ev.maxPace = 90;
            ev.expires = String.valueOf((today / 1000) + 86400L * (7 + e));
            ev.description = "Boosts eligible players by +" + ev.boost + " OVR over " + ev.levels + " levels.";
            evos.add(ev);
        }
        String[][] objs = {{"Daily Play", "Live"}, {"Score with a header", "Live"}, {"Win 3 Rivals matches", "Foundations"},
                {"Complete a squad challenge", "Milestones"}, {"Assist 10 goals", "Seasonal"}, {"Keep 5 clean sheets", "Seasonal"},
                {"Play 10 matches with a Hero", "Milestones"}, {"Score 25 goals", "Seasonal"}};
        for (int o = 0; o < objs.length; o++) {
            Objective ob = new Objective();
            ob.id = String.valueOf(900 + o);
            ob.name = objs[o][0];
            ob.group = objs[o][1];
            ob.season = "1";
            ob.order = o;
            ob.tasks = 1 + o % 4;
            ob.xp = 200 + 150 * o;
            // Every other objective rewards a Hero or TOTW card (its id in rewardCardId), the rest a pack or XP.
            List<Card> specials = new ArrayList<>();
            for (Card c : cards) if ("72".equals(c.rareType) || "3".equals(c.rareType)) specials.add(c);
            ob.rewardCardId = o % 2 == 0 ? specials.get(o * 3 % specials.size()).id : null;
            ob.reward = ob.rewardCardId != null ? cardById.get(ob.rewardCardId).name() : o % 4 == 1 ? "Rare Gold Pack" : "Season XP";
            ob.description = ob.name + " to earn " + ob.xp + " XP.";
            ob.expires = String.valueOf((today / 1000) + 86400L * (3 + o));
            objectives.add(ob);
        }
        String[] titles = {"Team of the Week is live", "New evolutions arrive", "Market watch: ratings on the rise",
                "Hero cards return", "Squad challenges of the day", "Icon picks explained", "Weekly objectives guide",
                "Price trends this weekend"};
        for (int n = 0; n < titles.length; n++) {
            News it = new News();
            it.id = String.valueOf(800 + n);
            it.title = titles[n];
            it.summary = titles[n] + ": what changed and who to pick.";
            it.body = "<p>" + it.summary + "</p><p>Players to watch: " + cards.get(n * 9).name() + " and " + cards.get(n * 9 + 4).name() + ".</p>";
            // The first article links the Hero promo's swap tracker (the app opens such links in its tracker).
            if (n == 0) it.body += "<p>Hero players are back: follow them in the <a href=\"https://www.site.example/swap-tokens-tracker/72\">Hero swap tracker</a>.</p>";
            it.category = n % 2 == 0 ? "news" : "guides";
            it.date = String.valueOf(today / 1000 - 3600L * 7 * n);
            it.views = 500 + 77 * n;
            news.add(it);
        }
        addUser("1", "demo", "demo123", "demo@stub.local", true);
        addUser("2", "guest", "guest123", "guest@stub.local", false);
        for (User u : users) {
            for (int k = 0; k < 30; k++) u.club.add(cards.get((k * 5 + Integer.parseInt(u.id)) % cards.size()).id);
        }
        // SBC community solutions (getCommunitySquads): the guest's squad for each challenge of the first two sets.
        for (Sbc s : sbcs.subList(0, Math.min(2, sbcs.size())))
            for (Challenge ch : s.challenges) {
                Rec q = add("squad", "2");
                StringBuilder ids = new StringBuilder();
                for (int k = 0; k < 11; k++) ids.append(k == 0 ? "" : ",").append(cards.get((k * 7 + ch.order) % cards.size()).id);
                q.fields.putAll(Map.of("name", ch.name + " solution", "formation", "442", "squad", ids.toString(), "challengeId", ch.id,
                        "year", String.valueOf(Routes.CURRENT_YEAR), "username", "guest", "rating", String.valueOf(ch.minRating), "chem", String.valueOf(ch.minChem), "chemistry", String.valueOf(ch.minChem)));
            }
        // Player reviews (PlayerReview): one by each user on every eighth card, rated from the card's stats.
        for (int i = 0; i < cards.size(); i += 8) {
            Card c = cards.get(i);
            for (User u : users) {
                Rec v = add("review", u.id);
                int games = 20 + (i * 7 + Integer.parseInt(u.id) * 13) % 180;
                boolean front = c.sho > c.def;
                v.fields.putAll(Map.of("PID", c.id, "Player_Fullname", c.name(), "username", u.username, "title", c.name() + (u.premium ? " is worth it" : " review"),
                        "review_text", c.name() + " played " + games + " games as " + c.position + " in a " + FORMATIONS[i % FORMATIONS.length] + ".",
                        "pros", (c.pac >= 80 ? "Pace, " : "") + (front ? "Finishing" : "Tackling"), "cons", c.weakFoot <= 3 ? "Weak foot" : "Price",
                        "position", c.position, "formation", FORMATIONS[i % FORMATIONS.length], "chemistrystyle", front ? "Hunter" : "Shadow"));
                v.fields.putAll(Map.of("pac_rating", String.valueOf(c.pac / 10), "sho_rating", String.valueOf(c.sho / 10), "pas_rating", String.valueOf(c.pas / 10),
                        "dri_rating", String.valueOf(c.dri / 10), "def_rating", String.valueOf(c.def / 10), "phy_rating", String.valueOf(c.phy / 10),
                        "overall_star", String.valueOf(Math.max(1, (c.rating - 60) / 7)), "valueformoney_star", String.valueOf(c.price < 5000 ? 5 : c.price < 50000 ? 4 : 3),
                        "gamechanger_star", String.valueOf(Math.max(1, (c.rating - 62) / 7)), "stamina_star", String.valueOf(Math.min(5, c.phy / 18))));
                v.fields.putAll(Map.of("games", String.valueOf(games), "goals", String.valueOf(front ? games * 2 / 3 : games / 12),
                        "assists", String.valueOf(games * c.pas / 400), "import_validated", u.premium ? "1" : "0",
                        "inserted", Squads.dateTime(today - 86400000L * (i % 20))));
            }
        }
    }

    /** Every user starts unpaid; a veteran has played longer (more points, level, streak, credits). */
    private void addUser(String id, String name, String password, String mail, boolean veteran) {
        User u = new User();
        u.id = id;
        u.username = name;
        u.password = password;
        u.email = mail;
        u.token = "tok-" + name;
        u.platform = "ps";
        u.premiumTier = "free";
        u.points = veteran ? 1450 : 320;
        u.level = veteran ? 12 : 3;
        u.streak = veteran ? 14 : 3;
        u.credits = veteran ? 10 : 0;
        u.tosVersion = 1;
        users.add(u);
    }

    private void addCard(Card c, String suffix) {
        c.id = String.valueOf(Integer.parseInt(c.playerId) * 10 + Integer.parseInt(suffix));
        c.price = price(c.rating, c.rareType);
        c.likes = 10 + (c.rating * 7) % 90;
        c.dislikes = (c.rating * 3) % 20;
        for (int k = 0; k < 1 + c.rating % 3; k++) c.playstyles.add(PLAYSTYLES[(Integer.parseInt(c.id) + k * 5) % PLAYSTYLES.length]);
        cards.add(c);
        cardById.put(c.id, c);
    }

    private Card special(Card b, String rare, int boost, Random rnd) {
        Card c = new Card();
        c.playerId = b.playerId;
        c.first = b.first;
        c.last = b.last;
        c.position = b.position;
        c.altPositions = b.altPositions;
        c.clubId = b.clubId;
        c.leagueId = b.leagueId;
        c.nationId = b.nationId;
        c.foot = b.foot;
        c.workAtt = b.workAtt;
        c.workDef = b.workDef;
        c.weakFoot = Math.min(5, b.weakFoot + 1);
        c.skills = Math.min(5, b.skills + 1);
        c.height = b.height;
        c.weight = b.weight;
        c.dob = b.dob;
        c.rareType = rare;
        c.rating = Math.min(97, "12".equals(rare) ? Math.max(86, b.rating + boost) : b.rating + boost);
        c.added = b.added / 3;
        stats(c, rnd);
        return c;
    }

    private static void stats(Card c, Random rnd) {
        int r = c.rating;
        boolean gk = c.position.equals("GK");
        boolean back = c.position.endsWith("B") || c.position.equals("CDM");
        boolean front = c.position.equals("ST") || c.position.equals("CF") || c.position.endsWith("W");
        c.pac = clamp(r + (front ? 6 : back ? -4 : 0) + rnd.nextInt(9) - 4 - (gk ? 20 : 0));
        c.sho = clamp(r + (front ? 5 : back ? -25 : -3) + rnd.nextInt(7) - 3 - (gk ? 30 : 0));
        c.pas = clamp(r + (front ? -4 : back ? -8 : 5) + rnd.nextInt(7) - 3 - (gk ? 20 : 0));
        c.dri = clamp(r + (front ? 4 : back ? -10 : 3) + rnd.nextInt(7) - 3 - (gk ? 20 : 0));
        c.def = clamp(r + (front ? -40 : back ? 6 : -12) + rnd.nextInt(7) - 3 - (gk ? 25 : 0));
        c.phy = clamp(r + (back ? 4 : -3) + rnd.nextInt(9) - 4 - (gk ? 10 : 0));
    }

    private static int clamp(int v) {
        return Math.max(25, Math.min(99, v));
    }

    private static String altPositions(String p) {
        switch (p) {
            case "ST": return "CF";
            case "CF": return "ST,CAM";
            case "LW": return "LM";
            case "RW": return "RM";
            case "LM": return "LW";
            case "RM": return "RW";
            case "CM": return "CDM,CAM";
            case "CAM": return "CM";
            case "CDM": return "CM";
            case "LB": return "LWB";
            case "RB": return "RWB";
            default: return "";
        }
    }

    /** Coin price from rating and rarity; special cards cost more. */
    static long price(int rating, String rare) {
        double p = rating < 75 ? 200 + (rating - 60) * 40 : 900 * Math.pow(1.38, rating - 75);
        if (!"0".equals(rare) && !"1".equals(rare)) p *= 2.5;
        long v = Math.round(p);
        long step = v < 1000 ? 50 : v < 10000 ? 100 : v < 50000 ? 250 : 1000;
        return Math.max(150, v / step * step);
    }

    static long platformPrice(long price, String platform) {
        double f = "xbox".equals(platform) ? 0.94 : "pc".equals(platform) ? 1.31 : 1.0;
        long v = Math.round(price * f);
        return v < 1000 ? v / 50 * 50 : v / 100 * 100;
    }

    /** The item score one copy of a card adds in a streamlined challenge: 1 up to rating 73, then one more per rating point. */
    static int itemScore(int rating) {
        return Math.max(1, rating - 72);
    }

    /** The item score a streamlined challenge asks: eleven cards of its rating. */
    static int requiredScore(Challenge ch) {
        return 11 * itemScore(ch.minRating);
    }

    /** The cheapest 11 cards reaching a rating make up a challenge's price. */
    long squadPrice(int rating) {
        List<Long> ps = new ArrayList<>();
        for (Card c : cards) if (c.rating >= rating - 2) ps.add(c.price);
        Collections.sort(ps);
        long sum = 0;
        for (int i = 0; i < Math.min(11, ps.size()); i++) sum += ps.get(i);
        return sum;
    }

    /**
     * Price history of a card: one point per step (day or hour) back from now, a seeded walk that
     * ends at today's price.
     */
    List<long[]> history(Card c, String platform, int points, long stepMillis) {
        Random r = new Random(Long.parseLong(c.id) * 31 + platform.hashCode());
        List<long[]> out = new ArrayList<>();
        long now = platformPrice(c.price, platform);
        double v = now;
        long t = System.currentTimeMillis() / stepMillis * stepMillis;
        for (int i = 0; i < points; i++) {
            out.add(0, new long[]{t - i * stepMillis, Math.max(150, Math.round(v / 50) * 50)});
            v = v * (1 + (r.nextDouble() - 0.48) * 0.06);
        }
        return out;
    }

    Card card(String id) {
        if (id == null) return null;
        Card c = cardById.get(id.trim());
        if (c != null) return c;
        for (Card k : cards) if (k.playerId.equals(id.trim())) return k;
        return null;
    }

    Club club(String id) {
        for (Club c : clubs) if (c.id.equals(id)) return c;
        return null;
    }

    static String nationName(String id) {
        for (String[] n : NATIONS) if (n[0].equals(id)) return n[1];
        return "Unknown";
    }

    static String leagueName(String id) {
        for (String[] l : LEAGUES) if (l[0].equals(id)) return l[1];
        return "Icons";
    }

    String clubName(String id) {
        Club c = club(id);
        return c == null ? "Icons" : c.name;
    }

    Sbc sbc(String id) {
        for (Sbc s : sbcs) if (s.id.equals(id)) return s;
        return null;
    }

    Challenge challenge(String id) {
        for (Sbc s : sbcs) for (Challenge c : s.challenges) if (c.id.equals(id)) return c;
        return null;
    }

    Evo evo(String id) {
        for (Evo e : evos) if (e.id.equals(id)) return e;
        return null;
    }

    boolean eligible(Evo e, Card c) {
        return c.rating <= e.maxRating && e.positions.contains(c.position) && !"12".equals(c.rareType);
    }

    User userByToken(String token) {
        if (token == null) return null;
        for (User u : users) if (u.token.equals(token)) return u;
        return null;
    }

    User user(String idOrName) {
        for (User u : users) if (u.id.equals(idOrName) || u.username.equalsIgnoreCase(idOrName)) return u;
        return null;
    }

    String newId() {
        return String.valueOf(nextId.incrementAndGet());
    }

    Rec add(String kind, String owner) {
        Rec r = new Rec(newId(), kind, owner);
        recs.add(r);
        return r;
    }

    List<Rec> recs(String kind, String owner) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) if (r.kind.equals(kind) && (owner == null || owner.equals(r.owner))) out.add(r);
        return out;
    }

    Rec rec(String kind, String id) {
        for (Rec r : recs) if (r.kind.equals(kind) && r.id.equals(id)) return r;
        return null;
    }
}
