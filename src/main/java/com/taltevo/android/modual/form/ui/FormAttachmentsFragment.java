/*
 * Read-only page listing form file attachments. actionActivity serialises the files to JSON in a
 * Bundle and launches this fragment through FragmentLaunch. onViewCreated parses the title and the
 * list back and shows the list through a FormAttachmentAdapter in a vertical RecyclerView with
 * dividers.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.adapter.FormAttachmentAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * ClassName：FormAttachmentsFragment
 * Description：文件显示页
 */
public class FormAttachmentsFragment extends BaseFragment {

    private String mPageTitle;
    private RecyclerView mRecyclerView;
    /**
     * This stays null when the attachments argument is missing, empty or fails to parse.
     */
    private List<PostGeneralFormFileValueItem> mAttachment;
    private FormAttachmentAdapter mAdapter;

    /**
     * The Bundle keys pageTitle and attachments must match those read in parseArguments.
     */
    public static void actionActivity(Context context, String pageTitle, List<PostGeneralFormFileValueItem> files){
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", pageTitle);
        bundle.putString("attachments", GsonHelper.toJson(files));
        FragmentLaunch.launch(context, FormAttachmentsFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_attachments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArguments runs first because initViews uses the parsed title and attachment list.
        parseArguments();
        initViews();
    }

    private void parseArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            mPageTitle = bundle.getString("pageTitle");

            String attachments = bundle.getString("attachments");
            // An empty or null string skips parsing. A parse exception is logged, and in both
            // cases mAttachment keeps its previous value.
            if(!Utils.isNullString(attachments)) {
                try {
                    mAttachment = GsonHelper.fromJson(attachments, new TypeToken<List<PostGeneralFormFileValueItem>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews(){
        // The title comes from the pageTitle argument and is null when no arguments were given.
        setTitle(mPageTitle);
        mRecyclerView = findViewById(R.id.recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl),  false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built once with whatever mAttachment holds, which may be null.
        mAdapter = new FormAttachmentAdapter(mAttachment);
        mRecyclerView.setAdapter(mAdapter);
    }
}
