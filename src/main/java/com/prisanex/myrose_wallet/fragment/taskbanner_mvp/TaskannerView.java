/*
 * View callbacks that the task presenter uses for progress, messages, errors and registration
 * follow-up.
 */
package com.prisanex.myrose_wallet.fragment.taskbanner_mvp;

public interface TaskannerView {
    void checkApplication();

    void showMessge(String message, String msg);

    void showProgressDialog();

    void hideProgressDialog();

    void refreshToken();

    void showSomethingWrong();
}
