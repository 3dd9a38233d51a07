// Stand-in for the identity-check SDK's NetverifyInitiateCallback (com.ixrerex.nv): only the members the app calls.
package com.ixrerex.nv;

public interface NetverifyInitiateCallback {
    void onNetverifyInitiateSuccess();

    void onNetverifyInitiateError(String errorCode, String errorMessage, boolean retryPossible);
}
