/*
 * Shows one points-gift item and runs its redeem flow. handleIntent reads the goods id and the
 * starting score from the extras that Companion.start writes. observeData binds four view-model
 * LiveData streams to the views and dialogs. When the exchange-check result arrives, the page
 * either asks the user first or goes straight to confirmRedeem, which opens GiftRedeemDialog with
 * this activity as its RedeemCallback. onRedeem sends the chosen models to exchangeGoods, and the
 * apply result then picks a dialog by its code. mGoodsImages is filled from the detail HTML and
 * read by the web-view click handler.
 */
package com.calvetec.app.ui.pointgift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import button.DialogButton;

import app.adapter.ImageBannerAdapter;

import com.calvetec.app.ui.goods.GoodsPlatformActivity;
import com.calvetec.lib.network.bean.CommonRequestResult;
import com.calvetec.lib.network.bean.GiftGoods;
import com.calvetec.lib.network.bean.ZeroBuyApplyResult;
import com.tencent.qcloud.tuicore.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.databinding.PointGiftGoodsDetailBinding;

import app.dialog2.IconDialog;
import app.dialog2.TwoButtonDialog;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.util.LogUtil;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import core.RedeemCallback;

import dialog.MessageDialog;

import app.util.NumberFormatter;

import app.helpers.RouteHelper;

import j8.ToastHelper;

import uf.UrlListFormatter;

/**
 * 积分商品详情
 */
public final class GoodsDetailActivity extends BasePageMvvmActivity<PointGiftGoodsDetailBinding, GoodsDetailViewModel> implements RedeemCallback {

    /**
     * Image URLs found in the detail HTML, in document order. The goods observer refills the list
     * when the HTML is non-empty, and the web-view tap handler uses its size and order to turn a
     * tap into a preview index.
     */
    public final List<String> mGoodsImages = new ArrayList<>();
    /**
     * Holds the most recent redeem sheet opened by confirmRedeem, so the apply-result observer can
     * dismiss it. It is null until the first sheet is created.
     */
    public GiftRedeemDialog sheetFragment;
    /**
     * Holds the Intent extra keys in one place, so start writes them and handleIntent reads them
     * back with the same names.
     */
    public static final Companion companion = new Companion();

    @Override
    public void observeData() {
        super.observeData();
        // 按钮状态显示
        getViewModel().getStateChanged().observe(this, new FunctionObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // The Boolean the stream carries is not read; any change only prompts a recheck.
                // The active background is used only when exchange is available and the score is
                // enough, and the grey one in every other case.
                getContentBinding().tvShowModel.setBackgroundResource(getViewModel().isExchangeAvailable()
                        && getViewModel().isEnoughScore() ? R.drawable.app_lib_button_long_1_background : R.drawable.app_lib_button_long_background_8c8c8c);
                return Unit.INSTANCE;
            }
        }));

        // 商品数据
        getViewModel().getLiveData().observe(this, new FunctionObserver((Function1<GiftGoods, Unit>) new Function1<GiftGoods, Unit>() {
            @Override
            public Unit invoke(GiftGoods giftGoods) {
                // A null goods value skips all binding, so the views keep whatever they last
                // showed.
                if (giftGoods == null) return Unit.INSTANCE;

                // banner
                getContentBinding().viewBanner.setDatas(giftGoods.getGift_banner());
                // model_name
                getContentBinding().tvGoodsModel.setText(giftGoods.getGift_model_name());
                getContentBinding().tvGoodsModel.setVisibility(!TextUtils.isEmpty(giftGoods.getGift_model_name()) ? View.VISIBLE : View.GONE);
                // name
                String name1 = giftGoods.getGift_name();
                getContentBinding().tvGoodsName.setText(name1);
                // The name is hidden when it is empty or equal to the model name, so the same text
                // is not shown twice. For example, model name "X1" and name "X1" leave only
                // tvGoodsModel visible.
                getContentBinding().tvGoodsName.setVisibility(!TextUtils.isEmpty(name1) && !Objects.equals(giftGoods.getGift_name(), giftGoods.getGift_model_name()) ? View.VISIBLE : View.GONE);
                // money
                getContentBinding().tvMoney.setText(NumberFormatter.instance.formatNumber(giftGoods.getGift_money()));
                // maxCount
                getContentBinding().tvMaxCount.setText("can redeem for " + NumberFormatter.instance.formatNumber(giftGoods.getGift_max_exchange_num()) + " pcs in maximum");
                // Infinite goods have no per-user cap, so the maximum-count line is shown only for
                // finite ones.
                getContentBinding().tvMaxCount.setVisibility(!giftGoods.isInfinite() ? View.VISIBLE : View.GONE);
                // change_gift_where_cn
                String location1 = giftGoods.getChange_gift_where_cn();
                getContentBinding().tvLocation.setText(location1);
                getContentBinding().tvLocation.setVisibility(!TextUtils.isEmpty(location1) ? View.VISIBLE : View.GONE);
                // The location icon follows the text's visibility, so it never appears without a
                // location beside it.
                getContentBinding().ivLocation.setVisibility(!TextUtils.isEmpty(location1) ? View.VISIBLE : View.GONE);
                // notice
                getContentBinding().tvNoticeContent.setText(giftGoods.getGift_notice_content());
                getContentBinding().vgNotice.setVisibility(!TextUtils.isEmpty(giftGoods.getGift_notice_content()) ? View.VISIBLE : View.GONE);
                // web
                String html = giftGoods.getGift_web_detail();
                if (TextUtils.isEmpty(html)) {
                    getContentBinding().vgWeb.setVisibility(View.GONE);
                } else {
                    // 收集详情中的图片地址，供点击预览使用
                    parseImagesFromHtml(html);
                    getContentBinding().vgWeb.setVisibility(View.VISIBLE);
                    // The HTML is loaded as inline data with no base URL. The image list was
                    // parsed just before this, so taps map against the same content.
                    getContentBinding().webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
                }

                return Unit.INSTANCE;
            }
        }));

        // 兑换结果
        getViewModel().getApplyResult().observe(this, new FunctionObserver((Function1<ZeroBuyApplyResult, Unit>) new Function1<ZeroBuyApplyResult, Unit>() {
            @Override
            public Unit invoke(ZeroBuyApplyResult zeroBuyApplyResult) {
                if (zeroBuyApplyResult == null) return Unit.INSTANCE;
                // The sheet is closed before any result dialog opens. It can be null if no sheet
                // was opened on this page.
                if (sheetFragment != null) {
                    sheetFragment.dismiss();
                }

                // The selected counts on every model of the current goods are reset to zero.
                // confirmRedeem hands these same model objects to the next sheet it creates.
                GiftGoods giftGoods = getViewModel().getLiveData().getValue();
                if (giftGoods != null) {
                    Iterable<GiftGoods.Model> gift_models = giftGoods.getGift_models();
                    if (gift_models != null) {
                        for (GiftGoods.Model model : gift_models) {
                            model.setNum(0);
                        }
                    }
                }
                // The score returned by the server replaces the stored one, so later isEnoughScore
                // and onRedeem checks use the new balance.
                getViewModel().setMyScore(zeroBuyApplyResult.getMy_score());

                // Codes 1 to 4 each show their own dialog. Any other code shows nothing beyond the
                // reset and the score update above.
                switch (zeroBuyApplyResult.getCode()) {
                    case 1:
                        // If the earlier exchange check returned code 1, only an OK button is
                        // offered. Otherwise a second button opens GoodsPlatformActivity. Both
                        // paths finish this page.
                        if (getViewModel().getExchangeResult().getValue() != null && ((CommonRequestResult) getViewModel().getExchangeResult().getValue()).getCode() == 1) {
                            new TwoButtonDialog(getSelf(), "Congratulation!!", zeroBuyApplyResult.getContent(), new DialogButton("OK", R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                                @Override
                                public Unit invoke(Dialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }), null).show();
                        } else {
                            new TwoButtonDialog(getSelf(), "Congratulation!!", zeroBuyApplyResult.getContent(), new DialogButton("OK", R.drawable.app_lib_button_long_2_background, new Function1<Dialog, Unit>() {
                                @Override
                                public Unit invoke(Dialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }), new DialogButton("Go make order with Gift", R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                                @Override
                                public Unit invoke(Dialog dialog) {
                                    dialog.dismiss();
                                    GoodsPlatformActivity.Launcher.start(getSelf(), false);
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            })).show();
                        }

                        break;
                    case 2:
                        // The first button leads to TaskActivity and the second just leaves. Both
                        // finish this page.
                        new IconDialog(getSelf(), "Remind", zeroBuyApplyResult.getContent(), R.drawable.app_lib_ic_unhappy, new DialogButton("Get more Point", R.drawable.app_lib_button_long_2_background, new Function1<Dialog, Unit>() {
                            @Override
                            public Unit invoke(Dialog dialog) {
                                dialog.dismiss();
                                TaskActivity.Companion.start(getSelf());
                                finish();
                                return Unit.INSTANCE;
                            }
                        }), new DialogButton("Redeem other gift", R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                            @Override
                            public Unit invoke(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                                return Unit.INSTANCE;
                            }
                        })).show();
                        break;
                    case 3:
                        // The new maximum from the server is stored and the label is rewritten.
                        // The label is shown unless current goods exist and are infinite, so it
                        // stays visible when no goods value is present.
                        getViewModel().setExchangeMaxNum(zeroBuyApplyResult.getMax_exchange_num());
                        getContentBinding().tvMaxCount.setText("can redeem for " + NumberFormatter.instance.formatNumber(zeroBuyApplyResult.getMax_exchange_num()) + " pcs  in maximum");
                        getContentBinding().tvMaxCount.setVisibility(!(getViewModel().getLiveData().getValue() != null && getViewModel().getLiveData().getValue().isInfinite()) ? View.VISIBLE : View.GONE);
                        // This dialog only closes itself, so the user stays on the page and can
                        // pick again within the new maximum.
                        new IconDialog(getSelf(), "Remind", zeroBuyApplyResult.getContent(), R.drawable.app_lib_ic_unhappy, new DialogButton("OK", R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                            @Override
                            public Unit invoke(Dialog dialog) {
                                dialog.dismiss();
                                return Unit.INSTANCE;
                            }
                        }), null).show();
                        break;

                    case 4:
                        // Only one button is offered here, and it leaves the page.
                        new IconDialog(getSelf(), "Remind", zeroBuyApplyResult.getContent(), R.drawable.app_lib_ic_unhappy, new DialogButton("Redeem other gift", R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                            @Override
                            public Unit invoke(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                                return Unit.INSTANCE;
                            }
                        }), null).show();
                        break;
                }
                return Unit.INSTANCE;
            }
        }));

        // 检查兑换结果
        getViewModel().getExchangeResult().observe(this, new FunctionObserver((Function1<CommonRequestResult, Unit>) new Function1<CommonRequestResult, Unit>() {
            @Override
            public Unit invoke(CommonRequestResult commonRequestResult) {
                if (commonRequestResult == null) return Unit.INSTANCE;
                // A failed check does not block redeeming. The user sees the server's message and
                // can still go on with "Confirm & Redeem". A successful check opens the sheet
                // straight away.
                if (!commonRequestResult.isSuccess()) {
                    new MessageDialog(
                            getSelf(),
                            null,
                            commonRequestResult.getContent(),
                            Gravity.CENTER,
                            new MessageDialog.Button("Give up redeem", -1, R.drawable.app_lib_button_long_2_background, new Function1<Dialog, Unit>() {
                                @Override
                                public Unit invoke(Dialog dialog) {
                                    dialog.dismiss();
                                    return Unit.INSTANCE;
                                }
                            }),
                            new MessageDialog.Button("Confirm & Redeem", -1, R.drawable.app_lib_button_long_1_background, new Function1<Dialog, Unit>() {
                                @Override
                                public Unit invoke(Dialog dialog) {
                                    dialog.dismiss();
                                    confirmRedeem();
                                    return Unit.INSTANCE;
                                }
                            }),
                            false,
                            false,
                            0.9f
                    ).show();
                } else {
                    confirmRedeem();
                }
                return Unit.INSTANCE;
            }
        }));

    }

    /**
     * Builds the redeem sheet from the current goods and from the view model's count and
     * availability. It does nothing if no goods have loaded yet. Because this activity is passed
     * as the callback, the sheet's choice comes back through onRedeem.
     */
    private void confirmRedeem() {
        GiftGoods bean = getViewModel().getLiveData().getValue();
        if (bean == null) return;
        sheetFragment = GiftRedeemDialog.Companion.create(bean.getGift_img(), bean.getGift_model_name(), bean.getGift_name(), bean.getGift_money(),
                getViewModel().getExchangeCount(), getViewModel().isExchangeAvailable(), this, bean.getGift_models());
        if (sheetFragment == null) return;
        sheetFragment.show(getSupportFragmentManager(), "GoodsModelFragment_Tag");


    }

    /**
     * Clears the list first, so empty HTML leaves it empty rather than stale. The regex captures
     * the quoted src value of each img tag as group 1. For example, "<img class=a src='p.png'>"
     * yields "p.png". Tags whose src is not quoted do not match.
     */
    public void parseImagesFromHtml(String htmlContent) {
        mGoodsImages.clear();
        if (TextUtils.isEmpty(htmlContent)) return;
        Regex regex = new Regex("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Sequence<MatchResult> matches = regex.findAll(htmlContent, 0);
        for (Iterator<MatchResult> iterator = matches.iterator(); iterator.hasNext(); ) {
            MatchResult m = iterator.next();
            String imageUrl = m.getGroupValues().get(1);
            mGoodsImages.add(imageUrl);
        }
        // The joined URL list is logged only when debug logging is on.
        if (LogUtil.INSTANCE.isDebugEnabled()) Log.d("appLog", "地址：" + UrlListFormatter.format(mGoodsImages));
    }

    @Override
    public GoodsDetailViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor. A provider
        // scoped to this activity hands back the same instance while the activity is alive.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        return viewModelProvider.get(GoodsDetailViewModel.class);
    }

    @Override
    public void onRedeem(List<GiftGoods.Model> giftModels) {
        GiftGoods giftGoods = getViewModel().getLiveData().getValue();
        int giftMoney = giftGoods != null ? giftGoods.getGift_money() : Integer.MAX_VALUE;
        if (getViewModel().getMyScore() < giftMoney) {
            getViewModel().notifyNotEnoughScore();
            return;
        }

        // Only models with a positive count are kept. For example, counts of 0, 2 and 1 leave the
        // last two. A null or empty result shows a toast instead of sending a request.
        List<GiftGoods.Model> list = giftModels != null ? CollectionsKt.filter(giftModels, new Function1<GiftGoods.Model, Boolean>() {
            @Override
            public Boolean invoke(GiftGoods.Model model) {
                return model.getNum() > 0;
            }
        }) : null;
        if (list == null || list.isEmpty()) {
            ToastHelper.INSTANCE.show(getSelf(), "Please select the gift you want to redeem", 0, false);
            return;
        }
        getViewModel().exchangeGoods(list);

    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The tap is mapped to an index by splitting the width into equal slots, one per image.
        // For example, a width of 900 with 3 images gives slots of 300, so x = 450 gives index 1.
        getContentBinding().webView.setListener((imageWidth, clickedX) -> {
            if (mGoodsImages.isEmpty()) {
                return; // 如果图片列表为空，不执行任何操作
            }
            // 计算点击的图片索引
            int clickedIndex = clickedX / (imageWidth / mGoodsImages.size());

            // 调用预览图片方法
            RouteHelper.instance.previewImages(getSelf(), clickedIndex, mGoodsImages);
        });

        // The redemption limit is checked before the score, so when both fail only the limit
        // notice shows. The detail is fetched only after both checks pass.
        getContentBinding().tvShowModel.setOnClickListener(v -> {
            if (!getViewModel().isExchangeAvailable()) {
                getViewModel().notifyRedemptionLimit();
                return;
            }
            if (!getViewModel().isEnoughScore()) {
                getViewModel().notifyNotEnoughScore();
                return;
            }
            getViewModel().fetchGoodsDetail();

        });
    }

    @Override
    public void initViews() {
        super.initViews();
        Banner banner = getContentBinding().viewBanner;
        banner.setIndicator(new RectangleIndicator(getSelf()));
        banner.setIntercept(false);
        // The banner starts with an empty adapter. The goods observer later supplies the real
        // images through setDatas.
        ImageBannerAdapter adapter = new ImageBannerAdapter(CollectionsKt.emptyList());
        banner.setAdapter(adapter);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String goodsId = companion.getGoodsId(intent);
        // A missing goods id becomes an empty string. A missing point value reads as 0, the
        // default passed to getIntExtra.
        getViewModel().setGoodsId(goodsId == null ? "" : goodsId);
        getViewModel().setMyScore(companion.getPointValue(intent));
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Writes the score and gift id under the same keys that getPointValue and getGoodsId read.
         * Both context and giftId are checked and rejected when null.
         */
        public final void start(Context context, int pointValue, String giftId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(giftId, "giftId");
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("KEY_PAGE_POINT_VALUE", pointValue);
            intent.putExtra("KEY_PAGE_GOODS_ID", giftId);
            context.startActivity(intent);
        }

        /**
         * Returns null when the extra is absent, which handleIntent turns into an empty string.
         */
        public final String getGoodsId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_GOODS_ID");
        }

        public final int getPointValue(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getIntExtra("KEY_PAGE_POINT_VALUE", 0);
        }
    }


    @Override
    public PointGiftGoodsDetailBinding createContentBinding() {
        // Inflates the content layout whose views are reached through getContentBinding throughout
        // this page.
        return PointGiftGoodsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getHeaderView() {

        // The header is a fresh TitleBarView created with null attributes.
        return new TitleBarView(getSelf(), null);
    }

}
