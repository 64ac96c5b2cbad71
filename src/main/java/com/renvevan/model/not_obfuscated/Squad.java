package com.renvevan.model.not_obfuscated;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import app.core.ChallengeData;
import app.core.SbcSetResponse;
import app.core.SquadSaveOptions;
import app.core.Tactic;

public class Squad {
    private String id;
    private String name;
    private Formation formation;
    private Map<String, SearchPlayer> playerToCardsMap;
    private Manager manager;
    private SquadType type;
    private boolean isNew;
    private int ratingSum = 0;
    private int chemistrySum = 0;
    private String date;
    private String chemistry;
    private SbcSetResponse sbcSetResponse = null;
    private ChallengeData sbcChallengeResponse = null;
    private SquadSaveOptions tacticsData;
    private List<Tactic> tacticsList;
    private boolean tacticsListChanged;

    @Generated
    public Squad() {
    }

    @Generated
    public Squad(String id, String name, Formation formation, Map<String, SearchPlayer> playerToCardsMap, Manager manager,
                 SquadType type, boolean isNew, int ratingSum, int chemistrySum, String date, String chemistry,
                 SbcSetResponse sbcSetResponse, ChallengeData sbcChallengeResponse, SquadSaveOptions tacticsData,
                 List<Tactic> tacticsList, boolean tacticsListChanged) {
        this.id = id;
        this.name = name;
        this.formation = formation;
        this.playerToCardsMap = playerToCardsMap;
        this.manager = manager;
        this.type = type;
        this.isNew = isNew;
        this.ratingSum = ratingSum;
        this.chemistrySum = chemistrySum;
        this.date = date;
        this.chemistry = chemistry;
        this.sbcSetResponse = sbcSetResponse;
        this.sbcChallengeResponse = sbcChallengeResponse;
        this.tacticsData = tacticsData;
        this.tacticsList = tacticsList;
        this.tacticsListChanged = tacticsListChanged;
    }

    public Squad(String id, String name, Formation formation, Map<String, SearchPlayer> playerToCardsMap, Manager manager,
                 SquadType type, boolean isNew) {
        this.id = id;
        this.name = name;
        this.formation = formation;
        this.playerToCardsMap = playerToCardsMap;
        this.manager = manager;
        this.type = type;
        this.isNew = isNew;
    }

    public Squad(Formation formation) {
        this.formation = formation;
    }

    public boolean equals(Squad another) {
        if (id == null
                || formation == null
                || another == null
                || another.id == null
                || another.formation == null) {
            return false;
        }
        String s1 = id + formation + getPlayerIdsString();
        String s2 = another.id + another.formation + another.getPlayerIdsString();
        return s1.equals(s2);
    }

    public boolean equalsForBestChemistry(Squad another) {
        if (another == null) {
            return false;
        }
        List<String> ids1 = getPlayerIds();
        List<String> ids2 = another.getPlayerIds();
        if (ids1.size() != ids2.size()) {
            return false;
        }
        for (String id : ids2) {
            if (!ids1.contains(id)) {
                return false;
            }
        }
        for (String id : ids1) {
            if (!ids2.contains(id)) {
                return false;
            }
        }
        return true;
    }

    public String getChemistry() {
        return chemistry;
    }

    public int getChemistrySum() {
        return chemistrySum;
    }

    public String getDate() {
        return date;
    }

    public Map<String, SearchPlayer> getFieldPlayerToCardsMap() {
        Map<String, SearchPlayer> resultMap = new HashMap<>();
        if (playerToCardsMap != null) {
            List<String> keysList = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.field_player_keys));
            for (String key : keysList) {
                if (playerToCardsMap.containsKey(key)) {
                    resultMap.put(key, playerToCardsMap.get(key));
                }
            }
        }
        return resultMap;
    }

    @Generated
    public Formation getFormation() {
        return formation;
    }

    @Generated
    public String getId() {
        return id;
    }

    @Generated
    public Manager getManager() {
        return manager;
    }

    @Generated
    public String getName() {
        return name;
    }

    public List<String> getPlayerIds() {
        List<String> ids = new ArrayList<>();
        if (playerToCardsMap != null) {
            List<String> keysList = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.field_player_keys));
            for (String key : keysList) {
                if (playerToCardsMap.get(key) != null) {
                    ids.add(playerToCardsMap.get(key).getId());
                }
            }
        }
        return ids;
    }

    public String getPlayerIdsString() {
        if (playerToCardsMap == null) {
            return "";
        }
        String idString = "";
        List<String> keysList = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.field_player_keys));
        for (String key : keysList) {
            if (playerToCardsMap.get(key) != null) {
                idString += playerToCardsMap.get(key).getId();
            }
        }
        return idString;
    }

    public Map<String, SearchPlayer> getPlayerToCardsMap() {
        if (playerToCardsMap == null) {
            playerToCardsMap = new HashMap<>();
        }
        return playerToCardsMap;
    }

    public List<SearchPlayer> getPlayers() {
        ArrayList<SearchPlayer> fullSquad = new ArrayList<>();
        if (hasAtLeastOnePlayer()) {
            for (Map.Entry<String, SearchPlayer> entry : playerToCardsMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue().getId() != null) {
                    fullSquad.add(entry.getValue());
                }
            }
        }
        return fullSquad;
    }

    public int getPlayersAmount() {
        int amount = 0;
        if (playerToCardsMap == null) {
            return 0;
        }
        for (Map.Entry<String, SearchPlayer> entry : playerToCardsMap.entrySet()) {
            if (entry.getValue() != null) {
                amount++;
            }
        }
        return amount;
    }

    public int getRatingSum() {
        return ratingSum;
    }

    public ChallengeData getSbcChallengeResponse() {
        return sbcChallengeResponse;
    }

    public SbcSetResponse getSbcSetResponse() {
        return sbcSetResponse;
    }

    public SquadSaveOptions getTactics() {
        return tacticsData;
    }

    @Generated
    public SquadSaveOptions getTacticsData() {
        return tacticsData;
    }

    @Generated
    public List<Tactic> getTacticsList() {
        return tacticsList;
    }

    @Generated
    public SquadType getType() {
        return type;
    }

    public boolean hasAtLeastOnePlayer() {
        return playerToCardsMap != null && !playerToCardsMap.isEmpty();
    }

    public boolean hasManager() {
        return manager != null && manager.getId() != null;
    }

    public boolean hasSamePlayers() {
        if (!hasAtLeastOnePlayer()) {
            return false;
        }
        List<String> playerIds = new ArrayList<>();
        for (Map.Entry<String, SearchPlayer> entry : playerToCardsMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue().getId() == null) {
                continue;
            }
            if (playerIds.contains(entry.getValue().getId())) {
                // there is a player with such id already
                return true;
            } else {
                playerIds.add(entry.getValue().getId());
            }
        }
        return false;
    }

    @Generated
    public boolean isNew() {
        return isNew;
    }

    @Generated
    public boolean isTacticsListChanged() {
        return tacticsListChanged;
    }

    public void setChemistry(String chemistry) {
        this.chemistry = chemistry;
    }

    public void setChemistrySum(int chemistrySum) {
        this.chemistrySum = chemistrySum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Generated
    public void setFormation(Formation formation) {
        this.formation = formation;
    }

    @Generated
    public void setId(String id) {
        this.id = id;
    }

    @Generated
    public void setManager(Manager manager) {
        this.manager = manager;
    }

    @Generated
    public void setName(String name) {
        this.name = name;
    }

    @Generated
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Generated
    public void setPlayerToCardsMap(Map<String, SearchPlayer> playerToCardsMap) {
        this.playerToCardsMap = playerToCardsMap;
    }

    public void setRatingSum(int ratingSum) {
        this.ratingSum = ratingSum;
    }

    public void setSbcChallengeResponse(ChallengeData sbcChallengeResponse) {
        this.sbcChallengeResponse = sbcChallengeResponse;
    }

    public void setSbcSetResponse(SbcSetResponse sbcSetResponse) {
        this.sbcSetResponse = sbcSetResponse;
    }

    public void setTactics(SquadSaveOptions tacticsData) {
        this.tacticsData = tacticsData;
    }

    @Generated
    public void setTacticsData(SquadSaveOptions tacticsData) {
        this.tacticsData = tacticsData;
    }

    @Generated
    public void setTacticsList(List<Tactic> tacticsList) {
        this.tacticsList = tacticsList;
    }

    @Generated
    public void setTacticsListChanged(boolean tacticsListChanged) {
        this.tacticsListChanged = tacticsListChanged;
    }

    @Generated
    public void setType(SquadType type) {
        this.type = type;
    }

    @Override
    @Generated
    public String toString() {
        return "Squad(id=" + getId() + ", name=" + getName() + ", formation=" + getFormation() + ", playerToCardsMap="
                + getPlayerToCardsMap() + ", manager=" + getManager() + ", type=" + getType() + ", isNew=" + isNew()
                + ", ratingSum=" + getRatingSum() + ", chemistrySum=" + getChemistrySum() + ", date=" + getDate()
                + ", chemistry=" + getChemistry() + ", sbcSetResponse=" + getSbcSetResponse()
                + ", sbcChallengeResponse=" + getSbcChallengeResponse() + ", tacticsData=" + getTacticsData()
                + ", tacticsList=" + getTacticsList() + ", tacticsListChanged=" + isTacticsListChanged() + ")";
    }
}
