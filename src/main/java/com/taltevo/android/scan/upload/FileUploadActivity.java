/*
 * Lists uploaded files under a header with phone and PC upload entries and a file count, and
 * offers an edit mode to select and delete files. It works on lists from FileUploadBaseActivity:
 * mUploadedFiles feeds the adapter, mSelectFiles holds the checked items, and mCopySelectFiles
 * briefly backs up a partial selection. Every adapter change runs updateFileCount through a
 * DataSetObserver. That method keeps both count views, the delete button, the edit flag and the
 * select-all box in step. A floating copy of the count view appears once the header's count view
 * scrolls above the list.
 */
package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class FileUploadActivity extends FileUploadBaseActivity {

    private UploadedFileCountView mSuspendFileCountView;
    private ListView mListView;
    private View mHeaderView;

    private LinearLayout mBtnPhoneUpload;
    private UploadedFileCountView mFileCountView;
    private TextView mBtnPcUpload;

    private ViewGroup mDeleteContainer;
    private CheckBox mCheckAll;
    private TextView mTvDelete;

    private UploadFileInfoAdapter mAdapter;
    private boolean isEdit;

    public static void actionActivityForResult(Activity activity, String jsonString, int requestCode) {
        Intent intent = new Intent(activity, FileUploadActivity.class);
        intent.putExtra("jsonString", jsonString);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_upload_layout);
        initViews();
        setTitle(mTitle);
    }

    private void initViews() {
        mSuspendFileCountView = (UploadedFileCountView) findViewById(R.id.suspend_file_count_view);
        mSuspendFileCountView.hide();
        mListView = (ListView) findViewById(R.id.list_view);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.list_header_uploaded_file_info_layout, mListView, false);

        // header view
        mBtnPhoneUpload = (LinearLayout) mHeaderView.findViewById(R.id.phone_upload);
        mBtnPcUpload = (TextView) mHeaderView.findViewById(R.id.pc_upload);
        // Any other support type shows both upload entries.
        if (mSupportType == UploadSupportType.PC_TYPE) {
            mBtnPhoneUpload.setVisibility(View.GONE);
        } else if (mSupportType == UploadSupportType.PHONE_TYPE) {
            mBtnPcUpload.setVisibility(View.GONE);
            // 只显示手机上传时，不显示分割线
            mBtnPhoneUpload.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        mFileCountView = (UploadedFileCountView) mHeaderView.findViewById(R.id.file_count_view);
        mFileCountView.show();
        // The header is not selectable, and it is counted by getHeaderViewsCount, which entering
        // edit mode uses to find the first file row.
        mListView.addHeaderView(mHeaderView, null, false);

        // 底栏
        mDeleteContainer = (ViewGroup) findViewById(R.id.delete_container);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mCheckAll = findViewById(R.id.check_all);
        // Checking the box selects every uploaded file. Unchecking it restores mCopySelectFiles,
        // which is only filled while updateFileCount runs, so a direct tap to uncheck clears the
        // selection.
        mCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSelectFiles.clear();
            if (isChecked) {
                mSelectFiles.addAll(mUploadedFiles);
            } else {
                // 取消全选时恢复之前的勾选
                mSelectFiles.addAll(mCopySelectFiles);
            }
            mAdapter.notifyDataSetChanged();
        });

        mAdapter = new UploadFileInfoAdapter(this, mUploadedFiles, mSelectFiles);
        // Contains checks keep mSelectFiles free of duplicates. The notify call runs
        // updateFileCount to refresh the delete button and the select-all box.
        mAdapter.setOnCheckedChangeListener((isChecked, info) -> {
            if (isChecked) {
                if (!mSelectFiles.contains(info)) {
                    mSelectFiles.add(info);
                }
            } else {
                if (mSelectFiles.contains(info)) {
                    mSelectFiles.remove(info);
                }
            }

            mAdapter.notifyDataSetChanged();
        });
        // Every notifyDataSetChanged, including those from the check listeners and from delete,
        // runs updateFileCount.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateFileCount();
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compares screen y positions. For example, with the list top at 200 and the count
                // view top at 150, the count view is above the list, so the floating copy is
                // shown.
                int[] sl = new int[2];
                mFileCountView.getLocationOnScreen(sl);
                int top = sl[1];
                mListView.getLocationOnScreen(sl);
                if (top < sl[1]) {
                    // 出了屏幕
                    mSuspendFileCountView.show();
                } else {
                    // 没有出屏幕
                    mSuspendFileCountView.hide();
                }
            }
        });
        setOnClickListener();
        // Fills the counts once before any data change happens.
        updateFileCount();
    }

    private void updateFileCount() {
        // For example, three files with mLimitCount 9 give "3/9", and with no limit just "3".
        String count = String.valueOf(mAdapter.getCount()) + (mLimitCount != null ? "/" + mLimitCount : "");
        mSuspendFileCountView.setUploadedFileCountText(getString(R.string.uploaded_file_count, count));
        mFileCountView.setUploadedFileCountText(getString(R.string.uploaded_file_count, count));

        mTvDelete.setEnabled(mSelectFiles.size() > 0);

        // An empty list forces edit mode off, for example after every file has been deleted.
        if (mUploadedFiles.size() <= 0) {
            // 无数据时，退出编辑并隐藏删除栏
            isEdit = false;
            mSuspendFileCountView.setIsEdit(isEdit);
            mFileCountView.setIsEdit(isEdit);

            mAdapter.setEdit(isEdit);

            mDeleteContainer.setVisibility(View.GONE);
        }
        mSuspendFileCountView.setShowEdit(mUploadedFiles.size() > 0);
        mFileCountView.setShowEdit(mUploadedFiles.size() > 0);

        // Example: A, B and C are all selected and the box is checked. The user unchecks B, so the
        // selection becomes {A, C}. Here the backup becomes {A, C}, and setChecked(false) fires
        // the box listener, which restores {A, C} instead of clearing everything. The backup is
        // then emptied.
        if (isEdit) {
            // 根据勾选情况同步全选框
            boolean check = mSelectFiles.containsAll(mUploadedFiles);
            if (!check) {
                // 非全选时备份当前勾选
                mCopySelectFiles.clear();
                mCopySelectFiles.addAll(mSelectFiles);
            }
            mCheckAll.setChecked(check);
            mCopySelectFiles.clear();
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.phone_upload) {
                phoneUpload();
            } else if (id == R.id.pc_upload) {
                pcUpload();
            } else if (id == R.id.tv_edit) {
                // The edit link lives in both count views, so either one toggles the same mode.
                isEdit = !isEdit;
                mSuspendFileCountView.setShowEdit(mUploadedFiles.size() > 0);
                mFileCountView.setShowEdit(mUploadedFiles.size() > 0);

                mSuspendFileCountView.setIsEdit(isEdit);
                mFileCountView.setIsEdit(isEdit);

                if (isEdit) {
                    // When the header is still visible, the list scrolls to the first file row,
                    // offset by the count view's height.
                    if (mListView.getFirstVisiblePosition() < mListView.getHeaderViewsCount()) {
                        // 需要添加offset 让 count view stick在那个位置
                        mListView.smoothScrollToPositionFromTop(mListView.getHeaderViewsCount(), mFileCountView.getMeasuredHeight());
                    }
                }

                mDeleteContainer.setVisibility(isEdit ? View.VISIBLE : View.GONE);

                // 如果不是编辑，设置为false
                if (!isEdit) {
                    // Leaving edit mode unchecks the box. If it was checked, the listener clears
                    // the selection, because the backup is empty at this point.
                    mCheckAll.setChecked(false);
                }

                mAdapter.setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
            } else if (id == R.id.tv_delete) {
                // The dialog shows how many files are selected. Confirming removes them from
                // mUploadedFiles, and the notify call runs updateFileCount, which leaves edit mode
                // if no files remain.
                new AlertDialog.Builder(FileUploadActivity.this)
                        .setMessage(getString(R.string.delete_file_dialog_msg, String.valueOf(mSelectFiles.size())))
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {

                            // 删除
                            mUploadedFiles.removeAll(mSelectFiles);
                            mSelectFiles.clear();

                            mAdapter.notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
            }
        }
    };

    private void setOnClickListener() {
        mBtnPhoneUpload.setOnClickListener(mMildClickListener);
        mBtnPcUpload.setOnClickListener(mMildClickListener);
        mTvDelete.setOnClickListener(mMildClickListener);
        mFileCountView.setEditOnClickListener(mMildClickListener);
        mSuspendFileCountView.setEditOnClickListener(mMildClickListener);
    }

    @Override
    protected void updateUploadFiles() {
        // The refresh is skipped while the adapter has not been created yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void uploadFailed() {
    }
}
