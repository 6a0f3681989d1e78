/*
 * Builds a centered, non-cancelable privacy agreement dialog whose content text holds two
 * clickable ranges that open pages in WebViewActivity, plus two buttons reported to an OnListener.
 * The constructor wraps two character ranges of the layout's content text in TextClick spans and
 * enables LinkMovementMethod so those spans receive taps. The left button dismisses and calls
 * onConfirm with an empty id, and the right one dismisses and calls onCancel.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.WebViewActivity;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

/**
 * 隐私协议
 */
public class PrivacyAgreementDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener{

        private OnListener mListener;
        TextView title, tv_content, tv_left, tv_right;

        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_privacy_agreement);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            title = (TextView) findViewById(R.id.tv_title);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_left = (TextView) findViewById(R.id.tv_left);
            tv_right = (TextView) findViewById(R.id.tv_right);
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);
            setCancelable(false);
            // Starts from the text already set by the layout, so the offsets below index into that
            // text.
            SpannableStringBuilder spanString = new SpannableStringBuilder(tv_content.getText());
            // Offsets are start-inclusive and end-exclusive: characters 5 through 10 become link
            // type 1 and characters 12 through 17 become type 2, leaving character 11 plain
            // between them. If the layout text is shorter than 18 characters, setSpan throws.
            spanString.setSpan(new TextClick(1),5,11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new TextClick(2),12,18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(spanString);
            // Sets the color drawn behind a span while it is pressed to white.
            tv_content.setHighlightColor( getColor(R.color.white));
            //使文本中的链接可以响应点击
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public Builder setTitle(String title) {
            this.title.setText(title);
            return this;
        }

        /**
         * A plain String replaces the spanned text built in the constructor, so the two clickable
         * ranges are lost once this is called.
         */
        public Builder setContent(String content) {
            tv_content.setText(content);
            return this;
        }

        public Builder setLeft(String content) {
            tv_left.setText(content);
            return this;
        }

        public Builder setRight(String content) {
            tv_right.setText(content);
            return this;
        }

        public Builder setContentCenter() {
            tv_content.setGravity(Gravity.CENTER);
            return this;
        }

        @Override
        public BaseDialog create() {

            return super.create();
        }

        @Override
        public void onClick(View view) {
            if (view == tv_left) {
                if (mListener != null) {
                    dismiss();
                    mListener.onConfirm(getDialog(), "");
                }
            } else if (view == tv_right) {
                if (mListener != null) {
                    dismiss();
                    mListener.onCancel(getDialog());
                }
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Maps a tap on a span to one of two fixed pages: type 1 opens the first URL and any other
         * type opens the second, each passed to WebViewActivity under the "url" extra.
         */
        private class TextClick extends ClickableSpan {
             public TextClick(int type) {
                this.type=type;
             }
            int type;

            @Override
            //响应点击时触发
            public void onClick(View view) {
                if (type==1) {
                    // Started from the hosting activity without dismissing the dialog, so it is
                    // still showing when the user comes back.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "http://app.jobsite.example/newcommons/articleOne?id=2");
                    getActivity().startActivity(intent);
                } else{
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "http://app.jobsite.example/newcommons/articleOne?id=3");
                    getActivity().startActivity(intent);

                }

            }

            /**
             * Only the text color is set, to font_blue_7a, and super is not called, so the
             * underline that ClickableSpan draws by default is not applied.
             */
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.font_blue_7a));
            }

        }

    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog, String id);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
