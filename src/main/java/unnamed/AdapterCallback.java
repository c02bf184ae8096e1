package unnamed;

/**
 * What a list adapter reports back to its screen; the list adapters only carry it.
 */
public interface AdapterCallback {
}
