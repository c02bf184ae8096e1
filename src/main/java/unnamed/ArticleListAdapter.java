/*
 * Supplies the rows of an article list shown in a CListFullView. Every row comes from one
 * listitemfull layout, and its parts are shown or hidden per item. An ArticleHeaderItem becomes a
 * load-more row: it shows its title while idle and fetches the next page when tapped, or shows
 * only the loading part while the list is loading. Any other item shows its icon, title and an
 * action button, and tapping the row reloads the list for that article's children. Rows alternate
 * background colors and get press feedback from ArticleItemTouchListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListFullView;

import java.util.ArrayList;

public final class ArticleListAdapter extends BaseListAdapter {
    
    /**
     * The owning list view. The listeners read and drive its paging, query and load task through
     * CListFullView's static accessors.
     */
    final CListFullView listView;
    /**
     * A raw list of ArticleItem objects, indexed directly by position. It is the same list that is
     * passed to the base class.
     */
    ArrayList items = null;
    /**
     * Set once in the constructor to the listitemfull layout, so every row shares one layout.
     */
    private int layoutResId;
    BaseActivity activity = null;
    private LayoutInflater inflater = null;

    /**
     * 构造函数
     * @param context 保存当前Activity的对象
     * @param items 数据项
     */
    ArticleListAdapter(CListFullView view, BaseActivity context, AdapterCallback callback, ArrayList items) {
        super(context, callback, items);
        listView = view;
        this.items = items;
        this.layoutResId = R.layout.listitemfull;
        activity = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取项目数量
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 获取项目对象
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取项目ID
     */
    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so an item's id shifts when items before it are removed.
        return position;
    }

    /**
     * 获取项目视图
     */
    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the state of its previous item, so each branch below sets the
        // visibility of every part it uses.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(layoutResId, parent, false);
        }
        // When the entry is null, the row is returned unchanged, whether it was just inflated or
        // recycled.
        ArticleItem item = (ArticleItem)items.get(position);
        if (item != null) {
            // 设置交替区背景色
            if (position % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            }
            else {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
            }
            // A new touch listener is made on each bind and carries the current position, so a
            // press reverts to this position's stripe.
            view.setOnTouchListener(new ArticleItemTouchListener(this, position));
            // 为加载中等信息项添加事件
            if (item instanceof ArticleHeaderItem) {
                ((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(null);
                // The loading flag is read only when the row is bound. The row switches between
                // its idle and loading looks only when the list binds it again.
                if (!CListFullView.isLoading(listView)) {
                    TextView title = (TextView)view.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText(Html.fromHtml(item.title));
                    view.findViewById(R.id.summary).setVisibility(View.GONE);
                    view.findViewById(R.id.actionitems).setVisibility(View.GONE);
                    // Tapping the idle header loads the next page through
                    // ArticleRefreshClickListener.
                    view.setOnClickListener(new ArticleRefreshClickListener(this));
                } else {
                    // a load runs: the row shows the spinner alone, as ArticleRefreshClickListener left it
                    view.findViewById(R.id.title).setVisibility(View.GONE);
                    view.findViewById(R.id.summary).setVisibility(View.GONE);
                    view.findViewById(R.id.actionitems).setVisibility(View.GONE);
                    view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    // Clearing the listener means a tap during a load starts nothing.
                    view.setOnClickListener(null);
                }
            }
            else {
                view.setClickable(true);
                view.setOnClickListener(new ArticleItemClickListener(this, item));
                view.findViewById(R.id.loading).setVisibility(View.GONE);
                // (如果存在)声明并初始化图片
                if (!item.iconUrl.equals("")) {
                    ImageView img = (ImageView)view.findViewById(R.id.listicon);
                    activity.imageLoader.displayImage(activity, item.iconUrl, img, activity.defaultImage, 0, 0, null, 0);
                } else {
                    ((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(null);
                }
                // 设置标题
                TextView title = (TextView)view.findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                title.setText(Html.fromHtml(item.title));
                view.findViewById(R.id.summary).setVisibility(View.GONE);
                view.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
                Button btnAction = (Button)view.findViewById(R.id.actionbtn);
                // With two or more actions, the button shows ">>" and hands the item to
                // ArticleActionsClickListener. With exactly one, it shows that action's title and
                // uses ArticleClickListener. With none, the button is hidden.
                if (item.actions.size() > 1) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(">>");
                    btnAction.setOnClickListener(new ArticleActionsClickListener(this, item));
                } else if (item.actions.size() == 1) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(((ActionItem)item.actions.get(0)).title);
                    btnAction.setOnClickListener(new ArticleClickListener(this, item));
                } else btnAction.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
