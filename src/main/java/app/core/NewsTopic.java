package app.core;

public class NewsTopic {
}
