/*
 * One game entry as received from the server and shown by both adapters. Its thumbnail feeds the
 * image loaders, and gameUrl with orientation is what a banner tap passes to the web view. Gson
 * maps each JSON key named in @SerializedName onto the field of the same name. Keys missing from
 * the JSON leave the strings null and the two ints 0.
 */
package com.selvavo.pikaplay.data;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("orientation")
    private String orientation;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("name")
    private String name;

    @SerializedName("gameUrl")
    private String gameUrl;

    @SerializedName("id")
    private int id;

    @SerializedName("ageGroup")
    private int ageGroup;

    @SerializedName("category")
    private String category;

    /**
     * Lets Gson create an empty instance before it fills the fields from JSON.
     */
    public Response() {
    }

    /**
     * The parameter order differs from the field order: orientation comes third and thumbnail
     * sixth, so positional calls must follow this signature.
     */
    public Response(int id, String name, String orientation, int ageGroup, String category, String thumbnail, String gameUrl) {
        this.id = id;
        this.name = name;
        this.orientation = orientation;
        this.ageGroup = ageGroup;
        this.category = category;
        this.thumbnail = thumbnail;
        this.gameUrl = gameUrl;
    }

    /**
     * Whatever its name, the argument is stored as the orientation.
     */
    public void setOrientation(String illustration) {
        this.orientation = illustration;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, the ints included; for example, id 7 prints as
        // id = '7'.
        return
                "Response{" +
                        "orientation = '" + orientation + '\'' +
                        ",thumbnail = '" + thumbnail + '\'' +
                        ",name = '" + name + '\'' +
                        ",gameUrl = '" + gameUrl + '\'' +
                        ",id = '" + id + '\'' +
                        ",ageGroup = '" + ageGroup + '\'' +
                        ",category = '" + category + '\'' +
                        "}";
    }
}
