package app.core;

public class PlayerItem3 {
}
