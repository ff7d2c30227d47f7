/*
 * Wraps a post DTO and derives two byte codes from it, one picking the view for the post's own
 * content and one for an embedded app card, using the PostContentViewType and PostEmbedViewType
 * enums. wrap first sets the content code from the attachments and text. The embedded app id chain
 * then sets the embed code, and for ids 21, 36 and 37 it overwrites the content code, so that
 * order must stay. The list wrap and the poster lookup read the same DTO fields.
 */
package com.taltevo.android.forum;

import android.text.TextUtils;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.ui.forum.MediaDisplayFlag;

import java.util.ArrayList;
import java.util.List;

public class Post implements AppConstants{

    /**
     * The wrapped data; toString reads it without a null check, so a Post built with new needs it
     * set before printing.
     */
    private PostDTO postDTO;

    /**
     * Codes from PostContentViewType and PostEmbedViewType, set by wrap; on a Post created with
     * new both stay 0, which is NONE in each enum.
     */
    private byte contentViewType;
    private byte embedViewType;

    public PostDTO getPostDTO() {
        return postDTO;
    }

    public void setPostDTO(PostDTO postDTO) {
        this.postDTO = postDTO;
    }

    public byte getContentViewType() {
        return contentViewType;
    }

    public void setContentViewType(byte contentViewType) {
        this.contentViewType = contentViewType;
    }

    public byte getEmbedViewType() {
        return embedViewType;
    }

    public void setEmbedViewType(byte embedViewType) {
        this.embedViewType = embedViewType;
    }

    /**
     * Returns null for a null DTO. Example: content "hi", two IMAGE attachments, no media flag and
     * no embedded app give bTxt false and size 2, so contentViewType becomes TXT_IMGS (7) and
     * embedViewType NONE (0).
     */
    public static Post wrap(PostDTO postDTO){
        if(postDTO == null){
            return null;
        }

        Post post = new Post();
        post.setPostDTO(postDTO);

        // True when the content is null, empty or only whitespace; because of the trim, a post of
        // only spaces counts as having no text.
        boolean bTxt = false;//文字内容是否为空
        if (null == postDTO.getContent()) {
            bTxt = TextUtils.isEmpty(postDTO.getContent());
        } else {
            bTxt = TextUtils.isEmpty(postDTO.getContent().trim());
        }

        List<AttachmentDTO> attachments = postDTO.getAttachments();
        // Attachments decide the content code only when there is at least one, the media display
        // flag is not NO and the embedded app id is not 3; otherwise the text-only branch below
        // runs.
        if(attachments != null && attachments.size() != 0 && (postDTO.getMediaDisplayFlag() == null || postDTO.getMediaDisplayFlag() != MediaDisplayFlag.NO.getCode()) && (postDTO.getEmbeddedAppId() == null || postDTO.getEmbeddedAppId() != 3L)){
            // Only the first attachment's content type decides the kind; the count only splits one
            // image from several.
            String contentType = attachments.get(0).getContentType();
            int size = attachments.size();

            // A content type unknown to PostContentType shows no content rather than the
            // unsupported view.
            if(PostContentType.fromCode(contentType) == null){
                post.contentViewType = PostContentViewType.NONE.getCode();
            }else{
                switch (PostContentType.fromCode(contentType)){
                    case TEXT:
                        post.contentViewType = PostContentViewType.NONE.getCode();
                        break;
                    case IMAGE:
                        if(!bTxt){//有文字
                            if(size == 1){
                                post.contentViewType = PostContentViewType.TXT_IMG.getCode();
                            }else{
                                post.contentViewType = PostContentViewType.TXT_IMGS.getCode();
                            }
                        }else{//无文字
                            if(size == 1){
                                post.contentViewType = PostContentViewType.IMG.getCode();
                            }else{
                                post.contentViewType = PostContentViewType.IMGS.getCode();
                            }
                        }
                        break;
                    case AUDIO:
                        if(!bTxt){
                            post.contentViewType = PostContentViewType.TXT_AUDIO.getCode();
                        }else{
                            post.contentViewType = PostContentViewType.AUDIO.getCode();
                        }
                        break;
                    case VIDEO:
                        if(!bTxt) {
                            post.contentViewType = PostContentViewType.TXT_VIDEO.getCode();
                        }else{
                            post.contentViewType = PostContentViewType.VIDEO.getCode();
                        }
                        break;
                    // Any other known content type falls back to UNSUPPORT.
                    default:
                        post.contentViewType = PostContentViewType.UNSUPPORT.getCode();
                        break;
                }
            }
        }else{
            // Without usable attachments, a post with neither subject nor content shows nothing,
            // and any other post shows plain text.
            if(Utils.isNullString(postDTO.getSubject()) && Utils.isNullString(postDTO.getContent())){
                post.contentViewType = PostContentViewType.NONE.getCode();
            }else{
                post.contentViewType = PostContentViewType.TXT.getCode();
            }
        }

        // The embed code is chosen by exact id: null and 0 both mean no embed, and any id not
        // listed below gives UNSUPPORT.
        Long embeddedAppId = postDTO.getEmbeddedAppId();
        if(embeddedAppId == null){
            post.embedViewType = PostEmbedViewType.NONE.getCode();
        }else if(embeddedAppId.equals(0L)){
            post.embedViewType = PostEmbedViewType.NONE.getCode();
        }else if(embeddedAppId.equals(3L)){
            post.embedViewType = PostEmbedViewType.ACTIVITY.getCode();
        }else if(embeddedAppId.equals(7L)){
            post.embedViewType = PostEmbedViewType.COUPON.getCode();
        }else if(embeddedAppId.equals(14L)){
            post.embedViewType = PostEmbedViewType.POLL.getCode();
        }else if(embeddedAppId.equals(21L)){

            // Id 21 replaces the content code chosen above and counts the attachments again here.
            int size = 0;
            AttachmentDTO attachmentDTO;
            if(attachments != null && attachments.size() != 0){
                attachmentDTO  = attachments.get(0);
                size = attachments.size();

            };

            // The embedded JSON is parsed as a LinkDTO; a link content type of exactly "create"
            // makes the post an article card and hides the content.
            LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
            if(linkDTO != null && !Utils.isNullString(linkDTO.getContentType()) && linkDTO.getContentType().equals("create")){
                 post.contentViewType = PostEmbedViewType.NONE.getCode();
                 post.embedViewType = PostEmbedViewType.ARTICLE.getCode();

            }else{
                // Other links show a link card. If the post content or the link abstract has text,
                // the attachment count picks TXT, TXT_IMG or TXT_IMGS; otherwise it picks IMG or
                // IMGS, and 0 attachments gives code 0, no content. A null linkDTO takes the path
                // with no text.
                post.embedViewType = PostEmbedViewType.LINK.getCode();

                //parse contentViewType.
                if(linkDTO != null && (!Utils.isNullString(postDTO.getContent()) || !Utils.isNullString(linkDTO.getContentAbstract()))){
                    //文字+图片
                    if(size == 0){
                        post.contentViewType = PostContentViewType.TXT.getCode();
                    }else if(size == 1){
                        post.contentViewType = PostContentViewType.TXT_IMG.getCode();
                    }else{
                        post.contentViewType = PostContentViewType.TXT_IMGS.getCode();
                    }
                }else{
                    //图片
                    if(size == 0){
                        post.contentViewType = PostEmbedViewType.NONE.getCode();
                    }else if(size == 1){
                        post.contentViewType = PostContentViewType.IMG.getCode();
                    }else{
                        post.contentViewType = PostContentViewType.IMGS.getCode();
                    }
                }
            }
        }else if(embeddedAppId.equals(23L)){
            post.embedViewType = PostEmbedViewType.GROUP_CARD.getCode();
        }else if(embeddedAppId.equals(22L)){
            post.embedViewType = PostEmbedViewType.POST_SUMMARY.getCode();
        }else if(embeddedAppId.equals(27L)) {
            post.embedViewType = PostEmbedViewType.ORGANIZATION_TASK.getCode();
        }else if(embeddedAppId.equals(28L)) {
            post.embedViewType = PostEmbedViewType.USED_AND_RENTAL.getCode();
        }else if(embeddedAppId.equals(29L)) {
            post.embedViewType = PostEmbedViewType.FREE_STUFF.getCode();
        }else if(embeddedAppId.equals(30L)) {
            post.embedViewType = PostEmbedViewType.LOST_AND_FOUND.getCode();
        }else if(embeddedAppId.equals(36L)) {
            // Ids 36 and 37 both force the repair content view and show no embed card, whatever
            // was chosen above.
            post.contentViewType = PostContentViewType.TXT_REPAIR_IMGS.getCode();
            post.embedViewType = PostEmbedViewType.NONE.getCode();
        }else if(embeddedAppId.equals(37L)) {
            post.contentViewType = PostContentViewType.TXT_REPAIR_IMGS.getCode();
            post.embedViewType = PostEmbedViewType.NONE.getCode();
        }else{
            post.embedViewType = PostEmbedViewType.UNSUPPORT.getCode();
        }
        return post;
    }

    /**
     * Returns null, not an empty list, for a null or empty input; a null element becomes a null
     * entry, because the single wrap returns null for it.
     */
    public static List<Post> wrap(List<PostDTO> postDTOS){
        if(postDTOS == null || postDTOS.size() == 0){
            return null;
        }

        List<Post> posts = new ArrayList<>();
        for(PostDTO postDTO : postDTOS){
            posts.add(wrap(postDTO));
        }
        return posts;
    }

    /**
     * Get poster.
     * @param postDTO post.
     * @return AttachmentDTO is empty then return null;
     */
    public static AttachmentDTO getPoster(PostDTO postDTO){
        if(postDTO == null){
            return null;
        }

        AttachmentDTO attachment = null;
        final List<AttachmentDTO> attachmentDTOs = postDTO.getAttachments();
        // Only the first attachment is checked; if it is not an IMAGE the result is null, even
        // when later attachments are images.
        if(attachmentDTOs != null && attachmentDTOs.size() > 0){
            attachment =  attachmentDTOs.get(0);

            if(!PostContentType.IMAGE.getCode().equals(attachment.getContentType())){
                attachment = null;
            }
        }
        return attachment;
    }

    @Override
    public String toString() {
        return "Post{" +
                "postDTO=" + postDTO.toString() +
                ", contentViewType=" + contentViewType +
                ", embedViewType=" + embedViewType +
                '}';
    }
}
