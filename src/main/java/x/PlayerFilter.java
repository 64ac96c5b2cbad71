package x;

public class PlayerFilter {
}
