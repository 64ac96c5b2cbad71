package x;

public class SquadBattlesSecondaryListener {
}
