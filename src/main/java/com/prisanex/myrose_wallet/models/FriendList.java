/*
 * Two strings, both null until their setters run. The no-argument constructor lets a parser fill
 * them one at a time.
 */
package com.prisanex.myrose_wallet.models;

/**
 * One friend who entered this user's invitation code, as FriendListImpl parses it.
 */
public class FriendList {

    String strName;
    String strEmailId;

    public FriendList() {
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }
}
