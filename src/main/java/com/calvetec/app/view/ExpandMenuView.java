/*
 * Shows a shop menu in a three-column grid that the user can expand or collapse with an arrow
 * icon. setMenuData sorts and stores the entries, then setExpend rebuilds the visible list from
 * them each time the state changes. Collapsed, at most three entries are shown. Expanded, a list
 * longer than six keeps five entries and folds the rest into one synthetic "More" entry whose
 * badge count is summed from the folded entries. MenuAdapter draws each cell's icon, name and
 * count badge.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.databinding.ExpandMenuBinding;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.ShopMenuBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import density.DensityUtil;

import adapters.BaseItemAdapter;

public final class ExpandMenuView extends FrameLayout {

    private final ExpandMenuBinding binding;
    private final MenuAdapter adapter;
    /**
     * Holds the list last passed to setMenuData by reference, already sorted; getOriginData
     * returns this same list.
     */
    private List<ShopMenuBean> originData = CollectionsKt.emptyList();
    /**
     * Starts true, so a first setMenuData call with expand true shows every entry.
     */
    private boolean expanded = true;
    /**
     * Read only while the "More" entry is built, so it must be set before setMenuData or before a
     * toggle for it to take effect.
     */
    private boolean openGiftPoint;

    public ExpandMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ExpandMenuBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new MenuAdapter();
        binding.menuListView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.menuListView.setAdapter(adapter);
        // Each tap flips the state and rebuilds the grid from originData.
        binding.expandIconView.setOnClickListener(v -> setExpend(!expanded));
    }

    public void setMenuData(List<ShopMenuBean> menuData, boolean expand) {
        if (menuData == null || menuData.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Sorts the caller's list in place, ascending by getSort.
        Collections.sort(menuData, Comparator.comparingInt(ShopMenuBean::getSort));
        originData = menuData;
        // With expand true the current state is kept; with false the menu is always collapsed.
        setExpend(expand? expanded:false);
    }

    private void setExpend(boolean expand) {
        expanded = expand;
        // Collapsed takes a subList view of the first min(size, 3) entries; for example, 2 entries
        // give subList(0, 2).
        List<ShopMenuBean> mData = expand ? originData : originData.subList(0,originData.size() < 3 ? originData.size() : 3);
        if (expand){
            binding.expandIconView.setImageResource(R.mipmap.jiantou_top);
        }else{
            binding.expandIconView.setImageResource(R.mipmap.jiantou_bottom);
        }
        ArrayList<ShopMenuBean> outShowList = new ArrayList<>();
        ArrayList<ShopMenuBean> childList = new ArrayList<>();
        // A collapsed list never exceeds three entries, so folding only happens when expanded.
        // With 9 entries, indices 0 to 4 are shown and 5 to 8 become children, giving six cells,
        // two full rows of three.
        if (mData.size() > 6) {
            // more than six entries: the first five stay, the rest are folded into one "More" entry
            for (int i = 0; i < mData.size(); i++) {
                if (i < 5){
                    outShowList.add(mData.get(i));
                }else{
                    childList.add(mData.get(i));
                }
            }
            ShopMenuBean lastChild = CollectionsKt.lastOrNull(childList);
            // Here childList always has at least two entries, so the name is built from the last
            // child, as in "X & More".
            ShopMenuBean lastMenu = new ShopMenuBean(6, 0L, null, (lastChild != null ? lastChild.getName() : null) + " & More");
            // The badge sums the counts of every child whose id is not 19. Only when that sum is
            // zero or less does it fall back to -1, which needs an id 19 child with count -1 and
            // openGiftPoint set.
            int menuGift = childList.stream().filter(s -> s.getId() != 19).mapToInt(ShopMenuBean::getCount).sum();
            ShopMenuBean menuGift2 = childList.stream().filter(s -> s.getId() == 19).findFirst().orElse(null);
            int giftCount = 0;
            if (menuGift > 0){
                giftCount = menuGift;
            }else if (menuGift2 != null && menuGift2.getCount() == -1 && openGiftPoint){
                giftCount = -1;
            }
            lastMenu.setCount(giftCount);
            // Type 2 makes convert draw the fixed "more" drawable instead of loading a URL.
            lastMenu.setType(2);
            lastMenu.setChildMenus(childList);
            outShowList.add(lastMenu);
        } else {
            outShowList.addAll(mData);
        }
        adapter.setList(outShowList);
    }

    public static final class MenuAdapter extends BaseItemAdapter<ShopMenuBean> {
        public MenuAdapter() {
            super(R.layout.menu_view_item, null, 2, null);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ShopMenuBean item) {
            if (item.getType() == 2) {
                ImageLoader.loadResource(holder.getView(com.tencent.qcloud.tuicore.R.id.iv), com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_home_menu_more);
            } else {
                ImageLoader.loadImage$default(holder.getView(com.tencent.qcloud.tuicore.R.id.iv), item.getUrl(), null, R.drawable.app_place_bg, 2, null);
            }
            ((TextView) holder.getView(com.calvetec.lib.network.R.id.tv)).setText(item.getName());
            // A count of -1 reads "new"; type 1 entries get a "+" prefix, so a count of 12 becomes
            // "+" followed by its formatted number.
            String count = item.getCount() == -1 ? "new" : (item.getType()==1?"+":"")+ NumberFormatter.Companion.formatNumber(item.getCount());
            ((TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount)).setText(count);
            // The badge is hidden for zero and for any negative count other than -1.
            holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount).setVisibility(item.getCount() == -1 || item.getCount() > 0 ? VISIBLE : GONE);
            ((TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount)).setTranslationX(DensityUtil.dp2px(count.length()+2));
        }
    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    public List<ShopMenuBean> getOriginData() {
        return originData;
    }

    public void setOpenGiftPoint(boolean openGiftPoint) {
        this.openGiftPoint = openGiftPoint;
    }
}
