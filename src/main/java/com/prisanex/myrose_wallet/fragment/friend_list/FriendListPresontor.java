/*
 * Contract for starting a friend list load; FriendListImpl implements it.
 */
package com.prisanex.myrose_wallet.fragment.friend_list;

public interface FriendListPresontor {
    void getFriendList();
}
