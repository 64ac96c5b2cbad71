package app.core;

import com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks DialogEventHandler to open the card version picker for this year. flagged offers every
 * version; showYear shows the year switch.
 */
@Getter
@AllArgsConstructor
public class CustomVersionEvent {
    @Setter
    private String version;
    private boolean flagged;
    private boolean showYear;
    private CustomVersionDialog.VersionSelectListener callback;
}
