/*
 * Passes one fixed site address to PartnerSiteActivity and adds nothing else.
 */
package com.galmenia.aio;

public class AmazonActivity extends PartnerSiteActivity {
    public AmazonActivity() {
        super("https://www.amazon.in");
    }
}
