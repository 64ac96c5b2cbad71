package core;

public class MinPsPlusFilter {
}
