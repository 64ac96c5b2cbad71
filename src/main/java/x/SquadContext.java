package x;

public class SquadContext {
}
