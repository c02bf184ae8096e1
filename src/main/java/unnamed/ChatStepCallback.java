package unnamed;

/**
 * Told which step (state) a flow shown on a screen has reached.
 */
public interface ChatStepCallback {
	void onStepSelected(int position);
}
