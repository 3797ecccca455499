/*
 * Fixed-site web screen that passes its URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class YatraActivity extends PartnerSiteActivity {
    public YatraActivity() {
        super("https://www.yatra.com");
    }
}
