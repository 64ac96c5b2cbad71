package app.core;

public class Squad3 {
}
