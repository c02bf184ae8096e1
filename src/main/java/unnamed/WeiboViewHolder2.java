package unnamed;

/** The views of a post's row. */
final class WeiboViewHolder2 extends WeiboViewHolder {
	WeiboViewHolder2(WeiboListAdapter adapter, byte unused) {
	}
}
