// Stand-in for SmartRefreshLayout 1.x (old package, not served): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A footer shown while the layout loads more.
 */
public interface RefreshFooter {

    View getView();
}
