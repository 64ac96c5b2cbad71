/*
 * List item that carries one player's evolution data: the player, an evolution chain, rewards,
 * chemistry data and two display flags. Lombok @Data generates the accessors, equals, hashCode and
 * toString, including for the two package-private flags. getCount returns the evolutions layout
 * resource id rather than a count.
 */
package app.core;

import com.renvevan.R;

import java.util.List;

import lombok.Data;

@Data
public class GenericListItemPlayerEvolutions implements Countable {
	private PlayerInformationData playerInformationData;
	private List<PlayerInformationData> chain;
	private List<EvolutionReward> rewards;
	boolean isLastItem;
	boolean isForSeparateScreen;
	private PlayerChemData playerInfo;

	public GenericListItemPlayerEvolutions(PlayerInformationData playerInformationData, List<PlayerInformationData> chain, List<EvolutionReward> rewards,
			boolean isLastItem, boolean isForSeparateScreen, PlayerChemData playerInfo) {
		this.playerInformationData = playerInformationData;
		this.chain = chain;
		this.rewards = rewards;
		this.isLastItem = isLastItem;
		this.isForSeparateScreen = isForSeparateScreen;
		this.playerInfo = playerInfo;
	}

	@Override
	public int getCount() {
		return R.layout.item_player_evolutions;
	}
}
