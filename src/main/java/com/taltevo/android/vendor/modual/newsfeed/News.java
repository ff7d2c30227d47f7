package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.rest.news.BriefNewsDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * One news item as the news cache stores it (NewsCache builds it from a row and writes its
 * fields back); made from the server's BriefNewsDTO.
 */
public class News {
    /**
     * Public mutable fields: NewsCache reads and writes them directly.
     */
    public String newsToken;
    public String title;
    public Timestamp publishTime;
    public String author;
    public String sourceDesc;
    public String sourceUrl;
    public String contentUrl;
    public String content;
    public Long likeCount;
    public Long childCount;
    public Long viewCount;
    public String coverUri;
    public String contentAbstract;
    public Byte likeFlag;
    public Byte topFlag;
    public Byte commentFlag;

    /**
     * A null DTO gives null.
     */
    public static News from(BriefNewsDTO dto) {
        if (dto == null) {
            return null;
        }
        News news = new News();
        news.newsToken = dto.getNewsToken();
        news.title = dto.getTitle();
        // May be null here. ListNewsBySceneRequest drops such items before they reach the cache.
        news.publishTime = dto.getPublishTime();
        news.author = dto.getAuthor();
        news.sourceDesc = dto.getSourceDesc();
        news.sourceUrl = dto.getSourceUrl();
        news.contentUrl = dto.getContentUrl();
        news.content = dto.getContent();
        news.likeCount = dto.getLikeCount();
        news.childCount = dto.getChildCount();
        news.viewCount = dto.getViewCount();
        news.coverUri = dto.getCoverUri();
        news.contentAbstract = dto.getContentAbstract();
        news.likeFlag = dto.getLikeFlag();
        news.topFlag = dto.getTopFlag();
        news.commentFlag = dto.getCommentFlag();
        return news;
    }

    /**
     * Never returns null. A null list gives an empty one, and null entries are skipped, so [a,
     * null, b] gives two items.
     */
    public static List<News> from(List<BriefNewsDTO> dtos) {
        List<News> list = new ArrayList<>();
        if (dtos == null) {
            return list;
        }
        for (BriefNewsDTO dto : dtos) {
            if (dto != null) {
                list.add(from(dto));
            }
        }
        return list;
    }
}
