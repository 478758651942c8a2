package com.prisanex.myrose_wallet.activity.todayOffer;

/**
 * Entry points for offer actions; the argument to linkOpend is used as a tag id.
 */
public interface TodayOfferPresontor {

    abstract void appInstall(String packageName);
    abstract void linkOpend(String packageName);
    abstract void videoShowed();
}
