package x;
// PROBE (generated, to be replaced)
public class ChemistryItem {
    public ChemistryItem(Object... a) {}
}
