/*
 * A mutable holder whose fields start at null or zero and are set one by one. Unlike
 * GiftCardHistory, point and price are doubles here, so callers must format them before showing
 * them.
 */
package com.prisanex.myrose_wallet.models;

/**
 * One gift card of the catalogue, as GiftCardImpl parses it; color is the display colour it is given.
 */
public class GiftCard {

    int id;
    String cardType;
    String name;
    /**
     * A double, unlike the String point in GiftCardHistory.
     */
    double point;
    double price;
    /**
     * Kept as plain text; nothing here parses or checks it.
     */
    String imgUrl;
    /**
     * Kept as a String. Nothing here parses or checks it.
     */
    String color;

    public GiftCard() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
