package x;

public class ToastEvent {
}
