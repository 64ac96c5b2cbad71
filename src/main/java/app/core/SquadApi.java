package app.core;

import java.util.Map;

import app.core.a2e;
import app.core.g3a;
import app.core.n2a;
import app.core.uq8;
import app.core.z05;

public interface SquadApi {

    /**
     * Only fetchMainNews fixes its target, main_news, in the annotation; every other call needs a
     * url argument.
     */
    @z05
    uq8<ManagerResponse> fetchManager(@a2e String url);

    @z05
    uq8<FormationResponse> fetchFormation(@a2e String url);

    @z05
    uq8<PlayersResponse> fetchPlayers(@a2e String url);

    @z05
    uq8<SquadResponse> fetchSquad(@a2e String url);

    @z05("main_news")
    uq8<HomeResponse> fetchMainNews();

    @z05
    uq8<DataResponse3> saveSquad(@a2e String url, @n2a("platform") String platform, @g3a Map<String, String> body);
}
