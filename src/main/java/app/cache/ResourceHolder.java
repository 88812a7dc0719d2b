/*
 * Hands out statements that manager opens under the key from buildKey, keeping one cached
 * statement for one user at a time, while callers who find it taken get a fresh one. acquire
 * claims the cached slot through inUse, and release must be given that same statement to free the
 * slot.
 */
package app.cache;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResourceHolder {
    public final AppDataBinding manager;
    public volatile androidx.sqlite.db.SupportSQLiteStatement cached;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public ResourceHolder(AppDataBinding manager) {
        this.manager = manager;
    }

    public abstract String buildKey();

    /**
     * 获取本次使用的资源
     */
    public androidx.sqlite.db.SupportSQLiteStatement acquire() {
        ensureReady();
        // Only the caller that flips inUse from false to true gets the cached statement; callers
        // arriving while it is held each open their own.
        boolean reuse = inUse.compareAndSet(false, true);
        return resolve(reuse);
    }

    /**
     * 创建并返回本次使用的资源。
     * 根据是否可复用，生成或更新缓存资源实例，并返回给调用方。
     *
     * @param reuse 是否需要复用缓存资源。
     * @return 本次使用的缓存资源
     */
    public final androidx.sqlite.db.SupportSQLiteStatement resolve(boolean reuse) {
        androidx.sqlite.db.SupportSQLiteStatement resource;
        if (reuse) {
            if (cached == null) {
                // 首次使用时，打开资源并缓存
                cached = openResource();
            }
            resource = cached;
        } else {
            // 非复用场景下，直接打开一个新的资源
            resource = openResource();
        }
        return resource;
    }

    public final androidx.sqlite.db.SupportSQLiteStatement openResource() {
        return manager.open(buildKey());
    }

    public void release(androidx.sqlite.db.SupportSQLiteStatement resource) {
        // Releasing a statement other than the cached one leaves inUse unchanged.
        if (resource == cached) {
            inUse.set(false);
        }
    }

    public void ensureReady() {
        manager.assertReady();
    }
}
