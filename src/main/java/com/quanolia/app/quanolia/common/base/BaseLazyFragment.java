/*
 * Defers the first loadingData until the fragment is both visible to the user and past
 * onActivityCreated, whichever comes last, and turns later visibility or resume events into
 * loadingRepeat. Example: if it becomes visible before the UI exists, isFirstInit is set;
 * onActivityCreated then loads and sets skipRepeatOnResume, and the following onResume consumes
 * that flag instead of repeating the load.
 */
package com.quanolia.app.quanolia.common.base;

import android.os.Bundle;

public abstract class BaseLazyFragment extends BaseFragment {


    private boolean isFirstInit = false;
    private boolean isInitUi = false;
    private boolean skipRepeatOnResume = false;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isInitUi = true;
        if (isFirstInit) {
            skipRepeatOnResume = true;
            loadingData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, every later resume calls loadingRepeat.
        if (skipRepeatOnResume) {
            skipRepeatOnResume = false;
        } else if (isFirstInit) {
            loadingRepeat();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility can arrive before the view exists; the flag lets onActivityCreated do the
            // first load later.
            if (!isInitUi) {
                isFirstInit = true;
                return;
            }
            if (!isFirstInit) {
                isFirstInit = true;
                loadingData();
            } else {
                loadingRepeat();
            }

        }
    }


    /**
     * 请求数据
     */
    protected abstract void loadingData();

    /**
     * 重复加载
     */
    protected void loadingRepeat() {

    }

    protected boolean isFirstInit() {
        return isFirstInit;
    }


}
