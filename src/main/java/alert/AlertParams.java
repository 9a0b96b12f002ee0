package alert;

/**
 * The parameters of an alert dialog under construction (appcompat's AlertController.AlertParams);
 * layoutId is the layout to inflate as content, as layoutResId.
 */
public class AlertParams extends compat.DialogParams {
    public int layoutId;
}
