/*
 * Binds a point-gift task item. inflate creates the item layout, attaches it only when asked, and
 * passes the root to bind. bind checks ivIcon, tvContent, tvGo, tvReward and tvTitle in that order
 * under a ConstraintLayout root. It throws NullPointerException naming the first id it cannot
 * find. Only the three-argument inflate exists, so every caller must say what the parent is and
 * whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.lib.network.R;

// PointGiftTaskItemBinding：pointgift_task_item 布局的视图绑定。
public final class PointGiftTaskItemBinding implements ViewBinding {

    /** 任务图标。 */
    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * The task description text.
     */
    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * The action text, found under the id tvGo.
     */
    @NonNull
    public final AppCompatTextView tvGo;

    /** 奖励文案。 */
    @NonNull
    public final AppCompatTextView tvReward;

    /**
     * The task title text.
     */
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only stores the views that bind has already resolved.
     */
    public PointGiftTaskItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivIcon,
                                    @NonNull AppCompatTextView tvContent,
                                    @NonNull AppCompatTextView tvGo,
                                    @NonNull AppCompatTextView tvReward,
                                    @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvGo = tvGo;
        this.tvReward = tvReward;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing the parent lets the root get layout params for that container even when
     * attachToParent is false.
     */
    @NonNull
    public static PointGiftTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed here, so the root is attached only through addView below.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_task_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointGiftTaskItemBinding bind(@NonNull View rootView) {
        // id is kept outside the block so the throw below can name the failed lookup.
        int id;
        missingId:
        {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvGo;
            AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvReward;
            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new PointGiftTaskItemBinding((ConstraintLayout) rootView, ivIcon, tvContent,
                    tvGo, tvReward, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
