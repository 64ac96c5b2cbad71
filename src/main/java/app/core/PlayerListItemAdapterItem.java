package app.core;

public class PlayerListItemAdapterItem {
}
