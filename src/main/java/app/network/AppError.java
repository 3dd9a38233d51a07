package app.network;

/**
 * [AppError] the failure state for [Result] data.
 */

public interface AppError {
}
