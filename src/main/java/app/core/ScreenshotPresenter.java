package app.core;

public class ScreenshotPresenter {
}
