/*
 * Pages through notices for a view cast to PaginatedProductView, and sends mark-read and
 * notice-list requests. loadPage relies on ListPagePresenter for the gate and page number, and on
 * PagedApiSubscriber for the paged response. markRead and loadNotices show no loading indicator.
 */
package app.presenter;

import com.corelibs.pagination.presenter.ListPagePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ListData;
import app.contract.PaginatedProductView;
import subscriber.ApiSubscriber;
import app.subscriber.PagedApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;

import java.util.List;

public class PagedListPresenter extends ListPagePresenter {

    public void loadPage(boolean refresh) {
        // A false result from doPagination ends the call with no request sent. The loading
        // indicator is shown only for a refresh.
        if (!doPagination(refresh)) return;

        if (refresh) {
            ((PaginatedProductView)view).showLoading();
        }

        getApi(ApiService.class)
                .getPagedNotices(getPageNo())
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new PagedApiSubscriber<BaseData<ListData>, List>(view,this,refresh) {
                    // Items are appended to the view with loadPage's refresh flag, and the same
                    // list is returned as this page's data. extractList returns it only for a
                    // refresh and null otherwise.
                    @Override
                    public List onData(BaseData<ListData> data,boolean isRefresh) {
                        ((PaginatedProductView)view).appendItems(data.data.data,refresh);
                        return data.data.data;
                    }

                    @Override
                    public List extractList(BaseData<ListData> data,boolean isRefresh) {
                        if(isRefresh)
                            return data.data.data;
                        else
                            return null;
                    }

                    @Override
                    public void onEmpty(BaseData<ListData> data) {

                    }
                });
    }

    /**
     * The id is sent as a string, for example 42 as "42", and the response is ignored on success.
     */
    public void markRead(int message_id) {
        getApi(ApiService.class)
                .markRead(String.valueOf(message_id))
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new ApiSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData basedata) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadNotices() {
        getApi(ApiService.class)
                .getNoticeList()
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new ApiSubscriber<BaseData>(view) {
                    // The notice list body is not read; the view only hears that loading finished.
                    @Override
                    public void onSuccess(BaseData data) {
                        ((PaginatedProductView)view).onLoadComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    @Override
    public void onStart() {

    }
}
