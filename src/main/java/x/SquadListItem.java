package x;

public class SquadListItem {
}
