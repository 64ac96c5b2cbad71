package app.core;

import java.lang.reflect.Type;

import app.core.b07;
import app.core.e07;
import app.core.vy6;
import app.core.wy6;
import app.core.xy6;

public class ObjectiveTypeDeserializer implements wy6<BackgroundStyle> {
    @Override
    public BackgroundStyle a(xy6 json, Type type, vy6 context) throws e07 {
        b07 jsonObject = json.b();
        // An object with no "type" member yields null rather than an exception, so callers must
        // handle a null result.
        if (!jsonObject.q("type")) {
            return null;
        }
        switch (jsonObject.p("type").f()) {
            case "OBJECTIVEGROUP":
                return (BackgroundStyle) context.a(json, ObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return (BackgroundStyle) context.a(json, PlayerEntry.class);
            case "EVOLUTION":
                return (BackgroundStyle) context.a(json, EvolutionObjective.class);
            case "SQUAD":
                return (BackgroundStyle) context.a(json, SquadObjective.class);
            case "SBC":
                return (BackgroundStyle) context.a(json, SbcObjective.class);
            case "TRACKER":
                return (BackgroundStyle) context.a(json, HeadlinePlayerItem.class);
            // Type values match case-sensitively, and any value not listed above also yields null.
            default:
                return null;
        }
    }
}
