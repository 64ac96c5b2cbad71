package x;

public class SquadProvider {
}
