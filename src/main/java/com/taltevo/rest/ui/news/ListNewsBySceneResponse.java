package com.taltevo.rest.ui.news;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListNewsBySceneResponse {
    private String renderUrl;
    /**
     * needUseUrl is stored independently of renderUrl; this class does not tie one to the other.
     */
    private Byte needUseUrl;
    @ItemType(BriefNewsDTO.class)
    private List<BriefNewsDTO> newsList;
    private Long nextPageAnchor;

    public String getRenderUrl() {
        return renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public Byte getNeedUseUrl() {
        return needUseUrl;
    }

    public void setNeedUseUrl(Byte needUseUrl) {
        this.needUseUrl = needUseUrl;
    }

    public List<BriefNewsDTO> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<BriefNewsDTO> newsList) {
        this.newsList = newsList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
