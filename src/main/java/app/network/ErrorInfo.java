package app.network;

/**
 * Four string accessors for an error; no setters are declared.
 */
public interface ErrorInfo {
    String getDescription();

    String getMessage();

    String getMessageCode();

    String getStatus();
}
