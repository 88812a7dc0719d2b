/*
 * Handles tab selection for the goods editor screen. Selecting a tab moves the ViewPager to its
 * position and marks the tab's tv_tab_text label selected, unselecting clears that mark, and
 * reselecting does nothing. Tabs without a custom view or without that label are skipped after the
 * page move.
 */
package com.calvetec.app.ui.goods;

import android.view.View;
import android.widget.TextView;

import app.databinding.GoodsEditorBinding;

import com.google.android.material.tabs.TabLayout;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final GoodsEditorBinding binding;

    public TabSelectListener(GoodsEditorBinding binding) {
        this.binding = binding;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Moving the page makes TabPageListener select this same tab again; because it is already
        // selected, that only reaches onTabReselected, which does nothing, so no loop forms.
        this.binding.viewPager.setCurrentItem(tab.getPosition());
        View it = tab.getCustomView();
        if (it == null) {
            return;
        }
        // The label is toggled when the custom view contains the label view, whatever its root.
        if (it.findViewById(R.id.tv_tab_text) != null) {
            ((TextView) it.findViewById(R.id.tv_tab_text)).setSelected(true);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        View it = tab.getCustomView();
        if (it == null) {
            return;
        }
        // Mirrors onTabSelected, so only the current tab's label keeps the selected state.
        if (it.findViewById(R.id.tv_tab_text) != null) {
            ((TextView) it.findViewById(R.id.tv_tab_text)).setSelected(false);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
