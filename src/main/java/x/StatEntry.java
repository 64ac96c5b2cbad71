package x;

public class StatEntry {
}
