package common;

public class RppItem {
}
