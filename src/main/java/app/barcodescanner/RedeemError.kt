package app.barcodescanner

/** Why a ticket code was not redeemed (ShowRedemptionRepository's answer to the scanner). */
enum class RedeemError {
    REDEEMED,
    DOES_NOT_EXIST,
    ONLY_ON_SITE,
    DOLLAR_BALANCE,
    TRANSACTION_INVALID,
    UNKNOWN,
    NO_CONNECTION
}
