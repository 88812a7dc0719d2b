// Stand-in for the corelibs library (not served): internal helper of BaseActivity/BaseFragment.
// Binds @BindView fields the way ButterKnife.bind does (the served butterknife-runtime has no
// ButterKnife class): it builds the generated <Class>_ViewBinding(target, View) for the target's
// class or its nearest superclass that has one.
package com.corelibs.base;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.Unbinder;

final class ButterKnifeBinder {
    private ButterKnifeBinder() {
    }

    static Unbinder bind(Object target, View source) {
        // ButterKnife.bind caches the constructor per class and stops the walk at android. and
        // java. classes, while this stub looks every class up again on each call and climbs to
        // Object.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = bindingClass.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to bind views of " + type.getName(), e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to bind views of " + type.getName(), cause);
            }
        }
        return Unbinder.EMPTY;
    }
}
