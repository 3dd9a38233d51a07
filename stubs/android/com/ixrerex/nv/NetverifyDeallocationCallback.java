// Stand-in for the identity-check SDK's NetverifyDeallocationCallback (com.ixrerex.nv): only the members the app calls.
package com.ixrerex.nv;

public interface NetverifyDeallocationCallback {
    void onNetverifyDeallocated();
}
