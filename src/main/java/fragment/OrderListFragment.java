/*
 * A fragment that lists orders of one type. init sets up the RecyclerView and OrderListAdapter,
 * sends row taps to the detail screen and the cancel action to the presenter, then asks the
 * presenter to load. The presenter answers through showOrder, the OrderView callback, which swaps
 * in the new rows. The same orderType goes into the adapter mode, the load request, the detail
 * intent and cancelOrder, so it must be set before init for all four to agree.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.OrderListAdapter;
import app.contract.OrderView;
import app.presenter.OrderPresenter;

import butterknife.BindView;

import com.corelibs.base.BaseFragment;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyOrderBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

/**
 * Order list shown inside the orders screen, loaded through OrderPresenter (type 1, received
 * orders). refresh() reloads it without the loading spinner.
 */
public final class OrderListFragment extends BaseFragment<OrderView, OrderPresenter> implements OrderView {
    public static final Companion Companion = new Companion();

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    public OrderListAdapter adapter;
    /**
     * Passed to the order request, to the detail screen and to cancel calls.
     */
    public int orderType = 1;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The new fragment gets no arguments, so orderType keeps its field default.
         */
        public final OrderListFragment newInstance() {
            return new OrderListFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_page;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows use the item_myorder layout; adapter is only assigned here, so it stays null until
        // init has run.
        adapter = new OrderListAdapter(getContext(), R.layout.item_myorder);
        // The mode is the same orderType the load uses, so rows are drawn for the kind of order
        // being listed.
        adapter.setMode(orderType);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The clicked item is cast to MyOrderBean.SendBean, and its numeric id is turned
                // into text for the intent, for example 42 becomes "42"; orderType goes along too.
                startActivity(OrderDetailActivity.newIntent(getContext(), String.valueOf(((MyOrderBean.SendBean) item).id), orderType));
            }
        });
        adapter.setListener(new OrderListAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(String id) {
                // The row's cancel action hands its order id to the presenter together with the
                // same orderType.
                presenter.cancelOrder(id, orderType);
            }
        });
        // First load, with the same arguments refresh uses later.
        presenter.loadOrders(false, orderType, false);
    }

    /**
     * Reloads the list silently; does nothing before the fragment's view is created.
     */
    public final void refresh() {
        if (presenter != null) {
            presenter.loadOrders(false, orderType, false);
        }
    }

    @Override
    public void showOrder(boolean isShowUnused, MyOrderBean bean) {
        // Replaces the whole list with the received orders, so a reload shows fresh rows instead
        // of appending; isShowUnused and the rest of the bean are not used here.
        adapter.replaceAll(bean.receive);
    }
}
