/*
 * Appends a freshly loaded page to the list from the view's handler, after ListLoadTask has posted
 * it following a successful load. For state 1 it extends the adapter held under getReTweetTask,
 * and for state 2 the one under getAvatarTask, reading the new page from the view's helper. It
 * re-adds the see-more row and advances the page counter only when the page reports more, and it
 * always dismisses the loading dialog at the end.
 */
package unnamed;

final class ListAppender
    implements Runnable
{

    public final void run()
    {
        switch (owner.view.getState(owner.view))
        {
        case 1:
            // An empty page changes nothing except that the dialog is dismissed.
            if (owner.view.getHelper(owner.view).page.detail.items.size() > 0)
            {
                try
                {
                    // drop the trailing "see more" row before appending the new page
                    owner.view.getReTweetTask(owner.view).items.remove(owner.view.getReTweetTask(owner.view).getCount() - 1);
                    // Example: 10 comments plus the notice make 11 rows. Removing index 10 and
                    // appending a page of 10 gives 20 rows, and the notice makes 21 when more is
                    // set.
                    java.util.Iterator iterator = owner.view.getHelper(owner.view).page.detail.items.iterator();
                    while (iterator.hasNext()) 
                    {
                        Comment comment = (Comment)iterator.next();
                        owner.view.getReTweetTask(owner.view).items.add(comment);
                    }
                    if (owner.view.getHelper(owner.view).page.detail.more != null)
                    {
                        owner.view.getReTweetTask(owner.view).items.add(new CommentNotice(owner.view.getActivity(owner.view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                        // Sets the counter that ListLoadTask reads through getForwardPage for
                        // state 1: after loading page 2 the next request asks for 3. Without more,
                        // the counter is left unchanged.
                        owner.view.setForwardPage(owner.view, owner.view.getHelper(owner.view).paging.pageIndex + 1);
                    }
                    owner.view.getReTweetTask(owner.view).notifyDataSetChanged();
                    owner.view.setListViewHeightBasedOnChildren(owner.view.getWeiboList(owner.view));
                }
                catch (java.lang.Exception exception)
                {
                    // A missing adapter throws above and is only printed; the dialog is still
                    // dismissed below.
                    exception.printStackTrace();
                }
                break;
                
            }
            break;
        case 2:
            if (owner.view.getHelper(owner.view).page.detail.items.size() > 0)
            {
                try
                {
                    // drop the trailing "see more" row before appending the new page
                    owner.view.getAvatarTask(owner.view).items.remove(owner.view.getAvatarTask(owner.view).getCount() - 1);
                    java.util.Iterator iterator1 = owner.view.getHelper(owner.view).page.detail.items.iterator();
                    while (iterator1.hasNext()) 
                    {
                        Comment comment1 = (Comment)iterator1.next();
                        owner.view.getAvatarTask(owner.view).items.add(comment1);
                    }
                    if (owner.view.getHelper(owner.view).page.detail.more != null)
                    {
                        owner.view.getAvatarTask(owner.view).items.add(new CommentNotice(owner.view.getActivity(owner.view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                        // State 2 advances the counter that ListLoadTask reads through
                        // getCommentPage.
                        owner.view.setCommentPage(owner.view, owner.view.getHelper(owner.view).paging.pageIndex + 1);
                    }
                    owner.view.getAvatarTask(owner.view).notifyDataSetChanged();
                    owner.view.setListViewHeightBasedOnChildren(owner.view.getWeiboList(owner.view));
                }
                catch (java.lang.Exception exception1)
                {
                    exception1.printStackTrace();
                }
                break;
            }
            break;
        }
        // Reached for every state, including values other than 1 and 2.
        owner.view.getLoadingDialog(owner.view).dismiss();
    }

    private ListLoadTask owner;

    ListAppender(ListLoadTask listloadtask)
    {
        super();
        owner = listloadtask;
    }
}
