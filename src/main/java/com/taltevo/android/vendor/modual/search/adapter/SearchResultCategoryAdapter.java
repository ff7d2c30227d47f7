/*
 * Backs a ListView of mixed search results and picks one of three row layouts per item from its
 * data type and icon URL. getView inflates a layout only when no recycled view is given. It then
 * fetches or creates the matching holder stored in the view's tag and binds the item to it. Every
 * holder shows a category header and a "more" row that opens SearchDetailsListActivity for the
 * item's content type, and colours the current keyword in its text with keywordHighlight. The two
 * text layouts also fill a footer through bindFootView, which parses the item's footnote JSON into
 * a model chosen by content type.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultCategoryAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; a null list is treated as empty by getCount and getItem.
     */
    private List<SearchResultDto> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Must cover every value getItemViewType can return (0, 1 and 2), because the list keeps a
     * separate pool of recycled views for each type.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;

    /**
     * Shared by all holders for highlighting and passed on by every "more" click; rows already
     * bound keep their old highlight until they are bound again.
     */
    private String mKeyword;

    public SearchResultCategoryAdapter(Context context, List<SearchResultDto> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultDto data = getItem(position);
        // Data types 1 and 2 use the icon row. Type 0 uses the picture row only when it has an
        // icon URL, so type 0 with an empty URL gives LAYOUT_NO_PICTURE. Any other type falls back
        // to LAYOUT_NORMAL.
        int dataType = data.getDataType();
        if (dataType == 2 || dataType == 1) {
            return LAYOUT_ICON;
        }
        if (dataType == 0){
            if(!TextUtils.isEmpty(data.getIconUrl())){
                return LAYOUT_NORMAL;
            }else{
                return LAYOUT_NO_PICTURE;
            }
        }
        return LAYOUT_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public String getKeyword() {
        return this.mKeyword;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {
        // Positions outside the list are not guarded and throw from List.get.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        SearchResultDto resource = getItem(position);
        // A null item only occurs when mData is null, and then getCount is 0.
        return resource == null ? 0 : resource.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView already has this position's layout, because the list only hands
        // back views of the type getItemViewType reported for it.
        if (convertView == null) {
            if(getItemViewType(position) == LAYOUT_NO_PICTURE){
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            }else if(getItemViewType(position) == LAYOUT_ICON){
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            }else{
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }
        }

        // The holder is chosen by the same type check as the layout, so the tag cast in each
        // getter matches the view it was inflated for.
        SearchResultDto data = getItem(position);
        if(getItemViewType(position) == LAYOUT_NO_PICTURE){
            MoPictureHolder holder = getNoPictureHolder(convertView);
            holder.bindView(position, data);
        }else if(getItemViewType(position) == LAYOUT_ICON){
            IconHolder holder = getIconHolder(convertView);
            holder.bindView(position, data);
        }else{
            Holder holder = getHolder(convertView);
            holder.bindView(position, data);
        }

        return convertView;
    }

    public Holder getHolder(View convertView) {
        // A freshly inflated view has no tag, so its holder is built once and cached; later binds
        // reuse it and skip the findViewById lookups.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public MoPictureHolder getNoPictureHolder(View convertView) {
        MoPictureHolder holder = (MoPictureHolder) convertView.getTag();
        if (holder == null) {
            holder = new MoPictureHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public IconHolder getIconHolder(View convertView) {
        IconHolder holder = (IconHolder) convertView.getTag();
        if (holder == null) {
            holder = new IconHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Holder for the picture layout; it binds like MoPictureHolder and also shows a network image
     * when the item has an icon URL.
     */
    private class Holder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        NetworkImageView img;
        LinearLayout footLayout;
        public Holder(View view) {
            this.tvCategory = (TextView) view.findViewById(R.id.tv_category);
            this.layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            this.lineGrey = view.findViewById(R.id.line_grey);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.tvContent = (TextView) view.findViewById(R.id.tv_content);
            this.tvLocation = (TextView) view.findViewById(R.id.tv_location);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.leftImg = (ImageView) view.findViewById(R.id.img_left);
            this.rightImg = (ImageView) view.findViewById(R.id.img_right);
            this.img = (NetworkImageView) view.findViewById(R.id.img);
            this.img.setConfig(new NetworkImageView.Config(1));
            this.footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }

        public void bindView(int position, final SearchResultDto data) {
            if (data == null) {
                return;
            }
            // The header marks the first item of a category; its grey divider is dropped at
            // position 0 so the list does not open with a line.
            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }

            // The "more" row is shown only on the item that closes a category, as flagged by the
            // data.
            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }

            // Tags are stripped before highlighting, so the span offsets index into the plain text
            // that is actually displayed.
            if (data.getSubject() != null) {
                SpannableStringBuilder subject = keywordHighlight(mKeyword, StringUtils.stripTags(data.getSubject()));
                tvTitle.setText(subject, TextView.BufferType.SPANNABLE);
            } else {
                tvTitle.setText("");
            }

            if (data.getContent() != null) {
                SpannableStringBuilder content = keywordHighlight(mKeyword, StringUtils.stripTags(data.getContent()));
                tvContent.setText(content, TextView.BufferType.SPANNABLE);
            } else {
                tvContent.setText("");
            }

            // Visibility is set in both branches because a recycled view may carry the opposite
            // state from the row it last showed.
            if (!Utils.isNullString(data.getIconUrl())) {
                RequestManager.applyPortrait(img, data.getIconUrl());
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }

            // Footer views are cleared and hidden first, and only filled in when footnote JSON
            // and content type are present.
            bindFootView(footLayout, leftImg, tvLocation, rightImg, tvTime, data);

            tvCategory.setText(data.getSearchTypeName()==null ? " " : data.getSearchTypeName());

            // A new listener is set on each bind so that it captures this row's data, not the data
            // of the row the view last showed.
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, data.getContentType(), "");
                }
            });
        }
    }

    /**
     * Fills the footer shared by the two text layouts. The left icon and text hold an author,
     * creator or location, and the right ones hold a time. Each icon is hidden when its text is
     * empty, and the footer row shows only when at least one text is non-empty.
     */
    private void bindFootView(LinearLayout footLayout, ImageView leftImg, TextView  tvLocation, ImageView rightImg, TextView  tvTime, SearchResultDto data){
        if(data==null){
            return;
        }
        // The reset is needed because a recycled view may still show the previous row's footer.
        tvLocation.setText("");
        tvTime.setText("");
        footLayout.setVisibility(View.GONE);
        String footNoteJson = data.getFootnoteJson();
        if(footNoteJson==null){
            return;
        }
        String contentType = data.getContentType();

        if(contentType==null){
            return;
        }
        // Switching on a String throws NullPointerException on null, which is why contentType is
        // checked first.
        switch (contentType){
            case "news":
                // Both icons are made visible before parsing and adjusted per field below; if
                // parsing gives null they stay visible inside the hidden footer.
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                // A null parse result skips all field handling for this row.
                NewsFoot newsFoot = GsonHelper.fromJson(footNoteJson, NewsFoot.class);
                if(newsFoot != null){
                    // Five trailing spaces separate author from source, so author A and source B
                    // show as "A     B". A missing author leaves only the source, and a missing
                    // source leaves the author with its trailing spaces.
                    String author = newsFoot.getAuthor()==null ? "" : newsFoot.getAuthor()+"     ";
                    String sourceDesc = newsFoot.getSourceDesc()==null ? "" : newsFoot.getSourceDesc();
                    String createTime = newsFoot.getCreateTime();
                    String authorAndSource = author+sourceDesc;
                    if(!TextUtils.isEmpty(authorAndSource)){
                        tvLocation.setText(authorAndSource);
                        leftImg.setVisibility(View.VISIBLE);
                    }else{
                        tvLocation.setText("");
                        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(createTime)){
                        tvTime.setText(createTime);
                        rightImg.setVisibility(View.VISIBLE);
                    }else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }

                    if(TextUtils.isEmpty(authorAndSource) && TextUtils.isEmpty(createTime)){
                        // If parsing returns null, the branch is skipped, and footLayout stays
                        // hidden.
                        footLayout.setVisibility(View.GONE);
                    }else{
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case "topic":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                // Topics show the creator's nickname beside the author icon.
                TopicFoot topicFoot = GsonHelper.fromJson(footNoteJson, TopicFoot.class);
                if(topicFoot != null){
                    String author = topicFoot.getCreatorNickName();
                    String createTime = topicFoot.getCreateTime();
                    if(!TextUtils.isEmpty(author)){
                        tvLocation.setText(author);
                        leftImg.setVisibility(View.VISIBLE);
                    }else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(createTime)){
                        tvTime.setText(createTime);
                        rightImg.setVisibility(View.VISIBLE);
                    }else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.GONE);
                    }

                    if(TextUtils.isEmpty(author) && TextUtils.isEmpty(createTime)){
                        footLayout.setVisibility(View.GONE);
                    }else{
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case "activity":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                // Activities use a location icon with the place and show the start time instead of
                // a creation time.
                leftImg.setImageResource(R.drawable.ic_locate);
                rightImg.setImageResource(R.drawable.ic_time);
                ActivityFoot activityFoot = GsonHelper.fromJson(footNoteJson,ActivityFoot.class);
                if(activityFoot != null){
                    String location = activityFoot.getLocation();
                    String startTime = activityFoot.getStartTime();
                    if(!TextUtils.isEmpty(location)){
                        tvLocation.setText(location);
                        leftImg.setVisibility(View.VISIBLE);
                    }else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(startTime)){
                        tvTime.setText(startTime);
                        rightImg.setVisibility(View.VISIBLE);
                    }else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }

                    if(TextUtils.isEmpty(location) && TextUtils.isEmpty(startTime)){
                        footLayout.setVisibility(View.GONE);
                    }else{
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "poll":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                // Polls are handled like topics: creator nickname and creation time.
                PollFoot pollFoot = GsonHelper.fromJson(footNoteJson,PollFoot.class);
                if(pollFoot != null){
                    String author = pollFoot.getCreatorNickName();
                    String createTime = pollFoot.getCreateTime();
                    if(!TextUtils.isEmpty(author)){
                        tvLocation.setText(author);
                        leftImg.setVisibility(View.VISIBLE);
                    }else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(createTime)){
                        tvTime.setText(createTime);
                        rightImg.setVisibility(View.VISIBLE);
                    }else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }

                    if(TextUtils.isEmpty(author) && TextUtils.isEmpty(createTime)){
                        footLayout.setVisibility(View.GONE);
                    }else{
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Unknown content types leave the footer cleared and hidden.
            default:
                break;
        }
    }

    /**
     * Holder for the no-picture layout; it binds like Holder but has no image view to load.
     */
    private class MoPictureHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        LinearLayout footLayout;
        public MoPictureHolder(View view) {
            this.tvCategory = (TextView) view.findViewById(R.id.tv_category);
            this.layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            this.lineGrey = view.findViewById(R.id.line_grey);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.tvContent = (TextView) view.findViewById(R.id.tv_content);
            this.tvLocation = (TextView) view.findViewById(R.id.tv_location);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.leftImg = (ImageView) view.findViewById(R.id.img_left);
            this.rightImg = (ImageView) view.findViewById(R.id.img_right);
            this.footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }
        public void bindView(int position, final SearchResultDto data) {
            if (data == null) {
                return;
            }
            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }
            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }

            if (data.getSubject() != null) {
                SpannableStringBuilder subject = keywordHighlight(mKeyword, StringUtils.stripTags(data.getSubject()));
                tvTitle.setText(subject, TextView.BufferType.SPANNABLE);
            } else {
                tvTitle.setText("");
            }

            if (data.getContent() != null) {
                SpannableStringBuilder content = keywordHighlight(mKeyword, StringUtils.stripTags(data.getContent()));
                tvContent.setText(content, TextView.BufferType.SPANNABLE);
            } else {
                tvContent.setText("");
            }


            bindFootView(footLayout, leftImg, tvLocation, rightImg, tvTime, data);

            tvCategory.setText(data.getSearchTypeName() == null ? " " : data.getSearchTypeName());
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, data.getContentType(), "");
                }
            });
        }
    }

    /**
     * Holder for the icon layout used by data types 1 and 2. It has a round image and a name, with
     * no content text or footer.
     */
    private class IconHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvName;
        CircleImageView img;
        public IconHolder(View view) {
            this.tvCategory = (TextView) view.findViewById(R.id.tv_category);
            this.layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            this.lineGrey = view.findViewById(R.id.line_grey);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.img = (CircleImageView) view.findViewById(R.id.img);
            this.img.setConfig(new NetworkImageView.Config(1));

        }
        public void bindView(int position, final SearchResultDto data) {
            if (data == null) {
                return;
            }
            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }

            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }

            // The subject is shown raw without tag stripping, and it is highlighted only when a
            // keyword is set.
            if (data.getSubject() != null && !TextUtils.isEmpty(data.getSubject())) {
                if (TextUtils.isEmpty(mKeyword)) {
                    tvName.setText(data.getSubject());
                } else {
                    SpannableStringBuilder subject = keywordHighlight(mKeyword, data.getSubject());
                    tvName.setText(subject, TextView.BufferType.SPANNABLE);
                }
            } else {
                tvName.setText("");
            }

            if (!TextUtils.isEmpty(data.getIconUrl())) {
                RequestManager.applyPortrait(img, data.getIconUrl());
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }

            // Unlike the other holders, an empty name, and not only a null one, falls back to a
            // single space.
            tvCategory.setText(TextUtils.isEmpty(data.getSearchTypeName()) ? " " : data.getSearchTypeName());
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, data.getContentType(), "");
                }
            });
        }
    }



    //关键字高亮显示
    private SpannableStringBuilder keywordHighlight(String keyword, String content) {
        // Returns null when either argument fails Utils.isNullString. Otherwise it colours every
        // non-overlapping occurrence of keyword, and the match is case-sensitive because it uses
        // String.indexOf.
        if (Utils.isNullString(keyword) || Utils.isNullString(content)) {
            return null;
        }
        SpannableStringBuilder styledText = new SpannableStringBuilder(content);
        int begin = 0;
        int end = keyword.length();
        int fromIndex =0;
        // The scan resumes just after each match. For example, keyword "ab" in "xabyab" colours
        // [1,3) and then [4,6), and the third search returns -1 and ends the loop.
        while (begin >=0 ){
            begin= content.indexOf(keyword,fromIndex);
            end = begin+keyword.length();
            if(begin > end || content.indexOf(keyword,fromIndex)<0){
                break;
            }
            fromIndex =content.indexOf(keyword,fromIndex)+keyword.length();
            // This span does nothing on click and turns off its underline, so only the colour span
            // changes how the text looks.
            styledText.setSpan(new ClickableSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) { }
            }, begin, end, 0);
            styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }

    private SpannableStringBuilder keywordHighlight(String content) {
        if (Utils.isNullString(content)) {
            return null;
        }

        String start = "<em>";
        String end = "</em>";
        String text =  content.replace(start,"");
        text = text.replace(end,"");
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        int begin = 0;
        int finish = 0;
        int fromIndex =0;
        int sapnCount=0;
        while (begin >=0 ){
             begin= content.indexOf(start,fromIndex)-(start.length()+end.length())*sapnCount;
            finish= content.indexOf(end,fromIndex)-start.length()-(start.length()+end.length())*sapnCount;
            if(begin > finish || content.indexOf(start,fromIndex)<0){
                break;
            }
            sapnCount++;
            fromIndex =content.indexOf(end,fromIndex)+end.length();
            styledText.setSpan(new ClickableSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) { }
            }, begin, finish, 0);
            styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), begin, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }
}
