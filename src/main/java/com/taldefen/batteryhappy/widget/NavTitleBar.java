/*
 * A title bar with a back button, a center title, right-hand text and a right icon, built on
 * TranslucentNavBar. Its @BindView fields are filled by NavTitleBar_ViewBinding. The constructor
 * uses tvRight and tvTitle just after super returns, so they must be bound by then. The setters
 * change text, icon and visibility, and setBackgroundRes applies one color resource to both the
 * nav and status bar colors.
 */
package com.taldefen.batteryhappy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldefen.batteryhappy.R;

import styleable.TitleBarStyleable;

public class NavTitleBar extends TranslucentNavBar {
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle; //整个导航栏
    @BindView(R.id.tv_right)
    public TextView tvRight;        // 右边文字
    @BindView(R.id.tv_title)
    public TextView tvTitle;        //中间文字
    @BindView(R.id.iv_right)
    public ImageView ivRight;       //右边图标
    @BindView(R.id.tv_shop_activate)
    public TextView tvShopActivate;
    @BindView(R.id.tvEnd)
    public TextView tvEnd;

    @BindView(R.id.iv_finish)
    public AppCompatImageButton ivFinish;       //左back键

    public NavTitleBar(Context context, AttributeSet attr) {
        super(context, attr);

        // Index 3 of TitleBarStyleable.TitleBar gives the center title and index 1 the right-hand
        // text.
        TypedArray a = context.obtainStyledAttributes(attr, TitleBarStyleable.TitleBar, 0, 0);

        String title = null, rInmage = null;
        title = a.getString(3);
        rInmage = a.getString(1);

        // The right-hand text is shown only when that attribute is non-empty. A null title leaves
        // tvTitle empty.
        if (!TextUtils.isEmpty(rInmage)) {
            tvRight.setText(rInmage);
            tvRight.setVisibility(VISIBLE);
        }

        tvTitle.setText(title);
    }

    /**
     * Both setTitleText overloads set and show the right-hand text, not the center title.
     */
    public void setTitleText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(int text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitleRightImage(int r) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(r);
    }

    /**
     * Makes tvShopActivate visible as a side effect of fetching it.
     */
    public TextView getRightactivate() {
        tvShopActivate.setVisibility(View.VISIBLE);
        return tvShopActivate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nav_title_bar;
    }

    @Override
    public void d() {
        setBackgroundRes(R.color.white);
    }

    /**
     * Returns the right-hand text view, the one that setTitleText changes.
     */
    public TextView getTitleTextView() {
        return tvRight;
    }

    public ImageView getTitleRightImage() {
        return ivRight;
    }

    public void setBackgroundRes(int r){
        setNavColorRes(r);
        setStatusBarColorRes(r);
    }

    public TextView getTvEnd() {
        return tvEnd;
    }

    /**
     * An overload taking a Drawable, applied to rlTitle only; View.setBackgroundColor(int) is left
     * untouched.
     */
    public void setBackgroundColor(Drawable drawable){
        rlTitle.setBackground(drawable);
    }

    /**
     * Replacing the listener removes the one the binding set, so onClickFinish no longer runs on
     * back clicks.
     */
    public void setBackViewClick(View.OnClickListener onClickListener) {
        ivFinish.setOnClickListener(onClickListener);
    }
    @OnClick({R.id.iv_finish})
    public void onClickFinish() {
        // Finishes only when f is an Activity; otherwise the back click does nothing.
        if (f instanceof Activity) {
            ((Activity)f).finish();
        }
    }

    @OnClick({R.id.iv_right})
    public void onViewClicked() {

    }
}
