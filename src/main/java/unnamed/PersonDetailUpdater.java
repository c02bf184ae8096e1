/*
 * Fills the person detail page's views from one loaded result. The header shows the person's
 * avatar, name, gender, signature, description and three stat counters, plus the follow and chat
 * buttons. Below it come the list and its optional more link. Each optional part is shown when its
 * data is present and hidden otherwise. Click listeners are built here with this updater and the
 * relevant data, so a click can reach the page.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.PersonDetailPageView;

public final class PersonDetailUpdater implements Runnable {
    /**
     * Context used for pixel conversion, image loading and the list adapter.
     */
    final BaseActivity activity;
    private PersonDetailPageView outer;
    private PersonDetailResult result;

    public PersonDetailUpdater(PersonDetailPageView pageView, PersonDetailResult loadedResult, BaseActivity baseActivity) {
        outer = pageView;
        result = loadedResult;
        activity = baseActivity;
    }

    public void run() {
        // A null result leaves every view as it was, so earlier content stays on screen.
        if (result != null) {
            PersonInfo person = result.header.person;
            // Without a person the whole header is hidden, including the buttons.
            if (person != null) {
                PersonDetailPageView.getHeaderView(outer).setVisibility(View.VISIBLE);
                if (person != null) {
                    // Each text field follows the same rule: an empty string hides its view, and
                    // any other value shows the view with that text.
                    if (!person.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(outer).setVisibility(View.VISIBLE);
                        // The avatar is requested and displayed as a square 64 dp on a side,
                        // converted to pixels for this display, with the activity's default image
                        // passed along.
                        int i = AppUtils.dipToPx(activity, 64.0F);
                        String photoUrl = ImageUtils.loadImage(activity, person.avatarUrl, i, i);
                        PersonDetailPageView.getActivity(outer).imageLoader.displayImage(activity, photoUrl, PersonDetailPageView.getAvatarView(outer), PersonDetailPageView.getActivity(outer).defaultImage, i, i, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(outer).setVisibility(View.GONE);
                    }
                    if (!person.nickname.equals("")) {
                        PersonDetailPageView.getNameView(outer).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(outer).setText(person.nickname);
                    } else {
                        PersonDetailPageView.getNameView(outer).setVisibility(View.GONE);
                    }
                    // Gender appears only as a background drawable: the male one when isMale is
                    // true, the female one otherwise.
                    if (person.isMale) {
                        PersonDetailPageView.getGenderView(outer).setBackgroundResource(R.drawable.weibo_user_male);
                    } else {
                        PersonDetailPageView.getGenderView(outer).setBackgroundResource(R.drawable.weibo_user_female);
                    }
                    if (!person.signature.equals("")) {
                        PersonDetailPageView.getSignatureView(outer).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSignatureView(outer).setText(person.signature);
                    } else {
                        PersonDetailPageView.getSignatureView(outer).setVisibility(View.GONE);
                    }
                    if (person.description.equals("")) {
                        PersonDetailPageView.getDescriptionView(outer).setVisibility(View.GONE);
                    } else {
                        PersonDetailPageView.getDescriptionView(outer).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDescriptionView(outer).setText(person.description);
                    }
                    // Each stat cell is a third of the screen width minus 10, using integer
                    // division. A width of 1080 gives 350 per cell, and 1000 gives 333 - 10 = 323.
                    PersonDetailPageView.getLeftStatView(outer).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(outer) / 3 - 10);
                    PersonDetailPageView.getMiddleStatView(outer).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(outer) / 3 - 10);
                    PersonDetailPageView.getRightStatView(outer).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(outer) / 3 - 10);
                    // Counts are concatenated onto an empty string because setText with an int
                    // would treat the number as a resource id.
                    PersonDetailPageView.getLeftStatCountView(outer).setText("" + person.leftStat.count);
                    PersonDetailPageView.getLeftStatLabelView(outer).setText(person.leftStat.label);
                    PersonDetailPageView.getMiddleStatCountView(outer).setText("" + person.middleStat.count);
                    PersonDetailPageView.getMiddleStatLabelView(outer).setText(person.middleStat.label);
                    PersonDetailPageView.getRightStatCountView(outer).setText("" + person.rightStat.count);
                    PersonDetailPageView.getRightStatLabelView(outer).setText(person.rightStat.label);
                    // Each stat listener gets this updater and the person it belongs to.
                    PersonDetailPageView.getLeftStatView(outer).setOnClickListener(new LeftStatClickListener(this, person));
                    PersonDetailPageView.getMiddleStatView(outer).setOnClickListener(new MiddleStatClickListener(this, person));
                    PersonDetailPageView.getRightStatView(outer).setOnClickListener(new RightStatClickListener(this, person));
                }

                // An active follow button gets the follow background with white text, since -1 is
                // opaque white as an ARGB int. An inactive one gets the letter background with the
                // detail color.
                ButtonInfo followButton = result.header.followButton;
                if (followButton != null) {
                    PersonDetailPageView.getFollowButton(outer).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getFollowButton(outer).setText(followButton.text);
                    if (followButton.active) {
                        PersonDetailPageView.getFollowButton(outer).setBackgroundResource(R.drawable.bg_button_follow);
                        PersonDetailPageView.getFollowButton(outer).setTextColor(-1);
                    } else {
                        PersonDetailPageView.getFollowButton(outer).setBackgroundResource(R.drawable.bg_button_letter);
                        PersonDetailPageView.getFollowButton(outer).setTextColor(outer.getResources().getColor(R.color.detail_person_other));
                    }
                    PersonDetailPageView.getFollowButton(outer).setOnClickListener(new FollowButtonClickListener(this, followButton));
                } else {
                    PersonDetailPageView.getFollowButton(outer).setVisibility(View.GONE);
                }
                ButtonInfo chatButton = result.header.chatButton;

                // An inactive chat button stays visible but disabled. Only the active branch sets
                // the text and listener, so an inactive button keeps whatever it had before.
                if (chatButton != null) {
                    PersonDetailPageView.getChatButton(outer).setVisibility(View.VISIBLE);
                    if (chatButton.active) {
                        PersonDetailPageView.getChatButton(outer).setEnabled(true);
                        PersonDetailPageView.getChatButton(outer).setText(chatButton.text);
                        PersonDetailPageView.getChatButton(outer).setOnClickListener(new ChatButtonClickListener(this, chatButton));
                    } else {
                        PersonDetailPageView.getChatButton(outer).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getChatButton(outer).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderView(outer).setVisibility(View.GONE);
            }

            PersonListData listData = result.list;
            if (listData != null) {
                PersonDetailPageView.getListView(outer).setVisibility(View.VISIBLE);
                // A new adapter is built on every update and replaces the list's previous one.
                PersonDetailAdapter adapter = new PersonDetailAdapter(outer, activity, listData.items);
                PersonDetailPageView.getListView(outer).setAdapter(adapter);
                // The more link appears only when the list has a more action, and its listener
                // receives the whole list data.
                if (listData.moreAction != null) {
                    PersonDetailPageView.getMoreView(outer).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreView(outer).setOnClickListener(new MoreListClickListener(this, listData));
                } else {
                    PersonDetailPageView.getMoreView(outer).setVisibility(View.GONE);
                }
            } else {
                // Without list data, both the list and the more link are hidden.
                PersonDetailPageView.getListView(outer).setVisibility(View.GONE);
                PersonDetailPageView.getMoreView(outer).setVisibility(View.GONE);
            }

        }

    }

}
