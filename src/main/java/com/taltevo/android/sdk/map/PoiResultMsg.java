package com.taltevo.android.sdk.map;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of points of interest found by a search.
 */
public class PoiResultMsg {

    /**
     * The list starts empty rather than null. setPoiInfoList can replace it with any list,
     * including null.
     */
    private List<PoiMsg> poiInfoList = new ArrayList<>();
    /**
     * pageNum is 0 until it is set.
     */
    private int pageNum;

    public List<PoiMsg> getPoiInfoList() { return poiInfoList; }
    public void setPoiInfoList(List<PoiMsg> poiInfoList) { this.poiInfoList = poiInfoList; }
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
}
