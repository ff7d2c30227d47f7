/*
 * Builds the list of poll option editors, one EditVoteItem row each, inside a vertical
 * LinearLayout whose last child is always a footer holding the add button. getView creates the
 * layout with two empty rows and then adds the footer. addVoteItem pulls the footer out for a
 * moment so that each new row lands above it. Adding and deleting keep the first row's delete icon
 * and the add button in step with the row count and maxCount. useDraft rebuilds the rows from
 * saved poll JSON, and getVoteItems and checkValid read and validate the rows' live VoteItem
 * objects.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

import java.util.ArrayList;
import java.util.List;

public class EditVote extends EditView {

    private static final String KEY_VOTE_ITEM_TEXT = "text";
    private static final String KEY_VOTE_ITEM_PATH = "path";

    public EditVote(String title, int maxCount) {
        super(title);
        this.maxCount = maxCount;
    }

    private LinearLayout itemLayout;
    private View footerView;
    private TextView addButton;
    /**
     * Rows in display order. Index 0 is the row whose delete icon shows whether more than one row
     * exists.
     */
    private ArrayList<EditVoteItem> editVoteItems = new ArrayList<EditVoteItem>();
    /**
     * Upper bound on rows: the add button is hidden once the row count equals it.
     */
    private int maxCount;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Rows are added before the footer exists, so addVoteItem just appends them and the footer
        // goes in last. Both blocks run only on the first call, so later calls return the same
        // layout.
        if (itemLayout == null) {
            itemLayout = new LinearLayout(parent.getContext());
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            addVoteItem(null);
            addVoteItem(null);
        }

        if (footerView == null) {
            footerView = inflater.inflate(R.layout.topic_editer_vote, parent, false);
            addButton = (TextView) footerView.findViewById(R.id.topic_editer_vote_add);
            addButton.setOnClickListener(mMildClickListener);
            itemLayout.addView(footerView);
        }

        return itemLayout;
    }

    /**
     * Requires itemLayout to exist, since the EditVoteItem constructor inflates the new row into
     * it. Removing and re-adding the footer keeps it below the new row. Only row 0 has its delete
     * icon toggled, and it is visible once there are two rows or more.
     */
    private void addVoteItem(VoteItem voteItem) {
        if (itemLayout != null && footerView != null) {
            itemLayout.removeView(footerView);
        }
        EditVoteItem editVoteItem = new EditVoteItem(onRequest, itemLayout,
                                          onDeleteItemListener,voteItem == null? new VoteItem() : voteItem);
        editVoteItems.add(editVoteItem);
        editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1);
        if (itemLayout != null && footerView != null) {
            itemLayout.addView(footerView);
        }
    }

    private EditVoteItem.OnDeleteItemListener onDeleteItemListener = new EditVoteItem.OnDeleteItemListener() {
        @Override
        public void onDeleteItem(EditVoteItem editVoteItem) {
            if (editVoteItems.size() > 1) {
                editVoteItem.removeView();
                editVoteItems.remove(editVoteItem);
                editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1);
                addButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.topic_editer_vote_add) {
                addVoteItem(null);
                addButton.setError(null);
                // Example with maxCount 4: there are two initial rows, the first click makes three
                // and keeps the button, the second makes four and 4 == 4 hides it.
                addButton.setVisibility((maxCount == editVoteItems.size() ? View.GONE : View.VISIBLE));
            }
        }
    };

    public void destroy() {
        super.destroy();
        if (itemLayout != null) {
            itemLayout.removeAllViews();
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        if (itemLayout == null) {
            return;
        }

        // Assumes footerView is set whenever itemLayout is, which getView ensures.
        if (visibility) {
            footerView.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.VISIBLE);
            for (EditVoteItem item: editVoteItems) {
                item.setVisibility(View.VISIBLE);
            }
        } else {
            footerView.setVisibility(View.GONE);
            itemLayout.setVisibility(View.GONE);
            for (EditVoteItem item: editVoteItems) {
                item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list holds the same VoteItem objects the rows edit, so it reflects the text typed up to
     * the moment of the call.
     */
    public ArrayList<VoteItem> getVoteItems() {
        ArrayList<VoteItem> voteItems = new ArrayList<VoteItem>();
        for (EditVoteItem item: editVoteItems) {
            voteItems.add(item.getVoteItem());
        }
        return voteItems;
    }

    @Override
    public boolean checkValid() {
        // Stops at the first invalid row, which shows its own dialog, so at most one dialog
        // appears.
        for (EditVoteItem item: editVoteItems) {
            if (!item.checkValid()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void useDraft(String flag, SparseArray<String> sparseArray) {
        if (itemLayout == null || tagName == null) {
            return;
        }
        // The draft key is the hash of flag followed by tagName, so the same tag under different
        // flags reads different entries.
        String pollJson = sparseArray.get((flag + tagName).hashCode());
        PollShowResultResponse response = GsonHelper.fromJson(pollJson, PollShowResultResponse.class);

        // A missing draft, or one without a poll, leaves the current options as they are.
        if (response == null || response.getPoll() == null) {
            return;
        }
        // Clearing also removes the footer. The first addVoteItem below re-adds it, and later
        // calls keep it last.
        if (itemLayout != null) {
            itemLayout.removeAllViews();
            editVoteItems.clear();
        }

        List<PollItemDTO> items = response.getItems();
        for (int i = 0; i < items.size(); i++) {
            PollItemDTO item = items.get(i);
            VoteItem voteItem = new VoteItem();
            voteItem.text = item.getSubject();
            voteItem.imagePath = item.getCoverUrl();
            addVoteItem(voteItem);
        }
        // Pads with empty rows so that a draft with zero or one option still shows two.
        while (editVoteItems.size() < 2) {
            addVoteItem(null);
        }
        updateUi();
    }

    @Override
    public void saveDraft(String flag, SparseArray<String> sparseArray) {
        if (editVoteItems.size() == 0) {

        }
    }

    /**
     * 更新控件状态
    */
    private void updateUi() {
        // With no rows the list is hidden and the add button shown. Otherwise the list is shown
        // and the button is left as it is.
        if (editVoteItems.size() == 0) {
            itemLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            itemLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plain holder for one option: the text typed in the row and the image path, which a draft
     * fills from the option's cover URL.
     */
    public static class VoteItem {
        public String text;
        public String imagePath;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the rows this editor
     * tracks.
     */
    public ArrayList<EditVoteItem> getEditVoteItems() {
        return editVoteItems;
    }
}
