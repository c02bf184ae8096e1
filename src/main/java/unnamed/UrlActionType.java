package unnamed;

/**
 * What a link inside the app's web pages asks for.
 */
public enum UrlActionType {
	NONE, ACTION, ACTIONGROUP
}
