package app.core;

public class ProfileRepository {
}
