/*
 * Operations a presenter may ask of its view: loading state, toasts, network and token-expiry
 * handling, the keyboard and exit.
 */
package com.quanolia.app.quanolia.common.mvp;

public interface MvpView {

	void showLoading();

	void hideLoading();

	void openActivityOnTokenExpire();

	void showToast(final int id);
	void showToast(final String msg);

	void networkError();

	String getToastText(int id);

	boolean isNetworkConnected();

	void hideKeyboard();

	void exit();

}
