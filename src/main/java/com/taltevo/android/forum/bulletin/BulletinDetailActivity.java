package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.bulletin.request.GetAnnouncementRequest;
import com.taltevo.android.forum.bulletin.view.LinkInDetail;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.GetAnnouncementCommand;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One announcement, reached by the route bulletin/detail ("bulletinId", "communityId") or from
 * the bulletin lists: it loads the announcement (/announcement/getAnnouncement) and shows its
 * subject, publisher, time and text, or the linked page of a link announcement, with a like button.
 */
public class BulletinDetailActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_BULLETIN_ID = "bulletinId";
    public static final String KEY_COMMUNITY_ID = "communityId";

    private Long mBulletinId;
    private Long mCommunityId;
    private Bulletin mBulletin;

    private ViewGroup mLayoutRoot;
    private View mLayoutContent;
    private TextView mTvSubject;
    private TextView mTvCreator;
    private TextView mTvCreateTime;
    private TextView mTvContent;
    private ViewGroup mLayoutEmbed;
    private TextView mTvLike;
    private LinkInDetail mLinkView;
    private UiProgress mProgress;
    private BulletinHandler mHandler;

    /**
     * Either id may be null. A missing bulletin id makes load() show the empty state instead of
     * sending a request.
     */
    public static void actionActivity(Context context, Long bulletinId, Long communityId) {
        Bundle params = new Bundle();
        if (bulletinId != null) {
            params.putLong(KEY_BULLETIN_ID, bulletinId);
        }
        if (communityId != null) {
            params.putLong(KEY_COMMUNITY_ID, communityId);
        }
        actionActivity(context, params);
    }

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_detail);
        setTitle(R.string.community_bulletin);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // containsKey keeps a missing extra null. getLong alone would return 0, and that 0
            // would then be sent as a real id.
            mBulletinId = extras.containsKey(KEY_BULLETIN_ID) ? extras.getLong(KEY_BULLETIN_ID) : null;
            mCommunityId = extras.containsKey(KEY_COMMUNITY_ID) ? extras.getLong(KEY_COMMUNITY_ID) : null;
        }
        mLayoutRoot = findViewById(R.id.layout_root);
        mLayoutContent = findViewById(R.id.layout_content);
        mTvSubject = findViewById(R.id.tv_subject);
        mTvCreator = findViewById(R.id.tv_creator);
        mTvCreateTime = findViewById(R.id.tv_create_time);
        mTvContent = findViewById(R.id.tv_content);
        mLayoutEmbed = findViewById(R.id.layout_embed);
        mTvLike = findViewById(R.id.tv_like);
        mTvLike.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Taps before the announcement has loaded do nothing.
                if (mBulletin == null) {
                    return;
                }
                if (mBulletin.isLiked()) {
                    mHandler.cancelLike(mBulletin);
                } else {
                    mHandler.like(mBulletin);
                }
            }
        });
        // Like and cancel-like requests run through this activity. When one completes, only the
        // like button is redrawn. onError returns false, so this handler does not take over
        // errors.
        mHandler = new BulletinHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                bindLike();
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        };
        // After an error or a blocked network, the retry loads the announcement again. The empty
        // state offers no action.
        mProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
            }

            @Override
            public void todoAfterError() {
                load();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                load();
            }
        });
        // attach() must come before load(), because load() at once switches mProgress to its
        // loading state.
        mProgress.attach(mLayoutRoot, mLayoutContent);
        load();
    }

    private void load() {
        if (mBulletinId == null) {
            mProgress.loadingSuccessButEmpty(getString(R.string.not_notice));
            return;
        }
        GetAnnouncementCommand cmd = new GetAnnouncementCommand();
        cmd.setId(mBulletinId);
        cmd.setCommunityId(mCommunityId);
        GetAnnouncementRequest request = new GetAnnouncementRequest(this, cmd);
        request.setRestCallback(this);
        mProgress.loading();
        executeRequest(request.call());
    }

    /**
     * mBulletin is replaced on every successful load, so the like button follows the latest
     * response rather than an older wrapper.
     */
    private void bind(AnnouncementDTO dto) {
        mBulletin = Bulletin.wrap(dto);
        mTvSubject.setText(Utils.isNullString(dto.getSubject()) ? "" : dto.getSubject());
        mTvCreator.setText(Utils.isNullString(dto.getCreatorNickName()) ? "" : dto.getCreatorNickName());
        // Shown to the minute in the device locale. A null time shows as an empty string.
        mTvCreateTime.setText(dto.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(dto.getCreateTime()));
        // Link announcements show the linked page in the embed area instead of text. The link view
        // is built once and rebound on each later load.
        if (mBulletin.getViewType() == Bulletin.VIEW_TYPE_LINK) {
            mTvContent.setVisibility(View.GONE);
            if (mLinkView == null) {
                mLinkView = new LinkInDetail(this, mLayoutEmbed, Bulletin.VIEW_TYPE_LINK);
                // The view is added only once, so a reload does not put a second copy into the
                // embed layout.
                mLayoutEmbed.addView(mLinkView.getView());
            }
            mLinkView.bindData(mBulletin);
            mLayoutEmbed.setVisibility(View.VISIBLE);
        } else {
            // For a plain announcement, empty text hides the content line, and the embed area is
            // hidden too.
            mTvContent.setText(dto.getContent());
            mTvContent.setVisibility(Utils.isNullString(dto.getContent()) ? View.GONE : View.VISIBLE);
            mLayoutEmbed.setVisibility(View.GONE);
        }
        bindLike();
    }

    private void bindLike() {
        if (mBulletin == null) {
            return;
        }
        // A null like count shows as 0.
        Long count = mBulletin.getAnnouncementDTO().getLikeCount();
        mTvLike.setSelected(mBulletin.isLiked());
        mTvLike.setText(getString(mBulletin.isLiked() ? R.string.bulletin_liked : R.string.bulletin_like,
                count == null ? 0 : count));
    }

    @Override
    public void onBackPressed() {
        // While mLinkView.canGoBack() is true, the back press does not close this activity.
        if (mLinkView != null && mLinkView.canGoBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response without an announcement is shown as the empty state, not as an error.
        AnnouncementDTO dto = ((GetAnnouncementRestResponse) response).getResponse();
        if (dto == null) {
            mProgress.loadingSuccessButEmpty(getString(R.string.not_notice));
            return true;
        }
        bind(dto);
        mProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Shows the error state. Its retry calls load() again.
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
