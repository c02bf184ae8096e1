package unnamed;

/**
 * Run when a screen goes away (BaseActivity's onDestroy, or a load that replaces the screen): it
 * stops what the screen started.
 */
public interface StopAction {
	void execute();
}
