/*
 * Shows a card listing organization quick notes. getView inflates a layout with a vertical
 * RecyclerView and starts a request, and refresh starts the same request again. When the response
 * arrives, onRestComplete stores the returned list, wraps that same list in a new adapter and
 * tells the listener to show the card if the list has entries or hide it otherwise. The row click
 * handler reads the stored list by adapter position, so it sees exactly what the adapter binds.
 * getView must run before any response arrives, since the callback writes to the RecyclerView it
 * sets up.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListOrganizationOperationQuickNotesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesCommand;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesResponse;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesRestResponse;
import com.taltevo.rest.organization.OrganizationOperationQuickNoteDTO;

import java.util.List;

public class EnterpriseInfoContentView extends BaseContentView implements RestCallback {

    /**
     * Each getView call inflates a new view and overwrites this.
     */
    private View mView;

    /**
     * Null until getView runs; onRestComplete uses it without a check.
     */
    private RecyclerView mRv;

    /**
     * Replaced on every non-null response; the adapter holds the same list, not a copy.
     */
    private List<OrganizationOperationQuickNoteDTO> mQuickNoteDTOs;
    private EnterpriseInfoAdapter mAdapter;

    public EnterpriseInfoContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
    }

    @Override
    public View getView() {
        // No parent is passed, so the root's layout attributes are not resolved against any
        // container here.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_enterpriseinfo, null);
        mRv = mView.findViewById(R.id.rv_enterpriseinfo_seemore);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        // The request starts only after mRv is set, because its callback attaches the adapter to
        // mRv.
        listOrganizationOperationQuickNotes();
        return mView;
    }

    @Override
    public void refresh() {
        // A refresh builds a new adapter when its response arrives, rather than notifying the old
        // one of changes.
        listOrganizationOperationQuickNotes();
    }

    @Override
    public void destroy() {

    }


    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        // Appearance style is ignored; this card looks the same in every style.
        return;
    }

    /**
     * The command is scoped to the app namespace and the current community, and carries TRUE's
     * code as the home-display flag.
     */
    private void listOrganizationOperationQuickNotes(){
        ListOrganizationOperationQuickNotesCommand cmd = new ListOrganizationOperationQuickNotesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setHomeDisplay(TrueOrFalseFlag.TRUE.getCode());
        ListOrganizationOperationQuickNotesRequest request = new ListOrganizationOperationQuickNotesRequest(
                mContext, cmd);
        // Registering this view as the callback routes the result to onRestComplete or onRestError
        // below.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Other response types are ignored but still reported as handled.
        if (response instanceof ListOrganizationOperationQuickNotesRestResponse){
            ListOrganizationOperationQuickNotesResponse dtos = ((ListOrganizationOperationQuickNotesRestResponse) response).getResponse();
            // A null body hides the card. A null or empty list still gets an adapter, with
            // getItemCount giving 0, and also hides it. For example, three notes call onViewShowed
            // and zero notes call onViewHided.
            if (dtos != null){
                mQuickNoteDTOs = dtos.getDtos();
                mAdapter = new EnterpriseInfoAdapter(mQuickNoteDTOs);
                mRv.setAdapter(mAdapter);
                if (mQuickNoteDTOs != null && mQuickNoteDTOs.size() > 0){
                    mOnContentViewListener.onViewShowed();
                }else {
                    mOnContentViewListener.onViewHided();
                }
            }else {
                mOnContentViewListener.onViewHided();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    /**
     * Inner, not static, so it reads the outer mQuickNoteDTOs and mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedNetworkImageView iv;
        TextView tv_title, tv_Establish, tv_Industry, tv_ServiceContent, tv_EnterpriseRequirment, tv_Scale, tv_Date;
        View llt_establish,view_Divider1,view_Divider2;

        public ViewHolder(View itemView) {
            super(itemView);
            llt_establish = itemView.findViewById(R.id.llt_enterpriseinfo_item_establish);
            iv = itemView.findViewById(R.id.iv_enterpriseinfo_item);
            tv_title = itemView.findViewById(R.id.tv_enterpriseinfo_item_title);
            tv_Establish = itemView.findViewById(R.id.tv_enterpriseinfo_item_establish);
            tv_Industry = itemView.findViewById(R.id.tv_enterpriseinfo_item_industry);
            tv_ServiceContent = itemView.findViewById(R.id.tv_enterpriseinfo_item_service_content);
            tv_EnterpriseRequirment = itemView.findViewById(R.id.tv_enterpriseinfo_item_enterprise_requirment);
            tv_Scale = itemView.findViewById(R.id.tv_enterpriseinfo_item_scale);
            tv_Date = itemView.findViewById(R.id.tv_enterpriseinfo_item_date);
            view_Divider1 = itemView.findViewById(R.id.view_divider_1);
            view_Divider2 = itemView.findViewById(R.id.view_divider_2);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    RESPONSE_GAP_TIME = 800;
                    // The adapter position indexes the outer list, which is the list the adapter
                    // binds, so the clicked row's note is found.
                    OrganizationOperationQuickNoteDTO noteDTO = mQuickNoteDTOs.get(getAdapterPosition());
                    // A note with an empty router makes the click do nothing.
                    if (!Utils.isNullString(noteDTO.getRouter())){
                        ModuleDispatchingController.forward(mContext, null, noteDTO.getRouter());
                    }
                }
            });
        }
    }

    public class EnterpriseInfoAdapter extends RecyclerView.Adapter<ViewHolder>{

        /**
         * May be null when the response had no list; getItemCount then returns 0, so binding never
         * runs.
         */
        private List<OrganizationOperationQuickNoteDTO> mDtos;


        public EnterpriseInfoAdapter(List<OrganizationOperationQuickNoteDTO> dtos){
            this.mDtos =dtos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row the RecyclerView's layout params, while
            // leaving attachment to the RecyclerView.
            View itemView = mInflater.inflate(R.layout.item_launchpad_cardextension_enterpriseinfo_one, parent ,false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            OrganizationOperationQuickNoteDTO noteDTO = mDtos.get(position);
            // Image config and border are set on every bind because holders are reused across
            // rows.
            holder.iv.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(holder.iv, R.drawable.uikit_default_icon, noteDTO.getLogoUrl());
            holder.iv.setBorderColor(ContextCompat.getColor(mContext, R.color.sdk_color_124));
            holder.iv.setBorderWidth(1);
            holder.tv_title.setText(noteDTO.getOrganizationName());
            // Every text is set in both branches, so a recycled holder never keeps a previous
            // row's text. Industry falls back to empty text, while service content and requirement
            // fall back to the none2 string.
            if (!Utils.isNullString(noteDTO.getIndustry())){
                holder.tv_Industry.setText(noteDTO.getIndustry());
            }else {
                holder.tv_Industry.setText("");
            }
            if (!Utils.isNullString(noteDTO.getServiceContent())){
                holder.tv_ServiceContent.setText(noteDTO.getServiceContent());
            }else {
                holder.tv_ServiceContent.setText(R.string.none2);
            }

            if (!Utils.isNullString(noteDTO.getEnterpriseRequirment())){
                holder.tv_EnterpriseRequirment.setText(noteDTO.getEnterpriseRequirment());
            }else {
                holder.tv_EnterpriseRequirment.setText(R.string.none2);
            }
            // Counts which of establish method, scale and date are empty. Each empty field hides
            // its text; scale also hides divider 1 and date hides divider 2. For example, with
            // only a date present, none ends at 2, so the row stays visible showing the date and
            // divider 2.
            int none = 0;
            if (!Utils.isNullString(noteDTO.getEstablishMethod())){
                holder.tv_Establish.setVisibility(View.VISIBLE);
                holder.tv_Establish.setText(noteDTO.getEstablishMethod());
            }else {
                holder.tv_Establish.setVisibility(View.GONE);
                none += 1;
            }
            if (!Utils.isNullString(noteDTO.getScale())){
                holder.tv_Scale.setVisibility(View.VISIBLE);
                holder.view_Divider1.setVisibility(View.VISIBLE);
                holder.tv_Scale.setText(noteDTO.getScale());
            }else {
                holder.tv_Scale.setVisibility(View.GONE);
                holder.view_Divider1.setVisibility(View.GONE);
                none += 1;
            }
            if (!Utils.isNullString(noteDTO.getEstablishedDate())){
                holder.tv_Date.setVisibility(View.VISIBLE);
                holder.view_Divider2.setVisibility(View.VISIBLE);
                holder.tv_Date.setText(noteDTO.getEstablishedDate());
            }else {
                holder.view_Divider2.setVisibility(View.GONE);
                holder.tv_Date.setVisibility(View.GONE);
                none += 1;
            }
            // Only when all three are empty is the whole establish row hidden.
            if (none == 3){
                holder.llt_establish.setVisibility(View.GONE);
            }else {
                holder.llt_establish.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mDtos == null ? 0 : mDtos.size();
        }
    }
}
