package com.selvavo.pikaplay.viewholder;

/**
 * Play statistics of one game, one row of the pikaplaydata table. Sent to the server as JSON by
 * GamesApi.pushAnalyticsData, so the field names are the request keys.
 */
public class GameAnalytics {

    private String uid;
    private int gameId;
    private String gameName;
    private String category;
    private String ageGroup;
    private int playedCount;
    private int playedTime;
    private long timestamp;
    private int priority;
    private int version;

    public GameAnalytics() {
    }

    public GameAnalytics(String uid, int gameId, String gameName, String category, String ageGroup,
                         int playedCount, int playedTime, long timestamp, int priority) {
        this.uid = uid;
        this.gameId = gameId;
        this.gameName = gameName;
        this.category = category;
        this.ageGroup = ageGroup;
        this.playedCount = playedCount;
        this.playedTime = playedTime;
        this.timestamp = timestamp;
        this.priority = priority;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public int getPlayedCount() {
        return playedCount;
    }

    public void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public int getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(int playedTime) {
        this.playedTime = playedTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
