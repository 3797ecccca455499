package app.earn.rewards;

import android.widget.LinearLayout;

/** The "task" flag: when set, the task section is hidden. */
public class TaskLayoutHiddenHelper extends GameLayoutHiddenHelper {

    public TaskLayoutHiddenHelper(EarnFragment fragment, LinearLayout layout) {
        super(fragment, layout);
    }
}
