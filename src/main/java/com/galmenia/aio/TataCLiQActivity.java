/*
 * Web screen handing its fixed URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class TataCLiQActivity extends PartnerSiteActivity {
    public TataCLiQActivity() {
        super("https://www.tatacliq.com");
    }
}
