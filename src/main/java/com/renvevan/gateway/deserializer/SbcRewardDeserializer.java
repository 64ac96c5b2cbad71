package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.CardModel;
import app.core.CoinReward;
import app.core.EvolutionReward;
import app.core.ItemDescription;
import app.core.OtherReward;
import app.core.PackReward;
import app.core.PlayerLoanInfo;
import x.as4;
import x.qq4;
import x.rq4;
import x.sq4;
import app.core.SbcReward;
import x.xr4;

/**
 * Selects one of seven reward subclasses by the exact "type" string. An absent type or any value
 * not listed returns null, so callers must skip null rewards.
 */
public class SbcRewardDeserializer implements rq4<SbcReward> {
    @Override
    public SbcReward a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "PLAYER":
                // Parses the same JSON again as the matching subclass to fill its specific fields.
                return context.a(json, PlayerLoanInfo.class);
            case "PLAYERPICK":
                return context.a(json, CardModel.class);
            case "EVOLUTION":
                return context.a(json, EvolutionReward.class);
            case "KIT":
                return context.a(json, ItemDescription.class);
            case "COIN":
                return context.a(json, CoinReward.class);
            case "PACK":
                return context.a(json, PackReward.class);
            case "OTHER":
                return context.a(json, OtherReward.class);
        }

        return null;
    }
}
