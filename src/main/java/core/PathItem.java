package core;

public class PathItem {
}
