/*
 * Actions the today-offer screen reports: app install, opened link, watched video.
 */
package com.prisanex.myrose_wallet.activity.todayOffer;

public interface TodayOfferPresontor {

    void appInstall(String packageName);
    void linkOpend(String tagId);
    void videoShowed();
}
