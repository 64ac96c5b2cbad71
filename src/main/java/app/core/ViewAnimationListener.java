package app.core;

public class ViewAnimationListener {
}
