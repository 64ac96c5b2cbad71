package common;

public class ShowKeyboardRunnable {
}
