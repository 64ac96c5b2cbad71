package app.core;

public class ViewAnimation {
}
