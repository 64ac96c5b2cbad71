package core;

public class RecentItem {
}
