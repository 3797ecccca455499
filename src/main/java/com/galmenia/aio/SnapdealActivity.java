/*
 * Fixed-site web screen shown through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class SnapdealActivity extends PartnerSiteActivity {
    public SnapdealActivity() {
        super("https://www.snapdeal.com");
    }
}
