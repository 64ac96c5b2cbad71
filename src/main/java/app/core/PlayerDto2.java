package app.core;

public class PlayerDto2 {
}
