/*
 * Builds a scrollable contacts section from an inflated layout: a RecyclerView of contact rows, a
 * sticky section header, a side index bar with a preview letter, a search bar and an empty hint.
 * setData fills the adapter and rebuilds the index bar entries from the item types. Scrolling and
 * index-bar jumps both update the sticky header from whichever row is first on screen. Row taps,
 * call taps and search taps go to listeners the caller registers, while "show all" taps are
 * handled here by resetting labels. The constructor runs initView before initListeners because the
 * listeners use the views, layout manager and adapter created there.
 */
package com.taltevo.android.oa.contacts.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAIndexBarBean;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OAContactsModule {

    private Activity mContext;
    private LayoutInflater mInflater;
    private View mView;


    private TextView mTvSection;
    private RecyclerView mRvList;
    private IndexBar mIndexBar;
    private TextView mPreviewTextView;
    private LinearLayout mllEmptyHint;
    private OnItemListener mOnItemListener;
    private OAContactSectionsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OnScrollViewListener onScrollViewListener;
    private OnSearchClickListener searchClickListener;

    /**
     * Kept as the type when the constructor is given null.
     */
    private ContactViewType mContactViewType = ContactViewType.ENTERPRISECONTACT;

    /**
     * While this is null, getChooseMap returns null.
     */
    private BaseChooseController mChooseController = null;

    /**
     * Adapter position of the first visible row when the scroll listener last ran. The value -1
     * means none yet, so the first scroll after setData always updates the header.
     */
    private int position = -1;
    private LinearLayout mllSearchBar;


    public OAContactsModule(Activity context, ContactViewType type) {
        mContext = context;


        if (type != null) {
            this.mContactViewType = type;
        }

        initView();
        initListeners();
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        // The layout is inflated with no parent, so it appears only once the caller adds getView()
        // to a container.
        mView = mInflater.inflate(R.layout.layout_oa_contacts_module, null);

        mTvSection = mView.findViewById(R.id.include_section);
        mRvList = mView.findViewById(R.id.rv_list);
        mllSearchBar = mView.findViewById(R.id.ll_search_bar);
        mIndexBar = mView.findViewById(R.id.index_bar);
        mPreviewTextView = mView.findViewById(R.id.pieview_view);
        mllEmptyHint = mView.findViewById(R.id.ll_empty_hint);

        // The index bar shows its selected entry in this preview text view.
        mIndexBar.setSelectedIndexTextView(mPreviewTextView);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(mLayoutManager);
        // The adapter starts with no data until setData is called.
        mAdapter = new OAContactSectionsAdapter(null);
        mRvList.setAdapter(mAdapter);

    }

    private void initListeners() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This local shadows the field, so the field is written through
                // OAContactsModule.this.
                int position = mLayoutManager.findFirstVisibleItemPosition();

                if (onScrollViewListener != null) {
                    onScrollViewListener.onScroll(recyclerView, position);
                }

                // The header is only recomputed when the first visible row changes, not on every
                // scrolled pixel. onScrollViewListener is still called on every onScrolled call.
                if (OAContactsModule.this.position != position) {
                    OAContactsModule.this.position = position;
                    int itemViewType = mAdapter.getItemViewType(OAContactsModule.this.position);

                    // 2: contact item, 5: letter label
                    if (itemViewType == 2) {
                        // getListPosition converts the adapter position into an index into
                        // getData() before the item is read.
                        OAContactsMultipleItem contactsItem = mAdapter.getData().get(mAdapter.getListPosition(OAContactsModule.this.position));
                        OrganizationMemberDetailDTO contactDTO = contactsItem.getContactDTO();
                        String currentLetter = mTvSection.getText().toString().trim();

                        // For a contact row, the header text changes only when the initial is
                        // non-empty and differs from the current text. For example, if the header
                        // shows "A" and the row's initial is "B", the header becomes "B". The
                        // header's visibility is left as it is, so it stays hidden if it was
                        // hidden.
                        if (contactDTO != null) {
                            String initial = contactDTO.getInitial();
                            if (!TextUtils.isEmpty(initial)) {
                                if (!initial.equals(currentLetter)) {
                                    mTvSection.setText(initial);
                                }
                            }
                        }
                    } else if (itemViewType == 5) {
                        // A letter-label row makes the header visible with that row's letter. Any
                        // other row type hides the header.
                        String currentLetter = mAdapter.getLetterStr(mAdapter.getListPosition(OAContactsModule.this.position));
                        mTvSection.setVisibility(View.VISIBLE);
                        mTvSection.setText(currentLetter);
                    } else {
                        mTvSection.setVisibility(View.GONE);
                    }

                }
            }
        });


        mAdapter.setOnItemClickListener(new OAContactSectionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsMultipleItem item) {
                mOnItemListener.onItemClick(item);
            }

            @Override
            public void onCallClick(OAContactsMultipleItem item) {
                mOnItemListener.onCallClick(item);
            }

            @Override
            public void onShowAllClick(OAContactsMultipleItem item) {

                // The tapped item is not used. Every type-4 item has its label type set to 0, and
                // then the whole list is redrawn.
                List<OAContactsMultipleItem> multipleItems = mAdapter.getData();
                for (OAContactsMultipleItem multipleItem : multipleItems) {
                    if (multipleItem.getType() == 4) {
                        multipleItem.setLabelType(0);
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });

        mIndexBar.setOnIndexChangedListener((oaIndexBarBean) -> {
            // The position is the index that initIndexBeans recorded for this entry. An offset of
            // 0 puts that row at the top of the list.
            int position = oaIndexBarBean.getPosition();
            mLayoutManager.scrollToPositionWithOffset(position, 0);

            // After 200 ms, once the jump has been laid out, the first visible row is read and the
            // header is updated with the same rules as in the scroll listener. The position field
            // is not updated here.
            mRvList.postDelayed(() -> {
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int itemViewType = mAdapter.getItemViewType(firstVisibleItemPosition);
                if (itemViewType == 2) {
                    OAContactsMultipleItem contactsItem = mAdapter.getData().get(mAdapter.getListPosition(firstVisibleItemPosition));
                    OrganizationMemberDetailDTO contactDTO = contactsItem.getContactDTO();
                    String currentLetter = mTvSection.getText().toString().trim();

                    if (contactDTO != null) {
                        String initial = contactDTO.getInitial();
                        if (!TextUtils.isEmpty(initial)) {
                            if (!initial.equals(currentLetter)) {
                                mTvSection.setText(initial);
                            }
                        }
                    }
                } else if (itemViewType == 5) {
                    String currentLetter = mAdapter.getLetterStr(mAdapter.getListPosition(firstVisibleItemPosition));
                    mTvSection.setVisibility(View.VISIBLE);
                    mTvSection.setText(currentLetter);
                } else {
                    mTvSection.setVisibility(View.GONE);
                }
            }, 200);
        });


        mllSearchBar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Search taps are dropped while no listener is set.
                if (searchClickListener != null) {
                    searchClickListener.onSearchClick(v);
                }
            }
        });
    }

    public View getView() {
        return mView;
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty list shows the empty hint. In every case the header is hidden and position
     * is reset to -1, so the next scroll recomputes the header for the new rows.
     */
    public void setData(List<OAContactsMultipleItem> listBean, boolean isTop0) {

        if (listBean == null || listBean.isEmpty()) {
            mllEmptyHint.setVisibility(View.VISIBLE);
        } else {
            mllEmptyHint.setVisibility(View.GONE);
        }

        initIndexBeans(listBean, isTop0);

        mAdapter.setData(listBean);

        mTvSection.setVisibility(View.GONE);
        position = -1;
    }

    private void initIndexBeans(List<OAContactsMultipleItem> listBean, boolean isTop0) {

        // 初始化右侧索引条数据
        ArrayList<OAIndexBarBean> indexBeans = new ArrayList<>();
        // For empty input the method returns early and the index bar keeps whatever entries it had
        // before.
        if (listBean == null || listBean.isEmpty()) {
            return;
        }

        Bitmap searchBm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.organization_list_navigation_search_icon);

        // The first entry is always the search icon, and it points at row 0.
        indexBeans.add(new OAIndexBarBean(searchBm, 0));
        for (int i = 0; i < listBean.size(); i++) {
            OAContactsMultipleItem oaContactsMultipleItem = listBean.get(i);

            int type = oaContactsMultipleItem.getType();
            // 3: department, 1: top-level entry, 5: letter label
            if (type == 3 || !isTop0 && type == 1) {
                // The department icon is added only while the search entry is the only entry, so
                // it can appear once and only before any letter. Type 1 items count only when
                // isTop0 is false. Example: types [1, 3, 5 "A"] with isTop0 false give search@0,
                // department@0, "A"@2. With isTop0 true the same types give search@0,
                // department@1, "A"@2.
                if (indexBeans.size() == 1) {
                    Bitmap markPic = BitmapFactory
                            .decodeResource(mContext.getResources(),
                                    R.drawable.organization_list_navigation_department_icon);
                    indexBeans.add(new OAIndexBarBean(markPic, i));
                }
            } else if (type == 5) {
                String mLabel = oaContactsMultipleItem.getLetterStr();
                indexBeans.add(new OAIndexBarBean(mLabel, i));
            }

        }

        // set indexbar的值并绘制view
        if (mIndexBar != null && !indexBeans.isEmpty()) {
            mIndexBar.setData(indexBeans);
            mIndexBar.invalidate();
        }

    }

    /**
     * This overload takes contacts grouped by key and ignores null. It does not touch the empty
     * hint, the index bar, the header or position.
     */
    public void setData(Map<String, List<Contact>> contactsMap) {
        if (contactsMap == null) {
            return;
        }
        mAdapter.setData(contactsMap);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Returns null when no choose controller is set.
     */
    public Map<String, Contact> getChooseMap() {
        if (mChooseController != null) {
            return mChooseController.getChoosenList();
        }
        return null;
    }

    /**
     * true shows the index bar and false removes it from layout.
     */
    public void setIndexBarVisibility(boolean visibility) {
        mIndexBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }


    /**
     * The adapter's row-tap and call-tap callbacks call this listener without a null check, so it
     * must be set before rows can be tapped.
     */
    public interface OnItemListener {

        void onItemClick(OAContactsMultipleItem item);

        void onCallClick(OAContactsMultipleItem item);
    }

    public int getCount() {
        return mAdapter.getItemCount();
    }

    public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
        this.onScrollViewListener = onScrollViewListener;
    }

    /**
     * Called on every onScrolled event with the first visible adapter position, even when that
     * position has not changed.
     */
    public interface OnScrollViewListener {
        void onScroll(RecyclerView view, int position);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }
}
