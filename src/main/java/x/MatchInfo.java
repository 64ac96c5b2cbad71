package x;

public class MatchInfo {
}
