package unnamed;

/**
 * Registers this install automatically; the task releases the start-up latch when it succeeds.
 */
final class AutoRegRunnable implements Runnable {
	private StartupMonitor startup;

	AutoRegRunnable(StartupMonitor startup) {
		this.startup = startup;
	}

	public final void run() {
		new AutoRegisterTask(startup.activity).execute();
	}
}
