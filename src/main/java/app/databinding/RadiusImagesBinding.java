/*
 * Abstract data-binding base that holds two rounded images, an included OrderSummaryItemBinding
 * and two text views. The constructor passes the binding component, the root and the local field
 * count to ViewDataBinding. It then stores each view twice, once under a descriptive name and once
 * under its layout-id name, so both names always refer to the same instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

// RadiusImagesBinding：包含两张圆角图片、一个 OrderSummaryItemBinding 与两个文本的数据绑定基类。
public abstract class RadiusImagesBinding extends ViewDataBinding {

    /** 第一张圆角图片。 */
    @NonNull
    public final QMUIRadiusImageView ivImageFirst;

    /** 第二张圆角图片。 */
    @NonNull
    public final QMUIRadiusImageView ivImageSecond;

    /** 包含的摘要条目。 */
    @NonNull
    public final OrderSummaryItemBinding includedItem;

    /**
     * The first text, also reachable as tvReject.
     */
    @NonNull
    public final AppCompatTextView tvFirst;

    /**
     * The second text, also reachable as tvSubmit.
     */
    @NonNull
    public final AppCompatTextView tvSecond;

    // The same views under their layout ids: iv1/iv2 are the two images, tvReject the first and
    // tvSubmit the second text.
    @NonNull
    public final QMUIRadiusImageView iv1;
    @NonNull
    public final QMUIRadiusImageView iv2;
    @NonNull
    public final AppCompatTextView tvReject;
    @NonNull
    public final AppCompatTextView tvSubmit;

    public RadiusImagesBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                               @NonNull QMUIRadiusImageView ivImageFirst,
                               @NonNull QMUIRadiusImageView ivImageSecond,
                               @NonNull OrderSummaryItemBinding includedItem,
                               @NonNull AppCompatTextView tvFirst,
                               @NonNull AppCompatTextView tvSecond) {
        // The local field count tells ViewDataBinding how many observable fields the subclasses
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageFirst = ivImageFirst;
        this.ivImageSecond = ivImageSecond;
        this.includedItem = includedItem;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        // The aliases come from the same parameters, so iv1 is ivImageFirst, iv2 is ivImageSecond,
        // tvReject is tvFirst and tvSubmit is tvSecond.
        this.iv1 = ivImageFirst;
        this.iv2 = ivImageSecond;
        this.tvReject = tvFirst;
        this.tvSubmit = tvSecond;
    }
}
