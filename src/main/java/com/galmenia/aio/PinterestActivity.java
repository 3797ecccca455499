/*
 * Fixed-site web screen; PartnerSiteActivity loads its URL.
 */
package com.galmenia.aio;

public class PinterestActivity extends PartnerSiteActivity {
    public PinterestActivity() {
        super("https://www.pinterest.com");
    }
}
