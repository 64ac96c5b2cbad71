package app.core;

public class SbcCommunityItem {
}
