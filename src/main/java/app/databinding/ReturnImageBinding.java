/*
 * Binds the return-image screen and routes clicks on four views either to a ReturnImageViewModel
 * or to an ImageActions presenter. The constructor maps 13 slots: 0 to 6 come from binding tags
 * and 7 to 12 from the id map. It wraps the three included layouts through their own bind methods,
 * clears the tags, creates four ClickListeners with source ids 1 to 4, and calls invalidateAll.
 * executeBindings attaches those listeners only on a full rebind. handleClick reads mPresenter and
 * mViewModel at click time, so setPresenter and setViewModel only mark flags and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ReturnImageBinding
 * 退货图片页的数据绑定实现类，负责分发各按钮的点击事件。
 */
public class ReturnImageBinding extends ReturnImageActivityBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views found by id to slots 7 to 12. The constructor reads three of these
        // as included layouts and three as text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.layoutTitle, 7);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.layoutContent, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.layoutBottom, 9);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.tvTitle, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvImage1, 11);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvImage2, 12);
    }
    /**
     * The root layout, taken from slot 0.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
    /**
     * The image container, taken from slot 2.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutImages;
    /**
     * The row layout, taken from slot 5.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow;
    @Nullable
    public final android.view.View.OnClickListener includedClickListener;
    @Nullable 
    public final android.view.View.OnClickListener bottomClickListener;
    @Nullable 
    public final android.view.View.OnClickListener firstImageClickListener;
    @Nullable 
    public final android.view.View.OnClickListener secondImageClickListener;

    public ReturnImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots, for indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public ReturnImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 8 and 7 hold included layouts. Each is bound only when its view is present, so
        // the superclass can receive null for any of them.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , bindings[9] != null ? TotalNumberBinding.bind((android.view.View) bindings[9]) : null
            , bindings[8] != null ? RecyclerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? AgentDateBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags have served their purpose once the views are mapped, so they are cleared.
        this.addImage.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutImages = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.layoutImages.setTag(null);
        this.layoutRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.layoutRow.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // These source ids must match the case labels in handleClick.
        includedClickListener = new callback.ClickListener(this, 1);
        bottomClickListener = new callback.ClickListener(this, 4);
        firstImageClickListener = new callback.ClickListener(this, 2);
        secondImageClickListener = new callback.ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any flag set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wiring happens only on full rebind (0x4): addImage fires case 1, image1 case 2, image2
        // case 3, titleText case 4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addImage.setOnClickListener(this.includedClickListener);
            this.image1.setOnClickListener(this.firstImageClickListener);
            this.image2.setOnClickListener(this.secondImageClickListener);
            this.titleText.setOnClickListener(this.bottomClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 or 0x2 with 0x4, which makes the next pass attach all
                // the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // 设置点击事件处理者
    @Override
    public void setPresenter(@Nullable com.calvetec.app.ui.shop.returngoods.ReturnImageActivity.ImageActions presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // 0x1 starts no work in executeBindings, because handleClick picks up the new
            // presenter on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // 设置 ReturnImageViewModel
    @Override
    public void setViewModel(@Nullable com.calvetec.app.ui.shop.returngoods.ReturnImageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 3 is the view model; the presenter uses id 1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // 按 sourceId 分发到 ViewModel 或 presenter
        boolean includedViewModelJavaLangObjectNull = false;
        // mViewModel is read as a BaseViewModel, so only base-class methods such as onReload are
        // called from here.
        dalvito.base.mvvm.BaseViewModel includedViewModel = mViewModel;
        boolean presenterJavaLangObjectNull = false;
        com.calvetec.app.ui.shop.returngoods.ReturnImageActivity.ImageActions presenter = this.mPresenter;

        // Example: tapping image1 gives sourceId 2 and calls onPickImage1Click when a presenter is
        // set; with no presenter the tap does nothing. Case 1 is the only case that uses the view
        // model.
        switch(sourceId) {
            case 1: {
                includedViewModelJavaLangObjectNull = (includedViewModel) != (null);
                if(includedViewModelJavaLangObjectNull){
                    includedViewModel.onReload();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if(presenterJavaLangObjectNull){
                    presenter.onPickImage1Click();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if(presenterJavaLangObjectNull){
                    presenter.onPickImage2Click();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if(presenterJavaLangObjectNull){
                    presenter.onDeleteClick();
                }
                break;
            }
        }
    }
    // dirty flag：0x1L 为 presenter，0x2L 为 viewModel，0x4L 为全部重新绑定
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
