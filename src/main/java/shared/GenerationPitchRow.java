package shared;
// PROBE (generated, to be replaced)
public class GenerationPitchRow {
    public GenerationPitchRow(Object... a) {}
    public static final class R_GenerationPitchRow__getFirstPlayer {}
    public R_GenerationPitchRow__getFirstPlayer getFirstPlayer(Object... a) { return null; }
    public static final class R_GenerationPitchRow__getSecondPlayer {}
    public R_GenerationPitchRow__getSecondPlayer getSecondPlayer(Object... a) { return null; }
    public static final class R_GenerationPitchRow__getThirdPlayer {}
    public R_GenerationPitchRow__getThirdPlayer getThirdPlayer(Object... a) { return null; }
    public static final class R_GenerationPitchRow__getDialog {}
    public R_GenerationPitchRow__getDialog getDialog(Object... a) { return null; }
}
