/*
 * MutableLiveData that delivers each set value at most once: setValue raises a pending flag and
 * the wrapped observer consumes it. It is meant for one observer; with several, only the first one
 * to run after a change receives the value.
 */
package app.base;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";
    public SingleLiveEvent(){}
    public final AtomicBoolean pending = new AtomicBoolean(false);// 设置新值时置为true，分发后清除
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // This only logs a warning; the extra observer is still registered and competes for the
        // same flag.
        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // 每次设置的值只分发一次
        super.observe(owner, obj -> {
            // compareAndSet lets only the first wrapper that runs see true. For example, a value
            // set once with two observers reaches just one of them, and a re-delivery after a
            // configuration change finds the flag already false.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(obj);
            }
        });
    }
    @Override
    public void setValue(T t) {
        // The flag is raised before dispatch so that the wrapper sees it; values sent with
        // postValue also arrive here on the main thread.
        pending.set(true);
        super.setValue(t);
    }

}
