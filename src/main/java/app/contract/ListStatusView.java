/*
 * Declares a BaseView that shows a raw list of records and signals completion.
 */
package app.contract;

import com.corelibs.base.BaseView;

import java.util.List;

public interface ListStatusView extends BaseView {
    void showRecords(List data);
    void onComplete();
}
