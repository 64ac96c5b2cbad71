package core;

public class RecentPackItem {
}
