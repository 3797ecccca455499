/*
 * Fixed-site web screen; PartnerSiteActivity loads the URL given here.
 */
package com.galmenia.aio;

public class Indiactivity extends PartnerSiteActivity {
    public Indiactivity() {
        super("https://zeenews.india.com");
    }
}
