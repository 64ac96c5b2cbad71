package x;

public class ToggleItem {
}
