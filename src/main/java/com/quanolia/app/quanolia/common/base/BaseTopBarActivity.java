/*
 * Wraps each subclass screen in a shared top bar layout. getLayoutResIdFirst supplies the shell
 * layout, and setContentViewAfter calls initTopBar. initTopBar finds the bar's views and wires
 * their clicks, then inflates the subclass layout from getLayoutResId into fl_content and binds it
 * with ButterKnife. It then makes the status bar transparent with dark icons, and pushes the bar
 * down by the status bar height once layout runs. The protected setters only touch views found in
 * initTopBar, so calling them before it runs hits null fields.
 */
package com.quanolia.app.quanolia.common.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.UiTools;

public abstract class BaseTopBarActivity extends BaseActivity {

    /**
     * Views of the shared bar, all assigned in initTopBar; ivBack is the left icon whose click
     * goes to onLeftCLick.
     */
    private ConstraintLayout clTopBar;
    private ImageView ivBack, ivRight;
    private TextView tvTitle, tvRight;
    private View viwLine;

    /**
     * Passing true removes the bar from layout with GONE so the content takes its space; false
     * shows it again.
     */
    protected void hideTopBar(boolean b) {
        if (b) {
            clTopBar.setVisibility(View.GONE);
        } else {
            clTopBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shell layout returned to the base class; it must contain cl_top_bar, iv_left, tv_title,
     * iv_right, tv_right, viw_line and fl_content, or the lookups in initTopBar return null.
     */
    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_base_top_bar;
    }

    @Override
    public void initTopBar() {
        clTopBar = findViewById(R.id.cl_top_bar);
        ivBack = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        tvRight = findViewById(R.id.tv_right);
        viwLine = findViewById(R.id.viw_line);
        FrameLayout flContent = findViewById(R.id.fl_content);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftCLick(v);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
        // Inflating with a parent attaches the subclass layout to fl_content and returns
        // fl_content itself, so ButterKnife binds against the container and finds the subclass
        // views inside it; the unbinder is handed to the base class.
        View view = getLayoutInflater().inflate(getLayoutResId(),flContent);
        setUnBinder(ButterKnife.bind(this,view));
        // The status bar is made transparent so the window draws beneath it, then switched to
        // light mode for dark icons; the top margin set below keeps the bar from sitting under it.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 顶栏下移状态栏的高度
        clTopBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The parent of cl_top_bar must supply MarginLayoutParams, or this cast throws.
                // The listener is never removed; the margin is set only when it differs, because
                // setting it asks for another layout, which would call this again without end.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clTopBar.getLayoutParams();
                if (params.topMargin == UiTools.getStatusBarHeight(BaseTopBarActivity.this)) return;
                params.topMargin = UiTools.getStatusBarHeight(BaseTopBarActivity.this);
                clTopBar.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void setContentViewAfter() {
        initTopBar();
    }

    /**
     * The argument is used directly as a color value and is not resolved as a resource.
     */
    protected void setTopBarBackgroud(int resid) {
        clTopBar.setBackgroundColor(resid);
    }

    protected void hideLeftImg(){
        ivBack.setVisibility(View.GONE);
    }

    protected void hideRightText(){
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Replaces the left icon's image with the given drawable resource.
     */
    private void setLeftImg(int resId){
        ivBack.setImageResource(resId);
    }

    /**
     * 设置Title文本
     *
     * @param titleText
     */
    protected void setTopBarTitle(String titleText) {
        // Null or empty text is ignored, leaving the previous title in place.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
    }

    /**
     * 设置TitleId 文本
     *
     * @param textId
     */
    protected void setTopBarTitle(int textId) {
        tvTitle.setText(textId);
    }


    /**
     * 设置右侧文本，为空时隐藏
     *
     * @param rightText
     */
    protected void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setVisibility(View.VISIBLE);
            // Every non-empty call resets the color to font_red, so a color set earlier with
            // setRightTextColor is lost; call that one afterwards.
            tvRight.setTextColor(getResources().getColor(R.color.font_red));
            tvRight.setText(rightText);
        } else {
            tvRight.setVisibility(View.GONE);
            tvRight.setText("");
        }
    }

    /**
     * 设置 RightTextColor
     *
     * @param colorId
     */
    protected void setRightTextColor(int colorId) {
        // Takes a color value, not a resource id.
        tvRight.setTextColor(colorId);
    }

    /**
     * 设置RightImg  的图标
     *
     * @param drawableId
     */
    protected void setRightImg(int drawableId) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(drawableId);
    }

    /**
     * 左边页面的点击事件
     *
     * @param view
     */
    protected void onLeftCLick(View view) {
        // Default back action closes the activity; subclasses may override it.
        finish();
    }

    /**
     * 右边页面的点击事件
     *
     * @param view
     */
    protected abstract void onRightClick(View view);

    protected void showLine(){
        viwLine.setVisibility(View.VISIBLE);
    }
}
