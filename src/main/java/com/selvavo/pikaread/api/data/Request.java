package com.selvavo.pikaread.api.data;

/**
 * Body for getAllBooks. Field names become the request keys: the server answers with the books
 * for this age and client.
 */
public class Request {

    private int age;
    private String clientId;

    public Request(int age, String clientId) {
        this.age = age;
        this.clientId = clientId;
    }
}
