/*
 * Fixed-site web screen that passes its URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class GoibiboActivity extends PartnerSiteActivity {
    public GoibiboActivity() {
        super("https://www.goibibo.com");
    }
}
