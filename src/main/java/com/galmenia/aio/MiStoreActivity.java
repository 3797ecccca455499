/*
 * Web screen for a fixed site, loaded through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class MiStoreActivity extends PartnerSiteActivity {
    public MiStoreActivity() {
        super("https://www.mi.com/in");
    }
}
