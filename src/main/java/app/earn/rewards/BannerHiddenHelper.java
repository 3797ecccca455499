/*
 * Applies the inherited Firebase hide-flag handling to the fragment's bannerImage view.
 */
package app.earn.rewards;

public class BannerHiddenHelper extends GameLayoutHiddenHelper {

    public BannerHiddenHelper(EarnFragment fragment) {
        super(fragment, fragment.bannerImage);
    }
}
