// Stand-in for SmartRefreshLayout 1.x (old package, not served): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown while the layout refreshes.
 */
public interface RefreshHeader {

    View getView();
}
