package unnamed;

/**
 * What a paged list's adapter reports back to its screen; the shops-around adapter only carries it.
 */
public interface ListLoadListener extends AdapterCallback {
}
