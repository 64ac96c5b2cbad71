package app.core;

public class OrderFilter {
}
