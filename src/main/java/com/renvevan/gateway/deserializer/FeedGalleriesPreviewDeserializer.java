package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import x.as4;
import x.FeedGalleryPreviewSquad;
import x.FeedGalleryPreviewObjectiveGroup;
import x.FeedGalleryPreviewEvolution;
import x.FeedGalleryPreviewSbc;
import x.FeedGalleryPreview;
import x.qq4;
import x.rq4;
import x.FeedGalleryPreviewTracker;
import x.sq4;
import x.xr4;
import x.FeedGalleryPreviewObjectiveSeason;

/**
 * Maps the upper-case "type" value to a preview subclass. Matching is exact and case-sensitive. A
 * missing or unknown type returns null, so lists built from it may hold null entries.
 */
public class FeedGalleriesPreviewDeserializer implements rq4<FeedGalleryPreview> {
    @Override
    public FeedGalleryPreview a(sq4 json, Type typeOfT, qq4 context) throws as4 {
        xr4 jsonObject = json.b();

        if (!jsonObject.n("type")) return null;

        String type = jsonObject.m("type").d();
        switch (type) {
            case "EVOLUTION":
                // Deserializes the whole object again as the chosen subclass, which binds its
                // extra fields.
                return context.a(json, FeedGalleryPreviewEvolution.class);
            case "OBJECTIVEGROUP":
                return context.a(json, FeedGalleryPreviewObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.a(json, FeedGalleryPreviewObjectiveSeason.class);
            case "SQUAD":
                return context.a(json, FeedGalleryPreviewSquad.class);
            case "TRACKER":
                return context.a(json, FeedGalleryPreviewTracker.class);
            case "SBC":
                return context.a(json, FeedGalleryPreviewSbc.class);
        }

        return null;
    }
}
