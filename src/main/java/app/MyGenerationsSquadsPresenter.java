package app;

public class MyGenerationsSquadsPresenter {
}
