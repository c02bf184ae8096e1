/*
 * Fills the shake result area from the view's current entry; with no current entry it changes
 * nothing. The entry type picks which of four layouts to fill: goods, post, user or picture. Their
 * images go through the activity's image loader, and each layout gets a click listener that runs
 * the entry's first action. After the switch, even for an unmatched type, the result layout is
 * shown and loading is cleared.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CShakeView;

public final class UpdateShakeViewTask implements Runnable {

    /**
     * Package-visible so that the click listeners created here can reach the same view when they
     * are clicked.
     */
    final CShakeView view;

    public UpdateShakeViewTask(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (CShakeView.getCurrentEntry(this.view) != null) {
            // Only the layout for this type is filled; views of the other types keep whatever an
            // earlier entry left in them.
            switch (CShakeView.getEntryType(this.view)) {
                case 11:
                    // The goods image is requested square at the view's image size, with the
                    // activity's defaultImage passed as the fallback.
                    CShakeView.getActivity(this.view).imageLoader.displayImage(CShakeView.getActivity(this.view), ImageUtils.loadImage(CShakeView.getActivity(this.view), CShakeView.getCurrentEntry(this.view).content.goods.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getGoodsImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getGoodsName(this.view).setText(CShakeView.getCurrentEntry(this.view).content.goods.name);
                    // The price text is the localized yuan label followed directly by the price,
                    // with no separator.
                    CShakeView.getGoodsPrice(this.view).setText(CShakeView.getActivity(this.view).getString(R.string.yuan) + CShakeView.getCurrentEntry(this.view).content.goods.price);
                    CShakeView.getGoodsLayout(this.view).setOnClickListener(new ShakeTitleClickListener(this));
                    break;
                case 12:
                    // The avatar size comes from AppUtils.dipToPx for 32.0 rather than from the
                    // view's image size, and defaultAvatar is the fallback image.
                    int imgSize2 = AppUtils.dipToPx(CShakeView.getActivity(this.view), 32.0F);
                    CShakeView.getActivity(this.view).imageLoader.displayImage(CShakeView.getActivity(this.view), ImageUtils.loadImage(CShakeView.getActivity(this.view), CShakeView.getCurrentEntry(this.view).content.post.avatarUrl, imgSize2, imgSize2), CShakeView.getPostAvatar(this.view), CShakeView.getActivity(this.view).defaultAvatar, imgSize2, imgSize2, null, 0);
                    CShakeView.getPostAuthor(this.view).setText(CShakeView.getCurrentEntry(this.view).content.post.author + ":");
                    CShakeView.getPostText(this.view).setText(CShakeView.getCurrentEntry(this.view).content.post.text);
                    // An empty imageUrl hides the post image with GONE. Otherwise the image is
                    // made visible before loading, so an image hidden by an earlier entry shows
                    // again.
                    if (!CShakeView.getCurrentEntry(this.view).content.post.imageUrl.equals("")) {
                        CShakeView.getPostImage(this.view).setVisibility(View.VISIBLE);
                        CShakeView.getActivity(this.view).imageLoader.displayImage(CShakeView.getActivity(this.view), ImageUtils.loadImage(CShakeView.getActivity(this.view), CShakeView.getCurrentEntry(this.view).content.post.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getPostImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    } else {
                        CShakeView.getPostImage(this.view).setVisibility(View.GONE);
                    }
                    CShakeView.getPostLayout(this.view).setOnClickListener(new ShakeFirstClickListener(this));
                    break;
                case 18:
                    CShakeView.getActivity(this.view).imageLoader.displayImage(CShakeView.getActivity(this.view), ImageUtils.loadImage(CShakeView.getActivity(this.view), CShakeView.getCurrentEntry(this.view).content.user.avatarUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getUserAvatar(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getUserName(this.view).setText(CShakeView.getCurrentEntry(this.view).content.user.name);
                    if (CShakeView.getCurrentEntry(this.view).content.user.male) {
                        CShakeView.getUserGender(this.view).setImageResource(R.drawable.weibo_user_male);
                    } else {
                        CShakeView.getUserGender(this.view).setImageResource(R.drawable.weibo_user_female);
                    }
                    CShakeView.getUserIntro(this.view).setText(CShakeView.getCurrentEntry(this.view).content.user.intro);
                    CShakeView.getUserStatus(this.view).setText(CShakeView.getCurrentEntry(this.view).content.user.status);
                    CShakeView.getUserLayout(this.view).setOnClickListener(new ShakeUserClickListener(this));
                    break;
                case 19:
                    // The picture type takes its single image from the post's imageUrl field.
                    CShakeView.getActivity(this.view).imageLoader.displayImage(CShakeView.getActivity(this.view), ImageUtils.loadImage(CShakeView.getActivity(this.view), CShakeView.getCurrentEntry(this.view).content.post.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getPictureImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getPictureLayout(this.view).setOnClickListener(new ShakeLinkClickListener(this));
                    break;
            }
            // The layout is revealed after the switch, so its fields are already set when it
            // appears; clearing loading ends the state LoadShakeTask set at its start.
            CShakeView.getResultLayout(this.view).setVisibility(View.VISIBLE);
            CShakeView.setLoading(this.view, false);
        }
    }
}
