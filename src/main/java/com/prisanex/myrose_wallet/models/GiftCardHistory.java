/*
 * A mutable holder filled through setters after the no-argument constructor. Every field except
 * historyId is a String, so GiftCardHistoryFragmnet's adapter passes price, point, date, status
 * and brandName straight to setText. The adapter calls length() on resion, so that field must be
 * set to a non-null value, empty when there is no reason. Other fields, such as the names and
 * payment fields, are only stored here.
 */
package com.prisanex.myrose_wallet.models;

/**
 * One gift card redemption, as GiftCardHistoryImpl parses it; resion is the server's reason, where it gives one.
 */
public class GiftCardHistory {

    /**
     * The only numeric field.
     */
    int historyId;
    String uniqueId;
    String firstName;
    String lastName;
    String cardType;
    String payTM;
    String payPal;
    /**
     * A String, so it is shown exactly as received.
     */
    String price;
    /**
     * Also a String, shown as received. It is not converted to a number here.
     */
    String point;
    String date;
    /**
     * Shown verbatim in the history row.
     */
    String status;
    String brandName;
    /**
     * An empty value hides the reason line. Null is not allowed, because the adapter calls
     * length() on it.
     */
    String resion;

    public GiftCardHistory() {
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPayTM() {
        return payTM;
    }

    public void setPayTM(String payTM) {
        this.payTM = payTM;
    }

    public String getPayPal() {
        return payPal;
    }

    public void setPayPal(String payPal) {
        this.payPal = payPal;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getResion() {
        return resion;
    }

    public void setResion(String resion) {
        this.resion = resion;
    }
}
