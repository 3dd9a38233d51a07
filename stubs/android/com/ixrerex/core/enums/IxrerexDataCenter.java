// Stand-in for the identity-check SDK's data-centre enum (com.ixrerex.core.enums): only the members the app calls.
package com.ixrerex.core.enums;

/** Where the verification data is processed. */
public enum IxrerexDataCenter { US, EU, SG }
