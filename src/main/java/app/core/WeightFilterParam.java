package app.core;

public class WeightFilterParam {
}
