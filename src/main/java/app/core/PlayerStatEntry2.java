package app.core;

public class PlayerStatEntry2 {

}
