package app.core;

public class Tag2 {
}
