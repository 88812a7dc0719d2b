/*
 * Shows a paging image banner in a ViewPager with a row of indicator views below it. setData
 * clears the old pages and indicators. populateItems then builds an ImageView and an indicator for
 * each String source or MyMoveSupplyBean. setupPager installs the adapter and page listener,
 * selects page 0 and queues scrollTask. scrollTask moves one page forward 4000 ms after each post;
 * onPageSelected cancels and re-posts it, and attach and detach start and stop it. From three
 * items up, paging wraps because each position is mapped modulo count.
 */
package com.taldefen.batteryhappy.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.corelibs.utils.DisplayUtil;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyMoveSupplyBean;

import adapter.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 多图片广播banner
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BannerView<T> extends FrameLayout {
    public ViewPager viewPager;
    public ViewGroup indicatorContainer; // 底部指示器容器
    // Item count taken from data. The adapter and page listener divide by it, and setData returns
    // before setupPager on an empty list.
    public int count = 0; // 图片个数
    // Built with the no-argument constructor, so it uses the Looper of the thread that creates the
    // view, and scrollTask runs on that thread.
    public Handler handler = new Handler();
    public boolean autoScroll = true; // 自动轮播,默认打开
    // Filled by populateItems. instantiateItem reuses these views for String pages, so one
    // ImageView may serve several pager positions.
    public List<ImageView> imageViews; // 图片集合
    public List<T> data; // 轮播数据
    public OnBannerClickListener clickListener; // 点击事件

    // Field initializers run after the FrameLayout constructor, so getContext() is already set
    // here. This is one shared 15x5 dp object for whichever indicator is selected.
    public LinearLayout.LayoutParams selectedIndicatorParams =  new LinearLayout.LayoutParams(
            DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 5));

    // Shared 8x5 dp params for every unselected indicator. createIndicator sets its 5 dp side
    // margins on this same object.
    public LinearLayout.LayoutParams indicatorParams =  new LinearLayout.LayoutParams(
            DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 5));

    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Does not re-post itself; onPageSelected does that. Auto-scroll therefore continues
            // only while each call actually changes the selected page.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1); // 自动轮询
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 开启轮询
        if (autoScroll) {
            handler.postDelayed(scrollTask, 4000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 关闭轮询
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
        }
    }

    public void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_banner, this);

        viewPager = root.findViewById(R.id.vp_banner);
        indicatorContainer = root.findViewById(R.id.vp_point);
    }

    // Needs at least one indicator already added, since child 0 is read directly. setData calls it
    // only after populateItems.
    public final void setupPager() {
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.addOnPageChangeListener(new BannerPageChangeListener());

        viewPager.setCurrentItem(0);
        indicatorContainer.getChildAt(0).setSelected(true);
        indicatorContainer.getChildAt(0).setLayoutParams(selectedIndicatorParams);

        if (autoScroll) {
            handler.postDelayed(scrollTask, 4000);
        }
    }

    // Only String and MyMoveSupplyBean items get an ImageView and an indicator; items of other
    // types are passed over. Beans load getModelImg() and Strings are themselves the Glide source.
    // The light gray background shows until the image loads.
    public final void populateItems() {
        count = data.size();
        imageViews = new ArrayList<ImageView>();

        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            final T object = data.get(position);

            if (object instanceof MyMoveSupplyBean) {
                MyMoveSupplyBean bean = (MyMoveSupplyBean) object;
                imageView.setOnClickListener(view -> onImageClick(object, position, view));
                Glide.with(getContext()).load(bean.getModelImg()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(0xffeeeeee);
                imageViews.add(imageView);
                indicatorContainer.addView(createIndicator());
            } else if (object instanceof String) {
                imageView.setOnClickListener(view -> onStringClick(object, position, view));
                Glide.with(getContext()).load(object).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(0xffeeeeee);
                imageViews.add(imageView);
                indicatorContainer.addView(createIndicator());
            }
        }
    }

    // data must not be null. An empty list clears the pages and indicators and returns, keeping
    // any earlier adapter in place.
    public void setData(List<T> data) {
        viewPager.removeAllViews();
        this.data = data;

        indicatorContainer.removeAllViews();

        if (data.size() <= 0) {
            return;
        }

        populateItems();
        setupPager();
    }

    // Passes the clicked view, its item and its index to the listener, and does nothing when no
    // listener is set.
    private void onImageClick(Object item, int position,
                              View view) {
        if (clickListener != null) {
            clickListener.onBannerClick((ImageView) view, item, position);
        }
    }

    private void onStringClick(Object item, int position,
                               View view) {
        if (clickListener != null) {
            clickListener.onBannerClick((ImageView) view, item, position);
        }
    }

    // 创建指示器
    public final View createIndicator() {
        View v = new View(getContext());
        v.setBackgroundResource(R.drawable.banner_indicator_select);

        // Each call sets the same 5 dp margins again on the shared params object.
        indicatorParams.setMargins(DisplayUtil.dip2px(getContext(), 5), 0, DisplayUtil.dip2px(getContext(), 5), 0);
        v.setLayoutParams(indicatorParams);

        return v;
    }

    /**
     * @param autoScroll false:关闭自动轮播. 默认打开自动轮播
     */
    public void setAutoScroll(boolean autoScroll) {
        // Read at attach, detach, setupPager and each page change. A task already posted stays
        // queued.
        this.autoScroll = autoScroll;
    }

    /**
     * 点击回调接口
     */
    public interface OnBannerClickListener {
        void onBannerClick(ImageView view, Object data, int position);
    }

    public void setOnClickBannerListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int currentIndex) {
            // Removing and then re-posting restarts the 4000 ms delay after every page change,
            // manual swipes included.
            if (autoScroll) {
                // 取消轮询
                handler.removeCallbacks(scrollTask);
            }
            // Maps the pager position to an item; for example, count 3 and position 7 give item 1.
            int newIndex = currentIndex % count;
            for (int i = 0; i < count; i++) {
                indicatorContainer.getChildAt(i).setSelected(i == newIndex);
                if (i == newIndex) {
                    indicatorContainer.getChildAt(i).setLayoutParams(selectedIndicatorParams);
                } else {
                    indicatorContainer.getChildAt(i).setLayoutParams(indicatorParams);
                }
            }

            if (autoScroll) {
                // 重新轮询
                handler.postDelayed(scrollTask, 4000);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageScrollStateChanged(int arg0) {}
    }

    public View pageView;

    public class BannerPagerAdapter extends BasePagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page removed is the view that instantiateItem returned for it.
            // 只有三张时不移除最近实例化的位置
            if (count == 3 && object == pageView) {
                return;
            }

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int newPosition = position % count;

            // A view has only one parent at a time, so a reused ImageView is detached from its
            // earlier position before being added again.
            if (null != imageViews.get(newPosition).getParent()) {
                ((ViewPager)imageViews.get(newPosition).getParent()).removeView(imageViews.get(newPosition));
            }
            if (data.get(newPosition) instanceof String) {
                pageView = imageViews.get(newPosition);
                container.addView(pageView);
                return pageView;
            }
            // Bean pages are inflated anew on each call, with a null parent so that addView below
            // attaches them.
            pageView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_p, null);
            TextView tv_welcome = (TextView) pageView.findViewById(R.id.tv_welcome);
            TextView tv_manufacturer_type = (TextView) pageView.findViewById(R.id.tv_manufacturer_type);
            TextView tv_number = (TextView) pageView.findViewById(R.id.tv_number);
            TextView tv_type = (TextView) pageView.findViewById(R.id.tv_type);
            TextView tv_size = (TextView) pageView.findViewById(R.id.tv_size);
            TextView tv_manufacturer = (TextView) pageView.findViewById(R.id.tv_manufacturer);
            ImageView iv_image = (ImageView) pageView.findViewById(R.id.iv_image);
            // String data is shown above with its ImageView; other pages are read as a
            // MyMoveSupplyBean here.
            tv_welcome.setText(String.format(getResources().getString(R.string.welcome_move), ((MyMoveSupplyBean) data.get(newPosition)).getBrandName()));
            tv_manufacturer_type.setText(((MyMoveSupplyBean) data.get(newPosition)).getModelName());
            tv_number.setText(String.format(getResources().getString(R.string.number), ((MyMoveSupplyBean) data.get(newPosition)).getPowerBankSer()));
            tv_type.setText(((MyMoveSupplyBean) data.get(newPosition)).getModelName());
            tv_size.setText(((MyMoveSupplyBean) data.get(newPosition)).getMah());
            tv_manufacturer.setText(((MyMoveSupplyBean) data.get(newPosition)).getBrandName());
            Glide.with(MyApplication.getAppContext()).load(((MyMoveSupplyBean) data.get(newPosition)).getModelImg()).into(iv_image);
            container.addView(pageView);
            return pageView;
        }

        // 三张及以上时以极大页数实现循环轮播
        @Override
        public int getCount() {
            // Below three items the pager has exactly count pages and does not wrap. With 5 items,
            // each of the Integer.MAX_VALUE positions is read modulo 5.
            return count < 3 ? count : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
