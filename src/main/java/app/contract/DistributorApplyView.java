/*
 * Declares one BaseView callback receiving the result bean after a distributor application
 * succeeds.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.ui.ApplyDistributorSuccessBean;

/**
 * 申请分销商
 */
public interface DistributorApplyView extends BaseView {

    void onApplySuccess(ApplyDistributorSuccessBean bean);

}
