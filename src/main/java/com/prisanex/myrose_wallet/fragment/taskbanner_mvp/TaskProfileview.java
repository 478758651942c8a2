/*
 * Declares an empty interface that requires nothing of its implementers.
 */
package com.prisanex.myrose_wallet.fragment.taskbanner_mvp;

public interface TaskProfileview {
}
