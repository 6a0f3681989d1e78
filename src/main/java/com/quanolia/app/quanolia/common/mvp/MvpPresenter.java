/*
 * Presenter contract: a view is attached with onAttach and released with onDetach.
 */
package com.quanolia.app.quanolia.common.mvp;

public interface MvpPresenter<V extends MvpView> {

	void onAttach(V mvpView);

	void onDetach();

}
