/*
 * Fixed-site web screen whose URL PartnerSiteActivity loads.
 */
package com.galmenia.aio;

public class TOIActivity extends PartnerSiteActivity {
    public TOIActivity() {
        super("https://timesofindia.indiatimes.com");
    }
}
