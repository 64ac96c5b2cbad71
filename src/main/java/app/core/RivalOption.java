package app.core;

public class RivalOption {
}
