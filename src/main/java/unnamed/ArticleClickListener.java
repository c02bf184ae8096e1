package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListFullView;

final class ArticleClickListener implements View.OnClickListener {
   private ArticleListAdapter adapter;
   private ArticleItem item;

   ArticleClickListener(ArticleListAdapter adapter, ArticleItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // Always runs the first action, so every article must have at least one item.
      ActionHandler.handle(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
      // After action 402, or a type 4 article whose first action has mode 1, the article is
      // removed and the list is rebuilt with a new adapter.
      if(((ActionItem)this.item.actions.get(0)).code == 402 || this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).mode == 1) {
         CListFullView.getArticles(this.adapter.listView).remove(this.item);
         CListFullView.getListView(this.adapter.listView).setAdapter(new ArticleListAdapter(this.adapter.listView, this.adapter.activity, CListFullView.getCallback(this.adapter.listView), CListFullView.getArticles(this.adapter.listView)));
      }

   }
}
