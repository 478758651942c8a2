/*
 * Callbacks for gift cards: showList receives the parsed, coloured cards; the other two toggle
 * progress.
 */
package com.prisanex.myrose_wallet.fragment.gift_card;

import com.prisanex.myrose_wallet.models.GiftCard;

import java.util.ArrayList;

public interface GiftCardView {

    void showList(ArrayList<GiftCard> arrayGiftCard);

    void showProgressDialog();

    void hideProgressDialog();
}
