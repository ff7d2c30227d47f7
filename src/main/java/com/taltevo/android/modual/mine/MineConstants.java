/*
 * Declares two public integer action-type constants, valued 1 and 2, for shared use.
 */
package com.taltevo.android.modual.mine;

public class MineConstants {

    public static final int ACTION_TYPE_MINE = 1;
    public static final int ACTION_TYPE_FAVORITE = 2;
}
