package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import x.FeedStorySquad;
import x.as4;
import x.FeedStorySbc;
import x.FeedStoryEvolution;
import x.FeedStoryObjectiveGroup;
import x.qq4;
import x.FeedStoryTracker;
import x.rq4;
import x.sq4;
import x.FeedStoryObjectiveSeason;
import app.core.FeedStory;
import x.xr4;

/**
 * Chooses the story subclass from the exact, case-sensitive "type" string. Stories without a
 * "type" or with an unlisted one come back as null, not as an error.
 */
public class FeedStoriesDeserializer implements rq4<FeedStory> {
    @Override
    public FeedStory a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "EVOLUTION":
                // Rebinds the full JSON as the subclass named by the type.
                return context.a(json, FeedStoryEvolution.class);
            case "OBJECTIVEGROUP":
                return context.a(json, FeedStoryObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.a(json, FeedStoryObjectiveSeason.class);
            case "SQUAD":
                return context.a(json, FeedStorySquad.class);
            case "TRACKER":
                return context.a(json, FeedStoryTracker.class);
            case "SBC":
                return context.a(json, FeedStorySbc.class);
        }

        return null;
    }
}
