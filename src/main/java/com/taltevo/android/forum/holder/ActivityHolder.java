/*
 * Renders a forum post that embeds an event: bindView decodes the post's embedded JSON into an
 * event record, and updateUi copies its subject, time span, location and poster into the row's
 * views. The base PostHolder supplies mPost and the host activity, and it sizes the cover in the
 * constructor. Each field is hidden when its value is empty instead of showing a blank.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.Date;

public class ActivityHolder extends PostHolder {
    private RoundAngleImageView imgCover;
    private TextView tvSubject;
    private TextView tvTimeDelta;
    private TextView tvActiveLocate;
    private ActivityDTO activityDTO;

    /**
     * Looks up the four event views once per row. The cover is then passed to the base class so
     * its size matches the other embedded-post cards.
     */
    public ActivityHolder(View itemView, Activity activity, PostHandler handler, Boolean fromClient) {
        super(itemView, activity, handler, fromClient);
        imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_activity_cover);
        tvSubject = (TextView) itemView.findViewById(R.id.tv_activity_subject);
        tvTimeDelta = (TextView) itemView.findViewById(R.id.tv_activity_time_delta);
        tvActiveLocate = (TextView) itemView.findViewById(R.id.tv_activity_locate);
        super.setActivityCoverSize(imgCover);
    }

    @Override
    public void bindData(Post post, int position) {
        super.bindData(post, position);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = super.mPost.getPostDTO();
        // The embedded JSON can arrive either as a bare event record or wrapped in a list
        // response, so the bare shape is tried first.
        activityDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), ActivityDTO.class);
        // A decode with no activity id is treated as the wrong shape. The same JSON is then
        // retried as an ActivityListResponse, and its nested activity is used.
        if (activityDTO == null || activityDTO.getActivityId() == null) {
            ActivityListResponse response = GsonHelper.fromJson(postDTO.getEmbeddedJson(), ActivityListResponse.class);
            // If neither shape parses, nothing is updated and the views keep whatever the previous
            // binding left in them.
            if (response == null) {
                return;
            }
            activityDTO = response.getActivity();
        }
        updateUi();
    }

    private void updateUi() {
        // Guards the case where the wrapper parsed but carried no nested activity.
        if (activityDTO == null) {
            return;
        }

        //活动标题
        if (Utils.isNullString(activityDTO.getSubject())) {
            // INVISIBLE keeps the subject's space in the layout, whereas the time, location and
            // poster collapse with GONE.
            tvSubject.setVisibility(View.INVISIBLE);
        } else {
            tvSubject.setText(activityDTO.getSubject());
            tvSubject.setVisibility(View.VISIBLE);
        }

        //活动时间
        if (Utils.isNullString(activityDTO.getStartTime())) {
            tvTimeDelta.setVisibility(View.GONE);
        } else {
            Date startTime = DateUtils.changeString2DateDetail(activityDTO.getStartTime());
            String showTime = DateUtils.changeDate2String4(startTime);
            // With only a start time the line shows one formatted date. With both, it reads as
            // start, two spaces, a tilde, two spaces, then stop.
            if (!Utils.isNullString(activityDTO.getStopTime())) {
                Date stopTime = DateUtils.changeString2DateDetail(activityDTO.getStopTime());
                showTime += "  ~  " + DateUtils.changeDate2String4(stopTime);
            }

            tvTimeDelta.setText(showTime);
            tvTimeDelta.setVisibility(View.VISIBLE);
        }

        //活动地点
        if (Utils.isNullString(activityDTO.getLocation())) {
            tvActiveLocate.setVisibility(View.GONE);
        } else {
            tvActiveLocate.setText(activityDTO.getLocation());
            tvActiveLocate.setVisibility(View.VISIBLE);
        }

        //活动海报
        if (Utils.isNullString(activityDTO.getPosterUrl())) {
            imgCover.setVisibility(View.GONE);
        } else {
            // The default article cover is passed as the placeholder for while the poster loads or
            // if it fails.
            ForumUtils.loadGlideInto(activity, activityDTO.getPosterUrl(), imgCover, R.drawable.forum_article_cover_default_img);
            imgCover.setVisibility(View.VISIBLE);
        }
    }
}
