package app.core;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The loan filter of the SBC list ("Loans" shows only sets that reward loan players), sent
 * under "loan".
 */
@Getter
@RequiredArgsConstructor
public class LoanFilter extends FilterParam {

    private final String filterId;

    @Override
    public String getKey() {
        return "loan";
    }

    @Override
    public String getLeagueId() {
        return filterId;
    }

    @Override
    public String getLeagueName() {
        return filterId;
    }
}
