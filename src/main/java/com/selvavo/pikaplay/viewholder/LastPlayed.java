package com.selvavo.pikaplay.viewholder;

/**
 * A game id with its play priority, as read by SQLiteDatabaseHandler.getLastPlayed.
 */
public class LastPlayed {

    private int game_id;
    private int priority;

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
