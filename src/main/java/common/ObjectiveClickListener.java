package common;

public class ObjectiveClickListener {
}
