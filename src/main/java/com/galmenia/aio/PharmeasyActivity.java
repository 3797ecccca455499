/*
 * Web screen opening a fixed site through PartnerSiteActivity.
 */
package com.galmenia.aio;

public class PharmeasyActivity extends PartnerSiteActivity {
    public PharmeasyActivity() {
        super("https://pharmeasy.in");
    }
}
