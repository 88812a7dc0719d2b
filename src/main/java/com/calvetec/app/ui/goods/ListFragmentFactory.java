/*
 * Zero-argument function that returns a new GoodsEditorOfflineFragment2 from its companion's
 * newInstance, so the list fragment is created lazily on first use.
 */
package com.calvetec.app.ui.goods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFragmentFactory extends Lambda<GoodsEditorOfflineFragment2> implements Function0<GoodsEditorOfflineFragment2> {

    public static final ListFragmentFactory INSTANCE = new ListFragmentFactory();

    public ListFragmentFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final GoodsEditorOfflineFragment2 invoke() {
        return GoodsEditorOfflineFragment2.Companion.newInstance();
    }
}
