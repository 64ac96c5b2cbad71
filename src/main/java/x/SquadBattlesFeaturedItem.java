package x;

public class SquadBattlesFeaturedItem {
}
