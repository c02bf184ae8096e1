package unnamed;

/** The placeholder row at the end of a list while its next page loads. */
public final class GridLoadingItem extends GridEntry {
}
