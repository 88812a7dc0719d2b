/*
 * Binds the history screen layout and builds a holder of its views. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and then hands the root to bind.
 * bind looks up six required children in a fixed order: ivAvatar, rv, tvName, tvPhone, tvRefresh
 * and vgBottom. It throws on the first one it cannot find, naming its resource, so a layout that
 * lacks any of them fails at bind time rather than on first use. The root must be a
 * LinearLayoutCompat because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

// ActivityHistoryBinding：aritme_activity_history 布局的视图绑定；rvList 为列表，tvName/tvPhone 显示用户信息。
public final class ActivityHistoryBinding implements ViewBinding {

    /**
     * 根布局。
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * 头像。
     */
    @NonNull
    public final QMUIRadiusImageView ivAvatar;

    /**
     * 列表。
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * The name text, found under the layout id tvName.
     */
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * The phone text, found under the layout id tvPhone.
     */
    @NonNull
    public final AppCompatTextView tvPhone;

    /**
     * 刷新。
     */
    @NonNull
    public final AppCompatTextView tvRefresh;

    /**
     * 底部。
     */
    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the addView below is the only way the root gets
        // attached. The parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.aritme_activity_history, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // id keeps the resource being searched, so the code after the labelled block can report
        // which view was missing.
        int id;
        // The only way to leave this block normally is the return at its end. Any break means a
        // lookup returned null, so the code after the block always reports a failure.
        missingId:
        {
            id = R.id.ivAvatar;
            QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The list field rvList is looked up under the id rv, so renaming either one requires
            // keeping the other in step.
            id = R.id.rv;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvRefresh;
            AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // vgBottom is stored in the field layoutBottom.
            id = com.taldefen.batteryhappy.R.id.vgBottom;
            ConstraintLayout vgBottom = ViewBindings.findChildViewById(rootView, id);
            if (vgBottom == null) {
                break missingId;
            }

            // The cast succeeds only when the inflated root is a LinearLayoutCompat.
            return new ActivityHistoryBinding((LinearLayoutCompat) rootView, ivAvatar, rvList, tvName,
                    tvPhone, tvRefresh, vgBottom);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores views already resolved by bind and does no lookups itself.
     */
    public ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull QMUIRadiusImageView ivAvatar,
                                  @NonNull RecyclerView rvList,
                                  @NonNull AppCompatTextView tvName,
                                  @NonNull AppCompatTextView tvPhone,
                                  @NonNull AppCompatTextView tvRefresh,
                                  @NonNull ConstraintLayout vgBottom) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.rvList = rvList;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRefresh = tvRefresh;
        this.layoutBottom = vgBottom;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
