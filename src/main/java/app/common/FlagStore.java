package app.common;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    /**
     * A single static field, so instance and getFlag always expose the same object.
     */
    public static final e.p.w<Boolean> flag = new e.p.w<>();

    public final e.p.w<Boolean> getFlag() {
        return flag;
    }
}
