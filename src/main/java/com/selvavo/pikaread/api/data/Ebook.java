package com.selvavo.pikaread.api.data;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * One book of the list. Gson fills the fields from the JSON keys with the same names; the whole
 * object travels to EBookReadingActivity as an intent extra.
 */
public class Ebook implements Serializable {
    private String id;
    private String name;
    private String thumbnail;
    private String pdfUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "Ebook{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
