/*
 * Web screen that shows a fixed site through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class UberEatsActivity extends PartnerSiteActivity {
    public UberEatsActivity() {
        super("https://www.ubereats.com");
    }
}
