/*
 * Adds no members to BaseViewModel; PreviewImageActivity creates it in createViewModel.
 */
package com.calvetec.app.ui;

import dalvito.base.mvvm.BaseViewModel;

public final class PreviewImageViewModel extends BaseViewModel {
}
