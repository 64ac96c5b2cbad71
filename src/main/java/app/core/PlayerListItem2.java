package app.core;

public class PlayerListItem2 {
}
