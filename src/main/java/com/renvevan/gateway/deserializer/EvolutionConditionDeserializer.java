package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.ChemistryRequirement;
import app.core.NationRequirement;
import app.core.PlayStyleRequirement;
import app.core.PositionRequirement;
import app.core.Requirement;
import app.core.SquadRequirement;
import x.as4;
import x.qq4;
import x.rq4;
import x.sq4;
import x.xr4;

/**
 * Picks the concrete condition class from the "type" field, matched case-sensitively. A missing
 * "type" or an unlisted value yields null rather than an exception, so callers must handle null
 * entries.
 */
public class EvolutionConditionDeserializer implements rq4<Requirement> {
    @Override
    public Requirement a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "sbc_set_reward":
                // Hands the same JSON back to the context with the subclass, so that class's own
                // fields get bound.
                return context.a(json, SquadRequirement.class);
            case "sbc_reward":
                return context.a(json, NationRequirement.class);
            case "objectives_season_level":
                return context.a(json, ChemistryRequirement.class);
            case "objective_reward":
                return context.a(json, PlayStyleRequirement.class);
            case "objective_group_reward":
                return context.a(json, PositionRequirement.class);
        }

        return null;
    }
}
