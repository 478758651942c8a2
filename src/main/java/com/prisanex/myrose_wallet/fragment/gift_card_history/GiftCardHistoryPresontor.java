/*
 * Defines the single call a screen makes to start loading gift card history.
 */
package com.prisanex.myrose_wallet.fragment.gift_card_history;

public interface GiftCardHistoryPresontor {

    void getGiftCardHistory();
}
