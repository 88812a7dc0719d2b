/*
 * Base binding that exposes a RecyclerView and a LinearLayoutCompat. Subclasses supply both views
 * and the local field count through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final RecyclerView list;

  public RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
  }
}
