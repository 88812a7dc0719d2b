/*
 * Holds the views of a layout with a tab layout, a ViewPager and a bottom bar with two text views;
 * a ViewDataBinding subclass passes the views to the constructor, which keeps each in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * firstText and secondText share a type, so swapping them here compiles but exchanges the two
   * fields.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ViewPager viewPager,
      @NonNull XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.bottomLayout = bottomLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
