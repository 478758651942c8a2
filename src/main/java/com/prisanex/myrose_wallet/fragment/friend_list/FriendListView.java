/*
 * Callbacks for the friend list: progress indicator on and off, then the parsed friends.
 */
package com.prisanex.myrose_wallet.fragment.friend_list;

import com.prisanex.myrose_wallet.models.FriendList;

import java.util.ArrayList;

public interface FriendListView {
    void showProgressDialog();

    void hideProgressDialog();

    void showFriendList(ArrayList<FriendList> arrayListFriendList);
}
