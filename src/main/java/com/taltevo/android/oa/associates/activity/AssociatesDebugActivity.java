/*
 * A debug screen that lists DebugPic entries stored as a JSON list under the OA_ASSOCIATES_LOG
 * preference. onCreate sets up the list, parses the stored JSON into mList and hands it to the
 * adapter. Tapping an entry copies that entry's JSON to the clipboard, and the menu copy action
 * copies the whole list. Both paths go through the static copy helper, which shows a toast for
 * success or failure.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.oa.associates.OAAssociatesConstants;
import com.taltevo.android.oa.associates.adapter.AssociatesDebugAdapter;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AssociatesDebugActivity extends BaseFragmentActivity {
    private RecyclerView mRvList;
    private AssociatesDebugAdapter mAdapter;
    /**
     * Stays null when the preference is empty or parsing throws. The adapter then receives null,
     * and the menu copy does nothing because isNotEmpty is false for null.
     */
    private List<DebugPic> mList;

    public static void actionActivity(Context context){
        Intent intent = new Intent(context,AssociatesDebugActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associates_debug);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1,ContextCompat.getDrawable(this,R.drawable.layer_list_divider_with_margin_xl),true);
        mRvList.addItemDecoration(dividerItemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AssociatesDebugAdapter();
        mRvList.setAdapter(mAdapter);

        // A malformed stored log is caught and printed, which leaves mList null instead of ending
        // onCreate early.
        try {
            String log = SharedPreferenceManager.getString(this, OAAssociatesConstants.OA_ASSOCIATES_LOG, "");
            // Skips parsing when the preference is missing, because the stored default is the
            // empty string.
            if(!TextUtils.isEmpty(log)){
                mList = GsonHelper.fromJson(log, new TypeToken<List<DebugPic>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.setList(mList);
        // The listener receives the tapped DebugPic and copies it re-serialized, not the raw
        // stored string.
        mAdapter.setOnItemClickListener(t -> {
            copy(AssociatesDebugActivity.this,GsonHelper.toJson(t));
        });
    }

    /**
     * Builds an unlabeled plain-text clip. If the clipboard service is unavailable, nothing is
     * copied and a failure toast is shown.
     */
    public static void copy(Context ctx, String content) {
        //获取剪贴板管理器
        ClipboardManager cm=(ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null,content);
        if(cm!=null){
            cm.setPrimaryClip(clipData);
            ToastManager.showToastShort(ctx,"复制成功！");
        }else {
            ToastManager.showToastShort(ctx,"复制失败！");
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associates_debug, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        //process events from action items
        if(item.getItemId()==R.id.menu_copy){
            // Serialization errors are caught so the menu action cannot crash the screen.
            try {
                if(CollectionUtils.isNotEmpty(mList)){
                    copy(this,GsonHelper.toJson(mList));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true for menu_copy even when the list is empty, so the event never reaches
            // the base class.
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
