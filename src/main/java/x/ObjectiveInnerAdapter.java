package x;

public class ObjectiveInnerAdapter {
}
