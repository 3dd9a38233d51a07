package app.transfer.methodlist

/** The token a transfer sends: SG at market value, USDT at the guaranteed value. */
typealias TypeTransferToken = TransferRuleType
