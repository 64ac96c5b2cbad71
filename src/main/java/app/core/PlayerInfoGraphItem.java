/*
 * Holds one player's price graph row: the type and hourly date are fixed at construction, while
 * the date range and the loaded price points can be set later, and getCount returns the graph
 * layout. Lombok adds getters for every field and equals and hashCode over all of them, so setting
 * a range or points changes the hash.
 */
package app.core;

import com.renvevan.R;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class PlayerInfoGraphItem implements Countable {

    private String typeParam;
    private String hourlyDate;
    @Setter
    private Date rangeFrom = null;
    @Setter
    private Date rangeTo = null;
    private PlayerInformationData player;
    @Setter
    private List<PriceHistoryEntry> graphServerData;
    private boolean heightAlreadySet = false;

    public PlayerInfoGraphItem(String typeParam, String hourlyDate, PlayerInformationData player) {
        this.typeParam = typeParam;
        this.hourlyDate = hourlyDate;
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_graph;
    }

    @Override
    public String toString() {
        // Lists every field through its getters, including the points and the height flag.
        return "GenericListItemPlayerInfoGraph(typeParam=" + getTypeParam() + ", hourlyDate=" + getHourlyDate()
                + ", rangeFrom=" + getRangeFrom() + ", rangeTo=" + getRangeTo() + ", player=" + getPlayer()
                + ", graphServerData=" + getGraphServerData() + ", heightAlreadySet=" + isHeightAlreadySet() + ")";
    }

    /** The graph's price points as loaded from the server. */
    public List<PriceHistoryEntry> getPlayers() {
        return graphServerData;
    }

    /**
     * Same as the Lombok setter setGraphServerData; getPlayers reads the same field.
     */
    public void setPlayers(List<PriceHistoryEntry> points) {
        this.graphServerData = points;
    }
}
