package fragments;

import androidx.activity.result.ActivityResultLauncher;

/** The launcher that BaseFragment.registerForResult gives: z0.p_2 under its app name. */
public class ResultLauncher extends z0.p_2 {
    public ResultLauncher(ActivityResultLauncher launcher) {
        super(launcher);
    }
}
