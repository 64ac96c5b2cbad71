package x;

import java.util.List;

import app.core.EvolutionRequirementSet;
import app.core.HubPlayersResponse;
import app.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The home's lists that come from the evolution side: the players of the tracker and the
 * evolutions. Each call takes a complete URL.
 */
public interface NewsRepository {

    @GET
    Observable<HubPlayersResponse> fetchHubPlayers(@Url String url);

    @GET
    Observable<List<EvolutionRequirementSet>> getPlayerListing(@Url String url);
}
