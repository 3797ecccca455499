/*
 * Builds every server URL once, when the class loads, from the api.base.url system property or a
 * local default; changing the property later has no effect.
 */
package app.util;

public final class ApiEndpoints {
    /**
     * Paths are appended with no separator, so the base value must end with a slash.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");

    /**
     * Several pairs of names hold the same string, such as SIGN_UP and registerUrl, or
     * BANNER_CLICK_URL and initUrl.
     */
    public static final String SIGN_UP = BASE_URL + "register";
    public static final String registerUrl = SIGN_UP;
    public static final String REFERRAL_CHECK = BASE_URL + "referral/check";
    public static final String referralCheckUrl = REFERRAL_CHECK;
    public static final String referralUpdateUrl = BASE_URL + "referral/update";
    public static final String loginUrl = BASE_URL + "login";
    public static final String userUrl = BASE_URL + "user";
    public static final String BANNER_URL = BASE_URL + "banner";
    public static final String bannerUrl = BANNER_URL;
    public static final String BANNER_CLICK_URL = BASE_URL + "banner/click";
    public static final String initUrl = BANNER_CLICK_URL;
    public static final String redeemUrl = BASE_URL + "redeem";
    /**
     * Unlike the other endpoints, this one ends with a slash.
     */
    public static final String bitLabsUrl = BASE_URL + "bitlabs/";

    private ApiEndpoints() {
    }
}
