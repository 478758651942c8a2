/*
 * A mutable holder with a no-argument constructor, filled field by field through setters.
 * CreaditHistoyFragment's adapter shows tagName, tagCredit and date. The other fields are only
 * stored here.
 */
package com.prisanex.myrose_wallet.models;

/**
 * One credited task, as CreaditHistoryImpl parses it.
 */
public class CreaditHistory {

    int id;
    String uniqueId;
    String tagName;
    /**
     * Stored as an int, separate from the text in tagName.
     */
    int tagId;
    /**
     * A double, so the list shows whole credits with a trailing ".0".
     */
    double tagCredit;
    String date;

    public CreaditHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public double getTagCredit() {
        return tagCredit;
    }

    public void setTagCredit(double tagCredit) {
        this.tagCredit = tagCredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
