/*
 * Fixed-site web screen loaded through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class ThemomscoActivity extends PartnerSiteActivity {
    public ThemomscoActivity() {
        super("https://themomsco.com");
    }
}
