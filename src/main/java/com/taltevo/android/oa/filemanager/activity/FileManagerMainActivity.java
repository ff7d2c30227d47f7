/*
 * Hosts a file library catalog screen that keeps two list fragments in one container: the index
 * list is shown first, and a search list stays hidden until the search hint row is tapped. Each
 * fragment reports a status code through a completion listener, which the activity turns into a
 * UiProgress page state (success, error, network blocked or empty) and also uses to stop the swipe
 * refresh. Tapping the hint swaps the fragments and saves the current progress state in mStatus.
 * The toolbar back button or the system back key swaps them back, replays that saved state and
 * reloads the index. Tapping an item opens a list activity for catalogs and folders, or a viewer
 * fragment for files.
 */
package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexSearchFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.fragment.IFileManagerListFragment;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.SearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

/**
 * 文件库--目录
 */
public class FileManagerMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback, View.OnFocusChangeListener {

    private static final String TAG = FileManagerMainActivity.class.getSimpleName();
    private LinearLayout mllContainer;
    private SwipeRefreshLayout mSrlFileManagerRefreshLayout;
    private LinearLayout mLlFileManagerSearchHintContainer;
    private FrameLayout mFlFileManagerContent;
    private BaseToolbar mSearchToolbar;
    private NavigatorSearchView mNsvSearch;
    private SearchView mSearchView;

    /**
     * Both fragments are created in initData, which runs after initListener, so earlier listeners
     * touch these fields only when their callbacks fire later.
     */
    private FileManagerIndexFragment mIndexFragment;
    private FileManagerIndexSearchFragment mIndexSearchFragment;

    /**
     * Toolbar title read from the "displayName" extra; it stays null when the intent carries no
     * extras.
     */
    private String mDisplayName;
    private UiProgress mProgress;
    /**
     * Index page state saved when search opens and replayed by goBack; the starting value 1
     * matches no case there, so it brings back the empty page.
     */
    private int mStatus = 1;


    /**
     * Every entry of args is copied into the intent, and the "displayName" key becomes the toolbar
     * title.
     */
    public static void actionActivity(Context context, Bundle args){
        Intent intent = new Intent(context, FileManagerMainActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager_main);

        // The order matters: initToolbar reads mDisplayName, initListener needs mNsvSearch and the
        // refresh layout from initViews, and initData adds fragments to the layout set just above.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            mDisplayName = bundle.getString("displayName");
        }
    }

    private void initViews() {
        mllContainer = (LinearLayout) findViewById(R.id.linear_filemanager_container);
        mSrlFileManagerRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_filemanager_refresh_layout);
        mSrlFileManagerRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlFileManagerRefreshLayout.setEnabled(true);
        mLlFileManagerSearchHintContainer = (LinearLayout) findViewById(R.id.linear_filemanager_search_hint_container);
        mFlFileManagerContent = (FrameLayout) findViewById(R.id.frame_filemanager_content);

        initToolbar();

        // UiProgress takes over the content frame and refresh layout and starts on the loading
        // page until the first index request completes.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlFileManagerContent, mSrlFileManagerRefreshLayout);
        mProgress.loading();
    }

    private void initToolbar(){
        mSearchToolbar = new BaseToolbar(this);

        View mToolbarContainer = mSearchToolbar.initToolbar(mllContainer);
        // Inserting at index 0 places the toolbar above every view already in the container.
        mllContainer.addView(mToolbarContainer, 0);
        mNsvSearch = new NavigatorSearchView(this);
        mSearchToolbar.setCustomView(mNsvSearch);
        EditText editText = mNsvSearch.getEditText();
        editText.setTextSize(16);
        editText.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editText.setEnabled(true);
        editText.setHint(R.string.search);
        mNsvSearch.showButton(false);
        mSearchToolbar.setShowDivide(true);

        mSearchView = mNsvSearch.getSearchView();
    
        // The search bar starts collapsed with the title shown; tapping the hint row below is what
        // opens it.
        hideSearchBar(true);
        mLlFileManagerSearchHintContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mLlFileManagerSearchHintContainer.setVisibility(View.GONE);
                hideSearchBar(false);
                getSupportFragmentManager().beginTransaction()
                        .hide(mIndexFragment)
                        .show(mIndexSearchFragment)
                        .commitAllowingStateLoss();
    
                // The index page state is saved before success is forced, so that goBack can
                // restore it; otherwise an error or empty page would be lost once the search
                // results are shown.
                mStatus = mProgress.getProgress();
                mProgress.loadingSuccess();
            }
        });
    
        mSearchToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        
            @Override
            public void onTitleClick(String title) {
            
            }
        });

        if(!Utils.isNullString(mDisplayName)){
            mSearchToolbar.setTitle(mDisplayName);
        }
    }

    /**
     * Hiding clears focus and collapses the SearchView before the bar disappears and the title
     * returns; showing reverses these steps and expands the SearchView last.
     */
    private void hideSearchBar(boolean hidden) {
        if (hidden) {
            mNsvSearch.clearFocus();
            mSearchView.onActionViewCollapsed();
            mNsvSearch.setVisibility(View.GONE);
            mSearchToolbar.setContainerTitleVisiable(true);

        }else {
            mNsvSearch.setVisibility(View.VISIBLE);
            mSearchToolbar.setContainerTitleVisiable(false);
            mSearchView.onActionViewExpanded();
        }
    }

    private void initListener(){
        mSrlFileManagerRefreshLayout.setOnRefreshListener(this);
        mNsvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A search starts only for a non-blank trimmed keyword; blank input is ignored.
                // The stored catalog list response goes along, as an empty string if none is
                // stored. Returning false leaves the action to default handling.
                String keyword = mNsvSearch.getEditText().getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    hideSoftInputFromWindow();
                    mProgress.loading();

                    Bundle extras = new Bundle();
                    extras.putString("keyword", keyword);
                    String listFileCatalogResponse = LocalPreferences.getString(FileManagerMainActivity.this, "list_file_catalog_response", "");
                    extras.putString("list_file_catalog_response", listFileCatalogResponse);
                    mIndexSearchFragment.setParameters(extras);
                    mIndexSearchFragment.load();
                }
                return false;
            }
        });
    }

    private void initData(){
        //搜索
        mIndexSearchFragment = new FileManagerIndexSearchFragment();
        // Search results can be catalogs or contents. Catalogs and folder contents open
        // FileManagerListActivity with catalog_id (plus folder_id for a folder). A file opens the
        // viewer with a download flag taken from the permission on its catalog. Other content
        // types do nothing.
        mIndexSearchFragment.addOnItemClickListener(item -> {
            Bundle bundle = new Bundle();
            if (item instanceof FileCatalogDTO) {
                FileCatalogDTO fileCatalogDTO = (FileCatalogDTO) item;
                bundle.putLong("catalog_id", fileCatalogDTO.getId());
                bundle.putString("file_name", fileCatalogDTO.getName());
                FileManagerListActivity.actionActivity(this, bundle);

            } else if (item instanceof FileContentDTO) {
                FileContentDTO fileContentDTO = (FileContentDTO) item;
                FileContentType fileContentType = FileContentType.fromCode(fileContentDTO.getContentType());
                switch (fileContentType) {
                    case FOLDER:
                        bundle.putLong("catalog_id", fileContentDTO.getCatalogId());
                        bundle.putLong("folder_id", fileContentDTO.getId());
                        bundle.putString("file_name", fileContentDTO.getName());
                        FileManagerListActivity.actionActivity(this, bundle);
                        break;
                    case FILE:
                        Bundle file = FileManagerUtil.getFileBundle(fileContentDTO);
                        boolean havePermission = FileManagerUtil.havePermission(this, fileContentDTO.getCatalogId());
                        file.putBoolean("download_permision",havePermission);
                        FragmentLaunch.launch(this, FileManagerViewerFragment.class.getName(), file);
                        break;
                    default:
                        break;
                }
            }

        });
        mIndexSearchFragment.addOnRequestCompeleteListener(new IFileManagerListFragment.OnRequestCompeleteListener() {
            @Override
            public void onRequestCompelete(int status) {
                // Every search outcome stops and disables pull-to-refresh; unlike the index
                // listener, nothing here enables it again.
                setUnRefreshAndUnEnable();

                // Status 1 is success, 0 shows the error page and -1 the network-blocked page; any
                // other code is treated as no results.
                switch (status) {
                    case 1:
                        mProgress.loadingSuccess();
                        break;
                    case 0:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                        break;
                    case -1:
                        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                        break;
                    default:
                        mProgress.loadingSuccessButEmpty(R.drawable.filemanagement_blankpage_no_result_icon, "没有相关结果", null);
                        break;
                }
            }
        });

        mIndexFragment = new FileManagerIndexFragment();

        // Both fragments share one container: the search fragment is added hidden and the index
        // fragment is shown, so only the index is visible at first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_filemanager_list_container, mIndexSearchFragment)
                .hide(mIndexSearchFragment)
                .add(R.id.frame_filemanager_list_container, mIndexFragment)
                .show(mIndexFragment)
                .commitAllowingStateLoss();

        mIndexFragment.addOnItemClickListener(new IFileManagerListFragment.OnItemClickListener<FileCatalogDTO>() {
            @Override
            public void onItemClick(FileCatalogDTO fileCatalogDTO) {

                // Opening the catalog list goes through ThreadUtil as a WeakAsyncTask, with the
                // catalog id and name in the bundle.
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.toString()) {
                    @Override
                    protected Object doInBackground(Object target, Object... params) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("catalog_id", fileCatalogDTO.getId());
                        bundle.putString("file_name", fileCatalogDTO.getName());
                        FileManagerListActivity.actionActivity(FileManagerMainActivity.this, bundle);
                        return null;
                    }
                });
            }
        });

        mIndexFragment.addOnRequestCompeleteListener(new IFileManagerListFragment.OnRequestCompeleteListener() {
            @Override
            public void onRequestCompelete(int status) {
                // Refresh is disabled on every outcome and enabled again only on success, so
                // pull-to-refresh works only while a loaded index is on screen.
                setUnRefreshAndUnEnable();
                switch (status) {
                    case 1:
                        mProgress.loadingSuccess();
                        mSrlFileManagerRefreshLayout.setEnabled(true);
                        break;
                    case 0:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                        break;
                    case -1:
                        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                        break;
                    default:
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "你还没加入目录，无法查看", null);
                        break;
                }
            }
        });

        // First index load; its status replaces the loading page set in initViews.
        mIndexFragment.load();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the index; the search list is never refreshed this way.
        if (null != mIndexFragment) {
            mIndexFragment.load();
        }

    }

    private void setUnRefreshAndUnEnable() {
        mSrlFileManagerRefreshLayout.setEnabled(false);
        mSrlFileManagerRefreshLayout.setRefreshing(false);
    }

    /**
     * The retry or empty handlers on each blank page reload the index, even when the failure came
     * from a search request.
     */
    @Override
    public void todoAfterEmpty() {
        mProgress.loading();
        mIndexFragment.load();
    }

    @Override
    public void todoAfterError() {
        mProgress.loading();
        mIndexFragment.load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mProgress.loading();
        mIndexFragment.load();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode if it is open; only when the index is already shown does
        // the activity handle back as usual.
        if(!goBack()){
            super.onBackPressed();

        }
    }

    private boolean goBack(){
        // The hint row's visibility serves as the mode flag: it is hidden when search opens and
        // shown again below.
        int visibility = mLlFileManagerSearchHintContainer.getVisibility();
        boolean handle = visibility == View.VISIBLE;
        if(!handle){
            hideSearchBar(true);
            mLlFileManagerSearchHintContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                .hide(mIndexSearchFragment)
                .show(mIndexFragment)
                .commitAllowingStateLoss();
            // The search fragment is cleared once the index is visible again.
            mIndexSearchFragment.clear();

            // restore the progress state saved when the search was opened
            switch (mStatus){
                // A saved 5 brings back the network-blocked page, 4 the error page and 2 the list.
                // The initial 1 or any other code falls to the empty page.
                case 5:
                    mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                    break;
                case 4:
                    mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                    break;
                case 2:
                    mProgress.loadingSuccess();
                    break;
                default:
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "你还没加入目录，无法查看", null);
                    break;
            }

            // The reload runs after the saved state is restored, so the index completion listener
            // then replaces that state with a fresh result.
            mIndexFragment.reload();
            return true;
        }
        return false;
       
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filemanager_main, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_action_none);
        // The menu_action_none item is disabled right after inflation, so it cannot be selected.
        menuItem.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus reloads the search fragment; gaining focus does nothing.
        if (!hasFocus) {
            mIndexSearchFragment.reload();
        }
    }
}
