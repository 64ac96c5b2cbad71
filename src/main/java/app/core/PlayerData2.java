package app.core;

public class PlayerData2 {
}
