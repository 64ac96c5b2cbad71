package x;

public class ObjectiveChange {
}
