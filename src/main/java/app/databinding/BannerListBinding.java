/*
 * Holds the views of a layout with a title text, an icon, a RecyclerView list and a Banner view; a
 * ViewDataBinding subclass passes them to the constructor, which keeps each in a final field so no
 * field can be swapped after binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class BannerListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleText;

  public BannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull RecyclerView listView, @NonNull Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.listView = listView;
    this.banner = banner;
  }
}
