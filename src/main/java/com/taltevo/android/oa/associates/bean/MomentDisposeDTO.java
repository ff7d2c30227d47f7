package com.taltevo.android.oa.associates.bean;

import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.List;

/**
 * A moment of the colleague circle with what its card needs worked out once: the picture urls,
 * the size of a single (big) picture, the comments as display texts and the cache parameters to
 * ignore in picture urls.
 */
public class MomentDisposeDTO {

    /**
     * The server moment is kept alongside the derived fields, so its data stays at hand after the
     * card fields are worked out.
     */
    private MomentDTO momentDTO;
    private String creatorName;
    private String creatorAvatarUrl;
    private String content;
    private Long createTime;
    /**
     * Null until set. The card then ignores picture taps.
     */
    private List<String> picUrlList;
    /**
     * These apply only to a single picture. Both stay 0 until set, as int fields default to 0.
     */
    private int bigPicWidth;
    private int bigPicHeight;
    /**
     * Names of the url query parameters to disregard when caching pictures.
     */
    private List<String> ignoreParameters;
    private List<CommentDisposeDTO> commentDisposeDTOs;
    /**
     * An int, so a moment with no value set shows 0 likes.
     */
    private int favouriteCount;

    public MomentDTO getMomentDTO() {
        return momentDTO;
    }

    public void setMomentDTO(MomentDTO momentDTO) {
        this.momentDTO = momentDTO;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public int getBigPicWidth() {
        return bigPicWidth;
    }

    public void setBigPicWidth(int bigPicWidth) {
        this.bigPicWidth = bigPicWidth;
    }

    public int getBigPicHeight() {
        return bigPicHeight;
    }

    public void setBigPicHeight(int bigPicHeight) {
        this.bigPicHeight = bigPicHeight;
    }

    public List<String> getIgnoreParameters() {
        return ignoreParameters;
    }

    public void setIgnoreParameters(List<String> ignoreParameters) {
        this.ignoreParameters = ignoreParameters;
    }

    public List<CommentDisposeDTO> getCommentDisposeDTOs() {
        return commentDisposeDTOs;
    }

    public void setCommentDisposeDTOs(List<CommentDisposeDTO> commentDisposeDTOs) {
        this.commentDisposeDTOs = commentDisposeDTOs;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }
}
