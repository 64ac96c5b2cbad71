package app.core;

public class TopicHeaderItem {
}
