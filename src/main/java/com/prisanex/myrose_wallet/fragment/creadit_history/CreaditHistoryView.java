/*
 * Callbacks a presenter uses: show and hide a progress indicator, then deliver the parsed credit
 * history list.
 */
package com.prisanex.myrose_wallet.fragment.creadit_history;

import com.prisanex.myrose_wallet.models.CreaditHistory;

import java.util.ArrayList;

public interface CreaditHistoryView {
    void showProgressDialog();

    void hideProgressDialog();

    void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory);
}
