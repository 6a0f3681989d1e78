/*
 * Runs loadingData each time the fragment is reported visible through setUserVisibleHint; isInit
 * becomes true on the first such report and stays true.
 */
package com.quanolia.app.quanolia.common.base;

public abstract class LazyFragment extends BaseFragment {


    private boolean isInit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment可见，加载数据
            if (!isInit) {
                isInit = true;
            }
            loadingData();
        }
    }

    protected boolean isInit(){
        return isInit;
    }

    protected abstract void loadingData();// 数据加载

}
