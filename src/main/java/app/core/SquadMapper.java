/*
 * Converts squads and player cards between the app's model objects and the response, request and
 * save-input shapes, and also builds price objects. A Squad holds its players in a map keyed by
 * slot names "cardlid1" to "cardlid23". Reading a response keys each player by its own cardlid
 * through addPlayerToMap and toSearchPlayer. Writing walks the same 23 keys and converts each
 * player through toSquadPlayerRequest, toPlayerSlot or toPlayerCardView. The platform, card items,
 * formations and the current screen year come from the application's data controller, so results
 * depend on that shared state. Tactics are attached through SquadTacticsUtil after a squad is
 * built, and prepared by it before a save.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquadMapper {

    /**
     * Keys the converted player by the response's own cardlid, not by the slot getter it came
     * from. A null response is skipped, and a later player with the same cardlid replaces an
     * earlier one.
     */
    private static void addPlayerToMap(
            Map<String, SearchPlayer> map,
            SquadPlayerResponse squadPlayerResponse) {
        if (squadPlayerResponse == null) {
            return;
        }

        map.put(squadPlayerResponse.getCardlid(), toSearchPlayer(squadPlayerResponse));
    }

    /**
     * Reads slot keys "cardlid1" to "cardlid23". An empty slot reads as null from the map, and
     * toPlayerCardView turns it into a null card. The squad's formation must be non-null, since
     * its name fills both the formation and formation-name fields.
     */
    public static SquadLayout buildSquadLayout(Squad squad, boolean includeCustomStats) {
        Map<String, SearchPlayer> cards = squad.getPlayerToCardsMap();
        SquadLayout useCase = new SquadLayout();

        useCase.setCardLid1(
                toPlayerCardView(cards.get("cardlid1"), includeCustomStats));
        useCase.setCardLid2(
                toPlayerCardView(cards.get("cardlid2"), includeCustomStats));
        useCase.setCardLid3(
                toPlayerCardView(cards.get("cardlid3"), includeCustomStats));
        useCase.setCardLid4(
                toPlayerCardView(cards.get("cardlid4"), includeCustomStats));
        useCase.setCardLid5(
                toPlayerCardView(cards.get("cardlid5"), includeCustomStats));
        useCase.setCardLid6(
                toPlayerCardView(cards.get("cardlid6"), includeCustomStats));
        useCase.setCardLid7(
                toPlayerCardView(cards.get("cardlid7"), includeCustomStats));
        useCase.setCardLid8(
                toPlayerCardView(cards.get("cardlid8"), includeCustomStats));
        useCase.setCardLid9(
                toPlayerCardView(cards.get("cardlid9"), includeCustomStats));
        useCase.setCardLid10(
                toPlayerCardView(cards.get("cardlid10"), includeCustomStats));
        useCase.setCardLid11(
                toPlayerCardView(cards.get("cardlid11"), includeCustomStats));
        useCase.setCardLid12(
                toPlayerCardView(cards.get("cardlid12"), includeCustomStats));
        useCase.setCardLid13(
                toPlayerCardView(cards.get("cardlid13"), includeCustomStats));
        useCase.setCardLid14(
                toPlayerCardView(cards.get("cardlid14"), includeCustomStats));
        useCase.setCardLid15(
                toPlayerCardView(cards.get("cardlid15"), includeCustomStats));
        useCase.setCardLid16(
                toPlayerCardView(cards.get("cardlid16"), includeCustomStats));
        useCase.setCardLid17(
                toPlayerCardView(cards.get("cardlid17"), includeCustomStats));
        useCase.setCardLid18(
                toPlayerCardView(cards.get("cardlid18"), includeCustomStats));
        useCase.setCardLid19(
                toPlayerCardView(cards.get("cardlid19"), includeCustomStats));
        useCase.setCardLid20(
                toPlayerCardView(cards.get("cardlid20"), includeCustomStats));
        useCase.setCardLid21(
                toPlayerCardView(cards.get("cardlid21"), includeCustomStats));
        useCase.setCardLid22(
                toPlayerCardView(cards.get("cardlid22"), includeCustomStats));
        useCase.setCardLid23(
                toPlayerCardView(cards.get("cardlid23"), includeCustomStats));
        useCase.setFormation(squad.getFormation().getName());
        useCase.setFormationName(squad.getFormation().getName());
        useCase.setChemistry(squad.getChemistry());

        return useCase;
    }

    /**
     * A null list yields a new empty list. Null elements are not skipped, because each one is
     * dereferenced to call toSearchPlayer.
     */
    public static List<SearchPlayer> toSearchPlayers(List<PlayerDto> playerDtoList) {
        List<SearchPlayer> searchPlayers = new ArrayList<>();
        if (playerDtoList == null) {
            return searchPlayers;
        }
        for (PlayerDto playerDto : playerDtoList) {
            searchPlayers.add(playerDto.toSearchPlayer());
        }
        return searchPlayers;
    }

    /**
     * Picks the price getter for the platform in the data controller: "PS" uses getPsPrice, "XB"
     * uses getXboxPrice, and "PC" or "STADIA" use getPcPrice. An unknown platform returns null at
     * once. A known platform whose price is null breaks out to the final return null. For example,
     * "XB" with a null getXboxPrice gives null even when the PC price is set.
     */
    private static String formatPlatformPrice(SearchPlayer player) {
        String currentVersion = FbApplication.getDataController().getPlatform();
        switch (currentVersion) {
            case "PS":
                if (player.getPsPrice() != null) {
                    return TextUtils2.formatPrice(player.getPsPrice());
                }
                break;
            case "XB":
                if (player.getXboxPrice() != null) {
                    return TextUtils2.formatPrice(player.getXboxPrice());
                }
                break;
            case "PC":
            case "STADIA":
                if (player.getPcPrice() != null) {
                    return TextUtils2.formatPrice(player.getPcPrice());
                }
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * Copies a squad response player into a SearchPlayer field by field, so the argument must be
     * non-null. Some fields are renamed on the way: player resource becomes the resource id, lc
     * price the price from the squad request, pos alt the alternative positions, image key the
     * eid, and dirty the special-image flag.
     */
    public static SearchPlayer toSearchPlayer(SquadPlayerResponse squadPlayerResponse) {
        SearchPlayer player = new SearchPlayer();
        player.setId(squadPlayerResponse.getId());
        player.setPlayerId(squadPlayerResponse.getPlayerId());
        player.setPosition(squadPlayerResponse.getPosition());
        player.setRating(squadPlayerResponse.getRating());
        player.setRareType(squadPlayerResponse.getRareType());
        player.setRare(squadPlayerResponse.getRare());
        player.setClub(squadPlayerResponse.getClub());
        player.setLeague(squadPlayerResponse.getLeague());
        player.setNation(squadPlayerResponse.getNation());
        player.setPlayerName(squadPlayerResponse.getPlayerName());
        player.setCommonName(squadPlayerResponse.getCommonName());
        player.setPlayerName(squadPlayerResponse.getPlayerName());
        player.setResourceId(squadPlayerResponse.getPlayerResource());
        player.setPace(squadPlayerResponse.getPace());
        player.setDribbling(squadPlayerResponse.getDribbling());
        player.setDefending(squadPlayerResponse.getDefending());
        player.setShooting(squadPlayerResponse.getShooting());
        player.setPassing(squadPlayerResponse.getPassing());
        player.setHeading(squadPlayerResponse.getHeading());
        player.setClubName(squadPlayerResponse.getClubName());
        player.setNationName(squadPlayerResponse.getNationName());
        player.setLeagueName(squadPlayerResponse.getLeagueName());
        player.setPlayerImage(squadPlayerResponse.getPlayerImage());

        // Loyalty, unt and wl are applied only when present, so a null leaves the SearchPlayer's
        // own default. Unt and wl become true only for exactly 1: a value of 1 gives true, while 0
        // or 2 give false.
        if (squadPlayerResponse.getLoyalty() != null) {
            player.setLoyalty(squadPlayerResponse.getLoyalty());
        }
        if (squadPlayerResponse.getUnt() != null) {
            player.setUntradable(squadPlayerResponse.getUnt().intValue() == 1);
        }
        if (squadPlayerResponse.getWl() != null) {
            player.setChampion(squadPlayerResponse.getWl().intValue() == 1);
        }
        player.setChemStyle(squadPlayerResponse.getCsi());
        player.setOriginalPosition(squadPlayerResponse.getOriginalPosition());
        player.setYear(squadPlayerResponse.getYear());
        player.setPriceFromSquadRequest(squadPlayerResponse.getLcPrice());
        player.setCustomYear(squadPlayerResponse.getCustomYear());
        player.setCustomRareType(squadPlayerResponse.getCustomRareType());
        player.setCustomRating(squadPlayerResponse.getCustomRating());
        player.setAlternativePositions(squadPlayerResponse.getPosAlt());
        player.setEid(squadPlayerResponse.getImageKey());
        player.setHasSpecialImage(squadPlayerResponse.isDirty());
        player.setNormalPlayerImage(squadPlayerResponse.getNormalPlayerImage());
        player.setSpecialPlayerImage(squadPlayerResponse.getSpecialPlayerImage());
        player.setCardImage(squadPlayerResponse.getCardImage());

        return player;
    }

    /**
     * All 23 slots go through addPlayerToMap, so map keys come from each player's cardlid and
     * empty slots leave no entry. Here the formation is built from its name alone, without the
     * data controller lookup that toSquadFromRequest adds. Tactics are attached last, once the
     * squad exists.
     */
    public static Squad toSquad(SquadResponse squadResponse) {
        Manager manager;
        Map<String, SearchPlayer> searchPlayerMap = new HashMap<>();
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid1());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid2());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid3());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid4());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid5());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid6());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid7());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid8());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid9());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid10());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid11());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid12());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid13());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid14());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid15());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid16());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid17());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid18());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid19());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid20());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid21());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid22());
        addPlayerToMap(searchPlayerMap, squadResponse.getCardLid23());
        manager = toManager(squadResponse.getManager());
        // The type index is resolved by SquadType.fromIndex. The manager comes from toManager,
        // which gives null when the response carries none.
        Squad squad = new Squad(squadResponse.getSquadId(), squadResponse.getName(), new Formation(squadResponse.getFormation()), searchPlayerMap, manager, SquadType.fromIndex(squadResponse.getType()), false);
        SquadTacticsUtil.applyLoaded(squad, squadResponse.getTacticsData(), squadResponse.getTacticsList());
        return squad;
    }

    /**
     * Follows the same slot and manager conversion as toSquad. It then replaces the name-only
     * formation with the one the data controller finds for that name, before the squad is
     * prepared.
     */
    public static Squad toSquadFromRequest(SquadContentResponse squadRequest) {
        Manager manager;
        Map<String, SearchPlayer> searchPlayerMap = new HashMap<>();
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid1());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid2());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid3());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid4());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid5());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid6());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid7());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid8());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid9());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid10());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid11());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid12());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid13());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid14());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid15());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid16());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid17());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid18());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid19());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid20());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid21());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid22());
        addPlayerToMap(searchPlayerMap, squadRequest.getCardLid23());
        manager = toManager(squadRequest.getManager());
        Squad squad = new Squad(squadRequest.getSquadId(), squadRequest.getName(), new Formation(squadRequest.getFormation()), searchPlayerMap, manager, SquadType.fromIndex(squadRequest.getType()), false);
        squad.setFormation(FbApplication.getDataController().getFormation(squad.getFormation().getName()));
        // prepareSquad may return a different object, so tactics are applied to its result, which
        // is also the squad returned.
        Squad resolvedSquad = TextUtils2.prepareSquad(squad);
        SquadTacticsUtil.applyLoaded(resolvedSquad, squadRequest.getTacticsData(), squadRequest.getTacticsList());
        return resolvedSquad;
    }

    /**
     * A null list gives a new empty list. Each card converts through its own
     * toSearchPlayerWithPrices, so its price fields come from that method.
     */
    public static List<SearchPlayer> toPlayerCards(List<PlayerInformationData> playerCardList) {
        List<SearchPlayer> playerCards = new ArrayList<>();
        if (playerCardList == null) {
            return playerCards;
        }
        for (PlayerInformationData card : playerCardList) {
            playerCards.add(card.toSearchPlayerWithPrices());
        }
        return playerCards;
    }

    /**
     * Passes the manager's fields to PlayerData by position, in the order level, country id, id,
     * first name, last name, league id, card URL and rarity id. toManager reads these back, so
     * reordering either side swaps values. A null manager yields null.
     */
    public static PlayerData toManagerData(Manager manager) {
        if (manager == null) {
            return null;
        }
        return new PlayerData(
                manager.getLevel(),
                manager.getCountryId(),
                manager.getId(),
                manager.getFirstName(),
                manager.getLastName(),
                manager.getLeagueId(),
                manager.getCardUrl(),
                manager.getGetItemRarityId());
    }

    /**
     * Copies the price range, lc price and updated time; the second and third lc prices stay
     * unset. A null quote gives null.
     */
    public static PlayerPrice toPriceInfo(PriceQuote priceInfo) {
        if (priceInfo == null) {
            return null;
        }
        PlayerPrice price = new PlayerPrice();
        price.setPriceRange(priceInfo.getPriceRange());
        price.setLcPrice(priceInfo.getLcPrice());
        price.setUpdatedOn(priceInfo.getUpdatedOn());
        return price;
    }

    /**
     * The quotes by their player's id; quotes without an id are left out.
     */
    public static Map<String, PlayerPrice> toPriceMap(List<PriceQuote> priceQuoteList) {
        // When two quotes share an id, the later one in the list replaces the earlier. A null list
        // gives an empty map.
        Map<String, PlayerPrice> prices = new HashMap<>();
        if (priceQuoteList != null) {
            for (PriceQuote quote : priceQuoteList) {
                if (quote != null && quote.getId() != null) {
                    prices.put(quote.getId(), toPriceInfo(quote));
                }
            }
        }
        return prices;
    }

    /**
     * Unlike toPriceInfo, this copies all three lc prices and the updated time but no price range.
     * A null record gives null.
     */
    public static PlayerPrice toPriceInfoFromRecord(PlayerPriceResponse priceRecord) {
        if (priceRecord == null) {
            return null;
        }
        PlayerPrice price = new PlayerPrice();
        price.setLcPrice(priceRecord.getLcPrice());
        price.setLcPrice2(priceRecord.getLcPrice2());
        price.setLcPrice3(priceRecord.getLcPrice3());
        price.setUpdatedOn(priceRecord.getUpdatedOn());
        return price;
    }

    /**
     * Null and empty input both give a new empty list. A null element maps to a null entry, so the
     * output keeps the input's positions.
     */
    public static List<PlayerPrice> toPriceInfoList(List<PriceQuote> priceQuoteList) {
        if (priceQuoteList == null || priceQuoteList.isEmpty()) {
            return new ArrayList<>();
        }
        List<PlayerPrice> priceList = new ArrayList<>();
        for (PriceQuote priceInfo : priceQuoteList) {
            priceList.add(toPriceInfo(priceInfo));
        }
        return priceList;
    }

    /**
     * Returns null for a null player. Custom year and rating take precedence over the base values:
     * with custom rating "90" and rating "85", the rating used is "90". The base year field still
     * gets the player's own year.
     */
    public static GenerationsSaveSquadPlayerInput toPlayerCardView(SearchPlayer player, boolean includeCustomStats) {
        if (player == null) {
            return null;
        }
        GenerationsSaveSquadPlayerInput view = new GenerationsSaveSquadPlayerInput();
        String resolvedYear = player.getCustomYear() != null ? player.getCustomYear() : player.getYear();
        String resolvedRating = player.getCustomRating() != null ? player.getCustomRating() : player.getRating();
        view.setId(player.getId());
        view.setChemistry(player.getChemistry());
        view.setCardPosition(player.getPosition());
        view.setLoyalty(player.isLoyalty());
        view.setManagerChemistry(player.getManagerChemistry());
        view.setUnt(player.isUntradable() ? 1 : 0);
        view.setCsi(player.getChemStyle());
        view.setYear(resolvedYear);
        view.setBaseYear(player.getYear());
        // With a custom rare type, the card item is looked up by that type and the resolved year.
        // Otherwise it uses the rare type and resolved rating, both parsed by TextUtils2.toInt,
        // plus the resolved year. The lookup runs even when custom stats are not requested.
        CardItem cardInfo = player.getCustomRareType() != null
                ? FbApplication.getDataController().getCardItemByCustomType(player.getCustomRareType(), resolvedYear)
                : FbApplication.getDataController().getCardItem(TextUtils2.toInt(player.getRareType()), TextUtils2.toInt(resolvedRating), resolvedYear);
        // Custom stats are attached only on request. They need a non-null card item, and a null
        // card type falls back to "gold non rare".
        if (includeCustomStats) {
            view.setCustom(new PlayerStats(player.getPace(), player.getShooting(), player.getPassing(), player.getDribbling(),
                    player.getDefending(), player.getHeading(), resolvedRating, cardInfo.getCardType() != null ? cardInfo.getCardType() : "gold non rare",
                    cardInfo.getTextColor(), player.getNation(), player.getClub()));
        }
        return view;
    }

    /**
     * Turns a SearchPlayer back into the per-slot response shape and stamps the given cardLid on
     * it. addPlayerToMap can then put it under the same key when the squad is read again. A null
     * player yields null.
     */
    public static SquadPlayerResponse toSquadPlayerRequest(SearchPlayer searchPlayer, String cardLid) {
        if (searchPlayer == null) {
            return null;
        }
        SquadPlayerResponse request = new SquadPlayerResponse();
        request.setId(searchPlayer.getId());
        request.setPlayerId(searchPlayer.getPlayerId());
        request.setPosition(searchPlayer.getPosition());
        request.setRating(searchPlayer.getRating());
        request.setRareType(searchPlayer.getRareType());
        request.setRare(searchPlayer.getRare());
        request.setClub(searchPlayer.getClub());
        request.setLeague(searchPlayer.getLeague());
        request.setNation(searchPlayer.getNation());
        request.setPlayerName(searchPlayer.getPlayerName());
        request.setCommonName(searchPlayer.getCommonName());
        request.setPlayerResource(searchPlayer.getResourceId());
        request.setPace(searchPlayer.getPace());
        request.setDribbling(searchPlayer.getDribbling());
        request.setDefending(searchPlayer.getDefending());
        request.setShooting(searchPlayer.getShooting());
        request.setPassing(searchPlayer.getPassing());
        request.setHeading(searchPlayer.getHeading());
        request.setClubName(searchPlayer.getClubName());
        request.setNationName(searchPlayer.getNationName());
        request.setLeagueName(searchPlayer.getLeagueName());
        request.setPlayerImage(searchPlayer.getPlayerImage());
        request.setCardlid(cardLid);

        // Loyalty is set only when true, leaving the request's default otherwise. Unt and wl are
        // written as 1 or 0, and toSearchPlayer reads only 1 back as true, so both flags survive a
        // round trip.
        if (searchPlayer.isLoyalty()) {
            request.setLoyalty(searchPlayer.isLoyalty());
        }
        request.setUnt(searchPlayer.isUntradable() ? 1 : 0);
        request.setWl(searchPlayer.isChampion() ? 1 : 0);
        request.setCsi(searchPlayer.getChemStyle());
        request.setOriginalPosition(searchPlayer.getOriginalPosition());
        request.setYear(searchPlayer.getYear());
        request.setCustomRareType(searchPlayer.getCustomRareType());
        request.setCustomRating(searchPlayer.getCustomRating());
        request.setCustomYear(searchPlayer.getCustomYear());
        request.setPosAlt(searchPlayer.getAlternativePositions());
        request.setImageKey(searchPlayer.getEid());
        request.setDirty(searchPlayer.isHasSpecialImage());
        request.setNormalPlayerImage(searchPlayer.getNormalPlayerImage());
        request.setSpecialPlayerImage(searchPlayer.getSpecialPlayerImage());
        request.setCardImage(searchPlayer.getCardImage());
        return request;
    }

    /**
     * Returns null for a null player or when formatPlatformPrice finds no price for the current
     * platform. Otherwise only the lc price holds the formatted string, and the other fields are
     * set to null.
     */
    public static PlayerPrice toPlatformPriceInfo(SearchPlayer player) {
        if (player == null) {
            return null;
        }
        String priceString = formatPlatformPrice(player);
        if (priceString == null) {
            return null;
        }
        PlayerPrice info = new PlayerPrice();
        info.setLcPrice(priceString);
        info.setLcPrice2(null);
        info.setLcPrice3(null);
        info.setUpdatedOn(null);
        return info;
    }

    public static PlayerSlotData toPlayerSlot(SearchPlayer player) {
        if (player == null) {
            return null;
        }
        PlayerSlotData slotData = new PlayerSlotData();
        // In years with evolutions, evolved cards are sent by eid and other cards by id
        if (TextUtils2.isEvolutionYear(player.getYear())) {
            if (player.isEvolution()) {
                slotData.setEid(player.getEid());
            } else {
                slotData.setId(player.getId());
            }
        } else {
            // Outside those years the eid, when present, goes in the id field. With eid "e7" and
            // id "12", the slot sends id "e7"; with a null eid it sends "12".
            String slotPlayerId = player.getEid() != null ? player.getEid() : player.getId();
            slotData.setId(slotPlayerId);
        }
        slotData.setChemistry(player.getChemistry());
        slotData.setPosition(player.getPosition());
        slotData.setLoyalty(player.isLoyalty());
        slotData.setManagerChemistry(player.getManagerChemistry());
        slotData.setUnt(player.isUntradable() ? 1 : 0);
        slotData.setWl(player.isChampion() ? 1 : 0);
        slotData.setCsi(player.getChemStyle());
        return slotData;
    }

    /**
     * Rebuilds a Manager from the eight fields PlayerData carries and passes null for the other
     * constructor arguments. Anything not held in PlayerData is therefore lost on a trip through
     * toManagerData and back. A null input yields null.
     */
    public static Manager toManager(PlayerData playerData) {
        if (playerData == null) {
            return null;
        }
        return new Manager(playerData.getPlayerId(), null, playerData.getFirstName(),
                playerData.getLastName(), playerData.getCountryId(), playerData.getManLevel(),
                null, playerData.getLeague(), null, null, playerData.getCardUrl(), playerData.getItemRarityId());
    }

    /**
     * Each slot key serves both to look up the player and as the cardlid stamped on its request,
     * so toSquad and toSquadFromRequest re-key players under the same slots. A missing slot
     * becomes a null request field.
     */
    public static SquadContentResponse toSquadRequest(Squad squad) {
        Map<String, SearchPlayer> squadCards = squad.getPlayerToCardsMap();
        SquadContentResponse request = new SquadContentResponse();
        request.setCardLid1(toSquadPlayerRequest(squadCards.get("cardlid1"), "cardlid1"));
        request.setCardLid2(toSquadPlayerRequest(squadCards.get("cardlid2"), "cardlid2"));
        request.setCardLid3(toSquadPlayerRequest(squadCards.get("cardlid3"), "cardlid3"));
        request.setCardLid4(toSquadPlayerRequest(squadCards.get("cardlid4"), "cardlid4"));
        request.setCardLid5(toSquadPlayerRequest(squadCards.get("cardlid5"), "cardlid5"));
        request.setCardLid6(toSquadPlayerRequest(squadCards.get("cardlid6"), "cardlid6"));
        request.setCardLid7(toSquadPlayerRequest(squadCards.get("cardlid7"), "cardlid7"));
        request.setCardLid8(toSquadPlayerRequest(squadCards.get("cardlid8"), "cardlid8"));
        request.setCardLid9(toSquadPlayerRequest(squadCards.get("cardlid9"), "cardlid9"));
        request.setCardLid10(toSquadPlayerRequest(squadCards.get("cardlid10"), "cardlid10"));
        request.setCardLid11(toSquadPlayerRequest(squadCards.get("cardlid11"), "cardlid11"));
        request.setCardLid12(toSquadPlayerRequest(squadCards.get("cardlid12"), "cardlid12"));
        request.setCardLid13(toSquadPlayerRequest(squadCards.get("cardlid13"), "cardlid13"));
        request.setCardLid14(toSquadPlayerRequest(squadCards.get("cardlid14"), "cardlid14"));
        request.setCardLid15(toSquadPlayerRequest(squadCards.get("cardlid15"), "cardlid15"));
        request.setCardLid16(toSquadPlayerRequest(squadCards.get("cardlid16"), "cardlid16"));
        request.setCardLid17(toSquadPlayerRequest(squadCards.get("cardlid17"), "cardlid17"));
        request.setCardLid18(toSquadPlayerRequest(squadCards.get("cardlid18"), "cardlid18"));
        request.setCardLid19(toSquadPlayerRequest(squadCards.get("cardlid19"), "cardlid19"));
        request.setCardLid20(toSquadPlayerRequest(squadCards.get("cardlid20"), "cardlid20"));
        request.setCardLid21(toSquadPlayerRequest(squadCards.get("cardlid21"), "cardlid21"));
        request.setCardLid22(toSquadPlayerRequest(squadCards.get("cardlid22"), "cardlid22"));
        request.setCardLid23(toSquadPlayerRequest(squadCards.get("cardlid23"), "cardlid23"));
        request.setManager(toManagerData(squad.getManager()));
        // The formation name is written only when a formation exists. The squad type has no such
        // check and must be non-null for toString.
        if (squad.getFormation() != null) {
            request.setFormation(squad.getFormation().getName());
        }
        request.setName(squad.getName());
        request.setSquadId(squad.getId());
        request.setType(squad.getType().toString());
        request.setTacticsData(squad.getTacticsData());
        request.setTacticsList(squad.getTacticsList());
        return request;
    }

    /**
     * Reduces each slot through toPlayerSlot to an id or eid plus the per-slot fields set there.
     * Formation and type are dereferenced without a check, so both must be non-null.
     */
    public static SaveSquadContentInput toSquadDetail(Squad squad, SquadSaveOptions tacticsOptions) {
        Map<String, SearchPlayer> squadCards = squad.getPlayerToCardsMap();
        SaveSquadContentInput request = new SaveSquadContentInput();
        request.setCardLid1(toPlayerSlot(squadCards.get("cardlid1")));
        request.setCardLid2(toPlayerSlot(squadCards.get("cardlid2")));
        request.setCardLid3(toPlayerSlot(squadCards.get("cardlid3")));
        request.setCardLid4(toPlayerSlot(squadCards.get("cardlid4")));
        request.setCardLid5(toPlayerSlot(squadCards.get("cardlid5")));
        request.setCardLid6(toPlayerSlot(squadCards.get("cardlid6")));
        request.setCardLid7(toPlayerSlot(squadCards.get("cardlid7")));
        request.setCardLid8(toPlayerSlot(squadCards.get("cardlid8")));
        request.setCardLid9(toPlayerSlot(squadCards.get("cardlid9")));
        request.setCardLid10(toPlayerSlot(squadCards.get("cardlid10")));
        request.setCardLid11(toPlayerSlot(squadCards.get("cardlid11")));
        request.setCardLid12(toPlayerSlot(squadCards.get("cardlid12")));
        request.setCardLid13(toPlayerSlot(squadCards.get("cardlid13")));
        request.setCardLid14(toPlayerSlot(squadCards.get("cardlid14")));
        request.setCardLid15(toPlayerSlot(squadCards.get("cardlid15")));
        request.setCardLid16(toPlayerSlot(squadCards.get("cardlid16")));
        request.setCardLid17(toPlayerSlot(squadCards.get("cardlid17")));
        request.setCardLid18(toPlayerSlot(squadCards.get("cardlid18")));
        request.setCardLid19(toPlayerSlot(squadCards.get("cardlid19")));
        request.setCardLid20(toPlayerSlot(squadCards.get("cardlid20")));
        request.setCardLid21(toPlayerSlot(squadCards.get("cardlid21")));
        request.setCardLid22(toPlayerSlot(squadCards.get("cardlid22")));
        request.setCardLid23(toPlayerSlot(squadCards.get("cardlid23")));
        request.setManager(toManagerData(squad.getManager()));
        request.setFormation(squad.getFormation().getName());
        request.setName(squad.getName());
        request.setSquadId(squad.getId());
        request.setType(squad.getType().toString());
        // prepareForSave gets the application's current screen year. A non-null result is sent as
        // the tactics list with the tactics data set to null. A null result sends the options
        // themselves as the tactics data instead.
        List<Tactic> tactics = SquadTacticsUtil.prepareForSave(squad, tacticsOptions, FbApplication.getInstance().getCurrentScreenYear());
        if (tactics != null) {
            request.setTacticsList(tactics);
            request.setTacticsData(null);
        } else {
            request.setTacticsData(tacticsOptions);
        }
        return request;
    }

    /**
     * Sets the year of every present slot player to versionName, or to getVersion() when
     * versionName is null. The request is changed in place and the same object is returned; a null
     * request comes back as null.
     */
    public static SquadContentResponse applyNameToSquad(String versionName, SquadContentResponse squadRequest) {
        if (squadRequest == null) {
            return squadRequest;
        }
        String resolvedVersion = versionName == null ? RenvevanUrls.getVersion() : versionName;
        if (squadRequest.getCardLid1() != null) {
            squadRequest.getCardLid1().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid2() != null) {
            squadRequest.getCardLid2().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid3() != null) {
            squadRequest.getCardLid3().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid4() != null) {
            squadRequest.getCardLid4().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid5() != null) {
            squadRequest.getCardLid5().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid6() != null) {
            squadRequest.getCardLid6().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid7() != null) {
            squadRequest.getCardLid7().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid8() != null) {
            squadRequest.getCardLid8().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid9() != null) {
            squadRequest.getCardLid9().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid10() != null) {
            squadRequest.getCardLid10().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid11() != null) {
            squadRequest.getCardLid11().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid12() != null) {
            squadRequest.getCardLid12().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid13() != null) {
            squadRequest.getCardLid13().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid14() != null) {
            squadRequest.getCardLid14().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid15() != null) {
            squadRequest.getCardLid15().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid16() != null) {
            squadRequest.getCardLid16().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid17() != null) {
            squadRequest.getCardLid17().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid18() != null) {
            squadRequest.getCardLid18().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid19() != null) {
            squadRequest.getCardLid19().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid20() != null) {
            squadRequest.getCardLid20().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid21() != null) {
            squadRequest.getCardLid21().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid22() != null) {
            squadRequest.getCardLid22().setYear(resolvedVersion);
        }
        if (squadRequest.getCardLid23() != null) {
            squadRequest.getCardLid23().setYear(resolvedVersion);
        }
        squadRequest.setTacticsData(squadRequest.getTacticsData());
        return squadRequest;
    }
}
