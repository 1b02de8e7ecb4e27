package unnamed;

/**
 * Callback for the start and end of support action modes.
 */
public interface ActionModeCallback {
    void onSupportActionModeFinished(SupportActionMode mode);

    void onSupportActionModeStarted(SupportActionMode mode);

    SupportActionMode onWindowStartingSupportActionMode(ActionModeListener callback);
}
