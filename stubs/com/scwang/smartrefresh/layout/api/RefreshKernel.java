// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): 1.x is not on Maven Central and
// 2.x renamed the package and API. Written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** What a header or footer may ask of its SmartRefreshLayout. */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    /** Fills the area the header (or footer) uncovers with this colour. */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
