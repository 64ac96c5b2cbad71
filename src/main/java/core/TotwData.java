package core;

public class TotwData {
}
