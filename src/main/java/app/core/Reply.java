package app.core;

public class Reply {
}
