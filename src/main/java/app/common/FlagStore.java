package app.common;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    /**
     * A single static field, so instance and getFlag always expose the same object.
     */
    public static final androidx.lifecycle.MutableLiveData<Boolean> flag = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    /**
     * Posted, so the push service may call it off the main thread; the observers get it there.
     */
    public final void setFlag(boolean value) {
        flag.postValue(value);
    }
}
