package x;

public class StatSet {
}
