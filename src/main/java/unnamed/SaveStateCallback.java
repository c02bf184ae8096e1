package unnamed;

import android.os.Bundle;

/**
 * Adds a screen's own state to the state its activity saves.
 */
public interface SaveStateCallback {
	void saveState(Bundle outState);
}
