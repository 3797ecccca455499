/*
 * Web screen for one fixed site, loaded by PartnerSiteActivity.
 */
package com.galmenia.aio;

public class espnActivity extends PartnerSiteActivity {
    public espnActivity() {
        super("https://www.espn.in");
    }
}
