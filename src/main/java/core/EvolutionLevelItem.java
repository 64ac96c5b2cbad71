package core;
// PROBE (generated, to be replaced)
public class EvolutionLevelItem {
    public EvolutionLevelItem(Object... a) {}
    public static final class R_EvolutionLevelItem__getSlot {}
    public R_EvolutionLevelItem__getSlot getSlot(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__setOldPlayer {}
    public R_EvolutionLevelItem__setOldPlayer setOldPlayer(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__setNewPlayer {}
    public R_EvolutionLevelItem__setNewPlayer setNewPlayer(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__getLeftPlayer {}
    public R_EvolutionLevelItem__getLeftPlayer getLeftPlayer(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__getRightPlayer {}
    public R_EvolutionLevelItem__getRightPlayer getRightPlayer(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__getLevel {}
    public R_EvolutionLevelItem__getLevel getLevel(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__hasTopSpacing {}
    public R_EvolutionLevelItem__hasTopSpacing hasTopSpacing(Object... a) { return null; }
    public static final class R_EvolutionLevelItem__getPathListener {}
    public R_EvolutionLevelItem__getPathListener getPathListener(Object... a) { return null; }
}
