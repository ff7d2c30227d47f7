/*
 * ListView adapter that draws hotline entries in one of two row styles. getItemViewType decides
 * the style for every row from the single layout type given at construction, so a list holds only
 * normal rows or only proprietary rows. getView reuses a convert view only when its tag holds the
 * matching holder class and inflates a new row otherwise. Each holder keeps the HotlineDTO it last
 * bound, so its click listener acts on the row's current entry: the call button dials the contact,
 * and proprietary rows also show a message button. When the hotline list is null, the adapter
 * reports no rows.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.LayoutType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HotlinesAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * View type values returned by getItemViewType; they must stay between 0 and
     * getViewTypeCount() minus one.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_PROPRIETARY = 1;
    private LayoutInflater layoutInflater;
    private List<HotlineDTO> mHotlines = new ArrayList<>();
    /**
     * Layout type code shared by all rows, mapped through LayoutType.fromCode on every
     * getItemViewType call.
     */
    private Byte mLayoutType;

    public HotlinesAdapter(Context mContext, List<HotlineDTO> mHotlines,Byte layoutType) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mHotlines = mHotlines;
        this.mLayoutType = layoutType;
    }

    @Override
    public int getCount() {
        return mHotlines == null ? 0 : mHotlines.size();
    }

    @Override
    public HotlineDTO getItem(int position) {
        return mHotlines == null ? null : mHotlines.get(position);
    }

    /**
     * Row ids are plain positions, so an id changes when its entry moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_PROPRIETARY) {
            View view = convertView;
            // Guards against a recycled view of the other style. A view that fails the check is
            // replaced by a newly inflated one whose tag is null, so the holder is then created
            // below.
            if (view == null || !(view.getTag() instanceof ProprietaryHolder)) {
                view = layoutInflater.inflate(R.layout.list_item_proprietary_hotline, parent, false);
            }
            ProprietaryHolder holder = (ProprietaryHolder) view.getTag();
            if (holder == null) {
                holder = new ProprietaryHolder(view);
                view.setTag(holder);
            }

            holder.bindData(getItem(position));
            return view;
        } else {
            View view = convertView;
            if (view == null || !(view.getTag() instanceof Holder)) {
                view = layoutInflater.inflate(R.layout.list_item_hotline, parent, false);
            }
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            holder.bindData(getItem(position));
            return view;
        }
    }

    /**
     * Normal row with a name, a phone number and a call button.
     */
    class Holder {
        private TextView tvDisplayName;
        private TextView tvCellphone;
        private ImageView imgCall;

        private HotlineDTO dto;

        public Holder(View view) {
            this.tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
            this.tvCellphone = (TextView) view.findViewById(R.id.tv_phone_num);
            this.imgCall = (ImageView) view.findViewById(R.id.img_call);
        }

        /**
         * An empty name or contact hides its TextView, so old text from a recycled row does not
         * show. The listener is attached again on each bind and reads the dto field, so the call
         * goes to the entry bound last.
         */
        public void bindData(HotlineDTO dto) {
            this.dto = dto;
            if (dto != null) {
                if (Utils.isNullString(dto.getName())) {
                    tvDisplayName.setVisibility(View.GONE);
                } else {
                    tvDisplayName.setText(dto.getName());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }

                if (Utils.isNullString(dto.getContact())) {
                    tvCellphone.setVisibility(View.GONE);
                } else {
                    tvCellphone.setText(dto.getContact());
                    tvCellphone.setVisibility(View.VISIBLE);
                }
                imgCall.setOnClickListener(mMildClickListener);
            }
        }

        /**
         * Dials the stored contact; only the call button is wired to this listener.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.img_call:
                        DeviceUtils.call(mContext, dto.getContact());
                        break;
                }
            }
        };
    }

    /**
     * Proprietary row with an avatar, a description, the name and number together, and message and
     * call buttons. The constructor attaches their listener once, and it reads the dto field that
     * bindData sets.
     */
    private class ProprietaryHolder {
        private CircleImageView imgAvatar;
        private TextView tvDisplayName;
        private TextView tvDescription;
        private ImageView imgMsg;
        private ImageView imgCall;

        private HotlineDTO dto;

        public ProprietaryHolder(View view) {
            this.imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            this.imgAvatar.setConfig(new NetworkImageView.Config(1));
            this.tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
            this.tvDescription = (TextView) view.findViewById(R.id.tv_description);
            this.imgMsg = (ImageView) view.findViewById(R.id.img_msg);
            this.imgCall = (ImageView) view.findViewById(R.id.img_call);
            imgMsg.setOnClickListener(mMildClickListener);
            imgCall.setOnClickListener(mMildClickListener);
        }

        public void bindData(HotlineDTO dto) {
            this.dto = dto;
            if (dto != null) {
                // When a URL is present, loads the avatar with a transparent placeholder and
                // user_avatar_icon as the fallback drawable.
                if (!Utils.isNullString(dto.getAvatar())) {
                    try {
                        RequestManager.applyPortrait(imgAvatar, R.color.bg_transparent, R.drawable.user_avatar_icon, dto.getAvatar());
                    } catch (IllegalArgumentException e) {
                        // 不处理，不影响功能正常使用
                    }

                } else {
                    // Drops the recycled row's image request and sets the placeholder as the
                    // image, so any image left from a recycled row is replaced.
                    imgAvatar.setImageUrl(null, null);
                    imgAvatar.setImageResource(R.drawable.user_avatar_icon);
                }


                if (Utils.isNullString(dto.getDescription())) {
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setText(dto.getDescription());
                    tvDescription.setVisibility(View.VISIBLE);
                }

                // Name and contact share one TextView, joined by a space, and the view is hidden
                // only when both are empty.
                if (Utils.isNullString(dto.getName()) && Utils.isNullString(dto.getContact())) {
                    tvDisplayName.setVisibility(View.GONE);
                } else {
                    tvDisplayName.setText(dto.getName() + " " + dto.getContact());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }

                // Hides the message button when the hotline's user id equals the stored uid of the
                // current user and shows it in every other case, including a null user id.
                if(dto.getUserId() != null && dto.getUserId() == LocalPreferences.getUid(mContext)) {
                    imgMsg.setVisibility(View.GONE);
                } else {
                    imgMsg.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Handles both buttons by view id; the call case dials the contact of the entry bound
         * last.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.img_call:
                        DeviceUtils.call(mContext, dto.getContact());
                        break;
                    case R.id.img_msg:
                        if(dto.getUserId() == null) {
                        }
                        break;
                }
            }
        };
    }

    /**
     * Every position gets the same type. ZHUANSHU_SERVICE selects the proprietary row, and any
     * other code, or one that LayoutType.fromCode cannot map, falls back to the normal row.
     */
    @Override
    public int getItemViewType(int position) {
        LayoutType type = LayoutType.fromCode(mLayoutType);
        if(type !=null ){
            switch (type) {
                case ZHUANSHU_SERVICE:
                    return TYPE_PROPRIETARY;

                default:
                    return  TYPE_NORMAL;
            }
        }else
            return TYPE_NORMAL;

    }

    /**
     * Matches the two types getItemViewType can return, so the ListView recycles the two row
     * styles separately.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
