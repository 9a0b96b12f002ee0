package listener;

/**
 * The two answers of a yes/no prompt.
 */
public interface YesNoListener {
    void onYes();

    void onNo();
}
