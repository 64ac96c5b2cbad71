package app.core;
// PROBE (generated, to be replaced)
public class EvolutionCardData {
    public EvolutionCardData(Object... a) {}
    public static final class R_EvolutionCardData__getCard {}
    public R_EvolutionCardData__getCard getCard(Object... a) { return null; }
    public static final class R_EvolutionCardData__getUpgradedCard {}
    public R_EvolutionCardData__getUpgradedCard getUpgradedCard(Object... a) { return null; }
    public static final class R_EvolutionCardData__getPlayers {}
    public R_EvolutionCardData__getPlayers getPlayers(Object... a) { return null; }
    public static final class R_EvolutionCardData__getId {}
    public R_EvolutionCardData__getId getId(Object... a) { return null; }
    public static final class R_EvolutionCardData__getName {}
    public R_EvolutionCardData__getName getName(Object... a) { return null; }
    public static final class R_EvolutionCardData__getTopCards {}
    public R_EvolutionCardData__getTopCards getTopCards(Object... a) { return null; }
    public static final class R_EvolutionCardData__getExpires {}
    public R_EvolutionCardData__getExpires getExpires(Object... a) { return null; }
    public static final class R_EvolutionCardData__getUnlockWithin {}
    public R_EvolutionCardData__getUnlockWithin getUnlockWithin(Object... a) { return null; }
    public static final class R_EvolutionCardData__getPrice {}
    public R_EvolutionCardData__getPrice getPrice(Object... a) { return null; }
    public static final class R_EvolutionCardData__getPoints {}
    public R_EvolutionCardData__getPoints getPoints(Object... a) { return null; }
    public static final class R_EvolutionCardData__getRequirements {}
    public R_EvolutionCardData__getRequirements getRequirements(Object... a) { return null; }
    public static final class R_EvolutionCardData__getUpgrades {}
    public R_EvolutionCardData__getUpgrades getUpgrades(Object... a) { return null; }
    public static final class R_EvolutionCardData__getDescription {}
    public R_EvolutionCardData__getDescription getDescription(Object... a) { return null; }
    public static final class R_EvolutionCardData__getRepeatLimit {}
    public R_EvolutionCardData__getRepeatLimit getRepeatLimit(Object... a) { return null; }
    public static final class R_EvolutionCardData__getSlotInfo {}
    public R_EvolutionCardData__getSlotInfo getSlotInfo(Object... a) { return null; }
    public static final class R_EvolutionCardData__getPlayer {}
    public R_EvolutionCardData__getPlayer getPlayer(Object... a) { return null; }
    public static final class R_EvolutionCardData__getSlots {}
    public R_EvolutionCardData__getSlots getSlots(Object... a) { return null; }
    public static final class R_EvolutionCardData__getLevelPoints {}
    public R_EvolutionCardData__getLevelPoints getLevelPoints(Object... a) { return null; }
    public static final class R_EvolutionCardData__getConditions {}
    public R_EvolutionCardData__getConditions getConditions(Object... a) { return null; }
}
