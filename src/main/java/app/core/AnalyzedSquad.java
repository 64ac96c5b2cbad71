package app.core;
// PROBE (generated, to be replaced)
public class AnalyzedSquad {
    public AnalyzedSquad(Object... a) {}
    public static final class R_AnalyzedSquad__setNumber {}
    public R_AnalyzedSquad__setNumber setNumber(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setName {}
    public R_AnalyzedSquad__setName setName(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setSquadId {}
    public R_AnalyzedSquad__setSquadId setSquadId(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setPrice {}
    public R_AnalyzedSquad__setPrice setPrice(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setPriceAh {}
    public R_AnalyzedSquad__setPriceAh setPriceAh(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setPricePc {}
    public R_AnalyzedSquad__setPricePc setPricePc(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setSbcSet {}
    public R_AnalyzedSquad__setSbcSet setSbcSet(Object... a) { return null; }
    public static final class R_AnalyzedSquad__setChallenge {}
    public R_AnalyzedSquad__setChallenge setChallenge(Object... a) { return null; }
}
