/*
 * Loads a message's detail and comments and marks it read, reporting to a view cast to
 * PaginationListView. loadMessages pages through comments, using the gate and page number kept by
 * ListPagePresenter and a PagedApiSubscriber. loadMessage and updateDetail are single requests
 * whose response bodies the view never receives.
 */
package app.presenter;

import com.corelibs.pagination.presenter.ListPagePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.MyMessageDetaiBean;
import app.contract.PaginationListView;
import subscriber.ApiSubscriber;
import app.subscriber.PagedApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;

import java.util.List;

public class MessageDetailPresenter extends ListPagePresenter {

    /**
     * The API call takes id before num. On success the response body is not read, and the view is
     * only told there is no more data.
     */
    public void loadMessage(int num,String id){
        ((PaginationListView)view).showLoading();
        getApi(ApiService.class)
                        .getMessageDetail(id,num)
                        .compose(bindToLifeCycle())
                        .compose(new ResponseTransformer<>())
                        .safeSubscribe(new ApiSubscriber<BaseData<MyMessageDetaiBean>>(view){
                            @Override
                            public void onSuccess(BaseData<MyMessageDetaiBean> basedata) {
                               ((PaginationListView)view).onNoMore();

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }
    /**
     * showCount receives the count given by the caller, not a value from the response, and only
     * after readMessage succeeds.
     */
    public void updateDetail(int num,int count){
        ((PaginationListView)view).showLoading();
        getApi(ApiService.class)
                .readMessage(num)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData>(view){
                    @Override
                    public void onSuccess(BaseData basedata) {
                            ((PaginationListView)view).showCount(count);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadMessages(int num,boolean refresh) {
        // When doPagination refuses, the method returns before any loading indicator or request.
        if (!doPagination(refresh)) return;

        if (refresh) {
            ((PaginationListView)view).showLoading();
        }

        getApi(ApiService.class)
                .getMessageComments(num,getPageNo())
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new PagedApiSubscriber<BaseData<MyMessageDetaiBean>, List>(view, this, refresh) {
                    // The view gets the title, content and comment list, with the refresh flag
                    // captured from loadMessages rather than isRefresh. The comment list is
                    // returned as this page's data.
                    @Override
                    public List onData(BaseData<MyMessageDetaiBean> data, boolean isRefresh) {
                        ((PaginationListView)view).showPagedData(data.data.getTitle(),data.data.getContent(),data.data.getComment().getData(),refresh);
                        return data.data.getComment().getData();
                    }

                    @Override
                    public List extractList(BaseData<MyMessageDetaiBean> data, boolean isRefresh) {
                        // Only a refreshing load returns the comment list here; later pages return
                        // null.
                        if (isRefresh) {
                            return data.data.getComment().getData();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onEmpty(BaseData<MyMessageDetaiBean> data) {

                    }
                });



    }

    @Override
    public void onStart() {

    }
}
