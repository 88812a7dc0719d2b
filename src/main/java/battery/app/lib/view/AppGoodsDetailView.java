/*
 * Builds a product detail panel from an inflated layout binding: an image banner, a product info
 * block, a shop row, a pair of follow controls and an HTML detail section shown in an AppWebView.
 * The info, shop and web sections hide themselves when their input is null or empty, and most
 * setters return the view so calls can be chained. setDetailHtml loads the HTML and also fills
 * imageUrls from its img tags. setPreviewImage later reads that same list when a touch is released
 * on the web view, so a release is ignored while the list is empty.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import dalvito.base.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import uf.UrlListFormatter;

import app.binding.GoodsDetailViewBinding;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class AppGoodsDetailView extends FrameLayout {

    /**
     * Holds the child views inflated in the constructor; every setter reaches its widgets through
     * it.
     */
    public final GoodsDetailViewBinding binding;

    /**
     * Kept so getBannerAdapter can return what setBannerAdapter last installed; null until then.
     */
    public BannerAdapter<?, ?> bannerAdapter;

    /**
     * Image sources parsed from the last HTML given to parseImages, in document order; cleared on
     * every parse and read by the touch listener that setPreviewImage installs.
     */
    public final List<String> imageUrls;

    public AppGoodsDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and
        // needs no separate addView.
        GoodsDetailViewBinding inflate = GoodsDetailViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.binding.bannerView.setIndicator(new RectangleIndicator(context));
        this.binding.bannerView.setIntercept(false);
        this.imageUrls = new ArrayList();
    }

    /**
     * Fills in the default for visible when bit 2 of mask is set, so
     * setArrowsVisibility$default(v, true, false, 2, null) runs setArrowsVisibility(true, true);
     * marker is never read.
     */
    public static AppGoodsDetailView setArrowsVisibility$default(
            AppGoodsDetailView view, boolean showNext, boolean visible, int mask, Object marker) {
        if ((mask & 2) != 0) {
            visible = true;
        }
        return view.setArrowsVisibility(showNext, visible);
    }

    /**
     * Enables or disables both follow controls together, whichever of them is currently visible.
     */
    public final void setArrowsEnabled(boolean enabled) {
        this.binding.followText.setEnabled(enabled);
        this.binding.followedLayout.setEnabled(enabled);
    }

    /**
     * The showNext branch uses INVISIBLE so the hidden arrow keeps its space; a false visible
     * then overrides both with GONE.
     */
    public final AppGoodsDetailView setArrowsVisibility(boolean showNext, boolean visible) {
        if (showNext) {
            this.binding.followText.setVisibility(View.INVISIBLE);
            this.binding.followedLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.followText.setVisibility(View.VISIBLE);
            this.binding.followedLayout.setVisibility(View.INVISIBLE);
        }
        if (!visible) {
            this.binding.followText.setVisibility(View.GONE);
            this.binding.followedLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Shows the followed layout when followed and the follow text when not, as setArrowsVisibility
     * does.
     */
    public final void setFollowed(boolean followed) {
        setArrowsVisibility(followed, true);
    }

    public final void setAutoLoop(boolean autoLoop) {
        this.binding.bannerView.isAutoLoop(autoLoop);
    }

    public final void setBannerAdapter(BannerAdapter<?, ?> bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        this.binding.bannerView.setAdapter(bannerAdapter);
    }

    /**
     * A null or empty list leaves the banner's current data as it is rather than clearing it.
     */
    public final AppGoodsDetailView setBanners(List list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        this.binding.bannerView.setDatas(list);
        return this;
    }

    /**
     * A null or empty string hides the web section; otherwise the HTML is loaded with no base URL
     * and then scanned, so imageUrls always matches the page just loaded.
     */
    public final AppGoodsDetailView setDetailHtml(String html) {
        if (html == null || html.length() == 0) {
            View frameLayout = this.binding.webLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "vgWeb");
            frameLayout.setVisibility(View.GONE);
            return this;
        }
        View frameLayout2 = this.binding.webLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "vgWeb");
        frameLayout2.setVisibility(View.VISIBLE);
        this.binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        parseImages(html);
        return this;
    }

    /**
     * The whole goods block is hidden only when model, name and detail are all null or empty;
     * otherwise each line is shown or hidden on its own, e.g. model "A1", name "A1", detail ""
     * leaves only the model line visible.
     */
    public final AppGoodsDetailView setGoodsInfo(String model, String name, String detail) {
        boolean allEmpty = (model == null || model.length() == 0) && (name == null || name.length() == 0) && (detail == null || detail.length() == 0);
        if (allEmpty) {
            View frameLayout = this.binding.goodsLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "vgGoods");
            frameLayout.setVisibility(View.GONE);
            return this;
        }
        View frameLayout2 = this.binding.goodsLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "vgGoods");
        frameLayout2.setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = this.binding.goodsModelText;
        appCompatTextView.setText(model);
        appCompatTextView.setVisibility(model == null || model.length() == 0 ? View.GONE : View.VISIBLE);
        AppCompatTextView appCompatTextView2 = this.binding.goodsNameText;
        appCompatTextView2.setText(name);
        // The name is only shown when it differs from the model
        appCompatTextView2.setVisibility(name != null && name.length() != 0 && !Intrinsics.areEqual(model, name) ? View.VISIBLE : View.GONE);
        AppCompatTextView appCompatTextView3 = this.binding.goodsDetailText;
        appCompatTextView3.setText(detail);
        appCompatTextView3.setVisibility(detail == null || detail.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The next callback goes on followedLayout, the control that setArrowsVisibility(true, ...)
     * shows; calling again replaces the earlier listener.
     */
    public final AppGoodsDetailView setNextClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.followedLayout.setOnClickListener(view -> setNextClickListener$lambda$5(block, view));
        return this;
    }

    public static final void setNextClickListener$lambda$5(Function0 block, View view) {
        block.invoke();
    }

    /**
     * The previous callback goes on followText, the control shown when showNext is false; calling
     * again replaces the earlier listener.
     */
    public final AppGoodsDetailView setPrevClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.followText.setOnClickListener(view -> setPrevClickListener$lambda$6(block, view));
        return this;
    }

    public static final void setPrevClickListener$lambda$6(Function0 block, View view) {
        block.invoke();
    }

    /**
     * block is checked before shopName, so a null block fails even when the row would be hidden;
     * the listener is attached only when the row is shown.
     */
    public final AppGoodsDetailView setShopInfo(String shopName, Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (shopName == null || shopName.length() == 0) {
            View frameLayout = this.binding.shopLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "vgShop");
            frameLayout.setVisibility(View.GONE);
            return this;
        }
        View view = this.binding.shopLayout;
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> setShopInfo$lambda$2$lambda$1(block, v));
        this.binding.shopNameText.setText(shopName);
        return this;
    }

    public static final void setShopInfo$lambda$2$lambda$1(Function0 block, View view) {
        block.invoke();
    }

    // Collects the src of every <img> tag in the html
    public final void parseImages(String html) {
        this.imageUrls.clear();
        if (html == null || html.length() == 0) {
            return;
        }
        // Group 1 is the quoted value after src= inside an img tag, with single or double quotes
        // and spaces around '=' accepted; e.g. <img class=x src='a.png'> adds a.png, while an
        // unquoted src adds nothing.
        Iterator<MatchResult> it = new Regex("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>").findAll(html, 0).iterator();
        while (it.hasNext()) {
            String url = it.next().getGroupValues().get(1);
            List<String> list = this.imageUrls;
            list.add(url);
        }
        // The collected list is logged only when debug logging is enabled.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "地址：" + UrlListFormatter.format(this.imageUrls));
        }
    }

    public final BannerAdapter<?, ?> getBannerAdapter() {
        return this.bannerAdapter;
    }

    /**
     * Exposes the banner itself so callers can configure it beyond what these setters offer.
     */
    public final Banner<?, ?> getViewBanner() {
        Banner<?, ?> banner = this.binding.bannerView;
        Intrinsics.checkNotNullExpressionValue(banner, "viewBanner");
        return banner;
    }

    /**
     * Replaces any earlier listener on the web view; block receives the whole imageUrls list and
     * the computed index.
     */
    public final void setPreviewImage(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.webView.setListener(new AppWebView.OnTouchReleaseListener() {
            @Override  // battery.app.lib.view.AppWebView.OnTouchReleaseListener
            public void onReleased(final int height, final int y) {
                if (imageUrls.isEmpty()) {
                    return;
                }
                // The page height is split evenly among the images to find the tapped one
                int size = height / imageUrls.size();
                // With height 3000 and 3 images, size is 1000, so a release at y 2400 gives index
                // 2.
                block.invoke(imageUrls, y / size);
            }
        });
    }
}
