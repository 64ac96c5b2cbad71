package app.core;

public class PlayerPrice {
}
