package app.core;

public class SharingPresenter {
}
