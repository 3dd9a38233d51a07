package app.transfer.methodlist

/** How SG is withdrawn: at market value or at the guaranteed value. */
enum class TransferRuleType { NULL, MARKET, GUARANTEED_VALUE }
