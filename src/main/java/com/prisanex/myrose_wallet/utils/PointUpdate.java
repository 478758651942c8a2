/*
 * A callback that hands a point value, as a string, to its implementer.
 */
package com.prisanex.myrose_wallet.utils;

public interface PointUpdate {
    void updatePoint(String pNumber);
}
