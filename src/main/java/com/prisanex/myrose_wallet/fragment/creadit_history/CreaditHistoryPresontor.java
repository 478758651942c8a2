/*
 * Contract for starting a credit history load; CreaditHistoryImpl implements it.
 */
package com.prisanex.myrose_wallet.fragment.creadit_history;

public interface CreaditHistoryPresontor {
    void getCreaditHistoryList();
}
