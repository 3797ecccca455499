/*
 * Passes one fixed site address to PartnerSiteActivity and adds nothing else.
 */
package com.galmenia.aio;

public class CredActivity extends PartnerSiteActivity {
    public CredActivity() {
        super("https://cred.club");
    }
}
