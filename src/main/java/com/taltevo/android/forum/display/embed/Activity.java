/*
 * Renders a post's embedded activity as a card. newView inflates the layout and fixes the cover to
 * a band 9/21 of the display width. bindView then decodes the post's embedded JSON into an
 * ActivityDTO, and updateUi fills in the subject, the time range, the location and the poster.
 * bindView writes the views that newView looked up, so it has to run after newView.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListResponse;

/**
 * Embedded activity view: parses PostDTO.embeddedJson and shows subject, time, location and poster.
 */
public class Activity extends PostView {

    private static final String TAG = Activity.class.getName();

    /**
     * EXTRA OPTION : check in
     * EXTRA OPTION : to be confirmed
     * EXTRA OPTION : invalid
     */
    private final static int EXTRA_CHECK_IN = 1;
    private final static int EXTRA_TO_BE_CONFIRMED = 2;
    private final static int EXTRA_INVALID = 3;

    /**
     *  OPTION : enroll
     *  OPTION : cancel enroll
     *  OPTION : detail
     *  OPTION : check in
     *  OPTION : end
     *  OPTION : invalid
     */
    private final static int OPTION_ENROLL = 1;
    private final static int OPTION_ENROLL_CANCEL = 2;
    private final static int OPTION_DETAIL = 3;
    private final static int OPTION_CHECK_IN = 4;
    private final static int OPTION_END = 5;
    private final static int OPTION_INVALID = 6;


    // constant below defined for rest
    private final static int REST_ENROLL = 1;
    private final static int REST_ENROLL_CANCEL = 2;

    private int option = OPTION_INVALID;
    private int extra = EXTRA_INVALID;


    private RoundAngleImageView imgCover;
    private TextView tvSubject;
    private TextView tvActiveLocate;
    private TextView tvTimeDelta;

    private int maxSize;
    {
        maxSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    private ActivityDTO activityDTO;

    public Activity(android.app.Activity context, PostHandler handler, byte style) {
        super(context, handler, style);
    }

    @Override
    public View newView() {
        View view = View.inflate(this.context, R.layout.embed_activity, null);

        imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
        tvSubject = (TextView) view.findViewById(R.id.tv_subject);
        tvTimeDelta = (TextView) view.findViewById(R.id.tv_time_delta);
        tvActiveLocate = (TextView) view.findViewById(R.id.tv_active_locate);

        // The cover spans the full display width and is 9/21 of that tall. Multiplying before
        // dividing keeps integer precision: a 1080 px width gives 9720 / 21 = 462 px.
        int screenWidth = DensityUtils.displayWidth(this.context);
        int height = (9 * screenWidth) / 21;
        imgCover.setMaxWidth(screenWidth);
        imgCover.setMaxHeight(height);
        // The max bounds only cap the image, so the layout params set the actual size: the width
        // matches the parent and the height is the computed band.
        ViewGroup.LayoutParams lp = imgCover.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        imgCover.setLayoutParams(lp);

        return view;
    }

    @Override
    public void bindView() {
        // The embedded JSON may hold either a bare ActivityDTO or a list-response wrapper. A
        // missing activity id means the first parse did not match, so the JSON is parsed again as
        // ActivityListResponse and its inner activity is used.
        activityDTO = GsonHelper.fromJson(this.post.getPostDTO().getEmbeddedJson(), ActivityDTO.class);
        if (activityDTO == null || activityDTO.getActivityId() == null) {
            ActivityListResponse response = GsonHelper.fromJson(this.post.getPostDTO().getEmbeddedJson(), ActivityListResponse.class);
            // If the wrapper parse also fails, updateUi is skipped and the views keep whatever
            // they showed before.
            if (response == null) {
                return;
            }
            activityDTO = response.getActivity();
        }
        // If the wrapper held no activity, activityDTO is null here and updateUi returns without
        // touching the views.
        updateUi();
    }

    private void updateUi() {
        if (activityDTO == null) {
            return;
        }
        // An empty subject hides the text with INVISIBLE rather than GONE, so the view keeps its
        // layout space. The time, location and cover below collapse instead.
        if (Utils.isNullString(activityDTO.getSubject())) {
            tvSubject.setVisibility(View.INVISIBLE);
        } else {
            tvSubject.setText(activityDTO.getSubject());
            tvSubject.setVisibility(View.VISIBLE);
        }
        if (Utils.isNullString(activityDTO.getStartTime())) {
            tvTimeDelta.setVisibility(View.GONE);
        } else {
            // Both timestamps are parsed with changeString2DateDetail and re-rendered with
            // changeDate2String4. With a stop time the text reads "start  ~  stop"; otherwise it
            // shows only the start. A stop time with no start time is never shown.
            String startTime = DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStartTime())), content;
            if (!Utils.isNullString(activityDTO.getStopTime())) {
                content = startTime + "  ~  " + DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStopTime()));
            } else {
                content = startTime;
            }
            tvTimeDelta.setText(content);
            tvTimeDelta.setVisibility(View.VISIBLE);
        }
        if (Utils.isNullString(activityDTO.getLocation())) {
            tvActiveLocate.setVisibility(View.GONE);
        } else {
            tvActiveLocate.setText(activityDTO.getLocation());
            tvActiveLocate.setVisibility(View.VISIBLE);
        }
        if (Utils.isNullString(activityDTO.getPosterUrl())) {
            imgCover.setVisibility(View.GONE);
        } else {
            ForumUtils.loadGlideInto(this.context, activityDTO.getPosterUrl(), imgCover, R.drawable.forum_article_cover_default_img);
            imgCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A click on layout_options opens the activity detail screen, passing the bound DTO serialized
     * back to JSON. This happens only when option equals OPTION_DETAIL and a DTO has been bound.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_options) {
                if (activityDTO == null) {
                    return;
                }
                if (option == OPTION_DETAIL) {
                    ActivityDetailActivity.actionActivity(Activity.this.context, GsonHelper.toJson(activityDTO));
                }
            }
        }
    };

}
