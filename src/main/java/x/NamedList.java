package x;

public class NamedList {
}
