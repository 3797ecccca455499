/*
 * Fixed-site web screen that PartnerSiteActivity shows.
 */
package com.galmenia.aio;

public class MagicBricksActivity extends PartnerSiteActivity {
    public MagicBricksActivity() {
        super("https://www.magicbricks.com");
    }
}
