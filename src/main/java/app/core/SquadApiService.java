package app.core;

/**
 * The player details call of PlayerDetailsRequest.
 */
public interface SquadApiService {

    ApiCall2<SquadResponse> getPlayerDetails(String playerId);
}
