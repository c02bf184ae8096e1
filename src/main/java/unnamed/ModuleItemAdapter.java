/*
 * Binds a list of ModuleItem rows to four row layouts keyed by item.data.type: 1 is a
 * title/summary/image row, 2 a weibo post with an optional retweet, 3 a forum thread, and anything
 * else a plain title and image. getItemViewType reports the same key, so the list only offers
 * getView a recycled view built by the matching case. Each case inflates its layout once, styles
 * it through ModulePageLayout.applyItemStyle and caches the child views in a holder kept as the
 * view's tag; every call then rebinds text and images from the item. Each row finally gets
 * ItemTouchListener2 for press feedback and OpenItemClickListener to run its action.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {

    /**
     * Text color last returned by applyItemStyle; written each time a row is inflated and used
     * right away for that row's text views.
     */
    private int color;
    /**
     * Supplies listStyle, which selects the row styling here and is read again by
     * ItemTouchListener2 on release.
     */
    AnimationHolder config;
    /**
     * Package-visible so the picture click listeners can start ImageViewDialogActivity from it.
     */
    Context context;
    private ArrayList items;
    /**
     * Page the rows belong to; it supplies the content width, image loader, image options and
     * color scheme, and ItemTouchListener2 reads it too.
     */
    final ModulePageLayout layout;
    private LayoutInflater inflater;

    public ModuleItemAdapter(ModulePageLayout layout, Context context, ArrayList items, AnimationHolder config) {
        this.layout = layout;

        this.context = context;
        this.items = items;
        this.config = config;
        // Looked up once through the "layout_inflater" system service and reused for every row.
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Count, item and id all index the same list, so a row's id is simply its position.
        return position;
    }

    /** Shop, post, forum thread and plain rows: each kind is only reused for its own kind. */
    @Override
    public final int getViewTypeCount() {
        return 4;
    }

    @Override
    public final int getItemViewType(int position) {
        // Types 1 to 3 each get their own view type. A null item, null data or any other type maps
        // to 0, which getView renders with the default layout, or as an empty view when the item
        // or its data is null. Example: type 7 gives view type 0.
        ModuleItem item = (ModuleItem) this.items.get(position);
        if ((item == null) || (item.data == null) || (item.data.type < 1) || (item.data.type > 3)) {
            return 0;
        }
        return item.data.type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ModuleItem item = (ModuleItem) this.items.get(position);
        // A null item or null data shows an empty view.
        if ((item == null) || (item.data == null)) {
            // This placeholder has no tag, so if the list offers it back as a view-type-0
            // convertView, the default case fails the tag check and inflates a fresh row instead
            // of casting it.
            return new View(this.context);
        }
        // Case order in the switch does not matter: 1 uses the shop layout, 2 the weibo layout, 3
        // the forum layout, and every other value falls to default.
        switch (item.data.type) {
            case 1: {
                ShopViewHolder tag;
                // A row keeps its view holder in its tag, and a view without a tag is inflated
                // fresh. A reused view was built by this same case (getItemViewType), so its tag
                // is this case's holder type.
                if ((convertView == null) || (convertView.getTag() == null)) {

                    // Inflated with a null parent, so the layout's root layout params are not
                    // resolved against the list.
                    convertView = this.inflater.inflate(R.layout.moduleitem_wbwall_shop, null);

                    tag = new ShopViewHolder(this);

                    tag.title = ((TextView) convertView.findViewById(R.id.wbwall_shop_title));

                    tag.summary = ((TextView) convertView.findViewById(R.id.wbwall_shop_summary));

                    tag.image = ((ImageView) convertView.findViewById(R.id.wbwall_shop_image));

                    // applyItemStyle styles the row for config.listStyle and returns the text color,
                    // which is kept in the shared color field.
                    this.color = ModulePageLayout.applyItemStyle(this.layout, convertView, config.listStyle);

                    tag.title.setTextColor(color);
                    tag.summary.setTextColor(color);
                    // Stripes apply only to styles above 7: style 8 uses the alternate even/odd
                    // colors and style 9 the plain ones. Example: position 3 under style 8 is odd,
                    // so it gets altOddColor. The stripe is chosen here, at inflation.
                    if (config.listStyle > 7) {
                        if (config.listStyle == 8) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altEvenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altOddColor);
                            }
                        } else if (config.listStyle == 9) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddColor);
                            }
                        }
                    }
                    // Setting the tag last marks the view as fully built, so later calls take the
                    // reuse branch.
                    convertView.setTag(tag);
                } else {
                    tag = (ShopViewHolder) convertView.getTag();
                }
                // An empty title or summary empties the text a reused view showed.
                if (!item.title.equals("")) {
                    tag.title.setText(item.title);
                } else {
                    tag.title.setText("");
                }
                if (!item.summary.equals("")) {
                    // The summary is parsed as HTML, while the title is shown as plain text.
                    tag.summary.setText(Html.fromHtml(item.summary));
                } else {
                    tag.summary.setText("");
                }
                // Weibo items without an own image fall back to the retweet picture
                String imageUrl;
                if (item.data.type == 2 && item.data.weibo != null && item.imageUrl.equals("")) {
                    if (item.data.weibo.retweet != null && !item.data.weibo.retweet.pictureUrl.equals("")) {
                        imageUrl = item.data.weibo.retweet.pictureUrl;
                    } else {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = item.imageUrl;
                }
                if (!imageUrl.equals("")) {
                    // Target width is the page content width less AppUtils.dipToPx(20); e.g. if
                    // the content is 720 and dipToPx returns 40, the width is 680. The same width,
                    // with height 0, goes to both ImageUtils.loadImage and the loader.
                    int width = ModulePageLayout.getContentWidth(this.layout) - AppUtils.dipToPx(this.context, 20.0F);
                    ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, ImageUtils.loadImage(this.context, imageUrl, width, 0),
                            tag.image, ModulePageLayout.getImageOptions(this.layout), width, 0, null, 0);
                } else {
                    // Clearing the drawable keeps a recycled row from showing the previous item's
                    // image.
                    tag.image.setImageDrawable(null);
                }
                break;
            }
            default: {
                DefaultViewHolder tag;
                if ((convertView == null) || (convertView.getTag() == null)) {

                    // View type 0 also collects items whose type is outside 1 to 3, so this layout
                    // is the fallback for any unknown kind.
                    convertView = this.inflater.inflate(R.layout.moduleitem_wbwall_default, null);

                    tag = new DefaultViewHolder(this);

                    tag.title = ((TextView) convertView.findViewById(R.id.wbwall_default_title));

                    tag.image = ((ImageView) convertView.findViewById(R.id.wbwall_default_image));

                    // Same styling step as the shop case; only the title needs the returned color
                    // here.
                    this.color = ModulePageLayout.applyItemStyle(this.layout, convertView, config.listStyle);

                    tag.title.setTextColor(color);
                    if (config.listStyle > 7) {
                        if (config.listStyle == 8) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altEvenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altOddColor);
                            }
                        } else if (config.listStyle == 9) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddColor);
                            }
                        }
                    }
                    convertView.setTag(tag);
                } else {
                    tag = (DefaultViewHolder) convertView.getTag();
                }
                if (!item.title.equals("")) {
                    // A row without a title or image collapses that view.
                    tag.title.setVisibility(View.VISIBLE);
                    tag.title.setText(item.title);
                } else {
                    tag.title.setVisibility(View.GONE);
                }
                if (!item.imageUrl.equals("")) {
                    tag.image.setVisibility(View.VISIBLE);
                    // Width comes from AppUtils.scaleByWidth with the page content width and the
                    // item's imageRatio, and the same value is passed to ImageUtils.loadImage and
                    // to the loader.
                    int i = AppUtils.scaleByWidth(ModulePageLayout.getContentWidth(this.layout), item.imageRatio, true);
                    ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, i, 0),
                            tag.image, ModulePageLayout.getImageOptions(this.layout), i, 0, null, 0);
                } else {
                    tag.image.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // Avatar size, passed as both width and height when the avatar is loaded.
                int k = AppUtils.dipToPx(this.context, 32.0F);
                WeiboViewHolder tag;
                if ((convertView == null) || (convertView.getTag() == null)) {
                    tag = new WeiboViewHolder(this);

                    convertView = this.inflater.inflate(R.layout.listitemfull_weibo, null);

                    tag.avatar = ((ImageView) convertView.findViewById(R.id.Avatar));
                    tag.picture = ((ImageView) convertView.findViewById(R.id.Picture));
                    tag.name = ((TextView) convertView.findViewById(R.id.Name));
                    tag.createTime = ((TextView) convertView.findViewById(R.id.CreateTime));
                    tag.content = ((TextView) convertView.findViewById(R.id.Content));
                    tag.commentNumber = ((TextView) convertView.findViewById(R.id.CommentNumber));
                    tag.forwardNumber = ((TextView) convertView.findViewById(R.id.ForwardNumber));

                    tag.reTweet = ((RelativeLayout) convertView.findViewById(R.id.reTweet));
                    tag.reTweetName = ((TextView) convertView.findViewById(R.id.reTweetName));
                    tag.reTweetContent = ((TextView) convertView.findViewById(R.id.reTweetContent));
                    tag.reTweetPicture = ((ImageView) convertView.findViewById(R.id.reTweetPicture));

                    // Every text view in the post and retweet block takes the color applyItemStyle
                    // returns.
                    this.color = ModulePageLayout.applyItemStyle(this.layout, convertView, this.config.listStyle);
                    tag.name.setTextColor(this.color);
                    tag.createTime.setTextColor(this.color);

                    tag.content.setTextColor(this.color);

                    tag.commentNumber.setTextColor(this.color);
                    tag.forwardNumber.setTextColor(this.color);
                    tag.reTweetName.setTextColor(this.color);
                    tag.reTweetContent.setTextColor(this.color);
                    if (config.listStyle > 7) {
                        if (config.listStyle == 8) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altEvenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altOddColor);
                            }
                        } else if (config.listStyle == 9) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddColor);
                            }
                        }
                    }
                    convertView.setTag(tag);
                } else {
                    tag = (WeiboViewHolder) convertView.getTag();
                }
                // Type-2 items must carry non-null weibo data whose name, createTime, content and
                // avatarUrl are non-null strings, since these fields are dereferenced directly.
                if (!item.data.weibo.name.equals("")) {
                    tag.name.setText(Html.fromHtml(item.data.weibo.name));
                } else {
                    tag.name.setText("");
                }
                if (!item.data.weibo.createTime.equals("")) {
                    tag.createTime.setText(Html.fromHtml(item.data.weibo.createTime));
                } else {
                    tag.createTime.setText("");
                }
                if (!item.data.weibo.content.equals("")) {
                    tag.content.setText(Html.fromHtml(item.data.weibo.content));
                } else {
                    tag.content.setText("");
                }

                // Counts are appended to the localized labels from R.string.comment and
                // R.string.forward.
                tag.commentNumber.setText(this.context.getString(R.string.comment) + item.data.weibo.commentCount);
                tag.forwardNumber.setText(this.context.getString(R.string.forward) + item.data.weibo.forwardCount);

                // The avatar URL goes straight to the loader, without ImageUtils.loadImage, and
                // uses the page's avatar placeholder options.
                if (!item.data.weibo.avatarUrl.equals("")) {
                    ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, item.data.weibo.avatarUrl,
                            tag.avatar, ModulePageLayout.getAvatarPlaceholder(this.layout), k, k, null, 0);
                } else {
                    tag.avatar.setImageDrawable(null);
                }
                // A retweet replaces the post's own picture: with a retweet, the own picture is
                // hidden and only the retweet block, plus its picture if any, shows; without one,
                // the retweet block is hidden and the own picture shows if its URL is non-empty.
                if (item.data.weibo.retweet != null) {
                    tag.reTweet.setVisibility(View.VISIBLE);
                    tag.picture.setVisibility(View.GONE);
                    // A userName of "x" is shown as "@x:".
                    tag.reTweetName.setText("@" + item.data.weibo.retweet.userName + ":");
                    tag.reTweetContent.setText(item.data.weibo.retweet.content);
                    if (!item.data.weibo.retweet.pictureUrl.equals("")) {
                        tag.reTweetPicture.setVisibility(View.VISIBLE);
                        // Retweet pictures load at a width of 150dp with height 0.
                        int l = AppUtils.dipToPx(this.context, 150.0F);

                        ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, ImageUtils.loadImage(this.context, item.data.weibo.retweet.pictureUrl, l, 0),
                                tag.reTweetPicture, ModulePageLayout.getImageOptions(this.layout), l, 0, null, 0);

                        tag.reTweetPicture.setClickable(true);
                        // A new listener is attached on every bind, so it always captures the item
                        // the row currently shows.
                        tag.reTweetPicture.setOnClickListener(new ReTweetPictureClickListener(this, item));
                    } else {
                        tag.reTweetPicture.setVisibility(View.GONE);
                    }
                } else {
                    tag.reTweet.setVisibility(View.GONE);
                    if (!item.data.weibo.pictureUrl.equals("")) {
                        tag.picture.setVisibility(View.VISIBLE);
                        // The post's own picture uses the same 150dp width as a retweet picture.
                        int j1 = AppUtils.dipToPx(this.context, 150.0F);
                        ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, ImageUtils.loadImage(this.context, item.data.weibo.pictureUrl, j1, 0),
                                tag.picture, ModulePageLayout.getImageOptions(this.layout), j1, 0, null, 0);
                        tag.picture.setClickable(true);
                        tag.picture.setOnClickListener(new PicturePreviewClickListener(this, item));
                    } else {
                        tag.picture.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 3: {
                ForumViewHolder tag;
                if ((convertView == null) || (convertView.getTag() == null)) {
                    // The holder is created before inflation here; the order does not matter,
                    // since it only receives views after inflation.
                    tag = new ForumViewHolder(this);

                    convertView = this.inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
                    tag.title = ((TextView) convertView.findViewById(R.id.wbwall_forum_title));
                    tag.image = ((ImageView) convertView.findViewById(R.id.wbwall_forum_image));
                    tag.content = ((TextView) convertView.findViewById(R.id.wbwall_forum_content));

                    tag.date = ((TextView) convertView.findViewById(R.id.wbwall_forum_date));

                    this.color = ModulePageLayout.applyItemStyle(this.layout, convertView, this.config.listStyle);

                    tag.title.setTextColor(this.color);
                    tag.content.setTextColor(this.color);
                    tag.date.setTextColor(this.color);
                    if (this.config.listStyle > 7) {
                        if (this.config.listStyle == 8) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altEvenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).altOddColor);
                            }
                        } else if (this.config.listStyle == 9) {
                            if (position % 2 == 0) {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenColor);
                            } else {
                                convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddColor);
                            }
                        }
                    }
                    convertView.setTag(tag);
                } else {
                    tag = (ForumViewHolder) convertView.getTag();
                }
                // Forum title, content and date are shown as plain text, without HTML parsing.
                if (!item.data.forum.title.equals("")) {
                    tag.title.setText(item.data.forum.title);
                } else {
                    tag.title.setText("");
                }
                if (!item.data.forum.content.equals("")) {
                    tag.content.setText(item.data.forum.content);
                } else {
                    tag.content.setText("");
                }
                if (!item.data.forum.date.equals("")) {
                    tag.date.setText(item.data.forum.date);
                } else {
                    tag.date.setText("");
                }
                // With an empty URL the image view is emptied, and a tap goes to the row.
                if (!item.data.forum.imageUrl.equals("")) {
                    // Integer arithmetic runs before dipToPx; e.g. a content width of 301 gives
                    // 301*3/2 = 451, and 451 is then converted.
                    int imageWidth = AppUtils.dipToPx(this.context, (float) (ModulePageLayout.getContentWidth(this.layout) * 3 / 2));
                    ModulePageLayout.getImageLoader(this.layout).displayImage(this.context,
                            ImageUtils.loadImage(this.context, item.data.forum.imageUrl, imageWidth, 0), tag.image, ModulePageLayout.getImageOptions(this.layout), imageWidth, 0, null, 0);

                    tag.image.setClickable(true);
                    tag.image.setOnClickListener(new ForumImageClickListener(this, item));
                } else {
                    tag.image.setImageDrawable(null);
                    tag.image.setOnClickListener(null);
                    tag.image.setClickable(false);
                }
                break;
            }
        }
        // Listeners are replaced on every bind, so the touch listener stripes by the row's current
        // position and the click listener acts on the current item. The empty placeholder view
        // returned earlier gets neither.
        if (convertView != null) {
            convertView.setClickable(true);
            convertView.setOnTouchListener(new ItemTouchListener2(this, position));
            convertView.setOnClickListener(new OpenItemClickListener(this.layout, item));
        }

        return convertView;
    }

}
