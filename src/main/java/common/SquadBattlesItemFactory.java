package common;

public class SquadBattlesItemFactory {
}
