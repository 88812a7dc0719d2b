/*
 * Receives the paths chosen in PhotoPicker.pickMultiple and starts one GoodsPresenter.uploadImage
 * per file, using the activity's presenter; an empty list uploads nothing.
 */
package com.taldefen.batteryhappy.ui;

import app.presenter.GoodsPresenter;

import kotlin.Unit;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class MultiPictureCallback implements Function1<List<String>, Unit> {

    private final AddOnlineShopNextActivity activity;

    public MultiPictureCallback(AddOnlineShopNextActivity addOnlineShopActivity) {
        activity = addOnlineShopActivity;
    }

    @Override
    public Unit invoke(List<String> paths) {
        for (String path : paths) {
            File file = new File(path);
            ((GoodsPresenter) AddOnlineShopNextActivity.getSubmitPresenter(activity)).uploadImage(file);
        }
        return null;
    }

}
