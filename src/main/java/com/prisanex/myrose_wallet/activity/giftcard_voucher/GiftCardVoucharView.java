package com.prisanex.myrose_wallet.activity.giftcard_voucher;

/**
 * Callbacks for redemption; showMessge gets the server's success flag and message text, or false
 * and the connection message when the request fails.
 */
public interface GiftCardVoucharView {
    void showProgressDialog();
    void hideProgressDialog();
    void showMessge(boolean code,String message);
}
