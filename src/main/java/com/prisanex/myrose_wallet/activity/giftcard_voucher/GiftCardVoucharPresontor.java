/*
 * Starts a gift card voucher redemption for the given recipient and payout details.
 */
package com.prisanex.myrose_wallet.activity.giftcard_voucher;

public interface GiftCardVoucharPresontor {
    void redeemGiftCardVoucher(String id,String type,String firstName,String lastName,String mobileNo);
}
