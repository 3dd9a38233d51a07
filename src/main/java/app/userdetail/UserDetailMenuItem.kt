package app.userdetail

/**
 * The account menu's rows; ListUserDetailController reports a tapped row with one of these and
 * UserDetailFragment decides where it leads. CONNECT_WALLET is the membership-rank row.
 */
enum class UserDetailMenuItem {
    CONNECT_WALLET,
    SHOPPING_REGION,
    PHONE_NUMBER,
    EMAIL_ADDRESS,
    CHANGE_PASSWORD,
    NOTIFICATION_SETTING,
    NOTIFICATION_CENTER,
    REFER_EARN,
    SHOPPING_HISTORY,
    REFERRAL_HISTORY,
    MARKET_VALUE_SALES_HISTORY,
    GUARANTEED_HISTORY,
    HOW_TO_USE_THIS_APP,
    FAQ,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    LOGOUT
}
