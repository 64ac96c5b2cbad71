package app.core;
// PROBE (generated, to be replaced)
public class FormationRecord {
    public FormationRecord(Object... a) {}
    public static final class R_FormationRecord__getName {}
    public R_FormationRecord__getName getName(Object... a) { return null; }
    public static final class R_FormationRecord__getPositions {}
    public R_FormationRecord__getPositions getPositions(Object... a) { return null; }
}
