package app.core;

public class UserRankingsItem {
}
