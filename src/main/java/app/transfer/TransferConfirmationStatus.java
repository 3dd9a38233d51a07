/*
 * Two confirmation states, CONFIRM then ACCEPTED, with ordinals 0 and 1.
 */
package app.transfer;

public enum TransferConfirmationStatus {
    CONFIRM,
    ACCEPTED
}
