package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.ObjectiveReward;
import x.as4;
import x.qq4;
import x.ObjectiveRewardItem;
import x.rq4;
import x.ObjectiveRewardPlayer;
import x.sq4;
import x.xr4;

/**
 * Only PLAYER and ITEM are recognised. Any other value, or a missing "type", gives null.
 */
public class ObjectiveRewardDeserializer implements rq4<ObjectiveReward> {
    @Override
    public ObjectiveReward a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "PLAYER":
                // The context parses the same JSON as the concrete reward class.
                return context.a(json, ObjectiveRewardPlayer.class);
            case "ITEM":
                return context.a(json, ObjectiveRewardItem.class);
        }

        return null;
    }
}
