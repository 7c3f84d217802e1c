/*
 * Body sent to getAllGame, carrying an age, a uid and the goDevice flag. It is a plain mutable
 * holder whose fields the constructor sets and the accessors read or replace.
 */
package com.selvavo.pikaplay.data;

public class GameRequest {

    private int age;
    private String uid;
    private boolean goDevice;

    public GameRequest(int age, String uid, boolean goDevice) {
        this.age = age;
        this.uid = uid;
        this.goDevice = goDevice;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAge() {
        return age;
    }

    public String getUid() {
        return uid;
    }

    public boolean isGoDevice() {
        return goDevice;
    }

    public void setGoDevice(boolean goDevice) {
        this.goDevice = goDevice;
    }
}
