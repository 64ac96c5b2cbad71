package x;

public class SpacerItem {
}
