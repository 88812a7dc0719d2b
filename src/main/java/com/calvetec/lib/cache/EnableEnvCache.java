/*
 * Singleton boolean flag, defaulting to false, that copies every write and clear into a lazily
 * created MutableLiveData, so lifecycle owners registered through observer see each change. Both
 * setValue and clear update storage first and then the LiveData.
 */
package com.calvetec.lib.cache;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;

import storage.BooleanCache;

import kotlin.jvm.internal.Intrinsics;

public final class EnableEnvCache extends BooleanCache {
    public static final EnableEnvCache INSTANCE = new EnableEnvCache();

    private final String key = "app_cache_com.calvetec.lib.cache.EnableEnvCache";
    private final boolean defaultValue = false;

    /**
     * The LiveData is created on first access and holds no value until setValue or clear runs in
     * this process, so an observer gets nothing when it registers.
     */
    private final Lazy<MutableLiveData<Boolean>> liveDataLazy = LazyKt.lazy(() -> new MutableLiveData<>());

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void clear() {
        super.clear();
        // LiveData.setValue must run on the main thread, so both clear and setValue must be called
        // from there.
        getLiveData().setValue(getDefaultValue());
    }

    private EnableEnvCache() {
    }

    @Override
    public void setValue(boolean value) {
        super.setValue(value);
        getLiveData().setValue(value);
    }

    private MutableLiveData<Boolean> getLiveData() {
        return liveDataLazy.getValue();
    }

    public final void observer(LifecycleOwner owner, Observer<Boolean> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        getLiveData().observe(owner, observer);
    }
}
