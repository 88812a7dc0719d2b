/*
 * Adds nothing to BaseViewModel; SearchAllFragment creates it and binds it to its layout.
 */
package com.calvetec.app.ui.search;

import dalvito.base.mvvm.BaseViewModel;

public final class SearchAllViewModel extends BaseViewModel {
}
