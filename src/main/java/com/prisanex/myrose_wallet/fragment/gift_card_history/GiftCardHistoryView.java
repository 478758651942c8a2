/*
 * Defines the callbacks the presenter drives: show progress, hide progress when the request ends,
 * then receive the parsed list.
 */
package com.prisanex.myrose_wallet.fragment.gift_card_history;

import com.prisanex.myrose_wallet.models.GiftCardHistory;

import java.util.ArrayList;

public interface GiftCardHistoryView {
    public void showProgressDialog();
    public void hideProgressDialog();
    public void showGiftCardHistory(ArrayList<GiftCardHistory> arrayGiftCardHistory);
}
