package app.core;

public class SquadInfo {
}
