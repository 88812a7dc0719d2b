/*
 * Declares a BaseView that shows a MyOrderBean, with a flag for showing unused entries.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.MyOrderBean;

public interface OrderView extends BaseView {

    void showOrder(boolean isShowUnused, MyOrderBean bean);
}
