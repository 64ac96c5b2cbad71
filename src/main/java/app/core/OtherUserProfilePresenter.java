package app.core;

public class OtherUserProfilePresenter {
}
