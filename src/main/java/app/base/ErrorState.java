/*
 * Error branch of the UI state hierarchy, with one shared Failure singleton.
 */
package app.base;

/**
 * 错误状态
 */
public abstract class ErrorState extends UiState {

    public ErrorState() {}
    public static final class Failure extends ErrorState {
        public static final Failure INSTANCE = new Failure();
    }
}
