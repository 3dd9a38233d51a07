package app.network;

/**
 * Common type of BaseError and BaseErrorCaptcha; it declares no members.
 */
public interface ErrorResponse {
}
