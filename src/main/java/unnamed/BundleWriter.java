package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's values into a bundle.
 */
public interface BundleWriter {
	void fillBundle(Bundle bundle);
}
