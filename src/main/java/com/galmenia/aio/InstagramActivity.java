/*
 * Web screen showing one fixed site through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class InstagramActivity extends PartnerSiteActivity {
    public InstagramActivity() {
        super("https://www.instagram.com");
    }
}
