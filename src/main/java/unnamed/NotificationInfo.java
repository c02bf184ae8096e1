package unnamed;

/**
 * One new-content notice: what NewContentCheckThread put into the notification's extras and what
 * AlarmAlert hands on to main ("SCID", "SoftID", "NewLastID", "NewContent", "ZhuiType", "ZhuiID").
 */
public final class NotificationInfo {
	public int scId;
	public int softId;
	/** The newest content's ID when the notice was made. */
	public long newLastId;
	/** The text of the newest content. */
	public String newContent;
	/** What the notice points at: an item type and its ID. */
	public int zhuiType;
	public int zhuiId;
}
