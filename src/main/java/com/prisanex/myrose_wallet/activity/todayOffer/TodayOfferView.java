/*
 * Receives the server message and success flag after an offer action.
 */
package com.prisanex.myrose_wallet.activity.todayOffer;

public interface TodayOfferView {
    void showMessge(String message, boolean response);

}
