package unnamed;

import java.io.Serializable;

/**
 * The inner item that a list or module page picked when it opened a screen; it travels on as the
 * intent extra "InnerItem".
 */
public final class ActionSelection implements Serializable {
}
