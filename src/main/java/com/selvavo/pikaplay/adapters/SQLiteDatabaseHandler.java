/*
 * Keeps local game data in one SQLite database with three tables. One table holds play statistics
 * per game id, read back as GameAnalytics objects. The other two hold recently played and favorite
 * games, stored from and read back into Response objects. Every method opens the writable
 * database, runs its statement and closes the database before returning, so no connection is held
 * between calls. Readers fetch columns by position, so the column order in onCreate is a contract
 * for them. Any version change drops and rebuilds all tables.
 */
package com.selvavo.pikaplay.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.viewholder.GameAnalytics;
import com.selvavo.pikaplay.viewholder.LastPlayed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 5;

    // Database Name
    private static final String DATABASE_NAME = "GameData";

    // Game data table name
    private static final String TABLE_NAME = "pikaplaydata";

    // Recent games table name
    private static final String RECENT_TABLE_NAME = "recentgames";

    // Favorite game table name
    private static final String FAVORITE_TABLE_NAME = "favoritegames";

    // Table column names
    private static final String KEY_UID = "uid";
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_GAME_NAME = "game_name";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_AGEGROUP = "age_group";
    private static final String KEY_PLAY_COUNT = "play_count";
    private static final String KEY_PLAY_TIME = "play_time";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_ORIENTATION = "orientation";
    private static final String KEY_THUMBNAIL = "game_thumbnail";
    private static final String KEY_GAME_URL = "game_url";
    private static final String KEY_PRIORITY = "priority";

    /**
     * A parenthesised list of eight statistics columns in table order, leaving out age_group.
     */
    public static final String COLUMNS = "("
            + KEY_UID + ","
            + KEY_GAME_ID + ","
            + KEY_GAME_NAME + ","
            + KEY_CATEGORY + ","
            + KEY_PLAY_COUNT + ","
            + KEY_PLAY_TIME + ","
            + KEY_TIMESTAMP + ","
            + KEY_PRIORITY + ")";


    /**
     * Creating the handler does not open the file; the database is created or upgraded on the
     * first getWritableDatabase call.
     */
    public SQLiteDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Positional order read back by allPlayedGames: uid 0, game_id 1, game_name 2, category 3,
        // age_group 4, play_count 5, play_time 6, timestamp 7, priority 8. game_id is the primary
        // key, so there is one statistics row per game.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
                KEY_UID + " " + "TEXT ," +
                KEY_GAME_ID + " " + "INTEGER PRIMARY KEY ," +
                KEY_GAME_NAME + " " + "TEXT ," +
                KEY_CATEGORY + " " + "TEXT ," +
                KEY_AGEGROUP + " " + "TEXT," +
                KEY_PLAY_COUNT + " " + "INTEGER, " +
                KEY_PLAY_TIME + " " + "INTEGER, " +
                KEY_TIMESTAMP + " " + "INTEGER ," +
                KEY_PRIORITY + " " + "INTEGER)";

        // Column order read back by getRecentGames: game_id 0, game_name 1, category 2,
        // orientation 3, age_group 4, game_url 5, game_thumbnail 6, timestamp 7. The primary key
        // on game_id keeps one row per game.
        String CREATE_RECENTGAME_TABLE = "CREATE TABLE " + RECENT_TABLE_NAME +
                " (" +
                KEY_GAME_ID + " " + "INTEGER PRIMARY KEY," +
                KEY_GAME_NAME + " " + "TEXT ," +
                KEY_CATEGORY + " " + "TEXT ," +
                KEY_ORIENTATION + " TEXT ," +
                KEY_AGEGROUP + " " + "TEXT," +
                KEY_GAME_URL + " TEXT, " +
                KEY_THUMBNAIL + " " + "TEXT," +
                KEY_TIMESTAMP + " " + "INTEGER) ";


        // Same layout as the recent table, so getFavoriteGames reads it with the same column
        // indexes.
        String CREATE_FAVORITEGAME_TABLE = "CREATE TABLE " + FAVORITE_TABLE_NAME +
                " (" +
                KEY_GAME_ID + " " + "INTEGER PRIMARY KEY," +
                KEY_GAME_NAME + " " + "TEXT ," +
                KEY_CATEGORY + " " + "TEXT ," +
                KEY_ORIENTATION + " TEXT ," +
                KEY_AGEGROUP + " " + "TEXT," +
                KEY_GAME_URL + " TEXT, " +
                KEY_THUMBNAIL + " " + "TEXT," +
                KEY_TIMESTAMP + " " + "INTEGER) ";


        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_RECENTGAME_TABLE);
        db.execSQL(CREATE_FAVORITEGAME_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Every version change, up or down, drops all three tables, so statistics, recent games
        // and favorites are all lost before onCreate rebuilds empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + RECENT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + FAVORITE_TABLE_NAME);

        // Create tables again
        onCreate(db);
    }


    /**
     * Resets the recorded game data: sets play_count &amp; play_time to 0.
     */
    public void clearGameData() {

        // get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // Has no WHERE clause, so every row is reset. Rows, ids, priority and timestamps are kept
        // and only the two counters become 0.
        String query =
                "UPDATE " +
                        TABLE_NAME + " SET " +
                        KEY_PLAY_TIME + " = " + 0 + "," +
                        KEY_PLAY_COUNT + " = " + 0;


        db.execSQL(query);
        db.close();
    }


    public List<LastPlayed> getLastPlayed() {
        List<LastPlayed> lastPlayedList = new LinkedList<>();

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // Returns at most six ids, highest priority first. It reads only game_id and priority,
        // both parsed from their text form.
        String query = " SELECT " + KEY_GAME_ID + "," + KEY_PRIORITY + " FROM " + TABLE_NAME +
                " ORDER BY " + KEY_PRIORITY + " DESC  LIMIT 6";

        Cursor cursor = db.rawQuery(query, null);

        LastPlayed lastPlayed;

        // 2. go over each row, build a LastPlayed object and add it to list
        if (cursor.moveToFirst()) {
            do {

                lastPlayed = new LastPlayed();
                lastPlayed.setGame_id(Integer.parseInt(cursor.getString(0)));
                lastPlayed.setPriority(Integer.parseInt(cursor.getString(1)));
                lastPlayedList.add(lastPlayed);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return lastPlayedList;
    }

    /**
     * Used to get all the push Analytics Data.
     */
    public List<GameAnalytics> allPushGames() {
        List<GameAnalytics> gameList = new LinkedList<>();

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // Only games with some recorded play time are selected. Because clearGameData sets
        // play_time to 0, a reset game drops out of this list until it is played again.
        String query = "SELECT " +
                KEY_UID + "," +
                KEY_GAME_ID + "," +
                KEY_GAME_NAME + "," +
                KEY_CATEGORY + "," +
                KEY_AGEGROUP + "," +
                KEY_PLAY_COUNT + "," +
                KEY_PLAY_TIME + "," +
                KEY_TIMESTAMP +
                " FROM " + TABLE_NAME + " WHERE " + KEY_PLAY_TIME + " > 0";

        // 2. execute query
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build a game object and add it to list
        GameAnalytics game;
        if (cursor.moveToFirst()) {
            do {
                game = new GameAnalytics();
                game.setUid(cursor.getString(0));
                game.setGameId(cursor.getInt(1));
                game.setGameName(cursor.getString(2));
                game.setCategory(cursor.getString(3));
                game.setAgeGroup(cursor.getString(4));
                game.setPlayedCount(Integer.parseInt(cursor.getString(5)));
                game.setPlayedTime(Integer.parseInt(cursor.getString(6)));
                game.setTimestamp(cursor.getLong(7));
                // The version field is set to the constant 3 for every row, and priority is
                // neither selected nor set.
                game.setVersion(3);

                // Add game to list
                gameList.add(game);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return gameList;
    }

    /**
     * Used to get all the game data recorded in the database.
     */
    public List<GameAnalytics> allPlayedGames() {
        List<GameAnalytics> gameList = new LinkedList<>();

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. build query
        String query = "SELECT  * FROM " + TABLE_NAME;

        // 3. execute query
        Cursor cursor = db.rawQuery(query, null);

        // 4. go over each row, build a game object and add it to list
        GameAnalytics game;
        // Relies on the positional order of SELECT * given in onCreate. For example, index 8 is
        // priority and index 6 is play_time.
        if (cursor.moveToFirst()) {
            do {
                game = new GameAnalytics();
                game.setUid(cursor.getString(0));
                game.setGameId(Integer.parseInt(cursor.getString(1)));
                game.setGameName(cursor.getString(2));
                game.setCategory(cursor.getString(3));
                game.setAgeGroup(cursor.getString(4));
                game.setPlayedCount(Integer.parseInt(cursor.getString(5)));
                game.setPlayedTime(Integer.parseInt(cursor.getString(6)));
                game.setTimestamp(cursor.getLong(7));
                game.setPriority(Integer.parseInt(cursor.getString(8)));

                // Add game to list
                gameList.add(game);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return gameList;
    }


    /**
     * Used to add a game info to the list.
     *
     * @param game
     */
    public void addGame(GameAnalytics game) {

        // This reads every statistics row and asks the list whether it contains the game, so the
        // match depends on how GameAnalytics defines equality. Since game_id is the primary key,
        // an insert for an id already stored is rejected and insert returns -1.
        if (allPlayedGames().contains(game)) { // if the game already exists in the database, update it
            updateGame(game);
        } else {

            // get reference to writable DB
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put(KEY_UID, game.getUid());
            values.put(KEY_GAME_ID, game.getGameId());
            values.put(KEY_GAME_NAME, game.getGameName());
            values.put(KEY_CATEGORY, game.getCategory());
            values.put(KEY_AGEGROUP, game.getAgeGroup());
            values.put(KEY_PLAY_COUNT, game.getPlayedCount());
            values.put(KEY_PLAY_TIME, game.getPlayedTime());
            values.put(KEY_TIMESTAMP, game.getTimestamp());
            values.put(KEY_PRIORITY, game.getPriority());

            // 3. insert
            db.insert(TABLE_NAME, // table
                    null, //nullColumnHack
                    values); // key/value -> keys = column names/ values = column values

            // 4. close
            db.close();
        }

    }


    /**
     * Used to update the details of game .
     *
     * @param game
     * @return number of rows updated
     */
    public int updateGame(GameAnalytics game) {

        int i;
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();

        values.put(KEY_UID, game.getUid());
        values.put(KEY_GAME_ID, game.getGameId());
        values.put(KEY_GAME_NAME, game.getGameName());
        values.put(KEY_CATEGORY, game.getCategory());
        values.put(KEY_AGEGROUP, game.getAgeGroup());
        values.put(KEY_PLAY_COUNT, game.getPlayedCount());
        values.put(KEY_PLAY_TIME, game.getPlayedTime());
        values.put(KEY_TIMESTAMP, game.getTimestamp());
        values.put(KEY_PRIORITY, game.getPriority());

        // 3. updating row
        i = db.update(TABLE_NAME, //table
                values, // column/value
                KEY_GAME_ID + " = ?", // selections
                new String[]{String.valueOf(game.getGameId())}); //selection args

        // 4. close DB
        db.close();

        // The number of rows matched by game_id: 1 when the game is stored, 0 when it is not, in
        // which case nothing is inserted.
        return i;
    }


    /**
     * Used to add game to Recent Games
     *
     * @param game
     */
    public void addToRecent(Response game) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Looks up an existing row first so a game is inserted once and later plays only update
        // it.
        String query = " SELECT * FROM " + RECENT_TABLE_NAME + " WHERE " + KEY_GAME_ID + "=" + game.getId();

        Cursor cursor = db.rawQuery(query, null);

        ContentValues values = new ContentValues();

        values.put(KEY_GAME_ID, game.getId());
        values.put(KEY_GAME_NAME, game.getName());
        values.put(KEY_CATEGORY, game.getCategory());
        values.put(KEY_ORIENTATION, game.getOrientation());
        values.put(KEY_AGEGROUP, game.getAgeGroup());
        values.put(KEY_GAME_URL, game.getGameUrl());
        values.put(KEY_THUMBNAIL, game.getThumbnail());
        // The timestamp is in whole seconds. For example, 12345 ms becomes 12. Refreshing it on
        // every play moves the game to the front of getRecentGames.
        values.put(KEY_TIMESTAMP, System.currentTimeMillis() / 1000);

        // No row yet means insert; otherwise every column, including the timestamp, is overwritten
        // in place.
        if (cursor.getCount() == 0) {
            db.insert(RECENT_TABLE_NAME, null, values);
        } else {

            db.update(RECENT_TABLE_NAME, values, KEY_GAME_ID + "=" + game.getId(), null);
        }

        cursor.close();
        db.close();

    }

    /**
     * Used to add game to Favorite games
     *
     * @param game
     */
    public void addToFavorite(Response game) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_GAME_ID, game.getId());
        values.put(KEY_GAME_NAME, game.getName());
        values.put(KEY_CATEGORY, game.getCategory());
        values.put(KEY_ORIENTATION, game.getOrientation());
        values.put(KEY_AGEGROUP, game.getAgeGroup());
        values.put(KEY_GAME_URL, game.getGameUrl());
        values.put(KEY_THUMBNAIL, game.getThumbnail());
        values.put(KEY_TIMESTAMP, System.currentTimeMillis() / 1000);

        // A plain insert: adding a game already in favorites is rejected by the game_id primary
        // key, so one row remains.
        db.insert(FAVORITE_TABLE_NAME, null, values);

        db.close();

    }


    /**
     * Returns recent played games list {@link ArrayList<Response>}
     */
    public ArrayList<Response> getRecentGames() {

        ArrayList<Response> list = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Newest first and capped at 30 rows. Older rows stay in the table but are not returned.
        String query = " SELECT * FROM " + RECENT_TABLE_NAME +
                " ORDER BY " + KEY_TIMESTAMP + " " +
                "DESC " +
                " LIMIT 30";

        Cursor cursor = db.rawQuery(query, null);


        Response game;
        if (cursor.moveToFirst()) {
            do {

                game = new Response();
                game.setId(Integer.parseInt(cursor.getString(0)));
                game.setName(cursor.getString(1));
                game.setCategory(cursor.getString(2));
                game.setOrientation(cursor.getString(3));
                // The age group is stored as text and parsed back to an int here.
                game.setAgeGroup(Integer.parseInt(cursor.getString(4)));
                game.setGameUrl(cursor.getString(5));
                game.setThumbnail(cursor.getString(6));
                list.add(game);

            } while (cursor.moveToNext());


        }

        cursor.close();
        db.close();


        return list;
    }

    /**
     * Returns favorite games {@link ArrayList<Response>}
     */
    public ArrayList<Response> getFavoriteGames() {

        ArrayList<Response> list = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        String query = " SELECT * FROM " + FAVORITE_TABLE_NAME +
                " ORDER BY " + KEY_TIMESTAMP + " " +
                "DESC " +
                " LIMIT 30";

        Cursor cursor = db.rawQuery(query, null);


        Response game;
        if (cursor.moveToFirst()) {
            do {

                game = new Response();
                game.setId(Integer.parseInt(cursor.getString(0)));
                game.setName(cursor.getString(1));
                game.setCategory(cursor.getString(2));
                game.setOrientation(cursor.getString(3));
                game.setAgeGroup(Integer.parseInt(cursor.getString(4)));
                game.setGameUrl(cursor.getString(5));
                game.setThumbnail(cursor.getString(6));
                list.add(game);

            } while (cursor.moveToNext());


        }

        cursor.close();
        db.close();


        return list;
    }

    /**
     * Checks that the particular game is added to the favorite or not .
     *
     * @param game
     * @return true if the game is a favorite
     */
    public boolean isFavorite(final Response game) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The game id is inserted into the SQL text directly, and the primary key means the count
        // is 0 or 1.
        String query = " SELECT * FROM " + FAVORITE_TABLE_NAME + " WHERE " + KEY_GAME_ID + "=" + game.getId();

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() == 0) {
            cursor.close();
            db.close();
            return false;
        } else {

            cursor.close();
            db.close();
            return true;
        }

    }

    /**
     * Remove the games from the favorite.
     *
     * @param game
     */
    public void removeFromFavorite(final Response game) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Deleting an id that is not a favorite removes no rows and is not an error.
        String query = "DELETE FROM " + FAVORITE_TABLE_NAME + " WHERE " + KEY_GAME_ID + "=" + game.getId();

        db.execSQL(query);

        db.close();
    }

}
