package app.core;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.Reward;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The Division Rivals data loaded for a DivisionRivalsEvent; a null response means it failed.
 */
@Getter
@AllArgsConstructor
public class DivisionRivalsResultEvent {

    private Response response;

    @Getter
    public static class Response {
        @SerializedName("data")
        @Expose
        private Data data;

        /**
         * The ranking as the division rivals request returns it (TradeEventHandler): its "data"
         * read into Data; null data when the answer has none.
         */
        public static Response of(ApiResult result) {
            Response response = new Response();
            if (result != null && result.getData() != null && result.getData().isJsonObject()) {
                response.data = new Gson()
                        .fromJson(result.getData(), Data.class);
            }
            return response;
        }
    }

    @Getter
    public static class Data {
        /** "current" or "previous". */
        @SerializedName("type")
        @Expose
        private String title;
        /** Last update. */
        @SerializedName("date")
        @Expose
        private String subtitle;
        /** When the competition ends. */
        @SerializedName("ends")
        @Expose
        private String description;
        @SerializedName("divisions")
        @Expose
        private List<LeagueSettings> divisions;
        @SerializedName("total_pages")
        @Expose
        private int totalPages;
        @SerializedName("ranks")
        @Expose
        private List<RankItem> ranks;
        @SerializedName("current_rank")
        @Expose
        private int currentRank;
        @SerializedName("rewards")
        @Expose
        private List<List<Reward>> rivals;
    }
}
