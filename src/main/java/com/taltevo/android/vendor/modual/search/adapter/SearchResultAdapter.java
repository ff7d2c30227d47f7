/*
 * Backs a ListView of mixed search results, choosing one of three row layouts per item and filling
 * highlighted text, an image and a footer. getItemViewType picks the layout from the item's data
 * type and icon URL. getView inflates that layout only for fresh rows, then fetches or creates the
 * matching holder kept in the view's tag and calls its bindView. The two text holders share
 * bindFootView, which reads the footnote JSON by content type. All holders highlight through
 * keywordHighlight with mKeyword, which each bind reads at that moment, so setKeyWord must run
 * before rows are bound.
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
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    /**
     * Must equal the number of distinct values getItemViewType can return (0 to 2), since the list
     * uses those values as indexes into its pools of recycled views.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;
    private Context mContext;
    /**
     * Held by reference, not copied: getCount and getItem read the caller's list on each call.
     */
    private List<SearchResultDto> mData;
    private LayoutInflater mInflater;

    /**
     * Null until setKeyWord is called.
     */
    private String mKeyword;

    public SearchResultAdapter(Context context, List<SearchResultDto> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    /**
     * Only stores the value; rows already bound keep their old highlighting until they are bound
     * again.
     */
    public void setKeyWord(String keyword) {
        mKeyword = keyword;
    }

    /**1. 带图
     * 2. 不带图
     * 3. 联系人和圈子用头像
     * */
    @Override
    public int getItemViewType(int position) {
        // Data types 1 and 2 use the avatar layout. Type 0 uses the picture layout only with a
        // non-empty icon URL, so type 0 with an empty URL gives LAYOUT_NO_PICTURE. Any other type
        // falls through to LAYOUT_NORMAL.
        SearchResultDto item = getItem(position);
        int dataType = item.getDataType();
        if (2 == dataType || 1 == dataType) {
            return LAYOUT_ICON;
        }
        else if (0 == dataType){
            if (!TextUtils.isEmpty(item.getIconUrl())){
                return LAYOUT_NORMAL;
            }
            return LAYOUT_NO_PICTURE;
        }
        return LAYOUT_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {

        // A position outside the list throws from List.get; null comes back only when there is no
        // list.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Falls back to 0 for a null element inside the list.
        SearchResultDto item = getItem(position);
        return item == null ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView already has this position's layout, because the list only hands
        // back views from the pool of the same view type. So inflation runs only for new rows,
        // with attachToRoot false since the list adds the row itself.
        if (convertView == null) {
            if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            }

            else if (getItemViewType(position) == LAYOUT_ICON){
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            }

            else {
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }
        }

        SearchResultDto item = getItem(position);
        // The type is computed again here so the holder class matches the layout chosen above. The
        // tag casts in the holder getters rely on that match.
        if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
            MoPictureHolder holder = getNoPictureHolder(convertView);
            holder.bindView(position, item);
        }else if (getItemViewType(position) == LAYOUT_ICON){
            IconHolder holder = getIconHolder(convertView);
            holder.bindView(position,item);
        }else {
            Holder holder = getHolder(convertView);
            holder.bindView(position, item);
        }

        return convertView;
    }

    /**
     * Creates the holder on first use of a row view and caches it in the view's tag, so
     * findViewById runs once per inflated row instead of on every bind. The two getters below do
     * the same for their layouts.
     */
    public Holder getHolder(View view){
        Holder holder = (Holder) view.getTag();
        if (holder == null){
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public MoPictureHolder getNoPictureHolder(View view){
        MoPictureHolder holder = (MoPictureHolder) view.getTag();
        if (holder == null){
            holder = new MoPictureHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public IconHolder getIconHolder(View view){
        IconHolder holder = (IconHolder) view.getTag();
        if (holder == null) {
            holder = new IconHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Views of list_item_search_result, the picture layout used for LAYOUT_NORMAL.
     */
    private class Holder {

        LinearLayout layoutMore;
        TextView tvCategory;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        ImageView leftImg;
        ImageView rightImg;
        TextView tvTime;
        NetworkImageView img;

        public Holder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            img = (NetworkImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(int position, SearchResultDto item) {
            //隐藏分类名和 更多两个点
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);
            // A null item leaves the previous row's texts, picture and footer in place; only the
            // category and the more views were reset above.
            if (item != null) {

                // Tags are stripped before matching, so the span positions index into the stripped
                // string that is displayed. The two-argument keywordHighlight returns null when
                // mKeyword or the text is a null string per Utils.isNullString.
                if (item.getSubject() != null) {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword,
                            StringUtils.stripTags(item.getSubject()));
                    tvTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                else {
                    tvTitle.setText("");
                }

                if (item.getContent() != null) {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword,
                            StringUtils.stripTags(item.getContent()));
                    tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                else {
                    tvContent.setText("");
                }

                // The picture is set VISIBLE only with an icon URL and GONE otherwise. This way a
                // recycled row never shows the previous item's image.
                if (!Utils.isNullString(item.getIconUrl())) {
                    img.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(img,item.getIconUrl());
                } else {
                    img.setVisibility(View.GONE);
                }
                bindFootView(leftImg, tvLocation, rightImg, tvTime, item);
            }
        }
    }

    /**
     * Views of list_item_search_result_no_picture: the same text and footer views as Holder but
     * without a picture, used for LAYOUT_NO_PICTURE.
     */
    private class MoPictureHolder {

        LinearLayout layoutMore;
        TextView tvCategory;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        ImageView leftImg;
        ImageView rightImg;
        TextView tvTime;

        public MoPictureHolder(View view) {

            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);

        }

        public void bindView(int position, SearchResultDto item) {

            //隐藏分类名和 更多两个点
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);
            if (item != null) {

                if (item.getSubject() != null) {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword,
                            StringUtils.stripTags(item.getSubject()));
                    tvTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                else {
                    tvTitle.setText("");
                }

                if (item.getContent() != null) {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword,
                            StringUtils.stripTags(item.getContent()));
                    tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                else {
                    tvContent.setText("");
                }

                bindFootView(leftImg, tvLocation, rightImg, tvTime, item);
            }
        }
    }

    /**
     * Views of list_item_search_icon, used for data types 1 and 2: a name and a round avatar only.
     */
    private class IconHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvName;
        CircleImageView img;


        public IconHolder(View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            img = (CircleImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(int position,SearchResultDto item){

            //隐藏分类名和 更多两个点
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            // A null item returns without clearing the name or the avatar, so a recycled row keeps
            // the previous item's values.
            if (item == null){
                return;
            }

            if (!TextUtils.isEmpty(item.getSubject())){
                // With no keyword the subject is shown as plain text, where keywordHighlight would
                // return null. Tags are not stripped in this holder, so the raw subject is
                // matched.
                if (TextUtils.isEmpty(mKeyword)) {
                    tvName.setText(item.getSubject());
                }
                else {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword,
                            item.getSubject());
                    tvName.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
            }
            else {
                tvName.setText("");
            }

            // The avatar is hidden with GONE when there is no URL, so a recycled row does not show
            // the previous avatar.
            if (!TextUtils.isEmpty(item.getIconUrl())){
                RequestManager.applyPortrait(img,item.getIconUrl());
                img.setVisibility(View.VISIBLE);
            }
            else {
                img.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 带点击事件
     */
    private SpannableStringBuilder keywordHighlight(String str) {
        // Treats each <em>…</em> pair in str as a range to highlight and returns the text with the
        // markers removed. It returns null for a null-string input.
        if (Utils.isNullString(str)) {
            return null;
        }
        String s1 = str.replace("<em>", "");
        s1 = s1.replace("</em>", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s1);
        int s = 0;
        int start = 0;
        int from = 0;
        // Example: str "a<em>bc</em>d<em>e</em>" becomes "abcde". In pass one, <em> is at 1 and
        // </em> at 7, giving the span 1 to 3 ("bc"). In pass two, <em> at 13 minus 9 gives 4, and
        // </em> at 18 minus 4 minus 9 gives 5 ("e"). In pass three no <em> is found and the loop
        // breaks.
        while (start >= 0) {
            // each earlier <em></em> pair removed 9 characters from the text
            start = str.indexOf("<em>", from) - 9 * s;
            // The extra 4 removes the current pair's own opening tag from the offset of its
            // closing tag.
            int end = str.indexOf("</em>", from) - 4 - 9 * s;
            // Stops when no further <em> follows from, or when a </em> comes before its <em>.
            if (start > end || str.indexOf("<em>", from) < 0) {
                break;
            }
            s++;
            // from jumps past the five-character closing tag, so the next search begins after this
            // pair.
            from = str.indexOf("</em>", from) + 5;
            // The ClickableSpan only turns underlining off in updateDrawState; its onClick has an
            // empty body.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            }, start, end, 0);

            // Colors the same range with sdk_color_020. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge outside the span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 带点击事件
     */
    private SpannableStringBuilder keywordHighlight(String s, String str) {
        // Marks every non-overlapping, case-sensitive occurrence of s in str, left to right. It
        // returns null when either argument is a null string per Utils.isNullString.
        if (Utils.isNullString(s) || Utils.isNullString(str)) {
            return null;
        }
        // Example: s "ab" in str "xabyab" gives spans 1 to 3 and 4 to 6. With s "aa" in "aaa",
        // only 0 to 2 is marked, because the search resumes after each match.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int start = 0;
        int from = 0;
        while (start >= 0) {
            start = str.indexOf(s, from);
            int end = start + s.length();
            // The loop ends once indexOf finds no match from the current from.
            if (start > end || str.indexOf(s, from) < 0) {
                break;
            }
            // Advancing by the keyword length keeps the same occurrence from being matched twice.
            from = str.indexOf(s, from) + s.length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            }, start, end, 0);
            // Same color span as the tag-based variant; str is shown unchanged apart from the
            // spans.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }


    /**
     * Fills the two footer icons and texts from the item's footnote JSON, according to the content
     * type. They are cleared first, so with no JSON the footer stays empty.
     */
    private void bindFootView(ImageView leftView, TextView nameView, ImageView rightView, TextView timeView, SearchResultDto item) {
        if (item == null) {
            return;
        }
        // Reset before any early return, so a recycled row never keeps the previous item's footer.
        // INVISIBLE, not GONE, keeps the icons' space in the row.
        nameView.setText("");
        timeView.setText("");
        leftView.setVisibility(View.INVISIBLE);
        rightView.setVisibility(View.INVISIBLE);
        String tag = item.getFootnoteJson();
        // A null footnote JSON leaves the footer blank.
        if (tag == null) {
            return;
        }
        // Switching on a String throws NullPointerException if the content type is null. Unknown
        // types leave the footer cleared.
        switch (item.getContentType()) {
            // The news case sets no icon drawables, so the icons keep whatever the layout or an
            // earlier bind on this recycled view set. Both icons are made visible before parsing,
            // so if parsing yields null they stay visible beside empty texts.
            case "news":
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                NewsFoot news = GsonHelper.fromJson(tag, NewsFoot.class);
                if (null != news) {
                    // Author and source are joined by five spaces. For example, author "A" and
                    // source "B" give "A     B", and a missing author gives just "B".
                    String name = (news.getAuthor() == null ? "" : news.getAuthor() + "     ")
                            + (news.getSourceDesc() == null ? "" : news.getSourceDesc());
                    nameView.setText(name);
                    // The left icon follows whether the joined text is a null string per
                    // Utils.isNullString.
                    if (!Utils.isNullString(name)) {
                        leftView.setVisibility(View.VISIBLE);
                    }
                    else {
                        leftView.setVisibility(View.INVISIBLE);
                    }
                    // A missing create time becomes a single space rather than an empty string.
                    String time = " ";
                    if (news.getCreateTime() != null) {
                        time = news.getCreateTime();
                    }
                    timeView.setText(time);
                    if (!Utils.isNullString(time)){
                        rightView.setVisibility(View.VISIBLE);
                    }
                    else {
                        rightView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case "poll":
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                // Poll footers pair the author icon with the creator nickname and the time icon
                // with the creation time.
                leftView.setImageResource(R.drawable.ic_author);
                rightView.setImageResource(R.drawable.ic_time);

                    PollFoot poll = GsonHelper.fromJson(tag, PollFoot.class);
                    if (null != poll) {
                        // A missing nickname becomes a single space. The icon's visibility then
                        // follows Utils.isNullString on that value.
                        String name = " ";
                        if (poll.getCreatorNickName() != null) {
                            name = poll.getCreatorNickName();
                        }
                        nameView.setText(name);
                        if (!Utils.isNullString(name)) {
                            leftView.setVisibility(View.VISIBLE);
                        }
                        else {
                            leftView.setVisibility(View.INVISIBLE);
                        }

                        String time = " ";
                        if (poll.getCreateTime() != null) {
                            time = poll.getCreateTime();
                        }
                        timeView.setText(time);
                        if (!Utils.isNullString(time)){
                            rightView.setVisibility(View.VISIBLE);
                        }
                        else {
                            rightView.setVisibility(View.INVISIBLE);
                        }
                    }

                break;
            case "activity":
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                // Activity footers pair the locate icon with the location, and show the start time
                // rather than a creation time.
                leftView.setImageResource(R.drawable.ic_locate);
                rightView.setImageResource(R.drawable.ic_time);

                    ActivityFoot activity = GsonHelper.fromJson(tag, ActivityFoot.class);
                    if (null != activity) {
                        String name = " ";
                        if (activity.getLocation() != null){
                            name = activity.getLocation();
                        }
                        nameView.setText(name);
                        if(!Utils.isNullString(name)){
                            leftView.setVisibility(View.VISIBLE);
                        }
                        else {
                            leftView.setVisibility(View.INVISIBLE);
                        }
                        String time = " ";
                        if (activity.getStartTime() != null){
                            time = activity.getStartTime();
                        }
                        timeView.setText(time);
                        if (!Utils.isNullString(time)){
                            rightView.setVisibility(View.VISIBLE);
                        }
                        else {
                            rightView.setVisibility(View.INVISIBLE);
                        }
                    }

                break;
            case "topic":
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                // Topic footers are parsed as TopicFoot and use the same icons and fields as
                // polls: creator nickname and creation time.
                leftView.setImageResource(R.drawable.ic_author);
                rightView.setImageResource(R.drawable.ic_time);

                    TopicFoot forum = GsonHelper.fromJson(tag, TopicFoot.class);
                    if (null != forum) {
                        String name = " ";
                        if (forum.getCreatorNickName() != null){
                            name = forum.getCreatorNickName();
                        }
                        nameView.setText(name);
                        if (!Utils.isNullString(name)){
                            leftView.setVisibility(View.VISIBLE);
                        }
                        else {
                            leftView.setVisibility(View.INVISIBLE);
                        }
                        String time = " ";
                        if (forum.getCreateTime() != null){
                            time = forum.getCreateTime();
                        }
                        timeView.setText(time);
                        if (!Utils.isNullString(time)){
                            rightView.setVisibility(View.VISIBLE);
                        }
                        else {
                            rightView.setVisibility(View.INVISIBLE);
                        }
                    }
                // Any content type other than the four cases leaves the footer as it was reset
                // above.
                break;
        }
    }

}
