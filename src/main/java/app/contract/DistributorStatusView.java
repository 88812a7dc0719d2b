/*
 * Declares one BaseView callback receiving the distributor status as an
 * ApplyDistributorSuccessBean.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.ui.ApplyDistributorSuccessBean;

public interface DistributorStatusView extends BaseView {
    void onDistributorStatus(ApplyDistributorSuccessBean bean);
}
