/*
 * Fixed-site web screen whose URL goes to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class JivaActivity extends PartnerSiteActivity {
    public JivaActivity() {
        super("https://www.jiva.com");
    }
}
