/*
 * Fixed-site web screen; its URL is handed to PartnerSiteActivity's constructor.
 */
package com.galmenia.aio;

public class FlipkartActivity extends PartnerSiteActivity {
    public FlipkartActivity() {
        super("https://www.flipkart.com");
    }
}
