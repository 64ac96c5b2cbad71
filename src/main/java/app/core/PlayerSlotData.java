package app.core;

public class PlayerSlotData {
}
