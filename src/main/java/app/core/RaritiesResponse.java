package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The item rarities with their images, under data.rarities.
 */
@Getter
public class RaritiesResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {
        @JsonName("rarities")
        @ApiField
        private List<RarityInfo> rarities;
    }
}
