package app.core;

public class PlayerItem2 {
}
