package core;

import java.util.List;

import app.core.UserStats;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The import summary text's figures: the club's current stats and its history.
 */
@Getter
@AllArgsConstructor
public class ImportInfo {
    private List<UserStats> userStats;
    private ImportStats importStats;
}
