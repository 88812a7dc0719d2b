/*
 * Form screen for adding goods to an online shop, or adding models to existing goods: the user
 * picks a category, enters a name and types model names into a growing list of rows. init asks the
 * presenter for categories and fills the rows, with blanks for a new product or the existing
 * models followed by blanks in edit mode. submitForm checks the name and the rows, encodes the
 * rows into modelsJson and passes them to the presenter. goNext and showMessage are the
 * CategoryView callbacks that move to the next step or show a dialog, and hand animations point to
 * a missing name or model.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.SoftKeyboardFixerForFullscreen;
import com.corelibs.utils.rxbus.RxBus;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AddOnlineBean;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import app.adapter2.OnlineModelAdapter;
import app.contract.CategoryView;
import app.dialog.CategoryPickerDialog;
import app.dialog.ConfirmDialog;
import app.media.ImageLoader;
import app.presenter.ShopCategoryPresenter;
import app.util.ClipboardHelper;
import app.util.MainThreadHandler;

import j8.ToastHelper;

import watcher.TextWatcherAdapter;

import app.util.TypeArrayEncoder;

import event.ProductPublishedEvent;

import xd.ApiConstants;

import app.guide.AnimationFactory;

import subscriber.EventSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uses ShopCategoryPresenter as its presenter and implements CategoryView itself, so
 * showCategories, goNext and showMessage run on this activity.
 */
public class AddOnlineShopActivity extends BaseActivity<CategoryView, ShopCategoryPresenter> implements CategoryView {

    /**
     * Intent extra key: newEditIntent stores the goods under it and init reads it back, so its
     * presence switches the screen into edit mode.
     */
    public static final String EXTRA_GOODS = "MyGoodsListBean";

    // 基本信息
    @BindView(R.id.tv_categray) public TextView tv_categray;      // 商品所属目录
    @BindView(R.id.et_name)     public EditText et_name;          // 名称

    @BindView(R.id.iv_categray)   public ImageView iv_categray;             // 图标
    @BindView(R.id.recyclerview)  public RecyclerView recyclerview;         // 型号列表
    @BindView(R.id.rl_categray)   public View rl_categray;                  // 选择所属目录
    @BindView(R.id.ivHandName)    public View ivHandName;
    @BindView(R.id.ivHandModel)   public View ivHandModel;

    /**
     * Set from the edited goods, from the first loaded category or from the picker, and passed on
     * unchanged by goNext; 0 until one of those runs.
     */
    public long    categoryId;             // 商品所属目录的ID
    public OnlineModelAdapter adapter;

    /**
     * Written by submitForm just before calling the presenter and read by goNext, so goNext
     * forwards whatever the last submit encoded.
     */
    public String modelsJson;

    /**
     * This single list is handed to every picker dialog, and showCategories clears and refills it
     * in place rather than replacing it.
     */
    public List<ShopCategrayListBean.CategoryBean> categories = new ArrayList<>();  // 商品目录列表
    public Animation                               handAnimation = AnimationFactory.INSTANCE.createHandAnimation();  // 提示动画

    /**
     * Null when creating a new product; non-null selects edit mode in init, submitForm, goNext and
     * showCategories.
     */
    public MyGoodsListBean editingGoods;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddOnlineShopActivity.class);
        return intent;
    }

    public static Intent newEditIntent(Context context, MyGoodsListBean goodsBean) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GOODS, goodsBean);
        intent.setClass(context, AddOnlineShopActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_online_shop;
    }

    @Override
    public boolean interceptorHideInput() {
        return false;
    }

    @Override
    public ShopCategoryPresenter createPresenter() {
        return new ShopCategoryPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        presenter.loadCategories();
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        editingGoods = (MyGoodsListBean) getIntent().getSerializableExtra(EXTRA_GOODS);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Final so the publish-event subscriber below can clear and refill this same list.
        final List<AddOnlineBean> models = new ArrayList<>();
        adapter = new OnlineModelAdapter(this, R.layout.item_add_online_shop);
        recyclerview.setAdapter(adapter);

        if (editingGoods != null) {
            tv_categray.setText(editingGoods.getCategory_name());
            categoryId = editingGoods.getCategory();
            et_name.setText(editingGoods.getGoods_name());

            final List<MyGoodsListBean.ModelArrBean> modelList = editingGoods.getModel_arr();
            for (int i = 0; i < modelList.size(); i++) {
                final AddOnlineBean bean = new AddOnlineBean();
                bean.models = modelList.get(i).getName();
                // Existing models are loaded with isEnable false, unlike the blank rows added
                // after them.
                bean.isEnable = false;
                models.add(bean);
            }

            // Five blank rows follow the existing models, so three models give eight rows;
            // replaceAll runs on each pass, and the last pass shows the full list.
            for (int i = 0; i < 5; i++) {
                final AddOnlineBean bean = new AddOnlineBean();
                bean.models = "";
                models.add(bean);

                adapter.replaceAll(models);
            }

            // In edit mode the category row stops taking clicks and the name field cannot take
            // focus, so only the models can change; both texts are greyed.
            rl_categray.setClickable(false);
            et_name.setFocusable(false);

            et_name.setTextColor(getResources().getColor(R.color.color999999));
            tv_categray.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            // A new product starts with eight blank model rows.
            for (int i = 0; i < 8; i++) {
                AddOnlineBean bean = new AddOnlineBean();
                bean.models = "";
                models.add(bean);
            }
            adapter.replaceAll(models);
        }

        // After a product is published, the name and the rows are reset to eight blanks while the
        // category stays; bindToLifecycle ends the subscription along with the activity.
        RxBus.getDefault().toObservable(ProductPublishedEvent.class)
             .compose(bindToLifecycle())
             .subscribe(new EventSubscriber<ProductPublishedEvent>() {
                 @Override
                 public void onEvent(ProductPublishedEvent productPublishedEvent) {

                     et_name.setText("");

                     models.clear();
                     for (int i = 0; i < 8; i++) {
                         AddOnlineBean bean = new AddOnlineBean();
                         bean.models = "";
                         models.add(bean);
                     }
                     adapter.replaceAll(models);

                 }
             });

        watchNameInput();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {

                    // onListEnd is called only when scrolling stops and the last visible position
                    // is the final index, for example position 7 of 8 rows.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager llManager = (LinearLayoutManager) layoutManager;
                            //判断是否滚动到底部
                            if (llManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                                //追加空白型号输入行
                                onListEnd();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Counts rows whose trimmed text is empty and appends five blanks only when at most one is
     * left: 8 rows with 7 filled become 13, while 2 blanks add nothing. trim needs a non-null
     * models value in every row.
     */
    public final void onListEnd() {
        int emptyModels = 0;
        for (AddOnlineBean model : adapter.getData()) {
            if (TextUtils.isEmpty(model.models.trim())) {
                emptyModels++;
            }
        }

        if (emptyModels > 1) return;

        ArrayList<AddOnlineBean> beans = new ArrayList<>(adapter.getData());
        for (int i = 0; i < 5; i++) {
            AddOnlineBean bean = new AddOnlineBean();
            bean.models = "";
            beans.add(bean);
        }
        adapter.replaceAll(beans);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClipboardHelper.INSTANCE.hideKeyboard(this);
    }

    /**
     * Opens the picker on the shared categories list, which stays empty until showCategories has
     * run; the chosen category goes to applyCategory.
     */
    public void onSelectCategray(View view) {
        CategoryPickerDialog dialog = new CategoryPickerDialog(categories, this);
        dialog.show(getSupportFragmentManager(), "dialog");
        dialog.setListener(new CategoryPickerDialog.CategorySelectListener() {
            @Override
            public void onSelect(ShopCategrayListBean.CategoryBean category) {
                applyCategory(category);
            }
        });
    }

    /**
     * Updates the label, the icon and categoryId together, so the category shown and the id that
     * is submitted stay in step.
     */
    private void applyCategory(ShopCategrayListBean.CategoryBean category) {
        tv_categray.setText(category.category_name);
        ImageLoader.loadImage(iv_categray, category.file, ApiConstants.IMAGE_BASE_URL, 0);
        categoryId = category.id;
    }

    /**
     * 提交表单
     */
    public void submitForm() {
        List<AddOnlineBean> beans = new ArrayList<>();

        // The name is checked first, so an empty name stops here even when models are filled in.
        if (TextUtils.isEmpty(getText(et_name))) {
            showNameHint();
            return;
        }

        beans.addAll(adapter.getData());
        // Drops rows with empty text; isEmpty does not trim, so a row holding only spaces is kept
        // and submitted, whereas onListEnd counts such a row as blank.
        for (Iterator<AddOnlineBean> iterator = beans.iterator(); iterator.hasNext(); ) {
            AddOnlineBean next = iterator.next();
            if (TextUtils.isEmpty(next.models)) {
                iterator.remove();
            }
        }

        // If every row was empty, nothing is sent and the model hint is shown instead.
        if (beans.size() == 0) {
            showModelHint();
            return;
        }

        modelsJson = TypeArrayEncoder.encode(beans);
        // Edit flag for the presenter: 1 when editing goods, 0 when creating.
        int isEditMode = editingGoods != null ? 1 : 0;
        ClipboardHelper.INSTANCE.hideKeyboard(this);
        presenter.searchShops(getText(et_name), modelsJson, isEditMode);
    }

    /**
     * Forwards categoryId, the name and the modelsJson from the last submit; in edit mode the
     * edited goods go along too.
     */
    @Override
    public void goNext() {
        if (editingGoods != null) {
            startActivity(AddOnlineShopNextActivity.createIntentWithGoods(this, categoryId,
                    getText(et_name), modelsJson, editingGoods));
        } else {
            startActivity(AddOnlineShopNextActivity.createIntent(this, categoryId, getText(et_name), modelsJson));
        }
    }

    @Override
    public void showMessage(final String message) {
        final ConfirmDialog dialog = new ConfirmDialog(this, message);
        dialog.show();
        // The left button only closes the dialog; the right button opens
        // UplaodBrandAuthorizedActivity with the same message and then closes it.
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                UplaodBrandAuthorizedActivity.start(AddOnlineShopActivity.this, message);
                dialog.dismiss();
            }
        });
    }

    /**
     * For a new product the first category becomes the default, and an empty list leaves the
     * selection unchanged. In edit mode only the icon of the category whose id equals categoryId
     * is loaded, because the label and id already come from the goods.
     */
    @Override
    public void showCategories(List<ShopCategrayListBean.CategoryBean> list) {
        if (editingGoods == null) {
            // 新建时默认选中第一个目录
            if (list.size() > 0) {
                tv_categray.setText(list.get(0).category_name);
                ImageLoader.loadImage(iv_categray, list.get(0).file, ApiConstants.IMAGE_BASE_URL, 0);
                categoryId = list.get(0).id;
            }
        } else {
            for (ShopCategrayListBean.CategoryBean bean : list) {
                if (bean.id == categoryId) {
                    ImageLoader.loadImage(iv_categray, bean.file, ApiConstants.IMAGE_BASE_URL, 0);
                }
            }
        }
        categories.clear();
        categories.addAll(list);
    }

    /**
     * Hides the keyboard, shows a toast, starts the hand pointer and focuses the name field, then
     * reopens the keyboard 500 ms later.
     */
    public final void showNameHint() {
        ClipboardHelper.INSTANCE.hideKeyboard(et_name);
        ToastHelper.INSTANCE.show(this, getString(R.string.input_the_name_of_this_product), 0, false);
        ivHandName.startAnimation(handAnimation);
        ivHandName.setVisibility(View.VISIBLE);
        et_name.requestFocus();
        MainThreadHandler.INSTANCE.postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                ClipboardHelper.INSTANCE.showKeyboard(et_name);
            }
        });
    }

    public final void showModelHint() {
        // If the adapter or its first row's EditText is missing, nothing is shown at all, not even
        // the toast.
        if (adapter == null || adapter.firstEditText == null) return;
        // Installs the listener through which text typed into a row reaches hideModelHint and
        // clears the model pointer.
        adapter.modelListener = new OnlineModelAdapter.OnModelChangedListener() {
            @Override
            public void onModelChanged(String model, int position) {
                hideModelHint(model, position);
            }
        };
        ClipboardHelper.INSTANCE.hideKeyboard(adapter.firstEditText);
        ToastHelper.INSTANCE.show(this, getString(R.string.please_input_models), 0, false);
        ivHandModel.startAnimation(handAnimation);
        ivHandModel.setVisibility(View.VISIBLE);

        adapter.firstEditText.requestFocus();

        MainThreadHandler.INSTANCE.postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                ClipboardHelper.INSTANCE.showKeyboard(adapter.firstEditText);
            }
        });
    }

    /**
     * Empty text leaves the pointer showing, and any other text hides it with GONE.
     */
    private void hideModelHint(String model, int position) {
        if (TextUtils.isEmpty(model)) {
            return;
        }
        ivHandModel.clearAnimation();
        ivHandModel.setVisibility(View.GONE);
    }

    /**
     * Hides the name pointer as soon as the field has text, using INVISIBLE, which keeps its
     * layout space, whereas the model pointer uses GONE.
     */
    public final void watchNameInput() {
        et_name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                ivHandName.clearAnimation();
                ivHandName.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Starts this screen in create mode, with no goods extra.
     */
    public static void launch(Context context) {
        context.startActivity(newIntent(context));
    }
}
