package com.quavetro.peter.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.StringBuilder;

/**
 * Holds one GameData in memory and stores it in ./save/save.dat. load must run before any score
 * method, because gameData is null until then.
 */
public class SaveManager {

    /**
     * The log instance.
     */
    private static final Logger LOG = new Logger(
            SaveManager.class.getName(), Logger.DEBUG);

    /**
     * The game data holder.
     */
    private GameData gameData;

    /**
     * Removes the file where the game is saved.
     */
    public static void deleteSave() {
        // Same path that save writes and load reads.
        Gdx.files.local("./save/save.dat").delete();
    }

    /**
     * Returns the score for the specified level or
     * returns 0 if no score for that level could be found.
     *
     * @param levelName the level for which to retrieve the score
     * @return the score for the specified level or
     * returns 0 if no score for that level could be found
     */
    public int getLevelScore(String levelName) {
        // Returns the first entry matching the level name, or 0 if the level has no entry.
        int score = 0;
        for (int i = 0; i < gameData.getGameSessionDatas().size(); i++) {
            if (gameData.getGameSessionDatas().get(i).getLevelName().equals(levelName)) {
                score = gameData.getGameSessionDatas().get(i).getScore();
                break;
            }
        }
        return score;
    }

    /**
     * Records the score. The score replaces the already existing
     * score only if it is bigger.
     *
     * @param levelName the name of the level for which to record
     *                  the score
     * @param score     the score in the provided level
     */
    public void recordBestScore(String levelName, int score) {
        // A level seen for the first time is stored with whatever score is given. After that the
        // score only goes up.
        GameSessionData gameSessionData = null;
        for (int i = 0; i < gameData.getGameSessionDatas().size(); i++) {
            if (gameData.getGameSessionDatas().get(i).getLevelName().equals(levelName)) {
                gameSessionData = gameData.getGameSessionDatas().get(i);
                break;
            }
        }
        if (gameSessionData == null) {
            gameSessionData = new GameSessionData();
            gameSessionData.setLevelName(levelName);
            gameSessionData.setScore(score);
            gameData.getGameSessionDatas().add(gameSessionData);
        } else {
            if (gameSessionData.getScore() < score) {
                gameSessionData.setScore(score);
            }
        }
    }

    /**
     * Saves the game data to a file.
     */
    public void save() {
        // The steps are JSON, Base64, append "Xtq", reverse the string, Base64 again, and load
        // undoes them in reverse order. Change both together. Example: a first encoding "abc"
        // becomes "abcXtq", then "qtXcba", then that text is encoded again.
        Json json = new Json();
        String jsonString = json.toJson(gameData);
        String suffix = "Xtq";
        jsonString = Base64Coder.encodeString(jsonString);
        jsonString = jsonString.concat(suffix);
        String encrypted = new StringBuilder(jsonString).reverse().toString();
        encrypted = Base64Coder.encodeString(encrypted);
        // Replaces the whole file rather than appending to it.
        Gdx.files.local("./save/save.dat").writeString(encrypted, false);
    }

    /**
     * Loads the game data from the save file.
     * Creates new data when there is no file or it cannot be read.
     */
    public void load() {
        FileHandle fileHandle = Gdx.files.local("./save/save.dat");
        GameData gameData;
        if (fileHandle.exists()) {
            String b64 = fileHandle.readString();
            try {
                b64 = Base64Coder.decodeString(b64);
                b64 = new StringBuilder(b64).reverse().toString();
                // Reversing brings the suffix back to the end, where it is cut off without being
                // checked. Text no longer than the suffix holds no data, so the save is deleted
                // and a fresh game starts.
                if (b64.length() > "Xtq".length()) {
                    b64 = b64.substring(0, b64.length() - "Xtq".length());
                    b64 = Base64Coder.decodeString(b64);
                } else {
                    SaveManager.deleteSave();
                    this.gameData = new GameData();
                    return;
                }
            } catch (IllegalArgumentException ex) {
                // Bad Base64 at either step ends the same way: the file is deleted and fresh data
                // is used.
                LOG.error("Error while trying to decode file. Creating new data");
                SaveManager.deleteSave();
                this.gameData = new GameData();
                return;
            }

            Json json = new Json();
            try {
                gameData = json.fromJson(GameData.class, b64);
            } catch (RuntimeException ex) {
                // Text that is not valid JSON, such as a truncated save, counts as unreadable.
                gameData = null;
            }
            // The file is kept here; the next save overwrites it with the fresh data.
            if (gameData == null) {
                LOG.error("Error while trying to read file. Creating new data");
                gameData = new GameData();
            }
        } else {
            gameData = new GameData();
        }
        this.gameData = gameData;
    }

    public GameData getGameData() {
        return gameData;
    }

    /**
     * Sum of the best scores of all recorded levels.
     */
    public int getTotalScore() {
        int totalScore = 0;
        for (int i = 0; i < gameData.getGameSessionDatas().size(); i++) {
            totalScore += gameData.getGameSessionDatas().get(i).getScore();
        }
        return totalScore;
    }

    public int getTotalStars() {
        int totalStars = 0;
        for (int i = 0; i < gameData.getGameSessionDatas().size(); i++) {
            // One star per full 100 points, at most 3 per level. Example: 250 gives 2 and 420
            // gives 3.
            totalStars += Math.min(gameData.getGameSessionDatas().get(i).getScore() / 100, 3);
        }
        return totalStars;
    }

}
