package app.core;
// PROBE (generated, to be replaced)
public interface ConsumablesView {
    final class R_ConsumablesView__showConsumables {}
    default R_ConsumablesView__showConsumables showConsumables(Object... a) { return null; }
}
