package x;

public class OptimizerData {
}
