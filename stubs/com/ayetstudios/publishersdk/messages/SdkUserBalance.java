/* Stand-in for the ayeT publisher SDK's user balance (an offer-wall service, not served here): see AyetSdk. */
package com.ayetstudios.publishersdk.messages;

public class SdkUserBalance {
    private final int availableBalance;
    private final int spentBalance;
    private final int pendingBalance;

    public SdkUserBalance(int availableBalance, int spentBalance, int pendingBalance) {
        this.availableBalance = availableBalance;
        this.spentBalance = spentBalance;
        this.pendingBalance = pendingBalance;
    }

    public int getAvailableBalance() {
        return availableBalance;
    }

    public int getSpentBalance() {
        return spentBalance;
    }

    public int getPendingBalance() {
        return pendingBalance;
    }
}
