/*
 * Functional interface for a three-argument evolutions fetch, with a raw remote source and one
 * passed through processEvolutions.
 */
package app.core;

import java.util.List;

public interface EvoDataSource {

    EvoDataSource remoteSource = EvoRemoteApi::loadEvolutions;

    EvoDataSource checkedSource = (sd, re, p) -> EvoRemoteApi.processEvolutions(remoteSource.fetchEvolutions(sd, re, p));

    List<EvoCard> fetchEvolutions(String key, boolean firstOption, boolean secondOption) throws EvoRemoteApi.EvoApiException;
}
