/* Stand-in for the ayeT publisher SDK's balance callback (an offer-wall service, not served here): see AyetSdk. */
package com.ayetstudios.publishersdk.interfaces;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public interface UserBalanceCallback {
    void userBalanceInitialized(SdkUserBalance userBalance);

    void userBalanceChanged(SdkUserBalance userBalance);

    void initializationFailed();
}
