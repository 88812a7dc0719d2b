/*
 * Holds the title bar and share view of a layout plus a presenter field, and inflates that layout
 * through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.ShareShopActivity;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;
import dorvezo.app.lib.view.TitleBarView;

public abstract class ShareShopTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final dorvezo.app.lib.view.TitleBarView titleBar;
    @NonNull
    public final dorvezo.app.lib.view.ImageVerticalTextView shareView;
    /**
     * Null unless set; this class itself never writes it.
     */
    public ShareShopActivity.ShareActions mPresenter;
    public ShareShopTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarView titleBar, ImageVerticalTextView shareView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.shareView = shareView;
    }

    public static ShareShopTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareShopTitleBarBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object viewBindComponent) {
        // Inflates with no parent and without attaching. The cast assumes the runtime creates a
        // binding of this type for this layout.
        return (ShareShopTitleBarBinding)ViewDataBinding.inflateInternal(inflater
                , R.layout.new_share_shop_title_bar_view, null, false
                , viewBindComponent);
    }

    public abstract void setPresenter(@Nullable ShareShopActivity.ShareActions presenter);
}
