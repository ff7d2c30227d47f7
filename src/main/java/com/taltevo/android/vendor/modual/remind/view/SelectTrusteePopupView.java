package com.taltevo.android.vendor.modual.remind.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSelectedTrusteeAdapter;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Drop-down under the title bar that lists the trustees the user manages reminds for and marks
 * the selected one; a tap on a row goes to the listener set by the host.
 */
public class SelectTrusteePopupView extends PartShadowPopupView {

    private final RemindSelectedTrusteeAdapter adapter = new RemindSelectedTrusteeAdapter();
    private RecyclerView recyclerView;
    private List<RemindTrusteesDTO> trusteesDTOList;
    /**
     * Stays 0, meaning no limit, until setMaxHeight is called.
     */
    private int maxHeight;

    public SelectTrusteePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_trustee;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // setMaxHeight or setTrusteesDTOList may have run before the list existed, when
        // applyMaxHeight returned early, so the limit is applied again here.
        applyMaxHeight();
    }

    /**
     * The list never grows taller than maxHeight (pixels); 0 or less means no limit.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        applyMaxHeight();
    }

    private void applyMaxHeight() {
        if (recyclerView == null || maxHeight <= 0) {
            return;
        }
        int rowHeight = getResources().getDimensionPixelSize(R.dimen.remind_trustee_popup_row_height);
        int count = trusteesDTOList == null ? 0 : trusteesDTOList.size();
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // Every row is taken to be remind_trustee_popup_row_height tall. E.g. with 48 px rows and
        // a limit of 300: 8 rows (384 px) are capped at 300, while 5 rows (240 px) wrap their
        // content.
        lp.height = count * rowHeight > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(lp);
    }

    public void setOnItemClickListener(RemindSelectedTrusteeAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setTrusteesDTOList(List<RemindTrusteesDTO> list) {
        this.trusteesDTOList = list;
        adapter.setData(list);
        // The height is checked again because the row count changed.
        applyMaxHeight();
    }

    public void setTrusteesDTO(RemindTrusteesDTO trusteesDTO) {
        adapter.setTrusteesDTO(trusteesDTO);
        // Redrawn so the selection mark moves to the new trustee.
        adapter.notifyDataSetChanged();
    }

    public boolean isShow() {
        // The popup counts as shown while it is attached to a parent view.
        return getParent() != null;
    }

    /**
     * Shows the popup when it is hidden and hides it when it is shown.
     */
    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }
}
