/*
 * Web screen that hands one fixed URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class KabaddiActivity extends PartnerSiteActivity {
    public KabaddiActivity() {
        super("https://www.prokabaddi.com");
    }
}
