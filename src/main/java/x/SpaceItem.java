package x;

public class SpaceItem {
}
