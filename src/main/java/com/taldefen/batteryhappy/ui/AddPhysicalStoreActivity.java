/*
 * Lets a shop either create a new product or set selling prices on an existing one, depending on
 * whether a MyGoodsListBean arrives in the launch intent. init wires the goods and common view
 * models and the presenter, then fills the model-row adapter with existing models and blank rows.
 * It also hooks up model suggestions, the exchange-rate bar and the scroll-driven row growth.
 * onSubmitData validates name, quantity and models; new goods go straight to presenter.saveGoods,
 * while existing goods first submit their price interval and continue in the submit-result
 * observer, which calls submitTrade or saveGoods. onRefreshComplete shows a dialog whose callback
 * finishes the activity.
 */
package com.taldefen.batteryhappy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import popup.ExchangeRateDialog;
import app.dialog3.SuggestPopup;

import butterknife.BindView;

import kotlin.Unit;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.ui.GoodsViewModel;
import com.calvetec.app.util.StatusBarUtils;
import com.calvetec.app.view.PriceIntervalView;
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.SoftKeyboardFixerForFullscreen;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AddPhysicalStoreBean;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;
import com.taldefen.batteryhappy.widget.NavTitleBar;

import app.adapter2.PhysicalStoreAdapter;
import app.contract.ItemListView;
import app.dialog.CategoryPickerDialog;
import app.dialog2.SubmitDialog;
import app.helpers.ColorResolver;
import app.presenter.GoodsSubmitPresenter;
import app.util.ClipboardHelper;
import app.util.MainThreadHandler;
import app.util.NumberFormatter;

import kotlin.collections.CollectionsKt;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import watcher.TextWatcherAdapter;

import kotlin.jvm.functions.Function1;

import androidx.core.widget.PopupWindowCompat;

import app.guide.AnimationFactory;

/**
 * Acts as its own ItemListView, so the presenter reports back through showItems and
 * onRefreshComplete on this instance.
 */
public class AddPhysicalStoreActivity extends BaseActivity<ItemListView, GoodsSubmitPresenter> implements ItemListView {



    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;


    @BindView(R.id.tv_categray)
    public TextView tv_categray;

    @BindView(R.id.iv_next)
    public ImageView iv_next;

    @BindView(R.id.ivHand)
    public View ivHand;

    @BindView(R.id.ivHandName)
    public View ivHandName;

    @BindView(R.id.ivAdd)
    public View ivAdd;

    @BindView(R.id.et_qty)
    public EditText et_qty;

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.rl_categray)
    public RelativeLayout rl_categray;

    @BindView(R.id.ll_self_tips)
    public LinearLayout ll_self_tips;

    @BindView(R.id.vgTin)
    public View vgTin;

    @BindView(R.id.vgExChange)
    public View vgExChange;

    @BindView(R.id.statusBarView)
    public View statusBarView;

    @BindView(R.id.vgAdd)
    public View vgAdd;

    @BindView(R.id.et_wholesale)
    public EditText etWholesale;

    @BindView(R.id.et_retail)
    public EditText etRetail;

    @BindView(R.id.et_models)
    public EditText etModels;

    /**
     * Raw list of ShopCategrayListBean.CategoryBean filled by showItems and handed to the category
     * picker; it stays empty until the presenter answers loadCategories.
     */
    public List categoryList = new ArrayList();


    @BindView(R.id.viewPriceInterval)
    public PriceIntervalView viewPriceInterval;
    @BindView(R.id.tvCost)
    public TextView tvCost;
    public PhysicalStoreAdapter adapter;
    /**
     * Null means add-product mode; non-null means the screen edits prices of that existing goods
     * entry, and many branches below test this.
     */
    public MyGoodsListBean goodsBean;
    /**
     * Sent to saveGoods; set from the first loaded category, from the goods entry, or from the
     * picker, whichever happens last.
     */
    public long categoryId;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    public GoodsViewModel goodsViewModel;
    public CommonViewModel commonViewModel;
    /**
     * Created lazily on the first matching keystroke and reused afterwards, so its listener is
     * registered only once.
     */
    public SuggestPopup suggestionPopup;
    /**
     * Catalogue searched by the suggestion watcher and the add button; first built from the goods'
     * models, then replaced by non-empty local info from commonViewModel.
     */
    public List<AddPhysicalStoreBean> modelList = new ArrayList<>();
    /**
     * One animation object shared by both pointing-hand views, ivHand and ivHandName.
     */
    public Animation handAnimation = AnimationFactory.INSTANCE.createAnimation();

    /**
     * Opens the screen in add mode because no goods extra is set, so init sees a null goodsBean.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddPhysicalStoreActivity.class);
        return intent;
    }

    /**
     * The extra keys here must match the ones init reads back; showStockModel lets models with
     * stock but no prices be listed too.
     */
    public static Intent newIntentWithGoods(Context context, MyGoodsListBean bean, boolean showStockModel) {
        Intent intent = new Intent();
        intent.putExtra("MyGoodsListBean", bean);
        intent.putExtra("showStockModel", showStockModel);
        intent.setClass(context, AddPhysicalStoreActivity.class);
        return intent;
    }

    @Override
    public GoodsSubmitPresenter createPresenter() {
        return new GoodsSubmitPresenter();
    }

    @Override
    public boolean interceptorHideInput() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_physical_store;
    }

    /**
     * Triggered by commonViewModel's refresh live data; the dialog cannot be dismissed by the user
     * and its string result is checked through StringCheckCallback.
     */
    private void showExchangeRateDialog(Void v) {
        ExchangeRateDialog inputDialog = new ExchangeRateDialog(this);
        inputDialog.setMode(1);
        inputDialog.setDismissible(false);
        inputDialog.setCurrentCode(commonViewModel.getCurrentCode());
        inputDialog.setCallback(new StringCheckCallback(this));
        inputDialog.show();
    }

    /**
     * Bridges the view model's loading flag to BaseActivity's loading indicator.
     */
    private void updateLoading(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * On gaining focus, a quantity below 1, for example "0", is cleared so the user types over an
     * empty field.
     */
    private void onQtyFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && NumberFormatter.INSTANCE.toInt(et_qty.getText().toString(), 0) < 1) {
            et_qty.setText(null);
        }
    }

    // Suggests known models while typing and fills in the picked one
    public TextWatcher modelWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (suggestionPopup != null) {
                suggestionPopup.dismiss();
            }
            // Lower-casing both sides with Locale.ROOT makes the match case-insensitive and
            // unaffected by the device locale; a blank keyword leaves the popup closed.
            String keyword = s.toString().trim().toLowerCase(Locale.ROOT);
            if (TextUtils.isEmpty(keyword)) return;
            List<AddPhysicalStoreBean> matched = new ArrayList<>();
            // Substring match over the whole catalogue, so typing "pro" matches both "Pro 5" and
            // "iPro".
            for (AddPhysicalStoreBean model : modelList) {
                String text = model.models.toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) matched.add(model);
            }
            // With no matches the popup stays dismissed from the step above rather than showing an
            // empty list.
            if (matched.isEmpty()) return;
            if (suggestionPopup == null) {
                suggestionPopup = SuggestPopup.Factory.create(AddPhysicalStoreActivity.this, -1, -1);
                suggestionPopup.setListener(new SuggestPopup.SearchListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onItemSelected(Object item) {
                        // Rejects a model already present in the adapter rows, compared after
                        // trimming, and returns false without touching the input.
                        AddPhysicalStoreBean selected = (AddPhysicalStoreBean) item;
                        List models = adapter.getData();
                        boolean exists = CollectionsKt.any(models, new Function1() {

                            public Boolean matches(AddPhysicalStoreBean model) {
                                return TextUtils.equals(model.models.trim(), selected.models.trim());
                            }

                            @Override
                            public Object invoke(Object o) {
                                return matches((AddPhysicalStoreBean) o);
                            }
                        });
                        if (exists) {
                            ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "This model already exists", Toast.LENGTH_SHORT, false);
                            return false;
                        }
                        // The watcher is detached while the chosen text is written, because
                        // setText would otherwise fire afterTextChanged and reopen the popup for
                        // the same text.
                        etModels.removeTextChangedListener(modelWatcher);
                        etModels.setText(selected.models);
                        // Puts the cursor after the inserted model name.
                        etModels.setSelection(selected.models.length());
                        etModels.addTextChangedListener(modelWatcher);
                        etModels.setEnabled(false);
                        etModels.setEnabled(true);

                        // goodsBean is non-null here because this watcher is attached only in the
                        // existing-goods branch of init; a cost of 0 or less shows a dash instead
                        // of a number.
                        if (selected.cost > 0) {
                            tvCost.setText("Cost: " + NumberFormatter.INSTANCE.formatDouble(selected.cost) + " " + UserHelper.getCurrency(goodsBean.getId()));
                        } else {
                            tvCost.setText("Cost: - " + UserHelper.getCurrency(goodsBean.getId()));
                        }
                        return true;
                    }
                });
            }
            // Data is refreshed on every keystroke, then the popup is anchored below the model
            // field.
            suggestionPopup.withKeyword(keyword).withData(matched);
            PopupWindowCompat.showAsDropDown(suggestionPopup, etModels, 0, 0, Gravity.TOP);
        }
    };

    /**
     * Each pointing hand is hidden once its field gets valid input: any text for the name, a
     * quantity above 0 for qty.
     */
    private void bindInputListeners() {
        et_name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    ivHandName.clearAnimation();
                    ivHandName.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_qty.setOnFocusChangeListener((v, hasFocus) -> onQtyFocusChanged(v, hasFocus));
        et_qty.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (NumberFormatter.INSTANCE.toInt(s.toString(), 0) > 0) {
                    ivHand.clearAnimation();
                    ivHand.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns silently when the adapter has not yet bound its first row's EditText; otherwise
     * flags the hand hint for every row and redraws them.
     */
    private void showNoModelError() {
        if (adapter == null || adapter.firstEditText == null) return;
        ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, getString(R.string.please_add_at_least_one_models), Toast.LENGTH_SHORT, false);
        adapter.showHand = true;
        adapter.notifyDataSetChanged();
        // Focus is requested after 500 ms, giving the redrawn rows time to be laid out.
        MainThreadHandler.INSTANCE.postDelayed(500, new Runnable() {
            @Override
            public void run() {
                adapter.firstEditText.requestFocus();
            }
        });
    }

    /**
     * The keyboard is hidden first and reopened after 500 ms, once focus has moved to the quantity
     * field.
     */
    private void showQtyRequired() {
        ClipboardHelper.INSTANCE.hideKeyboard(et_qty);
        ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, getString(R.string.get_wholesale_price_last_qty_request), Toast.LENGTH_SHORT, false);
        ivHand.startAnimation(handAnimation);
        ivHand.setVisibility(View.VISIBLE);
        et_qty.requestFocus();
        MainThreadHandler.INSTANCE.postDelayed(500, new Runnable() {
            @Override
            public void run() {
                ClipboardHelper.INSTANCE.showKeyboard(et_qty);
            }
        });
    }

    /**
     * Same sequence as the quantity prompt, plus a scroll to the top where the name field sits.
     */
    private void showNameRequired() {
        ClipboardHelper.INSTANCE.hideKeyboard(et_name);
        ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, getString(R.string.input_the_name_of_this_product), Toast.LENGTH_SHORT, false);
        ivHandName.startAnimation(handAnimation);
        ivHandName.setVisibility(View.VISIBLE);
        et_name.requestFocus();
        MainThreadHandler.INSTANCE.postDelayed(500, new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
                ClipboardHelper.INSTANCE.showKeyboard(et_name);
            }
        });
    }

    /**
     * Updates both the label and the id that later goes to saveGoods.
     */
    private void applyCategory(ShopCategrayListBean.CategoryBean categoryBean) {
        tv_categray.setText(categoryBean.category_name);
        categoryId = categoryBean.id;
    }

    private void observeGoodsViewModel() {
        // Scoped to this activity; it must run before observeViewModels, which uses
        // goodsViewModel.
        goodsViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GoodsViewModel.class);
        goodsViewModel.getUiState().getLoading().observe(this, isLoading -> updateLoading(isLoading));
    }

    /**
     * Starts the screen directly in add mode, without returning an intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddPhysicalStoreActivity.class);
        context.startActivity(intent);
    }


    // Adds eight blank rows once at most one blank row is left
    private void appendEmptyRows() {
        // Platform goods never get extra blank rows, matching init, which gives them no blank rows
        // either.
        if (goodsBean != null && goodsBean.isPlatForm()) return;

        int emptyCount = 0;
        for (AddPhysicalStoreBean model : adapter.getData()) {
            // Counts rows whose model is empty after trimming; for example, with 7 of 8 blank rows
            // filled, the count is 1 and 8 more rows are added, leaving 9 blanks.
            if (TextUtils.isEmpty(model.models.trim())) emptyCount++;
        }
        if (emptyCount > 1) return;

        // Builds the full new list from the current rows so existing entries keep their order
        // ahead of the new blanks.
        List items = new ArrayList<>(adapter.getData());
        for (int i = 0; i < 8; i++) {
            AddPhysicalStoreBean model = new AddPhysicalStoreBean();
            model.models = "";
            model.wholeSale = "";
            model.Retail = "";
            model.cost = 0;
            items.add(model);
        }
        adapter.replaceAll(items);
    }

    private void observeViewModels() {
        // A null interval value is treated as a request to load: it asks for the goods' id, or ""
        // in add mode; a loaded bean fills the price interval view.
        goodsViewModel.getPriceInterval().observe(this, new Observer<GoodsPriceIntervalBean>() {
            @Override
            public void onChanged(GoodsPriceIntervalBean bean) {
                if (bean == null) {
                    String goodsId = goodsBean != null ? String.valueOf(goodsBean.getId()) : "";
                    goodsViewModel.loadPriceIntervals(goodsId);
                } else {
                    viewPriceInterval.setItems(bean.getPrice(), bean.getPcs());
                }
            }
        });
        // Second half of submitting existing goods: onSubmitData calls submitPriceInterval, and
        // only a true result continues here.
        goodsViewModel.getSubmitResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isValid) {
                if (!isValid) return;

                List models = new ArrayList();
                String name = etModels.getText().toString().trim();
                String wholesale = etWholesale.getText().toString().trim();
                String retail = etRetail.getText().toString().trim();
                // The free-typed input row counts only when it has a model and at least one of
                // wholesale or retail; it is placed before the adapter rows.
                if (!TextUtils.isEmpty(name) && !(TextUtils.isEmpty(wholesale) && TextUtils.isEmpty(retail))) {
                    AddPhysicalStoreBean inputModel = new AddPhysicalStoreBean();
                    inputModel.models = name;
                    inputModel.wholeSale = wholesale;
                    inputModel.Retail = retail;
                    models.add(inputModel);
                }
                models.addAll(adapter.getData());
                // Rows with an empty model name are dropped before sending.
                Iterator iterator = models.iterator();
                while (iterator.hasNext()) {
                    AddPhysicalStoreBean model = (AddPhysicalStoreBean) iterator.next();
                    if (TextUtils.isEmpty(model.models)) {
                        iterator.remove();
                    }
                }
                // Platform goods submit a trade with quantity and models, while other goods are
                // saved with name, category and the current interval lists, which are null if no
                // interval was loaded.
                if (goodsBean.isPlatForm()) {
                    presenter.submitTrade(goodsBean.getId(), getText(et_qty), models);
                } else {
                    GoodsPriceIntervalBean interval = goodsViewModel.getPriceInterval().getValue();
                    java.util.List prices = interval != null ? interval.getPrice() : null;
                    java.util.List pcs = interval != null ? interval.getPcs() : null;
                    presenter.saveGoods(getText(et_name), getText(et_qty), categoryId, models, goodsBean.getId(), prices, pcs);
                }
            }
        });
    }

    @Override
    public void showItems(List data) {
        // The presenter's list is treated as category beans; the first one becomes the default
        // only in add mode, since existing goods keep their own category.
        List<ShopCategrayListBean.CategoryBean> items = data;
        if (goodsBean == null && items.size() > 0) {
            tv_categray.setText(items.get(0).category_name);
            categoryId = items.get(0).id;
        }
        categoryList.clear();
        categoryList.addAll(items);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The view models are set up and observed before anything can trigger a load, so the first
        // emissions are not missed.
        observeGoodsViewModel();
        observeViewModels();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        presenter.loadCategories();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhysicalStoreAdapter(this, R.layout.item_add_physical_store);
        recyclerview.setAdapter(adapter);
        et_qty.setInputType(InputType.TYPE_CLASS_NUMBER);
        List models = new ArrayList();
        // The TIN section shows only when the user's own shop has a non-empty TIN.
        if (TextUtils.isEmpty(UserHelper.getrUser().getSelfShop().getTin())) {
            vgTin.setVisibility(View.GONE);
        } else {
            vgTin.setVisibility(View.VISIBLE);
        }
        goodsBean = (MyGoodsListBean) getIntent().getSerializableExtra("MyGoodsListBean");
        boolean showStockModel = getIntent().getBooleanExtra("showStockModel", false);

        NavTitleBar secTitleBar = findViewById(R.id.titleBar);
        // In add mode rows are editable and default intervals load with an empty id; for existing
        // goods rows are locked, prices use the goods' currency, and the goods' own interval loads
        // for the current user.
        if (goodsBean == null) {
            secTitleBar.setTitle("Add products");
            adapter.editable = true;
            goodsViewModel.loadPriceIntervals("");

        } else {
            secTitleBar.setTitle("Set the Selling price");
            adapter.editable = false;
            adapter.currencyIndex = goodsBean.getId();
            tvCost.setText("Cost: - " + UserHelper.getCurrency(goodsBean.getId()));
            viewPriceInterval.setPriceUnit(UserHelper.getCurrency(goodsBean.getId()));

            goodsViewModel.loadPriceInterval(String.valueOf(goodsBean.getId()), UserHelper.getUserIdString());
        }
        // Reset reloads the default intervals with an empty id, even for existing goods.
        viewPriceInterval.setOnResetClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsViewModel.loadPriceIntervals("");
                ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "Reset Success", Toast.LENGTH_SHORT, true);
            }
        });

        if (goodsBean != null) {
            tv_categray.setText(goodsBean.getCategory_name());
            categoryId = goodsBean.getCategory();
            et_name.setText(goodsBean.getGoods_name());
            // A trade number of 0 leaves the field empty rather than showing "0".
            if (goodsBean.getTrade_num() == 0) {
                et_qty.setText("");
            } else {
                et_qty.setText(goodsBean.getTrade_num() + "");
            }
            modelList.clear();
            // The catalogue is copied from the goods' model array with prices, cost and stock
            // count, for use by suggestions and the add button.
            for (MyGoodsListBean.ModelArrBean model : goodsBean.getModel_arr()) {
                AddPhysicalStoreBean item = new AddPhysicalStoreBean();
                item.models = model.getName();
                item.Retail = model.getRetail_price();
                item.wholeSale = model.getWholesale_price();
                item.cost = model.cost;
                item.num = model.num;
                modelList.add(item);
            }

            // When is_sel_w is 1, the add row appears and only models with a price are listed: a
            // model with retail "0", wholesale "0" and num 3 is listed only if showStockModel is
            // true.
            if (goodsBean.is_sel_w == 1) {
                vgAdd.setVisibility(View.VISIBLE);
                etWholesale.setKeyListener(UserHelper.getDKL());
                etRetail.setKeyListener(UserHelper.getDKL());

                for (AddPhysicalStoreBean bean : modelList) {
                    if (ColorResolver.INSTANCE.parseDouble(bean.Retail) > 0 || ColorResolver.INSTANCE.parseDouble(bean.wholeSale) > 0) {
                        models.add(bean);
                    } else if (showStockModel && bean.num > 0) {
                        models.add(bean);
                    }
                }
                // The suggestion watcher is attached only in this branch, which the watcher relies
                // on for a non-null goodsBean.
                etModels.addTextChangedListener(modelWatcher);
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String modelStr = etModels.getText().toString().trim();
                        String wholeSaleStr = etWholesale.getText().toString().trim();
                        String retailStr = etRetail.getText().toString().trim();
                        // All three fields are required, checked in order, and only the first
                        // missing one is reported.
                        if (TextUtils.isEmpty(modelStr)) {
                            ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "Please enter model", Toast.LENGTH_SHORT, false);
                            return;
                        }
                        if (TextUtils.isEmpty(wholeSaleStr)) {
                            ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "Please enter wholesale", Toast.LENGTH_SHORT, false);
                            return;
                        }
                        if (TextUtils.isEmpty(retailStr)) {
                            ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "Please enter retail price", Toast.LENGTH_SHORT, false);
                            return;
                        }
                        AddPhysicalStoreBean item = null;
                        // The typed model must match a catalogue entry after trimming; its cost is
                        // copied into the new row.
                        for (AddPhysicalStoreBean itemTemp : modelList) {
                            boolean isExistModel = TextUtils.equals(itemTemp.models.trim(), modelStr);
                            if (isExistModel) {
                                item = itemTemp;
                                break;
                            }
                            Log.i("appLog", "onClick: --" + itemTemp.models.trim() + "--" + modelStr);
                        }
                        if (item == null) {
                            ToastHelper.INSTANCE.show(AddPhysicalStoreActivity.this, "The model does not exist", Toast.LENGTH_SHORT, false);
                            return;
                        }
                        // Inputs and cost label are reset before the new row is inserted at the
                        // top of the list.
                        etModels.setText(null);
                        etWholesale.setText(null);
                        etRetail.setText(null);
                        tvCost.setText("Cost: - " + UserHelper.getCurrency(goodsBean.getId()));
                        AddPhysicalStoreBean newModel = new AddPhysicalStoreBean();
                        newModel.models = modelStr;
                        newModel.wholeSale = wholeSaleStr;
                        newModel.Retail = retailStr;
                        newModel.cost = item.cost;
                        adapter.add(0, newModel);
                    }
                });

            } else {
                vgAdd.setVisibility(View.GONE);
                // This local list shadows the field of the same name and holds the raw model
                // array, not the catalogue.
                List<MyGoodsListBean.ModelArrBean> modelList = goodsBean.getModel_arr();
                for (int i = 0; i < modelList.size(); i++) {
                    AddPhysicalStoreBean bean = new AddPhysicalStoreBean();
                    // Exact "0" prices are shown blank, so "0" becomes "" while "0.00" stays as
                    // written.
                    if (TextUtils.equals("0", modelList.get(i).getRetail_price())) {
                        bean.Retail = "";
                    } else {
                        bean.Retail = modelList.get(i).getRetail_price();
                    }
                    if (TextUtils.equals("0", modelList.get(i).getWholesale_price())) {
                        bean.wholeSale = "";
                    } else {
                        bean.wholeSale = modelList.get(i).getWholesale_price();
                    }
                    bean.models = modelList.get(i).getName();
                    bean.cost = modelList.get(i).cost;
                    models.add(bean);
                }

            }

            // For existing goods, name and category are locked and greyed out.
            rl_categray.setClickable(false);
            et_name.setFocusable(false);
            et_name.setTextColor(getResources().getColor(R.color.color999999));
            tv_categray.setTextColor(getResources().getColor(R.color.color999999));
            // Platform goods show the self-shop tips and get no blank rows; other existing goods
            // get 5 blank rows after their models.
            if (goodsBean.isPlatForm()) {
                iv_next.setVisibility(View.GONE);
                ll_self_tips.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < 5; i++) {
                    AddPhysicalStoreBean item = new AddPhysicalStoreBean();
                    item.models = "";
                    item.wholeSale = "";
                    item.Retail = "";
                    item.cost = 0;
                    models.add(item);
                }
            }

        } else {
            // New goods start with 8 blank rows.
            for (int i = 0; i < 8; i++) {
                AddPhysicalStoreBean item = new AddPhysicalStoreBean();
                item.models = "";
                item.wholeSale = "";
                item.Retail = "";
                item.cost = 0;
                models.add(item);
            }
        }
        // The adapter is filled in one call after all branches have built the list.
        adapter.replaceAll(models);

        commonViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
        ((LiveData) commonViewModel.getInfoLiveData()).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // An empty or null result keeps the catalogue built from the goods' models.
                if (list != null && !list.isEmpty()) {
                    modelList = list;
                }
            }
        });
        // Local info is needed only where the suggestion watcher and add button exist.
        if (goodsBean != null && goodsBean.is_sel_w == 1) {
            commonViewModel.loadLocalInfo();
        }
        if (goodsBean != null) {

            // When enabled for this goods' currency, every refresh emission opens the
            // exchange-rate dialog, and the bar below the status bar becomes visible.
            if (UserHelper.enableExchangeRate(goodsBean.getId())) {

                commonViewModel.getRefreshLiveData().observe(this, unused -> showExchangeRateDialog(unused));
                commonViewModel.fetchDollarWardcode(false);
                vgExChange.setVisibility(View.VISIBLE);
                StatusBarUtils.INSTANCE.applyStatusBarHeight(statusBarView);
                vgExChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no current code yet, the click fetches one; otherwise it refreshes
                        // the home page data.
                        if (commonViewModel.getCurrentCode().isEmpty()) {
                            commonViewModel.fetchDollarWardcode(true);
                        } else {
                            commonViewModel.refreshHomePage();
                        }
                    }
                });

            }
        }

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Acts only when scrolling stops with the last row visible; appendEmptyRows then
                // decides whether rows are actually added.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (lastVisibleItem == adapter.getItemCount() - 1) {
                        appendEmptyRows();
                    }
                }
            }
        });


        // Input listeners are bound last, after init has already written the name and quantity
        // fields.
        bindInputListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        ClipboardHelper.INSTANCE.hideKeyboard(this);
    }

    @Override
    public void onRefreshComplete() {

        // The dialog's callback dismisses it and closes this screen.
        SubmitDialog submitDialog = new SubmitDialog(AddPhysicalStoreActivity.this, new Function1() {
            @Override
            public Unit invoke(Object dialog) {
                ((Dialog) dialog).dismiss();
                finish();
                return null;
            }
        });

        submitDialog.show();
    }

    public void onSelectCategray(View view) {
        // The picker offers whatever showItems has stored so far, and its choice goes through
        // applyCategory.
        CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog(categoryList, AddPhysicalStoreActivity.this);

        categoryPickerDialog.show(getSupportFragmentManager(), "dialog");
        categoryPickerDialog.setListener(categoryBean -> applyCategory(categoryBean));
    }

    public void onSubmitData(View view) {
        List models = new ArrayList();
        String modelStr = etModels.getText().toString().trim();
        String wholeSaleStr = etWholesale.getText().toString().trim();
        String retailStr = etRetail.getText().toString().trim();
        // Same input-row rule as the submit observer: a model plus at least one price.
        if (!TextUtils.isEmpty(modelStr) && !(TextUtils.isEmpty(wholeSaleStr) && TextUtils.isEmpty(retailStr))) {
            AddPhysicalStoreBean newModel = new AddPhysicalStoreBean();
            newModel.models = modelStr;
            newModel.wholeSale = wholeSaleStr;
            newModel.Retail = retailStr;
            models.add(newModel);
        }
        models.addAll(adapter.getData());
        Iterator iterator = models.iterator();
        // hasRetail starts from the input row's retail price and becomes true if any kept row has
        // a retail price above 0.
        boolean hasRetail = NumberFormatter.INSTANCE.toDouble(retailStr) > 0;
        while (iterator.hasNext()) {
            AddPhysicalStoreBean model = (AddPhysicalStoreBean) iterator.next();
            if (TextUtils.isEmpty(model.models)) {
                iterator.remove();
                continue;
            }
            if (NumberFormatter.INSTANCE.toDouble(model.Retail) > 0) {
                hasRetail = true;
            }
        }

        // Checks run in order: name, then quantity, which is needed only when some retail price
        // exists, then at least one model; for example, a name with a row priced retail "12" and
        // an empty quantity prompts for quantity.
        if (TextUtils.isEmpty(getText(et_name))) {
            showNameRequired();
        } else if (TextUtils.isEmpty(getText(et_qty)) && hasRetail) {
            showQtyRequired();
        } else if (models.size() == 0) {
            showNoModelError();
        } else {
            ClipboardHelper.INSTANCE.hideKeyboard(AddPhysicalStoreActivity.this);
            // New goods are saved directly with id -1; existing goods only submit the interval
            // here, and the submit-result observer finishes the save.
            if (goodsBean == null) {
                GoodsPriceIntervalBean intervalBean = goodsViewModel.getPriceInterval().getValue();
                java.util.List priceJson = intervalBean != null ? intervalBean.getPrice() : null;
                java.util.List pcsJson = intervalBean != null ? intervalBean.getPcs() : null;
                presenter.saveGoods(getText(et_name), getText(et_qty), categoryId, models, -1, priceJson, pcsJson);

            } else {

                goodsViewModel.submitPriceInterval(String.valueOf(goodsBean.getId()), UserHelper.getUserIdString());

            }
        }

    }

}
