package app.core;
// PROBE (generated, to be replaced)
public class CardExtras {
    public CardExtras(Object... a) {}
}
