/*
 * Lists the actions a task banner screen can ask its presenter to run. Only shareSuccess and
 * parentCodeVerify take input, both as strings.
 */
package com.prisanex.myrose_wallet.fragment.taskbanner_mvp;

public interface TaskBanerPresontor {
    public void UserRegistration();
    public void shareSuccess(String tagId);

    public void quiz();

    public void rateUs();

    public void hotOffer();

    public void vocabulary();

    public void dailyCheckIn();

    public void parentCodeVerify(String parentCode);

}
