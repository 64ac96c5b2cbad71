package app.core;

public class PlayerListItem3 {
}
