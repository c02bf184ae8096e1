package unnamed;

/**
 * Told of each new number in a MyRange quantity control.
 */
public interface OnNumChangeListener {
	void onNumChange(int num);
}
