package com.renvevan.mvp.tactic_builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.PlayerTactic;
import app.core.PlayerTactics;
import app.core.Tactic;
import app.core.TacticSwap;

/**
 * Helpers for tactic lists and their position swaps.
 *
 * <p>All position-swap maps are expressed in the intermediate {@code cardlid1..cardlid11}
 * coordinate.
 */
public final class TacticUtils {

    /** Result of applying a tactic mutation. */
    public static class TacticsState {
        /** Tactics list with swaps materialised against the current formation. */
        public final List<Tactic> tactics;
        /** Intermediate swap map matching the current formation / default tactic. */
        public final Map<String, String> swapMap;
        /** Current base formation. */
        public final String formation;
        /** Index of the selected (current) tactic. */
        public final int currentIndex;

        TacticsState(List<Tactic> tactics, Map<String, String> swapMap,
                     String formation, int currentIndex) {
            this.tactics = tactics;
            this.swapMap = swapMap;
            this.formation = formation;
            this.currentIndex = currentIndex;
        }
    }

    /**
     * @param tactics the saved tactics, may be {@code null}
     * @return {@code true} if fewer than five tactics exist
     */
    public static boolean isFewerThanFive(List<Tactic> tactics) {
        return tactics == null || tactics.size() < 5;
    }

    /**
     * @param tactics the saved tactics, may be {@code null}
     * @return {@code true} if more than one tactic exists
     */
    public static boolean hasMoreThanOne(List<Tactic> tactics) {
        return tactics != null && tactics.size() > 1;
    }

    /**
     * Combines a position mapping with a set of swaps. Each mapped value is pushed through the
     * swaps; swaps whose source is not one of the mapped values are added as they are. Entries
     * that map onto themselves are left out.
     *
     * @param originalPositionById key -> position before the change
     * @param swaps                position -> position it swaps with
     * @return key -> new position for every entry that changes
     */
    public static Map<String, String> computeMappingChanges(Map<String, String> originalPositionById,
                                                            Map<String, String> swaps) {
        // Insertion order is kept: changed mapped entries come first, then leftover swaps.
        Map<String, String> changes = new LinkedHashMap<>();
        Set<String> swappedTargets = new HashSet<>();
        if (originalPositionById != null) {
            for (Map.Entry<String, String> entry : originalPositionById.entrySet()) {
                // Swaps are looked up by the entry's position (its value), not its key. For
                // example, {cardlid2:cardlid2} with swaps {cardlid2:cardlid5} yields cardlid2 ->
                // cardlid5.
                String newPosition = swaps != null && swaps.containsKey(entry.getValue())
                        ? swaps.get(entry.getValue())
                        : entry.getValue();
                // The old position is recorded even when no swap applied, so the second loop never
                // re-adds a swap for a position some entry already held.
                swappedTargets.add(entry.getValue());
                // This compares against the key, not the old value. An entry is dropped when it
                // ends up mapping onto its own key.
                if (!entry.getKey().equals(newPosition)) {
                    changes.put(entry.getKey(), newPosition);
                }
            }
        }
        if (swaps != null) {
            for (Map.Entry<String, String> swap : swaps.entrySet()) {
                if (!swappedTargets.contains(swap.getKey()) && !swap.getKey().equals(swap.getValue())) {
                    changes.put(swap.getKey(), swap.getValue());
                }
            }
        }
        return changes;
    }

    /**
     * Structural copy of a {@link PlayerTactics}; absent slots stay absent.
     */
    public static PlayerTactics copyPlayerTactics(PlayerTactics source) {
        if (source == null) {
            return null;
        }
        PlayerTactics copy = new PlayerTactics();
        for (int slot = 1; slot <= 11; slot++) {
            PlayerTactic playerTactic = source.get(slot);
            if (playerTactic != null) {
                // Each slot gets a new PlayerTactic holding only role and focus, so edits to the
                // copy do not reach source.
                copy.set(slot, new PlayerTactic(playerTactic.getRole(), playerTactic.getFocus()));
            }
        }
        return copy;
    }

    /** Defensive copy of a tactic including its position tactics and swaps. */
    public static Tactic copyTactic(Tactic source) {
        if (source == null) {
            return null;
        }
        Tactic copy = new Tactic();
        copy.setName(source.getName());
        copy.setDefault(source.isDefault());
        copy.setId(source.getId());
        copy.setFormation(source.getFormation());
        copy.setBuildUpStyle(source.getBuildUpStyle());
        copy.setDefensiveApproach(source.getDefensiveApproach());
        copy.setPlayerTactics(copyPlayerTactics(source.getPlayerTactics()));
        // A null swap list stays null in the copy rather than becoming empty.
        if (source.getSwaps() != null) {
            List<TacticSwap> copySwaps = new ArrayList<>();
            for (TacticSwap swap : source.getSwaps()) {
                // Null swap entries are kept as null, so the copy has the same size and positions.
                copySwaps.add(swap == null ? null : new TacticSwap(swap.getFrom(), swap.getTo()));
            }
            copy.setSwaps(copySwaps);
        }
        return copy;
    }

    /** Defensive copy of a tactic list. */
    public static List<Tactic> copyTactics(List<Tactic> source) {
        List<Tactic> result = new ArrayList<>();
        if (source != null) {
            for (Tactic tactic : source) {
                result.add(copyTactic(tactic));
            }
        }
        return result;
    }

    /**
     * Removes the tactic at {@code index}. Guards: removal happens only when more than one
     * tactic exists and {@code index} is in range. Removing the default tactic first promotes
     * another as the new default. When the selected tactic is removed, the default becomes
     * selected; otherwise the selected index shifts down past the removed entry.
     */
    public static TacticsState removeTactic(List<Tactic> source, int index, int currentIndex) {
        // The last remaining tactic or an out-of-range index returns an unchanged copy, an empty
        // swap map and a null formation.
        if (!hasMoreThanOne(source) || index < 0 || index >= source.size()) {
            return new TacticsState(copyTactics(source), new LinkedHashMap<String, String>(), null, currentIndex);
        }
        TacticsState base;
        int defaultIndex = findDefaultIndex(source);
        if (index == defaultIndex) {
            // promote another tactic to default before removing the default one
            int newDefault = index == 0 ? 1 : 0;
            base = setDefaultTactic(source, newDefault, currentIndex);
        } else {
            base = new TacticsState(copyTactics(source), new LinkedHashMap<String, String>(),
                    null, currentIndex);
        }
        List<Tactic> result = base.tactics;
        // Removal works on the copy from base, never on source.
        result.remove(index);
        int newCurrent = currentIndex;
        if (currentIndex == index) {
            // The default is searched after removal, so a promoted tactic that shifted down from
            // index 1 is found at 0. The result is -1 if nothing is flagged.
            newCurrent = findDefaultIndex(result);
        } else if (currentIndex > index) {
            // For example, removing index 1 while index 3 is selected selects 2.
            newCurrent = currentIndex - 1;
        }
        return new TacticsState(result, base.swapMap, base.formation, newCurrent);
    }

    /** {@code cardlid7} for slot 7; the intermediate, formation-independent coordinate. */
    public static String toCardLid(int slot) {
        // Locale.ENGLISH keeps ASCII digits on any device locale, so parseCardLid can read the key
        // back.
        return String.format(Locale.ENGLISH, "cardlid%d", slot);
    }

    /** @return the slot of a {@code cardlid1..cardlid11} key, or {@code -1} if not one. */
    public static int parseCardLid(String key) {
        if (key == null || !key.startsWith("cardlid")) {
            return -1;
        }
        try {
            // substring(7) skips the seven characters of "cardlid". Integer.parseInt also accepts
            // forms such as "07" or "+7", so such keys pass isCardLid but differ from
            // toCardLid(7).
            int slot = Integer.parseInt(key.substring(7));
            return slot >= 1 && slot <= 11 ? slot : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Index of the default tactic, or {@code -1} when none is flagged. */
    public static int findDefaultIndex(List<Tactic> tactics) {
        if (tactics == null) {
            return -1;
        }
        for (int i = 0; i < tactics.size(); i++) {
            if (tactics.get(i) != null && tactics.get(i).isDefault()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The key ({@code cardlidN}) of the position whose player currently occupies
     * {@code cardLid}'s seat, per the tactic's swaps. Without swaps it is just {@code cardLid}.
     */
    public static String findSwapSource(Tactic tactic, String cardLid) {
        if (isCardLid(cardLid)) {
            // The search runs in slot order, so if several keys map to cardLid, the lowest slot
            // wins.
            for (Map.Entry<String, String> entry : getSwapMap(tactic).entrySet()) {
                if (cardLid.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        // Input that is not a cardlid key is returned unchanged.
        return cardLid;
    }

    /** Normalised swap map: absent cardlids are the identity. */
    public static Map<String, String> getSwapMap(Tactic tactic) {
        Map<String, String> map = new LinkedHashMap<>();
        // Seeding all eleven identity entries fixes iteration order at slot 1..11. Later puts
        // replace values without moving keys.
        for (int slot = 1; slot <= 11; slot++) {
            map.put(toCardLid(slot), toCardLid(slot));
        }
        if (tactic != null && tactic.getSwaps() != null) {
            for (TacticSwap swap : tactic.getSwaps()) {
                if (swap != null && isCardLid(swap.getFrom()) && isCardLid(swap.getTo())) {
                    // A later swap with the same source overwrites an earlier one. Null swaps and
                    // keys outside cardlid1..cardlid11 are ignored.
                    map.put(swap.getFrom(), swap.getTo());
                }
            }
        }
        return map;
    }

    /** {@code true} if the tactic has any non-identity position swap. */
    public static boolean hasPositionSwaps(Tactic tactic) {
        return !toSwapList(getSwapMap(tactic)).isEmpty();
    }

    /** @return {@code true} when {@code key} is a well-formed {@code cardlid1..cardlid11}. */
    public static boolean isCardLid(String key) {
        return parseCardLid(key) != -1;
    }

    /**
     * Makes the tactic at {@code index} the default. Its non-identity position swaps become the
     * returned swap map and are folded into every tactic's swaps, which leaves the new default
     * without swaps.
     */
    public static TacticsState setDefaultTactic(List<Tactic> source, int index, int currentIndex) {
        List<Tactic> tactics = copyTactics(source);
        // An out-of-range index or a null tactic returns an unchanged copy with an empty swap map
        // and a null formation.
        if (index < 0 || index >= tactics.size() || tactics.get(index) == null) {
            return new TacticsState(tactics, new LinkedHashMap<String, String>(), null, currentIndex);
        }
        Tactic newDefault = tactics.get(index);

        // the new default's non-identity swaps
        Map<String, String> freshSwaps = new LinkedHashMap<>();
        Map<String, String> defaultSwaps = getSwapMap(newDefault);
        for (Map.Entry<String, String> entry : defaultSwaps.entrySet()) {
            // Only non-identity entries form the returned map. For example, a default with
            // cardlid2<->cardlid5 gives exactly those two entries.
            if (!entry.getKey().equals(entry.getValue())) {
                freshSwaps.put(entry.getKey(), entry.getValue());
            }
        }

        for (int i = 0; i < tactics.size(); i++) {
            Tactic tactic = tactics.get(i);
            if (tactic == null) {
                continue;
            }
            // The new default is rebased by its own swaps too, which turns them into identity
            // entries.
            List<TacticSwap> swaps = buildSwaps(tactic, freshSwaps);
            // An empty result is stored as null, matching a tactic that never had swaps.
            tactic.setSwaps(swaps.isEmpty() ? null : swaps);
            // The flag is cleared on every other tactic, so exactly one non-null tactic is default
            // afterwards.
            tactic.setDefault(i == index);
        }
        // The list order is unchanged, so the selected index is passed through as is.
        return new TacticsState(tactics, freshSwaps, newDefault.getFormation(), currentIndex);
    }

    /**
     * Re-keys a map: each operation moves the value stored at its key to its value; keys that
     * are moved from are dropped. Returns a new map.
     */
    public static <T> Map<String, T> remapKeys(Map<String, T> current, Map<String, String> operations) {
        // HashMap, so the input's iteration order is not preserved.
        Map<String, T> result = new HashMap<>();
        if (current == null) {
            return result;
        }
        result.putAll(current);
        if (operations == null || operations.isEmpty()) {
            return result;
        }
        // All moved-from keys are dropped first, and values are read from current rather than
        // result. That way a cycle such as a->b, b->a keeps both values instead of one overwriting
        // the other.
        for (String key : operations.keySet()) {
            result.remove(key);
        }
        for (Map.Entry<String, String> entry : operations.entrySet()) {
            T value = current.get(entry.getKey());
            // A null value is not carried over, so a moved-from key holding null simply
            // disappears. Existing target keys are overwritten.
            if (value != null) {
                result.put(entry.getValue(), value);
            }
        }
        return result;
    }

    /**
     * Normalises a tactic name: trims surrounding whitespace and truncates to 50 characters.
     *
     * @return the sanitised name, or {@code null} when the input is blank / {@code null}
     */
    public static String normalizeName(String rawName) {
        if (rawName == null) {
            return null;
        }
        String trimmed = rawName.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        if (trimmed.length() > 50) {
            // The text is trimmed again after cutting, so a space at the cut is dropped and the
            // result may be shorter than 50. It is never empty, because the first character is not
            // whitespace.
            trimmed = trimmed.substring(0, 50).trim();
        }
        return trimmed;
    }

    /** Applies the operations to the tactic's swap map and returns the resulting swap list. */
    public static List<TacticSwap> buildSwaps(Tactic tactic, Map<String, String> operations) {
        Map<String, String> base = getSwapMap(tactic);
        Map<String, String> map = new LinkedHashMap<>(base);
        if (operations != null) {
            for (Map.Entry<String, String> entry : operations.entrySet()) {
                if (isCardLid(entry.getKey()) && isCardLid(entry.getValue())) {
                    // Operation from->to puts the value that from held in base into seat to.
                    // Reading base rather than map keeps operations from seeing each other's
                    // writes. For example, on a tactic with {cardlid2:cardlid5, cardlid5:cardlid2}
                    // and the same operations, cardlid5 gets cardlid5 and cardlid2 gets cardlid2,
                    // so both become identity.
                    map.put(entry.getValue(), base.get(entry.getKey()));
                }
            }
        }
        return toSwapList(map);
    }

    /** Drops identity entries and orders by slot 1..11. */
    public static List<TacticSwap> toSwapList(Map<String, String> map) {
        List<TacticSwap> swaps = new ArrayList<>();
        // Output is ordered by slot. Keys outside cardlid1..cardlid11 are ignored, and a missing
        // key counts as identity.
        for (int slot = 1; slot <= 11; slot++) {
            String key = toCardLid(slot);
            String value = map.get(key);
            if (value != null && !value.equals(key)) {
                swaps.add(new TacticSwap(key, value));
            }
        }
        return swaps;
    }

    /**
     * Invariant check for a full tactic list. Returns the list of violated invariants
     * (empty when valid).
     *
     * <ul>
     *   <li>there are at most five tactics;
     *   <li>exactly one tactic is the default;
     *   <li>the default tactic's formation equals the current squad formation;
     *   <li>the default tactic has no position swaps;
     *   <li>swaps are valid one-to-one position swaps over {@code cardlid1..11};
     *   <li>playerTactics has a role for all eleven slots;
     *   <li>names are at most 50 chars.
     * </ul>
     */
    public static List<String> validateTactics(List<Tactic> tactics, String squadFormation) {
        List<String> problems = new ArrayList<>();
        // A null or empty list reports nothing, even though the one-default rule is not met.
        if (tactics == null || tactics.isEmpty()) {
            return problems;
        }
        if (tactics.size() > 5) {
            problems.add("more than 5 tactics: " + tactics.size());
        }
        int defaultCount = 0;
        for (Tactic tactic : tactics) {
            if (tactic != null && tactic.isDefault()) {
                defaultCount++;
            }
        }
        if (defaultCount != 1) {
            problems.add("default tactics count " + defaultCount + " != 1");
        }
        for (int i = 0; i < tactics.size(); i++) {
            Tactic tactic = tactics.get(i);
            // Reported tactic numbers are 1-based.
            String prefix = "tactic " + (i + 1) + ": ";
            if (tactic == null) {
                problems.add(prefix + "null");
                continue;
            }
            if (tactic.isDefault()) {
                // A null formation on the default is always reported, even when squadFormation is
                // null.
                if (tactic.getFormation() == null || !tactic.getFormation().equals(squadFormation)) {
                    problems.add(prefix + "default formation " + tactic.getFormation()
                            + " != squad " + squadFormation);
                }
                if (hasPositionSwaps(tactic)) {
                    problems.add(prefix + "default has position swaps");
                }
            }
            validateSwaps(tactic, prefix, problems);
            // A null name is not reported.
            if (tactic.getName() != null && tactic.getName().length() > 50) {
                problems.add(prefix + "name longer than 50");
            }
            PlayerTactics playerTactics = tactic.getPlayerTactics();
            for (int slot = 1; slot <= 11; slot++) {
                PlayerTactic playerTactic = playerTactics == null ? null : playerTactics.get(slot);
                // A missing PlayerTactics reports all eleven slots.
                if (playerTactic == null || playerTactic.getRole() == null) {
                    problems.add(prefix + "playerTactics missing " + toCardLid(slot));
                }
            }
        }
        return problems;
    }

    private static void validateSwaps(Tactic tactic, String prefix, List<String> problems) {
        if (tactic.getSwaps() == null) {
            return;
        }
        Set<String> froms = new HashSet<>();
        Set<String> tos = new HashSet<>();
        for (TacticSwap swap : tactic.getSwaps()) {
            if (swap == null) {
                problems.add(prefix + "null swap");
                continue;
            }
            if (!isCardLid(swap.getFrom()) || !isCardLid(swap.getTo())) {
                problems.add(prefix + "swap outside cardlid1-11: " + swap.getFrom() + "->" + swap.getTo());
                continue;
            }
            if (swap.getFrom().equals(swap.getTo())) {
                continue;
            }
            if (!froms.add(swap.getFrom())) {
                problems.add(prefix + "duplicate swap from " + swap.getFrom());
            }
            if (!tos.add(swap.getTo())) {
                problems.add(prefix + "duplicate swap to " + swap.getTo());
            }
        }
        // One-to-one means the set of sources equals the set of targets. For example,
        // cardlid2->cardlid5 alone gives from={cardlid2}, to={cardlid5} and is reported, while
        // adding cardlid5->cardlid2 makes the sets equal.
        if (!froms.equals(tos)) {
            problems.add(prefix + "swaps are not one-to-one: from=" + froms + " to=" + tos);
        }
    }
}
