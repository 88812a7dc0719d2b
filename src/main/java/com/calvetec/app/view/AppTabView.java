/*
 * Draws one tab from a TabItem: the name, a selected state on the text and an underline that shows
 * only while the item is selected. The view only reads the item in setData, so callers change
 * selected on the item and then call setData again to redraw.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.AppTabViewBinding;

/**
 * One tab of a TabAdapter row: the tab name, with the indicator line shown only while the tab is
 * selected.
 */
public final class AppTabView extends FrameLayout {

    public final AppTabViewBinding binding;

    public AppTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout.
        binding = AppTabViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(TabItem item) {
        binding.nameText.setText(item.getName());
        binding.nameText.setSelected(item.isSelected());
        // INVISIBLE keeps the line's space, so the tab's height does not change between states.
        binding.lineView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A tab: its label, whether it is selected, and the type the screens send to the server for it.
     */
    public static final class TabItem {
        private final String name;
        /**
         * Only the selected flag can change; the name and type are fixed when the item is built.
         */
        private boolean selected;
        private final int type;

        public TabItem(String name, boolean selected, int type) {
            this.name = name;
            this.selected = selected;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getType() {
            return type;
        }

        // The tab is identified to the server by its type.
        public int getId() {
            // The id is the same value as the type.
            return type;
        }
    }
}
