package app.core;

public class ProfileData {
}
