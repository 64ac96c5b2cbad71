package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import x.SbcRewardPlayerPick;
import x.as4;
import x.qq4;
import x.rq4;
import x.sq4;
import app.core.SbcReward;
import x.SbcRewardCoin;
import x.SbcRewardEvolution;
import x.SbcRewardKit;
import x.SbcRewardOther;
import x.xr4;
import x.SbcRewardPack;
import x.SbcRewardPlayer;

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
                return context.a(json, SbcRewardPlayer.class);
            case "PLAYERPICK":
                return context.a(json, SbcRewardPlayerPick.class);
            case "EVOLUTION":
                return context.a(json, SbcRewardEvolution.class);
            case "KIT":
                return context.a(json, SbcRewardKit.class);
            case "COIN":
                return context.a(json, SbcRewardCoin.class);
            case "PACK":
                return context.a(json, SbcRewardPack.class);
            case "OTHER":
                return context.a(json, SbcRewardOther.class);
        }

        return null;
    }
}
