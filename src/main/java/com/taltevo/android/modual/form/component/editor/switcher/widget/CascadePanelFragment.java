/*
 * Presents a half-height panel where the user picks a path through a tree of cascade options, with
 * one tab and one CascadeItemFragment page per level. The initial selection is a slash-separated
 * path, e.g. "A/B", which initData walks level by level to build the pages. fragments and
 * tabTitles are parallel lists indexed by level. Each page reports taps through fragmentCallback,
 * which trims deeper levels after a change and appends a page for the tapped option's children.
 * Submit joins the pages' selected texts with slashes for Callback.onConfirm, and clear calls
 * Callback.onClear.
 */
package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldCascadeOptionDTO;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.http.util.TextUtils;

public class CascadePanelFragment extends BasePanelHalfFragment implements CascadeConstant {
    private String title;
    private String selectedText;
    private List<GeneralFormFieldCascadeOptionDTO> cascadeOptionDTOS;
    private TabLayout tabLayout;
    private FragmentAdapter adapter;
    private ViewPager viewPager;
    /**
     * Pages in level order; position i is also the index handed to that fragment and the position
     * of its tab.
     */
    private List<CascadeItemFragment> fragments;
    /**
     * Tab labels parallel to fragments, kept at the same length by initData and fragmentCallback.
     */
    private List<String> tabTitles;
    private Callback callback;

    /**
     * The panel height is fixed at 80% of the display height, e.g. a 2000 px display gives 1600
     * px.
     */
    public static BasePanelHalfFragment.Builder newBuilder(String title, String list, String selectedText) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("list", list);
        bundle.putString("selectedText", selectedText);
        return new BasePanelHalfFragment.Builder().setPanelArguments(bundle)
                .setFixedHeight((int) (StaticUtils.getDisplayHeight() * 0.8))
                .setPanelClassName(CascadePanelFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title, selection and option list are read here, before initViews builds the pages from
        // them.
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            selectedText = bundle.getString("selectedText");
            cascadeOptionDTOS = GsonHelper.fromJson(bundle.getString("list"), new TypeToken<List<GeneralFormFieldCascadeOptionDTO>>() {
            }.getType());
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_cascade_panel;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(title)
                .setNavigatorType(1)
                .addMenuItem(R.drawable.form_cascade_selection_clear, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // With no callback registered, neither menu button closes the panel.
                        if (null != callback) {
                            callback.onClear();
                            closeActivity();
                        }
                    }
                })
                .addMenuItem(R.drawable.form_cascade_selection_submit, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (null != callback) {
                            // Collects non-empty selections in page order, e.g. pages holding A, B
                            // and nothing build A/B/, and the trailing slash is cut to give A/B.
                            StringBuilder selectedItems = new StringBuilder();
                            for (CascadeItemFragment fragment : fragments) {
                                if (null != fragment && !TextUtils.isEmpty(fragment.getSelectedText())) {
                                    selectedItems.append(fragment.getSelectedText()).append("/");
                                }
                            }
                            // If no page has a selection, onConfirm is skipped but the panel still
                            // closes.
                            if (selectedItems.length() > 0) {
                                callback.onConfirm(selectedItems.substring(0, selectedItems.length() - 1));
                            }

                            closeActivity();
                        }
                    }
                }).createTitleView();
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        adapter = new FragmentAdapter(getChildFragmentManager());
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Sets the bold style only on the tab of the shown page and the normal style on all the
        // others.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (null != tab && null != tab.getCustomView()) {
                        if (position == i) {
                            ((TextView) tab.getCustomView()).setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Black_Light_Normal_Bold);
                        } else {
                            ((TextView) tab.getCustomView()).setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Black_Light_Normal);
                        }
                    }
                }
            }
        });

        // Runs last because it needs viewPager, adapter and tabLayout assigned above.
        initData();
    }

    private void initData() {
        // With no options, no page or tab is built.
        if (CollectionUtils.isEmpty(cascadeOptionDTOS))
            return;

        if (null == fragments) fragments = new ArrayList<>();
        if (null == tabTitles) tabTitles = new ArrayList<>();

        String[] categories = null;
        if (!Utils.isNullString(selectedText)) {
            categories = selectedText.split("/");
        }

        // Walks the saved path. Segment i is searched among the options of level i, and a match
        // creates a page listing that whole level with the segment ticked, then the walk descends
        // into the match's children.
        if (null != categories && categories.length > 0) {
            List<GeneralFormFieldCascadeOptionDTO> currentOptions = cascadeOptionDTOS;
            GeneralFormFieldCascadeOptionDTO lastOption = null;
            for (int i = 0; i < categories.length; i++) {
                String text = categories[i];
                GeneralFormFieldCascadeOptionDTO cacheOption = null;
                boolean matched = false;
                for (GeneralFormFieldCascadeOptionDTO option : currentOptions) {
                    if (null != option
                            && null != option.getText()
                            && option.getText().equals(text)) {
                        // fragments.size() before the add is this page's level index.
                        CascadeItemFragment fragment = CascadeItemFragment.newInstance(fragments.size(), GsonHelper.toJson(currentOptions), text);
                        fragment.setCallback(fragmentCallback);

                        fragments.add(fragment);
                        tabTitles.add(text);
                        // Find next options.
                        currentOptions = option.getChildOptions();
                        cacheOption = option;
                        matched = true;
                        break;
                    }
                }

                // The walk stops at the first segment not found, e.g. for A/X where X is not a
                // child of A, only A's page is built and lastOption stays A.
                if (!matched) {
                    break;
                }
                lastOption = cacheOption;
            }
            // If the deepest matched option has children, an unselected page for the next level is
            // appended under a placeholder title.
            if (null != lastOption && !TextUtils.isEmpty(lastOption.getText())) {
                if (CollectionUtils.isNotEmpty(lastOption.getChildOptions())) {
                    CascadeItemFragment fragment = CascadeItemFragment.newInstance(fragments.size(), GsonHelper.toJson(lastOption.getChildOptions()), null);
                    fragment.setCallback(fragmentCallback);

                    fragments.add(fragment);
                    tabTitles.add("请选择");
                }
            }
        }
        // If still empty.
        if (fragments.size() == 0) {
            final CascadeItemFragment fragment = CascadeItemFragment.newInstance(0, GsonHelper.toJson(cascadeOptionDTOS), null);
            fragment.setCallback(fragmentCallback);
            fragments.add(fragment);
            tabTitles.add("请选择");
        }

        updateViewPager();
        // Show last one.
        viewPager.setCurrentItem(fragments.size() - 1);
    }

    private void updateViewPager() {
        // The adapter is attached before its list is replaced, and the notifyDataSetChanged inside
        // setFragments rebuilds every page.
        viewPager.setAdapter(adapter);
        adapter.setFragments(fragments);
        // A limit of 100 keeps up to that many pages on each side of the current one alive instead
        // of destroyed, so pages keep their views while the user moves between tabs.
        viewPager.setOffscreenPageLimit(100);
        // 需要将TabLayout的Indicator和ViewPager绑定
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager fills tabs from the adapter. These are removed and replaced by one
        // custom TextView tab per title, each starting bold.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(tabTitles.get(i));
            textView.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Black_Light_Normal_Bold);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setSingleLine();
            textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            // Long titles are cut to one line with an end ellipsis at 112 dp wide.
            textView.setMaxWidth(DensityUtils.dp2px(getContext(), 112));
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView));

            (tabLayout.getTabAt(i).getCustomView().getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClear();

        void onConfirm(String selectedItems);
    }

    static class FragmentAdapter extends FragmentPagerAdapter {
        private List<CascadeItemFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
        }

        /**
         * Copies the given list into the adapter's own, so later changes to the panel's list show
         * only after another setFragments call.
         */
        public void setFragments(List<CascadeItemFragment> fragments) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return null == fragments ? 0 : fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Using the fragment's hash as item id gives each instance its own tag in the
            // FragmentManager. A new fragment at a reused position is therefore not swapped for
            // the old one cached under that position.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every page be fetched again on notifyDataSetChanged, as needed
            // after levels are trimmed or added.
            return POSITION_NONE;
        }
    }

    /**
     * Handles a tap on the page at index: updates that page's tab and arguments, then keeps, trims
     * or extends the levels below it.
     */
    private CascadeItemFragment.Callback fragmentCallback = new CascadeItemFragment.Callback() {

        @Override
        public void onSelected(int index, GeneralFormFieldCascadeOptionDTO cascadeOptionDTO, boolean isChanged) {
            if (null == cascadeOptionDTO)
                return;

            // Refresh tab title.
            tabTitles.set(index, cascadeOptionDTO.getText());
            ((TextView) tabLayout.getTabAt(index).getCustomView()).setText(cascadeOptionDTO.getText());
            // Refresh the selected text when user switch fragment.
            fragments.get(index).getArguments().putString("selectedText", cascadeOptionDTO.getText());
            // Disable the location when go to next fragment later.
            fragments.get(index).getArguments().putBoolean("needLocation", false);

            // isLast is taken before trimming, because after a trim index is always the last page.
            boolean isLast = false;
            if (index == fragments.size() - 1) {
                isLast = true;
            }

            // A changed choice drops every deeper level, e.g. with pages 0 to 2, a change on page
            // 0 leaves only page 0.
            if (isChanged) {
                fragments = fragments.subList(0, index + 1);
                tabTitles = tabTitles.subList(0, index + 1);
            }

            // An option with children needs a next page. It is built when index was last or the
            // choice changed; otherwise the existing next page is just shown.
            if (CollectionUtils.isNotEmpty(cascadeOptionDTO.getChildOptions())) {
                boolean canCreate = true;

                if (isLast || isChanged) {
                    canCreate = true;
                } else {
                    // Not the last item, and not changed. Just switch to next fragment.
                    canCreate = false;
                    viewPager.setCurrentItem(index + 1, true);
                }

                if (canCreate) {
                    // The new page gets index+1 as its level, matching its position after the add,
                    // and starts with no selection.
                    int nextIndex = index + 1;
                    CascadeItemFragment fragment = CascadeItemFragment.newInstance(nextIndex, GsonHelper.toJson(cascadeOptionDTO.getChildOptions()), null);
                    fragment.setCallback(fragmentCallback);

                    fragments.add(fragment);
                    tabTitles.add("请选择");

                    updateViewPager();
                    // Scroll to next fragment.
                    viewPager.setCurrentItem(nextIndex, true);
                }
            } else {
                // A leaf option adds no page. The pager is rebuilt so any trim takes effect, and
                // it stays on the tapped page.
                updateViewPager();
                // When reached leaf node. Show selection first.
                viewPager.setCurrentItem(index);
            }
        }
    };
}
