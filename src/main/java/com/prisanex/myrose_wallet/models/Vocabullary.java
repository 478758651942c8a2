/*
 * A mutable holder for one word entry: an int id plus string values for a key, a spelling, a short
 * description and a long description. It is filled through setters after the empty constructor,
 * and unset strings stay null.
 */
package com.prisanex.myrose_wallet.models;

public class Vocabullary {

    int id;
    String MainPk;
    String Spelling;
    String Description;
    String LongDesc;

    public Vocabullary() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMainPk() {
        return MainPk;
    }

    /**
     * The field name starts with a capital letter, so the parameter does not shadow it and no
     * this. prefix is needed.
     */
    public void setMainPk(String mainPk) {
        MainPk = mainPk;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLongDesc() {
        return LongDesc;
    }

    public void setLongDesc(String longDesc) {
        LongDesc = longDesc;
    }

}
