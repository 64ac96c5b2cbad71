package x;

public class SquadData {
}
