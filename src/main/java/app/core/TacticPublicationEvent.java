/*
 * Carries the name, description and platform for a tactic's publication, together with the
 * listener that gets the publish result. The values are final and set once in the constructor.
 */
package app.core;

import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticPublicationDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class TacticPublicationEvent {

    private final String name;
    private final String description;
    private final String platform;
    private final TacticPublicationDialog.PublishListener publishListener;

    public TacticPublicationEvent(String name, String description, String platform, TacticPublicationDialog.PublishListener publishListener) {
        this.name = name;
        this.description = description;
        this.platform = platform;
        this.publishListener = publishListener;
    }

    /**
     * The getter names are shifted: getTactic returns the name, getTitle the description, and
     * getDescription the platform.
     */
    public String getTactic() {
        return name;
    }

    public String getTitle() {
        return description;
    }

    public String getDescription() {
        return platform;
    }

    public TacticPublicationDialog.PublishListener getListener() {
        return publishListener;
    }
}
