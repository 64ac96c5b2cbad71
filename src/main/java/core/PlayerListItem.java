package core;

public class PlayerListItem {
}
