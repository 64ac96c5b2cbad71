package core;

public class MultiSizeAdItem {
}
