package x;
// PROBE (generated, to be replaced)
public class ChemStats {
    public ChemStats(Object... a) {}
}
