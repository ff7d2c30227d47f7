/*
 * Shows a capped list of workflow cases as to-do cards in a BaseAdapter. getCount returns the
 * smaller of the list size and showNum, so no card appears until setShowNum gives a positive cap.
 * getView reuses convertView and the ViewHolder cached in its tag. bindView then fills in the
 * title, the time and one row per recognised entity, and shows a divider under every card except
 * the last one shown. It also makes the card open the case's to-do detail route when tapped.
 * setList and setShowNum both trigger a redraw.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;
import com.taltevo.rest.flow.FlowUserType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskTodoCardAdapter extends BaseAdapter {
    /**
     * The constructor and setList replace this with the caller's list by reference, so getCount
     * needs a non-null list.
     */
    private List<FlowCaseDTO> flowCaseDTOS = new ArrayList<>();
    /**
     * Display cap that starts at 0, so getCount stays 0 until setShowNum is called.
     */
    private int showNum;
    private LayoutInflater inflater;

    public TaskTodoCardAdapter(Context context, LayoutInflater inflater, List<FlowCaseDTO> list) {
        this.inflater = inflater;
        this.flowCaseDTOS = list;
    }

    public void setList(List<FlowCaseDTO> list) {
        this.flowCaseDTOS = list;
        notifyDataSetChanged();
    }

    public void setShowNum(int num) {
        showNum = num;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 7 cases with showNum 3 shows 3 cards, while 2 cases with showNum 3 shows 2.
        return Math.min(flowCaseDTOS.size(), showNum);
    }

    @Override
    public FlowCaseDTO getItem(int i) {
        return flowCaseDTOS.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_card_view, parent, false);
        }

        FlowCaseDTO item = getItem(position);
        ViewHolder holder = getHolder(convertView);
        // The divider flag is true for every position except the last shown one. With getCount 3,
        // positions 0 and 1 get a divider and position 2 does not.
        holder.bindView(item, position < getCount() - 1);
        return convertView;
    }

    private ViewHolder getHolder(View view) {
        // Caching the holder in the view tag means findViewById runs once per inflated view, not
        // once per bind.
        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    static class ViewHolder {
        Context context;
        LayoutInflater inflater;
        View itemView;
        TextView tvTaskName;
        TextView tvTime;
        LinearLayout layoutList;
        View divider;

        public ViewHolder(View itemView) {
            this.context = itemView.getContext();
            this.inflater = LayoutInflater.from(context);
            this.itemView = itemView;
            this.tvTaskName = itemView.findViewById(R.id.tv_task_name);
            this.tvTime = itemView.findViewById(R.id.tv_time);
            this.layoutList = itemView.findViewById(R.id.layout_list);
            this.divider = itemView.findViewById(R.id.divider);
        }

        public void bindView(FlowCaseDTO flowCaseDTO, boolean showDivider) {
            if (flowCaseDTO == null) {
                return;
            }

            // Entity rows left by an earlier bind of this recycled view are removed before the new
            // ones are added.
            layoutList.removeAllViews();
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            tvTaskName.setText(flowCaseDTO.getTitle());
            // A missing create time shows blank text instead of leaving the previous card's time
            // in the reused view.
            if (flowCaseDTO.getCreateTime() != null) {
                tvTime.setText(DateUtils.formatTime(flowCaseDTO.getCreateTime().getTime(), context));
            } else {
                tvTime.setText("");
            }

            List<FlowCaseEntity> entityList = flowCaseDTO.getEntities();
            if (CollectionUtils.isNotEmpty(entityList)) {
                for (int i = 0; i < entityList.size(); i++) {
                    FlowCaseEntity entity = entityList.get(i);
                    if (entity == null) {
                        continue;
                    }

                    // Entities whose type code fromCode does not recognise are skipped, and so are
                    // null entries.
                    FlowCaseEntityType entityType = FlowCaseEntityType.fromCode(entity.getEntityType());
                    if (entityType == null) {
                        continue;
                    }

                    // Inflated without a parent; its layout params are supplied later, at addView.
                    View entityView = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_list_entity_view, null);
                    TextView tvKey = entityView.findViewById(R.id.tv_entity_key);
                    TextView tvValue = entityView.findViewById(R.id.tv_entity_value);
                    switch (entityType) {
                        case LIST:
                            tvKey.setVisibility(View.VISIBLE);
                            tvValue.setSingleLine(true);
                            tvKey.setText(Utils.isNullString(entity.getKey()) ? "" : entity.getKey());
                            ViewGroup.LayoutParams layoutParams = tvKey.getLayoutParams();
                            TextPaint textPaint = tvKey.getPaint();
                            // The key width is the measured width of this fixed four-character
                            // sample in the key's own paint. Every LIST key therefore lines up in
                            // a column of the same width, whatever its own text length.
                            String keyText = "显示四个";
                            int keyWidth = (int) textPaint.measureText(keyText);
                            ((LinearLayout.LayoutParams) layoutParams).width = keyWidth;
                            // The cast assumes the key view sits inside a LinearLayout in the
                            // entity layout.
                            tvKey.setLayoutParams(layoutParams);
                            break;
                        default:
                            // Non-LIST entities show only the value, and it may wrap over several
                            // lines.
                            tvKey.setVisibility(View.GONE);
                            tvValue.setSingleLine(false);
                            break;
                    }
                    tvValue.setText(Utils.isNullString(entity.getValue()) ? "" : entity.getValue());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every entity row except the final list index gets a 5dp bottom margin to
                    // space the rows.
                    if (i < entityList.size() - 1) {
                        params.bottomMargin = DensityUtils.dp2px(context, 5);
                    }
                    layoutList.addView(entityView, params);
                }

            }

            // Each bind installs a new listener, so a recycled view always opens the case bound to
            // it now. The route carries the case id, the module id and the processor user-type
            // code.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Router.open(new Route.Builder(context)
                            .path("zl://workflow/toDealDetail")
                            .withParam("flowCaseId", flowCaseDTO.getId())
                            .withParam("moduleId", flowCaseDTO.getModuleId())
                            .withParam("flowUserType", FlowUserType.PROCESSOR.getCode())
                            .build());
                }
            });
        }
    }
}
