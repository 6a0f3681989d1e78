/*
 * Pairs a fluent Builder with a DialogFragment that only hosts a dialog the builder made. The
 * Builder collects content, window style and dismiss listeners; create turns them into a
 * BaseDialog, and show hands that dialog to a new fragment so onCreateDialog returns it. Of the
 * settings made after create or show, only cancelable and dismiss listeners reach the existing
 * dialog and fragment; the others apply at the next create. dismiss goes through the fragment
 * while it is attached, so the FragmentManager removes it as well.
 */
package com.quanolia.app.quanolia.common.widget.dialog.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a {@link BaseDialog} through the activity's FragmentManager. Dialogs are put together
 * with {@link Builder}: the content view is inflated at once, so its views can be looked up in
 * the builder's constructor.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set by Builder.show before the fragment is added; null after the system recreates the
     * fragment on its own.
     */
    private BaseDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system after a recreation: the builder's dialog is gone, so close
        // instead of showing an empty one (the screen shows its dialog again if it needs it).
        if (mDialog == null) {
            // With no dialog to show, showsDialog is turned off so no default dialog is built
            // before the fragment goes away.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();
        private BaseDialog mDialog;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setContentView(int layoutId) {
            // A throwaway FrameLayout parent turns the root's layout attributes into real layout
            // params without attaching the view.
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
            return (B) this;
        }

        public B setAnimStyle(int style) {
            mAnimStyle = style;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Applied to a fragment and dialog that already exist as well as to any made later.
            if (mFragment != null) {
                mFragment.setCancelable(cancelable);
            }
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                // Also kept in the list above, so a later create() attaches it too.
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public View findViewById(int id) {
            // Requires setContentView to have been called first.
            return mContentView.findViewById(id);
        }

        protected FragmentActivity getActivity() {
            return mActivity;
        }

        protected int getColor(int colorId) {
            return ContextCompat.getColor(mActivity, colorId);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mActivity);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent window background, so only the content layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // 0 means no style was set, and the window keeps its default animation.
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                // Height always wraps the content; only width and gravity are configurable.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                window.setAttributes(params);
            }
            for (BaseDialog.OnDismissListener listener : mDismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            // Each create() builds a new dialog and replaces the stored one.
            mDialog = dialog;
            return dialog;
        }

        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            // A new fragment on each show; its tag is the builder's class name.
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = mDialog;
            mFragment.setCancelable(mCancelable);
            // showNow commits at once, so the dialog is showing when this returns.
            mFragment.showNow(mActivity.getSupportFragmentManager(), getClass().getName());
            return mDialog;
        }

        public void dismiss() {
            if (mFragment != null && mFragment.isAdded()) {
                // Allowing state loss lets this run after the activity has saved its state.
                mFragment.dismissAllowingStateLoss();
            } else if (mDialog != null) {
                // Not hosted by an attached fragment, so the dialog is closed directly.
                mDialog.dismiss();
            }
        }
    }
}
