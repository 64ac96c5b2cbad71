package core;

public class WatchedSquadClickListener {
}
