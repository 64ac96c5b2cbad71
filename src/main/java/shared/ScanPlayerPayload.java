package shared;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * One card of a scan result as it is reported: "success" with its player, or "failed".
 */
@Getter
@Setter
public class ScanPlayerPayload {
    private String status;
    private String name;
    private String description;
    private SearchPlayer player;
}
