// Stand-in for the corelibs library (not served): an app-wide event bus over RxJava2.
package com.corelibs.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Delivers the event to everyone observing its type at this moment. */
    public void send(Object event) {
        bus.onNext(event);
    }

    /** Events of the given type (or its subtypes) sent from now on. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
