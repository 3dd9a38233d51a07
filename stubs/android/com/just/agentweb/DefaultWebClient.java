// Stand-in for the AgentWeb library's DefaultWebClient (com.just.agentweb): only the members the app calls.
package com.just.agentweb;

public final class DefaultWebClient {

    /** How a link that no web page can show (tel:, mailto:, intent:, app schemes) is opened. */
    public enum OpenOtherPageWays {
        /** Straight in the app that handles it, without asking. */
        DERECT
    }

    private DefaultWebClient() {}
}
