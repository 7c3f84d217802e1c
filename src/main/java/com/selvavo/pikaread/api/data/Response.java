/*
 * Holds the list of ebooks that Gson fills from the all-books reply. The field is public and also
 * reachable through the getter and setter. toString prints the list through the list's own
 * toString.
 */
package com.selvavo.pikaread.api.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class Response {
    public ArrayList<Ebook> listOfEbooks;

    public Response(ArrayList<Ebook> listOfEbooks) {
        this.listOfEbooks = listOfEbooks;
    }

    public ArrayList<Ebook> getListOfEbooks() {
        return listOfEbooks;
    }

    public void setListOfEbooks(ArrayList<Ebook> listOfEbooks) {
        this.listOfEbooks = listOfEbooks;
    }

    @NonNull
    @Override
    public String toString() {
        return "Response{" +
                "listOfEbooks=" + listOfEbooks +
                '}';
    }
}
