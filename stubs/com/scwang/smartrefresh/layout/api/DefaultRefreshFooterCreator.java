// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): 1.x is not on Maven Central and
// 2.x renamed the package and API. Written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the footer of every SmartRefreshLayout that declares none. */
public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
