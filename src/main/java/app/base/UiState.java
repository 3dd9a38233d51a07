/*
 * Root of the UI state hierarchy, holding the Blank and Content singletons; the load, result and
 * error branches extend it, and BaseViewModel's navigation channel carries these values.
 */
package app.base;

/**
 * 页面总体大的展示状态
 */
public abstract class UiState {
    public UiState(){}
    public static final class Blank extends UiState {
        public static final Blank INSTANCE = new Blank();
    }
    public static final class Content extends UiState {
        public static final Content INSTANCE = new Content();
    }

}
