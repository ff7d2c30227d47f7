package com.taltevo.android.vendor.module.aclink.develop

import android.app.ListActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.taltevo.android.app.actions.EHAction
import com.taltevo.android.router.Router
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyActivity
import com.gyf.immersionbar.ImmersionBar

class AclinkTestActivity : ListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ListActivity binds listAdapter to the ListView with id android.R.id.list, so this layout
        // must contain one.
        setContentView(R.layout.aclink_activity_access_control_test)
        ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.sdk_color_status_bar)
                    .autoStatusBarDarkModeEnable(true)
                    .init()

        // Each label's index is the position that onListItemClick switches on, so inserting or
        // reordering a label shifts every branch after it.
        val list: MutableList<String> = mutableListOf("旧门禁入口", "新门禁入口", "我的钥匙", "企业门禁监控", "公共门禁监控", "e码通", "企业门禁管理", "公共门禁管理", "消息跳转")
        listAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, list)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        // Positions outside 0..8 match no branch and do nothing.
        when(position){
            0 -> Router.open(this,"zl://access-control/main/old?isSupportSmart=1&isSupportQR=1&isSupportKeyShowing=1&isHighlight=1&isSupportFace=1&isSupportLongRange=1&displayName=门禁")
            // Same flags as the old entry plus isSupportCode and isSupportCard, on the path
            // without /old.
            1 -> Router.open(this,"zl://access-control/main?isSupportSmart=1&isSupportQR=1&isSupportKeyShowing=1&isHighlight=1&isSupportFace=1&isSupportLongRange=1&isSupportCode=1&isSupportCard=1&displayName=门禁")
            2 -> {
                MySmartCardKeyActivity.actionActivity(this,0)
            }
            // Branches 3 and 4 use the same route and differ only in ownerType (1 against 0) and
            // displayName; branches 6 and 7 follow the same pattern.
            3 -> Router.open(this,"zl://access-control3/index?sceneType=1&ownerType=1&displayName=企业门禁监控")
            4 -> Router.open(this,"zl://access-control3/index?sceneType=1&ownerType=0&displayName=公共门禁监控")
            5 -> {
                Router.open(this, "zl://smart-card/index")
            }
            6 -> Router.open(this, "zl://access-manage/index?ownerType=1&displayName=企业门禁管理")
            7 -> Router.open(this, "zl://access-manage/index?ownerType=0&displayName=公共门禁管理")

            8 -> {
                // No component is set, so the system resolves the target from the action alone,
                // and the two integer extras go to whichever activity handles it.
                val intent = Intent();
                intent.action = EHAction.EH_LOCAL_ACLINK_MAIN;
                intent.putExtra("intentSource", 1);
                intent.putExtra("curShowType", 1);
                startActivity(intent);
            }
        }
    }
}
