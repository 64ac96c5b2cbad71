package app.core;

public class PaidFreeFilter {
}
