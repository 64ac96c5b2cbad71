package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.BackgroundStyle;
import app.core.EvolutionObjective;
import app.core.HeadlinePlayerItem;
import app.core.ObjectiveGroup;
import app.core.PlayerEntry;
import app.core.SbcObjective;
import app.core.SquadObjective;
import x.as4;
import x.qq4;
import x.rq4;
import x.sq4;
import x.xr4;

/**
 * Maps the upper-case "type" value to a preview subclass. Matching is exact and case-sensitive. A
 * missing or unknown type returns null, so lists built from it may hold null entries.
 */
public class FeedGalleriesPreviewDeserializer implements rq4<BackgroundStyle> {
    @Override
    public BackgroundStyle a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "EVOLUTION":
                // Deserializes the whole object again as the chosen subclass, which binds its
                // extra fields.
                return context.a(json, EvolutionObjective.class);
            case "OBJECTIVEGROUP":
                return context.a(json, ObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.a(json, PlayerEntry.class);
            case "SQUAD":
                return context.a(json, SquadObjective.class);
            case "TRACKER":
                return context.a(json, HeadlinePlayerItem.class);
            case "SBC":
                return context.a(json, SbcObjective.class);
        }

        return null;
    }
}
