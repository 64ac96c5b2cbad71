package app;

public class MyGenerationsSquadsAdapter {
}
