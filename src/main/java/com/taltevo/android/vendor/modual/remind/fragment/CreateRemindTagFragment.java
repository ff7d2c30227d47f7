/*
 * Shows a full-screen panel for creating or editing a remind tag: a name field, a horizontal
 * picker of colours fetched from the server, a submit item in the title bar and, in edit mode, a
 * delete button. Arguments from newBuilder supply the target user, organization and tag id, and a
 * non-zero tag id switches the panel into edit mode, which also loads the tag's saved detail. Four
 * REST requests report back to this fragment as their shared callback and are told apart by their
 * numeric ids. The colour list and the tag detail arrive independently, so each of them re-runs
 * findColorPosition to match the stored colour against the list. A successful save closes the
 * activity after a short delay, and a successful delete closes it at once.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.remind.adapter.CreateRemindCategoryAdapter;
import com.taltevo.android.vendor.modual.remind.request.CreateOrUpdateRemindTagRequest;
import com.taltevo.android.vendor.modual.remind.request.DeleteUserRemindTagRequest;
import com.taltevo.android.vendor.modual.remind.request.GetRemindTagColorsRequest;
import com.taltevo.android.vendor.modual.remind.request.GetUserRemindTagDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindCategoryColorsResponse;
import com.taltevo.rest.remind.GetRemindCategoryColorsRestResponse;
import com.taltevo.rest.remind.GetUserRemindTagDetailRestResponse;
import com.taltevo.rest.remind.command.CreateRemindTagCommand;
import com.taltevo.rest.remind.command.DeleteUserRemindTagCommand;
import com.taltevo.rest.remind.command.GetUserRemindTagDetailCommand;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.ArrayList;
import java.util.List;

public class CreateRemindTagFragment extends BasePanelFullFragment implements RestCallback {

    /**
     * Ids that route each response through the shared callback methods below, so each one must be
     * unique.
     */
    private static final int REST_CREATE_OR_UPDATE  = 1;
    private static final int REST_GET_DETAIL        = 2;
    private static final int REST_DELETE            = 3;
    private static final int REST_GET_CATEGORY_TAG_COLORS = 4;

    /**
     * Defaults to the logged-in user id in paresData unless the arguments supply an id.
     */
    private Long targetUserId;
    /**
     * Read from WorkbenchHelper when the fragment is constructed, and used as the fallback when
     * the arguments carry no organization id.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    private Long tagId;
    /**
     * True only when the arguments carry a non-zero tag id; it selects the title, whether the
     * delete button shows, whether the detail is loaded, and which success and failure texts are
     * shown.
     */
    private boolean isEdit;
    /**
     * The tag's colour string, taken from the detail response or from a picker tap, and matched
     * against colors to get selectPosition.
     */
    private String selectColor;

    private EditText editName;
    private CreateRemindCategoryAdapter adapter;
    private RecyclerView recyclerView;
    private UiProgress uiProgress;
    /**
     * Starts empty and is replaced by the server's list; the null checks below allow for that list
     * being null.
     */
    private List<String> colors = new ArrayList<>();
    /**
     * Index into colors that is sent on save; it becomes 0 when the stored colour is not in the
     * list.
     */
    private int selectPosition;
    private SubmitMaterialButton buttonSubmit;
    /**
     * Overlay shown while a save is running and hidden again when the save quits or fails.
     */
    private View layoutRunningHolder;

    /**
     * Posted with a delay after a successful save; onDestroyView removes it so a pending close
     * does not run after the view is gone.
     */
    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            closeActivity();
        }
    };

    /**
     * Null ids are left out of the bundle, so paresData falls back to its defaults for them; for
     * example, newBuilder(orgId, null, uid) opens in create mode because the missing tagId reads
     * back as 0.
     */
    public static BasePanelFullFragment.Builder newBuilder(Long organizationId, Long tagId,  Long targetUserId) {
        Bundle bundle = new Bundle();
        if (targetUserId != null) {
            bundle.putLong("targetUserId", targetUserId);
        }

        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }

        if (tagId != null){
            bundle.putLong("tagId", tagId);
        }
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateRemindTagFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the ids and the edit flag once, when the fragment is created.
        paresData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        editName.removeCallbacks(closeRunnable);
    }

    /**
     * Uses the logged-in user for targetUserId and the field initializer for organizationId
     * whenever those keys are missing; with no bundle at all, isEdit stays false.
     */
    private void paresData() {
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // getLong takes a primitive default, so the Long defaults are unboxed here and must be
        // non-null.
        targetUserId = bundle.getLong("targetUserId", targetUserId);
        organizationId = bundle.getLong("organizationId", organizationId);
        // An absent key yields 0 rather than null, so 0 is the value that marks create mode.
        tagId = bundle.getLong("tagId");
        isEdit = (tagId != null && tagId != 0);
    }

    /**
     * Turns selectColor into its index in colors, falls back to the first colour when it is not
     * found, and passes the index to the adapter. Example: with colors [a, b, c], selectColor b
     * gives 1, while a null or unlisted colour gives 0. If colors is null, the previous
     * selectPosition is reused.
     */
    private void findColorPosition() {
        if (colors != null) {
            selectPosition = colors.indexOf(selectColor);
            if (selectPosition == -1) {
                selectPosition = 0;
            }
        }
        adapter.setSelectPosition(selectPosition);
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_create_remind_category;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // The title text depends on isEdit, and the submit item starts in state 0 until the name
        // field has text.
        String title = isEdit ? "编辑分类" : "添加分类";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_remind_create_done, null);
        buttonSubmit = view.findViewById(R.id.btn_done);
        buttonSubmit.updateState(0);

        PanelTitleView panelTitleView = new PanelTitleView.Builder(getActivity())
                .setTitle(title)
                .setNavigatorType(1)
                .addMenuItem(view, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The tap closes the keyboard, then sends the create-or-update request
                        // with the current name and the selected colour.
                        hideSoftKeyBoard();
                        createOrUpdateList();
                    }
                }).createTitleView();
        return panelTitleView;
    }

    private void hideSoftKeyBoard() {
        if (getActivity() == null)
            return;

        // Using the decor view's window token closes the keyboard for whichever view in the window
        // holds it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void initViews() {
        editName = (EditText) findViewById(R.id.edit_name);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editName, 20, "最多输入20字");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new CreateRemindCategoryAdapter();
        // Gives every colour item a 12dp left gap and the last item an extra 12dp right gap,
        // converted to pixels. Example: with 5 colours, position 4 gets 12dp on both sides and
        // positions 0 to 3 get only the left gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (colors != null) {
                    if (position == colors.size() - 1) {
                        outRect.set(DensityUtils.dp2px(getContext(), 12), 0, DensityUtils.dp2px(getContext(), 12), 0);
                    } else {
                        outRect.set(DensityUtils.dp2px(getContext(), 12), 0, 0, 0);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The adapter starts with the empty list, and the colours request replaces it when it
        // completes.
        adapter.setColors(colors);

        // Each retry action offered by the progress view runs the detail load again.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getDetailRequest();
            }

            @Override
            public void todoAfterError() {
                getDetailRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getDetailRequest();
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.root), findViewById(R.id.scrollView));
        layoutRunningHolder = findViewById(R.id.layout_running_holder);

        // Colours are fetched in both modes, independently of the detail load; whichever request
        // finishes last settles the selected colour through findColorPosition.
        getRemindCategoryTagColorsRequest();

        if (isEdit) {
            getDetailRequest();
        }else{
            // Create mode has nothing to load, so the content is shown at once.
            uiProgress.loadingSuccess();
        }

        setListener();
    }

    private void setListener(){
        final ObservableNestedScrollView scrollView = (ObservableNestedScrollView) findViewById(R.id.scrollView);
        // Closes the keyboard when the user drags the scroll view, and ignores scroll changes that
        // are not caused by touch.
        scrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (scrollView.isTouch()) {
                    hideSoftKeyBoard();
                }
            }
        });

        View tvDelete = findViewById(R.id.btn_delete);
        // Delete is offered only for an existing tag.
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Asks for confirmation in an action panel, and the confirm item sends the delete
                // request.
                new ActionPanelDialog.Builder(getActivity())
                        .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("删除", ActionPanelDialog.Item.OperationStyle.NORMAL))
                        .setTitle("删除后分类下的日程将去除分类，不会删除。确定删除分类吗？")
                        .setItemClickListener(new OnActionPanelItemClickListener() {
                            @Override
                            protected void onMildClick(ActionPanelDialog.Item item) {
                                deleteRequest();
                            }
                        })
                        .show();
            }
        });

        // A picker tap stores both the index and the colour string, keeping them in step for the
        // save and for findColorPosition.
        adapter.setCallback(new CreateRemindCategoryAdapter.Callback() {
            @Override
            public void onItemClick(int position, String data) {
                selectPosition = position;
                selectColor = data;
                adapter.setSelectPosition(position);
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the submit state on every change, including the setText from the
                // detail response.
                updateSubmitButtonState();
            }
        });
    }

    private void updateSubmitButtonState() {
        // State 0 for an empty name and 1 otherwise; onRestStateChanged sets 2 while a save is
        // running.
        int state = TextUtils.isEmpty(editName.getText()) ? 0 : 1;
        buttonSubmit.updateState(state);
    }

    private void getRemindCategoryTagColorsRequest() {
        GetRemindTagColorsRequest request = new GetRemindTagColorsRequest(getContext());
        request.setId(REST_GET_CATEGORY_TAG_COLORS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getDetailRequest(){
        // Puts the progress view into its loading state before each attempt, including retries.
        uiProgress.loading();
        GetUserRemindTagDetailCommand command = new GetUserRemindTagDetailCommand();
        command.setId(tagId);
        command.setOwnerId(organizationId);
        command.setTargetId(targetUserId);
        GetUserRemindTagDetailRequest request = new GetUserRemindTagDetailRequest(getContext(), command);
        request.setId(REST_GET_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void createOrUpdateList(){
        CreateRemindTagCommand command = new CreateRemindTagCommand();
        // Only an edit sends the tag id; a create leaves it unset.
        if (isEdit){
            command.setId(tagId);
        }
        command.setOwnerId(organizationId);
        command.setName(editName.getText().toString());
        // Sends a null colour when the list is missing or the index is out of range, for example
        // selectPosition 3 with only two colours.
        command.setColour(colors != null && selectPosition < colors.size() ? colors.get(selectPosition) : null);
        command.setTargetId(targetUserId);

        CreateOrUpdateRemindTagRequest request = new CreateOrUpdateRemindTagRequest(getContext(), command);
        request.setId(REST_CREATE_OR_UPDATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void deleteRequest(){
        DeleteUserRemindTagCommand command = new DeleteUserRemindTagCommand();
        // tagId is non-zero here only in edit mode, the one mode in which the delete button is
        // visible.
        command.setId(tagId);
        command.setOwnerId(organizationId);
        command.setTargetId(targetUserId);
        DeleteUserRemindTagRequest request = new DeleteUserRemindTagRequest(getContext(), command);
        request.setId(REST_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Dispatches on the request id and returns true for every request.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_CREATE_OR_UPDATE:
                showTopTip(isEdit ? "保存成功" : "添加成功");
                // Closes the activity 1.5 seconds after the success tip, unless onDestroyView
                // removes the pending close first.
                editName.postDelayed(closeRunnable, 1500L);
                break;
            case REST_GET_DETAIL:
                GetUserRemindTagDetailRestResponse getListDetailRestResponse = ((GetUserRemindTagDetailRestResponse)response);
                RemindTagsDTO category = getListDetailRestResponse.getResponse();
                // A null detail leaves the progress view in its loading state.
                if (category != null) {
                    uiProgress.loadingSuccess();
                    editName.setText(category.getName());
                    selectColor = category.getColour();
                    // Runs after selectColor is set, so the picker highlights the saved colour
                    // once the colour list is also present.
                    findColorPosition();
                }
                break;
            case REST_DELETE:
                ToastManager.show(getContext(), "删除成功");
                closeActivity();
                break;
            case REST_GET_CATEGORY_TAG_COLORS:
                GetRemindCategoryColorsRestResponse colorsRestResponse = ((GetRemindCategoryColorsRestResponse) response);
                GetRemindCategoryColorsResponse colorsResponse = colorsRestResponse.getResponse();
                // A null body is replaced by an empty response object so getColours can be called;
                // the list it returns may still be null.
                colorsResponse = colorsResponse == null ? new GetRemindCategoryColorsResponse() : colorsResponse;
                colors = colorsResponse.getColours();
                adapter.setColors(colors);
                // Matches the selected colour against the new list again, which covers the case
                // where the detail arrived first.
                findColorPosition();
                break;
        }

        return true;
    }

    /**
     * Returns true only for a failed delete, and false for a failed save, a failed detail load and
     * any other id.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_CREATE_OR_UPDATE:
                showTopTip(isEdit ? "保存失败" : "添加失败");
                // Resets the button from its running state and hides the overlay so the user can
                // try again.
                updateSubmitButtonState();
                layoutRunningHolder.setVisibility(View.GONE);
                break;
            case REST_GET_DETAIL:
                // Shows the error state, whose retry runs getDetailRequest again.
                uiProgress.apiError();
                break;
            case REST_DELETE:
                ToastManager.show(getContext(), "删除失败");
                return true;
        }
        return false;
    }

    /**
     * For a save, shows a busy button and overlay while it runs; for a detail load, shows a
     * network state when it quits; for a delete, shows a progress indicator while it runs.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_CREATE_OR_UPDATE:
                switch (state) {
                    case RUNNING:
                        // State 2 stays until QUIT or an error resets the button from the name
                        // field.
                        buttonSubmit.updateState(2);
                        layoutRunningHolder.setVisibility(View.VISIBLE);
                        break;
                    case QUIT:
                        updateSubmitButtonState();
                        layoutRunningHolder.setVisibility(View.GONE);
                        break;
                }
                break;
            case REST_GET_DETAIL:
                if (state == RestRequestBase.RestState.QUIT) {
                    // Tells a lost connection apart from a blocked network so the progress view
                    // shows the matching state, whose retry runs the load again.
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        uiProgress.networkNo();
                    } else {
                        uiProgress.networkblocked();
                    }
                }
                break;
            case REST_DELETE:
                switch (state) {
                    case RUNNING:
                        showProgress();
                        break;
                    // Progress is hidden on both DONE and QUIT, so it is cleared whether the
                    // request finished or quit.
                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
                break;
        }
    }
}
