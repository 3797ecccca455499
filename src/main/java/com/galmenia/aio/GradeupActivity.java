/*
 * Web screen for one fixed site, loaded by PartnerSiteActivity.
 */
package com.galmenia.aio;

public class GradeupActivity extends PartnerSiteActivity {
    public GradeupActivity() {
        super("https://gradeup.co");
    }
}
