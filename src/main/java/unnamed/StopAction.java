package unnamed;

/**
 * Run when a screen goes away (BaseActivity's onDestroy): it stops what the screen started.
 */
public interface StopAction {
	void execute();
}
