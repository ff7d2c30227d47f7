/*
 * Shows a list of attachments passed in as JSON, opening a detail screen for a tapped file and a
 * PC download flow from the download button. actionActivity wraps the list, serializes it with
 * Gson into the arguments and launches the fragment. onViewCreated decodes it before building the
 * view, because the adapter and the download handler both read mFiles.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.FileListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查看附件.
 */


public class CheckAttachmentFragment extends BaseFragment {

    /**
     * Argument key under which actionActivity stores the serialized wrapper and parseArg reads it
     * back.
     */
    private static final String KEY_FILES_JSON = "key_files_json";
    private List<AttachmentDTO> mFiles;

    public static void actionActivity(Context context, List<AttachmentDTO> files) {
        // With a null or empty list nothing is launched.
        if (CollectionUtils.isNotEmpty(files)) {
            CheckAttachmentInfo info = new CheckAttachmentInfo();
            info.setFiles(files);
            String json = GsonHelper.toJson(info);

            Bundle args = new Bundle();
            args.putString(KEY_FILES_JSON, json);
            FragmentLaunch.launch(context, CheckAttachmentFragment.class.getName(), args);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_attachment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // parseArg must run before initView, which hands mFiles to the adapter.
        parseArg();
        initView();
    }

    private void parseArg() {
        String filesJson = getArguments().getString(KEY_FILES_JSON);
        Log.d("aaa", filesJson);
        // Decoding into the wrapper lets Gson use the field's declared element type, so the list
        // comes back as AttachmentDTO objects.
        CheckAttachmentInfo info = GsonHelper.fromJson(filesJson, CheckAttachmentInfo.class);
        mFiles = info.getFiles();
    }

    private void initView() {
        setTitle("查看附件");

        ListView listView = (ListView) findViewById(R.id.attachment_list);

        FileListAdapter adapter = new FileListAdapter(getActivity(), mFiles, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachmentDTO dto = (AttachmentDTO) parent.getItemAtPosition(position);
                // The icon resource is chosen from the file name and passed along with the tapped
                // item.
                int resId = FileUtils.getFileImageResourceId(dto.getName());
                AttachmentInfoActivity.actionActivity(getActivity(), dto, resId);

            }
        });

        findViewById(R.id.download_tv).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                gotoPCFilesDownload();
            }
        });
    }




    /**
     * Wrapper giving the attachment list a concrete declared type for Gson in both directions.
     */
    private static class CheckAttachmentInfo {
        private List<AttachmentDTO> files;

        public List<AttachmentDTO> getFiles() {
            return files;
        }

        public void setFiles(List<AttachmentDTO> files) {
            this.files = files;
        }
    }

    private void gotoPCFilesDownload() {
        // Without files the download button does nothing.
        if(mFiles!=null&&mFiles.size()>0) {
            BusinessUploadInfo info = new BusinessUploadInfo();
            info.setTitle("文件下载");
            // Read-only flag set to 1; one UploadFileInfo is then built per attachment, copying
            // name, size, content uri and url.
            info.setReadOnly((byte) 1);
            List<UploadFileInfo> infos = new ArrayList<>();

            for (AttachmentDTO attachmentDTO : mFiles) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.setFileName(attachmentDTO.getName());
                if (attachmentDTO.getFileSize() != null) {
                    uploadFileInfo.setSize(attachmentDTO.getFileSize());
                } else {
                    // A missing file size falls back to 100.
                    uploadFileInfo.setSize(100);//默认
                }
                uploadFileInfo.setUri(attachmentDTO.getContentUri());
                uploadFileInfo.setUrl(attachmentDTO.getContentUrl());
                infos.add(uploadFileInfo);
            }
            info.setInfos(infos);
            // The download screen receives the whole upload info as a JSON string.
            PcDownloadStepActivity.actionActivity(getActivity(), GsonHelper.toJson(info));
        }
    }
}
