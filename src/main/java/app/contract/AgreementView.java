/*
 * Declares a BaseView callback that displays an AgreementBean.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.AgreementBean;

public interface AgreementView extends BaseView {

    void showAgreement(AgreementBean bean);
}
