// Stand-in for the identity-check SDK's PlatformNotSupportedException (com.ixrerex.core.exceptions): only the members the app calls.
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
