/*
 * Web screen for one fixed site, via PartnerSiteActivity.
 */
package com.galmenia.aio;

public class SugarActivity extends PartnerSiteActivity {
    public SugarActivity() {
        super("https://mamaearth.in");
    }
}
