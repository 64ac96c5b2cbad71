package app.core;

public class PlayerVersions {

}
