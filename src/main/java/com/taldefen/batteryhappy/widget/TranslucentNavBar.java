/*
 * Stacks a strip as tall as the status bar and the subclass layout vertically, each coloured by
 * its own setter. It binds the subclass's views by finding its _ViewBinding class through
 * reflection.
 */
package com.taldefen.batteryhappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;

/**
 * Base of the title bars drawn under a translucent status bar: a strip as tall as the status bar,
 * then the subclass's layout (getLayoutId). The subclass's views are bound through its generated
 * _ViewBinding before the constructor returns, and d() is called last so the subclass can set its
 * defaults. f is the context the bar was created with.
 */
public abstract class TranslucentNavBar extends LinearLayout {
    public final Context f;
    public final View statusBarView;
    public final View navView;

    public TranslucentNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = context;
        setOrientation(VERTICAL);
        statusBarView = new View(context);
        // The strip spans the full width and is as tall as the status bar; its height is 0 when
        // the height cannot be found, which hides it.
        addView(statusBarView, new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight(context)));
        // Inflating against this parent without attaching keeps the layout root's own layout
        // parameters; addView then places it below the strip.
        navView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(navView);
        // getLayoutId and d run inside this constructor, before the subclass's field initialisers,
        // so they must not depend on the subclass's fields.
        bindViews();
        d();
    }

    public abstract int getLayoutId();

    public abstract void d();

    public void setNavColorRes(int res) {
        navView.setBackgroundResource(res);
    }

    public void setStatusBarColorRes(int res) {
        statusBarView.setBackgroundResource(res);
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Builds the generated <Class>_ViewBinding(target, View) of this class or of its nearest
     * superclass that has one.
     */
    private void bindViews() {
        // Walks from the runtime class up to this class, without including it. If Bar2 extends
        // Bar1 and only Bar1_ViewBinding exists, Bar1's binding is used; when none exists, the
        // loop ends and no views are bound.
        for (Class<?> type = getClass(); type != TranslucentNavBar.class; type = type.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                bindingClass.getConstructor(type, View.class).newInstance(this, this);
                return;
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to bind views of " + type.getName(), e);
            } catch (InvocationTargetException e) {
                // Unwrapping reports the binding's own error, such as a missing view.
                throw new RuntimeException("Unable to bind views of " + type.getName(), e.getCause());
            }
        }
    }
}
