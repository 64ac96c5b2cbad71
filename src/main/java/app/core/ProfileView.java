package app.core;

public interface ProfileView {
}
