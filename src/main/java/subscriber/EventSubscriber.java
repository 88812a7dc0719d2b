/*
 * onNext passes each item straight to onEvent, and onSubscribe keeps no Disposable. This observer
 * therefore cannot cancel itself; whoever subscribes must keep the subscription to stop it.
 */
package subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an event stream (RxBus) that hands each event to onEvent. Errors end the stream
 * without reaching the screen, and completion needs no handling.
 */
public abstract class EventSubscriber<T> implements Observer<T> {

    public abstract void onEvent(T event);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onEvent(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
