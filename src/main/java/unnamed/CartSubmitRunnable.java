package unnamed;

/**
 * Sends the order cart off the UI thread (OrderSubmitTask).
 */
final class CartSubmitRunnable implements Runnable {
	final CartSubmitListener submitListener;

	CartSubmitRunnable(CartSubmitListener listener) {
		this.submitListener = listener;
	}

	public final void run() {
		new Thread(new OrderSubmitTask(this)).start();
	}
}
