/*
 * Loading branch of UiState with Idle and Loading singletons; they carry no fields, so the shared
 * INSTANCE values stand for each phase.
 */
package app.base;

/**
 * 加载状态
 */
public abstract class LoadState extends UiState {
    public LoadState() {}
    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();
    }
    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();
    }
}
