/*
 * Contract for starting a gift card load; GiftCardImpl implements it.
 */
package com.prisanex.myrose_wallet.fragment.gift_card;

public interface GiftCardPresontor {
    void getGiftCardsList();
}
