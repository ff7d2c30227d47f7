package com.taltevo.android.oa.goodsreceive;

public class GoodConstants {
    /**
     * Materials per page of a material list.
     */
    public static final int PAGE_SIZE = 20;
}
