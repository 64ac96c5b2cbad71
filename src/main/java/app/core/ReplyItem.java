package app.core;

public class ReplyItem {
}
