/*
 * The data binding mapper for the adapter library's module. Every lookup reports that no binding
 * exists.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding mapper of the adapter library's module, which the Android build tool would generate.
 * That module has no data binding layouts, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null for every layout id, so no binding is ever created through this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form likewise returns null for any layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 tells the caller that no layout matches the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // There are no binding ids to name, so every id gives null.
        return null;
    }
}
