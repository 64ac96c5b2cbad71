package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.FbApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One scanned pack: the cards the scanner server identified in the uploaded image, kept on the
 * device as the last response, a recent pack, a snapshot or a saved pack (see PreferencesManager).
 */
@Getter
@Setter
public class ScannerPack {

    @SerializedName("status_code")
    @Expose
    private int statusCode;

    @SerializedName("identified_cards")
    @Expose
    private List<ScannedPlayer> results;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("snapshot_id")
    @Expose
    private String snapshotId;

    @SerializedName("name")
    @Expose
    private String name;

    /** Which store the pack lives in (702 recent, 489 snapshot, 964 saved). */
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("date")
    @Expose
    private Date date;

    @SerializedName("created_at")
    @Expose
    private Date createdAt;

    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    @SerializedName("opened_at")
    @Expose
    private Date openedAt;

    @SerializedName("read")
    @Expose
    private boolean read;

    /** The players as last shown with their prices, stored when the pack is saved. */
    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> savedPlayers;

    @SerializedName("extra")
    @Expose
    private String extra;

    /** The cached image of the pack's scan, only for the first recent pack. */
    private transient String imageFile;

    private transient boolean first;

    private transient boolean selected;

    public List<ScannedPlayer> getPlayers() {
        return results;
    }

    public void setPlayers(List<PlayerInformationData> players) {
        this.savedPlayers = players;
    }

    /**
     * The first count identified players, e.g. 1 for the thumbnail, 4 for the card row.
     */
    public List<ScannedPlayer> getPlayersOfType(int count) {
        List<ScannedPlayer> list = new ArrayList<>();
        if (results != null) {
            for (ScannedPlayer result : results) {
                if (list.size() >= count) {
                    break;
                }
                if (result != null) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    public List<String> getCardIds() {
        List<String> ids = new ArrayList<>();
        if (results != null) {
            for (ScannedPlayer result : results) {
                if (result != null && result.getId() != null) {
                    ids.add(result.getId());
                }
            }
        }
        return ids;
    }

    public boolean isLatest() {
        return first;
    }

    public void markRead() {
        read = true;
    }

    /**
     * The pack date falls back to when it was created, and missing lists become empty.
     */
    public void normalize() {
        if (date == null) {
            date = createdAt != null ? createdAt : new Date();
        }
        if (results == null) {
            results = new ArrayList<>();
        }
    }

    /**
     * Writes an edited player back at its position in the stored player list.
     */
    public void updatePlayer(PlayerInformationData player, int index) {
        if (savedPlayers == null) {
            savedPlayers = new ArrayList<>();
        }
        if (index >= 0 && index < savedPlayers.size()) {
            savedPlayers.set(index, player);
        } else {
            savedPlayers.add(player);
        }
    }

    public String getImageUrl() {
        if (imageFile == null) {
            return null;
        }
        return new File(FbApplication.getInstance().getCacheDir(), imageFile).getAbsolutePath();
    }
}
