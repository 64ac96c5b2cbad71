package app.core;

public class SolutionClickListener {
}
