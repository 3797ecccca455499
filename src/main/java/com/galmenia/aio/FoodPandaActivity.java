/*
 * Web screen that opens one fixed site through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class FoodPandaActivity extends PartnerSiteActivity {
    public FoodPandaActivity() {
        super("https://www.foodpanda.com");
    }
}
