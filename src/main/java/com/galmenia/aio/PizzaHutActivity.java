/*
 * Web screen that passes one fixed URL to PartnerSiteActivity.
 */
package com.galmenia.aio;

public class PizzaHutActivity extends PartnerSiteActivity {
    public PizzaHutActivity() {
        super("https://www.pizzahut.co.in");
    }
}
