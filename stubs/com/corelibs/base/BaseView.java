// Stand-in for the corelibs library (not served): the view side of the presenter pattern.
package com.corelibs.base;

import android.content.Context;

/**
 * What every presenter may ask of its view. BaseActivity and BaseFragment implement it, so
 * screens only override what they show differently.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    Context getViewContext();

    void finishView();
}
