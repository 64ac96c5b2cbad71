package app.core;

import java.lang.reflect.Type;

public class SbcItemDeserializer implements wy6<SbcReward> {

    @Override public SbcReward a(xy6 json, Type type,
        vy6 jsonDeserializationContext)
        throws e07 {

        String itemType;

            b07 jsonObject = json.b();

            // Objects without a type field yield null rather than an error.
            if (!jsonObject.q("type")) {
                return null;
            }
            itemType = jsonObject.p("type").f();

            // Matching is exact and case-sensitive; unknown types return null, so callers must
            // handle null rewards.
            switch (itemType) {
                case "PLAYER":
                    return parsePlayer(jsonObject, jsonDeserializationContext);
                case "PLAYERPICK":
                    // PLAYERPICK and KIT decode into other model classes, not reward-specific
                    // ones.
                    return jsonDeserializationContext.a(json, CardModel.class);
                case "COIN":
                    return jsonDeserializationContext.a(json, CoinReward.class);
                case "PACK":
                    return jsonDeserializationContext.a(json, PackReward.class);
                case "OTHER":
                    return jsonDeserializationContext.a(json, OtherReward.class);
                case "EVOLUTION":
                    return jsonDeserializationContext.a(json, EvolutionReward.class);
                case "KIT":
                    return jsonDeserializationContext.a(json, ItemDescription.class);
                default:
                    return null;
            }

    }
    private PlayerLoanInfo parsePlayer(b07 playerObject,
        vy6 jsonDeserializationContext) {
        PlayerLoanInfo info = jsonDeserializationContext
            .a(playerObject, PlayerLoanInfo.class);
        // Only players with a loan duration are logged; a null result passes through unchanged.
        if (info != null && info.hasLoanDuration()) {
                Logger2.log("Loan SBC players: [api] -> loan player="
                    + (info.getPlayer() != null ? info.getPlayer().getName() : null)
                    + " matches=" + info.getLoanMatches()
                    + " seconds=" + info.getLoanSeconds()
                    + " badge=" + info.getLoanDuration());
        }

        return info;
    }
}
