package x;

public class OptionItem {
}
