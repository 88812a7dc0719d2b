/*
 * Zero-argument function that builds a new GoodsEditorOfflineFragment through its companion
 * factory, so LazyKt.lazy in GoodsEditorActivity creates the editor fragment only on first access.
 */
package com.calvetec.app.ui.goods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorFragmentFactory extends Lambda<GoodsEditorOfflineFragment> implements Function0<GoodsEditorOfflineFragment> {
    public static final EditorFragmentFactory INSTANCE = new EditorFragmentFactory();

    public EditorFragmentFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final GoodsEditorOfflineFragment invoke() {
        return GoodsEditorOfflineFragment.Companion.createFragment();
    }
}
