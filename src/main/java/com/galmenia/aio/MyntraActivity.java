/*
 * Fixed-site web screen that gives its URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class MyntraActivity extends PartnerSiteActivity {
    public MyntraActivity() {
        super("https://www.myntra.com");
    }
}
