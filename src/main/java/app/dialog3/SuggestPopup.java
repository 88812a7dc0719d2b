package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PopWindowListBinding;
import app.dimen.DimenUtils;

import com.calvetec.lib.network.bean.view.MatchItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.DisplayUtil;
import com.taldefen.batteryhappy.R;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;

/**
 * Drop-down list of MatchItemBean suggestions whose titles highlight the current keyword. While
 * shown, it dims the host Activity's window to half opacity.
 */
public final class SuggestPopup extends PopupWindow {
    public static final Factory    Factory;
    public final SearchAdapter     searchAdapter;

    public final PopWindowListBinding binding;

    public final int               width;
    public final int               height;
    public       SearchListener    listener;
    public final Context           context;


    /**
     * 搜索列表适配器
     */
    public final class SearchAdapter extends BaseQuickAdapter {

        /**
         * Only stores the keyword. Rows already bound keep their old highlight until they are
         * bound again.
         */
        public final void setKeyword(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.keyword = str;
        }

        public SearchAdapter() {
            super(R.layout.item_good_prompt);
            this.keyword = "";
        }


        public String keyword;

        public void bindItem(BaseViewHolder baseViewHolder, MatchItemBean jobSearchBean) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(jobSearchBean, "item");
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvValue);
            String lowerCase = jobSearchBean.getTitle().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerCase2 = this.keyword.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Matching runs on Locale.ROOT lower-cased copies, so case is ignored the same way
            // under every device locale. The span is then applied to the original title.
            int start = StringsKt.indexOf(lowerCase, lowerCase2, 0, false);
            int end = this.keyword.length() + start;
            CharSequence text;
            // A start below 0 leaves the title plain. So does an empty keyword matched at 0, since
            // end is then 0. Example: keyword "ab" at start 3 colours offsets 3 up to 5. Flag 33
            // is SPAN_EXCLUSIVE_EXCLUSIVE.
            if (start > -1 && end > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(jobSearchBean.getTitle());
                text = spannableStringBuilder;
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start, end, 33);
            } else {
                text = jobSearchBean.getTitle();
            }
            textView.setText(text);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            bindItem(baseViewHolder, (MatchItemBean) obj);
        }
    }

    public interface SearchListener {
        void onDismiss();

        boolean onItemSelected(Object obj);

        void onShow();

        /**
         * Empty defaults for onDismiss and onShow. onItemSelected has no default, so every
         * listener must decide it.
         */
        abstract class DefaultImpls {
            public static void onDismiss(SearchListener searchListener) {
            }

            public static void onShow(SearchListener searchListener) {
            }
        }
    }

    static {
        Factory = new Factory(null);
    }

    /**
     * The width and height fields keep the arguments as passed, including -1. Only the resolved
     * sizes reach setWidth and setHeight.
     */
    public SuggestPopup(Context context, int i, int i2) {
        this.context = context;
        this.width = i;
        this.height = i2;
        PopWindowListBinding inflate = PopWindowListBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.searchAdapter = new SearchAdapter();
        int[] screenDispaly = DisplayUtil.getScreenDispaly(context);
        // -1 means four fifths of screenDispaly[0]. The division comes first, so 1079 gives 215 *
        // 4 = 860.
        if (i == -1) {
            i = (screenDispaly[0] / 5) * 4;
        }
        setWidth(i);
        // -1 means room for five 45 dp rows, that is five times dpToPx(45).
        if (i2 == -1) {
            i2 = DimenUtils.dpToPx(45.0f) * 5;
        }
        setHeight(i2);
        setContentView(this.binding.getRoot());
        RecyclerView recyclerView = this.binding.rvMenu;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.searchAdapter);
        this.searchAdapter.setOnItemClickListener((baseQuickAdapter, view, i3) -> onItemClick(this, baseQuickAdapter, view, i3));
    }

    public static final void onItemClick(SuggestPopup suggestPopup, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchListener searchListener;
        Boolean valueOf;
        Intrinsics.checkNotNullParameter(suggestPopup, "suggestPopup");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        MatchItemBean matchItemBean = (MatchItemBean) CollectionsKt.getOrNull(suggestPopup.searchAdapter.getData(), i);
        // The popup closes only when an item exists at that position, a listener is set and
        // onItemSelected returns true. Otherwise it stays open.
        if (matchItemBean == null || (searchListener = suggestPopup.listener) == null || (valueOf = Boolean.valueOf(searchListener.onItemSelected(matchItemBean))) == null || !valueOf.booleanValue()) {
            return;
        }
        suggestPopup.dismiss();
    }

    /**
     * Restores full opacity before telling the listener, which undoes the dim applied in
     * showAsDropDown.
     */
    public static final void onDismiss(SuggestPopup suggestPopup) {
        Intrinsics.checkNotNullParameter(suggestPopup, "suggestPopup");
        suggestPopup.setWindowAlpha(suggestPopup.context, 1.0f);
        SearchListener searchListener = suggestPopup.listener;
        if (searchListener != null) {
            searchListener.onDismiss();
        }
    }

    public final void setWindowAlpha(Context context, float f) {
        // Non-Activity contexts are skipped, so no dim is applied and none needs undoing.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = f;
            window.setAttributes(attributes);
        }
    }

    /**
     * The listener's onShow runs after the popup is shown, and the dismiss listener is replaced on
     * every show. showAtLocation does not pass through here, so it neither dims nor restores.
     */
    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, i2, i3);
        SearchListener searchListener = this.listener;
        if (searchListener != null) {
            searchListener.onShow();
        }
        setWindowAlpha(this.context, 0.5f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public final void onDismiss() {
                SuggestPopup.onDismiss(SuggestPopup.this);
            }
        });
    }

    public SuggestPopup(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, i, i2);
    }

    /**
     * Returns false so the touched view still handles the event after the popup is closed.
     */
    public static final boolean onTouch(SuggestPopup suggestPopup, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(suggestPopup, "suggestPopup");
        suggestPopup.dismiss();
        return false;
    }

    public final void setDismissOnTouch(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view2, MotionEvent motionEvent) {
                boolean onTouch;
                onTouch = SuggestPopup.onTouch(SuggestPopup.this, view2, motionEvent);
                return onTouch;
            }
        });
    }

    /**
     * 方便构造函数的工厂类
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SuggestPopup create(Context context, int i, int i2) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new SuggestPopup(context, i, i2, null);
        }

        /**
         * Bit 2 of i3 sets the width to -1 and bit 4 sets the height to -1. The constructor turns
         * -1 into its default sizes.
         */
        public static SuggestPopup create$default(Factory factory, Context context, int i, int i2, int i3, Object obj) {
            if ((i3 & 2) != 0) {
                i = -1;
            }
            int i4 = i;
            if ((i3 & 4) != 0) {
                i2 = -1;
            }
            return factory.create(context, i4, i2);
        }
    }

    /**
     * withKeyword and withData return this for chaining. Call withKeyword before withData so the
     * new rows are bound with the new keyword.
     */
    public final SuggestPopup withKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.searchAdapter.setKeyword(str);
        return this;
    }

    public final SuggestPopup withData(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.searchAdapter.setList(list);
        return this;
    }

    public final void setListener(SearchListener searchListener) {
        this.listener = searchListener;
    }

}
