package com.taltevo.android.contacts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

/**
 * A colleague's card in the enterprise contacts: avatar, name, department, phone and e-mail, with a
 * call button when calling is allowed. It shows the cached member at once (by detail id) and then
 * the archive entry the server returns for the user (/newOrg/findArchivesContact).
 */
public class ContactInfoFragment extends BaseFragment implements RestCallback {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_DETAIL_ID = "detailId";
    private static final String KEY_WATER_MARK = "waterMark";
    private static final String KEY_SHOW_CALL = "showCall";
    private static final String KEY_ORGANIZATION_ID = "organizationId";

    private Long mUserId;
    private Long mDetailId;
    private long mOrganizationId;
    private boolean mShowCall;
    private CircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvDepartment;
    private TextView mTvPhone;
    private TextView mTvEmail;
    private View mBtnCall;
    private String mPhone;

    public static void newInstance(Context context, Long userId, Long detailId, String waterMark,
                                   boolean showCall, long organizationId) {
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(),
                arguments(userId, detailId, waterMark, showCall, organizationId));
    }

    /**
     * Always opens with calling allowed and organization 0, so the cached member is never shown
     * and only the server reply fills the card.
     */
    public static void newInstance(Fragment fragment, Long userId, Long detailId, String waterMark, int requestCode) {
        Bundle args = arguments(userId, detailId, waterMark, true, 0);
        FragmentLaunch.launchForResult(fragment, ContactInfoFragment.class.getName(), args, requestCode);
    }

    /**
     * The card of a user of the organization, found by the user id alone.
     */
    public static void newInstanceByOrganizationUser(Context context, Long userId, Long organizationId, String waterMark) {
        // A null organization becomes 0, which skips the cache lookup.
        newInstance(context, userId, null, waterMark, true, organizationId == null ? 0 : organizationId);
    }

    private static Bundle arguments(Long userId, Long detailId, String waterMark, boolean showCall, long organizationId) {
        Bundle bundle = new Bundle();
        // Null ids are left out of the bundle, so onViewCreated reads them back as null through
        // containsKey.
        if (userId != null) {
            bundle.putLong(KEY_USER_ID, userId);
        }
        if (detailId != null) {
            bundle.putLong(KEY_DETAIL_ID, detailId);
        }
        bundle.putString(KEY_WATER_MARK, waterMark);
        bundle.putBoolean(KEY_SHOW_CALL, showCall);
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments mean no ids, organization 0 and calling allowed.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mUserId = args.containsKey(KEY_USER_ID) ? args.getLong(KEY_USER_ID) : null;
        mDetailId = args.containsKey(KEY_DETAIL_ID) ? args.getLong(KEY_DETAIL_ID) : null;
        mOrganizationId = args.getLong(KEY_ORGANIZATION_ID);
        mShowCall = args.getBoolean(KEY_SHOW_CALL, true);
        String waterMark = args.getString(KEY_WATER_MARK);

        mIvAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDepartment = (TextView) findViewById(R.id.tv_department);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        mBtnCall = findViewById(R.id.tv_call);
        mBtnCall.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With no phone shown yet, a tap does nothing.
                if (!TextUtils.isEmpty(mPhone)) {
                    DeviceUtils.call(getContext(), mPhone);
                }
            }
        });
        setTitle(getString(R.string.contact_info_title));
        // The watermark becomes the background of the fragment's root view, only when the text is
        // non-empty.
        if (!TextUtils.isEmpty(waterMark)) {
            ContactHelper.setWaterMarkText(waterMark, view);
        }

        // The cache is read only with both a detail id and a positive organization.
        if (mDetailId != null && mOrganizationId > 0) {
            OrganizationMemberDetailDTO cached = OAContactsCache.query(getContext(), mOrganizationId, mDetailId);
            if (cached != null) {
                show(cached.getAvatar(), cached.getContactName(), cached.getFullDepartmentName(),
                        cached.getContactToken(), cached.getWorkEmail());
            }
        }
        // The server request needs a positive user id; its reply arrives after the cached view and
        // overwrites it.
        if (mUserId != null && mUserId > 0) {
            FindArchivesContactCommand command = new FindArchivesContactCommand();
            command.setOrganizationId(mOrganizationId);
            command.setUserId(mUserId);
            FindArchivesContactRequest request = new FindArchivesContactRequest(getContext(), command);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void show(String avatar, String name, String department, String phone, String email) {
        // A null avatar is passed as "", so the default portrait is used.
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, avatar == null ? "" : avatar);
        mTvName.setText(name);
        mTvDepartment.setText(department);
        mTvDepartment.setVisibility(TextUtils.isEmpty(department) ? View.GONE : View.VISIBLE);
        // The call button dials the phone shown last.
        mPhone = phone;
        mTvPhone.setText(phone);
        mTvPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        mTvEmail.setText(email);
        mTvEmail.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        // The call button appears only when calling is allowed and a phone is known.
        mBtnCall.setVisibility(mShowCall && !TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The reply can arrive after the fragment was removed, when its views must not be updated.
        if (response instanceof FindArchivesContactRestResponse && isAdded()) {
            ArchivesContactDTO dto = ((FindArchivesContactRestResponse) response).getResponse();
            if (dto != null) {
                // The server reply gives the department as its full path name; the cache gives its
                // full department name.
                show(dto.getAvatar(), dto.getContactName(), dto.getFullPathDptName(), dto.getContactToken(), dto.getWorkEmail());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
