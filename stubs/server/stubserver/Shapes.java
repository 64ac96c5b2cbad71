/*
 * Stand-in server part: turns stored records into the JSON shapes the app's response classes read
 * (their @SerializedName / @SerialName names; where a class
 * has no annotation, the name its getter implies). A player card carries the names of both player
 * classes (SearchPlayer and PlayerInformationData), so any endpoint that lists cards serves both.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

/**
 * Builds the JSON maps the app reads from Data records, putting most values under several key
 * names so one map serves several response classes. card() derives the detail attributes as fixed
 * offsets of the six face stats: shooting 80 gives Finishing 81 and Longshots 78. Its prices come
 * from Data.platformPrice, with the minimum a twentieth but at least 150 (10000 gives 500, 2000
 * gives 150) and the maximum twenty times. trend() gives the percent change between the two daily
 * history points, so 1000 then 1100 gives "10.0". challenge() and sbcSet() add rewards() output.
 * With a null User, challenge, sbcSet and objective fall back to not completed, not favourite and
 * status "0".
 */
final class Shapes {

    private Shapes() {
    }

    static String img(String path) {
        return StubServer.base + path;
    }

    static String cardImage(Data.Card c, String year) {
        return img("/content/fifa" + year + "/img/cards/hd/" + c.id + ".png");
    }

    static String playerImage(Data.Card c, String year) {
        return img("/content/fifa" + year + "/img/players/" + c.playerId + ".png");
    }

    static String trend(Data d, Data.Card c, String platform) {
        List<long[]> h = d.history(c, platform, 2, 86400000L);
        long a = h.get(0)[1], b = h.get(1)[1];
        return a == 0 ? "0" : String.format(java.util.Locale.ENGLISH, "%.1f", (b - a) * 100.0 / a);
    }

    /** A card in the names of SearchPlayer and PlayerInformationData ("EID" only on an evolved card, with its evoPathId). */
    static Map<String, Object> card(Data d, Data.Card c, String year, String platform) {
        int pace = c.pace(c.pac, c.def);
        Map<String, Object> m = obj(
                "ID", c.id, "id", c.id, "PID", c.id, "playerid", c.playerId, "Player_ID", c.playerId, "playerId", c.playerId,
                "resource_id", c.id, "ResourceID", c.id, "Player_Resource", c.id, "itemId", c.id,
                "playername", c.name(), "Player_Name", c.name(), "Player_Fullname", c.name(), "Player_Common", c.last,
                "common_name", c.last, "name", c.name(), "AllNames", c.name(), "full_name", c.name(),
                "rating", String.valueOf(c.rating), "Player_Rating", String.valueOf(c.rating),
                "position", c.position, "Player_Position", c.position, "org_pos", c.position,
                "pos_alt", c.altPositions, "pos_all", c.position + (c.altPositions.isEmpty() ? "" : "," + c.altPositions),
                "alternativePositions", c.altPositions.isEmpty() ? list() : new ArrayList<>(List.of(c.altPositions.split(","))),
                "club", c.clubId, "Player_Club", c.clubId, "club_name", d.clubName(c.clubId),
                "league", c.leagueId, "Player_League", c.leagueId, "league_name", Data.leagueName(c.leagueId),
                "nation", c.nationId, "Player_Nation", c.nationId, "nation_name", Data.nationName(c.nationId),
                "country_name", Data.nationName(c.nationId),
                "raretype", c.rareType, "Rare_Type", c.rareType, "rare", "0".equals(c.rareType) ? "0" : "1",
                "Rare", "0".equals(c.rareType) ? "0" : "1", "rareTypeName", c.rarityName(), "cardType", c.rarityName(),
                "pac", String.valueOf(c.pac), "sho", String.valueOf(c.sho), "pas", String.valueOf(c.pas),
                "dri", String.valueOf(c.dri), "def", String.valueOf(c.def), "phy", String.valueOf(c.phy),
                "Player_Pace", String.valueOf(c.pac), "Player_Shooting", String.valueOf(c.sho),
                "Player_Passing", String.valueOf(c.pas), "Player_Dribbling", String.valueOf(c.dri),
                "Player_Defending", String.valueOf(c.def), "Player_Heading", String.valueOf(c.phy),
                "Acceleration", String.valueOf(pace + 1), "Sprintspeed", String.valueOf(pace - 1),
                "Finishing", String.valueOf(c.sho + 1), "Shotpower", String.valueOf(c.sho + 2), "Longshots", String.valueOf(c.sho - 2),
                "Volleys", String.valueOf(c.sho - 3), "Penalties", String.valueOf(c.sho - 1), "Positioning", String.valueOf(c.sho),
                "Vision", String.valueOf(c.pas + 1), "Crossing", String.valueOf(c.pas - 2), "Freekickaccuracy", String.valueOf(c.pas - 4),
                "Shortpassing", String.valueOf(c.pas + 2), "Longpassing", String.valueOf(c.pas - 1), "Curve", String.valueOf(c.pas - 3),
                "Agility", String.valueOf(c.dri + 1), "Balance", String.valueOf(c.dri - 2), "Reactions", String.valueOf(c.rating),
                "Ballcontrol", String.valueOf(c.dri + 1), "Dribbling", String.valueOf(c.dri), "Composure", String.valueOf(c.rating - 2),
                "Interceptions", String.valueOf(c.def + 1), "Headingaccuracy", String.valueOf(c.def - 3), "Marking", String.valueOf(c.def),
                "Standingtackle", String.valueOf(c.def + 2), "Slidingtackle", String.valueOf(c.def - 1),
                "Jumping", String.valueOf(c.phy), "Stamina", String.valueOf(c.phy + 3), "Strength", String.valueOf(c.phy + 1),
                "Aggression", String.valueOf(c.phy - 2),
                "Weak_Foot", String.valueOf(c.weakFoot), "weak_foot", String.valueOf(c.weakFoot),
                "Skills", String.valueOf(c.skills), "skills", String.valueOf(c.skills),
                "Attack_Workrate", c.workAtt, "Defensive_Workrate", c.workDef, "att_wr", c.workAtt, "def_wr", c.workDef,
                "Player_Foot", c.foot, "foot", c.foot, "Player_Height", c.height + "cm", "Player_Weight", c.weight + "kg",
                "Player_DOB", c.dob, "InternationalRep", String.valueOf(1 + c.rating % 5), "bodytypecode", "Normal",
                "Playstyles", String.join(",", c.playstyles), "playstyles", String.join(",", c.playstyles),
                "PlaystylesPlus", c.playstyles.get(0), "playstylesPlus", c.playstyles.get(0),
                "PlayStyle1", c.playstyles.get(0), "likes", c.likes, "dislikes", c.dislikes,
                "TotalIGS", String.valueOf(c.pac + c.sho + c.pas + c.dri + c.def + c.phy),
                "player_image", playerImage(c, year), "playerimage", playerImage(c, year), "player_img", playerImage(c, year),
                "player_id", c.playerId, "club_id", c.clubId, "league_id", c.leagueId, "nation_id", c.nationId, "player_pos", c.position,
                "special_img", c.rareType, "a_workrate", c.workAtt, "d_workrate", c.workDef,
                "normalPlayerImage", playerImage(c, year), "cardImage", cardImage(c, year), "largeCardImage", cardImage(c, year),
                "smallCardImage", img("/content/fifa" + year + "/img/cards/tiny/" + c.id + ".png"), "Special_Image", c.rareType,
                "clubImage", img("/content/fifa" + year + "/img/clubs/" + c.clubId + ".png"), "itemScore", String.valueOf(c.rating),
                "leagueImage", img("/content/fifa" + year + "/img/league/" + c.leagueId + ".png"),
                "nationImage", img("/content/fifa" + year + "/img/nation/" + c.nationId + ".png"),
                "AcceleRATE", c.pac > c.phy + 10 ? "Explosive" : c.phy > c.pac + 10 ? "Lengthy" : "Controlled",
                "Start_Date", String.valueOf(d.today / 1000 - 86400L * c.added), "year", year, "untradeable", "0",
                "gender", "0", "in_packs", "1", "active", "1");
        String[] alt = c.altPositions.split(",");
        for (int i = 0; i < 3; i++) m.put("Player_Position" + (i + 2), i < alt.length ? alt[i] : "");
        m.put("rolesPerPosition", roles(c));
        for (String pf : new String[]{"ps", "xbox", "pc"}) {
            long p = Data.platformPrice(c.price, pf);
            m.put(pf + "_LCPrice", p);
            m.put(pf + "_MinPrice", Math.max(150, p / 20));
            m.put(pf + "_min", Math.max(150, p / 20));
            m.put(pf + "_max", p * 20);
            m.put(pf + "_PriceTrend", trend(d, c, pf));
        }
        long p = Data.platformPrice(c.price, platform);
        m.put("LCPrice", String.valueOf(p));
        m.put("lc_price", String.valueOf(p));
        m.put("LCPrice2", String.valueOf(p + p / 50));
        m.put("LCPrice3", String.valueOf(p + p / 25));
        m.put("LCPrice4", String.valueOf(p + 3 * p / 50));
        m.put("LCPrice5", String.valueOf(p + 2 * p / 25));
        m.put("price_type", "market");
        m.put("MinPrice", String.valueOf(Math.max(150, p / 20)));
        m.put("MaxPrice", String.valueOf(p * 20));
        m.put("quickSellPrice", String.valueOf(c.rating * 10));
        m.put("updatedon", "600");
        m.put("LastChecked", String.valueOf(System.currentTimeMillis() / 1000 - 600));
        return m;
    }

    /** Roles of each position the card plays (PositionRole: name, roles), by position; ids name the app's role_description_* words. */
    static final Map<String, String[]> ROLES = Map.ofEntries(Map.entry("GK", new String[]{"goalkeeper", "Goalkeeper", "sweeper-keeper", "Sweeper Keeper"}),
            Map.entry("CB", new String[]{"defender", "Defender", "ball-playing-defender", "Ball-Playing Defender"}),
            Map.entry("B", new String[]{"fullback", "Fullback", "wingback", "Wingback"}),
            Map.entry("DM", new String[]{"holding", "Holding", "deep-lying-playmaker", "Deep-Lying Playmaker"}),
            Map.entry("M", new String[]{"box-to-box", "Box-to-Box", "playmaker", "Playmaker"}),
            Map.entry("W", new String[]{"winger", "Winger", "inside-forward", "Inside Forward"}),
            Map.entry("F", new String[]{"advanced-forward", "Advanced Forward", "poacher", "Poacher"}));

    static List<Object> roles(Data.Card c) {
        List<Object> out = new ArrayList<>();
        for (String pos : (c.position + "," + c.altPositions).split(",")) {
            String key = pos.equals("GK") || pos.equals("CB") ? pos : pos.endsWith("B") ? "B" : pos.endsWith("DM") ? "DM"
                    : pos.endsWith("M") ? "M" : pos.endsWith("W") ? "W" : pos.isEmpty() ? null : "F";
            if (key == null) continue;
            String[] r = ROLES.get(key);
            List<Object> l = list();
            for (int i = 0; i < r.length; i += 2) {
                String level = (c.rating + i) % 3 == 0 ? "++" : "+";
                l.add(obj("id", r[i], "name", r[i + 1], "full_name", r[i + 1], "short_name", r[i + 1], "label", level,
                        "role", level, "position", pos));
            }
            out.add(obj("name", pos, "roles", l));
        }
        return out;
    }

    static List<Object> cards(Data d, Collection<Data.Card> cs, String year, String platform) {
        List<Object> out = new ArrayList<>();
        for (Data.Card c : cs) out.add(card(d, c, year, platform));
        return out;
    }

    static Map<String, Object> price(long p) {
        return obj("ps", String.valueOf(Data.platformPrice(p, "ps")), "xbox", String.valueOf(Data.platformPrice(p, "xbox")),
                "pc", String.valueOf(Data.platformPrice(p, "pc")), "lcPrice", String.valueOf(p), "psPrice", String.valueOf(Data.platformPrice(p, "ps")),
                "xboxPrice", String.valueOf(Data.platformPrice(p, "xbox")), "pcPrice", String.valueOf(Data.platformPrice(p, "pc")));
    }

    /** The reward keys of SbcSetResponse / SbcChallengeResponse (player_reward, pack_reward, coin_reward). */
    static void rewards(Map<String, Object> m, Data d, Data.Sbc s, String year) {
        if (s.rewardCardId != null) {
            Data.Card c = d.card(s.rewardCardId);
            m.put("player_reward", obj("colorClass", c.rarityName(), "card_img", cardImage(c, year), "award_count", 1,
                    "playerData", card(d, c, year, "ps"), "player", card(d, c, year, "ps")));
        } else {
            m.put("pack_reward", obj("colorClass", "gold", "card_img", img("/content/fifa" + year + "/img/packs/" + s.id + ".png"),
                    "award_count", 1, "packName", s.rewardPack, "name", s.rewardPack, "description", s.description, "quantity", "1",
                    "untradeable", "1", "design", "gold", "pack_chal_count", String.valueOf(s.challenges.size()),
                    "pack_chal_name", s.name));
        }
        m.put("coin_reward", obj("img", img("/design/img/coins.png"), "award_value", 500 * (1 + s.challenges.size()),
                "coins_chal_position", "0"));
    }

    static Map<String, Object> challenge(Data d, Data.Challenge ch, String year, Data.User u) {
        Data.Sbc s = d.sbc(ch.setId);
        Map<String, Object> m = obj("id", ch.id, "challengeId", ch.id, "setId", ch.setId, "name", ch.name,
                "description", ch.description, "reqs", ch.requirements, "repeatable", s.repeatable,
                "img", img("/content/fifa" + year + "/img/sbc/sbc_challenge_image_" + ch.id + ".png"),
                "price", price(ch.price), "minRating", ch.minRating, "minChemistry", ch.minChem,
                "formation", Data.FORMATIONS[ch.order % Data.FORMATIONS.length], "setName", s.name,
                "newFlag", s.isNew ? "1" : "0", "completed", u != null && u.completedChallenges.contains(ch.id));
        // A streamlined challenge (item score alone) carries its score and a requirement group; the app opens the
        // streamlined solver for challenges with a group, top squads for the others.
        if (ch.streamlined) {
            m.put("requiredScore", obj("score", Data.requiredScore(ch)));
            m.put("requirementGroup", obj("requirements", list(obj("label", "Min. Item Score", "requirement", String.valueOf(Data.requiredScore(ch))))));
        }
        rewards(m, d, s, year);
        return m;
    }

    static Map<String, Object> sbcSet(Data d, Data.Sbc s, String year, Data.User u) {
        List<Object> chs = new ArrayList<>();
        int done = 0;
        long total = 0;
        for (Data.Challenge ch : s.challenges) {
            chs.add(challenge(d, ch, year, u));
            total += ch.price;
            if (u != null && u.completedChallenges.contains(ch.id)) done++;
        }
        Map<String, Object> m = obj("id", s.id, "setId", s.id, "name", s.name, "description", s.description,
                "reapeatable", s.repeatable, "repeatabilityMode", s.repeatable ? "UNLIMITED" : "NONE",
                "repeats", s.repeatable ? 99 : 1, "time_left", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date(Long.parseLong(s.expires) * 1000)), "price", price(total),
                "img", img("/content/fifa" + year + "/img/sbc/sbc_set_image_" + s.id + ".png"),
                "challenge_count", s.challenges.size(), "completed_count", done,
                "repeatableData", obj("type", s.repeatable ? "UNLIMITED" : "NONE", "repeats", s.repeatable ? 99 : 1,
                        "timeUntilRefresh", (Long.parseLong(s.expires) - d.today / 1000) / 86400 + " days", "repeatsLeft", s.repeatable ? 99 : 1 - Math.min(1, done / Math.max(1, s.challenges.size()))),
                "category", s.category, "new", s.isNew ? "1" : "0", "date", s.added, "up", s.up, "down", s.down,
                "favourite", u != null && u.favSets.contains(s.id), "challenges", chs);
        rewards(m, d, s, year);
        return m;
    }

    static Map<String, Object> evo(Data d, Data.Evo e, String year, String platform) {
        int count = 0;
        for (Data.Card c : d.cards) if (d.eligible(e, c)) count++;
        List<Object> reqs = list(obj("type", "max_rating", "label", "Overall", "value", "Max. " + e.maxRating),
                obj("type", "positions", "label", "Position", "value", String.join(", ", e.positions)));
        List<Object> ups = list(obj("type", "rating", "label", "Overall", "value", "+" + e.boost),
                obj("type", "pace", "label", "Pace", "value", "+" + (e.boost + 1)));
        return obj("id", e.id, "evoId", e.id, "evolutionId", e.id, "evo_id", e.id, "evoPathId", e.id, "name", e.name,
                "title", e.name, "description", e.description, "expires", Squads.shownDate(e.expires), "endDate", e.expires,
                "levels", e.levels, "numberOfLevels", e.levels, "cost", obj("coins", String.valueOf(e.coins), "points", String.valueOf(e.points)),
                "coins", String.valueOf(e.coins), "points", String.valueOf(e.points), "requirements", reqs, "upgrades", ups,
                "eligiblePlayers", count, "playersCount", count,
                "image", img("/content/fifa" + year + "/img/evolutions/" + e.id + ".png"));
    }

    static Map<String, Object> objective(Data.Objective o, Data.User u, String year) {
        String status = u == null ? "0" : u.objectiveStatus.getOrDefault(o.id, "0");
        return obj("id", o.id, "obj_id", o.id, "objectiveId", o.id, "name", o.name, "title", o.name, "description", o.description,
                "group", o.group, "groupName", o.group, "category", o.group, "season", o.season, "xp", o.xp, "tasks", o.tasks,
                "reward", o.reward, "rewardName", o.reward, "expires", o.expires, "end_date", o.expires, "expiryDate", o.expires,
                "releaseDate", String.valueOf(Long.parseLong(o.expires) - 7 * 86400L), "type", o.group, "objectiveCategoryGroupName", o.group,
                "mark_status", status, "completed", "1".equals(status), "order", o.order,
                "image", img("/content/fifa" + year + "/img/obj/" + o.id + ".png"));
    }

    static Map<String, Object> news(Data.News n) {
        return obj("id", n.id, "author", "Stub Desk", "author_icon", img("/design/img/author.png"), "title", n.title,
                "content", n.body, "description", n.summary, "main_image", img("/content/news/" + n.id + ".png"),
                "inserted_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date(Long.parseLong(n.date) * 1000)), "date", n.date, "imageId", n.id, "category", n.category, "views", n.views, "summary", n.summary);
    }

    /** A user in the names of app.core.User, with the premium flag the profile reads. */
    static Map<String, Object> user(Data.User u, String year) {
        Data.Card c = u.avatarCardId == null ? null : StubServer.data.card(u.avatarCardId);
        return obj("userID", u.id, "j_token", u.token, "username", u.username, "email", u.email,
                "avatar", c == null ? img("/design/img/blank_player.png") : playerImage(c, year),
                "login_status", true, "login_time", System.currentTimeMillis(), "level", u.level, "xp", u.points,
                "xpForNextLevel", 500 * (u.level + 1), "loginStreak", u.streak, "playerCardId", u.avatarCardId,
                "playerCardYear", year, "premium", u.premium, "isPremium", u.premium, "platform", u.platform);
    }
}
