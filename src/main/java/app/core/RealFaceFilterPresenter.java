package app.core;

public class RealFaceFilterPresenter {
}
