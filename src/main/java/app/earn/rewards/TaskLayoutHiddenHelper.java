/*
 * Reuses the inherited Firebase hide-flag handling for whatever LinearLayout the caller passes in.
 */
package app.earn.rewards;

import android.widget.LinearLayout;

public class TaskLayoutHiddenHelper extends GameLayoutHiddenHelper {

    public TaskLayoutHiddenHelper(EarnFragment fragment, LinearLayout layout) {
        super(fragment, layout);
    }
}
