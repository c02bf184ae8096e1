package unnamed;

/**
 * Told when a flow shown on a screen has finished.
 */
public interface FinishCallback {
	void onFinish();
}
