/*
 * Renders a reminder settings panel with four parts: a list/timeline style choice, filter
 * checklists for tags, source categories and creators, and a trustee grid. Filter selections live
 * in a RemindFilterSettingBean supplied by the host. Each toggle changes the bean, refills the
 * matching adapter from it and notifies the adapter; an adapter data observer then refreshes that
 * section's visibility and its select-all button. Style clicks only post a SetRemindListStyleEvent
 * on EventBus, and the highlight moves when the host calls setStyle. Trustee add/delete clicks go
 * to the Callback, while tag add/edit opens CreateRemindTagFragment in a PanelFullDialog.
 */
package com.taltevo.android.vendor.modual.remind.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.RemindTrusteesCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.modual.remind.RemindFilterSettingBean;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSettingCategoryAdapter;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSettingCreatorAdapter;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSettingTagsAdapter;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSettingTrusteeAdapter;
import com.taltevo.android.vendor.modual.remind.event.SetRemindListStyleEvent;
import com.taltevo.android.vendor.modual.remind.fragment.CreateRemindTagFragment;
import com.taltevo.android.vendor.modual.remind.request.ListRemindTrusteesListRequest;
import com.taltevo.rest.remind.command.ListRemindTrusteesListCommand;
import com.taltevo.rest.remind.dto.RemindSourceDTO;
import com.taltevo.rest.remind.dto.RemindTagsDTO;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemindSettingView extends FrameLayout {

    /**
     * Host activity that owns the tag create/edit dialogs; obtained by casting the constructor's
     * context.
     */
    private Activity activity;
    
    private TextView tvTitle;

    private View btnListStyle;
    private FrameLayout layoutStrokeList;
    private ImageView checkList;
    private TextView tvListStyle;

    private View btnTimeLineStyle;
    private FrameLayout layoutStrokeTimeLine;
    private ImageView checkTimeLine;
    private TextView tvTimeLineStyle;

    /**
     * Container for the three filter sections; hidden whenever the filter bean is null.
     */
    private View layoutFilter;

    private View layoutTags;
    private TextView btnAllTags;
    private RecyclerView recyclerViewTags;
    private RemindSettingTagsAdapter tagsAdapter;

    private View layoutCategory;
    private TextView btnAllCategory;
    private RecyclerView recyclerViewCategory;
    private RemindSettingCategoryAdapter categoryAdapter;

    private View layoutCreator;
    private TextView btnAllCreator;
    private RecyclerView recyclerViewCreator;
    private RemindSettingCreatorAdapter creatorAdapter;

    private View layoutTrustee;
    private RecyclerView recyclerViewTrustee;
    private RemindSettingTrusteeAdapter trusteeAdapter;

    /**
     * Filter state owned by the host. Toggles in this view change it in place, and the adapters
     * are always refilled from it rather than keeping their own selection.
     */
    private RemindFilterSettingBean remindFilterSettingBean;

    /**
     * Current list style, 0 for list and 1 for timeline; only setStyle changes it, and the style
     * clicks compare against it to skip posting an event for the style already shown.
     */
    private int style;

    /**
     * Owner id passed to the tag create/edit fragment and used to build the trustee cache key; set
     * it before setTargetUser so the cache lookup uses the right key.
     */
    private Long organizationId;

    /**
     * Whose reminders are being configured; null, 0 or the local user's id means the current user.
     * Also handed to the creator adapter and the tag fragment.
     */
    private Long targetUserId;
    private String targetUserName;

    private List<RemindTrusteesDTO> trusteesDTOS;

    /**
     * Set to true by every filter toggle, including the select-all buttons. This view never clears
     * it, so the host resets it through setChangeFilter after acting on it.
     */
    private boolean isChangeFilter;

    /**
     * Receives trustee add and delete requests; while null, those clicks do nothing.
     */
    private Callback callback;

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_list_style) {
                // Clicking the style already shown does nothing. Otherwise the event is posted and
                // this view waits for setStyle to move the highlight.
                if (style == 0) {
                    return;
                }
                EventBus.getDefault().post(new SetRemindListStyleEvent(0));
            } else if (id == R.id.btn_timeline_style) {
                if (style == 1) {
                    return;
                }
                EventBus.getDefault().post(new SetRemindListStyleEvent(1));
            } else if (id == R.id.btn_all_tags) {
                isChangeFilter = true;
                // The button's selected state mirrors the adapter's isAllSelected, as set in
                // updateTags, so a selected button means every tag is on and a click clears them
                // all. Example: with 3 of 5 tags chosen the button is unselected, so the click
                // adds all five.
                if (btnAllTags.isSelected()) {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.removeAllTags();
                    }
                } else {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.addAllTags();
                    }
                }
                // Refilling and notifying the adapter fires tagsObserver, which recomputes this
                // button's selected state and label for the next click.
                updateTagsAdapter();
            } else if (id == R.id.btn_all_category) {
                isChangeFilter = true;
                if (btnAllCategory.isSelected()) {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.removeAllSourceType();
                    }
                } else {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.addAllSourceType();
                    }
                }
                updateCategoryAdapter();
            } else if (id == R.id.btn_all_creator) {
                isChangeFilter = true;
                if (btnAllCreator.isSelected()) {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.removeAllCreator();
                    }
                } else {
                    if (remindFilterSettingBean != null) {
                        remindFilterSettingBean.addAllCreator();
                    }
                }
                updateCreatorAdapter();
            }
        }
    };

    // adapter
    private RecyclerView.AdapterDataObserver tagsObserver = new RecyclerView.AdapterDataObserver() {
        // Runs synchronously from notifyDataSetChanged, so every updateTagsAdapter call also
        // refreshes the tags section's visibility and select-all button.
        @Override
        public void onChanged() {
            super.onChanged();
            updateTags();
        }
    };
    /**
     * Same pattern for source categories; creatorObserver below does it for creators.
     */
    private RecyclerView.AdapterDataObserver categoryObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateCategory();
        }
    };
    private RecyclerView.AdapterDataObserver creatorObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateCreator();
        }
    };

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     * Views are looked up before listeners are attached, because setListener uses the fields
     * initViews fills.
     */
    public RemindSettingView(Context context) {
        super(context);
        this.activity = (Activity) context;
        initViews();
        setListener();
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Inflates the settings layout into this frame and configures each section's RecyclerView.
     * Nested scrolling is turned off so the lists scroll with the enclosing panel.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_remind_settings, this, true);

        // The style chooser section is hidden at inflation; its buttons are still wired and
        // setStyle still updates them.
        findViewById(R.id.layout_view_style).setVisibility(GONE);

        tvTitle = findViewById(R.id.tv_title);

        btnListStyle = findViewById(R.id.btn_list_style);
        layoutStrokeList = findViewById(R.id.layout_stroke_list);
        checkList = findViewById(R.id.check_list);
        // Tints the check mark with the theme color and gives it bounds equal to its minimum size;
        // each style row gets its own drawable instance.
        Drawable checkListDrawable = TintUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.calendar_setting_category_check_btn_pressed), ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        checkListDrawable.setBounds(0, 0, checkListDrawable.getMinimumWidth(), checkListDrawable.getMinimumHeight());
        checkList.setImageDrawable(checkListDrawable);
        tvListStyle = findViewById(R.id.tv_list_style);

        btnTimeLineStyle = findViewById(R.id.btn_timeline_style);
        layoutStrokeTimeLine = findViewById(R.id.layout_stroke_timeline);
        checkTimeLine = findViewById(R.id.check_timeline);
        Drawable checkTimeLineDrawable = TintUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.calendar_setting_category_check_btn_pressed), ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        checkTimeLineDrawable.setBounds(0, 0, checkTimeLineDrawable.getMinimumWidth(), checkTimeLineDrawable.getMinimumHeight());
        checkTimeLine.setImageDrawable(checkTimeLineDrawable);
        tvTimeLineStyle = findViewById(R.id.tv_timeline_style);

        layoutFilter = findViewById(R.id.layout_filter);

        layoutTags = findViewById(R.id.layout_tags);
        btnAllTags = findViewById(R.id.btn_all_tags);
        recyclerViewTags = findViewById(R.id.recycler_view_tags);
        recyclerViewTags.setNestedScrollingEnabled(false);
        recyclerViewTags.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTags.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_nobg_with_margin_xl_c107), false));
        tagsAdapter = new RemindSettingTagsAdapter();
        recyclerViewTags.setAdapter(tagsAdapter);

        layoutCategory = findViewById(R.id.layout_category);
        btnAllCategory = findViewById(R.id.btn_all_category);
        recyclerViewCategory = findViewById(R.id.recycler_view_category);
        recyclerViewCategory.setNestedScrollingEnabled(false);
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCategory.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_nobg_with_margin_xl_c107), false));
        categoryAdapter = new RemindSettingCategoryAdapter();
        recyclerViewCategory.setAdapter(categoryAdapter);

        layoutCreator = findViewById(R.id.layout_creator);
        btnAllCreator = findViewById(R.id.btn_all_creator);
        recyclerViewCreator = findViewById(R.id.recycler_view_creator);
        recyclerViewCreator.setNestedScrollingEnabled(false);
        recyclerViewCreator.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCreator.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_nobg_with_margin_xl_c107), false));
        creatorAdapter = new RemindSettingCreatorAdapter();
        recyclerViewCreator.setAdapter(creatorAdapter);

        layoutTrustee =  findViewById(R.id.layout_trustee);
        recyclerViewTrustee = findViewById(R.id.recycler_view_trustee);
        recyclerViewTrustee.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0, ContextCompat.getDrawable(getContext(), R.drawable.shape_transparent));
        dividerItemDecoration.setWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.shape_transparent));
        dividerItemDecoration.setHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        recyclerViewTrustee.addItemDecoration(dividerItemDecoration);
        recyclerViewTrustee.addItemDecoration(dividerItemDecoration2);
        // Trustees are laid out in a four-column grid, with transparent dividers used as spacing.
        recyclerViewTrustee.setLayoutManager(new GridLayoutManager(getContext(), 4));
        trusteeAdapter = new RemindSettingTrusteeAdapter();
        recyclerViewTrustee.setAdapter(trusteeAdapter);
    }

    /**
     * Wires the click listeners and registers the three data observers; recycle undoes the
     * registrations.
     */
    private void setListener() {
        btnListStyle.setOnClickListener(mildClickListener);
        btnTimeLineStyle.setOnClickListener(mildClickListener);
        btnAllTags.setOnClickListener(mildClickListener);
        btnAllCategory.setOnClickListener(mildClickListener);
        btnAllCreator.setOnClickListener(mildClickListener);

        tagsAdapter.registerAdapterDataObserver(tagsObserver);
        tagsAdapter.setOnItemClickListener(new RemindSettingTagsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RemindTagsDTO data) {
                // A null tag is ignored before the change flag is set.
                if (data == null) {
                    return;
                }

                // Marked as changed even when no bean is present to record the toggle.
                isChangeFilter = true;

                if (remindFilterSettingBean != null) {
                    // Toggles membership by tag id: a selected tag is removed, an unselected one
                    // added.
                    if (remindFilterSettingBean.isContainsTag(data.getId())) {
                        remindFilterSettingBean.removeTag(data.getId());
                    } else {
                        remindFilterSettingBean.addTag(data.getId());
                    }
                    updateTagsAdapter();
                }
            }

            @Override
            public void onAddClick() {
                // Opens the tag editor with 0L as the tag id, where the edit path below passes the
                // clicked tag's own id.
                new PanelFullDialog.Builder(activity)
                        .setHideStatusBar(false)
                        .setDraggable(false)
                        .setPanelFragmentBuilder(CreateRemindTagFragment.newBuilder(organizationId, 0L, targetUserId))
                        .show();
            }

            @Override
            public void onEditClick(RemindTagsDTO data) {
                new PanelFullDialog.Builder(activity)
                        .setHideStatusBar(false)
                        .setDraggable(false)
                        .setPanelFragmentBuilder(CreateRemindTagFragment.newBuilder(organizationId, data.getId(), targetUserId))
                        .show();
            }
        });

        categoryAdapter.registerAdapterDataObserver(categoryObserver);
        categoryAdapter.setOnItemClickListener(new RemindSettingCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RemindSourceDTO data) {
                if (data == null) {
                    return;
                }

                isChangeFilter = true;

                if (remindFilterSettingBean != null) {
                    // Categories toggle by source type rather than by DTO, so two DTOs with the
                    // same type share one selection.
                    if (remindFilterSettingBean.isContainsSourceType(data.getSourceType())) {
                        remindFilterSettingBean.removeSourceType(data.getSourceType());
                    } else {
                        remindFilterSettingBean.addSourceType(data.getSourceType());
                    }
                    updateCategoryAdapter();
                }
            }
        });

        creatorAdapter.registerAdapterDataObserver(creatorObserver);
        creatorAdapter.setOnItemClickListener(new RemindSettingCreatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Byte data) {
                if (data == null) {
                    return;
                }

                isChangeFilter = true;

                if (remindFilterSettingBean != null) {
                    if (remindFilterSettingBean.isContainsCreator(data)) {
                        remindFilterSettingBean.removeCreator(data);
                    } else {
                        remindFilterSettingBean.addCreator(data);
                    }
                    updateCreatorAdapter();
                }
            }
        });

        // Trustee clicks are only forwarded to the host Callback. This view doesn't change the
        // trustee list itself; new data arrives through setTrusteesDTOS.
        trusteeAdapter.setCallback(new RemindSettingTrusteeAdapter.Callback() {
            @Override
            public void onAddClick() {
                if (callback != null) {
                    callback.onAddTrustee();
                }
            }

            @Override
            public void onDeleteClick(RemindTrusteesDTO remindTrusteesDTO) {
                if (callback != null) {
                    callback.onDeleteTrustee(remindTrusteesDTO);
                }
            }
        });
    }

    public boolean isChangeFilter() {
        return isChangeFilter;
    }

    public void setChangeFilter(boolean changeFilter) {
        isChangeFilter = changeFilter;
    }

    /**
     * Detaches the observers registered in setListener. After this, filter changes no longer
     * refresh the section headers.
     */
    public void recycle() {
        tagsAdapter.unregisterAdapterDataObserver(tagsObserver);
        categoryAdapter.unregisterAdapterDataObserver(categoryObserver);
        creatorAdapter.unregisterAdapterDataObserver(creatorObserver);
    }

    /**
     * Stores the target and updates the title and the trustee section for it.
     */
    public void setTargetUser(Long userId, String userName) {
        this.targetUserId = userId;
        this.targetUserName = userName;

        // Null is checked first because the 0L comparison unboxes the Long. For the current user
        // the trustee section is shown, and the title uses the first-person format only when the
        // trustee cache holds at least one entry under this organization's key.
        if (userId == null || userId == 0L || userId == LocalPreferences.getUid(getContext())) {
            int count = RemindTrusteesCache.getRemindTrusteesDTOCount(getContext(), getListRemindTrusteeRequestApiKey());
            if (count > 0) {
                tvTitle.setText(getContext().getString(R.string.remind_setting_title, "我"));
            } else {
                tvTitle.setText(getContext().getString(R.string.remind_setting_my_title));
            }
            layoutTrustee.setVisibility(VISIBLE);
        } else {
            // Another user's settings: their name goes into the title and the trustee section is
            // hidden.
            tvTitle.setText(getContext().getString(R.string.remind_setting_title, userName));
            layoutTrustee.setVisibility(GONE);
        }
    }

    /**
     * Builds the same request a trustee list fetch would use, only to read its api key, which
     * names the cache entry counted in setTargetUser.
     */
    private String getListRemindTrusteeRequestApiKey() {
        ListRemindTrusteesListCommand command = new ListRemindTrusteesListCommand();
        command.setOwnerId(organizationId);
        return new ListRemindTrusteesListRequest(getContext(), command).getApiKey();
    }

    /**
     * Only 0 (list) and 1 (timeline) change the visuals. Any other value is stored but leaves the
     * previous highlight in place.
     */
    public void setStyle(int style) {
        this.style = style;
        if (style == 0) {
            layoutStrokeList.setSelected(true);
            checkList.setVisibility(VISIBLE);
            tvListStyle.setSelected(true);

            layoutStrokeTimeLine.setSelected(false);
            checkTimeLine.setVisibility(GONE);
            tvTimeLineStyle.setSelected(false);
        } else if (style == 1) {
            layoutStrokeList.setSelected(false);
            checkList.setVisibility(GONE);
            tvListStyle.setSelected(false);

            layoutStrokeTimeLine.setSelected(true);
            checkTimeLine.setVisibility(VISIBLE);
            tvTimeLineStyle.setSelected(true);
        }
    }

    /**
     * Replays setTargetUser with the stored values so the title and trustee visibility are
     * recomputed. The title still reads the count from the cache, not from this list.
     */
    public void setTrusteesDTOS(List<RemindTrusteesDTO> remindTrusteesDTOS) {
        this.trusteesDTOS = remindTrusteesDTOS;

        trusteeAdapter.setRemindTrusteesDTOS(remindTrusteesDTOS);

        setTargetUser(targetUserId, targetUserName);
    }

    /**
     * Replaces the filter state and rebuilds all three sections from it. Passing null hides the
     * filter area and leaves the adapters holding their previous data.
     */
    public void setRemindFilterSettingBean(RemindFilterSettingBean remindFilterSettingBean) {
        this.remindFilterSettingBean = remindFilterSettingBean;

        if (remindFilterSettingBean == null) {
            layoutFilter.setVisibility(GONE);
            return;
        }

        layoutFilter.setVisibility(VISIBLE);

        // Each section is refilled and its header then refreshed.
        updateTagsAdapter();
        updateTags();

        updateCategoryAdapter();
        updateCategory();

        updateCreatorAdapter();
        updateCreator();
    }

    /**
     * Dereferences the bean. The item handlers check for null first, and
     * setRemindFilterSettingBean calls it only after its own null check. The adapter receives both
     * the full tag list and the selected subset.
     */
    private void updateTagsAdapter() {
        tagsAdapter.setData(remindFilterSettingBean.getTagsList());
        tagsAdapter.setSelectedList(remindFilterSettingBean.getSelectedTagsList());
        tagsAdapter.notifyDataSetChanged();
    }

    private void updateTags() {
        // An empty list hides the whole tags section. Otherwise the select-all button shows only
        // when the adapter asks for it. Its selected state and its label, select all or deselect
        // all, follow isAllSelected, which the click handler reads.
        if (tagsAdapter.hasItem()) {
            layoutTags.setVisibility(VISIBLE);
            btnAllTags.setVisibility(tagsAdapter.isNeedShowAll() ? VISIBLE : GONE);

            if (tagsAdapter.isAllSelected()) {
                btnAllTags.setSelected(true);
                btnAllTags.setText("取消全选");
            } else {
                btnAllTags.setSelected(false);
                btnAllTags.setText("全选");
            }
        } else {
            layoutTags.setVisibility(GONE);
        }
    }

    /**
     * Same refill for source categories.
     */
    private void updateCategoryAdapter() {
        categoryAdapter.setData(remindFilterSettingBean.getSourceTypeList());
        categoryAdapter.setSelectedList(remindFilterSettingBean.getSelectedSourceTypeList());
        categoryAdapter.notifyDataSetChanged();
    }

    private void updateCategory() {
        if (categoryAdapter.hasItem()) {
            layoutCategory.setVisibility(VISIBLE);
            btnAllCategory.setVisibility(categoryAdapter.isNeedShowAll() ? VISIBLE : GONE);

            if (categoryAdapter.isAllSelected()) {
                btnAllCategory.setSelected(true);
                btnAllCategory.setText("取消全选");
            } else {
                btnAllCategory.setSelected(false);
                btnAllCategory.setText("全选");
            }
        } else {
            layoutCategory.setVisibility(GONE);
        }
    }

    /**
     * Also passes the target user id to the creator adapter, so setTargetUser should come before
     * this for the adapter to get the current target.
     */
    private void updateCreatorAdapter() {
        creatorAdapter.setData(remindFilterSettingBean.getCreatorTypeList());
        creatorAdapter.setSelectedList(remindFilterSettingBean.getSelectedCreatorTypeList());
        creatorAdapter.setTargetId(targetUserId);
        creatorAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors updateTags for the creator section.
     */
    private void updateCreator() {
        if (creatorAdapter.hasItem()) {
            layoutCreator.setVisibility(VISIBLE);
            btnAllCreator.setVisibility(creatorAdapter.isNeedShowAll() ? VISIBLE : GONE);

            if (creatorAdapter.isAllSelected()) {
                btnAllCreator.setSelected(true);
                btnAllCreator.setText("取消全选");
            } else {
                btnAllCreator.setSelected(false);
                btnAllCreator.setText("全选");
            }
        } else {
            layoutCreator.setVisibility(GONE);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to add or remove trustees; this view only reports the clicks.
     */
    public interface Callback {
        void onAddTrustee();
        void onDeleteTrustee(RemindTrusteesDTO remindTrusteesDTO);
    }
}
