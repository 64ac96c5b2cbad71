package app.core;

public interface SquadListView2 {
}
