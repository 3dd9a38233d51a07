/*
 * Result branch of UiState with Success, Empty and Cancelled singletons; none of them holds data,
 * so callers use the shared INSTANCE of each outcome.
 */
package app.base;

/**
 * 页面状态（如空状态、异常状态）
 */
public abstract class ResultState extends UiState {
    public ResultState() {}
    public static final class Success extends ResultState {
        public static final Success INSTANCE  = new Success();
    }
    public static final class Empty extends ResultState {
        public static final Empty INSTANCE = new Empty();
    }
    public static final class Cancelled extends ResultState {
        public static final Cancelled INSTANCE = new Cancelled();
    }
}
